/*
 * Static helpers that route CBUS traffic between the command station and the per-module CAN
 * controllers. Each received frame that is not a remote request is decoded into a CBusMessage and
 * matched to a module by address. When no module has that address yet, a model and controller are
 * created from the application type carried by a reset-information or firmware-configuration
 * message, and the controller then processes the message. Sending traces the command and passes it
 * to the station's interface controller, and an activation step clears the new flag on all CAN
 * modules.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.can;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.event.CBUSMessageEvent;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageFactoryManager;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModApplicationTypeCode;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModFactoryManager;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModHelper;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.FirmwareConfigurationCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.ResetInformationCbusMessage;
import org.d2002.mytrain.cube.mysige.model.mysige.EMod;
import org.d2002.mytrain.cube.mysige.model.mysige.EModCAN;
import org.d2002.mytrain.cube.mysige.model.mysige.EModUnknown;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.swt.longprocessing.MonitoredFunctionSequencer;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class EModCANHelper extends EModHelper
{
	
	/**
	 * The multicast address of an application type is simply its numeric code.
	 */
	public static int getApplicationTypeMulticastAddress(EModApplicationTypeCode appType)
	{
		return appType.getValue();
	}
	
	/**
	 * Linear search of the station's module list for the first EModCAN with this address. It
	 * returns null when none matches, but throws when a match exists and the factory yields no
	 * controller. With duplicate addresses the first in list order wins.
	 */
	public static EModCANController<?> getModuleControllerByAddress(CommandStationMYSIGEController cs, int addr)
	{
		// Get Existing Module
		for (EMod module : cs.getModel().getEModsManager().getModule())
		{
			if (module instanceof EModCAN && ((EModCAN) module).getAddress() == addr)
			{
				EModCANController<?> controller = (EModCANController<?>) FactoryManager.getInstance().getController(module, true);
				
				if (controller == null)
					throw new RuntimeException("Impossible de creer le controlleur du model " + module);
				
				return controller;
			}
					
		}
		
		return null;
		
	}
	
	/**
	 * Builds a model for an address not yet known and appends it to the station's module list
	 * before asking the factory for its controller. It then asserts that the controller reports
	 * the same application type, so both branches either return a controller or throw.
	 */
	private static EModCANController<?> createModuleModelAndController(CommandStationMYSIGEController cs, int addr, EModApplicationTypeCode appCode)
	{
		EModCAN model = null;
		
		cs.trace(CommandStationMYSIGEController.TRACE_MONITOR, "Creation nouveau module " + appCode + " @" + addr);
		
		// If application is undefined 
		if (appCode.isUnknownCode() == true)
		{
			EModUnknown modelUnknown =  MySigEFactory.eINSTANCE.createEModUnknown();
			modelUnknown.setApplicationCode(appCode.getValue());
			modelUnknown.setName(String.format("%s%04d", appCode.toString().substring(0, 1), addr));
			modelUnknown.setAddress(addr);
			// Add Module into module list 
			cs.getModel().getEModsManager().getModule().add(modelUnknown); 

			EModCANController<EModUnknown> controller = (EModCANController<EModUnknown>) FactoryManager.getInstance().getController(modelUnknown, true);
			
			Assert.isTrue(controller.getApplicationType().equals(appCode), String.format("Application type incohérent entre le model [%s] et le controlleur [%s] ", appCode, controller.getApplicationType()));

			return controller;
		}
		else
		{
			// Get EClass from EModFactoryManager
			EClass eClass = EModFactoryManager.getInstance().getApplicationModelEClass(appCode);
			
			if (eClass == null)
				throw new RuntimeException("Impossible de trouver la EClass pour l'application " + appCode);
			
			// Create new EObject
			model = (EModCAN) eClass.getEPackage().getEFactoryInstance().create(eClass);
			
			// Default name is the first character of the application code's text plus the
			// zero-padded address, e.g. text starting with "L" at address 7 gives "L0007";
			// addresses above 9999 keep all their digits.
			model.setName(String.format("%s%04d", appCode.toString().substring(0, 1), addr));
			model.setAddress(addr);
			model.setNew(true);

			// Add Module into module list 
			cs.getModel().getEModsManager().getModule().add(model); 

			EModCANController<?> controller = (EModCANController<?>) FactoryManager.getInstance().getController(model, true);
			
			// Check Coherence
			Assert.isTrue(controller.getApplicationType().equals(appCode), String.format("Application type incohérent entre le model [%s] et le controlleur [%s] ", appCode, controller.getApplicationType()));

			return controller;
		}
	}
	
	/**
	 * Entry point for each received CBUS frame. Remote-request frames are only labelled and
	 * traced. Other frames are decoded, labelled with the decoded text and routed by address.
	 * Every exception, including the deliberate ones below, is logged and traced rather than
	 * passed to the caller.
	 */
	public static void processCBUSMessage(CommandStationMYSIGEController cs, CBUSMessageEvent msg)
	{
		try
		{ 
			if (msg.isRemoteRequest())
			{
				msg.setDescription("(RX CBUS RTR)");
				cs.trace(CommandStationMYSIGEController.TRACE_MSG, "RX CBUS RTR");
			}
			else
			{
				CBusMessage cmsg = CBusMessageFactoryManager.getInstance().createCBusMessage(msg);
				
				msg.setDescription(cmsg.toString());
				
				cs.trace(CommandStationMYSIGEController.TRACE_MSG, "RX CBUS " + msg.toDetailedString());

				int addr = cmsg.getAddress();
				
				// Address 0 is treated as broadcast and rejected with an exception, which the
				// catch below turns into a log entry and a trace.
				if (addr == 0)
					throw new RuntimeException("Broadcast message processing not implemented");
				else
				{
					EModCANController<?> moduleController =  getModuleControllerByAddress(cs, cmsg.getAddress());

					if (moduleController == null)
					{
						// A module at an unknown address can be created only from a message that
						// carries its application type; any other first message from it ends in
						// the exception below and is dropped.
						EModApplicationTypeCode appCode = null;
						
						// Load Application Type code from CBUS message
						if (cmsg instanceof ResetInformationCbusMessage)
							appCode = ((ResetInformationCbusMessage)cmsg).getApplicationType();
							
						// Checked after the reset-information test, so if a message matched both
						// types, the firmware-configuration type is the one used.
						if (cmsg instanceof FirmwareConfigurationCbusMessage)
							appCode = ((FirmwareConfigurationCbusMessage)cmsg).getApplicationType();
						
						if (appCode == null)
							throw new RuntimeException("Impossible de déterminer le type du module @" + cmsg.getAddress());
						
						// Create new model and controller
						moduleController = createModuleModelAndController(cs, cmsg.getAddress(), appCode);
						
						if (moduleController == null)
							throw new RuntimeException("Impossible de creer un module " + appCode + " @" + cmsg.getAddress());						
					}
				
					if (moduleController != null)
						moduleController.processCBUSMessage(cmsg);
				}
			}
		}
		catch (Throwable e)
		{
			Activator.logger.error("Exception lors du traitement du message CBUS: " + msg, e);
			cs.trace(CommandStationMYSIGEController.TRACE_ERROR, "Exception lors du traitement du message CBUS: " + e.getMessage());
		}
	}
	
	/**
	 * Traces and forwards a command to the station's interface controller; any failure is traced
	 * as an error and rethrown unchanged to the caller.
	 */
	public static void sendCBUSMessage(CommandStationMYSIGEController cs, CBUSMessageCommand cmd) throws MessageException
	{
		cs.trace(CommandStationMYSIGEController.TRACE_MSG, "TX CBUS " + cmd);
		try 
		{
			cs.getInterfaceController().sendCBUSMessage(cmd);
		}
		catch (Throwable e)
		{
			cs.trace(CommandStationMYSIGEController.TRACE_ERROR, "TX CBUS " + e.toString());
			// Rethrowing the caught Throwable compiles under the MessageException clause because
			// Java's precise rethrow lets only that checked type or unchecked ones escape.
			throw e;
		}
	}
	
	/**
	 * Same as the overload above, with the EMF label of the sending object added to the trace
	 * line.
	 */
	public static void sendCBUSMessage(CommandStationMYSIGEController cs, CBUSMessageCommand cmd, EObject source) throws MessageException
	{
		cs.trace(CommandStationMYSIGEController.TRACE_MSG, "TX CBUS " + cmd + " by " + EMFHelper.getText(source));
		try 
		{
			cs.getInterfaceController().sendCBUSMessage(cmd);
		}
		catch (Throwable e)
		{
			cs.trace(CommandStationMYSIGEController.TRACE_ERROR, "TX CBUS " + e.toString());
			throw e;
		}
	}

	/**
	 * Adds one step, at index 0 of the activation sequence, that clears the new flag on every
	 * module whose controller is an EModCANController, so modules created earlier lose that mark
	 * when activation runs.
	 */
	public static void loadActivationSteps(CommandStationMYSIGEController cs, MonitoredFunctionSequencer sequencer)
	{		
		// Step: clear the "new" flag of all modules
		sequencer.addStep(0, "Reinitialisation modules", (res, subMonitor) -> 
		{
			for (EModCANController<?> controller : EModHelper.getModuleControllers(cs, EModCANController.class))
			{
				controller.getModel().setNew(false);
			}
		});
		
	}
	
	/**
	 * No deactivation steps are registered for CAN modules.
	 */
	public static void loadDesactivationSteps(CommandStationMYSIGEController cs, MonitoredFunctionSequencer sequencer)
	{		
		
	}

}
