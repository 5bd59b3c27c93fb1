package org.d2002.mytrain.core.model.MyTrain;

/** A representation of the model object 'My Net Basic Device'. */
public interface MyNetBasicDevice extends MyNetDevice {
} // MyNetBasicDevice
