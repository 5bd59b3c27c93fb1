/*
 * Manages the topology of a MYSIGE command station: it rebuilds the links between track modules by
 * sending MagicWire probes over CBUS, validates each module's topology, computes block routes and
 * brings the stored TCO JSON in line with the current modules and links. Results go into three
 * status attributes of the model. A listener on those attributes rebuilds an HTML warning and asks
 * the command station controller to recompute its overall status. Validation steps are queued in a
 * fixed order: detection, topology, routes, signals, configuration, TCO. While detection runs,
 * onMagicWireLockChanged fills a shared list and releases a semaphore that detectTopology waits
 * on; at any other time it does nothing.
 */
package org.d2002.mytrain.cube.mysige.controller.topology;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.d2002.mytrain.core.alarm3.AlarmClass3;
import org.d2002.mytrain.core.alarm3.AlarmDomain3;
import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.model.MyTrain.AlarmLevel;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.modules.block.EModBlockController;
import org.d2002.mytrain.cube.mysige.controller.modules.can.EModCANHelper;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuHelper;
import org.d2002.mytrain.cube.mysige.controller.modules.point.EModPointController;
import org.d2002.mytrain.cube.mysige.controller.modules.track.EModTrackController;
import org.d2002.mytrain.cube.mysige.controller.modules.track.cbus.TrackMagicWireCommandCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.tco.gui.TcoComposite;
import org.d2002.mytrain.cube.mysige.controller.topology.json.JSLink;
import org.d2002.mytrain.cube.mysige.controller.topology.json.JSModule;
import org.d2002.mytrain.cube.mysige.controller.topology.json.JSObject;
import org.d2002.mytrain.cube.mysige.controller.topology.json.JSTcoModule;
import org.d2002.mytrain.cube.mysige.controller.topology.json.JSTcoTrack;
import org.d2002.mytrain.cube.mysige.controller.topology.json.JSTopology;
import org.d2002.mytrain.cube.mysige.gui.emfformpages.TcoFormPage;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.mytrain.cube.mysige.model.mysige.EModPoint;
import org.d2002.mytrain.cube.mysige.model.mysige.EModTrack;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.TCOMode;
import org.d2002.mytrain.cube.mysige.model.mysige.TopoLink;
import org.d2002.mytrain.cube.mysige.model.mysige.Topology;
import org.d2002.mytrain.cube.mysige.model.mysige.TrackPowerMode;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.swt.longprocessing.MonitoredFunctionSequencer;
import org.d2002.swt.monitor.FunctionMonitor;
import org.d2002.swt.util.ComposedStatus;
import org.d2002.util.misc.Misc;
import org.d2002.util.misc.UniqueList;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.ui.forms.editor.IFormPage;

public class TopologyController extends AbstractController<Topology>
{

	/**
	 * Alarm sub-domain "TOPO" and its alarm classes, registered once when the class loads, all at
	 * CRITICAL level.
	 */
	public static final AlarmDomain3 AD=Activator.ALARM_DOMAIN.registerAlarmSubDomain("TOPO");
	public static final AlarmClass3 AC_VALIDATIONREQUIRED = AD.registerAlarmClass(AlarmLevel.CRITICAL,"VAL","Validation requise");
	public static final AlarmClass3 AC_TOPOERROR = AD.registerAlarmClass(AlarmLevel.CRITICAL,"TOPO","Topologie invalide (%1)");
	public static final AlarmClass3 AC_TCOERROR = AD.registerAlarmClass(AlarmLevel.CRITICAL,"TCO","Topologie invalide (%1)");
	
	/**
	 * Filled lazily by getCommandStationController, so this controller holds no strong reference
	 * to the command station controller.
	 */
	private WeakReference<CommandStationMYSIGEController> wrCS;
	/**
	 * Non-null only while detectTopology runs; onMagicWireLockChanged uses null to tell that no
	 * detection is in progress and then ignores all calls.
	 */
	private List<EModTrackController<?>> lockedControllerList=null;
	/**
	 * Module currently sending a probe; lock changes it reports about itself are traced but never
	 * counted as a neighbour's answer.
	 */
	private EModTrackController<?> detectedController=null;
	/**
	 * Starts with zero permits and is fair; each positive lock report releases one permit, and
	 * detectTopology drains it before every probe and then waits on it for up to 2 s.
	 */
	private Semaphore lockedControllerSemaphore=new Semaphore(0,true);
	/**
	 * Trace text for topology detection; written only when debugTopoDetect is true, and shown in
	 * information dialogs.
	 */
	private StringBuffer sb=new StringBuffer();
	private boolean debugTopoDetect=false;
	
