/*
 * Shows a Topology's track layout and keeps each module's display properties in step with the
 * model. The binder finds the Topology's controller and attaches an EContentAdapter to the command
 * station's module manager. Each track change becomes a small JSON object of changed properties,
 * such as name, colors, engine, speed and point positions. That object is pushed to the base
 * composite through updateModuleProperties. When the layout reports loaded, loadModuleData sends a
 * full property set for every topology module. With the feature-taking constructor, layout edits
 * on the widget are written back to the Topology as JSON.
 */
package org.d2002.mytrain.cube.mysige.controller.tco.gui;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.d2002.mytrain.core.alarm3.AlarmEEvent;
import org.d2002.mytrain.core.alarm3.AlarmHelper3;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderBindedControl;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMultiFeature;
import org.d2002.mytrain.core.emf.ewidget.binder.IBindedControl;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.model.externalresourcecontainer.ExternalResourceHelper;
import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
import org.d2002.mytrain.cube.mysige.controller.modules.track.EModTrackController;
import org.d2002.mytrain.cube.mysige.controller.modules.track.cbus.TrackStatusCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.topology.TopologyController;
import org.d2002.mytrain.cube.mysige.controller.topology.TopologyHelper;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.mytrain.cube.mysige.model.mysige.EModPoint;
import org.d2002.mytrain.cube.mysige.model.mysige.EModTrack;
import org.d2002.mytrain.cube.mysige.model.mysige.EModsManager;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.RosterDecoder;
import org.d2002.mytrain.cube.mysige.model.mysige.Topology;
import org.d2002.swt.util.SWTHelper;
import org.d2002.util.rap.Activator;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;

public class ETcoComposite extends TcoComposite implements IBindedControl<Topology> {

	/**
	 * Created lazily by getBinder so that constructors and the adapter all share one instance.
	 */
	private BinderBindedControl<Topology> binder;
	/**
	 * Obtained whenever the bound Topology value changes; tcoJson refresh and loadModuleData read
	 * it.
	 */
	private TopologyController controller;
	/**
	 * The manager the adapter is currently attached to, so the adapter can be detached before
	 * switching or after disposal.
	 */
	private EModsManager moduleManager;

	/**
	 * Being a content adapter, it also receives notifications from objects contained in the
	 * manager, which is why the notifier is filtered to EModTrack below.
	 */
	private EContentAdapter adapter = new EContentAdapter() {

		@SuppressWarnings("unchecked")
		@Override
		public void notifyChanged(Notification notification) {
			try {
				// Once the widget is disposed, the adapter removes itself from the manager so that
				// no further updates reach a dead control.
				if (isDisposed() && moduleManager != null) {
					moduleManager.eAdapters().remove(adapter);
					moduleManager = null;
					return;
				}
				if (notification.getNotifier() instanceof EModTrack) {
					EModTrack track = (EModTrack) notification.getNotifier();
					
					JsonObjectWithExtra moduleProps = new JsonObjectWithExtra();
					// An event of type 11 whose new value is an AlarmEEvent means the alarm state
					// changed, so colors and the alarm image are recomputed. The point-state and
					// vacancy checks below may recompute them again, which only overwrites the
					// same keys.
					if(notification.getEventType() == 11 && notification.getNewValue() instanceof AlarmEEvent) {
						updateModuleColor(track, moduleProps);
					}
					if (MySigEPackage.Literals.EMOD__NAME.equals(notification.getFeature())) {
						updateModuleName(track, moduleProps);
					}
					if (MySigEPackage.Literals.EMOD_BLOCK__DECODER_ON_TRACK.equals(notification.getFeature())) {
						updateEngineInfo(track, moduleProps);
					}
					if (MySigEPackage.Literals.EMOD_BLOCK__SIGNALLING_SPEED_STEP.equals(notification.getFeature())) {
						updateSignallingSpeed(track, moduleProps);
					}
					if (MySigEPackage.Literals.PIC_MCU_DEVICE__PIC_MCU_DEVICE_STATE.equals(notification.getFeature())
							|| MySigEPackage.Literals.EMOD_POINT__POSITION_POINT1.equals(notification.getFeature())
							|| MySigEPackage.Literals.EMOD_POINT__POSITION_POINT2.equals(notification.getFeature())) {
						updatePointPosition(track, moduleProps);
					}
					if (MySigEPackage.Literals.PIC_MCU_DEVICE__PIC_MCU_DEVICE_STATE.equals(notification.getFeature())
							|| MySigEPackage.Literals.EMOD_TRACK__TRACK_VACANCY.equals(notification.getFeature())
							|| MySigEPackage.Literals.EMOD_TRACK__FLAGS_CODE.equals(notification.getFeature())) {
						updateModuleColor(track, moduleProps);
					}

					// Only properties actually set are sent; a feature that matches none of the
					// checks above produces nothing.
					if (moduleProps.size() > 0) {
						updateModuleProperties(track, moduleProps);
					}
				}
			} catch (Throwable e) {
				Activator.logger.error("ETcoComposite", e);
			}
		}

	};

