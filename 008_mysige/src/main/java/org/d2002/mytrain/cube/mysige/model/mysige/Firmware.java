/*
 * Firmware record for a PIC device: application and bootloader versions as ints, two hex signature
 * strings, and the date, reason and related strings of the last reset and last update.
 */
package org.d2002.mytrain.cube.mysige.model.mysige;

import java.util.Date;

import org.eclipse.emf.ecore.EObject;

public interface Firmware extends EObject{
	String getLastResetErrorCode();
	void setLastResetErrorCode(String value);

	String getLastResetParams();
	void setLastResetParams(String value);

	Date getLastResetDate();
	void setLastResetDate(Date value);

	String getLastResetReason();
	void setLastResetReason(String value);

	int getApplicationVersion();
	void setApplicationVersion(int value);
	
	int getBootloaderVersion();
	void setBootloaderVersion(int value);
	
	String getHexSignature();
	void setHexSignature(String value);
	
	Date getLastUpdateDate();
	void setLastUpdateDate(Date value);
	
	String getUpdateReason();
	void setUpdateReason(String value);
	
	String getEmbeddedHexSignature();
	void setEmbeddedHexSignature(String value);
} // Firmware
