/*
 * Controls one roster entry and mirrors it to the command station. The constructor listens to the
 * slot, address, speed-and-direction and function fields, and any real change sends a CBUS message
 * built from the whole entry through EModCANHelper. setSpeedAndDirection and setFunctionState only
 * write the model, so the listener does the sending. The controller also offers actions to edit
 * the linked decoder or to open its throttle in a browser tab or in a dialog, and places them in
 * contribution menus.
 */
package org.d2002.mytrain.cube.mysige.controller.roster;

import java.util.Date;

import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;
import org.d2002.mytrain.cube.dcc.gui.widget.ThrottleDialog;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.modules.block.cbus.RosterDecoderCommandCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.EModCANHelper;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.RosterDecoder;
import org.d2002.swt.action.ActionProvider;
import org.d2002.util.misc.Misc;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.Separator;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.client.service.UrlLauncher;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.wb.swt.ResourceManager;

public class RosterDecoderController extends AbstractController<RosterDecoder> {

    public static final String ACTION_OPENEDITOR = ActionProvider.createId(RosterDecoderController.class, "openEditor");
    public static final String ACTION_OPENHANDLER = ActionProvider.createId(RosterDecoderController.class, "openHandler");
    public static final String ACTION_OPENDIALOGHANDLER = ActionProvider.createId(RosterDecoderController.class, "openDialogHandler");


    public RosterDecoderController(RosterDecoder rosterDecoder) {
        super(rosterDecoder);

        // Touch notifications, which report a set to an unchanged value, are skipped so no message
        // repeats the same state; a failure to build or send is logged instead of reaching the
        // code that changed the model.
        addNotificationListener((notif) -> {
            Notification notification = (Notification) notif;
            if (!notification.isTouch()) {
                try {
                    // The whole model is passed to both the builder and the send call, whichever
                    // of the four fields changed.
                    EModCANHelper.sendCBUSMessage(getCommandStationController(), RosterDecoderCommandCbusMessage.buildRosterDecoderMessage(0, getModel()), getModel());
                } catch (Exception e) {
                    Activator.logger.createERRORStatus(e);
                }
            }                
        },
        
        MySigEPackage.Literals.ROSTER_DECODER__SLOT,
        MySigEPackage.Literals.ROSTER_DECODER__ADDRESS,
        MySigEPackage.Literals.ROSTER_DECODER__SPEED_AND_DIRECTION,
        MySigEPackage.Literals.ROSTER_DECODER__FUNCTIONS);

    }

    private CommandStationMYSIGEController csController;
    /**
     * Assumes the entry's container's container is the command station model; any other ancestry
     * makes the cast fail. The result is cached with a strong reference on first use.
     */
    private CommandStationMYSIGEController getCommandStationController() {
        if (csController == null) {
            csController = (CommandStationMYSIGEController) FactoryManager.getInstance().getController(getModel().eContainer().eContainer(), true);
        }
        return csController;
    }    

    private DecoderController decoderController;
    /**
     * Looked up once from the linked Decoder and cached for later calls.
     */
    public DecoderController getDecoderController() {
        if (decoderController == null) {
            decoderController = (DecoderController) FactoryManager.getInstance().getController(getModel().getDecoder(), true);
        }
        return decoderController;
    }    
    

    @Override
    public String toString() {
        return getModel().getDecoder().toString();
    }

    public void setSpeedAndDirection(int speed, DccDirection dir) {
        // Uses the same encoding as the roster when the entry is created; writing the field
        // triggers the listener and so sends a CBUS message.
        getModel().setSpeedAndDirection(DccHelper.encodeStep28(speed) | DccHelper.encodeStep28(dir));
    }

    //mask and value
    public int setFunctionState(int state, int mask) {
        // The new value comes from Misc.ModifiyBits with the current bits, state and mask; the
        // method always returns 0.
        int initialState = getModel().getFunctions() ;

        getModel().setFunctions(Misc.ModifiyBits(initialState, state, mask));
        
        return 0;
    }  
    
    @Override
    protected void makeActions() {
        // Builds the three actions under the ids declared above; they share one plugin image, and
        // createGraphicalControl fetches them by those ids.
        super.makeActions();

        String text;
        
        text = "Editer le décodeur";
        Action actionEdit = new Action () {
            public void run () {
                EMFHelper.openEditor(getModel().getDecoder());
            }
        };
        actionEdit.setText(text);
        actionEdit.setDescription(text);
        actionEdit.setImageDescriptor(ResourceManager.getPluginImageDescriptor("org.d2002.mytrain.cube.mysige", "/resources/ocimages/THROTTLE32.PNG"));
        addAction(actionEdit, ACTION_OPENEDITOR);

        
        // Editon contrôle
        text = "Ouvrir le contrôleur (Nouvel Onglet)";
        Action action = new Action () {
            public void run () {
                // The relative URL carries the decoder id, and the last-use date is stored on the
                // decoder before the client's UrlLauncher opens the page.
                String url = "dcchandler?id=" + getModel().getDecoder().getId();
                getModel().getDecoder().setLastHandlerUse(new Date());
                final UrlLauncher launcher = RWT.getClient().getService(UrlLauncher.class);
                launcher.openURL(url);  
            }
        };
        action.setText(text);
        action.setDescription("Ouverture du controlleur dans un nouvel onglet de votre navigator.");
        action.setImageDescriptor(ResourceManager.getPluginImageDescriptor("org.d2002.mytrain.cube.mysige", "/resources/ocimages/THROTTLE32.PNG"));
        addAction(action, ACTION_OPENHANDLER);

        // Edition contrôle (dialog)
        text = "Ouvrir le contrôleur";
        Action action2 = new Action () {
            public void run () {
                // Display.getCurrent() is non-null only on the UI thread, whose active shell
                // becomes the parent of a modeless, resizable throttle dialog.
                ThrottleDialog test = new ThrottleDialog(Display.getCurrent().getActiveShell(), SWT.CLOSE | SWT.MODELESS | SWT.TITLE | SWT.RESIZE);
                test.open(getModel().getDecoder());
            }
        };
        action2.setText(text);
        action2.setDescription("Ouverture du controlleur dans une boite de dialogue.");
        action2.setImageDescriptor(ResourceManager.getPluginImageDescriptor("org.d2002.mytrain.cube.mysige", "/resources/ocimages/THROTTLE32.PNG"));
        addAction(action2, ACTION_OPENDIALOGHANDLER);
        
        

    }

    @Override
    public void createGraphicalControl(UWL location, UWLInceptionManager manager) {
        super.createGraphicalControl(location, manager);
        
        // Only in contribution locations are the three entries, a separator and the properties
        // action each inserted after the edit anchor.
        if (location.isContribution()) {
            manager.addAfter(getAction(ACTION_OPENEDITOR), "edit"); 
            manager.addAfter(getAction(ACTION_OPENDIALOGHANDLER), "edit"); 
            manager.addAfter(getAction(ACTION_OPENHANDLER), "edit"); 
            manager.addAfter(new Separator(), "edit"); 

            manager.addAfter(getAction(ACTION_PROPERTIES), "edit"); // Si on me demande de m'afficher dans mon contexte alors que me propose d'editer mes propriété
        }
    }
}
