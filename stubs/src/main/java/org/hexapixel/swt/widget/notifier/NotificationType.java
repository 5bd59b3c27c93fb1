/*
 * Stand-in for outside code that no registry serves: the notification types of the hexapixel SWT
 * Notifier (org.hexapixel.swt.widget.notifier), with the members this project uses only.
 */
package org.hexapixel.swt.widget.notifier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public enum NotificationType {
	INFO(SWT.ICON_INFORMATION), WARN(SWT.ICON_WARNING), ERROR(SWT.ICON_ERROR), SUCCESS(SWT.ICON_WORKING);

	private final int systemImage;

	private NotificationType(int systemImage) {
		this.systemImage = systemImage;
	}

	/**
	 * System image of the current display; to be called in the UI thread.
	 */
	public Image getImage() {
		return Display.getCurrent().getSystemImage(systemImage);
	}
}
