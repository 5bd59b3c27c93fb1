/*
 * Client side of org.d2002.mytrain.cube.mysige.controller.signal.gui.SignalRenderer: a
 * D2002SignalRenderer (SignalRenderer.js, styles in SignalRenderer.css) in the composite of the
 * server peer. Properties: image, state, size. Methods: addLight, clearLights.
 */
(function() {

	var CSS = "rwt-resources/d2002.customwidget/org.d2002.mytrain.cube.mysige.controller.signal.gui/SignalRenderer.css";

	function loadStyles() {
		if (document.querySelector("link[href='" + CSS + "']")) return;
		var link = document.createElement("link");
		link.rel = "stylesheet";
		link.href = CSS;
		document.head.appendChild(link);
	}

	function SignalRendererWidget(properties) {
		loadStyles();
		var root = d2002CW.attach(this, properties, function() {
		});
		this.renderer = new D2002SignalRenderer(root);
	}

	SignalRendererWidget.prototype = {
		setImage : function(src) {
			this.renderer.setImage(src);
		},
		setState : function(state) {
			this.renderer.setState(state);
		},
		setSize : function(size) {
			this.renderer.setSize(size);
		},
		addLight : function(light) {
			this.renderer.addLight(light);
		},
		clearLights : function() {
			this.renderer.clearLights();
		},
		destroy : function() {
			this.detach();
		}
	};

	rap.registerTypeHandler("org.d2002.mytrain.cube.mysige.controller.signal.gui.SignalRenderer", {
		factory : function(properties) {
			return new SignalRendererWidget(properties);
		},
		destructor : "destroy",
		properties : [ "image", "state", "size" ],
		methods : [ "addLight", "clearLights" ]
	});

}());