	public TopologyController(Topology model)
	{
		super(model);
		// Notifications are turned off so the defaults set below reach no adapters; they are
		// turned back on before the status listener is registered.
		model.eSetDeliver(false);
		// A model with no TCO definition gets an empty one, so the later JsonObject.readFrom calls
		// always have text to parse.
		if (model.getTcoJson()==null)
			model.setTcoJson(TopologyJSON.buildEmptyModel().toString());
		// All three statuses start as OK whenever a controller is built, so computeTcoMessage just
		// below clears the warning message.
		model.setTopoValidationStatus(Activator.logger.createOKStatus("Validation non requise"));
		model.setRouteValidationStatus(Activator.logger.createOKStatus("Validation non requise"));
		model.setTcoValidationStatus(Activator.logger.createOKStatus("Validation non requise"));
		computeTcoMessage();
		model.eSetDeliver(true);
		// Any change to one of the three validation statuses refreshes the TCO message and then
		// the command station's overall validation status.
		addNotificationListener((Notification notification)->{
			computeTcoMessage();
			getCommandStationController().computeValidationStatus();
			},
		MySigEPackage.Literals.TOPOLOGY__TOPO_VALIDATION_STATUS,
		MySigEPackage.Literals.TOPOLOGY__ROUTE_VALIDATION_STATUS,
		MySigEPackage.Literals.TOPOLOGY__TCO_VALIDATION_STATUS);
	}
		
	public CommandStationMYSIGEController getCommandStationController()
	{
		// Resolved once: the nearest CommandStationMYSIGE ancestor of the model is looked up and
		// its controller wrapped; later calls return whatever the weak reference still holds,
		// which may be null.
		if (wrCS==null)
			wrCS=new WeakReference<>((CommandStationMYSIGEController)FactoryManager.getInstance().getController(EMFHelper.getAncestor(getModel(),CommandStationMYSIGE.class),true));
		return wrCS.get();
	}
	
	@Override
	public String toString()
	{
		return getModel().toString();
	}

	@Override
	public void createGraphicalControl(UWL location,UWLInceptionManager manager)
	{
		super.createGraphicalControl(location,manager);
		// The Properties action is added after the "edit" anchor only when the location is a
		// contribution.
		if (location.isContribution())
			manager.addAfter(getAction(AbstractController.ACTION_PROPERTIES),"edit");
	}	
	
	/**
	 * Activation skips topology detection and validation and reruns only the later steps. Each
	 * step checks the command station's status when it runs, not when it is queued, and gives a
	 * CANCEL status instead of running while that status is not OK.
	 */
	public void loadActivationSteps(MonitoredFunctionSequencer sequencer)
	{	
		sequencer.addSecondaryStep(1,"Calcul des itinéraires",(res,subMonitor)-> {
			if (getCommandStationController().getModel().getValidationStatus().isOK())
				res.add(computeRoute(subMonitor.split(100)));	
			else res.add(Activator.logger.createCANCELStatus("Validation requise"));
		});
		sequencer.addSecondaryStep(1,"Validation des signaux",(res,subMonitor)-> {
			if (getCommandStationController().getModel().getValidationStatus().isOK())
				res.add(computeSignal(subMonitor.split(100)));
			else res.add(Activator.logger.createCANCELStatus("Validation requise"));
		});
		sequencer.addSecondaryStep(1,"Validation des configuration",(res,subMonitor)-> {
			if (getCommandStationController().getModel().getValidationStatus().isOK())
				res.add(validateModuleConfiguration(subMonitor.split(100)));
			else res.add(Activator.logger.createCANCELStatus("Validation requise"));
		});
		sequencer.addSecondaryStep(1,"Validation du TCO",(res,subMonitor)-> {
			if (getCommandStationController().getModel().getValidationStatus().isOK())
				res.add(validateTco(subMonitor.split(100)));
			else res.add(Activator.logger.createCANCELStatus("Validation requise"));
		});
	}	
	
