/*
 * Extends IdentifiableItem with a device id and name, a MyNetDeviceStatus, an update Report and
 * four separate URL strings, all as get/set pairs. deviceID is a field distinct from the inherited
 * id.
 */
package org.d2002.mytrain.core.model.MyTrain;

/** A representation of the model object 'My Net Device'. */
public interface MyNetDevice extends IdentifiableItem {
	String getDeviceID();

	void setDeviceID(String value);

	String getDeviceName();

	void setDeviceName(String value);

	MyNetDeviceStatus getDeviceStatus();

	void setDeviceStatus(MyNetDeviceStatus value);

	Report getUpdateReport();

	void setUpdateReport(Report value);

	String getUrl1();

	void setUrl1(String value);

	String getUrl2();

	void setUrl2(String value);

	String getUrl3();

	void setUrl3(String value);

	String getUrl4();

	void setUrl4(String value);

} // MyNetDevice
