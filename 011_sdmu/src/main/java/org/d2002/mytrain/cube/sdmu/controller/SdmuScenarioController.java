/*
 * Drives one calibration scenario for a decoder measured item. The scenario runs on its own
 * thread, sets the decoder's speed and the track power, and reads speed samples posted from the
 * SDMU side. start builds the thread and ack starts it. The thread saves the item's KPH table and
 * fallback mode, calls the subclass's execute, then asks the operator through a blocking dialog
 * whether to keep the result or restore the saved data. Sampling is a hand-off: getSamples opens a
 * list and waits on a semaphore that sdmuSampleChanged and cancelSampling release as they post
 * samples. getState folds the dialog, acknowledgement, connection and sampling flags into one
 * DMIState, and the log methods keep a five-entry rolling summary in the item's report.
 */
package org.d2002.mytrain.cube.sdmu.controller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariableStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DMIState;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DecoderMesuredItem;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.KphMode;
import org.d2002.mytrain.cube.sdmu.preferences.PreferenceConstants;
import org.d2002.swt.util.SWTHelper;
import org.d2002.util.misc.ExtendedThread;
import org.d2002.util.misc.InvisibleException;
import org.d2002.util.misc.Logger;
import org.d2002.util.misc.Misc;
import org.d2002.util.rap.Activator;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Subclasses supply execute, which returns the fallback mode to apply, or null when the result is
 * not usable; the speed, CV, sampling and KPH evaluation helpers below are the operations
 * available to it.
 */
public abstract class SdmuScenarioController implements ISdmuScenarioController {

	/**
	 * Prefix of console log lines.
	 */
	public static final String SDMUPROMPT = "SDMU>> ";

	/**
	 * stopped is both the initial state and the normal end state; cancelled, interrupted and error
	 * are set by cancel and by the two thread handlers, and running is set only inside the
	 * thread's run.
	 */
	public enum ScenarioState {
		stopped, cancelled, interrupted, error, running
	}

	/**
	 * The interrupt and error handlers act only while this is running, so once cancel has switched
	 * it to cancelled they leave the cleanup to cancel.
	 */
	private ScenarioState state = ScenarioState.stopped;

	/**
	 * DMI currently in use (running scenario).
	 */
	private DecoderMesuredItemController dmi;

	/**
	 * scenario name.
	 */
	private String name = "?";

	/**
	 * scenario description.
	 */
	private String description = "?";

	/**
	 * Current operation name.
	 */
	private String currentOperation = "?";

	/**
	 * Current operation description.
	 */
	private String currentOperationDescription = "?";

	/**
	 * Current operation index (from 0 to nb operations).
	 */
	private int operationIndex = 0;

	/**
	 * Number of operation (valued in constructor)
	 */
	private int operationCount = 0;

	/**
	 * true if the scenario needs a connected SDMU.
	 */
	private boolean isSDMUNeeded = true;

	/**
	 * ACK status for start
	 */
	private boolean isAck = false;

	/**
	 * Internal thread.
	 */
	private ExtendedThread thread;

	/**
	 * Dialog buttons.
	 */
	private String dialogActions = null;

	/**
	 * dialog text / dialog result.
	 */
	private String dialogText = null;

	/**
	 * Dialog semaphore.
	 */
	private Semaphore dialogSemaphore = new Semaphore(0, true);

	/**
	 * Data acquisition semaphore.
	 */
	private Semaphore sdmuDataSemaphore = new Semaphore(0, true);

	/**
	 * Start timestamp.
	 */
	private long startTS = 0;

	/**
	 * Parameter : standstill condition, SDMU sample count.
	 */
	protected int standstillSampleCount = PreferenceConstants.getStandstillSampleCount();

	/**
	 * Parameter : steady condition, i.e. SDMU samples count to consider speed
	 * is steaddy.
	 */
	protected int steadySampleCount = PreferenceConstants.getSteadySampleCount();

	/**
	 * Parameter : steady condition, steadyThreshold to determine when speed is
	 * steady. When SDMU sample is below this threshold, it is considered as
	 * steady.
	 */
	protected double steadyThreshold = PreferenceConstants.getSteadyThreshold();

	/**
	 * Parameter : speed acquisition metrix, SDMU sample count to determine the
	 * actual speed when steady is encountered.
	 */
	protected int speedSampleCount = PreferenceConstants.getSpeedSampleCount();

	/**
	 * Parameter : calibration re-try limit.
	 */
	protected int calibrationRetry = PreferenceConstants.getCalibrationRetry();

	/**
	 * Parameter : calibration precision.
	 */
	protected double calibrationPrecision = PreferenceConstants.getCalibrationPrecision();

	/**
	 * Parameter : calibration gamma.
	 */
	protected int calibrationGamma = PreferenceConstants.getCalibrationGamma();

	/**
	 * Parameter : Reset timeout.
	 */
	protected int resetTimeout = PreferenceConstants.getResetDuration();

	/**
	 * Original KPH table.
	 */
	private double originalKphTable[] = null;

	/**
	 * Original fallback mode.
	 */
	private KphMode originalFallbackMode = null;

	/**
	 * Original table datation.
	 */
	private Date originalDate = null;

	/**
	 * Log stack : used to display compact last info on same page with wrap.
	 */
	private String logs[] = { "&#x2000;", "&#x2000;", "&#x2000;", "&#x2000;", "&#x2000;" };

	/**
	 * index in log stack.
	 */
	private int logIndex = 0;

	/**
	 * true if last log was line terminated.
	 */
	private boolean ln = true;

	/**
	 * Maximum displayed length of a log entry.
	 */
	private static final int MAXLEN = 35;

	/**
	 * Current sampling state.
	 */
	private DMIState samplingState = null;

	/**
	 * acquired samples (internal use only).
	 */
	private List<SdmuSample> sampleList;

	/**
	 * Number of SDMU samples with abnormal null speed.
	 */
	private int abnormalNullSpeedSampleCount = 0;

	/**
	 * Limit after which we consider speed is 0.
	 */
	private static int abnormalNullSpeedThreshold = 4;

