/*
 * Base for relay connections: a subclass supplies connectImpl, and connect runs it once and keeps
 * the returned status, which toString and callers read back. A factory method builds handlers that
 * already carry a failure status, so the manager can hand back an object instead of null. setModel
 * attaches a model item and can also file it into a named object container and open its editor.
 */
package org.d2002.mytrain.core.device.iprelay;

import java.security.InvalidParameterException;

import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.manager.model.objectcontainer2.IObjectContainerController;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public abstract class IPRelayHandler {
	private String name;
	private int port;
	private IStatus connectionStatus;
	private IdentifiableItem model;
	
	/**
	 * Pour une erreur de config, genre relay non connecté ou non défini, on construit un pseudo handler
	 * en echec, porteur du statut donné.
	 */
	static IPRelayHandler buildUnconnectableIPRelayHandler( String name, int port, IStatus status) {
		IPRelayHandler res = new IPRelayHandler( name, port) {

			@Override
			protected IStatus connectImpl() {
				throw new UnsupportedOperationException( );
			}
			
		};
		// Presetting the status makes connect reject this handler as already connected, so
		// connectImpl is never reached.
		res.connectionStatus = status;
		return res;
	}
	
	public IPRelayHandler( IPRelayDefinition definition) {
		this.name = definition.name;
		this.port = definition.port;
	}
	
	private IPRelayHandler( String name, int port) {
		this.name = name;
		this.port = port;
	}
	
	protected abstract IStatus connectImpl();
	
	/**
	 * One-shot: any non-null status, even a failed one, blocks a second attempt, while a null
	 * result from connectImpl leaves it retryable.
	 */
	IStatus connect() {
		if ( connectionStatus != null) {
			throw new RuntimeException( "IP relay already connected");
		}
		this.connectionStatus = connectImpl();
		return connectionStatus;
	}

	public String getName() {
		return name;
	}

	public int getPort() {
		return port;
	}

	public IStatus getConnectionStatus() {
		return connectionStatus;
	}

	public IdentifiableItem getModel() {
		return model;
	}

	public void setModel( IdentifiableItem model, String objectContainerName) {
		this.model = model;
		// With a null container name only the model is stored; otherwise the dialog uses the
		// current display, so this must run on the GUI thread, and the model is already assigned
		// when an unknown container name throws.
		if ( objectContainerName != null) {
			MessageDialog.openInformation( Display.getCurrent().getActiveShell(), "Gestion des IPRelay", "Nouvel équipement USB détécté : "+EMFHelper.getText(model));
			final IObjectContainerController oc = ModelManager.getInstance().getResourceManager().getObjectContainerManager2().getObjectContainerByName( objectContainerName);
			if ( oc == null) {
				throw new InvalidParameterException( String.format( "Invalid objectContainer : [%s]", objectContainerName));
			}
			oc.getModel().getItems().add( model);
			EMFObjectEditor.openEditor( model);
		}
	}
	
	@Override
	public String toString() {
		if ( connectionStatus == null) {
			return String.format( "IPRelay %s on %d (not connected)", name, port);
		} else {
			return String.format( "IPRelay %s on %d (%s)", name, port, connectionStatus);
		}
	}
}
