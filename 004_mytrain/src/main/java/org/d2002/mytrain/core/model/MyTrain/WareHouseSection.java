package org.d2002.mytrain.core.model.MyTrain;

/** A representation of the model object 'Ware House Section'. */
public interface WareHouseSection extends ItemContent, ItemContainer {
} // WareHouseSection
