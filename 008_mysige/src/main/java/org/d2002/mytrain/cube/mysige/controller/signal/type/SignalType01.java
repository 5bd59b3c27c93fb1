/*
 * Type 0x01 on layout "A" offers Avertissement, Sémaphore and Voie Libre, in that order.
 * getAspects builds a new list on every call.
 */
package org.d2002.mytrain.cube.mysige.controller.signal.type;

import java.util.ArrayList;
import java.util.List;

public class SignalType01 {
	public static final ISignalTypeDescriptor descriptor = new ISignalTypeDescriptor() {

		@Override
		public int getType() {
			return 0x01;
		}

		@Override
		public String getLayout() {
			return "A";
		}

		@Override
		public List<SignalAspect> getAspects() {
			List<SignalAspect> res = new ArrayList<SignalAspect>();
			res.add(SignalAspect.A);
			res.add(SignalAspect.S);
			res.add(SignalAspect.VL);
			return res;
		}

	};
}
