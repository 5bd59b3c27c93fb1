/*
 * Gives a scenario blocking operations on the train and the SDMU, plus CV edits made through setCV
 * and setSpeedTableStep that reach the decoder through writeCVs. The wait and sampling methods
 * block and declare InterruptedException. log and logln take a format and its arguments.
 */
package org.d2002.mytrain.cube.sdmu.controller;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;

/**
 * What a scenario does with the train, its decoder and the SDMU.
 */
public interface ISdmuScenarioController {

	public void log(String format, Object... args);

	public void logln(String format, Object... args);

	public void startTask(String name, String description);

	public void setSpeedStep(DccDirection direction, int step);

	public void setPower(boolean on);

	public void waitForTrainAtStandstill(int requestedCount) throws InterruptedException;

	public void waitForSpeedSteady(int count, double speedThreshold) throws InterruptedException;

	/**
	 * Average speed (km/h) of acquisitionCount samples taken once the speed is steady.
	 */
	public double sampleSpeed(int steadyCount, double steadyThreshold, int acquisitionCount) throws InterruptedException;

	/**
	 * Writes the modified CVs to the decoder.
	 */
	public void writeCVs();

	public void setCV(int number, int value);

	public int getCV(int number);

	/**
	 * Speed table (CV67 to CV94) entry of the step 1 to 28.
	 */
	public void setSpeedTableStep(int step, int value);

	/**
	 * Uses the same step range as setSpeedTableStep.
	 */
	public int getSpeedTableStep(int step);
}
