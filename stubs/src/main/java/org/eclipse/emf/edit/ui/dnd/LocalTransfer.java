// Stand-in for the EMF edit UI class of the same name (no Maven Central artifact serves it for RAP):
// only what this project calls, written from its callers.
package org.eclipse.emf.edit.ui.dnd;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

/**
 * Transfer of objects inside the server (a drag and a drop of the same session): the dragged
 * object itself is handed over, nothing is serialised.
 */
public class LocalTransfer extends ByteArrayTransfer {

	private static final String TYPE_NAME = "local-transfer-format";
	private static final int TYPE_ID = registerType(TYPE_NAME);
	private static final LocalTransfer INSTANCE = new LocalTransfer();

	protected Object object;

	protected LocalTransfer() {
	}

	public static LocalTransfer getInstance() {
		return INSTANCE;
	}

	@Override
	protected String[] getTypeNames() {
		return new String[] { TYPE_NAME };
	}

	@Override
	protected int[] getTypeIds() {
		return new int[] { TYPE_ID };
	}

	@Override
	public void javaToNative(Object object, TransferData transferData) {
		// The EMF transfer also encodes a marker into the native data and checks it on return;
		// this stub does neither.
		this.object = object;
		if (transferData != null) transferData.data = object;
	}

	@Override
	public Object nativeToJava(TransferData transferData) {
		if (transferData != null && transferData.data != null) return transferData.data;
		return object;
	}
}
