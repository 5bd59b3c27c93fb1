/*
 * Type 0x02 on layout "A" reuses two aspects on other lights. The Carré violet look is shown on
 * light A and the Manoeuvre look on light VL. Each getAspects call creates the list and both
 * copies anew.
 */
package org.d2002.mytrain.cube.mysige.controller.signal.type;

import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.cube.mysige.controller.signal.SignalLight;

public class SignalType02 {
	public static final ISignalTypeDescriptor descriptor = new ISignalTypeDescriptor() {

		@Override
		public int getType() {
			return 0x02;
		}

		@Override
		public String getLayout() {
			return "A";
		}

		@Override
		public List<SignalAspect> getAspects() {
			List<SignalAspect> res = new ArrayList<SignalAspect>();
			res.add(new SignalAspect(SignalAspect.CV, SignalLight.A));
			res.add(new SignalAspect(SignalAspect.M, SignalLight.VL));
			return res;
		}

	};
}
