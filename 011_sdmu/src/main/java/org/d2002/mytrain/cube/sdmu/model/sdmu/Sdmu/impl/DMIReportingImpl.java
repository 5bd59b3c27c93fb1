/*
 * Holds a flat set of status values (flags, a speed, a step count, progress and several text
 * fields) as an EMF model object, with change notification and reflective access. Each typed
 * setter stores the value and, when listeners are attached, sends a SET notification carrying the
 * old and new values. eGet, eSet, eUnset and eIsSet map the package's integer feature IDs onto
 * those typed accessors, so reflective and typed access share one code path and produce the same
 * notifications. eIsSet and eUnset both rely on the per-field default constants, which tie "unset"
 * to "equal to default".
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl;

import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DMIReporting;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * Stores every attribute in a plain field, with no lazy storage or containment references; the
 * Container base is what lets instances be held by a containing object.
 */
public class DMIReportingImpl extends MinimalEObjectImpl.Container implements DMIReporting
{

	/**
	 * Each EDEFAULT constant serves three purposes: it gives its field an initial value, it is the
	 * value eUnset writes back, and it is what eIsSet compares against. Changing a default
	 * therefore changes all three behaviours together.
	 */
	protected static final boolean SDMU_ATTACHED_EDEFAULT = false;

	protected boolean sdmuAttached = SDMU_ATTACHED_EDEFAULT;

	protected static final boolean SDMU_CONNECTED_EDEFAULT = false;

	protected boolean sdmuConnected = SDMU_CONNECTED_EDEFAULT;

	protected static final boolean ENGINE_ABORMAL_STOP_EDEFAULT = false;

	protected boolean engineAbormalStop = ENGINE_ABORMAL_STOP_EDEFAULT;

	protected static final boolean SCENARIO_IN_PROGRESS_EDEFAULT = false;

	protected boolean scenarioInProgress = SCENARIO_IN_PROGRESS_EDEFAULT;

	protected static final double SDMU_SPEED_EDEFAULT = 0.0;

	protected double sdmuSpeed = SDMU_SPEED_EDEFAULT;

	protected static final int SPEED_STEP_EDEFAULT = 0;

	protected int speedStep = SPEED_STEP_EDEFAULT;

	/**
	 * Every String attribute defaults to null, so in eIsSet any non-null string counts as set.
	 */
	protected static final String REPORT_EDEFAULT = null;

	protected String report = REPORT_EDEFAULT;

	protected static final String ACTIONS_EDEFAULT = null;

	protected String actions = ACTIONS_EDEFAULT;

	protected static final double PROGRESS_EDEFAULT = 0.0;

	protected double progress = PROGRESS_EDEFAULT;

	protected static final String EXCEPTION_EDEFAULT = null;

	protected String exception = EXCEPTION_EDEFAULT;
	
	protected static final String SAMPLE_DATA_EDEFAULT = null;

	protected String sampleData = SAMPLE_DATA_EDEFAULT;

	protected static final boolean SAMPLING_IN_PROGRESS_EDEFAULT = false;

	protected boolean samplingInProgress = SAMPLING_IN_PROGRESS_EDEFAULT;


	protected static final String LOGS_EDEFAULT = null;

	protected String logs = LOGS_EDEFAULT;


	/**
	 * Protected, so code outside the package and its subclasses cannot call new directly on this
	 * class.
	 */
	protected DMIReportingImpl()
	{
		super();
	}

	/**
	 * Tells the EMF runtime which metaclass describes this object; reflective lookups and feature
	 * IDs are resolved against it.
	 */
	@Override
	protected EClass eStaticClass()
	{
		return SdmuPackage.Literals.DMI_REPORTING;
	}

	public boolean isSdmuAttached()
	{
		return sdmuAttached;
	}

