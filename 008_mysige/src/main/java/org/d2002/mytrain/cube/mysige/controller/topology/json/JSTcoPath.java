/*
 * Wraps one path as a list of JSTcoTrack entries read from its tracks array and written back to
 * it.
 */
package org.d2002.mytrain.cube.mysige.controller.topology.json;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.rap.json.JsonArray;
import org.eclipse.rap.json.JsonValue;

public class JSTcoPath extends JSObject {

	public List<JSTcoTrack> jsTcoTracks;

	protected JSTcoPath(List<Throwable> errors, JsonValue value) {
		super(errors, value);
		if (value == null) {
			return;
		}
		jsTcoTracks= new ArrayList<JSTcoTrack>();
		// A missing tracks key decodes as an empty list.
		jsTcoTracks= decodeArray(errors, "tracks", new JsonArray(), JSTcoTrack.class);

	}

	@Override
	public void update() {
		jsonValue.set("tracks", encodeArray(jsTcoTracks));
	}



}
