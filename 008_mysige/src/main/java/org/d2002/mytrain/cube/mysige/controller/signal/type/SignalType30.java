/*
 * Type 0x30 on layout "H" has the fullest set, eight aspects in this order: E, S, A, VL, M, C, R,
 * RR. A new list is built on every call.
 */
package org.d2002.mytrain.cube.mysige.controller.signal.type;

import java.util.ArrayList;
import java.util.List;

public class SignalType30 {
	public static final ISignalTypeDescriptor descriptor = new ISignalTypeDescriptor() {

		@Override
		public int getType() {
			return 0x30;
		}

		@Override
		public String getLayout() {
			return "H";
		}

		@Override
		public List<SignalAspect> getAspects() {
			List<SignalAspect>res = new ArrayList<SignalAspect>();
			res.add(SignalAspect.E);
			res.add(SignalAspect.S);
			res.add(SignalAspect.A);
			res.add(SignalAspect.VL);
			res.add(SignalAspect.M);
			res.add(SignalAspect.C);
			res.add(SignalAspect.R);
			res.add(SignalAspect.RR);
			return res;
		}
	};
}