	/**
	 * Deactivation queues no steps.
	 */
	public void loadDesactivationSteps(MonitoredFunctionSequencer sequencer)
	{
	}
	
	/**
	 * Detection comes first because it rebuilds the link list of the model; validateTco, last in
	 * the order, then brings the TCO JSON in line with those links.
	 */
	public void loadValidationSteps(MonitoredFunctionSequencer sequencer)
	{
		sequencer.addSecondaryStep(1,"Détection de la topology",(res,subMonitor)-> res.add(detectTopology(subMonitor.split(100))));
		sequencer.addSecondaryStep(1,"Validation de la topology",(res,subMonitor)-> res.add(validateTopology(subMonitor.split(100))));
		sequencer.addSecondaryStep(1,"Calcul des itinéraires",(res,subMonitor)-> res.add(computeRoute(subMonitor.split(100))));
		sequencer.addSecondaryStep(1,"Validation des signaux",(res,subMonitor)-> res.add(computeSignal(subMonitor.split(100))));
		sequencer.addSecondaryStep(1,"Validation des configuration",(res,subMonitor)-> res.add(validateModuleConfiguration(subMonitor.split(100))));
		sequencer.addSecondaryStep(1,"Validation du TCO",(res,subMonitor)-> res.add(validateTco(subMonitor.split(100))));
	}

	/**
	 * Called when a track module's MagicWire lock value changes. A positive lock adds the module
	 * to the list and releases one permit, even if the module is already listed; a lock of zero or
	 * less removes it.
	 */
	public void onMagicWireLockChanged(EModTrackController<?> controller)
	{
		if (lockedControllerList!=null)
		{
			// The probing module reports its own lock too; those reports are only traced, so they
			// cannot look like an answer from a neighbour.
			if (detectedController!=null && detectedController.equals(controller))
			{
				if (debugTopoDetect) 
					sb.append(controller.toString()+"="+controller.getModel().getMagicWireLock()+" (current)"+"\n");
			}
			else
			{
				if (debugTopoDetect) 
					sb.append(controller.toString()+"="+controller.getModel().getMagicWireLock()+"\n");
				if (controller.getModel().getMagicWireLock()>0)
				{
					lockedControllerList.add(controller);
					lockedControllerSemaphore.release();
				}
				else lockedControllerList.remove(controller);
			}
		}
	}