	public ETcoComposite(Composite parent, int style) {
		super(parent, style);
		createBinders();
	}

	public ETcoComposite(Composite parent, int style, EStructuralFeature eAttribute) {
		super(parent, style);
		// Features must be set on the binder before createBinders registers the multi-feature
		// binder on it.
		getBinder().setEStructuralFeatures(new EStructuralFeature[] { eAttribute });
		createBinders();

		addTcoListener(new org.d2002.mytrain.cube.mysige.controller.tco.gui.TcoComposite.TcoCompositeListener() {

			@Override
			public void onTrackLayoutChanged(JsonObject model) {
				((Topology) controller.getModel()).setTcoJson(model.toString());
			}

			@Override
			public void onTrackLayoutStateChanged(TrackLayoutState state) {
				if (TrackLayoutState.loaded.equals(state)) {
					// Module data can only be applied once the layout elements exist on the
					// client.
					loadModuleData();
				}
			}
		});

	}

	@Override
	public BinderBindedControl<Topology> getBinder() {
		if (binder == null) {
			// --------------------------------------------------
			// Binder
			// --------------------------------------------------
			binder = new BinderBindedControl<Topology>(this) {

				@Override
				protected void notifyValueChangedGUI(Topology value) {
					// Runs on each new bound value, so the controller and the module manager
					// follow the current Topology.
					controller = (TopologyController) FactoryManager.getInstance()
							.getController(getBinder().getEValue(), true);
					if (moduleManager != null) {
						// Detaching from the previous manager first keeps one Topology from
						// receiving another manager's notifications and stops the adapter from
						// being registered twice.
						moduleManager.eAdapters().remove(adapter);
						moduleManager = null;
					}
					moduleManager = ((CommandStationMYSIGE) controller.getCommandStationController().getModel())
							.getEModsManager();
					moduleManager.eAdapters().add(adapter);
				}
			};

		}
		return binder;
	}

	private void createBinders() {
		// Binder TcoJson / TcoMessage
		new BinderMultiFeature<Topology>(getBinder()) {
			@Override
			protected void notifyValueChangedGUI(EStructuralFeature feature) {
				// Nothing is bound yet, so there is nothing to display.
				if (getBinder().getEValue() == null) {
					return;
				}

				// A null feature means "refresh everything": each structural feature of the
				// Topology is replayed through this same method.
				if (feature == null) {
					for (EStructuralFeature _feature : getBinder().getEValue().eClass().getEAllStructuralFeatures()) {
						notifyValueChangedGUI(_feature);
					}
					return;
				}

				// Skipped until the binder has obtained a controller, because the layout JSON is
				// read from the controller.
				if (MySigEPackage.Literals.TOPOLOGY__TCO_JSON.equals(feature) && controller != null) {
					setTrackLayout(controller.getTcoJson());
				}

				if (MySigEPackage.Literals.TOPOLOGY__TCO_MESSAGE.equals(feature)) {
					// A null message closes any shown message; otherwise a modal titled TCO with a
					// close button is shown.
					if (getBinder().getEValue().getTcoMessage() == null) {
						unsetMessage();
					} else {
						setMessage("TCO", getBinder().getEValue().getTcoMessage(),
								"<button type='button' class='btn btn-default btn-dialogclose' data-dismiss='modal'>Fermer</button>",
								true);
					}
				}
			}
		};

	}

