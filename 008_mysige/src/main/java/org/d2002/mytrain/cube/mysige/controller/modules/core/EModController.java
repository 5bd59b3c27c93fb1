package org.d2002.mytrain.cube.mysige.controller.modules.core;

import cn.selvifen.promise.Promise;

import java.lang.ref.WeakReference;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.commandstation.MYSIGETraceCode;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.mytrain.cube.mysige.model.mysige.EMod;
import org.d2002.swt.action.ActionProvider;
import org.d2002.swt.longprocessing.LongProcessingAction;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.action.Action;

/*
 * La classe abstraite EModController<M extends EMod> est une extension de AbstractController<M>. Elle représente le contrôleur d'un module
 * (EMod) dans le cadre de MySIG. Le contrôleur d'un module est responsable de la gestion du module correspondant.
 */
public abstract class EModController<M extends EMod> extends AbstractController<M> {
	
	// Chaîne de caractères pour l'action de suppression d'un module
	public static final String ACTION_DELETE = ActionProvider.createId(EModController.class, "ACTION_DELETE");
	
	// Type d'application du module
	private EModApplicationTypeCode appType;

	// Référence vers le contrôleur de la centrale MySIG contenant le module
	private WeakReference<CommandStationMYSIGEController> wrCS;

	// Le constructeur de la classe EModController prend en paramètres le modèle du module (EMod) et le type d'application associé.
	protected EModController(M model, EModApplicationTypeCode appType) {
		super(model);
		this.appType = appType;
		// A model not yet placed in a container has no command station ancestor, so the lookup is
		// skipped and construction fails below.
		if (model.eContainer() != null) {
			CommandStationMYSIGE cs = (CommandStationMYSIGE)EMFHelper.getAncestor(model, CommandStationMYSIGE.class);
			// Passing true lets the factory manager create the station controller if it does not
			// exist yet.
			CommandStationMYSIGEController csc = (CommandStationMYSIGEController)FactoryManager.getInstance().getController(cs, true);
			if (csc != null) {
				// Held weakly so a module controller does not keep its station controller alive;
				// getCommandStationController() can return null once that controller is collected.
				this.wrCS = new WeakReference<CommandStationMYSIGEController>(csc);
			}
		}
		// The constructor never returns without a station controller; a detached model or a
		// missing station controller raises a RuntimeException.
		if (this.wrCS == null) {
			throw new RuntimeException("EModController model " + model + " cannot find its command station controller");
		}
	}

	//La méthode getCommandStationController retourne le contrôleur de la centrale MySIG contenant le module.
	public CommandStationMYSIGEController getCommandStationController() {
		return this.wrCS.get();
	}

	//La méthode getApplicationType retourne le type d'application du module.
	public EModApplicationTypeCode getApplicationType() {
		return this.appType;
	}

	//La méthode trace transmet une trace au contrôleur de la centrale.
	public void trace(MYSIGETraceCode tc, String pattern, Object... atArg) {
		// Fails with NullPointerException if the station controller has been collected.
		this.getCommandStationController().trace(tc, pattern, atArg);
	}

	//La méthode delete supprime le modèle du module.
	public void delete() {
		trace(CommandStationMYSIGEController.TRACE_MONITOR, "Suppression du module %s", this);
		// The trace runs before deletion so the module's text is still available; EcoreUtil.delete
		// with true also removes references to the model across its resource set.
		EcoreUtil.delete(getModel(), true);
	}

	//La méthode toString retourne une chaîne de caractères représentant le contrôleur du module.
	public String toString() {
		return EMFHelper.getText(getModel());
	}

	//La méthode createGraphicalControl permet de créer le contrôle graphique pour ce contrôleur.
	public void createGraphicalControl(UWL location, UWLInceptionManager inceptionManager) {
		super.createGraphicalControl(location, inceptionManager);

		if (location.isContribution()) {
			// The delete action is only contributed to contribution locations, placed after the
			// "edit" group.
			inceptionManager.addAfter(this.getAction(ACTION_DELETE), "edit");
		}
	}

	//La méthode makeActions initialise les actions associées au contrôleur.
	protected void makeActions() {
		super.makeActions();
		String name = "Supprimer";
		Action action = new LongProcessingAction() {
			public IStatus run(IProgressMonitor monitor) throws Exception {
				// Deletion only happens after the user confirms; refusing returns CANCEL_STATUS
				// and leaves the model unchanged.
				if(LongProcessingHelper.openConfirm(monitor, "Centrale MySIG", "Voulez-vous supprimer le module " + EMFHelper.getText(EModController.this), new Object[0])) {
					EModController.this.delete();
					return Status.OK_STATUS;
				}
				return Status.CANCEL_STATUS;
			}
		};
		action.setText(name);
		this.addAction(action, ACTION_DELETE);
	}

	//La méthode statique getPromise permet de récupérer la valeur d'une promesse et convertit les exceptions en MessageException. Cela permet de gérer les erreurs lors de la récupération de la valeur.
	protected static <T> T getPromise(Promise<T> promise) throws MessageException {
		try {
			return promise.get();
		} catch (Throwable e) {
			throw new MessageException(e);
		}
	}
}