	/**
	 * Only stores its arguments; nothing happens until start and then ack are called, and start
	 * dereferences dmi directly.
	 */
	public SdmuScenarioController(DecoderMesuredItemController dmi, String name, String description, int operationCount, boolean isSDMUNeeded) {
		super();
		this.dmi = dmi;
		this.name = name;
		this.description = description;
		this.operationCount = operationCount;
		this.isSDMUNeeded = isSDMUNeeded;
		this.state = ScenarioState.stopped;
	}

	/**
	 * Execution implementation.
	 * 
	 * @return
	 */
	protected abstract KphMode execute() throws InterruptedException;

	/**
	 * save decoder data from SDMU (Kph table, fallback mode).
	 */
	protected void saveData() {
		// Keeps the table, fallback mode and table date as they are before execute changes them,
		// so restoreData can put them back when the result is rejected or unusable, or when the
		// run is interrupted, fails or is cancelled.
		logln("Sauvegarde des données");
		this.originalKphTable = getDecoderMesuredItemControler().getKphTable();
		this.originalFallbackMode = getDecoderMesuredItemModel().getFallbackMode();
		this.originalDate = getDecoderMesuredItemModel().getLastTableUpdate();
	}

	/**
	 * restore decoder original data after SDMU acquisition (Kph table, fallback
	 * mode).
	 */
	protected void restoreData() {
		// A null saved table means nothing is pending, so a call before saveData or a second call
		// after a restore does nothing; clearing the three fields afterwards limits restoration to
		// once per save.
		if (getDecoderMesuredItemControler() != null && this.originalKphTable != null) {
			logln("Restauration des données DMI");
			getDecoderMesuredItemControler().setKphTable(this.originalKphTable);
			getDecoderMesuredItemModel().setFallbackMode(this.originalFallbackMode);
			getDecoderMesuredItemModel().setLastTableUpdate(this.originalDate);
			this.originalKphTable = null;
			this.originalFallbackMode = null;
			this.originalDate = null;
		}
	}

	/**
	 * Return scenario name.
	 * 
	 * @return
	 */
	public String getName() {
		return name;
	}

	/**
	 * Return scenario description.
	 * 
	 * @return
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Is scenario need SDMU ?
	 * 
	 * @return
	 */
	public boolean isSDMUNeeded() {
		return isSDMUNeeded;
	}

	/**
	 * Terminate execution : remove from DMI controller.
	 */
	private void terminate() {
		// Detaches the scenario from the item, resets progress to -1 and refreshes the display;
		// nulling dmi makes repeated calls do nothing, so this must come after the last log or
		// dialog of a run, because those write through dmi.
		if (dmi != null) {
			dmi.setCurrentScenario(null);
			dmi.getReport().setProgress(-1d);
			dmi.updateState(false);
			dmi = null;
		}
	}

	/**
	 * Start running the scenario.
	 */
	public void start() {
		// Only a running state is refused here. The thread is built but not started; ack starts it
		// after the operator's confirmation, and until then getState reports SCENARIO_USER_ACK.
		if (state == ScenarioState.running) {
			throw new RuntimeException("Scenario already running");
		}
		// startTS holds the start time until the run turns it into the negative elapsed time.
		startTS = System.currentTimeMillis();
		dmi.getReport().setException(null);
		dmi.updateState(false);
		thread = new ExtendedThread(name, 5000) {

			protected void run() throws InterruptedException {
				// Set inside the thread rather than in start, so a cancel before ack sees a
				// non-running state and takes its early path.
				state = ScenarioState.running;
				// Power comes on and the data is saved before execute, so the restoreData calls on
				// the exit paths have something to restore.
				setPower(true);
				saveData();
				logln("************************");
				logln("*  STARTING SCENARIO   *");
				logln("************************");
				logln("    Scénario : " + getName());
				logln("    Decodeur : " + getDecoderModel().getName());
				if (getDecoderMesuredItemModel().getSdmu() == null) {
					logln("    SDMU     : AUCUN");
					logln("    CONNECT  : N/A");
				} else {
					logln("    SDMU     : " + getDecoderMesuredItemModel().getSdmu().getName());
					logln("    CONNECT  : " + getDecoderMesuredItemModel().getSdmu().isConnected());
				}
				logln("    STATE    : " + getDecoderMesuredItemModel().getState());
				logln("    MODE     : " + getDecoderMesuredItemModel().getMode());
				logln("    FALLBACK : " + getDecoderMesuredItemModel().getFallbackMode());
				logln("    SPEED    : " + getDecoderMesuredItemModel().getMaxKph());
				// Blocks for the whole measurement; an exception thrown here leaves run and skips
				// every completion step below.
				KphMode res = execute();
				// The table date is stamped even when the result is later rejected; restoreData
				// then puts back the saved date.
				getDecoderMesuredItemModel().setLastTableUpdate(new Date());
				// Example: a start at 1000 ms and a finish at 61000 ms give startTS = -60000, so
				// the dialog below shows -startTS / 1000 = 60 seconds.
				startTS = startTS - System.currentTimeMillis();
				logln("************************");
				logln("*  COMPLETING SCENARIO *");
				logln("************************");
				logln("    Result   : " + res);
				if (res != null) {
					// Blocks the scenario thread until setDialogAnswer supplies an answer; only
					// the exact string OUI applies the result, and any other answer, including the
					// exception text set when the wait is interrupted, restores the saved data.
					String rv = showDialog("Scenario excecuté avec succes en " + (-startTS / 1000) + " seconds.\n" + "Voulez-vous appliquer cette calibration", "OUI", "NON");
					if (rv.equals("OUI")) {
						logln("Save fallback mode : " + res);
						getDecoderMesuredItemModel().setFallbackMode(res);
					} else {
						logln("Restauration des données sur rejet du résultat par l'opérateur");
						restoreData();

					}
				} else {
					logln("Restauration des données sur resultat incorrect");
					restoreData();
				}
				logln("************************");
				logln("* TERMINATING SCENARIO *");
				logln("************************");
				// Detaching comes last because every logln above writes through dmi.
				terminate();
				state = ScenarioState.stopped;
			}

			// Returns at once if the scenario is no longer running, which is the case after
			// cancel, so a cancellation does not log, prompt or restore a second time.
			protected void interrupted(InterruptedException e) {
				try {
					if (state != ScenarioState.running)
						return;
					state = ScenarioState.interrupted;
					logln("");
					logln("<font color='red'>************************");
					logln("<font color='red'>* SCENARIO INTERRUPTED *");
					logln("<font color='red'>************************");
					logln("<font color='red'>" + Logger.toString(e, false));
					dmi.getReport().setException(e.toString());
					// The operator must acknowledge this dialog before the data is restored and
					// the item detached.
					showDialog("/!\\<br/><b>Scenario interrompu</b><br/>" + e.toString());
					logln("Restauration des données sur interruption");
					restoreData();
					terminate();
				} catch (Throwable e1) {
					logln("<font color='red'> Erreur durant la gestion interruption du scénario :" + Logger.toString(e1, true));
					Activator.logger.error(e);
				}
			}

			// Same guard and cleanup as the interrupt path, but the state becomes error, and the
			// report's exception text is set only after the dialog is acknowledged.
			protected void interruptedOnException(Throwable e) {
				try {
					if (state != ScenarioState.running)
						return;
					state = ScenarioState.error;
					logln("");
					logln("<font color='red'>************************");
					logln("<font color='red'>*  SCENARIO EXCEPTION  *");
					logln("<font color='red'>************************");
					logln("<font color='red'>" + Logger.toString(e, false));
					showDialog("/!\\<br/><b>Erreur critique</b><br/>" + e.toString());
					dmi.getReport().setException(e.toString());
					logln("Restauration des données sur interruption par erreur critique");
					restoreData();
					terminate();
				} catch (Throwable e1) {
					logln("<font color='red'> Erreur durant la gestion d'ereur critique du scénario :" + Logger.toString(e1, true));
					Activator.logger.error(e);
				}

			}

		};

	}

