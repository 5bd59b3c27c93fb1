/*
 * Type 0x03 on layout "A" shows the Sémaphore look on light A instead of S. It keeps Voie Libre
 * unchanged and returns a new list on every call.
 */
package org.d2002.mytrain.cube.mysige.controller.signal.type;

import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.cube.mysige.controller.signal.SignalLight;

public class SignalType03 {
	public static final ISignalTypeDescriptor descriptor = new ISignalTypeDescriptor() {

		@Override
		public int getType() {
			return 0x03;
		}

		@Override
		public String getLayout() {
			return "A";
		}

		@Override
		public List<SignalAspect> getAspects() {
			List<SignalAspect> res = new ArrayList<SignalAspect>();
			res.add(new SignalAspect(SignalAspect.S, SignalLight.A));
			res.add(SignalAspect.VL);
			return res;
		}

	};
}
