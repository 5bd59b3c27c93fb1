/*
 * Client side of org.d2002.mytrain.cube.cabview.gui.widget.CabviewRenderer: a D2002Cabview
 * (CabviewRenderer.js) on a canvas filling the composite of the server peer.
 * Properties: definition {cabview:{src}, controls:[...]}, size {width, height}.
 * Method: changeControlValue {type, value}. Event: selection {type, value} when the user moves a
 * control.
 */
(function() {

	function CabviewRenderer(properties) {
		var self = this;
		this.parent = rap.getObject(properties.parent);
		this.canvas = document.createElement("canvas");
		this.canvas.style.position = "absolute";
		this.canvas.style.left = "0px";
		this.canvas.style.top = "0px";
		this.parent.append(this.canvas);
		this.cabview = new D2002Cabview(this.canvas, function(type, value) {
			rap.getRemoteObject(self).notify("selection", { type : type, value : value });
		});
		this.resize = function() {
			var area = self.parent.getClientArea();
			self.setSize({ width : area[2], height : area[3] });
		};
		this.parent.addListener("Resize", this.resize);
		this.resize();
	}

	CabviewRenderer.prototype = {
		setDefinition : function(definition) {
			this.cabview.setDefinition(definition);
		},
		setSize : function(size) {
			this.canvas.width = size.width;
			this.canvas.height = size.height;
			this.cabview.draw();
		},
		changeControlValue : function(properties) {
			this.cabview.setValue(properties.type, properties.value);
		},
		destroy : function() {
			this.parent.removeListener("Resize", this.resize);
			if (this.canvas.parentNode) this.canvas.parentNode.removeChild(this.canvas);
		}
	};

	rap.registerTypeHandler("org.d2002.mytrain.cube.cabview.gui.widget.CabviewRenderer", {
		factory : function(properties) {
			return new CabviewRenderer(properties);
		},
		destructor : "destroy",
		properties : [ "definition", "size" ],
		methods : [ "changeControlValue" ],
		events : [ "selection" ]
	});

}());