	/**
	 * Probes every connector of every topology module in turn and records a TopoLink for each
	 * connector whose probe is answered by exactly one other module. Auto-validation is off for
	 * the whole run and is restored in finally, even if an exception occurs.
	 */
	public IStatus detectTopology(IProgressMonitor monitor)
	{
		return FunctionMonitor.run("Détection de la topologie",monitor,Activator.logger,(res,subMonitor)-> {
			boolean enableAutoValidation=getModel().isEnableValiation();
			getModel().setEnableValiation(false);
			try
			{
				subMonitor.subTask("Suppression de la topologie existante");
				// Module references are cleared on each link before the list is emptied, so no
				// removed link keeps pointing to a module.
				for (TopoLink link:getModel().getLink())
				{
					link.setModule1(null);
					link.setModule2(null);
				}
				getModel().getLink().clear();
				
				subMonitor.subTask("Préparation du MagicWire");
				if (debugTopoDetect) sb=new StringBuffer();
				// This command is sent before lockedControllerList exists, so lock reports that
				// arrive before the list is built are dropped. Any module that reports a positive
				// lock during the next 2 s aborts detection with an error naming the first one.
				EModCANHelper.sendCBUSMessage(getCommandStationController(),TrackMagicWireCommandCbusMessage.buildMessage(0,0));
				detectedController=null;
				lockedControllerList=new UniqueList<>();
				if (debugTopoDetect) sb.append("Wait"+"\n");
				Misc.waitTimeout(2000);
				if (lockedControllerList.size()>0)
				{
					res.add(Activator.logger.createERRORStatus("Au moins un module n'est pas pret pour la détection topologique (%s)",EMFHelper.getText(lockedControllerList.get(0).getModel())));
					return;
				}
				if (debugTopoDetect) LongProcessingHelper.openInformation(monitor,"",sb.toString());

				// Progress counts one unit per module; the 100 units split from subMonitor are
				// spread over the list.
				List<EModTrackController> list=TopologyHelper.getTopoModule(getCommandStationController());
				SubMonitor sub1=SubMonitor.convert(subMonitor.split(100),list.size());
				for (EModTrackController<?> track:list)
				{
					ComposedStatus resMod=new ComposedStatus("Détection module "+EMFHelper.getText(track.getModel()));
					sub1.subTask("Détection module "+EMFHelper.getText(track.getModel()));
					sub1.worked(1);
					
					// Marked as the prober before any probe is sent, so its own lock reports are
					// ignored as answers.
					detectedController=track;
					ITrackTopologyDescriptor topoDescriptor=track.getTopologyDescriptor();
					if (!topoDescriptor.isUnknown())
					{
						List<ITrackTopologyDescriptor.ConnectorDescriptor> connectorList=topoDescriptor.getConnectorDetails();
						TrackPowerMode currentPowerMode=track.getModel().getMode();
						// The probe is sent while the track is in DCC mode; the previous mode is
						// saved and restored after all connectors are done.
						if (!TrackPowerMode.DCC.equals(currentPowerMode))
						{
							sub1.subTask("Activation MagicWire "+EMFHelper.getText(track.getModel()));
							track.switchTrackPowerMode(TrackPowerMode.DCC);
						}
						
						for (ITrackTopologyDescriptor.ConnectorDescriptor connector:connectorList)
						{
							// indexOf returns the first equal entry, so two equal descriptors in
							// one list would share one index.
							int index=connectorList.indexOf(connector);
							ComposedStatus resCon=new ComposedStatus("Connecteur "+index+" (MW="+connector.magicWireMask+")");
							// A connector that already has a link is not probed again; such a link
							// was found from the module at the other end, so each physical link is
							// recorded once.
							if (track.getTopology().getLink(index)!=null)
								resCon.add(Activator.logger.createOKStatus("%s(%d) déjà connecté",EMFHelper.getText(track.getModel()),index));
							else
							{
								sub1.subTask("Detection MagicWire "+EMFHelper.getText(track.getModel())+" connecteur "+index);
								if (debugTopoDetect) sb=new StringBuffer();
								// Clearing the list and draining the permits before sending makes
								// only answers to this probe count.
								lockedControllerList.clear();
								lockedControllerSemaphore.drainPermits();
								track.sendCBUSMessage(TrackMagicWireCommandCbusMessage.buildMessage(track.getAddress(),connector.magicWireMask));
								if (debugTopoDetect) sb.append("Wait"+"\n");
								// Waits up to 2 s for the first lock report. The list size is then
								// checked at once: one module gives a link, and any other count
								// gives an error listing the modules.
								if (lockedControllerSemaphore.tryAcquire(2000,TimeUnit.MILLISECONDS))
								{
									if (debugTopoDetect) LongProcessingHelper.openInformation(monitor,"Connected","Connected"+"\n"+sb.toString());
    								if (lockedControllerList.size()==1)
    								{
    									EModTrackController<?> track2=lockedControllerList.get(0);
    									// The neighbour's lock value is matched against its
    									// connector masks to find which connector received the
    									// probe; for example, a lock of 4 with masks [1,2,4] gives
    									// index2=2, and a lock that matches no mask gives an
    									// error.
    									int MWL=track2.getModel().getMagicWireLock();
    									ITrackTopologyDescriptor topoDescriptor2=track2.getTopologyDescriptor();
    									if (!topoDescriptor2.isUnknown())
    									{
    										List<ITrackTopologyDescriptor.ConnectorDescriptor> connectorList2=topoDescriptor2.getConnectorDetails();
    										int index2=-1;
    										for (ITrackTopologyDescriptor.ConnectorDescriptor connector2:connectorList2)
    											if (connector2.magicWireMask==MWL)
    											{
    												index2=connectorList2.indexOf(connector2);
    												break;
    											}
    										if (index2==-1)
    											resCon.add(Activator.logger.createERRORStatus("MagicWireLock incorrecte (%d)",MWL));
    										else
    										{
    											// The probing module is always module1 and the
    											// answering module module2.
    											TopoLink link=MySigEFactory.eINSTANCE.createTopoLink();
    											link.setConnector1(index);
    											link.setModule1((EModTrack)track.getModel());
    											link.setConnector2(index2);
    											link.setModule2((EModTrack)track2.getModel());
    											getModel().getLink().add(link);
    											resCon.add(Activator.logger.createOKStatus("%s(%d) connecté à %s(%d)",EMFHelper.getText(track.getModel()),index,EMFHelper.getText(track2.getModel()),index2));
    											if (debugTopoDetect) LongProcessingHelper.openInformation(monitor,"Connected","%s(%d) connecté à %s(%d)",EMFHelper.getText(track.getModel()),index,EMFHelper.getText(track2.getModel()),index2);
    										}
    									}
    									else
    										resCon.add(Activator.logger.createERRORStatus("%s Topologie iconnue",EMFHelper.getText(track2.getModel())));
    								}
    								else
    									resCon.add(Activator.logger.createERRORStatus("Anomalie, liste des modules incorrecte (%s)",Misc.toString(lockedControllerList)));
								}
								else
								{
									if (debugTopoDetect) LongProcessingHelper.openInformation(monitor,"Not Connected","Not Connected"+"\n"+sb.toString());
									resCon.add(Activator.logger.createOKStatus("%s(%d) non connecté",EMFHelper.getText(track.getModel()),index));
								}
							}
							resMod.add(resCon);
						}
						// A mask of 0 sent to the module's own address ends its probe; 100 ms pass
						// before the power mode is switched back.
						track.sendCBUSMessage(TrackMagicWireCommandCbusMessage.buildMessage(track.getAddress(),0));
						Misc.waitTimeout(100);
						if (!TrackPowerMode.DCC.equals(currentPowerMode))
						{
							sub1.subTask("Désactivation MagicWire "+EMFHelper.getText(track.getModel()));
							track.switchTrackPowerMode(currentPowerMode);
						}
					}
					else
						resMod.add(Activator.logger.createERRORStatus("%s Topologie iconnue",EMFHelper.getText(track.getModel())));
					res.add(resMod);
				}
				detectedController=null;
			}
			catch (Throwable e)
			{
				// On an exception, links found so far stay in the model; the finally block still
				// resets the detection state and restores auto-validation.
				res.add(Activator.logger.createERRORStatus("Exception non gérée durant "+res.getMessage(),e));
				Activator.logger.error(e);
			}
			finally
			{
				// lockedControllerList goes back to null, so onMagicWireLockChanged ignores
				// reports once detection is over.
				lockedControllerList=null;
				detectedController=null;
				getModel().setEnableValiation(enableAutoValidation);
			}
		});
	}
	
