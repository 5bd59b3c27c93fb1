/*
 * Root of the topology document: decodes the modules and links arrays into JSModule and JSLink
 * lists and re-encodes both in update().
 */
package org.d2002.mytrain.cube.mysige.controller.topology.json;

import java.util.List;

import org.eclipse.rap.json.JsonArray;
import org.eclipse.rap.json.JsonValue;

public class JSTopology extends JSObject {

	public List<JSModule> jsModules;
	public List<JSLink> jsLinks;

	protected JSTopology(List<Throwable> errors, JsonValue value) {
		super(errors, value);
		if (value==null) return;
		
		// Absent arrays decode as empty lists; elements that fail are dropped and reported in
		// errors.
		jsModules= decodeArray(errors, "modules", new JsonArray(), JSModule.class);
		jsLinks= decodeArray(errors, "links", new JsonArray(), JSLink.class);
	}

	@Override
	public void update() {
		jsonValue.set("modules", encodeArray(jsModules));
		jsonValue.set("links", encodeArray(jsLinks));
	}

}
