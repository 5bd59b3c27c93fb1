package org.d2002.mytrain.cube.mysige.controller.modules.core;

import org.d2002.util.misc.TechnicalCode;

/*
 * La classe EModApplicationTypeCode est une sous-classe de la classe TechnicalCode. Elle représente les codes de type d'application
 * pour les modules de contrôle MySIG. Chaque code de type d'application est associé à une valeur entière et à une description textuelle.
 */

public class EModApplicationTypeCode extends TechnicalCode {
	// Le champ booléen unknownCode indique si le code de type d'application est inconnu.
	private boolean unknownCode = false;

	//La constante EMPTY_TYPE représente un code de type d'application vide.
	public static final EModApplicationTypeCode EMPTY_TYPE = new EModApplicationTypeCode(255, "Vierge", true);

	//La méthode statique createApplicationTypeCode permet de créer une instance de la classe EModApplicationTypeCode avec une valeur entière et une description textuelle.
	public static EModApplicationTypeCode createApplicationTypeCode(int value, String name) {
		// Registered codes are never flagged unknown, so isUnknownCode() separates them from the
		// placeholders made for values no factory registered.
		return new EModApplicationTypeCode(value, name, false);
	}

	//La méthode statique createUnknowApplicationTypeCode permet de créer une instance de la classe EModApplicationTypeCode avec une valeur entière inconnue et la description "Inconnue".
	public static EModApplicationTypeCode createUnknowApplicationTypeCode(int value) {
		// Each call builds a new instance, so two unknown codes with the same value are distinct
		// objects unless TechnicalCode defines equality by value.
		return new EModApplicationTypeCode(value, "Inconnue", true);
	}

	//Le constructeur de la classe EModApplicationTypeCode prend en paramètres une valeur entière, une description textuelle et un indicateur booléen indiquant si le code est inconnu.
	public EModApplicationTypeCode(int value, String name, boolean unknown) {
		super(value, name);
		this.unknownCode = unknown;
	}

	//La méthode toString retourne une chaîne de caractères représentant le code de type d'application.
	public String toString() {
		// Both branches return the same text; the unknown flag does not change how the code is
		// printed.
		if (this.unknownCode) {
			return super.toString();
		}

		return super.toString();
	}

	//La méthode isUnknownCode retourne un booléen indiquant si le code de type d'application est inconnu.
	public boolean isUnknownCode() {
		return unknownCode;
	}

	//La méthode getRegisteredCodes retourne un tableau de codes de type d'application enregistrés dans le gestionnaire de module MySIG.
	public static EModApplicationTypeCode[] getRegisteredCodes() {
		// The first call builds the manager singleton, which asks every IEModFactory to register,
		// so this may run factory code.
		return EModFactoryManager.getInstance().getApplicationTypeCodes();
	}
}
