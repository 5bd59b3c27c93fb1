/*
 * An immutable value made only through the static factories, which fix the type and the two
 * speeds. Marker samples carry 0 for both speeds, so a consumer should check the type before
 * reading them.
 */
package org.d2002.mytrain.cube.sdmu.controller;

/**
 * One SDMU reading as seen by a scenario, or a marker (connection lost, sampling cancelled).
 */
public class SdmuSample {
	public enum SampleType {
		/**
		 * SPEED is the only type whose speed field holds a reading.
		 */
		SPEED, CONNECTION_LOST, ABNORMAL_NULL_SPEED, CANCEL_SAMPLING
	}

	private final SampleType type;
	private final double speed;
	/**
	 * The last speed that was not 0; an abnormal null speed sample carries only this one.
	 */
	private final double notZeroedSpeed;

	private SdmuSample(SampleType type, double speed, double notZeroedSpeed) {
		this.type = type;
		this.speed = speed;
		this.notZeroedSpeed = notZeroedSpeed;
	}

	public static SdmuSample createCancelSample() {
		return new SdmuSample(SampleType.CANCEL_SAMPLING, 0, 0);
	}

	public static SdmuSample createConnectionLostSample() {
		return new SdmuSample(SampleType.CONNECTION_LOST, 0, 0);
	}

	/**
	 * The SDMU reads 0 while the decoder runs: only the last speed not zeroed is known.
	 */
	public static SdmuSample createAbnormalNullSpeedSample(double notZeroedSpeed) {
		return new SdmuSample(SampleType.ABNORMAL_NULL_SPEED, 0, notZeroedSpeed);
	}

	/**
	 * The scenarios only read the speeds of a sample; mileage and acceleration are not kept.
	 */
	public static SdmuSample createSpeedSample(double mileage, double speed, double notZeroedSpeed, double acceleration) {
		return new SdmuSample(SampleType.SPEED, speed, notZeroedSpeed);
	}

	public SampleType getType() {
		return type;
	}

	public double getSpeed() {
		return speed;
	}

	public double getNotZeroedSpeed() {
		return notZeroedSpeed;
	}
}