	/**
	 * Runs after the layout reports loaded, so every module gets a full set of properties at once.
	 */
	private void loadModuleData() {
		// Each module gets name, speed, engine, color and point position in one object, so
		// updateModuleProperties always has a name to send.
		for (EModTrackController<?> trackC : TopologyHelper.getTopoModule(controller.getCommandStationController())) {
			EModTrack track = (EModTrack) trackC.getModel();
			JsonObjectWithExtra moduleProps = new JsonObjectWithExtra();
			updateModuleName(track, moduleProps);
			updateSignallingSpeed(track, moduleProps);
			updateEngineInfo(track, moduleProps);
			updateModuleColor(track, moduleProps);
			updatePointPosition(track, moduleProps);
			updateModuleProperties(track, moduleProps);
		}
	}

	private void updateModuleName(EModTrack track, JsonObject moduleProps) {
		moduleProps.set("name", track.getName());
	}

	/**
	 * Stores the most important alarm in extra rather than as JSON, because an AlarmEvent is
	 * turned into an image and a color later, inside the GUI runnable. trackState is the overall
	 * color and trackStateC0 and trackStateC1 are the two end colors, all set from the device
	 * state.
	 */
	private void updateModuleColor(EModTrack track, JsonObjectWithExtra moduleProps) {
		EModTrackController<?> trackController = (EModTrackController<?>) FactoryManager.getInstance()
				.getController(track, true);
		AlarmEvent aEvent = trackController.getAlarmController().getMostImportantAlarm();
		moduleProps.extra.put("aEvent", aEvent);
		
		switch (track.getPicMcuDeviceState()) {
		case DISCONNECTED:
			moduleProps.set("trackState", "LightGray");
			moduleProps.set("trackStateC0", "LightGray");
			moduleProps.set("trackStateC1", "LightGray");
			break;
		case ADDRESS_UNCONFIRMED:
		case OUT_OF_DATE:
			moduleProps.set("trackState", "#C40000");
			moduleProps.set("trackStateC0", "#C40000");
			moduleProps.set("trackStateC1", "#C40000");
			break;
		case OUT_OF_OPERATION:
		case RESTARTING:
		case STARTED:
			moduleProps.set("trackState", "#C400C4");
			moduleProps.set("trackStateC0", "#C400C4");
			moduleProps.set("trackStateC1", "#C400C4");
			break;
		case PROGRAMMING:
			moduleProps.set("trackState", "#0000C4");
			moduleProps.set("trackStateC0", "#0000C4");
			moduleProps.set("trackStateC1", "#0000C4");
			break;
		case IN_OPERATION:
			// An unpowered track is shown in one color, whatever its vacancy.
			TrackStatusCbusMessage.FlagsCode codeF = new TrackStatusCbusMessage.FlagsCode(track.getFlagsCode());
			if (!codeF.trackPowered) {
				moduleProps.set("trackState", "LightSkyBlue");
				moduleProps.set("trackStateC0", "LightSkyBlue");
				moduleProps.set("trackStateC1", "LightSkyBlue");
				break;
			}
			TrackStatusCbusMessage.TrackVacancyCode code = new TrackStatusCbusMessage.TrackVacancyCode(track.getTrackVacancy());
			// Example: with the down berth occupied and the up berth free, trackState is red. C0
			// is also red even if the down overlap is free, because the down berth is occupied and
			// the berths are not both occupied. C1 is white if the up overlap is free.
			moduleProps.set("trackState", code.dnBerthFree && code.upBerthFree ? "white" : "red");
			moduleProps.set("trackStateC0", (code.dnOverlapFree
					&& (code.dnBerthFree || (!code.dnBerthFree && !code.upBerthFree))) ? "white" : "red");
			moduleProps.set("trackStateC1", (code.upOverlapFree
					&& (code.upBerthFree || (!code.dnBerthFree && !code.upBerthFree))) ? "white" : "red");
			break;
		case IN_ALARM:
			moduleProps.set("trackColor", "DarkRed");
			// The cast selects the String overload of set, so each key is sent as an explicit null
			// instead of the call being ambiguous.
			moduleProps.set("trackState", (String) null);
			moduleProps.set("trackStateC0", (String) null);
			moduleProps.set("trackStateC1", (String) null);
			break;
		default:
			moduleProps.set("trackState", "DarkRed");
			moduleProps.set("trackStateC0", "DarkRed");
			moduleProps.set("trackStateC1", "DarkRed");
			break;
		}
	}

