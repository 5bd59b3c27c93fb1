/*
 * Opens JFace message dialogs whose buttons come from a custom area, from SWT style bits or from
 * the dialog kind. open returns the index pressed together with the area's answer, read when the
 * first button is pressed. Status helpers map IStatus severities to titles and dialog kinds and
 * build dialogs that list a status tree. A text question goes through an InputDialog.
 */
package org.d2002.swt.widget;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Message dialog with an optional custom area (QuestionCustomAreaAbstract) whose answer is given
 * back with the button pressed.
 */
public class ExtendedMessageDialog extends MessageDialog {

	/**
	 * The button pressed (its index, -1 when the dialog was closed) and the answer of the custom
	 * area, null unless the first button was pressed.
	 */
	public static class MessageDialogAnswer<I> {
		private final int pressedButton;
		private final I response;

		public MessageDialogAnswer(int pressedButton, I response) {
			this.pressedButton = pressedButton;
			this.response = response;
		}

		public int getPressedButton() {
			return pressedButton;
		}

		public I getResponse() {
			return response;
		}
	}

	private final QuestionCustomAreaAbstract<?> customArea;
	/**
	 * Stays null unless button 0 is pressed while a custom area exists; open casts it to the
	 * caller's type.
	 */
	private Object response;

	private ExtendedMessageDialog(Shell parent, String title, String message, int kind, String[] labels, QuestionCustomAreaAbstract<?> customArea) {
		// Button 0 is the default one, the same button whose press reads the area's answer.
		super(parent, title, null, message, kind, labels, 0);
		this.customArea = customArea;
		// RESIZE is added to the default message dialog style so the custom area can be enlarged.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	@Override
	protected Control createCustomArea(Composite parent) {
		return customArea == null ? null : customArea.createCustomArea(parent);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == 0 && customArea != null) {
			// Read before super.buttonPressed closes the dialog and disposes the area's widgets.
			response = customArea.getResponse();
		}
		super.buttonPressed(buttonId);
	}

	/**
	 * Labels from the button bits of style (SWT.OK, SWT.YES, SWT.NO, SWT.CANCEL) or, without
	 * them, those of the dialog kind.
	 */
	private static String[] getButtonLabels(int kind, int style) {
		IDialogConstants constants = IDialogConstants.get();
		List<String> labels = new ArrayList<String>();
		// The order is fixed as OK, Yes, No, Cancel. Example: SWT.YES | SWT.NO gives Yes at index
		// 0 and No at 1, so a pressed button of 0 means yes.
		if ((style & SWT.OK) != 0)
			labels.add(constants.OK_LABEL);
		if ((style & SWT.YES) != 0)
			labels.add(constants.YES_LABEL);
		if ((style & SWT.NO) != 0)
			labels.add(constants.NO_LABEL);
		if ((style & SWT.CANCEL) != 0)
			labels.add(constants.CANCEL_LABEL);
		// No button bit, e.g. SWT.NONE: CONFIRM gives OK/Cancel, QUESTION gives Yes/No, and any
		// other kind, e.g. ERROR, gives a single OK.
		if (labels.isEmpty()) {
			switch (kind) {
				case CONFIRM:
					labels.add(constants.OK_LABEL);
					labels.add(constants.CANCEL_LABEL);
					break;
				case QUESTION:
					labels.add(constants.YES_LABEL);
					labels.add(constants.NO_LABEL);
					break;
				case QUESTION_WITH_CANCEL:
					labels.add(constants.YES_LABEL);
					labels.add(constants.NO_LABEL);
					labels.add(constants.CANCEL_LABEL);
					break;
				default:
					labels.add(constants.OK_LABEL);
					break;
			}
		}
		return labels.toArray(new String[0]);
	}

	@SuppressWarnings("unchecked")
	public static <I> MessageDialogAnswer<I> open(int kind, Shell parent, String title, String message, int style, QuestionCustomAreaAbstract<I> customArea) {
		// Labels from the area win over both style and kind.
		String[] labels = customArea == null ? null : customArea.getButtonLabels();
		if (labels == null) {
			labels = getButtonLabels(kind, style);
		}
		// Bold marks of the messages are not rendered by labels: they are dropped.
		ExtendedMessageDialog dialog = new ExtendedMessageDialog(parent, title, message == null ? null : message.replaceAll("</?b>", ""), kind, labels, customArea);
		int pressed = dialog.open();
		// The unchecked cast holds because the stored answer comes from the same customArea of
		// type I, or is null.
		return new MessageDialogAnswer<I>(pressed, (I) dialog.response);
	}

	public static String getStatusTitle(IStatus status) {
		// Used for dialog titles and for each line of a status tree.
		switch (status.getSeverity()) {
			case IStatus.ERROR:
				return "Erreur";
			case IStatus.WARNING:
				return "Avertissement";
			case IStatus.CANCEL:
				return "Annulation";
			default:
				return "Information";
		}
	}

	public static int getStatusKind(IStatus status) {
		// CANCEL, INFO and OK all map to INFORMATION.
		switch (status.getSeverity()) {
			case IStatus.ERROR:
				return ERROR;
			case IStatus.WARNING:
				return WARNING;
			default:
				return INFORMATION;
		}
	}

	/**
	 * Shows the result of an action: cancelled, completed (only when showOK) or its errors.
	 * 
	 * @return the button pressed, 256 when nothing was shown
	 */
	public static int openActionStatus(Shell parent, String action, IStatus status, boolean showOK) {
		String title = getStatusTitle(status);
		// Checked before isOK because a CANCEL status is not OK.
		if (status.getSeverity() == IStatus.CANCEL) {
			return open(INFORMATION, parent, title, "Opération annulée par l'utilisateur", SWT.NONE, null).getPressedButton();
		} else if (status.isOK()) {
			if (!showOK) {
				// A dialog here has a single OK button, so it gives 0 or -1; 256 tells the caller
				// that nothing was shown.
				return 256;
			}
			return open(getStatusKind(status), parent, title, "Opération " + action + " complété sans erreur", SWT.NONE, null).getPressedButton();
		} else {
			// Warnings and errors show the whole status tree below the message.
			return open(getStatusKind(status), parent, title, "Erreur lors de l'opération " + action, SWT.NONE, new QuestionCustomAreaStatus(status)).getPressedButton();
		}
	}

	/**
	 * @return the button pressed
	 */
	public static int openStatus(Shell parent, String title, String message, int style, IStatus status) {
		// style chooses the buttons; the status tree is shown whatever its severity, including OK.
		return open(getStatusKind(status), parent, title, message, style, new QuestionCustomAreaStatus(status)).getPressedButton();
	}

	public static void openError(Shell parent, String title, String message) {
		open(ERROR, parent, title, message, SWT.NONE, null);
	}

	/**
	 * @return the text entered, or null when cancelled
	 */
	public static String openTextQuestion(Shell parent, String title, String message, String initialValue) {
		InputDialog dialog = new InputDialog(parent, title, message, initialValue, null);
		// With no validator, any text is accepted. Cancel gives null, which is distinct from an
		// empty entry.
		return dialog.open() == Window.OK ? dialog.getValue() : null;
	}
}
