/*
 * Builds JSON documents for a topology. Each is an object holding a modules array and a links
 * array, under the keys JS_MODULES and JS_LINKS. buildEmptyModel returns that shape with both
 * arrays empty, as a starting point to which modules and links can be added. buildExample parses a
 * fixed text into the same shape, filled with sample modules placed on a grid and links joining
 * some of them. Both methods are static and keep no state, so each call returns a new object that
 * the caller may change without affecting later calls.
 */
package org.d2002.mytrain.cube.mysige.controller.topology;

import org.eclipse.rap.json.JsonArray;
import org.eclipse.rap.json.JsonObject;

/**
 * Helper class to store helper method for topologies
 * 
 */
public class TopologyJSON {

	/** JSON modules element */
	public static final String JS_MODULES = "modules"; //NOI18N
	/** JSON links element */
	public static final String JS_LINKS = "links"; //NOI18N

	/** Build an empty model */
	public static JsonObject buildEmptyModel() {
		// A new object is made on every call, so modules or links added by one caller never appear
		// in another caller's model.
		JsonObject res = new JsonObject();
		// Both arrays are added even while empty, so the result already has the same two members
		// as the example built below.
		res.add(JS_MODULES, new JsonArray());
		res.add(JS_LINKS, new JsonArray());
		return res;
	}

