/*
 * Client side of org.d2002.swt.widget.steelseries.SpeedOMeter: a D2002SpeedOMeter (speedometer.js)
 * in the composite of the server peer; every property goes to it under its name.
 */
(function() {

	var PROPERTIES = [ "config", "displayMode", "threshold", "speed", "acceleration", "mileage", "mileage2", "connected",
			"errorCode", "message", "batteryVoltage", "mpuData" ];

	function SpeedOMeter(properties) {
		this.raproot = document.createElement("div");
		this.raproot.style.cssText = "position:absolute;left:0;top:0;width:1320px;height:390px;";
		rap.getObject(properties.parent).append(this.raproot);
		this.speedometer = new D2002SpeedOMeter(this.raproot);
	}

	SpeedOMeter.prototype.destroy = function() {
		if (this.raproot.parentNode) this.raproot.parentNode.removeChild(this.raproot);
	};

	PROPERTIES.forEach(function(name) {
		SpeedOMeter.prototype["set" + name.charAt(0).toUpperCase() + name.substring(1)] = function(value) {
			this.speedometer.set(name, value);
		};
	});

	rap.registerTypeHandler("org.d2002.swt.widget.steelseries.SpeedOMeter", {
		factory : function(properties) {
			return new SpeedOMeter(properties);
		},
		destructor : "destroy",
		properties : PROPERTIES
	});

}());
