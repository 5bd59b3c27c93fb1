/*
 * Client side of org.d2002.mytrain.cube.mysige.controller.tco.gui.TcoComposite: a D2002TCO
 * (TCO.000.js) in the composite of the server peer, inside a shadow root that alone loads the
 * bootstrap style sheet (so the rest of the page keeps its own styles).
 * Properties: mode, message, urlSVG, trackLayout, size. Methods: selectModule {moduleId},
 * updateModuleProperties {id, ...}. Events: trackLayoutChanged, trackLayoutLoad, tcoclick.
 */
(function() {

	var CSS = "rwt-resources/d2002.customwidget/bootstrap.min.css";

	function TcoComposite(properties) {
		var self = this;
		var root = d2002CW.attach(this, properties, function(width, height) {
			if (self.tco) self.tco.setSize(width, height);
		});
		var shadow = root.attachShadow({ mode : "open" });
		var link = document.createElement("link");
		link.rel = "stylesheet";
		link.href = CSS;
		shadow.appendChild(link);
		var container = document.createElement("div");
		container.style.cssText = "position:absolute;left:0;top:0;width:100%;height:100%;overflow:hidden;";
		shadow.appendChild(container);
		this.tco = new D2002TCO(container, function(event, data) {
			self.remote.notify(event, data);
		});
		this.tco.setSize(root.clientWidth, root.clientHeight);
	}

	TcoComposite.prototype = {
		setMode : function(mode) {
			this.tco.setMode(mode);
		},
		setMessage : function(message) {
			this.tco.setMessage(message);
		},
		setUrlSVG : function(url) {
			this.tco.setUrlSVG(url);
		},
		setTrackLayout : function(layout) {
			this.tco.setTrackLayout(layout);
		},
		setSize : function(size) {
			this.tco.setSize(size.width, size.height);
		},
		selectModule : function(parameters) {
			this.tco.selectModule(parameters.moduleId);
		},
		updateModuleProperties : function(parameters) {
			this.tco.updateModuleProperties(parameters);
		},
		destroy : function() {
			this.tco.destroy();
			this.detach();
		}
	};

	rap.registerTypeHandler("org.d2002.mytrain.cube.mysige.controller.tco.gui.TcoComposite", {
		factory : function(properties) {
			return new TcoComposite(properties);
		},
		destructor : "destroy",
		properties : [ "mode", "message", "urlSVG", "trackLayout", "size" ],
		methods : [ "selectModule", "updateModuleProperties" ],
		events : [ "trackLayoutChanged", "trackLayoutLoad", "tcoclick" ]
	});

}());
