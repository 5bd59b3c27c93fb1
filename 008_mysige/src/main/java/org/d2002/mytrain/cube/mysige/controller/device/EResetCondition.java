/*
 * Maps an MCU's reset and stack register values to a reset cause.
 */
package org.d2002.mytrain.cube.mysige.controller.device;

/**
 * Le types de «reset» matériel du MCU
 */
public enum EResetCondition {
	PowerOnReset(0, 2, 0, 0),
	ResetInstruction(0, 16, 0, 0),
	Brownout(0, 1, 0, 0),
	Watchdog(0, 8, 0, 0),
	ConfigMismatch(0, 32, 0, 0),
	StackOverflow(0, 0, 128, 128),
	StackUnderflow(0, 0, 64, 64),
	MCLR(0, 0, 0, 0),
	Unknown(0, 0, 0, 0);
	
	private int	stackRegisterValue;
	private int	stackRegisterMask;
	private int	resetRegisterValue;
	private int	resetRegisterMask;

	private EResetCondition(int resetRegisterValue, int resetRegisterMask, int stackRegisterValue, int stackRegisterMask)	{
		this.stackRegisterValue = stackRegisterValue;
		this.stackRegisterMask = stackRegisterMask;
		this.resetRegisterValue = resetRegisterValue;
		this.resetRegisterMask = resetRegisterMask;
	}
	
	/**
	 * Constants are tested in declaration order, and the first one whose masked bits equal its
	 * values wins. Every reset value is 0, so a match means the masked bits are clear:
	 * resetRegister 0x1D has bit value 2 clear and gives PowerOnReset. MCLR has zero masks and
	 * matches any registers that reach it, so the loop ends there at the latest.
	 */
	public static EResetCondition fromRegisters(int resetRegister, int stackRegister)	{
		for (EResetCondition cond : EResetCondition.values()) {
			if ((resetRegister & cond.resetRegisterMask) == cond.resetRegisterValue) {
				if ((stackRegister & cond.stackRegisterMask) == cond.stackRegisterValue) {
					return cond;
				}
			}
		}
		
		return EResetCondition.Unknown;
	}
}