	/**
	 * Collects the result of each module's own topology check, with 50 ms between modules, and
	 * stores the combined status. Storing it fires the status listener added in the constructor,
	 * also when an exception occurs.
	 */
	public IStatus validateTopology(IProgressMonitor monitor)
	{
		return FunctionMonitor.run("Validation de la topologie",monitor,Activator.logger,(res,subMonitor)-> {
			try
			{
				List<EModTrackController> list=TopologyHelper.getTopoModule(getCommandStationController());
				SubMonitor sub1=SubMonitor.convert(subMonitor.split(100),list.size());
				for (EModTrackController<?> track:list)
				{
					sub1.subTask("Validation module "+EMFHelper.getText(track.getModel()));
					sub1.worked(1);
					res.add(track.getTopology().validateTopology());
					Misc.waitTimeout(50);
				}
				getModel().setTopoValidationStatus(res);
			}
			catch (Throwable e)
			{
				res.add(Activator.logger.createERRORStatus("Exception non gérée durant "+res.getMessage(),e));
				Activator.logger.error(e);
				getModel().setTopoValidationStatus(res);
			}
		});
	}
	
	/**
	 * Rebuilds the TCO JSON to match the current modules and links. Entries that still match keep
	 * their stored content, new modules and links get default entries, and entries with no match
	 * are dropped and only counted.
	 */
	public IStatus validateTco(IProgressMonitor monitor)
	{
		return FunctionMonitor.run("Validation du TCO",monitor,Activator.logger,(res,subMonitor)-> {
			try
			{
				ComposedStatus resS=new ComposedStatus("Validation de la syntaxe");
				List<Throwable> syntaxErrors=new ArrayList<>();
				JSTopology jsTopo=null;
				try
				{
					// Syntax problems found while building go into syntaxErrors and do not stop
					// the run. If parsing throws, the user is warned, the stored JSON is replaced
					// with an empty model and that is parsed instead, so every saved layout is
					// lost.
					jsTopo=JSObject.build(syntaxErrors,JsonObject.readFrom(getModel().getTcoJson()),JSTopology.class);
				} catch (Throwable e) 
				{
					LongProcessingHelper.openError(monitor,"Validation TCO","Définition du TCO corrompue : "+e);
					getModel().setTcoJson(TopologyJSON.buildEmptyModel().toString());
					jsTopo=JSObject.build(syntaxErrors,JsonObject.readFrom(getModel().getTcoJson()),JSTopology.class);					
				}
				if (syntaxErrors.size()>0)
					for (Throwable t:syntaxErrors)
					{
						System.out.println(t);
						System.out.println(t.getMessage());
						resS.add(Activator.logger.createERRORStatus(t));
					}
				res.add(resS);
				
				ComposedStatus resM=new ComposedStatus("Validation des modules");
				Map<String,JSModule> modMap=new HashMap<>();
				int addedMod=0;
				int attentionCount=0;
				// JSON modules are indexed by id and the list is rebuilt in the order of the
				// current modules; ids still in modMap after the loop belong to modules that no
				// longer exist, and they are dropped.
				for (JSModule jsmodule:jsTopo.jsModules)
					modMap.put(jsmodule.id,jsmodule);
				jsTopo.jsModules.clear();
				for (EModTrackController<?> topoMod:TopologyHelper.getTopoModule(getCommandStationController()))
				{
					// bit 0: symbol to reconnect, bit 1: symbol to position
					int requireAttention=0;
					String key=((EModTrack)topoMod.getModel()).getId();
					JSModule jsmodule=modMap.get(key);
					if (jsmodule!=null)
					{
						modMap.remove(key);
						jsTopo.jsModules.add(jsmodule);
					}
					else
					{
						jsmodule=JSObject.newInstance(JSModule.class);
						requireAttention|=3;
						jsmodule.id=((EModTrack)topoMod.getModel()).getId();
						jsTopo.jsModules.add(jsmodule);
						addedMod++;
					}
					// Type, address and name are copied from the controller on every run, whether
					// the entry is old or new.
					jsmodule.mtype=topoMod.getApplicationType().getValue();
					jsmodule.addr=topoMod.getAddress();
					jsmodule.name=EMFHelper.getText(topoMod.getModel());
					// Modules other than point modules use -1. A change of point type flags the
					// symbol for reconnection and discards its drawn paths.
					int ptype=-1;
					if (topoMod instanceof EModPointController)
						ptype=((EModPoint)((EModPointController)topoMod).getModel()).getType();
					if (ptype!=jsmodule.ptype)
					{
						requireAttention|=1;
						jsmodule.ptype=ptype;
						if (jsmodule.tco!=null)
							jsmodule.tco.jsTcoPaths.clear();
					}
					// A new TCO entry is placed at column 10, row 10, with its root track at 0,0
					// and an orientation of 90.
					if (jsmodule.tco==null)
					{
						requireAttention|=3;
						jsmodule.tco=JSObject.newInstance(JSTcoModule.class);
						jsmodule.tco.col=10;
						jsmodule.tco.row=10;
						jsmodule.tco.rootTrack.col=0;
						jsmodule.tco.rootTrack.row=0;
						jsmodule.tco.rootTrack.orientation=90;
					}
					if (jsmodule.tco.rootTrack==null)
					{
						requireAttention|=3;
						jsmodule.tco.rootTrack=JSObject.newInstance(JSTcoTrack.class);
						jsmodule.tco.rootTrack.col=0;
						jsmodule.tco.rootTrack.row=0;
						jsmodule.tco.rootTrack.orientation=90;
					}
					// A change of symbol type, like a change of point type, sets bit 0 and clears
					// the drawn paths.
					String symbolType=topoMod.getTopologyDescriptor().getTCOType();
					if (!symbolType.equals(jsmodule.tco.rootTrack.symbolType))
					{
						requireAttention|=1;
						jsmodule.tco.rootTrack.symbolType=symbolType;
						jsmodule.tco.jsTcoPaths.clear();
					}
					// Flags are ORed into the stored value, so this method adds bits and never
					// clears them.
					jsmodule.requireAttention |= requireAttention;
					ComposedStatus resM2=new ComposedStatus(EMFHelper.getText(topoMod));
					// Bit 1 wins over bit 0 in the message. For example, 3 gives "non positionné",
					// 1 gives "non connecté", and a value with neither bit, such as 4, is shown as
					// 0x04.
					if (jsmodule.requireAttention>0)
					{
						attentionCount++;
						if ((jsmodule.requireAttention&2)>0)
							resM2.add(Activator.logger.createERRORStatus("Symbol TCO non positionné"));
						else
							if ((jsmodule.requireAttention&1)>0)
								resM2.add(Activator.logger.createERRORStatus("Symbol TCO non connecté"));
							else
								resM2.add(Activator.logger.createERRORStatus("Symbol TCO en erreur 0x%02X",jsmodule.requireAttention));
						resM.add(resM2);
					}		
					// Every module gets its TCO alarm set, and a module that needs no attention
					// gets an empty status.
					topoMod.getTopology().setTcoAlarm(resM2);
				}
				if (modMap.size()>0)
					resM.add(Activator.logger.createINFOStatus("%d module(s) supprimés(s)",modMap.size()));
				if (addedMod>0)
					resM.add(Activator.logger.createINFOStatus("%d module(s) ajouté(s)",addedMod));
				if (attentionCount>0)
					resM.add(Activator.logger.createINFOStatus("%d module(s) requirent une attention",attentionCount));
				res.add(resM);
				
				ComposedStatus resVL=new ComposedStatus("Validation des liens");
				// Links are matched on TopologyHelper.getHashCode. Matching JSON links are kept,
				// model links with no match are added, and leftovers in linkMap are dropped and
				// counted as deleted.
				Map<String,JSLink> linkMap=new HashMap<>();
				int addedLink=0;
				for (JSLink jslink:jsTopo.jsLinks)
					linkMap.put(TopologyHelper.getHashCode(jslink),jslink);
				jsTopo.jsLinks.clear();
				for (TopoLink topoLink:getModel().getLink())
				{
					String key=TopologyHelper.getHashCode(topoLink);
					JSLink jsLink=linkMap.get(key);
					if (jsLink!=null)
					{
						linkMap.remove(key);
						jsTopo.jsLinks.add(jsLink);
					}
					else
					{
						jsLink=JSObject.newInstance(JSLink.class);
						jsLink.moduleID1=topoLink.getModule1().getId();
						jsLink.moduleID2=topoLink.getModule2().getId();
						jsLink.connector1=topoLink.getConnector1();
						jsLink.connector2=topoLink.getConnector2();
						jsTopo.jsLinks.add(jsLink);
						addedLink++;
					}
				}
				if (linkMap.size()>0)
					resVL.add(Activator.logger.createINFOStatus("%d lien(s) supprimés(s)",linkMap.size()));
				if (addedLink>0)
					resVL.add(Activator.logger.createINFOStatus("%d lien(s) ajouté(s)",addedLink));
				res.add(resVL);
				
				// Modules that need attention produce both a warning dialog and an error status,
				// so the result is not OK.
				if (attentionCount>0)
				{
					LongProcessingHelper.openWarning(subMonitor,"Validation du TCO","%d modules requirent une attention via le TCO",attentionCount);
					res.add(Activator.logger.createERRORStatus("%s modules requirent une attention",attentionCount));
				}
				// The JSON is written back only when it differs, so an unchanged layout sends no
				// change notification.
				jsTopo.update();
				String json=jsTopo.getJsonValue().toString();
				if (json.compareTo(getModel().getTcoJson())!=0)
					getModel().setTcoJson(json);
				
				getModel().setTcoValidationStatus(res);	
				// Any status that is not OK, including syntax errors, opens the TCO in edit mode
				// on the UI thread through syncExec.
				if (!res.isOK())
				{
					subMonitor.subTask("Ouverture du TCO");
				   	LongProcessingHelper.syncExec(subMonitor,(shell)->
				   	{
						openTCOInEditMode();
						return null;
					});
				}
			}
			catch (Throwable e)
			{
				res.add(Activator.logger.createERRORStatus("Exception non gérée durant "+res.getMessage(),e));
				Activator.logger.error(e);
				getModel().setTcoValidationStatus(res);
			}
		});
	}
	
