/*
 * EMF model interface for a decoder's live reporting. Each get or set pair is one feature: SDMU
 * attachment and connection flags, speed and speed step, scenario and sampling progress, and texts
 * for the report, actions, exception, sample data and logs. DMIReportingItemProvider lists these
 * same features.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu;

import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'DMI Reporting'. */
public interface DMIReporting extends EObject {
	boolean isSdmuAttached();

	void setSdmuAttached(boolean value);

	boolean isSdmuConnected();

	void setSdmuConnected(boolean value);

	boolean isEngineAbormalStop();

	void setEngineAbormalStop(boolean value);

	boolean isScenarioInProgress();

	void setScenarioInProgress(boolean value);

	double getSdmuSpeed();

	void setSdmuSpeed(double value);

	int getSpeedStep();

	void setSpeedStep(int value);

	String getReport();

	void setReport(String value);

	String getActions();

	void setActions(String value);

	double getProgress();

	void setProgress(double value);

	String getException();

	void setException(String value);

	String getSampleData();

	void setSampleData(String value);

	boolean isSamplingInProgress();

	void setSamplingInProgress(boolean value);

	String getLogs();

	void setLogs(String value);

} // DMIReporting