	/**
	 * The old value is read before the field is overwritten so the notification can report both
	 * values. eNotificationRequired avoids building the notification when no adapter is listening.
	 * No equality check is made, so setting true over true still fires a SET whose old and new
	 * values are equal.
	 */
	public void setSdmuAttached(boolean newSdmuAttached)
	{
		boolean oldSdmuAttached = sdmuAttached;
		sdmuAttached = newSdmuAttached;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.DMI_REPORTING__SDMU_ATTACHED, oldSdmuAttached, sdmuAttached));
	}

	public boolean isSdmuConnected()
	{
		return sdmuConnected;
	}

	public void setSdmuConnected(boolean newSdmuConnected)
	{
		boolean oldSdmuConnected = sdmuConnected;
		sdmuConnected = newSdmuConnected;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.DMI_REPORTING__SDMU_CONNECTED,
					oldSdmuConnected, sdmuConnected));
	}

	public boolean isEngineAbormalStop()
	{
		return engineAbormalStop;
	}

	public void setEngineAbormalStop(boolean newEngineAbormalStop)
	{
		boolean oldEngineAbormalStop = engineAbormalStop;
		engineAbormalStop = newEngineAbormalStop;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.DMI_REPORTING__ENGINE_ABORMAL_STOP,
					oldEngineAbormalStop, engineAbormalStop));
	}

	public double getSdmuSpeed()
	{
		return sdmuSpeed;
	}

	/**
	 * Takes any double, including negative values and NaN; no range is enforced here.
	 */
	public void setSdmuSpeed(double newSdmuSpeed)
	{
		double oldSdmuSpeed = sdmuSpeed;
		sdmuSpeed = newSdmuSpeed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.DMI_REPORTING__SDMU_SPEED, oldSdmuSpeed,
					sdmuSpeed));
	}

	public int getSpeedStep()
	{
		return speedStep;
	}

	/**
	 * No bounds are checked, so any int is stored as given.
	 */
	public void setSpeedStep(int newSpeedStep)
	{
		int oldSpeedStep = speedStep;
		speedStep = newSpeedStep;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.DMI_REPORTING__SPEED_STEP, oldSpeedStep,
					speedStep));
	}

	public String getReport()
	{
		return report;
	}

	/**
	 * Stores the reference as given; null is allowed and is also what eUnset writes back.
	 */
	public void setReport(String newReport)
	{
		String oldReport = report;
		report = newReport;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.DMI_REPORTING__REPORT, oldReport, report));
	}

	public boolean isScenarioInProgress()
	{
		return scenarioInProgress;
	}

	public void setScenarioInProgress(boolean newScenarioInProgress)
	{
		boolean oldScenarioInProgress = scenarioInProgress;
		scenarioInProgress = newScenarioInProgress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.DMI_REPORTING__SCENARIO_IN_PROGRESS,
					oldScenarioInProgress, scenarioInProgress));
	}

	public String getActions()
	{
		return actions;
	}

	public void setActions(String newActions)
	{
		String oldActions = actions;
		actions = newActions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.DMI_REPORTING__ACTIONS, oldActions,
					actions));
	}

	public double getProgress()
	{
		return progress;
	}

	/**
	 * Not clamped, so values outside any expected range such as 0 to 1 or 0 to 100 are stored
	 * unchanged.
	 */
	public void setProgress(double newProgress)
	{
		double oldProgress = progress;
		progress = newProgress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.DMI_REPORTING__PROGRESS, oldProgress,
					progress));
	}

	public String getException()
	{
		return exception;
	}

	public void setException(String newException)
	{
		String oldException = exception;
		exception = newException;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.DMI_REPORTING__EXCEPTION, oldException,
					exception));
	}

	public String getSampleData()
	{
		return sampleData;
	}

	public void setSampleData(String newSampleData)
	{
		String oldSampleData = sampleData;
		sampleData = newSampleData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.DMI_REPORTING__SAMPLE_DATA, oldSampleData,
					sampleData));
	}


	public boolean isSamplingInProgress()
	{
		return samplingInProgress;
	}

	public void setSamplingInProgress(boolean newSamplingInProgress)
	{
		boolean oldSamplingInProgress = samplingInProgress;
		samplingInProgress = newSamplingInProgress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.DMI_REPORTING__SAMPLING_IN_PROGRESS,
					oldSamplingInProgress, samplingInProgress));
	}


	public String getLogs()
	{
		return logs;
	}

	public void setLogs(String newLogs)
	{
		String oldLogs = logs;
		logs = newLogs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.DMI_REPORTING__LOGS, oldLogs,
					logs));
	}

	
	/**
	 * Reflective read keyed by feature ID. Primitive fields are autoboxed, so isSdmuAttached comes
	 * back as a Boolean and getSpeedStep as an Integer. The resolve and coreType flags do not
	 * affect any attribute here. IDs not listed are passed to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case SdmuPackage.DMI_REPORTING__SDMU_ATTACHED:
				return isSdmuAttached();
			case SdmuPackage.DMI_REPORTING__SDMU_CONNECTED:
				return isSdmuConnected();
			case SdmuPackage.DMI_REPORTING__ENGINE_ABORMAL_STOP:
				return isEngineAbormalStop();
			case SdmuPackage.DMI_REPORTING__SCENARIO_IN_PROGRESS:
				return isScenarioInProgress();
			case SdmuPackage.DMI_REPORTING__SDMU_SPEED:
				return getSdmuSpeed();
			case SdmuPackage.DMI_REPORTING__SPEED_STEP:
				return getSpeedStep();
			case SdmuPackage.DMI_REPORTING__REPORT:
				return getReport();
			case SdmuPackage.DMI_REPORTING__ACTIONS:
				return getActions();
			case SdmuPackage.DMI_REPORTING__PROGRESS:
				return getProgress();
			case SdmuPackage.DMI_REPORTING__EXCEPTION:
				return getException();
			case SdmuPackage.DMI_REPORTING__SAMPLE_DATA:
				return getSampleData();
			case SdmuPackage.DMI_REPORTING__SAMPLING_IN_PROGRESS:
				return isSamplingInProgress();
			case SdmuPackage.DMI_REPORTING__LOGS:
				return getLogs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	
	/**
	 * Reflective write that casts newValue to the wrapper type for the feature and then calls the
	 * typed setter, so a notification fires just as with a direct call. A null passed for a
	 * boolean, double or int feature fails while unboxing with a NullPointerException, and a value
	 * of the wrong type throws ClassCastException.
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case SdmuPackage.DMI_REPORTING__SDMU_ATTACHED:
				setSdmuAttached((Boolean) newValue);
				return;
			case SdmuPackage.DMI_REPORTING__SDMU_CONNECTED:
				setSdmuConnected((Boolean) newValue);
				return;
			case SdmuPackage.DMI_REPORTING__ENGINE_ABORMAL_STOP:
				setEngineAbormalStop((Boolean) newValue);
				return;
			case SdmuPackage.DMI_REPORTING__SCENARIO_IN_PROGRESS:
				setScenarioInProgress((Boolean) newValue);
				return;
			case SdmuPackage.DMI_REPORTING__SDMU_SPEED:
				setSdmuSpeed((Double) newValue);
				return;
			case SdmuPackage.DMI_REPORTING__SPEED_STEP:
				setSpeedStep((Integer) newValue);
				return;
			case SdmuPackage.DMI_REPORTING__REPORT:
				setReport((String) newValue);
				return;
			case SdmuPackage.DMI_REPORTING__ACTIONS:
				setActions((String) newValue);
				return;
			case SdmuPackage.DMI_REPORTING__PROGRESS:
				setProgress((Double) newValue);
				return;
			case SdmuPackage.DMI_REPORTING__EXCEPTION:
				setException((String) newValue);
				return;
			case SdmuPackage.DMI_REPORTING__SAMPLE_DATA:
				setSampleData((String) newValue);
				return;
			case SdmuPackage.DMI_REPORTING__SAMPLING_IN_PROGRESS:
				setSamplingInProgress((Boolean) newValue);
				return;
			case SdmuPackage.DMI_REPORTING__LOGS:
				setLogs((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	
	/**
	 * Resets a feature by passing its default to the typed setter rather than assigning the field
	 * directly, so listeners still see a SET notification from the current value to the default.
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case SdmuPackage.DMI_REPORTING__SDMU_ATTACHED:
				setSdmuAttached(SDMU_ATTACHED_EDEFAULT);
				return;
			case SdmuPackage.DMI_REPORTING__SDMU_CONNECTED:
				setSdmuConnected(SDMU_CONNECTED_EDEFAULT);
				return;
			case SdmuPackage.DMI_REPORTING__ENGINE_ABORMAL_STOP:
				setEngineAbormalStop(ENGINE_ABORMAL_STOP_EDEFAULT);
				return;
			case SdmuPackage.DMI_REPORTING__SCENARIO_IN_PROGRESS:
				setScenarioInProgress(SCENARIO_IN_PROGRESS_EDEFAULT);
				return;
			case SdmuPackage.DMI_REPORTING__SDMU_SPEED:
				setSdmuSpeed(SDMU_SPEED_EDEFAULT);
				return;
			case SdmuPackage.DMI_REPORTING__SPEED_STEP:
				setSpeedStep(SPEED_STEP_EDEFAULT);
				return;
			case SdmuPackage.DMI_REPORTING__REPORT:
				setReport(REPORT_EDEFAULT);
				return;
			case SdmuPackage.DMI_REPORTING__ACTIONS:
				setActions(ACTIONS_EDEFAULT);
				return;
			case SdmuPackage.DMI_REPORTING__PROGRESS:
				setProgress(PROGRESS_EDEFAULT);
				return;
			case SdmuPackage.DMI_REPORTING__EXCEPTION:
				setException(EXCEPTION_EDEFAULT);
				return;
			case SdmuPackage.DMI_REPORTING__SAMPLE_DATA:
				setSampleData(SAMPLE_DATA_EDEFAULT);
				return;
			case SdmuPackage.DMI_REPORTING__SAMPLING_IN_PROGRESS:
				setSamplingInProgress(SAMPLING_IN_PROGRESS_EDEFAULT);
				return;
			case SdmuPackage.DMI_REPORTING__LOGS:
				setLogs(LOGS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	
	/**
	 * "Set" here means "differs from the default", with no separate flag. After
	 * setSdmuAttached(false) or setSpeedStep(0) this returns false, just as if the value had never
	 * been written.
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case SdmuPackage.DMI_REPORTING__SDMU_ATTACHED:
				return sdmuAttached != SDMU_ATTACHED_EDEFAULT;
			case SdmuPackage.DMI_REPORTING__SDMU_CONNECTED:
				return sdmuConnected != SDMU_CONNECTED_EDEFAULT;
			case SdmuPackage.DMI_REPORTING__ENGINE_ABORMAL_STOP:
				return engineAbormalStop != ENGINE_ABORMAL_STOP_EDEFAULT;
			case SdmuPackage.DMI_REPORTING__SCENARIO_IN_PROGRESS:
				return scenarioInProgress != SCENARIO_IN_PROGRESS_EDEFAULT;
			case SdmuPackage.DMI_REPORTING__SDMU_SPEED:
				// Primitive double comparison: a speed of -0.0 equals 0.0 and so counts as unset,
				// while NaN is unequal to everything and so counts as set.
				return sdmuSpeed != SDMU_SPEED_EDEFAULT;
			case SdmuPackage.DMI_REPORTING__SPEED_STEP:
				return speedStep != SPEED_STEP_EDEFAULT;
			case SdmuPackage.DMI_REPORTING__REPORT:
				// With a null default the left branch is taken, so this reduces to report != null.
				// The equals branch only matters if the default is changed to a non-null string.
				return REPORT_EDEFAULT == null ? report != null : !REPORT_EDEFAULT.equals(report);
			case SdmuPackage.DMI_REPORTING__ACTIONS:
				return ACTIONS_EDEFAULT == null ? actions != null : !ACTIONS_EDEFAULT.equals(actions);
			case SdmuPackage.DMI_REPORTING__PROGRESS:
				return progress != PROGRESS_EDEFAULT;
			case SdmuPackage.DMI_REPORTING__EXCEPTION:
				return EXCEPTION_EDEFAULT == null ? exception != null : !EXCEPTION_EDEFAULT.equals(exception);
			case SdmuPackage.DMI_REPORTING__SAMPLE_DATA:
				return SAMPLE_DATA_EDEFAULT == null ? sampleData != null : !SAMPLE_DATA_EDEFAULT.equals(sampleData);
			case SdmuPackage.DMI_REPORTING__SAMPLING_IN_PROGRESS:
				return samplingInProgress != SAMPLING_IN_PROGRESS_EDEFAULT;
			case SdmuPackage.DMI_REPORTING__LOGS:
				return LOGS_EDEFAULT == null ? logs != null : !LOGS_EDEFAULT.equals(logs);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * For an unresolved proxy only the superclass text is returned, because the field values would
	 * not be meaningful. Otherwise every attribute is appended in a fixed order inside
	 * parentheses.
	 */
	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sdmuAttached: ");
		result.append(sdmuAttached);
		result.append(", sdmuConnected: ");
		result.append(sdmuConnected);
		result.append(", engineAbormalStop: ");
		result.append(engineAbormalStop);
		result.append(", scenarioInProgress: ");
		result.append(scenarioInProgress);
		result.append(", sdmuSpeed: ");
		result.append(sdmuSpeed);
		result.append(", speedStep: ");
		result.append(speedStep);
		result.append(", report: ");
		// StringBuffer.append writes a null String as the four characters "null", so unset text
		// fields appear as report: null rather than causing an exception.
		result.append(report);
		result.append(", actions: ");
		result.append(actions);
		result.append(", progress: ");
		result.append(progress);
		result.append(", exception: ");
		result.append(exception);
		result.append(", sampleData: ");
		result.append(sampleData);
		result.append(", samplingInProgress: ");
		result.append(samplingInProgress);
		result.append(", logs: ");
		result.append(logs);
		result.append(')');
		return result.toString();
	}

} //DMIReportingImpl
