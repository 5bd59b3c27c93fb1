/*
 * d2002 custom widgets: client helpers shared by the widgets of org.d2002.swt.widget and the
 * applications (d2002CW_SpeechHelper).
 */
var d2002CW_SpeechHelper = {
	// Speaks the text in the given language ('fr-FR', 'en-US') with the browser's speech synthesis;
	// a browser without it stays silent.
	speak : function(lang, text) {
		if (!window.speechSynthesis || !window.SpeechSynthesisUtterance) return;
		var utterance = new SpeechSynthesisUtterance(text);
		utterance.lang = lang;
		window.speechSynthesis.speak(utterance);
	}
};

var d2002CW = {
	// Lays the root element of a widget in the composite of its server peer (properties.parent):
	// widget.raproot is the root (CustomWidget.setZoom/setDraggable use it), widget.remote the
	// remote object (once the factory has returned), and layout(width, height) runs now and on
	// every resize of the composite.
	attach : function(widget, properties, layout) {
		var parent = rap.getObject(properties.parent);
		var root = document.createElement("div");
		root.style.position = "absolute";
		root.style.left = "0px";
		root.style.top = "0px";
		root.style.width = "100%";
		root.style.height = "100%";
		parent.append(root);
		widget.raproot = root;
		Object.defineProperty(widget, "remote", {
			get : function() {
				return rap.getRemoteObject(widget);
			}
		});
		var resize = function() {
			var area = parent.getClientArea();
			layout.call(widget, area[2], area[3]);
		};
		parent.addListener("Resize", resize);
		widget.detach = function() {
			parent.removeListener("Resize", resize);
			if (root.parentNode) root.parentNode.removeChild(root);
		};
		resize();
		return root;
	},

	// Runs fn once, after the message being processed, so that the properties of one message give
	// one redraw.
	later : function(fn) {
		var run = function() {
			rap.off("render", run);
			fn();
		};
		rap.on("render", run);
	},

	// Position of a mouse event inside an element.
	position : function(element, event) {
		var rect = element.getBoundingClientRect();
		return { x : event.clientX - rect.left, y : event.clientY - rect.top };
	}
};
