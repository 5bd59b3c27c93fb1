/*
 * Type 0x38 on layout "H" matches type 0x30 without Ralentissement, giving seven aspects: E, S, A,
 * VL, M, C, RR.
 */
package org.d2002.mytrain.cube.mysige.controller.signal.type;

import java.util.ArrayList;
import java.util.List;

public class SignalType38 {
	public static final ISignalTypeDescriptor descriptor = new ISignalTypeDescriptor() {

		@Override
		public int getType() {
			return 0x38;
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
			res.add(SignalAspect.RR);
			return res;
		}
	};
}
