/*
 * Maps one JSON link, joining a connector of one module to a connector of another, onto public
 * fields and back. Fields are read once in the constructor, and update() must run before the JSON
 * object is returned or encoded for field changes to appear in it.
 */
package org.d2002.mytrain.cube.mysige.controller.topology.json;

import java.util.List;

import org.eclipse.rap.json.JsonValue;

public class JSLink extends JSObject {

	public String moduleID1;
	public int connector1;
	public String moduleID2;
	public int connector2;
	public boolean connected;

	protected JSLink(List<Throwable> errors, JsonValue value) {
		super(errors, value);
		if (value == null) return;

		moduleID1= get("moduleID1",new RuntimeException("JSLink json value shall define property moduleID1 ["+value+"]")).asString();
		// Connector numbers are stored under the keys pathID1 and pathID2.
		connector1= get("pathID1",new RuntimeException("JSLink json value shall define property connector1 ["+value+"]")).asInt();
		
		moduleID2= get("moduleID2",new RuntimeException("JSLink json value shall define property moduleID2 ["+value+"]")).asString();
		connector2= get("pathID2",new RuntimeException("JSLink json value shall define property connector2 ["+value+"]")).asInt();

		connected= get("connected",false).asBoolean();
	}

	@Override
	public void update() {
		jsonValue.set("moduleID1",moduleID1);
		jsonValue.set("pathID1",connector1);
		jsonValue.set("moduleID2",moduleID2);
		jsonValue.set("pathID2",connector2);
		jsonValue.set("connected",connected);
	}

}