	/**
	 * Cancel scenario.
	 */
	public void cancel() {
		// A cancel before ack detaches the item; after ack, while the thread has not yet set
		// running or after it has finished, the call does nothing.
		if (state != ScenarioState.running) {
			// Not started yet (waiting for the operator's ack): only dropped
			if (!isAck) terminate();
			return;
		}
		// Setting cancelled first disarms the thread's interrupt and error handlers, which check
		// for running.
		state = ScenarioState.cancelled;
		try {
			logln("");
			logln("************************");
			logln("*   SCENARIO CANCELED  *");
			logln("************************");
			// The decoder is stopped right away on the calling thread; stopping the scenario
			// thread, the dialog and the restore go through SWTHelper.runOutsideGUI, because
			// showDialog blocks until setDialogAnswer is called.
			setSpeedStep(DccDirection.UNDEFINED, 0);
			SWTHelper.runOutsideGUI(new Runnable() {
				public void run() {
					try {
						thread.stop();
						showDialog("Scenario annulé par l'opérateur");
						logln("Restauration des données sur annulation de l'opérateur");
						restoreData();

					} catch (Throwable e) {
						logln("<font color='red'> Erreur durant l'annulation du scénario :" + Logger.toString(e, true));
					}
					// Placed after the catch, so the item is detached even when the stop, the
					// dialog or the restore failed.
					terminate();
				}
			});
		} catch (Exception e) {
			logln("<font color='red'> Erreur durant l'annulation du scénario (cas 2) :" + Logger.toString(e, true));
			Activator.logger.error(e);
		}
	}

	/**
	 * Pause scenario execution.
	 * 
	 * @param timeout
	 * @throws InterruptedException
	 */
	public void pause(long timeout) throws InterruptedException {
		// Waits on this object's monitor for up to timeout milliseconds; the synchronized block is
		// needed because Object.wait requires the monitor, and waiting releases it, which lets
		// sdmuSampleChanged post samples meanwhile.
		synchronized (this) {
			wait(timeout);
		}
	}

	/**
	 * Cancel current SDMU data sampling.
	 */
	public void cancelSampling() {
		// Posts a CANCEL_SAMPLING sample and releases one permit per thread queued on the sample
		// semaphore, so a waiting getSamples wakes; with no getSamples in progress the sample is
		// dropped.
		SdmuSample sample = SdmuSample.createCancelSample();
		postSample(sample, true);
	}

	/**
	 * Display DMI dialog.
	 * 
	 * @param text
	 * @param actions
	 * @return
	 */
	public String showDialog(String text, String... actions) {
		// Actions are stored as one semicolon-joined string, so OUI and NON become OUI;NON, and no
		// actions gives OK. A non-null dialogActions is what makes getState report DIALOG.
		if (actions == null || actions.length == 0) {
			this.dialogActions = "OK";
		} else {
			this.dialogActions = Misc.join(";", actions);
		}
		this.dialogText = text;
		dmi.updateState(true);
		// Draining first discards answers given to an earlier dialog, so acquire waits for an
		// answer to this one.
		this.dialogSemaphore.drainPermits();
		try {
			this.dialogSemaphore.acquire();
		} catch (InterruptedException e) {
			this.dialogText = e.toString();
		}
		// Clearing the actions leaves the DIALOG state before the second refresh; the returned
		// dialogText is the answer written by setDialogAnswer.
		this.dialogActions = null;
		dmi.updateState(true);
		return this.dialogText;
	}

	/**
	 * Log execution without LN at the end.
	 * 
	 * @param format
	 * @param args
	 */
	@Override
	public void log(String format, Object... args) {
		// The text goes through String.format, so a literal % in format must be doubled; the piece
		// is appended to the current rolling entry and sent to the item's log without a line end.
		String log = String.format(format, args);
		logImpl(log, false);
		dmi.log(log);
	}

	/**
	 * Log execution with LN at the end.
	 * 
	 * @param format
	 * @param args
	 */
	@Override
	public void logln(String format, Object... args) {
		// Ends the current rolling entry, so the next log or logln starts a new one.
		String log = String.format(format, args);
		logImpl(log, true);
		dmi.log(log + "\n");
	}

