/*
 * Renders a cabview in a client-side custom widget and keeps it in step with the bound
 * contributor's stimuli in both directions. When the bound contributor or its modification date
 * changes, loadDefinition rebuilds a JSON description of the cabview image and of each control
 * that has a matching stimulus. It sends that to the client as "definition" and attaches one
 * shared EMF adapter to every stimulus. A change to a stimulus value is clamped and pushed to the
 * client through changeControlValue, on the display thread. A "selection" event from the client
 * writes the new value into the stimulus of that control type.
 */
package org.d2002.mytrain.cube.cabview.gui.widget;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.d2002.mytrain.core.emf.ewidget.binder.BinderGUI;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMonoFeature;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinder;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinderAdapter;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedCustomWidget;
import org.d2002.mytrain.core.manager.model.externalresourcecontainer.ExternalResourceHelper;
import org.d2002.mytrain.cube.cabview.CabviewHelper;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewStimulus;
import org.d2002.mytrain.cube.cabview.model.Cabview.Control;
import org.d2002.mytrain.cube.cabview.model.Cabview.ControlType;
import org.d2002.mytrain.cube.cabview.model.Cabview.DecoderCabviewContributor;
import org.d2002.mytrain.cube.cabview.model.Cabview.Dial;
import org.d2002.mytrain.cube.cabview.model.Cabview.DigitalClock;
import org.d2002.mytrain.cube.cabview.model.Cabview.Gauge;
import org.d2002.mytrain.cube.cabview.model.Cabview.Value;
import org.d2002.swt.util.SWTHelper;
import org.d2002.util.rap.Activator;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.rap.json.JsonArray;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.SWTResourceManager;

public class CabviewRenderer extends EObjectBindedCustomWidget<DecoderCabviewContributor> {
	
	/**
	 * Name of the client event this widget listens for; handleNotify compares the incoming event
	 * name with it.
	 */
	private static final String SELECTION = "selection";
	
