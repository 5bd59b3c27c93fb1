package org.d2002.mytrain.cube.sdmu.controller.scenario;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariableStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DecoderActionType;
import org.d2002.mytrain.cube.sdmu.controller.DecoderMesuredItemController;
import org.d2002.mytrain.cube.sdmu.controller.SdmuScenarioController;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.KphMode;

/**
 * Réalise la calibration du KPH, de la table de vitesses ainsi que les valeur Vstart et Vhigh.
 */
public class ScenarioCalibrate extends SdmuScenarioController {
	/**
	 * The array has 29 slots so speed-table steps 1 to 28 index it directly; slot 0 is never read
	 * or written.
	 */
	private static final int MINSTEP = 4; 
	
	private int cvAcceletation;
	private int cvDeceletation;
	private int cv29;
	private int cvVstart;
	private int cvVmid;
	private int cvVhight;
	private int cvST[] = new int[29];
	/**
	 * When true, each resetController call power-cycles the track so the decoder reloads its CVs.
	 * The detection steps below decide whether this is needed.
	 */
	private boolean resetRequired = true;
	private boolean speedTableSupported = false;
	private boolean cvSaved = false;
	private boolean cvRestorationInProgress = false;

	public ScenarioCalibrate(DecoderMesuredItemController decoder) {
		super(decoder, "Calibration", "Calibration de la machine en fonction de la vitesse maximum definie par l'utilisateur", 31, true);
	}
	
	/**
	 * Snapshot of the CVs that calibration overwrites, so restoreCVs can put them back. It must
	 * run before any setter in execute touches the model.
	 */
	private void saveCVs() {
		logln("Sauvegarde des CVs");
		// On sauvegarde les CV importants
		cvAcceletation = getDecoderModel().getAcceleration();
		cvDeceletation = getDecoderModel().getDeceleration();
		cv29 = getCV(29);
		cvVstart = getDecoderModel().getVstart();
		cvVmid = getDecoderModel().getVmid();
		cvVhight = getDecoderModel().getVhigh();
		for( int i=1 ;i<=28; i++) {
			cvST[i] = getSpeedTableStep(i);
		}
		cvSaved = true;
	}
	
	/**
	 * Decoder CVs are restored before the parent restores its own data.
	 */
	@Override
	protected void restoreData() {
		restoreCVs();
		super.restoreData();
	}
	
	/**
	 * cvSaved is cleared first, so a second call, for example from restoreData after execute
	 * already restored, does nothing. The restored values reach the decoder only through writeCVs.
	 */
	private void restoreCVs() {
		if (cvSaved) {
			cvSaved = false;
			cvRestorationInProgress = true;
			logln("Restauration des CVs initiée");
			// On restaure les CV importants
			getDecoderModel().setAcceleration(cvAcceletation);
			getDecoderModel().setDeceleration(cvDeceletation);
			setCV(29, cv29);
			getDecoderModel().setVstart(cvVstart);
			getDecoderModel().setVmid(cvVmid);
			getDecoderModel().setVhigh(cvVhight);
			for( int i=1 ;i<=28; i++) {
				setSpeedTableStep(i, cvST[i]);
			}
			writeCVs();
			cvRestorationInProgress = false;
			logln("Restauration des CVs terminée");
		}
	}

