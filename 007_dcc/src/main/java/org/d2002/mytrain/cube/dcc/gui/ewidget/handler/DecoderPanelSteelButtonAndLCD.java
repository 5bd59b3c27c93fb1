/*
 * Builds a throttle panel: an LCD holding one text label per toggle button, with a column of those
 * buttons to its right. The buttons and labels are exposed through an LCDButtons helper. Labels
 * and buttons are created in pairs, so index i of both lists always refers to the same slot, and
 * each label is attached to its button. Subclasses fill cmpChildren, which sits left of the labels
 * inside the LCD, and reach their throttle through getHandler.
 */
package org.d2002.mytrain.cube.dcc.gui.ewidget.handler;

import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.swt.widget.steelseries4rap.MultiLCDButtonManager;
import org.d2002.swt.widget.steelseries4rap.SteelButton;
import org.d2002.swt.widget.steelseries4rap.SteelLCD;
import org.d2002.swt.widget.steelseries4rap.SteelLCDLabel;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Panel of the throttle: an LCD with one label per button beside a column of buttons; subclasses
 * put their own controls in cmpChildren, at the left of the LCD.
 */
public class DecoderPanelSteelButtonAndLCD<T> extends EObjectBindedComposite<T> {

	/**
	 * Left column of the LCD's grid, spanning one row per button, so subclass controls sit to the
	 * left of all the labels.
	 */
	protected Composite	cmpChildren;
	protected LCDButtons	lcdButtons;

	/**
	 * @param buttonCount number of buttons (and labels)
	 * @param width width of the LCD, whose height is width / ratio
	 * @param hAlign alignment of the labels (SWT.LEFT, SWT.CENTER...)
	 * @param vAlign vertical alignment of the labels
	 * @param fontSize size of the labels' font
	 */
	public DecoderPanelSteelButtonAndLCD(Composite parent, int style, int buttonCount, int width, double ratio, int hAlign, int vAlign, int fontSize) {
		super(parent, style);
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		setLayout(gridLayout);

		SteelLCD steelLCD = new SteelLCD(this, SWT.NONE);
		GridData gd_steelLCD = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		gd_steelLCD.widthHint = width;
		// The height is width divided by ratio, cast to int and so truncated: a width of 200 and a
		// ratio of 3 give 66.
		gd_steelLCD.heightHint = (int) (width / ratio);
		steelLCD.setLayoutData(gd_steelLCD);
		steelLCD.setLayout(new GridLayout(2, false));

		cmpChildren = new Composite(steelLCD, SWT.NO_BACKGROUND);
		GridLayout gl_cmpChildren = new GridLayout(1, false);
		gl_cmpChildren.marginWidth = 0;
		gl_cmpChildren.marginHeight = 0;
		cmpChildren.setLayout(gl_cmpChildren);
		// Spans buttonCount rows. With 4 buttons it covers rows 0 to 3 of the first column, and
		// the four labels fill the second column, one per row.
		cmpChildren.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, buttonCount));

		Composite cmpButtons = new Composite(this, SWT.NONE);
		GridLayout gl_cmpButtons = new GridLayout(1, false);
		gl_cmpButtons.marginWidth = 0;
		cmpButtons.setLayout(gl_cmpButtons);
		cmpButtons.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1));

		lcdButtons = new LCDButtons();
		for (int i = 0; i < buttonCount; i++) {
			SteelLCDLabel label = new SteelLCDLabel(steelLCD, SWT.WRAP);
			label.setFont(SWTResourceManager.getFont("Arial", fontSize, SWT.NORMAL));
			label.setAlignment(hAlign);
			label.setVerticalAlign(vAlign);
			label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
			label.setText("");
			SteelButton button = new SteelButton(cmpButtons, SWT.NONE);
			// Toggle buttons keep their pressed state between clicks.
			button.setToggle(true);
			MultiLCDButtonManager.attachLabelToButton(label, button);
			lcdButtons.labelList.add(label);
			lcdButtons.buttonList.add(button);
		}
	}

	/**
	 * The throttle holding this panel.
	 */
	public AbstractDecoderHandlerSteel getHandler() {
		// Starts from the parent and climbs to the nearest AbstractDecoderHandlerSteel, so a panel
		// must be created somewhere below a throttle.
		Composite parent = getParent();
		while (!(parent instanceof AbstractDecoderHandlerSteel)) {
			parent = parent.getParent();
		}
		return (AbstractDecoderHandlerSteel) parent;
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	/**
	 * The buttons and their LCD labels; each button carries a data object.
	 */
	public static class LCDButtons {
		/**
		 * The key includes the class name so it does not clash with other setData keys on the same
		 * button.
		 */
		private static final String			DATA_KEY	= LCDButtons.class.getName() + ".data";
		private final List<SteelButton>		buttonList	= new ArrayList<SteelButton>();
		private final List<SteelLCDLabel>	labelList	= new ArrayList<SteelLCDLabel>();
		private SelectionListener			listener;

		/**
		 * Removes the former listener from every button before adding the new one, so each button
		 * carries at most one listener set through this helper.
		 */
		public void setButtonSelectionListener(SelectionListener listener) {
			for (SteelButton button : buttonList) {
				if (this.listener != null) {
					button.removeSelectionListener(this.listener);
				}
				button.addSelectionListener(listener);
			}
			this.listener = listener;
		}

		public int getButtonCount() {
			return buttonList.size();
		}

		public List<SteelButton> getButtonList() {
			return buttonList;
		}

		public List<SteelLCDLabel> getLabelList() {
			return labelList;
		}

		public Object getButtonData(SteelButton button) {
			return button.getData(DATA_KEY);
		}

		public void setButtonData(int index, Object data) {
			// The index must be below getButtonCount(), otherwise the list's get throws.
			buttonList.get(index).setData(DATA_KEY, data);
		}

		/**
		 * One object per button; buttons beyond the array get null.
		 */
		public void setButtonData(Object[] data) {
			for (int i = 0; i < buttonList.size(); i++) {
				// Example: with 4 buttons and an array of 2, the buttons get data[0], data[1],
				// null and null; array entries beyond the buttons are ignored.
				setButtonData(i, i < data.length ? data[i] : null);
			}
		}

		/**
		 * Texts of the LCD labels (also the buttons' tooltips); labels beyond the array are emptied.
		 */
		public void setActionLabels(String[] labels) {
			for (int i = 0; i < labelList.size(); i++) {
				String text = i < labels.length ? labels[i] : "";
				labelList.get(i).setText(text);
				buttonList.get(i).setToolTipText(text);
			}
		}

		/**
		 * Sets the texts shown on the buttons themselves. As in setActionLabels, extra buttons get
		 * an empty text and extra array entries are ignored.
		 */
		public void setButtonLabels(String[] labels) {
			for (int i = 0; i < buttonList.size(); i++) {
				buttonList.get(i).setText(i < labels.length ? labels[i] : "");
			}
		}
	}
}