	/**
	 * Create an example topology
	 * @return example topology
	 */
	public static JsonObject buildExample() {
		// JsonObject.readFrom parses the whole text on every call, so each caller gets its own
		// copy; the carriage returns, line feeds and tabs only lay out the text. It holds eight
		// modules, each with an id, an mtype and a tco object. The tco object holds a col and row,
		// a roottrack at row 0 col 0 with a symbolType and orientation, and a paths array of track
		// lists. The three modules with mtype 18 also carry a ptype, a point root symbol and three
		// paths; the five others have a block root and two paths, often empty. The two links chain
		// module 101 path 1 to 102 path 0, then 102 path 1 to 103 path 0.
		return JsonObject.readFrom("{\r\n" + 
				"	\"modules\":[\r\n" + 
				"		{\r\n" + 
				"			\"id\":101,\r\n" + 
				"			\"mtype\":17,\r\n" + 
				"			\"tco\":{\r\n" + 
				"				\"col\":5,\r\n" + 
				"				\"row\":14,\r\n" + 
				"				\"roottrack\":{\"symbolType\":\"block\",\"orientation\":90,\"row\":0,\"col\":0},\r\n" + 
				"				\"paths\":[\r\n" + 
				"					{\r\n" + 
				"						\"tracks\":[\r\n" + 
				"						]\r\n" + 
				"					},\r\n" + 
				"					{\r\n" + 
				"						\"tracks\":[\r\n" + 
				"							{\"symbolType\":\"strait\",\"orientation\":90,\"col\":2,\"row\":0},\r\n" + 
				"							{\"symbolType\":\"leftcurve\",\"orientation\":90,\"col\":3,\"row\":0},\r\n" + 
				"							{\"symbolType\":\"strait\",\"orientation\":45,\"col\":4,\"row\":-1},\r\n" + 
				"							{\"symbolType\":\"leftcurve\",\"orientation\":45,\"col\":5,\"row\":-2},\r\n" + 
				"							{\"symbolType\":\"strait\",\"orientation\":0,\"col\":5,\"row\":-3}\r\n" + 
				"						]\r\n" + 
				"					}\r\n" + 
				"				]\r\n" + 
				"			}\r\n" + 
				"		},\r\n" + 
				"		{\r\n" + 
				"			\"id\":102,\r\n" + 
				"			\"mtype\":17,\r\n" + 
				"			\"tco\":{\r\n" + 
				"				\"col\":14,\r\n" + 
				"				\"row\":8,\r\n" + 
				"				\"roottrack\":{\"symbolType\":\"block\",\"orientation\":90,\"row\":0,\"col\":0},\r\n" + 
				"				\"paths\":[\r\n" + 
				"					{\r\n" + 
				"						\"tracks\":[\r\n" + 
				"							{\"symbolType\":\"strait\",\"orientation\":270,\"col\":-2,\"row\":0},\r\n" + 
				"							{\"symbolType\":\"leftcurve\",\"orientation\":270,\"col\":-3,\"row\":0},\r\n" + 
				"							{\"symbolType\":\"leftcurve\",\"orientation\":225,\"col\":-4,\"row\":1},\r\n" + 
				"							{\"symbolType\":\"strait\",\"orientation\":180,\"col\":-4,\"row\":2}\r\n" + 
				"						]\r\n" + 
				"					},\r\n" + 
				"					{\r\n" + 
				"						\"tracks\":[\r\n" + 
				"							{\"symbolType\":\"strait\",\"orientation\":90,\"col\":2,\"row\":0},\r\n" + 
				"							{\"symbolType\":\"strait\",\"orientation\":90,\"col\":3,\"row\":0},\r\n" + 
				"							{\"symbolType\":\"rightcurve\",\"orientation\":90,\"col\":4,\"row\":0},\r\n" + 
				"							{\"symbolType\":\"rightcurve\",\"orientation\":135,\"col\":5,\"row\":1},\r\n" + 
				"							{\"symbolType\":\"rightcurve\",\"orientation\":180,\"col\":5,\"row\":2},\r\n" + 
				"							{\"symbolType\":\"rightcurve\",\"orientation\":225,\"col\":4,\"row\":3},\r\n" + 
				"							{\"symbolType\":\"rightcurve\",\"orientation\":270,\"col\":3,\"row\":3},\r\n" + 
				"							{\"symbolType\":\"strait\",\"orientation\":315,\"col\":2,\"row\":2},\r\n" + 
				"							{\"symbolType\":\"leftcurve\",\"orientation\":315,\"col\":1,\"row\":1},\r\n" + 
				"							{\"symbolType\":\"leftcurve\",\"orientation\":270,\"col\":0,\"row\":1},\r\n" + 
				"							{\"symbolType\":\"leftcurve\",\"orientation\":225,\"col\":-1,\"row\":2},\r\n" + 
				"							{\"symbolType\":\"leftcurve\",\"orientation\":180,\"col\":-1,\"row\":3},\r\n" + 
				"							{\"symbolType\":\"leftcurve\",\"orientation\":135,\"col\":0,\"row\":4},\r\n" + 
				"							{\"symbolType\":\"strait\",\"orientation\":90,\"col\":1,\"row\":4},\r\n" + 
				"							{\"symbolType\":\"strait\",\"orientation\":90,\"col\":2,\"row\":4}\r\n" + 
				"						]\r\n" + 
				"					}\r\n" + 
				"				]\r\n" + 
				"			}\r\n" + 
				"		},\r\n" + 
				"		{\r\n" + 
				"			\"id\":103,\r\n" + 
				"			\"mtype\":17,\r\n" + 
				"			\"tco\":{\r\n" + 
				"				\"col\":20,\r\n" + 
				"				\"row\":12,\r\n" + 
				"				\"roottrack\":{\"symbolType\":\"block\",\"orientation\":90,\"row\":0,\"col\":0},\r\n" + 
				"				\"paths\":[\r\n" + 
				"					{\r\n" + 
				"						\"tracks\":[\r\n" + 
				"							{\"symbolType\":\"strait\",\"orientation\":270,\"col\":-2,\"row\":0},\r\n" + 
				"							{\"symbolType\":\"strait\",\"orientation\":270,\"col\":-3,\"row\":0}\r\n" + 
				"						]\r\n" + 
				"					},\r\n" + 
				"					{\r\n" + 
				"						\"tracks\":[\r\n" + 
				"						]\r\n" + 
				"					}\r\n" + 
				"				]\r\n" + 
				"			}\r\n" + 
				"		},\r\n" + 
				"		{\r\n" + 
				"			\"id\":202,\r\n" + 
				"			\"mtype\":17,\r\n" + 
				"			\"tco\":{\r\n" + 
				"				\"col\":35,\r\n" + 
				"				\"row\":11,\r\n" + 
				"				\"roottrack\":{\"symbolType\":\"block\",\"orientation\":90,\"row\":0,\"col\":0},\r\n" + 
				"				\"paths\":[\r\n" + 
				"					{\r\n" + 
				"						\"tracks\":[\r\n" + 
				"						]\r\n" + 
				"					},\r\n" + 
				"					{\r\n" + 
				"						\"tracks\":[\r\n" + 
				"						]\r\n" + 
				"					}\r\n" + 
				"				]\r\n" + 
				"			}\r\n" + 
				"		},\r\n" + 
				"		{\r\n" + 
				"			\"id\":402,\r\n" + 
				"			\"mtype\":17,\r\n" + 
				"			\"tco\":{\r\n" + 
				"				\"col\":34,\r\n" + 
				"				\"row\":9,\r\n" + 
				"				\"roottrack\":{\"symbolType\":\"block\",\"orientation\":90,\"row\":0,\"col\":0},\r\n" + 
				"				\"paths\":[\r\n" + 
				"					{\r\n" + 
				"						\"tracks\":[\r\n" + 
				"						]\r\n" + 
				"					},\r\n" + 
				"					{\r\n" + 
				"						\"tracks\":[\r\n" + 
				"						]\r\n" + 
				"					}\r\n" + 
				"				]\r\n" + 
				"			}\r\n" + 
				"		},\r\n" + 
				"		{\r\n" + 
				"			\"id\":1001,\r\n" + 
				"			\"mtype\":18,\r\n" + 
				"			\"ptype\":1,\r\n" + 
				"			\"tco\":{\r\n" + 
				"				\"col\":34,\r\n" + 
				"				\"row\":11,\r\n" + 
				"				\"roottrack\":{\"symbolType\":\"leftpoint\",\"orientation\":90,\"row\":0,\"col\":0},\r\n" + 
				"				\"paths\":[\r\n" + 
				"					{\r\n" + 
				"						\"tracks\":[\r\n" + 
				"						]\r\n" + 
				"					},\r\n" + 
				"					{\r\n" + 
				"						\"tracks\":[\r\n" + 
				"						]\r\n" + 
				"					},\r\n" + 
				"					{\r\n" + 
				"						\"tracks\":[\r\n" + 
				"						]\r\n" + 
				"					}\r\n" + 
				"				]\r\n" + 
				"			}\r\n" + 
				"		},\r\n" + 
				"		{\r\n" + 
				"			\"id\":1002,\r\n" + 
				"			\"mtype\":18,\r\n" + 
				"			\"ptype\":2,\r\n" + 
				"			\"tco\":{\r\n" + 
				"				\"col\":34,\r\n" + 
				"				\"row\":10,\r\n" + 
				"				\"roottrack\":{\"symbolType\":\"rightpoint\",\"orientation\":90,\"row\":0,\"col\":0},\r\n" + 
				"				\"paths\":[\r\n" + 
				"					{\r\n" + 
				"						\"tracks\":[\r\n" + 
				"						]\r\n" + 
				"					},\r\n" + 
				"					{\r\n" + 
				"						\"tracks\":[\r\n" + 
				"						]\r\n" + 
				"					},\r\n" + 
				"					{\r\n" + 
				"						\"tracks\":[\r\n" + 
				"						]\r\n" + 
				"					}\r\n" + 
				"				]\r\n" + 
				"			}\r\n" + 
				"		},\r\n" + 
				"		{\r\n" + 
				"			\"id\":1003,\r\n" + 
				"			\"mtype\":18,\r\n" + 
				"			\"ptype\":2,\r\n" + 
				"			\"tco\":{\r\n" + 
				"				\"col\":33,\r\n" + 
				"				\"row\":10,\r\n" + 
				"				\"roottrack\":{\"symbolType\":\"rightpoint\",\"orientation\":90,\"row\":0,\"col\":0},\r\n" + 
				"				\"paths\":[\r\n" + 
				"					{\r\n" + 
				"						\"tracks\":[\r\n" + 
				"						]\r\n" + 
				"					},\r\n" + 
				"					{\r\n" + 
				"						\"tracks\":[\r\n" + 
				"						]\r\n" + 
				"					},\r\n" + 
				"					{\r\n" + 
				"						\"tracks\":[\r\n" + 
				"						]\r\n" + 
				"					}\r\n" + 
				"				]\r\n" + 
				"			}\r\n" + 
				"		}\r\n" + 
				"	],\r\n" + 
				"	\"links\":[\r\n" + 
				"		{\"moduleID1\":101,\"pathID1\":1,\"moduleID2\":102,\"pathID2\":0},\r\n" + 
				"		{\"moduleID1\":102,\"pathID1\":1,\"moduleID2\":103,\"pathID2\":0}\r\n" + 
				"	]\r\n" + 
				"}");
	}
}
