package org.d2002.mytrain.cube.mysige.controller.modules.energy;

import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.device.PicMcuDeviceDescriptor;
import org.d2002.mytrain.cube.mysige.controller.modules.block.EModBlockController;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModApplicationTypeCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuController;
import org.d2002.mytrain.cube.mysige.model.mysige.EModEnergy;

/* 
 * La classe EModEnergyController est une sous-classe de la classe EModPicMcuController. 
 * Elle représente le contrôleur du module d'énergie dans l'application MySIG. 
 * Cette classe contient des informations et des méthodes liées spécifiquement à la gestion 
 * de l'énergie des modules MySIG.
 */
public class EModEnergyController extends EModPicMcuController<EModEnergy> {
	
	//Un code de type d'application pour le contrôleur du module d'énergie.
	public static final EModApplicationTypeCode appType = EModApplicationTypeCode.createApplicationTypeCode(19, "Energie");
	
	//Une description du périphérique pour le contrôleur du module d'énergie.
	public static final PicMcuDeviceDescriptor DEVICE_DESCRIPTOR = buildDeviceDescriptorPIC18F25K80(appType, EModBlockController.class.getResource("/hex2/ENERGY.hex"));
	
	//Le constructeur initialise la classe avec le modèle de module d'énergie et le type d'application correspondant.
	public EModEnergyController(EModEnergy model) {
		super(model, appType, DEVICE_DESCRIPTOR);
	}

	/*La méthode createGraphicalControl() est redéfinie à partir de la classe parente. 
	Elle délègue la création du contrôle graphique à la classe parente ; 
	 aucune contribution spécifique n'est ajoutée pour Activator.UWL_DASHBOARD.*/
	public void createGraphicalControl(UWL location, UWLInceptionManager contributionManager) {
		super.createGraphicalControl(location, contributionManager);
		// The dashboard branch is empty, so energy modules add nothing beyond the parent's
		// controls there.
		if (location.equals(Activator.UWL_DASHBOARD)) {
		}
	}
}
