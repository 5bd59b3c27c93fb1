/*
 * Connects a decoder to an optional measuring device (the SDMU) and keeps a shared status report
 * and the decoder's displayed kph text up to date. A single EMF adapter listens to the model, the
 * decoder and the attached SDMU. On each change it re-attaches the SDMU, recomputes the kph mode,
 * feeds samples to the running scenario and rebuilds the report through updateState. Button labels
 * written into the report come back through processBAction, which routes them to SDMU connection,
 * scenario control or the three menu actions. Each of those actions opens the editor and starts an
 * extrapolate, evaluate or calibrate scenario. Speed-step conversions use a 28-entry kph table
 * stored as a semicolon string on the model.
 */
package org.d2002.mytrain.cube.sdmu.controller;

import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.emf.actionbarcontributor.MyTrainMenuManager;
import org.d2002.mytrain.core.emf.ewidget.widget.EReferenceSelectionPanel;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.manager.model.contributor.AbstractContributorController;
import org.d2002.mytrain.core.manager.model.contributor.ContributionHelper;
import org.d2002.mytrain.cube.dcc.Activator;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.sdmu.controller.scenario.ScenarioCalibrate;
import org.d2002.mytrain.cube.sdmu.controller.scenario.ScenarioEvaluate;
import org.d2002.mytrain.cube.sdmu.controller.scenario.ScenarioExtrapolate;
import org.d2002.mytrain.cube.sdmu.gui.wizard.decoder.CalibrationGroup;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DMIReporting;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DMIState;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DecoderMesuredItem;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.KphMode;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuPackage;
import org.d2002.mytrain.cube.sdmu.preferences.DecoderCalibrationPreferencePage;
import org.d2002.swt.action.ActionProvider;
import org.d2002.swt.longprocessing.IShellRunnable;
import org.d2002.swt.longprocessing.LongProcessingAction;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;

/**
 * The type parameters tie this controller to a cube_dcc Decoder contributed model, its
 * DecoderController and the DecoderMesuredItem contributor model.
 */
