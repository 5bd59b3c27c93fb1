/*
 * Holds one track symbol's type, orientation and grid position, read from JSON and written back by
 * update().
 */
package org.d2002.mytrain.cube.mysige.controller.topology.json;

import java.util.List;

import org.eclipse.rap.json.JsonValue;

public class JSTcoTrack extends JSObject{

	public String symbolType;
	public int orientation;
	public int col;
	public int row;


	protected JSTcoTrack(List<Throwable> errors, JsonValue value) {
		super(errors, value);
		// Without JSON the fields stay at Java defaults, so col and row are 0 here but 10 when
		// decoded from JSON that lacks them.
		if (value == null) {
			return;
		}
		
		col= get("col",10).asInt();
		row= get("row",10).asInt();
		orientation= get("orientation",0).asInt();
		symbolType= get("symbolType",new RuntimeException("JSTcoTrack json value shall define property symbolType ["+value+"]")).asString();
 
	}
	
	@Override
	public void update() {
		jsonValue.set("col",col);
		jsonValue.set("row",row);
		jsonValue.set("orientation",orientation);
		jsonValue.set("symbolType",symbolType);
	}

}
