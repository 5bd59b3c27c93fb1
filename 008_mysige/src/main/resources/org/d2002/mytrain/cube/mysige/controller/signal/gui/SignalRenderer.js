/*
 * D2002SignalRenderer: a signal drawn as its image with lights over it. Each light is a box of
 * the image (left, top, width, height in image pixels) that follows its bit n of the state, as
 * SignalState packs it: bit n of the low byte and of the high byte both set is lit in its colour,
 * one of the two (BLINK1, BLINK2) blinks, neither is dark; several boxes may share one bit.
 * Image and lights are scaled together to fit the size of the widget, keeping their proportions.
 */
var D2002SignalRenderer = (function() {

	function SignalRenderer(root) {
		this.state = 0;
		this.lights = [];
		this.panel = document.createElement("div");
		this.panel.className = "d2002-signal";
		this.image = document.createElement("img");
		this.image.className = "d2002-signal-image";
		this.image.onload = this.fit.bind(this);
		this.panel.appendChild(this.image);
		root.appendChild(this.panel);
	}

	SignalRenderer.prototype = {
		setImage : function(src) {
			this.image.src = src || "";
			this.image.style.display = src ? "" : "none";
		},
		setSize : function(size) {
			this.size = size;
			this.fit();
		},
		fit : function() {
			var width = this.image.naturalWidth, height = this.image.naturalHeight;
			if (!this.size || !width || !height) return;
			var scale = Math.min(this.size.width / width, this.size.height / height);
			this.panel.style.transformOrigin = "0 0";
			this.panel.style.transform = "translate(" + (this.size.width - width * scale) / 2 + "px, "
					+ (this.size.height - height * scale) / 2 + "px) scale(" + scale + ")";
		},
		setState : function(state) {
			this.state = state;
			this.refresh();
		},
		addLight : function(light) {
			var element = document.createElement("div");
			element.className = "d2002-signal-light";
			element.title = light.name;
			element.style.left = light.left + "px";
			element.style.top = light.top + "px";
			element.style.width = light.width + "px";
			element.style.height = light.height + "px";
			element.style.backgroundColor = light.color;
			this.panel.appendChild(element);
			this.lights.push({ bit : light.bit, element : element });
			this.refresh();
		},
		clearLights : function() {
			this.lights.forEach(function(light) {
				light.element.parentNode.removeChild(light.element);
			});
			this.lights = [];
		},
		refresh : function() {
			var state = this.state;
			this.lights.forEach(function(light) {
				var low = (state >> light.bit) & 1, high = (state >> (light.bit + 8)) & 1;
				light.element.classList.toggle("on", low === 1 && high === 1);
				light.element.classList.toggle("blink", low !== high);
			});
		}
	};

	return SignalRenderer;
}());