public class DecoderMesuredItemController extends
		AbstractContributorController<org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder, DecoderController, DecoderMesuredItem>
{
	
	/**
	 * These labels are written into the report's actions string, and processBAction matches the
	 * same text when a button is pressed, so changing one changes both.
	 */
	private static final String BACTION_EXTRAPOLATE = "Extrapolation";
	private static final String BACTION_CONNECT = "Connexion SDMU";
	private static final String BACTION_EVALUATE = "Evaluation";
	private static final String BACTION_CALIBRATE = "Calibration";

	private static final String BACTION_RUNSCENARIO = "Demarrez Scenario";
	static final String BACTION_CANCELSCENARIO = "Annulation Scenario";
	private static final String BACTION_RESTARTSAMPLING = "Redemarrez Echantillonage";
	static final String BACTION_OK = "OK";
	private static final String BACTION_CANCEL = "Annuler";

	/**
	 * Ids under which makeActions registers the three scenario actions and by which processBAction
	 * and createGraphicalControl look them up.
	 */
	public final static String ACTION_EXTRAPOLATE = ActionProvider.createId(
			DecoderMesuredItemController.class, BACTION_EXTRAPOLATE);
	public final static String ACTION_EVALUATE = ActionProvider.createId(
			DecoderMesuredItemController.class, BACTION_EVALUATE);
	public final static String ACTION_CALIBRATE = ActionProvider.createId(
			DecoderMesuredItemController.class, BACTION_CALIBRATE);
	
	/**
	 * One adapter instance is registered on the model, the decoder and the attached SDMU, so
	 * dispose and attachSdmu must remove this same reference.
	 */
	private org.eclipse.emf.common.notify.Adapter listener;
	private Sdmu attachedSDMU;
	private SdmuXController attachedSDMUController;
	private Decoder decoder;
	private DMIReporting report;
	private boolean isDemoSdmu;
	
	/**
	 * Null when no scenario runs; updateState then derives the state from the SDMU alone instead
	 * of asking the scenario.
	 */
	private SdmuScenarioController currentScenario=null;
	
	
	/**
	 * Order matters: decoder must be set before initializeReport reads its speed, and
	 * initializeNotification creates the listener before attachSdmu registers it.
	 */
	public DecoderMesuredItemController(DecoderMesuredItem model)
	{
		super(model);
		this.decoder=getContributedModel();
		initializeReport();
		initializeNotification();
		// A max kph of zero is treated as not yet configured. The default max speed is applied,
		// the table is rewritten (a linear table unless 28 entries are already stored) and the
		// fallback mode becomes EXTRAPOLATION.
		if(getModel().getMaxKph()==0)
		{
			getModel().setMaxKph(DecoderCalibrationPreferencePage.getDefaultMaxSpeed());
			setKphTable(getKphTable());
			getModel().setFallbackMode(KphMode.EXTRAPOLATION);
		}
		updateKphMode();
	}

	/**
	 * Unregisters the shared listener from all three notifiers it may have been added to.
	 */
	@Override
	protected void dispose()
	{
		getModel().eAdapters().remove(listener);
		decoder.eAdapters().remove(listener);
		if(attachedSDMU!=null)
		{
			attachedSDMU.eAdapters().remove(listener);
		}
		
	}


	
	
	/**
	 * Resets the transient report fields each time the controller is built; progress -1 and the
	 * placeholder sample text stand for no data yet.
	 */
	private void initializeReport()
	{
		report = getModel().getReport();
		
		report.setActions("");
		report.setEngineAbormalStop(false);
		report.setReport("");
		report.setSampleData("STABILISATION<br/>ACQUISITION<sp>- - -");
		report.setSamplingInProgress(false);
		report.setScenarioInProgress(false);
		report.setSdmuAttached(false);
		report.setSdmuConnected(false);
		report.setSdmuSpeed(0);
		report.setSpeedStep(decoder.getSpeed());
		report.setProgress(-1);
		updateState(false);
	}

	private void initializeNotification()
	{
		listener = new AdapterImpl()
		{

			// Every branch ends by refreshing decoder.setKph, so the displayed text follows any
			// change of table, mode, connection or sample. Exceptions are printed rather than
			// thrown back into the notifier.
			public synchronized void notifyChanged(final Notification notification)
			{
				try
				{
					if (notification == null)
					{
						return;
					}
					if (notification.getFeature() == null)
					{
						return;
					}
					
					// The model's SDMU reference changed, so the listener is moved to the new
					// device before the kph text is recomputed.
					if (notification.getFeature()
							.equals(SdmuPackage.Literals.MESURED_ITEM__SDMU))
					{
						attachSdmu();
						decoder.setKph(getCurrentKphAsString());
					}
					if (notification.getFeature()
						.equals(SdmuPackage.Literals.DECODER_MESURED_ITEM__KPH_TABLE_MAIN))
					{
						decoder.setKph(getCurrentKphAsString());
					}
					if (notification.getFeature()
						.equals(SdmuPackage.Literals.DECODER_MESURED_ITEM__KPH_TABLE_SHUNTING))
					{
						decoder.setKph(getCurrentKphAsString());
					}
					if (notification.getFeature()
						.equals(SdmuPackage.Literals.DECODER_MESURED_ITEM__FALLBACK_MODE))
					{
						updateKphMode();
						decoder.setKph(getCurrentKphAsString());
					}
					
					// On connect with a demo device, the demo speed is set proportionally to the
					// decoder step, e.g. max 56 at step 14 gives 56*14/28 = 28. On disconnect
					// during a scenario, -1 values are sent as a sample.
					if (notification.getFeature()
						.equals(SdmuPackage.Literals.SDMU__CONNECTED))
					{
						report.setSdmuConnected(attachedSDMU.isConnected());
						if(isDemoSdmu && attachedSDMU.isConnected())
						{
							attachedSDMU.setDemoSpeed(getModel().getMaxKph() * decoder.getSpeed()/28);
						}
						updateKphMode();
						decoder.setKph(getCurrentKphAsString());
						
						if(currentScenario!=null)
						{
							if(!attachedSDMU.isConnected())
							{
								currentScenario.sdmuSampleChanged
								(-1, -1, -1, -1);
							}
						}
						updateState(false);
					}
					// Each new sample count pushes mileage, speed, non-zeroed speed and
					// acceleration to the running scenario, then refreshes the report.
					if (notification.getFeature()
							.equals(SdmuPackage.Literals.SDMU__SAMPLE_COUNT))
					{
						report.setSdmuSpeed(attachedSDMU.getSpeed());
						decoder.setKph(getCurrentKphAsString());
						
						if(currentScenario!=null)
						{
							currentScenario.sdmuSampleChanged
							(attachedSDMU.getMileage(),
									attachedSDMU.getSpeed(),
									attachedSDMU.getNotZeroedSpeed(),
									attachedSDMU.getAcceleration());
						}
						updateState(false);
					}
					
					// A decoder speed step change updates the report and, for demo devices, drives
					// the simulated speed with the same proportional formula.
					if (notification.getFeature()
							.equals(Cube_dccPackage.Literals.DECODER__SPEED))
					{
						report.setSpeedStep(decoder.getSpeed());
						
						if(isDemoSdmu)
						{
							attachedSDMU.setDemoSpeed(getModel().getMaxKph() * decoder.getSpeed()/28);
						}
						
						decoder.setKph(getCurrentKphAsString());
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}

		};

		getModel().eAdapters().add(listener);
		decoder.eAdapters().add(listener);
		attachSdmu();
	}

	/**
	 * Compares the attached device with the model's through Misc.equalsNullObject and returns
	 * early on a match, so repeated notifications do not register the listener twice.
	 */
	private void attachSdmu()
	{
		if(Misc.equalsNullObject(attachedSDMU, getModel().getSdmu()))
		{
			if(attachedSDMU!=null)
			{
				System.err.println("SDMU ALREADY ATTACHED TO "+attachedSDMU);
			}
			return;
		}
		if(attachedSDMU!=null)
		{
			attachedSDMU.eAdapters().remove(listener);
		}
		
		// A running scenario that needs the SDMU is cancelled before the device is swapped.
		if(currentScenario!=null)
		{
			if(currentScenario.isSDMUNeeded())
			{
				currentScenario.cancel();
			}
		}
		
		attachedSDMU = getModel().getSdmu();
		if(attachedSDMU!=null)
		{
			// The device controller is obtained through FactoryManager, and its class is
			// SdmuXController; processBAction relies on it for the connect action.
			attachedSDMUController = (SdmuXController) FactoryManager.getInstance().getController(attachedSDMU, true);
			// A device counts as demo when its address, passed through Misc.Nz, starts with
			// "demo"; demo devices get a fixed simulated acceleration of 2.5.
			isDemoSdmu = Misc.Nz(attachedSDMU.getAddress()).startsWith("demo");
			getModel().getSdmu().eAdapters().add(listener);
			if(isDemoSdmu)
			{
				attachedSDMU.setDemoAcceleration(2.5);
			}
			if(isDemoSdmu && attachedSDMU.isConnected())
			{
				attachedSDMU.setDemoAcceleration(2.5);
				attachedSDMU.setDemoSpeed(getModel().getMaxKph() * decoder.getSpeed()/28);
			}
			
			report.setSdmuSpeed(attachedSDMU.getSpeed());
			// With a device, the kph text shows its live speed when connected, else the "- - -"
			// placeholder; without a device the placeholder is used and the report speed is
			// zeroed.
			decoder.setKph(attachedSDMU.isConnected()?String.format("%03.1f",attachedSDMU.getSpeed()):"- - -");
		}
		else
		{
			attachedSDMUController = null;
			isDemoSdmu = false;
			report = getModel().getReport();
			report.setSdmuSpeed(0);
			decoder.setKph("- - -");
		}
		updateState(false);
	}
	
	/**
	 * MESURED applies only while a device is attached and connected; otherwise the user-chosen
	 * fallback mode is used, so connecting or disconnecting switches the mode automatically.
	 */
	private void updateKphMode()
	{
		getModel().setMode((attachedSDMU!=null && attachedSDMU.isConnected())?KphMode.MESURED:getModel().getFallbackMode());
	}

	/**
	 * Derives the state (NOT_ATTACHED, NOT_CONNECTED or CONNECTED without a scenario, else the
	 * scenario's own state), stores it on the model and rewrites the report to match.
	 */
	synchronized void updateState(boolean force)
	{
		force=true;
		try
		{
			DMIState state=DMIState.NOT_ATTACHED;
			if(currentScenario==null)
			{
				if(attachedSDMU!=null)
				{
					if(attachedSDMU.isConnected())
					{
						state = DMIState.CONNECTED;
					}
					else
					{
						state = DMIState.NOT_CONNECTED;
					}
				}
			}
			else
			{
				state = currentScenario.getState();
			}
				
			report.setSdmuAttached(attachedSDMU!=null);
			report.setSdmuConnected(attachedSDMU!=null && attachedSDMU.isConnected());
			
			if(!force && state.equals(getModel().getState()))
			{
				return;
			}
			
			getModel().setState(state);
			// Each case sets the progress flags, a semicolon-separated actions string (runs such
			// as ";;;" put empty entries between labels) and an HTML-like message. DIALOG leaves
			// sampling and engine flags as they were.
			switch(state)
			{
			case NOT_ATTACHED:
				
				report.setScenarioInProgress(false);
				report.setSamplingInProgress(false);
				
				report.setActions(BACTION_EXTRAPOLATE);
				report.setEngineAbormalStop(false);
				report.setReport("Veuillez selectionner un scenario<br/>ou<br/>attacher un SDMU à la machine "+getContributedModel().getName());
				break;
				
			case NOT_CONNECTED:
				
				report.setScenarioInProgress(false);
				report.setSamplingInProgress(false);
				
				report.setActions(BACTION_EXTRAPOLATE+";;;"+BACTION_CONNECT);
				report.setEngineAbormalStop(false);
				report.setReport("Veuillez selectionner un scenario<br/>ou<br/>établir la connexion avec le SDMU "+attachedSDMU.getName());
				break;
			
			case CONNECTED:
				
				report.setScenarioInProgress(false);
				report.setSamplingInProgress(false);
				
				report.setActions(BACTION_EXTRAPOLATE+";"+BACTION_EVALUATE+";"+BACTION_CALIBRATE);
				report.setEngineAbormalStop(false);
				report.setReport("Veuillez selectionner un scenario");
				break;
				
			case SCENARIO_USER_ACK:
				
				report.setScenarioInProgress(true);
				report.setSamplingInProgress(false);
				report.setActions(BACTION_RUNSCENARIO+";;;"+BACTION_CANCELSCENARIO);
				report.setEngineAbormalStop(false);
				report.setReport(
						"<b>Scenario:</b>    "+currentScenario.getName()+
						"<br/><b>Description:</b>    "+currentScenario.getDescription());
				break;
			case SCENARIO_RUNNING:
				report.setScenarioInProgress(true);
				report.setSamplingInProgress(false);
				report.setActions(currentScenario.getActions());
				report.setEngineAbormalStop(false);
				report.setReport(currentScenario.getReport());
				break;
				
			case SCENARIO_SAMPLING_STABILIZATION:
			case SCENARIO_SAMPLING_ACQUISITION:
				report.setScenarioInProgress(true);
				report.setSamplingInProgress(true);
				report.setActions(";;"+BACTION_RESTARTSAMPLING+";"+BACTION_CANCELSCENARIO);
				report.setEngineAbormalStop(false);
				report.setReport(currentScenario.getReport());
				break;
				
			case SCENARIO_ENGINE_STOPPED:
				report.setScenarioInProgress(true);
				report.setSamplingInProgress(true);
				report.setActions(";;;"+BACTION_CANCELSCENARIO);
				report.setEngineAbormalStop(true);
				report.setReport("/!\\<br/>Arret anormal de la machine "+getContributedModel().getName()
						+"<br/>Veuillez verifier son bon fonctionnement et la remettre en marche");
				break;
				
			case SCENARIO_CONNECTION_LOST:
				report.setScenarioInProgress(true);
				report.setSamplingInProgress(true);
				report.setActions(BACTION_CONNECT+";;;"+BACTION_CANCELSCENARIO);
				report.setEngineAbormalStop(false);
				report.setReport("/!\\<br/>Perte de la connexion avec le SDMU"+attachedSDMU.getName()
						+"<br/>Veuillez verifier son bon fonctionnement et le remettre en marche");
				break;
				
			case DIALOG:
				report.setScenarioInProgress(true);
				report.setActions(currentScenario.getActions());
				report.setReport(currentScenario.getReport());
				break;
				
			default:
				report.setScenarioInProgress(false);
				report.setSamplingInProgress(false);
				report.setActions("");
				report.setEngineAbormalStop(false);
				report.setReport("/!\\<br/>Etat inconnu "+state.toString());
			}
		} catch (Throwable e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * While in DIALOG state the label is first passed to the scenario as the dialog answer, then
	 * still compared against every button label, so one press can trigger more than one branch.
	 */
	public void processBAction(String actionName)
	{
		
		if(getModel().getState().equals(DMIState.DIALOG))
		{
			currentScenario.setDialogAnswer(actionName);
		}
		if(actionName.equals(BACTION_CONNECT))
		{
			attachedSDMUController.runAction(Sdmu1Controller.ACTION_CONNECT);
		}
		if(actionName.equals(BACTION_EXTRAPOLATE))
		{
			getAction(ACTION_EXTRAPOLATE).run();
		}
		if(actionName.equals(BACTION_EVALUATE))
		{
			getAction(ACTION_EVALUATE).run();
		}
		if(actionName.equals(BACTION_CALIBRATE))
		{
			getAction(ACTION_CALIBRATE).run();
		}
		if(actionName.equals(BACTION_CANCELSCENARIO))
		{
			if(currentScenario!=null)
			{
				currentScenario.cancel();
			}
		}
		if(actionName.equals(BACTION_CANCELSCENARIO))
		{
			if(currentScenario!=null)
			{
				currentScenario.cancel();
			}
		}
		if(actionName.equals(BACTION_RUNSCENARIO))
		{
			if(currentScenario!=null)
			{
				currentScenario.ack();
			}
		}
		// The restart button works by cancelling the current sampling through the scenario.
		if(actionName.equals(BACTION_RESTARTSAMPLING))
		{
			if(currentScenario!=null)
			{
				currentScenario.cancelSampling();
			}
		}
	}

	/**
	 * Builds the three long-running actions. Each first opens the contributed model's
	 * "Calibration" editor page on the UI thread through syncExec, then starts its scenario from
	 * the long-processing context.
	 */
	protected void makeActions()
	{
		{
			final String text = BACTION_EXTRAPOLATE;
			Action action = new LongProcessingAction()
			{

				public IStatus run(IProgressMonitor monitor) throws Exception
				{
					LongProcessingHelper.syncExec(monitor, new IShellRunnable()
					{
						public Object run(Shell shell) throws Exception
						{
							EMFObjectEditor.openEditor(
									getContributedModel(), "Calibration");
							return null;
						}

					});
					extrapolate();
					return Status.OK_STATUS;
				}
			};
			action.setText(text);
			addAction(action, ACTION_EXTRAPOLATE);
		}
		{
			final String text = BACTION_EVALUATE;
			Action action = new LongProcessingAction()
			{

				public IStatus run(IProgressMonitor monitor) throws Exception
				{
					LongProcessingHelper.syncExec(monitor, new IShellRunnable()
					{
						public Object run(Shell shell) throws Exception
						{
							EMFObjectEditor.openEditor(
									getContributedModel(), "Calibration");
							return null;
						}

					});
					evaluate();
					return Status.OK_STATUS;
				}
			};
			action.setText(text);
			addAction(action, ACTION_EVALUATE);
		}
		{
			final String text = BACTION_CALIBRATE;
			Action action = new LongProcessingAction()
			{

				public IStatus run(IProgressMonitor monitor) throws Exception
				{
					LongProcessingHelper.syncExec(monitor, new IShellRunnable()
					{
						public Object run(Shell shell) throws Exception
						{
							EMFObjectEditor.openEditor(
									getContributedModel(), "Calibration");
							return null;
						}

					});
					calibrate();
					return Status.OK_STATUS;
				}
			};
			action.setText(text);
			addAction(action, ACTION_CALIBRATE);
		}

	}

	Sdmu getAttachedSDMU()
	{
		return attachedSDMU;
	}

	void setAttachedSDMU(Sdmu attachedSDMU)
	{
		this.attachedSDMU = attachedSDMU;
	}

	DMIReporting getReport()
	{
		return report;
	}

	void setReport(DMIReporting report)
	{
		this.report = report;
	}

	SdmuScenarioController getCurrentScenario()
	{
		return currentScenario;
	}

	void setCurrentScenario(SdmuScenarioController currentScenario)
	{
		this.currentScenario = currentScenario;
	}
	
	/**
	 * Measured speed wins when a device is connected; otherwise the step's table value is shown
	 * with a suffix per fallback mode, e.g. 12.4 in EVALUATION gives "12.4 E". Other fallback
	 * values give an empty string.
	 */
	String getCurrentKphAsString()
	{
		if(attachedSDMU!=null && attachedSDMU.isConnected())
		{
			return String.format("%03.1f M",attachedSDMU.getSpeed());
		}
		double speed = getKphOfStep(decoder.getSpeed());
		switch(getModel().getFallbackMode())
		{
		case EXTRAPOLATION : return String.format("%03.1f X",speed);
		case EVALUATION : return String.format("%03.1f E",speed);
		case CALIBRATION : return String.format("%03.1f C",speed);
		}
		return "";
	}
	
	/**
	 * Each start replaces currentScenario with a fresh scenario object bound to this controller.
	 */
	private void extrapolate()
	{
		currentScenario = new ScenarioExtrapolate(this);
		currentScenario.start();
	}
	
	private void evaluate()
	{
		currentScenario = new ScenarioEvaluate(this);
		currentScenario.start();
	}

	private void calibrate()
	{
		currentScenario = new ScenarioCalibrate(this);
		currentScenario.start();
	}
	
	/**
	 * Returns the index of the last entry not above speed, -1 if the first entry already exceeds
	 * it, or 27 if none does. With table 2,4,6,… and speed 5, entry 6 at index 2 is the first
	 * larger one, so 1 is returned.
	 */
	public int getStepForKph(double speed)
	{
		double[] speeds = getKphTable();
		for(int i=0;i<speeds.length;i++)
		{
			if(speeds[i]>speed)
			{
				return i-1;
			}
		}
		return speeds.length-1;
	}

	/**
	 * Step 0 or below means stopped and yields 0; steps 1 to 28 map to table index step-1.
	 */
	public double getKphOfStep(int step)
	{
		if(step<=0)
		{
			return 0;
		}
		Assert.isTrue(step<=28);
		return getKphTable()[step-1];
	}

	/**
	 * The table is written back only when the value differs, which avoids a needless
	 * KPH_TABLE_MAIN notification and kph refresh.
	 */
	private void setKphOfStep(int step, double speed)
	{
		Assert.isTrue(step>=1);
		Assert.isTrue(step<=28);
		double [] table = getKphTable();
		if(table[step-1]!=speed)
		{
			table[step-1]=speed;
			setKphTable(table);
		}
	}

	/**
	 * Parses the main table after turning "A" into ";". At least 28 parts are required, otherwise
	 * the linear table from max kph is returned unchanged; a non-numeric part makes Double.valueOf
	 * throw.
	 */
	public double[] getKphTable()
	{
		String[] speeds = new String[0];
		if(getModel().getKphTableMain()!=null)
		{
			speeds=getModel().getKphTableMain().replace("A", ";").split(";");
		}
		double [] table = buildKphTable(getModel().getMaxKph());
		if(speeds.length>=table.length)
		{
			for(int i=0;i<table.length;i++)
			{
				table[i]=Double.valueOf(speeds[i]);
			}
			return table;
		}
		return table;
	}

	/**
	 * Stores exactly 28 values joined with ";" through Misc.join; the listener then refreshes the
	 * decoder's kph text.
	 */
	public void setKphTable(double[] speeds)
	{
		Assert.isTrue(speeds.length==28);
		getModel().setKphTableMain(Misc.join(";", speeds));
	}
	

	/**
	 * Linear table from max speed, e.g. 56 gives 2, 4, …, 56: entry i is maxSpeed*(i+1)/28.
	 */
	public double[] buildKphTable(double maxSpeed)
	{
		double [] r = new double[28];
		for(int i=0;i<r.length;i++)
		{
			r[i]=maxSpeed*(i+1)/(r.length);
		}
		return r;
	}
	
	/**
	 * Messages reach observers as ScenarioControllerLogEvent through the controller's event
	 * notification.
	 */
	void log(String msg)
	{
		notifyEEvent(new ScenarioControllerLogEvent(msg));
	}
	
	/**
	 * Adds UI per location: a speed-setting submenu before "edit" for contributions, the three
	 * actions on the decoder form, an SDMU reference picker for the configuration area and a
	 * calibration group for the wizard.
	 */
	@Override
	public void createGraphicalControl(UWL location, UWLInceptionManager manager)
	{
		super.createGraphicalControl(location, manager);
		
		if(location.isContribution())
		{
			MyTrainMenuManager menu = new MyTrainMenuManager("Réglage de la vitesse");
			menu.setImageDescriptor(
					ResourceManager.getPluginImageDescriptor(
							"org.d2002.mytrain.cube.sdmu", 
							"/icons/misc/SDMU32.PNG"));
			manager.addBefore(menu,"edit");
			menu.add(getAction(ACTION_EXTRAPOLATE));
			menu.add(getAction(ACTION_EVALUATE));
			menu.add(getAction(ACTION_CALIBRATE));
		}
		if(Activator.UWL_DECODERFORM_ACTION.equals(location))
		{
			manager.addLast(getAction(ACTION_EXTRAPOLATE));
			manager.addLast(getAction(ACTION_EVALUATE));
			manager.addLast(getAction(ACTION_CALIBRATE));
		}
		if(Activator.UWL_DECODERFORM_CONFIGURATION.equals(location))
		{
			// The picker edits the MESURED_ITEM__SDMU reference of the decoder's
			// DecoderMesuredItem contributor, which in turn fires the listener's attachSdmu
			// branch.
			EReferenceSelectionPanel panel = new EReferenceSelectionPanel<DecoderMesuredItem>(
					(Composite)manager.getParent(), 
					SWT.NONE, 
					"SDMU : ", 
					SdmuPackage.Literals.MESURED_ITEM__SDMU, 
					(DecoderMesuredItem)ContributionHelper.getContributorByClass(getContributedModel(), DecoderMesuredItem.class))
					{};
			manager.addLast(panel);
		}
		if(Activator.UWL_DECODERWIZARD_EXTENSION.equals(location))
		{
			manager.addLast(new CalibrationGroup());
		}
	}

}
