/*
 * Speedometer of org.d2002.swt.widget.steelseries.SpeedOMeter, drawn with steelseries
 * (steelseries.js) in a 1320 x 390 area: the speed dial at the left (green, yellow and red zones of
 * config, threshold LED, user LED lit while connected), the message at the top right, and below
 * it LCD tiles for the mileages, the acceleration and what displayMode asks for (ALARMS 1: error
 * code and an alarm sound when the speed goes past the threshold or an error comes, BATTERY 2,
 * MPUYPR 4, MPUGAMMA 8, MPUTEMP 16: the MPU values of mpuData).
 */
var D2002_SPEEDOMETER_BASE = document.currentScript ? document.currentScript.src.replace(/[^\/]*$/, "") : "";

function D2002SpeedOMeter(element) {
	this.element = element;
	this.values = { speed : 0, acceleration : 0, mileage : 0, mileage2 : 0, threshold : 0, connected : false,
		errorCode : 0, message : "", displayMode : 0, batteryVoltage : 0, mpuData : {},
		config : { maxSpeed : 120, yellowSpeed : 80, redSpeed : 100 } };
	this.build();
}

D2002SpeedOMeter.TILES = [
	// [mode bit, label, unit, value getter, decimals (2 unless given)]
	[ 0, "Totalisateur", "km", function(v) { return v.mileage; }, 1 ],
	[ 0, "Partiel", "km", function(v) { return v.mileage2; }, 1 ],
	[ 0, "Acc\u00e9l\u00e9ration", "m/s\u00b2", function(v) { return v.acceleration; } ],
	[ 1, "Code erreur", "", function(v) { return v.errorCode; }, 0 ],
	[ 2, "Batterie", "V", function(v) { return v.batteryVoltage; } ],
	[ 4, "Lacet", "\u00b0", function(v) { return v.mpuData.yal; } ],
	[ 4, "Tangage", "\u00b0", function(v) { return v.mpuData.pitch; } ],
	[ 4, "Roulis", "\u00b0", function(v) { return v.mpuData.roll; } ],
	[ 8, "Acc\u00e9l\u00e9ration X", "g", function(v) { return v.mpuData.accelX; } ],
	[ 8, "Acc\u00e9l\u00e9ration Y", "g", function(v) { return v.mpuData.accelY; } ],
	[ 8, "Acc\u00e9l\u00e9ration Z", "g", function(v) { return v.mpuData.accelZ; } ],
	[ 16, "Temp\u00e9rature", "\u00b0C", function(v) { return v.mpuData.temp; } ]
];

D2002SpeedOMeter.prototype = {
	canvas : function(left, top, width, height) {
		var canvas = document.createElement("canvas");
		canvas.width = width;
		canvas.height = height;
		canvas.style.cssText = "position:absolute;left:" + left + "px;top:" + top + "px;";
		this.element.appendChild(canvas);
		return canvas;
	},
	build : function() {
		var v = this.values, c = v.config, ss = steelseries;
		this.element.innerHTML = "";
		this.dial = new ss.Radial(this.canvas(0, 0, 390, 390), {
			size : 390,
			titleString : "Vitesse",
			unitString : "km/h",
			minValue : 0,
			maxValue : c.maxSpeed,
			threshold : v.threshold > 0 ? v.threshold : c.maxSpeed,
			thresholdVisible : v.threshold > 0,
			lcdDecimals : 1,
			backgroundColor : ss.BackgroundColor.DARK_GRAY,
			userLedVisible : true,
			userLedColor : ss.LedColor.GREEN_LED,
			section : [ ss.Section(c.yellowSpeed, c.redSpeed, "rgba(220, 220, 0, 0.4)"),
				ss.Section(c.redSpeed, c.maxSpeed, "rgba(220, 0, 0, 0.4)") ]
		});
		this.messageLcd = new ss.DisplaySingle(this.canvas(700, 4, 620, 56), {
			width : 620, height : 56, valuesNumeric : false, autoScroll : true, value : v.message || ""
		});
		this.tiles = [];
		var index = 0;
		for (var i = 0; i < D2002SpeedOMeter.TILES.length; i++) {
			var tile = D2002SpeedOMeter.TILES[i];
			if (tile[0] === 0 || (v.displayMode & tile[0])) {
				var left = 400 + (index % 4) * 230, top = 110 + Math.floor(index / 4) * 90;
				var lcd = new ss.DisplaySingle(this.canvas(left, top, 220, 70), {
					width : 220, height : 70, lcdDecimals : tile[4] === undefined ? 2 : tile[4],
					headerString : tile[1], headerStringVisible : true,
					unitString : tile[2], unitStringVisible : tile[2] !== ""
				});
				this.tiles.push([ lcd, tile[3] ]);
				index++;
			}
		}
		this.update();
	},
	set : function(name, value) {
		var v = this.values, before = v.speed > v.threshold;
		v[name] = value;
		if (name === "config" || name === "displayMode" || name === "threshold") {
			this.build();
			return;
		}
		if (v.displayMode & 1) {
			if ((name === "speed" && v.threshold > 0 && !before && v.speed > v.threshold) || (name === "errorCode" && value !== 0)) {
				this.alarm();
			}
		}
		this.update();
	},
	update : function() {
		var v = this.values;
		this.dial.setValue(v.speed);
		this.dial.setUserLedOnOff(v.connected);
		this.messageLcd.setValue(v.message || "");
		for (var i = 0; i < this.tiles.length; i++) {
			var value = this.tiles[i][1](v);
			this.tiles[i][0].setValue(typeof value === "number" ? value : 0);
		}
	},
	alarm : function() {
		var audio = new Audio(D2002_SPEEDOMETER_BASE + (new Audio().canPlayType("audio/wav") ? "ALARM.wav" : "ALARM.mp3"));
		var playing = audio.play();
		if (playing && playing.catch) playing.catch(function() {});
	}
};
