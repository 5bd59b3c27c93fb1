/*
 * Decodes one module entry into fields: identity, type codes, address, name, attention flags and a
 * nested TCO layout decoded as a JSTcoModule. update() writes the fields back, drops ptype when it
 * is negative, and encodes the nested layout only when one exists.
 */
package org.d2002.mytrain.cube.mysige.controller.topology.json;

import java.util.List;

import org.eclipse.rap.json.JsonObject;
import org.eclipse.rap.json.JsonValue;

public class JSModule  extends JSObject {
	/**
	 * Bit flags combined in requireAttention; a module built without JSON gets both, value 3.
	 */
	public static final int RA_UNCONNECTED=1;
	public static final int RA_UNLOCATED=2;

	
	public String id;
	public int addr;
	public String name;
	public int mtype;
	public int ptype;
	public JSTcoModule tco;
	public int requireAttention;
	
	
	protected JSModule(List<Throwable> errors, JsonValue value) {
		super(errors, value);
		if (value == null) {
			requireAttention= RA_UNCONNECTED | RA_UNLOCATED;
			return;
		}

		id= get("id",new RuntimeException("JSModule json value shall define property id ["+value+"]")).asString();
		mtype= get("mtype",new RuntimeException("JSModule json value shall define property mtype ["+value+"]")).asInt();
		// -1 marks a missing ptype, so update() can remove the key again instead of writing -1.
		ptype= get("ptype",-1).asInt();
		addr= get("addr",-1).asInt();
		name= get("name","").asString();
		requireAttention= get("requireAttention",0).asInt();

		tco= decodeObject(errors, "tco", new JsonObject(), JSTcoModule.class);
	}

	@Override
	public void update() {
		jsonValue.set("id", id);
		jsonValue.set("mtype", mtype);
		if (ptype>=0)
			jsonValue.set("ptype", ptype);
		else
			jsonValue.remove("ptype");
		jsonValue.set("requireAttention", requireAttention);
		jsonValue.set("name", name);
		jsonValue.set("addr", addr);
		if (tco != null)
		jsonValue.set("tco", encodeObject(tco));
		
	}

	
}