	/**
	 * Log implementation.
	 * 
	 * @param log
	 * @param ln
	 */
	private void logImpl(String log, boolean ln) {
		// Only line-terminated output gets the SDMUPROMPT prefix on the console.
		if (ln) {
			System.out.println(SDMUPROMPT + log);
		} else {
			System.out.print(log);
		}
		// A new entry starts only after a line end: the index moves round the five slots and that
		// slot is cleared; otherwise the text is appended to the current slot. Example: log("[")
		// then log("A") then logln("]") fill one slot with [A].
		if (this.ln) {
			logIndex = (logIndex + 1) % this.logs.length;
			this.logs[logIndex] = "";
		}
		String s = this.logs[logIndex];
		this.logs[logIndex] = s + log;
		this.ln = ln;
		StringBuffer b = new StringBuffer();
		// Slots are listed oldest first: with logIndex 2, i = 0..4 visits slots 3, 4, 0, 1, 2, so
		// the newest entry comes last; entries longer than 35 characters are cut to 35 and
		// followed by an ellipsis.
		for (int i = 0; i < this.logs.length; i++) {
			int index = (i + logIndex + 1) % logs.length;
			if (b.length() != 0)
				b.append("<br/>");
			if (this.logs[index].length() > MAXLEN) {
				b.append(this.logs[index].substring(0, MAXLEN) + "...");
			} else {
				b.append(this.logs[index]);
			}
		}
		// A failure to update the report is ignored, so it does not interrupt the scenario.
		try {
			dmi.getReport().setLogs(b.toString());
		} catch (Exception e) {
			// nop
		}
	}

	/**
	 * Work on scenario progression.
	 * 
	 * @param worked
	 */
	public void worked(int worked) {
		// Progress is the fraction of operations done, e.g. 3 of 12 gives 0.25; because the
		// division is in double, an operationCount of zero yields NaN or infinity instead of
		// throwing.
		this.operationIndex += worked;
		dmi.getReport().setProgress(1d * this.operationIndex / this.operationCount);
	}

	@Override
	public void startTask(String name, String description) {
		System.out.println(SDMUPROMPT + "Start task " + name);
		this.currentOperation = name;
		this.currentOperationDescription = description;
		// The index shown is the work done before this task, because worked is called separately.
		dmi.getReport().setReport("<b>Scenario:</b>    " + this.name + "<br/>" + "<b>Operation:</b>    " + this.currentOperation + " (" + this.operationIndex + "/"
				+ this.operationCount + ")<br/>" + "<b>Description:</b>    " + this.currentOperationDescription);
	}

	@Override
	public void setSpeedStep(DccDirection direction, int step) {
		// Direction UNDEFINED with step 0 is how this class stops the train, as in cancel and at
		// the end of both evaluations.
		System.out.println(SDMUPROMPT + "Set speed " + step + " " + direction);
		((DecoderController) dmi.getContributedController()).setDecoderSpeedAndDirection(step, direction);
	}

	@Override
	public void setPower(boolean on) {
		System.out.println(SDMUPROMPT + "Set Pwoer " + (on ? "ON" : "OFF"));
		try {
			// Any failure, checked or not, is wrapped in InvisibleException, so it propagates from
			// a method that declares no exceptions.
			CommandStationManager.getInstance().getActiveCommandStationController().powerSwitch(new NullProgressMonitor(), on);
		} catch (Throwable e) {
			throw new InvisibleException(e);
		}
	}

	@Override
	public void waitForTrainAtStandstill(int requestedCount) throws InterruptedException {
		logln("Attente arret train");
		int count = 0;
		// Counts consecutive samples whose speed is 0 and restarts from 0 on any moving sample, so
		// the call returns only after requestedCount zero readings in a row; a requestedCount of 0
		// returns at once. Each getSample blocks until a sample is posted.
		while (count != requestedCount) {
			if (getSample().getSpeed() == 0) {
				count++;
			} else {
				count = 0;
			}
		}
	}

	/**
	 * Mirror of waitForTrainAtStandstill: returns after requestedCount consecutive samples with a
	 * non-zero speed.
	 */
	public void waitForTrainMoving(int requestedCount) throws InterruptedException {
		logln("Attente mouvement du train");
		int count = 0;
		while (count != requestedCount) {
			if (getSample().getSpeed() != 0) {
				count++;
			} else {
				count = 0;
			}
		}
	}