	@Override
	protected KphMode execute() throws InterruptedException {
		// On vérifie la synchronisation des CV avant de commencer
		if (!(getDecoderController().getCVByStatus(ConfigurationVariableStatus.NOT_READ)
				.size() 
				+	getDecoderController().getCVByStatus(ConfigurationVariableStatus.CONFLICT)
				.size()
				+	getDecoderController().getCVByStatus(ConfigurationVariableStatus.MODIFIED)
				.size() == 0)) {
			// Attention certains CV ne sont pas synchronisés, on demande confirmation pour écraser la version distante
			if (!showDialog("Attention certains CV ne sont pas syncrhonisés entre la centrale et le decodeur. Voulez-vous continuer", "OUI", "NON").equals("OUI")) {
				// Returning null means no calibration mode is chosen and no CV has been saved or
				// changed yet.
				return null;
			};
		}
		// Vérification de Vstart et Vhight
		if (getDecoderModel().getVstart() > 32) showDialog("Valeur du CV 2 anormalement élévée "+getDecoderModel().getVstart()+"]");
		if (getDecoderModel().getVhigh() < 48) showDialog("Valeur du CV 5 anormalement basse "+getDecoderModel().getVhigh()+"]");
		// Vérification de la confiuration du KPH
		double maxSpeed = getDecoderMesuredItemModel().getMaxKph();
		// Demande confirmation
		if(!showDialog("Vitesse max : "+maxSpeed, "OUI", "NON").equals("OUI")) {
			return null;
		}


		// On sauvegarde les CV importants
		saveCVs();
		
		// On force l'arret de la machine
		getDecoderController().turnOffAction(DecoderActionType.SHUNTING);
		{	
			// Every measurement must start from rest, so the train is brought to step 0 and held
			// there until it reads as standstill.
			startTask("Arret du train", "<i>MyCube</i> attend que la machine s'arrete.");
			setSpeedStep(DccDirection.UNDEFINED, 0);
			waitForTrainAtStandstill(standstillSampleCount);
			worked(1);
		}
		
		// Détection Table de vitesse
		resetRequired = true;
		speedTableSupported = false;
		startTask("Detection des capacités décodeur", "<i>MyCube</i> va opérer differents essais afin de valider le bon fonctionnement du décodeur");
		double speed_14_128, delta;
		{
			logln("Détéction Table de vitesse");
			// Baseline for detection: a low Vstart, full Vhigh, and identical acceleration and
			// deceleration so sampled speeds are comparable.
			getDecoderModel().setVstart(8);
			getDecoderModel().setVhigh(255);
			getDecoderModel().setAcceleration(calibrationGamma);
			getDecoderModel().setDeceleration(calibrationGamma);
			getDecoderModel().setSpeedTableEnabled(true);
			// Initialisation table de vitesse
			setSpeedTableStep(14, 128);
			// On opère un premier test pour évaluer la vitesse sur ce cran sans agir sur la table de vitesse
			speed_14_128 = sampleStep(14, steadySampleCount, steadyThreshold, speedSampleCount, standstillSampleCount);
			logln("Vitesse référence (50%%): %02.2f", speed_14_128);
			worked(1);
			// On opère un second test pour évaluer la vitesse sur ce cran avec une différence de valeur du CV sans action sur la table
			setSpeedTableStep(14, 64);
			// The next sample is taken without a power cycle, to see whether the decoder applies a
			// table change at once.
			resetRequired = false; 
			double speed_14_64 = sampleStep(14, steadySampleCount, steadyThreshold, speedSampleCount, standstillSampleCount);
			logln("Vitesse 25%% (sans reset): %02.2f", speed_14_64);
			worked(1);
			// Valeur % de  différence de vitesse entre 128 et 64
			delta = Math.abs(speed_14_128-speed_14_64)/speed_14_128;
			speedTableSupported = delta>0.1;
			if (speedTableSupported) {
				logln("Support Table de vitesse (sans reset): "+(speedTableSupported?"OUI":"NON")+" ["+(delta*100)+"%%]");
				// Nous n'avons pas de résult, le 4ème test n'est pas réalisé
				worked(4);
			} else {
				// Le décodeur ne réagi pas à la modification de la table de vitesse, le test est relancé sur une remise à zéro
				resetRequired = true; 
				double speed_14_64_reset = sampleStep(14, steadySampleCount, steadyThreshold, speedSampleCount, standstillSampleCount);
				logln("Vitesse 25%% (avec reset): %02.2f", speed_14_64_reset);
				worked(1);
				// Valeur % de  différence de vitesse entre 128 et 64
				delta = Math.abs(speed_14_128-speed_14_64_reset)/speed_14_128;
				// Here a reaction is only accepted when a power cycle was needed. If there is no
				// reaction even after reset, Vmid and Vhigh are probed instead.
				resetRequired = delta>0.1;
				speedTableSupported = resetRequired;
				if (resetRequired) {
					logln("Support Table de vitesse (avec reset): "+(resetRequired?"OUI":"NON")+" ["+(delta*100)+"%%]");
					// On s'est pas capable de savoir si la remise à zéro du decodeur n'as pas suffisement de temps de faire une différence
					worked(3);
				} else {
					// On va détécter si Vmid et Vhigh sont pris en compte par le décodeur
					getDecoderModel().setSpeedTableEnabled(false);
					logln("Detection support Vmid Vhigh");
					getDecoderModel().setVmid(64);
					getDecoderModel().setVhigh(128);
					// On opère un premier test pour évaluer la vitesse sur ce cran sans agir sur la table de vitesse
					double speed_50 = sampleStep(14, steadySampleCount, steadyThreshold, speedSampleCount, standstillSampleCount);
					logln("Vitesse référence (50%%): %02.2f", speed_50);
					worked(1);
					// On opère un second test pour évaluer la vitesse sur ce cran avec une différence de valeur du CV sans action sur la table
					getDecoderModel().setVmid(32);
					getDecoderModel().setVhigh(64);
					double speed_25 = sampleStep(14, steadySampleCount, steadyThreshold, speedSampleCount, standstillSampleCount);
					logln("Vitesse 25%% (avec reset): %02.2f", speed_25);
					worked(1);
					// Valeur % de  différence de vitesse entre 128 et 64
					delta = Math.abs(speed_50-speed_25)/speed_50;
					// The flag is inverted here: a clear change without reset means later samples
					// need no power cycle.
					resetRequired = !(delta>0.1);
					logln("RESULT 50%%-25%% : "+(Math.abs(speed_50-speed_25)/speed_50*100)+"%%");
					if (!resetRequired) {
						// Le support de Vmid et Vhigh ne requiert pas de remise à zéro du decodeur
						logln("Support Vmid Vhigh (sans reset): OUI ["+(delta*100)+"%%]");
						worked(1);
					} else {
						double speed_25_reset = sampleStep(14, steadySampleCount, steadyThreshold, speedSampleCount, standstillSampleCount);
						logln("Vitesse 25%% (avec reset): %02.2f", speed_25_reset);
						worked(1);
						// Valeur % de  différence de vitesse entre 128 et 64
						delta = Math.abs(speed_50-speed_25_reset)/speed_50;
						if (delta>0.1) {
							logln("Support Vmid Vhigh (avec reset): OUI ["+(delta*100)+"%%]");
						} else {
							// Reached only when neither the speed table nor Vmid and Vhigh change
							// the speed by more than 10 %, even after reset.
							throw new RuntimeException("Le decoder ne support ni la table des vitesse ni les CV Vhigh et Vmid");
						}
					}
				}
			}
		}
		
		if (speedTableSupported) {
			boolean useVHigh = false;
			boolean useVstart = false;
			{
				// Détection de l'influence de Vhigh
				logln("Détection influence Vhigh");
				// On force le CV Vhigh à une valeur plus basse
				getDecoderModel().setVhigh(128);
				// On réinitialise la table de vitesse
				setSpeedTableStep(14, 128);
				// Vhigh is halved while table step 14 stays at 128. A more than 10 % drop against
				// the reference means Vhigh scales the table.
				double speed_14_Vhigh = sampleStep(14, steadySampleCount, steadyThreshold, speedSampleCount, standstillSampleCount);
				logln("Vitesse Vhigh: "+speed_14_Vhigh);
				delta = Math.abs(speed_14_128-speed_14_Vhigh)/speed_14_128;
				useVHigh = delta>0.1;
				logln("Influence Vhigh: "+(useVHigh?"OUI":"NON")+" ["+(delta*100)+"%%]");
				worked(1);
				// Détection de l'influence de Vstart
				logln("Détection influence Vstart");
				// La vitesse mini est affecté par Vstart même pour le cran 1
				// On augmente donc la valeur de Vstart
				getDecoderModel().getVstart();
				// On rétablit Vhigh au maximum et on force Vstart à une valeur plus haute
				getDecoderModel().setVhigh(255);
				// Vhigh goes back to 255 so that only the Vstart change affects this sample.
				getDecoderModel().setVstart(128);
				double speed_14_Vstart = sampleStep(14, steadySampleCount, steadyThreshold, speedSampleCount, standstillSampleCount);
				logln("Vitesse Vstart: "+speed_14_Vstart);
				delta = Math.abs(speed_14_128-speed_14_Vstart)/speed_14_128;
				useVstart = delta>0.1;
				logln("Influence Vstart: "+(useVstart?"OUI":"NON")+" ["+(delta*100)+"%%]");
				worked(1);
				// Si le scénario du dessus à détécter une influence de Vstart on corrige cet valeur pour coller à la vitesse cible
				if (useVstart) {
					logln("Calibration de Vstart");
					// On vas calculer une valeur de vstart correspondant à la vitesse cible à partir des trois mesure effectuées
					// Vitesse cible
					double speed_target = maxSpeed/28;
					// Vitesse à la valeur Vstart en tenant compte du CV 2
					getDecoderModel().setVstart(8);
					// Step 1 is sampled with threshold -1. Each Vstart value is scaled by target
					// divided by measured speed. For example, with maxSpeed 140 the target is 5;
					// if Vstart 8 gives 4, the estimate is 8*5/4 = 10.
					double speed_Vstart8 = sampleStep(1, steadySampleCount, -1, speedSampleCount, standstillSampleCount);
					// Calcul d'un coéficient corespondant
					double vstart_8 = 8*speed_target/speed_Vstart8;
					// Vitesse à la valeur Vstart + 8 en tenant compte du CV 2
					getDecoderModel().setVstart(16);
					double speed_Vstart16 = sampleStep(1, steadySampleCount, -1, speedSampleCount, standstillSampleCount);
					// Calcul d'un coéficient corespondant
					double vstart_16 = 16*speed_target/speed_Vstart16;
					// Vitesse à la valeur Vstart + 16 en tenant compte du CV 2
					getDecoderModel().setVstart(24);
					double speed_Vstart24 = sampleStep(1, steadySampleCount, -1, speedSampleCount, standstillSampleCount);
					// Calcul d'un coéficient corespondant
					double vstart_24 = 24*speed_target/speed_Vstart24;
					// Calcul de la valeur Vstart
					double vstartD = (vstart_8+vstart_16+vstart_24)/3d;
					// The three estimates are averaged and then truncated toward zero, so 10.9
					// becomes 10.
					int vstartI = (int)vstartD;
					// Application du nouveau cV et mesure afin de le valider
					getDecoderModel().setVstart(vstartI);
					double speed_Vstart = sampleStep(1, steadySampleCount, -1, speedSampleCount, standstillSampleCount);
					logln("Vitesse cible  : %02.2f", speed_target);
					logln("Vitesse 8      : %02.2f [%02.2f]", speed_Vstart8, vstart_8);
					logln("Vitesse 16     : %02.2f [%02.2f]", speed_Vstart16, vstart_16);
					logln("Vitesse 24     : %02.2f [%02.2f]", speed_Vstart24, vstart_24);
					logln("VStart calibré : %02d    [%02.2f]", vstartI, vstartD);
					logln("Vitesse cran 1 : %02.2f", speed_Vstart);
				} else {
					// Without a measurable influence, the user's values are put back for Vstart
					// and, below, for Vhigh.
					getDecoderModel().setVstart(cvVstart);
				}
				if (!useVHigh) {
					getDecoderModel().setVhigh(cvVhight);
				}
			}
			{
				// Ici il n'est pas possible de valider si Vmax est en vigueur
				startTask("Calibration table des vitesse", "<i>MyCube</i> va evaluer la vitesse de la machine pour les crans de tractions 4,8,12,16,20,24,28");
				// Table de vitesse linéaire : chaque cran i vaut i*255/28
				int correctedST[] = new int[28];
				for(int i=1; i<=28 ; i++) {
					// Linear starting table: i*255/28 in integer arithmetic. Step 14 gives 127 and
					// step 28 gives 255.
					correctedST[i-1] = (i*255/28);
					setSpeedTableStep(i, correctedST[i-1]);
				}
				getDecoderModel().setVhigh(255);
				writeCVs(); 
				resetController();
				// speeds is read below by step index 0..27, one entry per speed step.
				double [] speeds = evaluateSpeeds(2, maxSpeed, 3, 6, 9, 12, 15, 18, 21, 24, 28);
				for(int i=1 ; i<=28; i++) {
					// Target speed grows linearly to maxSpeed at step 28. For example, maxSpeed
					// 140 gives 50 at step 10.
					double speed = maxSpeed / 28*i;
					int s = 28;
					// This finds the first step whose measured speed exceeds the target. s is the
					// step just below it, and j=28 ends the search. If no step exceeds the target,
					// s stays 28.
					for(int j=1 ; j<=28; j++) {
						if (speeds[j-1] > speed) {
							s=j-1;
							j=28;
						}
					}

					switch(s) {
					// Vitesse supérieur à la vitesse maximum du decodeur
					// => 255 !
					case 28: correctedST[i-1]=0xFF; break;
					// Interpolation between step s (speeds[s-1], or 0 when s is 0) and step s+1.
					// For example, with a target of 50, step 6 at 48 and step 7 at 56: 6*255/28 =
					// 54.6, plus (2/8)*9.1 = 2.3, giving 56.
					default: {
						// On premier calcul la valeur théorique du cran
						double cv1 = s*255.0/28;
						// On calcul l'error entre la vitesse mesuré pour un cran et la vitesse cible 
						double speed1 = 0;
						if (s>0) 
							speed1 = speeds[s-1];
						double speed2 = speeds[s];
						double deltaS12 = (speed2-speed1);
						double deltaST1 = (speed-speed1);
						double errorRatio = deltaST1/deltaS12;
						double cv = errorRatio*255/28;
						// Interpolation linéaire entre les deux crans mesurés
						correctedST[i-1] = (int)(cv1+cv);
					}
					}
				}
				// On évalue l'error résiduelle après appliction des corrections
				double errorMax = 0;
				// Si le decodeur supporte Vhigh, on corrige les valeur de la table de vitesse avec Vhigh
				if(useVHigh)
					correctedST = correctionVhigh(correctedST);
				// Application de la table de vitesse corrigée
				for(int i=1 ; i<=28; i++) 
					setSpeedTableStep(i, correctedST[i-1]);
				// CVs are written before the power cycle so the decoder loads the corrected table.
				writeCVs(); // In case of reset
				resetController();
				startTask("Calibration table des vitesse", "<i>MyCube</i> evaluation final de la vitesse de la machine pour les crans de tractions paires");
				speeds = evaluateSpeeds(1, Double.MAX_VALUE, 4, 6, 8,  10, 12, 14,  16, 18, 20,  22, 24, 26,  28);
				// A negative value takes progress units back from the task total.
				worked(-13);

				correctedST = new int[28];
				// Verification des erreurs résiduelle
				errorMax = 0;
				for(int i=1 ; i<=28; i++) {
					double speed = maxSpeed / 28*i;

					double evaluatedSpeed = speeds[i-1];
					// Relative error against the linear target. A positive value means the
					// locomotive runs slower than the target.
					double error = (speed-evaluatedSpeed)/speed;
					errorMax = Math.max(errorMax, Math.abs(error));
					correctedST[i-1] = (int)(getSpeedTableStep(i)*(1+error));
				}
			}
		}
	
	{
		// La calibration sans table de vitesse (via Vmid) n'est pas supportée
		if (!speedTableSupported)
			throw new Error("Calibration en utilisant Vmid non implémenté");
	}
		
				
		// Acceleration and deceleration were set to calibrationGamma for measuring, so the user's
		// values are reapplied before the final write.
		if (showDialog("Voulez-vous appliquer cette calibration", "OUI", "NON").equals("OUI")) {
			getDecoderModel().setAcceleration(cvAcceletation);
			getDecoderModel().setDeceleration(cvDeceletation);
			writeCVs();
			resetController();
			return KphMode.CALIBRATION;
		}
		// L'administrateur ne souhaite pas écraser les valeurs actuelle
		// On restaure les CV importants
		restoreCVs();
		// On refusal the saved CVs are written back and no calibration mode is returned.
		return null;
	}

