/*
 * Decodes a module's track layout (grid size, a required root track and a list of paths) and
 * encodes them back in update().
 */
package org.d2002.mytrain.cube.mysige.controller.topology.json;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.rap.json.JsonArray;
import org.eclipse.rap.json.JsonValue;

public class JSTcoModule extends JSObject {

	public int col;
	public int row;
    public JSTcoTrack rootTrack;
    public List<JSTcoPath> jsTcoPaths;
	
	protected JSTcoModule(List<Throwable> errors, JsonValue value) {
		super(errors, value);
		// Without JSON, a default root track and an empty path list are created so update() has
		// children to encode.
		if (value==null) {
			rootTrack= newInstance(JSTcoTrack.class);
			jsTcoPaths= new ArrayList<JSTcoPath>();
			return;
		}
		// col and row default to 10 when absent.
		col= get("col",10).asInt();
		row= get("row",10).asInt();
		rootTrack= decodeObject(errors, "roottrack", new RuntimeException("JSTcoModule json value shall define property rootTrack ["+value+"]"), JSTcoTrack.class); 
		jsTcoPaths= decodeArray(errors, "paths", new JsonArray(), JSTcoPath.class);
	}
	
	@Override
	public void update() {
		jsonValue.set("col", col);
		jsonValue.set("row", row);
		jsonValue.set("roottrack",encodeObject(rootTrack));
		jsonValue.set("paths",encodeArray(jsTcoPaths)); 
	}

}
