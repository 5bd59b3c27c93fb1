package org.d2002.mytrain.cube.mysige.controller.modules.core;

import java.util.HashMap;
import java.util.Map;

import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.cube.mysige.Activator;
import org.eclipse.emf.ecore.EClass;

/**
 * Singleton holding every module application code and its model EClass, keyed by the code's
 * integer value.
 */
public class EModFactoryManager {
	private static EModFactoryManager instance;

	public static EModFactoryManager getInstance() {
		// The check and creation are not synchronized, so concurrent first calls could each build
		// a manager; the last one assigned to instance wins.
		if (instance == null) {
			new EModFactoryManager();
		}

		return instance;
	}

	private Map<Integer, EModApplicationTypeCode> appCodeMap = new HashMap<>();
	private Map<Integer, EClass> eClassMap = new HashMap<>();

	// La méthode privée EModFactoryManager() est le constructeur de la classe. Elle est appelée lors de l'instanciation de la classe. Elle initialise l'instance singleton et enregistre les différentes fabriques de modules MySIG associées.
	private EModFactoryManager() {
		// Assigned before registration so factory code that calls getInstance() during
		// registration gets this instance and does not recurse.
		instance = this;
		//L'interface IEModRegister est une interface interne définie dans IEModFactory. Elle contient une méthode registerEModApplication qui est utilisée pour enregistrer un type d'application de module et sa classe de modèle associée.
		IEModFactory.IEModRegister register = new IEModFactory.IEModRegister() {
			public void registerEModApplication(EModApplicationTypeCode appCode, EClass eClass) {
				System.out.println("Registering EMod Application " + appCode.toString() + " with eClass " + eClass);
				// A later registration with the same value replaces the earlier code and EClass.
				EModFactoryManager.this.appCodeMap.put(appCode.getValue(), appCode);
				EModFactoryManager.this.eClassMap.put(appCode.getValue(), eClass);
			}
		};
		//Pour chaque fabrique trouvée, la méthode registerEModApplication est appelée pour enregistrer les types d'application de module et leurs classes de modèle associées à l'aide de l'interface IEModRegister. Les informations d'enregistrement sont stockées dans les cartes appCodeMap et eClassMap.
		for(IEModFactory factory:FactoryManager.getInstance().getFactoriesByFactoryInterface(IEModFactory.class)) {
			try {
				factory.registerEModApplication(register);
			} catch (Throwable e) {
				e.printStackTrace();
				Activator.logger.createERRORStatus("Exception lors de l'enregistrement de la factory EMod " + factory.getClass().getCanonicalName(), e);
			}
		}
	}
	
	//La méthode getApplicationTypeCodes() retourne un tableau contenant tous les types d'application de module enregistrés. Elle récupère les valeurs de la carte appCodeMap et les convertit en un tableau.
	public EModApplicationTypeCode[] getApplicationTypeCodes() {
		// Order follows the HashMap and is not guaranteed; an empty array when nothing is
		// registered.
		return appCodeMap.values().toArray(new EModApplicationTypeCode[0]);
	}
	
	//La méthode getApplicationTypeCode(int applicationType) prend un entier applicationType en entrée et renvoie le type d'application de module associé. Elle vérifie d'abord si le type d'application existe dans la carte appCodeMap. S'il n'est pas trouvé, un nouveau type d'application est créé en utilisant EModApplicationTypeCode.createUnknowApplicationTypeCode(applicationType).
	public EModApplicationTypeCode getApplicationTypeCode(int applicationType) {
		EModApplicationTypeCode ret = appCodeMap.get(applicationType);
		if (ret == null) {
			// Unregistered values get a fresh unknown code rather than null, so callers always get
			// a printable code.
			ret = EModApplicationTypeCode.createUnknowApplicationTypeCode(applicationType);
		}
		return ret;
	}
	
	//La méthode getApplicationModelEClass(EModApplicationTypeCode appCode) prend un EModApplicationTypeCode en entrée et renvoie la classe de modèle associée à ce type d'application de module. Elle cherche la classe dans la carte eClassMap.
	public EClass getApplicationModelEClass(EModApplicationTypeCode appCode) {
		// Returns null for unknown or unregistered codes.
		return eClassMap.get(appCode.getValue());
	}


}