	public CabviewRenderer(Composite parent, int style) {
		super(parent, style, CabviewRenderer.class);	
		super.setForeground(SWTResourceManager.getColor(5, 137, 200));
		setMinSize(64,64);
		
		registerResource("CabviewRenderer.js", false);
		registerResource("CabviewRendererHandler.js", false);
		createCustomWidget();
		listen(SELECTION, true);
		
		// Every resize forwards the new size to the client through changeRemoteSize; moves are
		// ignored.
		addControlListener(new ControlListener() {
			@Override
			public void controlResized(ControlEvent e) {
				changeRemoteSize();
			}
			@Override
			public void controlMoved(ControlEvent e) {	
			}
		});
		// No definition reaches the client until one of these binder listeners fires, because only
		// loadDefinition calls set("definition").
		createBinders();
		
		addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent event) {
				// Detaches the shared adapter from the stimuli of the contributor bound at dispose
				// time; any error is logged so that disposal goes on.
				try {
					if (getBinder().getEValue()!=null)
						for (CabviewStimulus stimulus:(getBinder().getEValue()).getStimuli())
							stimulus.eAdapters().remove(listener);
				} catch (Exception e){
					Activator.logger.error("Unable to dispose cabview renderer", e);
				}
			}
		});		
	}
	
	@Override
	public void handleSet(JsonObject properties) {
	}
	@Override
	public void handleNotify(String eventName, JsonObject properties) {
		try{
			if( eventName.equals(SELECTION)) {
				// The client sends the control type as an enum constant name, and valueOf throws
				// for an unknown name, which ends in the catch below with the payload printed.
				ControlType type = ControlType.valueOf(properties.get("type").asString());
				double value = properties.get("value").asDouble();				
				// A type with no stimulus gives null here, and the following setValue throws into
				// the same catch.
				CabviewStimulus stimulus = stimuliMap.get(type);
				// While the adapter is attached, the notification from this setter sends the
				// clamped value back to the client through updateStimulusValue.
				stimulus.setValue(value);
			}
		} catch (Exception e){new Exception("JSOM = "+properties).printStackTrace();}
	}
	
	/**
	 * Clamps only the value sent to the client, not the stimulus itself: with min 0 and max 100, a
	 * value of 120 is sent as 100 and -5 as 0.
	 */
	private void updateStimulusValue(CabviewStimulus stimulus){
		double value = stimulus.getValue();
		if (value<stimulus.getMin())
			value=stimulus.getMin();
		else if (value>stimulus.getMax())
			value=stimulus.getMax();
		JsonObject valueJS = new JsonObject();
		valueJS.add("type", stimulus.getType().toString());
		valueJS.add("value", value);
		call("changeControlValue", valueJS);		
	}
	
	
	/**
	 * Binders creation
	 */
	private void createBinders(){
		
		// Rebuilds the whole client definition whenever the bound contributor is replaced.
		getBinder().addListener(new IBinderAdapter<DecoderCabviewContributor>(){
			@Override
			public void notifyValueChanged(IBinder<DecoderCabviewContributor> binder, DecoderCabviewContributor oldValue, DecoderCabviewContributor newValue) {
				loadDefinition();
			}
		});
		
		// Also rebuilds when the modification date of the current contributor changes, so edits to
		// the stimuli owner reach the client without rebinding.
		new BinderMonoFeature<DecoderCabviewContributor,Date>((BinderGUI<DecoderCabviewContributor>)getBinder(), CabviewPackage.Literals.CABVIEW_STIMULI_OWNER__MODIFICATION_DATE){
			@Override
			protected void notifyValueChangedGUI(Date value) {
				loadDefinition();
			}

		}	;
	}	
	
	
	/**
	 * The contributor whose stimuli currently carry the adapter, kept so the next load can detach
	 * from it after the binder already holds a new value.
	 */
	private DecoderCabviewContributor loadedModel = null;
	/**
	 * One stimulus per control type; if two stimuli share a type, the later one in getStimuli
	 * replaces the earlier.
	 */
	private Map<ControlType,CabviewStimulus> stimuliMap = new HashMap<ControlType,CabviewStimulus>();
	/**
	 * Filled with every control of the cabview by id, including controls that are skipped because
	 * no stimulus matches.
	 */
	private Map<String,Control> controlMap = new HashMap<String,Control>();
	private void loadDefinition(){
		// disattivo gli eventi
		if (loadedModel!=null)
			for (CabviewStimulus stimulus:loadedModel.getStimuli())
				stimulus.eAdapters().remove(listener);
		// Both maps are emptied before the new value is read, so entries from the previous
		// contributor never survive a reload.
		stimuliMap.clear();
		controlMap.clear();
		
		// Expects a non-null contributor; without a cabview an empty definition is sent.
		loadedModel = getBinder().getEValue();
		JsonObject cabviewJS = new JsonObject();
		// With no cabview, getClientSideURI is given null, and the controls array below stays
		// empty.
		cabviewJS.add("src", ExternalResourceHelper.getClientSideURI(loadedModel.getCabview() == null ? null : loadedModel.getCabview().getACEFile()));	
		for (CabviewStimulus stimulus:loadedModel.getStimuli())
			stimuliMap.put(stimulus.getType(),stimulus);
		JsonArray controlsJS = new JsonArray();
		if (loadedModel.getCabview() != null) for (Control control:loadedModel.getCabview().getControl()){
			// The stimulus may be null when no stimulus has this control's type. Such controls are
			// not sent to the client; digital clocks never read it.
			CabviewStimulus stimulus = stimuliMap.get(control.getType());
			controlMap.put(control.getId(),control);
			if (stimulus == null)
				continue;
			JsonObject controlJS = new JsonObject();		
			// Dials, gauges and other controls share position, image and orientation fields, and
			// each category adds its own scale data; digital clocks produce no entry.
			if (control instanceof Dial){
				Dial dial = (Dial)control;
				controlJS.add("id", control.getId());
				controlJS.add("category", "Dial");
				controlJS.add("type", control.getType().toString());
				controlJS.add("label", CabviewHelper.translate(control.getType()));
				controlJS.add("left", control.getPosition().getX());
				controlJS.add("top", control.getPosition().getY());
				controlJS.add("width", control.getPosition().getWidth());
				controlJS.add("height", control.getPosition().getHeight());
				controlJS.add("src", ExternalResourceHelper.getClientSideURI(control.getACEFile()));
				controlJS.add("direction", control.getDirection().getValue());
				controlJS.add("orientation", control.getOrientation().getValue());
				controlJS.add("imageWidth", control.getImageSize().getWidth());
				controlJS.add("imageHeight", control.getImageSize().getHeight());
				controlJS.add("scaleMin", dial.getScaleRange().getMin());
				controlJS.add("scaleMax", dial.getScaleRange().getMax());
				controlJS.add("scalePosMin", dial.getScalePos().getMin());
				controlJS.add("scalePosMax", dial.getScalePos().getMax());
				controlJS.add("pivot", dial.getPivot());
				controlJS.add("src", ExternalResourceHelper.getClientSideURI(control.getACEFile()));
				controlJS.add("value", stimulus.getValue());
				controlsJS.add(controlJS);
			} else if (control instanceof Gauge){
				Gauge gauge = (Gauge)control;
				controlJS.add("id", control.getId());
				controlJS.add("category", "Gauge");
				controlJS.add("type", control.getType().toString());
				controlJS.add("label", CabviewHelper.translate(control.getType()));
				controlJS.add("left", control.getPosition().getX());
				controlJS.add("top", control.getPosition().getY());
				controlJS.add("width", control.getPosition().getWidth());
				controlJS.add("height", control.getPosition().getHeight());
				controlJS.add("src", ExternalResourceHelper.getClientSideURI(control.getACEFile()));
				controlJS.add("direction", control.getDirection().getValue());
				controlJS.add("orientation", control.getOrientation().getValue());
				controlJS.add("imageWidth", control.getImageSize().getWidth());
				controlJS.add("imageHeight", control.getImageSize().getHeight());
				// A gauge also sends the rectangle it draws in and the position of its zero,
				// beside its scale range.
				controlJS.add("areaLeft", gauge.getArea().getX());
				controlJS.add("areaTop", gauge.getArea().getY());
				controlJS.add("areaWidth", gauge.getArea().getWidth());
				controlJS.add("areaHeight", gauge.getArea().getHeight());
				controlJS.add("scaleMin", gauge.getScaleRange().getMin());
				controlJS.add("scaleMax", gauge.getScaleRange().getMax());
				controlJS.add("zeroPos", gauge.getZeroPos());
				controlJS.add("src", ExternalResourceHelper.getClientSideURI(control.getACEFile()));
				controlJS.add("value", stimulus.getValue());
				controlsJS.add(controlJS);
			} else if (control instanceof DigitalClock){
				// digital clocks are not rendered
			} else {
				// Other controls send their value-to-frame table, their frame grid and the
				// stimulus range and position count, so the client can pick a frame for each
				// value.
				controlJS.add("id", control.getId());
				controlJS.add("category", "Control");
				controlJS.add("type", control.getType().toString());
				controlJS.add("label", CabviewHelper.translate(control.getType()));
				controlJS.add("left", control.getPosition().getX());
				controlJS.add("top", control.getPosition().getY());
				controlJS.add("width", control.getPosition().getWidth());
				controlJS.add("height", control.getPosition().getHeight());
				controlJS.add("src", ExternalResourceHelper.getClientSideURI(control.getACEFile()));
				controlJS.add("direction", control.getDirection().getValue());
				controlJS.add("orientation", control.getOrientation().getValue());
				controlJS.add("imageWidth", control.getImageSize().getWidth());
				controlJS.add("imageHeight", control.getImageSize().getHeight());
				JsonArray valuesJS = new JsonArray();
				for (Value value:control.getValue()){
					JsonObject valueJS = new JsonObject();
					valueJS.add("value", value.getValue());
					valueJS.add("frame", value.getFrame());
					valuesJS.add(valueJS);
				}
				controlJS.add("values", valuesJS);
				// A control without a frame grid is sent as a single row and a single column.
				controlJS.add("row", (control.getFrame()==null)?1:control.getFrame().getRow());
				controlJS.add("col", (control.getFrame()==null)?1:control.getFrame().getColumn());
				controlJS.add("mouseControl", control.getMouseControl());
				controlJS.add("style", control.getStyle().toString());
				controlJS.add("positionCount", stimulus.getPositionCount());
				controlJS.add("min", stimulus.getMin());
				controlJS.add("max", stimulus.getMax());
				controlJS.add("value", stimulus.getValue());
				controlJS.add("src", ExternalResourceHelper.getClientSideURI(control.getACEFile()));
				controlsJS.add(controlJS);
			}
		}	
		// The definition holds the cabview image source and the controls array; after set, the
		// adapter is attached to each stimulus of the current bound value.
		JsonObject definitionJS = new JsonObject();
		definitionJS.add("cabview", cabviewJS);
		definitionJS.add("controls", controlsJS);
		set("definition", definitionJS);
		// attivo gli eventi
		for (CabviewStimulus stimulus:getBinder().getEValue().getStimuli())
			stimulus.eAdapters().add(listener);			
	}
	
	// number of notifications received by the listener
	private int count = 0;
	/**
	 * One adapter instance is shared by all stimuli. It acts only on changes to the value feature
	 * of a CabviewStimulus and moves to the display thread before calling the client.
	 */
	private Adapter listener = new AdapterImpl() {

		@Override
		public synchronized void notifyChanged(Notification notification){
			try{
				// Counts every notification, including those that are then ignored.
				count++;
				if (notification!=null &&
						notification.getFeature()!=null &&						
						notification.getNotifier() instanceof CabviewStimulus){
					final CabviewStimulus stimulus = (CabviewStimulus)notification.getNotifier();
					if (notification.getFeature().equals(CabviewPackage.Literals.CABVIEW_STIMULUS__VALUE)){
						SWTHelper.runInsideGUI(getDisplay(), new Runnable() {
							@Override
							public void run() {
								try {
								updateStimulusValue(stimulus);
								} catch (Exception e){
									Activator.logger.error("Unable to update cabview renderer", e);
								}
							}
						});
					}
				}	
			} catch (Exception e){
				Activator.logger.error("Unable to update cabview renderer", e);
			}
		}
	};


}