	private void resetController() throws InterruptedException {
		if (resetRequired) {
			// The short pause before cutting power lets previously sent commands settle. Power
			// stays off for resetTimeout.
			pause(500); logln("Reset decodeur");
			setPower(false);
			pause(resetTimeout);
			setPower(true);
		}
	}
	
	/**
	 * If the last entry is below 255, it becomes Vhigh and the table is rescaled so that entry
	 * reaches 255. For example, with a last entry of 200, an entry of 100 becomes 100*255/200 =
	 * 127. The array is changed in place.
	 */
	private int[] correctionVhigh(int[] correctedST) {
		if (correctedST[27] != 255) {
			logln("VHigh calibré à "+correctedST[27]);
			getDecoderModel().setVhigh(correctedST[27]);
			for (int i=1; i<=28; i++)
				correctedST[i-1] = (correctedST[i-1] * 255 / correctedST[27]);
			return correctedST;
		} else {
			return correctedST;
		}
	}

	/**
	 * Each sample writes pending CVs and power-cycles first when resetRequired is set. It then
	 * runs the step and returns to step 0, waiting for standstill so the next sample starts from
	 * rest.
	 */
	private double sampleStep(int step, int steadyCount, double threshold, int acquisitionCount, int standStill) throws InterruptedException {
		logln("Evaluation cran %d (reset=%s)", step, resetRequired?"oui":"non");
		writeCVs();
		resetController();
		// On initialise la vitesse voulue (crantage direct)
		setSpeedStep(DccDirection.UNDEFINED, step); 
		double result = sampleSpeed(steadyCount, threshold, acquisitionCount);
		// Remise à zéro
		setSpeedStep(DccDirection.UNDEFINED, 0); 
		waitForTrainAtStandstill(standStill); 
		return result;
	}

}