	private void updatePointPosition(EModTrack track, JsonObject moduleProps) {
		if (track instanceof EModPoint) {
			EModPoint point = (EModPoint) track;
			// Positions are sent only from an operating device; otherwise -1 is sent for both.
			switch (track.getPicMcuDeviceState()) {
			case IN_OPERATION:
				moduleProps.set("positionPoint1", point.getPositionPoint1().getValue());
				moduleProps.set("positionPoint2", point.getPositionPoint2().getValue());
				break;
			default:
				moduleProps.set("positionPoint1", -1);
				moduleProps.set("positionPoint2", -1);
				break;
			}
		}
	}

	private void updateSignallingSpeed(EModTrack track, JsonObject moduleProps) {
		if (track instanceof EModBlock) {
			EModBlock block = (EModBlock) track;
			// The signalling speed step is scaled by five, so step 3 is sent as 15; non-block
			// modules send no speed.
			moduleProps.set("engineSpeed", block.getSignallingSpeedStep() * 5);
		}
	}

	private void updateEngineInfo(EModTrack track, JsonObject moduleProps) {
		if (track instanceof EModBlock) {
			EModBlock block = (EModBlock) track;
			List<RosterDecoder> decList = block.getDecoderOnTrack();
			// Only the first decoder on the block is displayed.
			if (decList.size() > 0) {
				RosterDecoder dec = decList.get(0);
				// Without a decoder name the address is shown instead, for example address 3
				// becomes "@3".
				if (dec.getDecoder().getName() == null) {
					moduleProps.set("engineName", "@" + dec.getDecoder().getAddress());
				} else {
					moduleProps.set("engineName", dec.getDecoder().getName());
				}
				moduleProps.set("engineAddr", dec.getDecoder().getAddress());
				if (dec.getDecoder().getImage() != null) {
					// The missing-image and no-image icons are passed as fallbacks alongside the
					// decoder's own image.
					moduleProps.set("engineImageUrl", ExternalResourceHelper.getExternalResourceClientSideURL(dec.getDecoder().getImage(),
							org.d2002.mytrain.cube.dcc.Activator.getDefault().registerPluginResource("/icons/MissingImageEngine.png"),
							org.d2002.mytrain.cube.dcc.Activator.getDefault().registerPluginResource("/icons/NoImageEngine.png")));
				} else {
					moduleProps.set("engineImageUrl",
							org.d2002.mytrain.cube.dcc.Activator.getDefault().registerPluginResource("/icons/NoImageEngine.png"));
				}
			} else {
				// An empty block clears the engine fields on the client.
				moduleProps.set("engineName", "");
				moduleProps.set("engineAddr", "---");
				moduleProps.set("engineImageUrl", (String) null);
			}
		}
	}
	
	private void updateModuleProperties(final EModTrack track, final JsonObjectWithExtra props) {
		// Stops an empty update from reaching the GUI.
		if(props.size() > 0 || props.extra.size() > 0) {
			// The alarm image and the CSS color are resolved inside the runnable passed to
			// SWTHelper.runInsideGUI, which then hands over to the base update.
			SWTHelper.runInsideGUI(this, () -> {
				if(props.extra.containsKey("aEvent")) {
					AlarmEvent aEvent = (AlarmEvent)props.extra.get("aEvent");
					if(aEvent != null) {
						props.set("alarmUrl", getImageSrc(AlarmHelper3.getImageTag(aEvent)));
						Color color = AlarmHelper3.getBackgroundColor(aEvent.getLevel());
						if(color != null) {
							// When the alarm level maps to a background color, it replaces any
							// trackColor set earlier, such as the IN_ALARM color.
							props.set("trackColor", getCssColor(color));
						}
					}else {
						props.set("alarmUrl", (String) null);
						// With no alarm, trackColor is sent as null only when no color was already
						// set, so a color from updateModuleColor is kept.
						if(props.get("trackColor") == null) {
							props.set("trackColor", (String) null);
						}
					}
				}
				System.out.println("----------" + props);
				ETcoComposite.super.updateModuleProperties(track, props);
			});
		}
	}
	
	/**
	 * A JsonObject that also carries non-JSON values, here the "aEvent" alarm, from the property
	 * builders to the GUI step.
	 */
	class JsonObjectWithExtra extends JsonObject{
		Map<String,Object> extra = new HashMap<>();
	}
}