	/**
	 * Runs each block controller's route computation with one progress unit each, then stores the
	 * combined result as the route status.
	 */
	public IStatus computeRoute(IProgressMonitor monitor)
	{
		return FunctionMonitor.run("Calcul des itinéraires",monitor,Activator.logger,(res,subMonitor)-> {
			try
			{
				List<EModBlockController> list=EModPicMcuHelper.getModuleControllers(getCommandStationController(),EModBlockController.class);
				SubMonitor sub1=SubMonitor.convert(subMonitor.split(100),list.size());
				for (EModBlockController block:list)
				{
					sub1.subTask("Calcul des itinéraires de "+EMFHelper.getText(block.getModel()));
					res.add(block.getTopology().computeRoutes(sub1.split(1)));
				}
				getModel().setRouteValidationStatus(res);
			}
			catch (Throwable e)
			{
				res.add(Activator.logger.createERRORStatus("Exception non gérée durant "+res.getMessage(),e));
				Activator.logger.error(e);
				getModel().setRouteValidationStatus(res);
			}
		});
	}
	
	/**
	 * Returns the shared OK status at once and does no work, so the signal step always succeeds.
	 */
	public IStatus computeSignal(IProgressMonitor monitor)
	{
		return Status.OK_STATUS;
	}
	
	/**
	 * Returns the shared OK status at once; the configuration step always succeeds.
	 */
	public IStatus validateModuleConfiguration(IProgressMonitor monitor)
	{
		return Status.OK_STATUS;
	}
	
