/*
 * Static helpers for cab views: French labels for control types, and the resource category where a
 * cab view's files are stored. The category path joins the fixed root to the cab view's ID.
 * CabviewController uses this path when it registers the CVF file and images.
 */
package org.d2002.mytrain.cube.cabview;

import java.io.File;

import org.d2002.mytrain.cube.cabview.model.Cabview.Cabview;
import org.d2002.mytrain.cube.cabview.model.Cabview.ControlType;

public class CabviewHelper {

	/** Root category of the external resources (documents, images) of the cab views */
	public static final String EXTERNAL_RESOURCE_CATEGORY = "cabview";

	/**
	 * French label of a control type, shown on the cab view and on the stimulus knobs.
	 */
	public static String translate(ControlType type) {
		// A null type gives an empty label, so callers can show the result without a check.
		if (type == null) return "";
		switch (type) {
		case SPEEDOMETER: return "Vitesse";
		case AMMETER: return "Ampèremètre";
		case LOAD_METER: return "Charge";
		case ACCELEROMETER: return "Accélération";
		case MAIN_RES: return "Réservoir principal";
		case EQ_RES: return "Réservoir égalisateur";
		case BRAKE_CYL: return "Cylindre de frein";
		case BRAKE_PIPE: return "Conduite générale";
		case LINE_VOLTAGE: return "Tension ligne";
		case THROTTLE: return "Manipulateur";
		case THROTTLE_DISPLAY: return "Cran de traction";
		case TRAIN_BRAKE: return "Frein automatique";
		case ENGINE_BRAKE: return "Frein direct";
		case DYNAMIC_BRAKE: return "Frein rhéostatique";
		case DYNAMIC_BRAKE_DISPLAY: return "Cran de freinage";
		case DIRECTION: return "Inverseur";
		case DIRECTION_DISPLAY: return "Sens de marche";
		case PANTOGRAPH: return "Pantographe";
		case PANTO_DISPLAY: return "Etat pantographe";
		case HORN: return "Avertisseur";
		case BELL: return "Cloche";
		case WHISTLE: return "Sifflet";
		case FRONT_HLIGHT: return "Phares";
		case SANDING: return "Sablage";
		case WIPERS: return "Essuie-glace";
		case ALERTER_DISPLAY: return "Veille automatique";
		case EMERGENCY_BRAKE: return "Freinage d'urgence";
		case PENALTY_APP: return "Freinage de pénalité";
		case WHEELSLIP: return "Patinage";
		case ASPECT_DISPLAY: return "Signal";
		case SPEEDLIM_DISPLAY: return "Limite de vitesse";
		case CLOCK: return "Horloge";
		// Any constant without a case above is labelled with the French word for unknown.
		default: return "Inconnu";
		}
	}

	/**
	 * Category of the external resources of one cab view: "cabview/&lt;id of the cab view&gt;".
	 */
	public static String getCabviewExternalResourceCategory(Cabview cabview) {
		// Joined with the platform's separator. For ID 42 this gives "cabview/42" on Unix or
		// "cabview\42" on Windows; a null ID gives "cabview/null".
		return EXTERNAL_RESOURCE_CATEGORY + File.separator + cabview.getId();
	}
}
