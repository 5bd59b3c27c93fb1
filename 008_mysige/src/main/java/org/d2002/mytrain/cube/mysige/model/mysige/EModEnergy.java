package org.d2002.mytrain.cube.mysige.model.mysige;

/**
 * Combines a PIC-based CAN module with EnergyCore current and voltage readings, adding no members.
 */
public interface EModEnergy extends EModPicMcu, EnergyCore{
} // EModEnergy