	/**
	 * Parses the stored text on every call, so each caller gets a separate object and changes to
	 * it are not written back to the model.
	 */
	public JsonObject getTcoJson()
	{
		return JsonObject.readFrom(getModel().getTcoJson());
	}
	
	/**
	 * Clears the message when the topology and TCO statuses are both OK, and otherwise builds HTML
	 * listing the failing areas. The route status is not part of this check.
	 */
	public void computeTcoMessage()
	{
		if (getModel().getTopoValidationStatus().isOK() && getModel().getTcoValidationStatus().isOK())
			getModel().setTcoMessage(null);
		else
		{
			StringBuffer sb=new StringBuffer();
			sb.append("<font color='red'><B>Attention</B></font> des erreurs ont été détectées dans les domaines suivants: <br>");
			if (!getModel().getTopoValidationStatus().isOK())
				sb.append("<dd>- Topologie : "+getModel().getTopoValidationStatus()+"</dd>");
			if (!getModel().getTcoValidationStatus().isOK())
				sb.append("<dd>- Définition TCO : "+getModel().getTcoValidationStatus()+"</dd>");
			getModel().setTcoMessage(sb.toString());
		}
	}
	
	/**
	 * Opens the command station editor on its "TCO" page and sets edit mode only when that page is
	 * a TcoFormPage.
	 */
	public void openTCOInEditMode()
	{
		IFormPage page=EMFObjectEditor.openEditor(getCommandStationController().getModel(),"TCO");
		if (page instanceof TcoFormPage)
			((TcoFormPage)page).getTCO().setMode(TCOMode.EDIT);
	}
	
	/**
	 * Opening happens on the calling thread. A new thread then waits until the track layout is
	 * loaded before switching to run mode, so the caller is not blocked.
	 */
	public void openTCOInRunMode()
	{
		IFormPage page=EMFObjectEditor.openEditor(getCommandStationController().getModel(),"TCO");
		new Thread(()->{
			if (page instanceof TcoFormPage)
			{
				((TcoFormPage)page).getTCO().waitForTrackLayout(TcoComposite.TrackLayoutState.loaded);
				((TcoFormPage)page).getTCO().setMode(TCOMode.RUN);
			}				
		}).start();
	}

}
