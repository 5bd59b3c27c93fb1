/*
 * On/off switch of org.d2002.swt.widget.onoff.OnOffButton; its style sheet onoff.css, served next
 * to this script, is added to the page once.
 */
(function() {
	var script = document.currentScript;
	if (script && !document.getElementById("d2002-onoff-css")) {
		var link = document.createElement("link");
		link.id = "d2002-onoff-css";
		link.rel = "stylesheet";
		link.href = script.src.replace(/onoffstyle\.js(\?.*)?$/, "onoff.css");
		document.head.appendChild(link);
	}
}());

// A switch in element: the track holds the label of the current state and the round handle, at
// the right when checked. onChange(checked) is called when a click turns it.
function D2002OnOffSwitch(element, onChange) {
	var self = this;
	this.options = {
		handleSize : 0,
		checkedColor : "#529CEF",
		uncheckedColor : "#FFFFFF",
		checkedLabelColor : "#FFFFFF",
		uncheckedLabelColor : "#6B6B6B",
		checkedLabel : "ON",
		uncheckedLabel : "OFF",
		switchWidth : 64,
		switchHeight : 24,
		enabled : true,
		selection : false
	};
	this.track = document.createElement("div");
	this.track.className = "d2002-onoff";
	this.label = document.createElement("span");
	this.label.className = "d2002-onoff-label";
	this.handle = document.createElement("div");
	this.handle.className = "d2002-onoff-handle";
	this.track.appendChild(this.label);
	this.track.appendChild(this.handle);
	element.appendChild(this.track);
	this.track.addEventListener("click", function() {
		if (self.options.enabled) {
			self.set("selection", !self.options.selection);
			onChange(self.options.selection);
		}
	});
	this.render();
}

D2002OnOffSwitch.prototype = {
	set : function(name, value) {
		this.options[name] = value;
		this.render();
	},
	render : function() {
		var o = this.options, width = o.switchWidth, height = o.switchHeight;
		var handle = o.handleSize > 0 ? o.handleSize : height - 4;
		this.track.style.width = width + "px";
		this.track.style.height = height + "px";
		this.track.style.borderRadius = height / 2 + "px";
		this.track.style.backgroundColor = o.selection ? o.checkedColor : o.uncheckedColor;
		this.track.classList.toggle("d2002-onoff-disabled", !o.enabled);
		this.handle.style.width = this.handle.style.height = handle + "px";
		this.handle.style.top = (height - 2 - handle) / 2 + "px";
		this.handle.style.left = (o.selection ? width - 3 - handle : 1) + "px";
		this.label.textContent = o.selection ? o.checkedLabel : o.uncheckedLabel;
		this.label.style.color = o.selection ? o.checkedLabelColor : o.uncheckedLabelColor;
		this.label.style.left = (o.selection ? height / 2 : handle + 6) + "px";
		this.label.style.right = (o.selection ? handle + 6 : height / 2) + "px";
		this.label.style.justifyContent = o.selection ? "flex-start" : "flex-end";
	}
};
