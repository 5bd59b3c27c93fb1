/*
 * Client side of org.d2002.swt.widget.onoff.OnOffButton: a D2002OnOffSwitch (onoffstyle.js) in the
 * composite of the server peer; a click sends selection {value}.
 */
(function() {

	var PROPERTIES = [ "handleSize", "checkedColor", "uncheckedColor", "checkedLabelColor", "uncheckedLabelColor",
			"checkedLabel", "uncheckedLabel", "switchWidth", "switchHeight", "enabled", "selection" ];

	function OnOffButton(properties) {
		var self = this;
		this.raproot = document.createElement("div");
		this.raproot.style.cssText = "position:absolute;left:0;top:0;width:100%;height:100%;";
		rap.getObject(properties.parent).append(this.raproot);
		this.onOff = new D2002OnOffSwitch(this.raproot, function(checked) {
			rap.getRemoteObject(self).notify("selection", { value : checked });
		});
	}

	OnOffButton.prototype.destroy = function() {
		if (this.raproot.parentNode) this.raproot.parentNode.removeChild(this.raproot);
	};

	PROPERTIES.forEach(function(name) {
		OnOffButton.prototype["set" + name.charAt(0).toUpperCase() + name.substring(1)] = function(value) {
			this.onOff.set(name, value);
		};
	});

	rap.registerTypeHandler("org.d2002.swt.widget.onoff.OnOffButton", {
		factory : function(properties) {
			return new OnOffButton(properties);
		},
		destructor : "destroy",
		properties : PROPERTIES,
		events : [ "selection" ]
	});

}());