	/**
	 * Wait for train speed steady.
	 * 
	 * @param count
	 *            : number of SDMU sample with speed steady.
	 * @param speedThreshold
	 *            : speed steady thredhold. below thid threshold, speed is
	 *            considered as steady.
	 * @throws InterruptedException
	 */
	@Override
	public void waitForSpeedSteady(int count, double speedThreshold) throws InterruptedException {
		// The five-value window holds the rolling average, and the change of that average from one
		// sample to the next decides steadiness.
		Serie serie = new Serie(5);
		System.out.println(SDMUPROMPT + "waitForSpeedSteady count=" + count + ", speedThreshold=" + speedThreshold);
		// Waits for one moving sample first, so a train that has not started yet does not look
		// steady at zero.
		waitForTrainMoving(1);
		log("[I");
		// The null-speed counter is shared with getState, which reports SCENARIO_ENGINE_STOPPED
		// once it passes abnormalNullSpeedThreshold.
		abnormalNullSpeedSampleCount = 0;
		dmi.getReport().setSampleData("STABILISATION<br/>&#x2000;<sp>- - -");
		while (true) {
			// Filling phase: speed samples are loaded until the window holds five values, and
			// steadiness is not judged until then.
			if (!serie.isLoaded()) {
				SdmuSample sample = getSample();
				switch (sample.getType()) {
				case SPEED:
					// After n tolerated null readings the next speed is divided by n + 1, so two
					// ABNORMAL_NULL_SPEED samples followed by 30 load 10; the counter then resets.
					serie.load(sample.getSpeed() / (abnormalNullSpeedSampleCount + 1));
					abnormalNullSpeedSampleCount = 0;
					dmi.getReport().setSampleData("STABILISATION<br/>&#x2000;<sp>" + String.format("%3.2f", serie.getAverageDelta()));
					break;
				// Connection loss, too many null speeds and cancellation each start a new
				// stabilization wait by a recursive call, with a fresh window.
				case CONNECTION_LOST: {
					logln("/!\\Connection]");
					waitForSpeedSteady(count, speedThreshold);
					break;
				}
				case ABNORMAL_NULL_SPEED: {
					// Up to four null readings in a row are tolerated and logged as 0; the fifth
					// raises the count to 5, which getState shows as SCENARIO_ENGINE_STOPPED, and
					// restarts the wait, whose first steps reset the count.
					if (abnormalNullSpeedSampleCount < abnormalNullSpeedThreshold) {
						log("0");
						abnormalNullSpeedSampleCount++;
					} else {
						abnormalNullSpeedSampleCount++;
						logln("/!\\Speed]");
						waitForSpeedSteady(count, speedThreshold);
					}
					break;
				}
				case CANCEL_SAMPLING: {
					logln("/!\\Cancel]");
					waitForSpeedSteady(count, speedThreshold);
					break;
				}
				default:
					break;
				}
				continue;
			}
			// Steady phase: the window keeps sliding, and count consecutive samples must move the
			// average by less than speedThreshold in absolute value.
			log("-");
			int steadySampleCount = 0;
			while (steadySampleCount < count) {
				SdmuSample sample = getSample();
				switch (sample.getType()) {
				case SPEED: {
					serie.load(sample.getSpeed() / (abnormalNullSpeedSampleCount + 1));
					abnormalNullSpeedSampleCount = 0;
					dmi.getReport().setSampleData("STABILISATION<br/>&#x2000;<sp>" + String.format("%3.2f", serie.getAverageDelta()));
					// Example: a window of 10, 10, 10, 10, 10 loaded with 10.5 moves the average
					// to 10.1, a delta of 0.1, which is steady under a threshold of 0.2; a delta
					// at or above the threshold resets the run, logged as P when a run was under
					// way.
					if (Math.abs(serie.getAverageDelta()) < speedThreshold) {
						if (steadySampleCount == 0) {
							log("S");
						}
						steadySampleCount++;
						dmi.getReport().setSampleData("STABILISATION<br/>&#x2000;<sp>S" + steadySampleCount);
					} else {
						if (steadySampleCount != 0) {
							log("P");
						}
						steadySampleCount = 0;
						dmi.getReport().setSampleData("STABILISATION<br/>&#x2000;<sp>" + String.format("%3.2f", serie.getAverageDelta()));
					}
					break;
				}
				case CONNECTION_LOST: {
					logln("/!\\Connection]");
					waitForSpeedSteady(count, speedThreshold);
					break;
				}
				case ABNORMAL_NULL_SPEED:
					if (abnormalNullSpeedSampleCount < abnormalNullSpeedThreshold) {
						log("0");
						abnormalNullSpeedSampleCount++;
					} else {
						abnormalNullSpeedSampleCount++;
						logln("/!\\Speed]");
						waitForSpeedSteady(count, speedThreshold);
					}
					break;
				case CANCEL_SAMPLING: {
					logln("/!\\Cancel]");
					waitForSpeedSteady(count, speedThreshold);
					break;
				}
				default:
					break;
				}

			}
			// Reached once the steady run holds count samples; a count of 0 returns as soon as the
			// window is full.
			return;
		}
	}

