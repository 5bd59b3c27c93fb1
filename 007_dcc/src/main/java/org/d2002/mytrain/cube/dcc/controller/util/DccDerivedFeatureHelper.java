/*
 * Builds DerivedFeature objects that expose decoder properties as views over the configuration
 * variables (CVs) of a DecoderImpl. Each anonymous subclass gets its value in computeDerivedValue
 * by reading CVs, writes a new value back in computeMappedValues, and in registerMappedFeature
 * passes to addMappedFeature each CV attribute the value is derived from. The integer passed with
 * the decoder is the feature ID. The thin factories only pair an ID with a CV number and, for
 * flags, a bit, and delegate to the generic boolean, 8-bit and 16-bit builders at the end.
 */
package org.d2002.mytrain.cube.dcc.controller.util;

import java.security.InvalidParameterException;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl;
import org.d2002.util.misc.Misc;

public class DccDerivedFeatureHelper {

	public static DerivedFeature<DecoderImpl,String> createDecoderAddressDerivedFeature(DecoderImpl eObjectImpl) {
		return new DerivedFeature<DecoderImpl,String>(eObjectImpl,4) {

			@Override
			protected String computeDerivedValue() {
				// Reads the value attribute of CVs 1, 17, 18 and 29. Example: CV29 bit 5 set,
				// CV17=196 and CV18=210 give "1234L"; bit 5 clear with CV1=0 gives "0", which is
				// reported as "3".
				String addr = DccHelper.computeAddress(getEObjectImpl().getCV(1).getValue(), getEObjectImpl().getCV(17).getValue(), getEObjectImpl().getCV(18).getValue(), getEObjectImpl().getCV(29).getValue()).toString();
				if ( addr.equals("0") )
					return "3";
				else
					return addr;
			}

			@Override
			protected void computeMappedValues(String newValue) {
				// Parsing first means an invalid string, such as "abc" or "200" (above the short
				// range), fails as an Error before any CV is written.
				try {
					new DccAddress(newValue);
				} 
				catch (Throwable e) {
					throw new Error(e);
				}
				DccHelper.computeAddressCV(newValue, getEObjectImpl());
			}

			@Override
			protected void registerMappedFeature() {
				// All four CVs are registered because the address is derived from each of them.
				addMappedFeature(getEObjectImpl().getCV(1), Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE);
				addMappedFeature(getEObjectImpl().getCV(17), Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE);
				addMappedFeature(getEObjectImpl().getCV(18), Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE);
				addMappedFeature(getEObjectImpl().getCV(29), Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE);
			}
		};
	}
	public static DerivedFeature<DecoderImpl,String> createDecoderProgrammedAddressDerivedFeature(DecoderImpl eObjectImpl) {
		return new DerivedFeature<DecoderImpl,String>(eObjectImpl,13) {

			@Override
			protected String computeDerivedValue() {
				try {
					// Uses the decoder-side values instead of the edited ones, and unlike the
					// address feature keeps a 0 result as "0".
					String addr = DccHelper.computeAddress(getEObjectImpl().getCV(1).getDecoderValue(), getEObjectImpl().getCV(17).getDecoderValue(), getEObjectImpl().getCV(18).getDecoderValue(), getEObjectImpl().getCV(29).getDecoderValue()).toString();
					return addr;
				}
				catch (InvalidParameterException e) {
					return null;
				}		
			}

			@Override
			protected void computeMappedValues(String newValue) {
				// The feature is read-only; any write attempt throws.
				throw new UnsupportedOperationException();
			}

			@Override
			protected void registerMappedFeature() {
				// Registers the decoder-value attribute, matching what computeDerivedValue reads.
				addMappedFeature(getEObjectImpl().getCV(1), Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__DECODER_VALUE);
				addMappedFeature(getEObjectImpl().getCV(17), Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__DECODER_VALUE);
				addMappedFeature(getEObjectImpl().getCV(18), Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__DECODER_VALUE);
				addMappedFeature(getEObjectImpl().getCV(29), Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__DECODER_VALUE);
			}
		};
	}
	
	public static DerivedFeature<DecoderImpl,Integer> createDecoderUserIDDerivedFeature(DecoderImpl eObjectImpl) {
		// CV 105 holds the high byte and CV 106 the low byte.
		return createDecoderCV16BitDerivedFeature(eObjectImpl, 12 , 105, 106);
	}

	public static DerivedFeature<DecoderImpl,Integer> createDecoderAccelerationDerivedFeature(DecoderImpl eObjectImpl) {
		return createDecoderCV8BitDerivedFeature(eObjectImpl, 14 , 3);
	}

	public static DerivedFeature<DecoderImpl,Integer> createDecoderDecelerationDerivedFeature(DecoderImpl eObjectImpl) {
		return createDecoderCV8BitDerivedFeature(eObjectImpl, 15 , 4);
	}
	
	public static DerivedFeature<DecoderImpl,Integer> createDecoderVStartDerivedFeature(DecoderImpl eObjectImpl) {
		return createDecoderCV8BitDerivedFeature(eObjectImpl, 16 , 2);
	}

	public static DerivedFeature<DecoderImpl,Integer> createDecoderVMidDerivedFeature(DecoderImpl eObjectImpl) {
		return createDecoderCV8BitDerivedFeature(eObjectImpl, 17 , 6);
	}

