/*
 * Links a SteelLCDLabel to a SteelButton: the label is stored as button data under DATA_LABEL,
 * where code holding only the button can get it back with getData.
 */
package org.d2002.swt.widget.steelseries4rap;

/**
 * Ties LCD labels to the buttons they describe.
 */
public class MultiLCDButtonManager {

	/**
	 * Key of the button data holding its label.
	 */
	public static final String DATA_LABEL = MultiLCDButtonManager.class.getName() + ".label";

	/**
	 * The button keeps its label under DATA_LABEL and takes the label's text as its tooltip.
	 */
	public static void attachLabelToButton(final SteelLCDLabel label, final SteelButton button) {
		button.setData(DATA_LABEL, label);
		// The tooltip is a copy of the text at call time; a later setText on the label does not
		// change it.
		button.setToolTipText(label.getLcdText());
	}
}