	/**
	 * Wait for speed to be steady, then sample SDMU speeds and return the
	 * average value.
	 * 
	 * @param steadyCount
	 *            count of SDMU steady speed.
	 * @param steadyThreshold
	 *            threshold for speed to be considered as steady
	 * @param acquisitionCount
	 *            number of speed sampe to acquire to determine corresponding
	 *            kph.
	 * @throws InterruptedException
	 */
	@Override
	public double sampleSpeed(int steadyCount, double steadyThreshold, int acquisitionCount) throws InterruptedException {
		// Both branches store acquisitionCount readings in acquisitions and add them to average,
		// and the result is that sum divided by acquisitionCount, which gives NaN for a count of
		// 0.
		double average = 0;
		double[] acquisitions = new double[acquisitionCount];
		try {
			// acquisition with absolute 0 as threshold
			if (steadyThreshold <= 0) {
				logln("Evaluation basse vitesse : ");
				samplingState = DMIState.SCENARIO_SAMPLING_ACQUISITION;
				dmi.updateState(false);
				// minNotZeroedSpeed tracks the latest or lowest raw reading; remaingingSpeed
				// counts the speed samples still to skip before acquiring, and
				// remainingNotZeroedSpeed the raw rises still to skip; both start at steadyCount.
				double minNotZeroedSpeed = 0.0d;
				int remaingingSpeed = steadyCount;
				int remainingNotZeroedSpeed = steadyCount;
				log("[");
				for (int i = 0; i < acquisitionCount;) {
					SdmuSample sample = getSample();
					switch (sample.getType()) {
					case SPEED: {
						// A speed sample is acquired only after steadyCount speed samples have
						// been skipped since the last null-speed reading, which resets that count.
						if (remaingingSpeed == 0) {
							acquisitions[i] = sample.getSpeed();
							average += sample.getSpeed();
							dmi.getReport().setSampleData(" <br/>ACQUISITION<sp>" + (i + 1) + "<sp>" + Misc.join("<sp>", acquisitions));
							i++;
							log("A");
						} else {
							remaingingSpeed--;
							log("S");
						}
						minNotZeroedSpeed = sample.getSpeed();
						break;
					}
					case CONNECTION_LOST: {
						logln("/!\\Connection]");
						// Connection loss and cancellation restart the whole sampling by recursion
						// and return its result; the finally block of this call still runs
						// afterwards.
						return sampleSpeed(steadyCount, steadyThreshold, acquisitionCount);
					}
					case ABNORMAL_NULL_SPEED:
						// A raw reading more than 5 % above the tracked minimum counts as a rise:
						// with a minimum of 2.0, 2.2 is a rise and 2.05 is not. A rise acquires
						// the minimum reached before it once remainingNotZeroedSpeed rises have
						// been skipped, and a rise from 0 is only logged; other readings only
						// lower the minimum.
						if (sample.getNotZeroedSpeed() > minNotZeroedSpeed * 1.05) {
							if (minNotZeroedSpeed == 0) {
								log("m");
							} else if (remainingNotZeroedSpeed == 0) {
								acquisitions[i] = minNotZeroedSpeed;
								average += minNotZeroedSpeed;
								dmi.getReport().setSampleData(" <br/>ACQUISITION<sp>" + (i + 1) + "<sp>" + Misc.join("<sp>", acquisitions));
								i++;
								log("a");
							} else {
								remainingNotZeroedSpeed--;
								log("s");
							}
							minNotZeroedSpeed = sample.getNotZeroedSpeed();
						} else {
							log(".");
							minNotZeroedSpeed = Math.min(minNotZeroedSpeed, sample.getNotZeroedSpeed());
						}
						remaingingSpeed = steadyCount;
						break;
					case CANCEL_SAMPLING: {
						logln("/!\\Cancel]");
						return sampleSpeed(steadyCount, steadyThreshold, acquisitionCount);
					}
					default:
						break;
					}
				}

			} else {
				// Normal
				logln("Evaluation vitesse : ");
				// Normal mode: the train must first be steady, then acquisitionCount speed samples
				// are taken with the same null-speed division and tolerance as in
				// waitForSpeedSteady.
				samplingState = DMIState.SCENARIO_SAMPLING_STABILIZATION;
				dmi.updateState(false);
				waitForSpeedSteady(steadyCount, steadyThreshold);
				samplingState = DMIState.SCENARIO_SAMPLING_ACQUISITION;
				for (int i = 0; i < acquisitionCount;) {
					SdmuSample sample = getSample();
					switch (sample.getType()) {
					case SPEED: {
						log("A");
						acquisitions[i] = sample.getSpeed() / (abnormalNullSpeedSampleCount + 1);
						average += sample.getSpeed() / (abnormalNullSpeedSampleCount + 1);
						abnormalNullSpeedSampleCount = 0;
						dmi.getReport().setSampleData(" <br/>ACQUISITION<sp>" + (i + 1) + "<sp>" + Misc.join("<sp>", acquisitions));
						i++;
						break;
					}
					case CONNECTION_LOST: {
						logln("/!\\Connection]");
						return sampleSpeed(steadyCount, steadyThreshold, acquisitionCount);
					}
					case ABNORMAL_NULL_SPEED:
						// Beyond four tolerated null readings the sampling restarts from
						// stabilization by recursion.
						if (abnormalNullSpeedSampleCount < abnormalNullSpeedThreshold) {
							log("0");
							abnormalNullSpeedSampleCount++;
						} else {
							abnormalNullSpeedSampleCount++;
							logln("/!\\Speed]");
							return sampleSpeed(steadyCount, steadyThreshold, acquisitionCount);
						}
						break;
					case CANCEL_SAMPLING: {
						logln("/!\\Cancel]");
						return sampleSpeed(steadyCount, steadyThreshold, acquisitionCount);
					}
					default:
						break;
					}
				}
			}
		} finally {
			// Runs on every exit, including recursive restarts and interruptions, so getState does
			// not keep a sampling phase after sampling ends.
			samplingState = null;
			dmi.updateState(false);
			dmi.getReport().setSampleData("STABILISATION<br/>ACQUISITION<sp>- - -");
		}
		// Logs the average followed by each acquired value, e.g. 12.50 12.00/13.00/ for two
		// acquisitions.
		logln("]");
		log(String.format("%.2f", average / acquisitionCount) + " ");
		for (int i = 0; i < acquisitionCount; i++) {
			log(String.format("%.2f", acquisitions[i]) + "/");
		}
		logln("");
		return average / acquisitionCount;
	}

	/**
	 * Evaluate speeds
	 * 
	 * @param sampleMultiplier
	 * @param maxSpeed
	 * @param steps
	 * @return
	 * @throws InterruptedException
	 */
	protected double[] evaluateSpeeds(int sampleMultiplier, double maxSpeed, int... steps) throws InterruptedException {
		// With increasing steps, drives the train through each step and measures it. Index 0 holds
		// step 0 at speed 0 and indexes 1 to 28 hold the speed steps, so the returned copy drops
		// index 0 and is a 28-entry table indexed by step - 1.
		System.out.println(SDMUPROMPT + "evaluateSpeeds sampleMultiplier=" + sampleMultiplier + ", maxSpeed=" + maxSpeed + ", steps.length=" + steps.length);
		double speeds[] = new double[29];
		speeds[0] = 0;
		boolean maxSpeedReached = false;
		for (int i = 0; i < steps.length; i++) {
			int step = steps[i];
			int prevStep = 0;
			if (i > 0) {
				prevStep = steps[i - 1];
			}
			if (!maxSpeedReached) {
				setSpeedStep(DccDirection.NORMAL, step);
				// Each measurement takes speedSampleCount times sampleMultiplier acquisitions.
				speeds[step] = sampleSpeed(steadySampleCount, steadyThreshold, speedSampleCount * sampleMultiplier);
				// Once a measured speed exceeds maxSpeed, the remaining steps are neither driven
				// nor measured and their entries stay 0, but each still counts as worked, so
				// progress reaches its end.
				if (speeds[step] > maxSpeed) {
					maxSpeedReached = true;
				}

				// Steps between two measured ones are filled linearly: prevStep 4 at 10 and step 8
				// at 30 give delta 5 and fill steps 5, 6, 7 with 15, 20, 25. The first measured
				// step interpolates from step 0 at speed 0.
				int len = step - prevStep;
				double delta = (speeds[step] - speeds[prevStep]) / len;
				for (int k = 1; k < len; k++) {
					speeds[prevStep + k] = speeds[prevStep] + delta * k;
				}
				double speeds2[] = new double[28];
				System.arraycopy(speeds, 1, speeds2, 0, 28);
				// The item's KPH table is replaced after every measured step, not only at the end.
				getDecoderMesuredItemControler().setKphTable(speeds2);
			}
			worked(1);
		}
		// The train is stopped and must read zero for standstillSampleCount samples in a row
		// before the table is returned.
		setSpeedStep(DccDirection.UNDEFINED, 0);
		waitForTrainAtStandstill(standstillSampleCount);
		double speeds2[] = new double[28];
		System.arraycopy(speeds, 1, speeds2, 0, 28);
		return speeds2;
	}