	public static DerivedFeature<DecoderImpl,Integer> createDecoderVHighDerivedFeature(DecoderImpl eObjectImpl) {
		return createDecoderCV8BitDerivedFeature(eObjectImpl, 18 , 5);
	}
	
	public static DerivedFeature<DecoderImpl,Integer> createDecoderManufacturerVersionDerivedFeature(DecoderImpl eObjectImpl) {
		return createDecoderCV8BitDerivedFeature(eObjectImpl, 19  , 7);
	}

	public static DerivedFeature<DecoderImpl,Integer> createDecoderManufacturerIDDerivedFeature(DecoderImpl eObjectImpl) {
		return createDecoderCV8BitDerivedFeature(eObjectImpl, 20  , 8);
	}
	
	/**
	 * These four flags use bits 2, 0, 3 and 4 of CV29, leaving bit 5 to the address conversion in
	 * DccHelper.
	 */
	public static DerivedFeature<DecoderImpl,Boolean> createDecoderDcEnabledDerivedFeature(DecoderImpl eObjectImpl) {
		return createDecoderCVBooleanDerivedFeature(eObjectImpl, 21 , 29, 2);
	}

	public static DerivedFeature<DecoderImpl,Boolean> createDecoderInvertedDirectionDerivedFeature(DecoderImpl eObjectImpl) {
		return createDecoderCVBooleanDerivedFeature(eObjectImpl, 22 , 29, 0);
	}
	
	public static DerivedFeature<DecoderImpl,Boolean> createDecoderBidirEnabledDerivedFeature(DecoderImpl eObjectImpl) {
		return createDecoderCVBooleanDerivedFeature(eObjectImpl, 23 , 29, 3);
	}
	
	public static DerivedFeature<DecoderImpl,Boolean> createDecoderSpeedTableEnabledDerivedFeature(DecoderImpl eObjectImpl) {
		return createDecoderCVBooleanDerivedFeature(eObjectImpl, 24 , 29, 4);
	}
	
	
	/**
	 * Reads one bit of the CV's value. A write passes the current value, the bit index and the new
	 * flag to Misc.SetBit and stores the result in the same CV, so only that CV is written.
	 */
	public static DerivedFeature<DecoderImpl,Boolean> createDecoderCVBooleanDerivedFeature(DecoderImpl eObjectImpl, int featureID, final int cvNumber, final int bit) {
		return new DerivedFeature<DecoderImpl,Boolean>(eObjectImpl,featureID) {

			@Override
			protected Boolean computeDerivedValue() {
				return Misc.Bit(getEObjectImpl().getCV(cvNumber).getValue(),bit);
			}

			@Override
			protected void computeMappedValues(Boolean newValue) {
				int value = (int) Misc.SetBit(getEObjectImpl().getCV(cvNumber).getValue(), bit, newValue);
				getEObjectImpl().getCV(cvNumber).setValue(value);
			}

			@Override
			protected void registerMappedFeature() {
				addMappedFeature(getEObjectImpl().getCV(cvNumber), Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE);
			}
		};
	}

	public static DerivedFeature<DecoderImpl,Integer> createDecoderCV8BitDerivedFeature(DecoderImpl eObjectImpl, int featureID, final int cvNumber) {
		return new DerivedFeature<DecoderImpl,Integer>(eObjectImpl,featureID) {
			
			@Override
			protected Integer computeDerivedValue() {
				return getEObjectImpl().getCV(cvNumber).getValue() & 0xFF;
			}
			
			@Override
			protected void computeMappedValues(Integer newValue) {
				// Writes are masked to one byte, so 300 is stored as 44 (300 - 256).
				getEObjectImpl().getCV(cvNumber).setValue(newValue & 0xFF);				
			}
			
			@Override
			protected void registerMappedFeature() {
				addMappedFeature(getEObjectImpl().getCV(cvNumber), Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE);
			}
		};
	}

	public static DerivedFeature<DecoderImpl,Integer> createDecoderCV16BitDerivedFeature(DecoderImpl eObjectImpl, int featureID, final int cvUpper, final int cvLower) {
		return new DerivedFeature<DecoderImpl,Integer>(eObjectImpl,featureID) {
			
			@Override
			protected Integer computeDerivedValue() {
				// The upper CV holds the high byte and the lower CV the low byte. A user ID of
				// 1000 is stored as 3 and 232 and read back as (3<<8)+232; bits above the low 16
				// are dropped on write.
				return ((getEObjectImpl().getCV(cvUpper).getValue() & 0xFF) << 8) + (getEObjectImpl().getCV(cvLower).getValue() & 0xFF);
			}
			
			@Override
			protected void computeMappedValues(Integer newValue) {
				getEObjectImpl().getCV(cvUpper).setValue((newValue >> 8) & 0xFF);				
				getEObjectImpl().getCV(cvLower).setValue(newValue & 0xFF);
			}
			
			@Override
			protected void registerMappedFeature() {
				addMappedFeature(getEObjectImpl().getCV(cvUpper), Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE);
				addMappedFeature(getEObjectImpl().getCV(cvLower), Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE);
			}
		};		
	}

}
