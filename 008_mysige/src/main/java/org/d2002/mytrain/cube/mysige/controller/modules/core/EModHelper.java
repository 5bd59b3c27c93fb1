package org.d2002.mytrain.cube.mysige.controller.modules.core;

import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.mytrain.cube.mysige.model.mysige.EMod;

public class EModHelper {
	
	//La méthode getModuleControllers est une méthode générique qui prend en paramètre un objet CommandStationMYSIGEController (cs) et une classe de contrôleur de module (clazz) qui étend EModController. Elle renvoie une liste de contrôleurs de modules de type (clazz) associés à la station de commande cs.
	@SuppressWarnings("unchecked")
	public static <T extends EModController<?>> List<T> getModuleControllers(CommandStationMYSIGEController cs, Class<T> clazz) {
		List<T> list = new ArrayList<>();
		// Every module is visited and its controller created if needed, even those whose type does
		// not match clazz.
		for(EMod model:((CommandStationMYSIGE)cs.getModel()).getEModsManager().getModule()) {
			EModController<?> ctrl = (EModController<?>)FactoryManager.getInstance().getController(model, true);
			if (ctrl == null) {
				// A module without a controller aborts the whole listing instead of being skipped.
				throw new RuntimeException("Impossible de creer le controlleur du model " + model);
			}
			if (clazz.isInstance(ctrl)) {
				list.add((T)ctrl);
			}
		}
		return list;
	}

	//La méthode getModuleControllersByModelClass est une méthode générique qui prend en paramètre un objet CommandStationMYSIGEController (cs) et une classe de modèle de module (clazz) qui étend EMod. Elle renvoie une liste de contrôleurs de modules dont le modèle est de type (clazz) et qui sont associés à la station de commande cs.
	@SuppressWarnings("unchecked")
	public static <T extends EMod> List<EModController<T>> getModuleControllersByModelClass(CommandStationMYSIGEController cs, Class<T> clazz) {
		List<EModController<T>> list = new ArrayList<>();
		for(EMod model:((CommandStationMYSIGE)cs.getModel()).getEModsManager().getModule()) {
			// Filtering on the model first avoids creating controllers for modules of other types.
			if (clazz.isInstance(model)) {
				EModController<T> mc = (EModController<T>)FactoryManager.getInstance().getController(model, true);
				if (mc == null) {
					throw new RuntimeException("Impossible de creer le controlleur du model " + model);
				}
				list.add(mc);
			}
		}

		return list;
	}

	//La méthode getModuleControllersByAppType est une méthode générique qui prend en paramètre un objet CommandStationMYSIGEController (cs), une classe de contrôleur de module (clazz) qui étend EModController, et un type d'application de module (appType). Elle renvoie une liste de contrôleurs de modules de type (clazz) dont le type d'application correspond à appType et qui sont associés à la station de commande cs.
	@SuppressWarnings("unchecked")
	public static <T extends EModController<?>> List<T> getModuleControllersByAppType(CommandStationMYSIGEController cs, Class<T> clazz, EModApplicationTypeCode appType) {
		List<T> res = new ArrayList<>();
		for(EMod model:((CommandStationMYSIGE)cs.getModel()).getEModsManager().getModule()) {
			EModController<?> ctrl = (EModController<?>)FactoryManager.getInstance().getController(model, true);
			if (ctrl == null) {
				throw new RuntimeException("Impossible de creer le controlleur du model " + model);
			}
			// A null appType disables the application-type filter, so only the controller class is
			// checked.
			if (appType == null || ctrl.getApplicationType().equals(appType)) {
				if (clazz.isInstance(ctrl)) {
					res.add((T)ctrl);
				}
			}
		}

		return res;
	}
}