	/**
	 * Same text as startTask sets for the running and sampling states; in the DIALOG state it is
	 * dialogText, which holds the answer once one is given.
	 */
	String getReport() {
		switch (getState()) {
		case SCENARIO_RUNNING:
		case SCENARIO_SAMPLING_STABILIZATION:
		case SCENARIO_SAMPLING_ACQUISITION:
			return "<b>Scenario:</b>    " + this.name + "<br/>" + "<b>Operation:</b>    " + this.currentOperation + " (" + this.operationIndex + "/" + this.operationCount
					+ ")<br/>" + "<b>Description:</b>    " + this.currentOperationDescription;
		case DIALOG:
			return dialogText;
		default:
			return "COUCOU";
		}
	}

	/**
	 * Records the operator's confirmation, resets progress to 0 and starts the thread built by
	 * start, so it must follow start; if the thread cannot be started, the failure is logged and
	 * the item detached.
	 */
	void ack() {
		isAck = true;
		dmi.getReport().setProgress(0.0);
		dmi.updateState(false);
		try {
			thread.start();
		} catch (Throwable e) {
			Activator.logger.error(e);
			terminate();
		}
	}

	/**
	 * The answer is written before the release, so showDialog, which returns dialogText after its
	 * acquire, sees this answer.
	 */
	void setDialogAnswer(String answer) {
		dialogText = answer;
		dialogSemaphore.release();
	}

	/**
	 * Outside a dialog the actions use the same semicolon-separated form, with three empty entries
	 * before the cancel label.
	 */
	String getActions() {
		switch (getState()) {
		case DIALOG:
			return dialogActions;
		default:
			return ";;;Annulation Scenario";
		}
	}

	/**
	 * Order of precedence: an open dialog, then a missing acknowledgement, then, only for
	 * scenarios that need the SDMU, a missing or disconnected SDMU or more than four null speeds
	 * in a row, then the current sampling phase, otherwise running.
	 */
	DMIState getState() {
		if (dialogActions != null) {
			return DMIState.DIALOG;
		}
		if (!isAck) {
			return DMIState.SCENARIO_USER_ACK;
		}
		if (isSDMUNeeded) {
			if (dmi.getAttachedSDMU() == null || !dmi.getAttachedSDMU().isConnected()) {
				return DMIState.SCENARIO_CONNECTION_LOST;
			}
			if (abnormalNullSpeedSampleCount > abnormalNullSpeedThreshold) {
				return DMIState.SCENARIO_ENGINE_STOPPED;
			}
		}
		if (samplingState != null) {
			return samplingState;
		}
		return DMIState.SCENARIO_RUNNING;
	}

	/**
	 * Called by SDMU controller when SDMU sample changed.
	 */
	void sdmuSampleChanged(double mileage, double speed, double notZeroedSpeed, double acceleration) {
		// Holding this monitor serializes posting with the list setup in getSamples; pause
		// releases it while waiting, so samples posted during its 100 ms wait still land in the
		// list.
		synchronized (this) {
			if (mileage < 0) { // No SDMU connection.
				SdmuSample sample = SdmuSample.createConnectionLostSample();
				postSample(sample, false);
			} else if (dmi.getAttachedSDMU().getSpeed() == 0 && ((Decoder) ((DecoderController) dmi.getContributedController()).getModel()).getSpeed() != 0) {
				SdmuSample sample = SdmuSample.createAbnormalNullSpeedSample(notZeroedSpeed);
				postSample(sample, false);
			} else {
				SdmuSample sample = SdmuSample.createSpeedSample(mileage, speed, notZeroedSpeed, acceleration);
				postSample(sample, false);
			}
		}
	}

	/**
	 * With no getSamples in progress sampleList is null and the sample is dropped; otherwise each
	 * sample adds one permit, except a cancel sample, which releases one permit per queued thread.
	 */
	private void postSample(SdmuSample sample, boolean releaseAll) {
		if (this.sampleList != null) {
			this.sampleList.add(sample);
			if (releaseAll) {
				sdmuDataSemaphore.release(sdmuDataSemaphore.getQueueLength());
			} else {
				sdmuDataSemaphore.release();
			}
		}
	}

	/**
	 * Get one sample.
	 * 
	 * @return
	 * @throws InterruptedException
	 */
	public SdmuSample getSample() throws InterruptedException {
		// Returns the first sample posted after the call; later samples collected during the pause
		// are discarded.
		return getSamples(1).get(0);
	}

	/**
	 * return one or more samples.
	 * 
	 * @param count
	 * @return
	 * @throws InterruptedException
	 */
	public List<SdmuSample> getSamples(int count) throws InterruptedException {
		// Only one getSamples may wait at a time, because posted samples go to the single
		// sampleList field.
		Assert.isTrue(this.sampleList == null, "getSamples cannot be re-entered");
		List<SdmuSample> sampleList = new ArrayList<SdmuSample>();
		synchronized (this) {
			this.sampleList = sampleList;
			// Draining under the monitor drops permits left by earlier samples, so only samples
			// added to the new list count.
			sdmuDataSemaphore.drainPermits();
		}
		try {
			// Blocks until count samples have been posted; the 100 ms pause that follows lets more
			// samples join the list, so the returned list can be longer than count.
			sdmuDataSemaphore.acquire(count);
			this.pause(100);
		} finally {
			// Clearing the field in finally, also on interruption, lets the next call pass the
			// re-entry assertion and makes postSample drop samples until then.
			this.sampleList = null;
		}
		return sampleList;
	}

