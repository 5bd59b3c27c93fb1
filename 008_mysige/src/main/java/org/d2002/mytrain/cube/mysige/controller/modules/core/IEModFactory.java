package org.d2002.mytrain.cube.mysige.controller.modules.core;

import org.d2002.mytrain.core.manager.factory.IControllerFactory;
import org.d2002.mytrain.core.manager.factory.ISWTControlFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.EMod;
import org.eclipse.emf.ecore.EClass;

/**
 * The manager discovers implementations through this interface type and calls
 * registerEModApplication on each.
 */
public interface IEModFactory<M extends EMod, C extends EModController<M>> extends IControllerFactory<M, C>, ISWTControlFactory<M> {
	
	//La méthode registerEModApplication() prend en paramètre une instance de IEModRegister. Cette méthode est appelée par le gestionnaire de fabriques pour enregistrer les informations relatives à chaque application EMod.
	public void registerEModApplication(IEModRegister register);
	
	//Le paramètre appCode représente le code d'application EMod, qui est une instance de la classe EModApplicationTypeCode. Le paramètre definitionModel représente le modèle de définition EClass associé à l'application.
	public static interface IEModRegister {
		/**
		 * Called once per application type; registering the same code value again overwrites the
		 * earlier entry.
		 */
		public void registerEModApplication(EModApplicationTypeCode appCode, EClass definitionModel);
	}

}
