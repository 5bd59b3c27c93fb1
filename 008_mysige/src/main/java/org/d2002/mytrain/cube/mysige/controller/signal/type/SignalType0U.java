/*
 * Fallback descriptor under type -1 with layout "U" and an empty aspect list. SignalTypeHelper
 * returns it for any type number that has no entry.
 */
package org.d2002.mytrain.cube.mysige.controller.signal.type;

import java.util.ArrayList;
import java.util.List;

public class SignalType0U {
	public static final ISignalTypeDescriptor descriptor = new ISignalTypeDescriptor() {

		@Override
		public int getType() {
			return -1;
		}

		@Override
		public String getLayout() {
			return "U";
		}

		@Override
		public List<SignalAspect> getAspects() {
			List<SignalAspect> res = new ArrayList<SignalAspect>();
			return res;
		}

	};
}