	/**
	 * Write modified CV.
	 */
	@Override
	public void writeCVs() {
		// Writes each MODIFIED CV one at a time and logs OK or that CV's read/write exception; a
		// failed CV is only logged, while a throwable from the loop itself is logged and rethrown
		// wrapped in InvisibleException.
		try {
			List<ConfigurationVariable> list = ((DecoderController) dmi.getContributedController()).getCVByStatus(ConfigurationVariableStatus.MODIFIED);
			for (ConfigurationVariable cv : list) {
				log(Misc.format("Ecriture CV %3d à %3d : ", cv.getNumber(), cv.getValue()));
				((DecoderController) dmi.getContributedController()).writeCV(true, new NullProgressMonitor(), Arrays.asList(cv));
				if (cv.getRWException() != null) {
					logln("<font color='red'>" + cv.getRWException());
				} else {
					logln("<font color='green'>OK");
				}
			}
		} catch (Throwable e) {
			logln("<font color='red'><B>" + e.getMessage());
			throw new InvisibleException(e);
		}
	}

	@Override
	public void setCV(int number, int value) {
		((DecoderController) dmi.getContributedController()).setCVValue(number, value);
	}

	@Override
	public int getCV(int number) {
		return ((DecoderController) dmi.getContributedController()).getCVValue(number);
	}

	/**
	 * Steps 1 to 28 map onto CV 67 to CV 94, so step 10 is CV 76; the asserts reject any other
	 * step.
	 */
	@Override
	public void setSpeedTableStep(int step, int value) {
		Assert.isTrue(step > 0);
		Assert.isTrue(step <= 28);
		((DecoderController) dmi.getContributedController()).setCVValue(step - 1 + 67, value);
	}

	@Override
	public int getSpeedTableStep(int step) {
		Assert.isTrue(step > 0);
		Assert.isTrue(step <= 28);
		return ((DecoderController) dmi.getContributedController()).getCVValue(step - 1 + 67);
	}

	/**
	 * These accessors cast the item's contributed controller to DecoderController and its model to
	 * DecoderMesuredItem.
	 */
	public Decoder getDecoderModel() {
		return (Decoder) ((DecoderController) dmi.getContributedController()).getModel();
	}

	public DecoderController getDecoderController() {
		return (DecoderController) dmi.getContributedController();
	}

	public DecoderMesuredItem getDecoderMesuredItemModel() {
		return (DecoderMesuredItem) dmi.getModel();
	}

	public DecoderMesuredItemController getDecoderMesuredItemControler() {
		return dmi;
	}

	/**
	 * Like evaluateSpeeds, but the 28-entry table is indexed by step - 1, the gaps are rebuilt
	 * after each step, and steps past the first speed above maxSpeed get that speed without
	 * driving the train.
	 */
	protected double[] evaluateKphTable(int sampleMultiplier, double maxSpeed, int... steps) throws InterruptedException {
		double speeds[] = new double[28];
		double maxSpeedReached = -1;
		for (int i = 0; i < steps.length; i++) {
			if (maxSpeedReached == -1) {
				setSpeedStep(DccDirection.NORMAL, steps[i]);
				speeds[steps[i] - 1] = sampleSpeed(steadySampleCount, steadyThreshold, speedSampleCount * sampleMultiplier);
				if (speeds[steps[i] - 1] > maxSpeed) {
					maxSpeedReached = speeds[steps[i] - 1];
				}
			} else {
				speeds[steps[i] - 1] = maxSpeedReached;
			}
			// Interpolation starts from an implicit speed 0 before step 1: with only step 4
			// measured at 20, refIndex -1 gives len 4 and delta 5, so entries 0, 1, 2 become 5,
			// 10, 15. Filled entries are non-zero and act as reference points on the next pass,
			// and entries past steps[i] are left untouched.
			int refIndex = -1;
			for (int j = 0; j < steps[i]; j++) {
				if (speeds[j] != 0) {
					int len = j - refIndex;
					double refSpeed = 0;
					if (refIndex != -1) {
						refSpeed = speeds[refIndex];
					}
					double delta = (speeds[j] - refSpeed) / len;
					for (int k = 1; k < len; k++) {
						speeds[k + refIndex] = refSpeed + delta * k;
					}
					refIndex = j;
				}
			}
			// The partial table is published after each step, as in evaluateSpeeds.
			getDecoderMesuredItemControler().setKphTable(speeds);
			worked(1);
		}
		setSpeedStep(DccDirection.UNDEFINED, 0);
		waitForTrainAtStandstill(standstillSampleCount);
		return speeds;
	}

	/**
	 * A sliding window of at most size values that recomputes min, max and average on each load;
	 * averageDelta is the change in the average caused by the last load. Since average starts at
	 * 0, the first load's delta equals the first value.
	 */
	class Serie {
		private List<Double> valueList = new ArrayList<>();
		private int size;
		private double min;
		private double max;
		private double average = 0;
		private double averageDelta = 0;

		public Serie(int size) {
			super();
			this.size = size;
		}

		public boolean isLoaded() {
			if (this.valueList.size() >= this.size) {
				return true;
			}
			return false;
		}

		/**
		 * Once the window is full, the oldest value is removed before the new one is added, so the
		 * list stays at size.
		 */
		public void load(Double value) {
			if (isLoaded()) {
				this.valueList.remove(0);
			}
			this.valueList.add(value);
			compute();
		}

		public List<Double> getValues() {
			return new ArrayList<>(valueList);
		}

		public int getLoadedSize() {
			return this.valueList.size();
		}

		public int getSize() {
			return this.size;
		}

		public double getMin() {
			return min;
		}

		public double getMax() {
			return max;
		}

		public double getAverage() {
			return average;
		}

		public double getAverageDelta() {
			return averageDelta;
		}

		private void compute() {
			// last keeps the average from before this load, so averageDelta is the new average
			// minus the previous one.
			double last = average;
			if (valueList.size() != 0) {
				min = Double.MAX_VALUE;
				max = -Double.MAX_VALUE;
				average = 0;
				for (double value : valueList) {
					average += value;
					if (value < min) {
						min = value;
					}
					if (value > max) {
						max = value;
					}
				}
				average /= valueList.size();
			} else {
				min = Double.NaN;
				max = Double.NaN;
				average = Double.NaN;

			}
			averageDelta = average - last;
		}

		@Override
		public String toString() {
			// A trailing ellipsis marks a window that is not yet full.
			return String.format("%03.3f [%03.3f..%03.3f] (%s%s)", getAverage(), getMin(), getMax(), Misc.toString(valueList), isLoaded() ? "" : "...");
		}

	};

}
