/*
 * Client side of the steelseries4rap widgets (org.d2002.swt.widget.steelseries4rap): one RAP type
 * per widget class, drawn with the steelseries gauges (steelseries4rap.js) inside the composite of
 * the server peer (d2002CW.attach).
 */
(function() {

	var ss = window.steelseries;
	var PACKAGE = "org.d2002.swt.widget.steelseries4rap.";

	// Enum properties arrive as the names of steelseries constants.
	var CONSTANTS = {
		backgroundColor : "BackgroundColor",
		foregroundType : "ForegroundType",
		pointerType : "PointerType",
		pointerColor : "ColorDef",
		valueColor : "ColorDef",
		ledColor : "LedColor",
		userLedColor : "LedColor",
		lcdColor : "LcdColor",
		trend : "TrendState",
		labelNumberFormat : "LabelNumberFormat"
	};

	// Values the gauges only take through their setters, applied after each build.
	var SETTERS_ONLY = [ "userLedOnOff", "minMeasuredValue", "maxMeasuredValue" ];

	function setterName(name) {
		return "set" + name.charAt(0).toUpperCase() + name.substring(1);
	}

	function roundedRect(ctx, x, y, width, height, radius) {
		ctx.beginPath();
		ctx.moveTo(x + radius, y);
		ctx.arcTo(x + width, y, x + width, y + height, radius);
		ctx.arcTo(x + width, y + height, x, y + height, radius);
		ctx.arcTo(x, y + height, x, y, radius);
		ctx.arcTo(x, y, x + width, y, radius);
		ctx.closePath();
	}

	function lcdGradient(ctx, lcdColor, height) {
		var gradient = ctx.createLinearGradient(0, 0, 0, height);
		gradient.addColorStop(0, lcdColor.gradientStartColor);
		gradient.addColorStop(0.03, lcdColor.gradientFraction1Color);
		gradient.addColorStop(0.49, lcdColor.gradientFraction2Color);
		gradient.addColorStop(0.5, lcdColor.gradientFraction3Color);
		gradient.addColorStop(1, lcdColor.gradientStopColor);
		return gradient;
	}

	// Base of every widget: the properties in this.params, a fresh canvas of the widget size on
	// each draw(), which runs once after the message that changed something.
	function Steel(properties) {
		this.params = {};
		this.value = 0;
		this.width = 0;
		this.height = 0;
		d2002CW.attach(this, properties, this.resize);
		if (this.init) this.init();
	}

	Steel.prototype = {
		resize : function(width, height) {
			if (width !== this.width || height !== this.height) {
				this.width = width;
				this.height = height;
				this.redraw();
			}
		},
		redraw : function() {
			var self = this;
			if (this.pending) return;
			this.pending = true;
			d2002CW.later(function() {
				self.pending = false;
				if (!self.destroyed && self.width > 0 && self.height > 0) self.draw();
			});
		},
		// A property the gauge has a setter for is applied at once, any other at the next draw.
		setParam : function(name, value) {
			if (CONSTANTS[name]) value = ss[CONSTANTS[name]][value];
			this.params[name] = value;
			var setter = this.gauge && this.gauge[setterName(name)];
			if (setter) {
				setter.call(this.gauge, value);
			} else {
				this.redraw();
			}
		},
		newCanvas : function(width, height) {
			var canvas = document.createElement("canvas");
			canvas.width = width;
			canvas.height = height;
			canvas.style.position = "absolute";
			canvas.style.left = Math.floor((this.width - width) / 2) + "px";
			canvas.style.top = Math.floor((this.height - height) / 2) + "px";
			if (this.canvas) this.raproot.removeChild(this.canvas);
			this.raproot.appendChild(canvas);
			this.canvas = canvas;
			return canvas;
		},
		destroy : function() {
			this.destroyed = true;
			if (this.timer) clearInterval(this.timer);
			this.detach();
		}
	};

	function define(type, members, params, events) {
		var Widget = function(properties) {
			Steel.call(this, properties);
		};
		Widget.prototype = Object.create(Steel.prototype);
		for (var key in members) {
			Widget.prototype[key] = members[key];
		}
		params.forEach(function(name) {
			if (!Widget.prototype[setterName(name)]) {
				Widget.prototype[setterName(name)] = function(value) {
					this.setParam(name, value);
				};
			}
		});
		rap.registerTypeHandler(PACKAGE + type, {
			factory : function(properties) {
				return new Widget(properties);
			},
			destructor : "destroy",
			properties : params,
			events : events || []
		});
	}

	// Radial and linear gauges: value or valueAnimated, the rest as gauge parameters.
	function gauge(Gauge, radial) {
		return {
			setValue : function(value) {
				this.value = value;
				if (this.gauge) this.gauge.setValue(value);
			},
			setValueAnimated : function(value) {
				this.value = value;
				if (this.gauge) this.gauge.setValueAnimated(value);
			},
			draw : function() {
				var params = {};
				for (var key in this.params) params[key] = this.params[key];
				if (radial) {
					params.size = Math.min(this.width, this.height);
					this.newCanvas(params.size, params.size);
				} else {
					params.width = this.width;
					params.height = this.height;
					this.newCanvas(this.width, this.height);
				}
				this.gauge = new Gauge(this.canvas, params);
				for (var i = 0; i < SETTERS_ONLY.length; i++) {
					var name = SETTERS_ONLY[i];
					if (params[name] !== undefined && this.gauge[setterName(name)]) {
						this.gauge[setterName(name)](params[name]);
					}
				}
				this.gauge.setValue(this.value);
			}
		};
	}

	var RADIAL = [ "value", "valueAnimated", "backgroundColor", "foregroundType", "pointerType", "pointerColor",
			"labelNumberFormat", "lcdColor", "lcdDecimals", "ledColor", "ledVisible", "userLedColor", "userLedVisible",
			"userLedOnOff", "trend", "trendVisible", "minMeasuredValue", "minMeasuredValueVisible", "maxMeasuredValue",
			"maxMeasuredValueVisible", "minValue", "maxValue", "threshold", "thresholdVisible", "thresholdRising",
			"titleString", "unitString" ];
	var RADIAL_BARGRAPH = [ "value", "valueAnimated", "backgroundColor", "foregroundType", "valueColor",
			"labelNumberFormat", "lcdColor", "lcdDecimals", "ledColor", "ledVisible", "userLedColor", "userLedVisible",
			"userLedOnOff", "trend", "trendVisible", "minValue", "maxValue", "threshold", "thresholdRising",
			"titleString", "unitString" ];
	var LINEAR = [ "value", "valueAnimated", "backgroundColor", "valueColor", "labelNumberFormat", "lcdColor",
			"lcdDecimals", "ledColor", "ledVisible", "minMeasuredValue", "minMeasuredValueVisible", "maxMeasuredValue",
			"maxMeasuredValueVisible", "minValue", "maxValue", "threshold", "thresholdVisible", "thresholdRising",
			"titleString", "unitString" ];

	define("SteelRadial", gauge(ss.Radial, true), RADIAL);
	define("SteelRadialBargraph", gauge(ss.RadialBargraph, true), RADIAL_BARGRAPH);
	define("SteelLinear", gauge(ss.Linear, false), LINEAR);
	define("SteelLinearBargraph", gauge(ss.LinearBargraph, false), LINEAR);

	// Numeric LCD; a wheel turn over it is sent as mousewheel {delta: +1 up, -1 down} when enabled.
	define("SteelLCD", {
		init : function() {
			var self = this;
			this.raproot.d2002SteelLCD = true;
			this.raproot.addEventListener("wheel", function(event) {
				if (self.enabledMouseWheel) {
					event.preventDefault();
					self.remote.notify("mousewheel", { delta : event.deltaY < 0 ? 1 : -1 });
				}
			});
		},
		// No number until the server sets one: an LCD that only holds other widgets stays blank.
		setValue : function(value) {
			this.value = value;
			if (this.gauge && this.valueSet) {
				this.gauge.setValue(value);
			} else {
				this.valueSet = true;
				this.redraw();
			}
		},
		setEnabledMouseWheel : function(enabled) {
			this.enabledMouseWheel = enabled;
		},
		draw : function() {
			this.newCanvas(this.width, this.height);
			this.gauge = new ss.DisplaySingle(this.canvas, {
				width : this.width,
				height : this.height,
				lcdColor : this.params.lcdColor,
				digitalFont : this.params.digitalFont,
				valuesNumeric : !!this.valueSet,
				value : this.valueSet ? this.value : ""
			});
		}
	}, [ "value", "lcdColor", "digitalFont", "enabledMouseWheel" ], [ "mousewheel" ]);

	// Text LCD: value {format, value[, args]}: format 0..N decimals of a number, -1 a text, -2 a
	// script drawing on mainCtx (with width, height and args) over the LCD background. On a SteelLCD
	// that background is the parent's, so the widgets under the text LCD (e.g. the block dashboard's
	// signals under its track LCD) show through.
	define("SteelLCDText", {
		init : function() {
			this.coded = { format : -1, value : "" };
			this.args = [];
			this.offset = 0;
		},
		setValue : function(coded) {
			this.coded = coded;
			if (coded.args) this.args = coded.args;
			this.redraw();
		},
		setScriptArgs : function(args) {
			this.args = args;
			this.redraw();
		},
		draw : function() {
			var self = this, width = this.width, height = this.height;
			var ctx = this.newCanvas(width, height).getContext("2d");
			var lcdColor = this.params.lcdColor || ss.LcdColor.STANDARD;
			var border = this.params.borderSize || 0;
			var round = this.params.borderRound === undefined ? 4 : this.params.borderRound;
			roundedRect(ctx, border / 2, border / 2, width - border, height - border, round);
			ctx.fillStyle = lcdGradient(ctx, lcdColor, height);
			if (!Array.prototype.some.call(this.raproot.parentNode.parentNode.children, function(child) { return child.d2002SteelLCD; })) ctx.fill();
			if (border > 0) {
				ctx.lineWidth = border;
				ctx.strokeStyle = "rgba(0, 0, 0, 0.6)";
				ctx.stroke();
			}
			ctx.fillStyle = ctx.strokeStyle = lcdColor.textColor;
			ctx.lineWidth = 1;
			if (this.timer) {
				clearInterval(this.timer);
				this.timer = null;
			}
			var coded = this.coded;
			if (coded.format === -2) {
				ctx.lcdColor = lcdColor;
				ctx.drawRoundedText = function() { roundedText(this, false, arguments); };
				ctx.fillRoundedText = function() { roundedText(this, true, arguments); };
				ctx.drawRoundedRectangle = function(x, y, w, h, lineWidth, radius) { roundedBox(this, false, x, y, w, h, lineWidth, radius); };
				ctx.fillRoundedRectangle = function(x, y, w, h, lineWidth, radius) { roundedBox(this, true, x, y, w, h, lineWidth, radius); };
				ctx.drawRoundedLine = function(x1, y1, x2, y2, lineWidth, radius) { roundedLine(this, false, x1, y1, x2, y2, lineWidth, radius); };
				ctx.fillRoundedLine = function(x1, y1, x2, y2, lineWidth, radius) { roundedLine(this, true, x1, y1, x2, y2, lineWidth, radius); };
				new Function("mainCtx", "width", "height", "args", coded.value)(ctx, width, height, this.args);
				return;
			}
			var font = Math.floor(height / 1.5) + "px " + (this.params.digitalFont ? "LCDMono2Ultra,Arial" : "Arial");
			var text = coded.format >= 0 ? Number(coded.value).toFixed(coded.format) : String(coded.value);
			ctx.font = font;
			ctx.textBaseline = "middle";
			var textWidth = ctx.measureText(text).width;
			if (coded.format >= 0) {
				ctx.textAlign = "right";
				ctx.fillText(text, width - 4, height / 2);
				return;
			}
			ctx.textAlign = "left";
			ctx.fillText(text, 4 - this.offset, height / 2);
			if (this.params.scrolling || (this.params.autoScrolling && textWidth > width - 8)) {
				// Scrolling text: the LCD is redrawn with the text moved one pixel every 50 ms.
				this.timer = setInterval(function() {
					self.offset = (self.offset + 1) % (textWidth + width);
					self.draw();
				}, 50);
			} else {
				this.offset = 0;
			}
		}
	}, [ "value", "scriptArgs", "lcdColor", "digitalFont", "borderSize", "borderRound", "scrolling", "autoScrolling" ]);

	// For the LCD scripts: (x, y, width, height, text, decimals, lineWidth, radius, unused, fontStyle,
	// align, color). A number is shown with its decimals (< 0: as given); the text is centred unless
	// align is "left" or "right"; a box is drawn when lineWidth > 0. The filled form fills the box
	// with the text colour and writes the text in the LCD background colour.
	function roundedText(ctx, fill, a) {
		var x = a[0], y = a[1], width = a[2], height = a[3], text = a[4], decimals = a[5];
		ctx.save();
		if (fill || a[6] > 0) roundedBox(ctx, fill, x, y, width, height, a[6], a[7]);
		if (a[11]) ctx.fillStyle = a[11];
		if (fill) ctx.fillStyle = ctx.lcdColor.gradientFraction2Color;
		ctx.font = (a[9] || "normal") + " " + Math.floor(height * 0.8) + "px Arial";
		ctx.textBaseline = "middle";
		ctx.textAlign = a[10] === "left" || a[10] === "right" ? a[10] : "center";
		var textX = ctx.textAlign === "left" ? x + 2 : ctx.textAlign === "right" ? x + width - 2 : x + width / 2;
		var shown = typeof text === "number" && decimals >= 0 ? text.toFixed(decimals) : String(text);
		ctx.fillText(shown, textX, y + height / 2 + 1);
		ctx.restore();
	}

	function roundedBox(ctx, fill, x, y, width, height, lineWidth, radius) {
		roundedRect(ctx, x + 0.5, y + 0.5, width - 1, height - 1, radius);
		if (fill) {
			ctx.fill();
		} else {
			ctx.lineWidth = lineWidth;
			ctx.stroke();
		}
	}

	// A segment drawn as a capsule of the given radius around the line from (x1, y1) to (x2, y2).
	function roundedLine(ctx, fill, x1, y1, x2, y2, lineWidth, radius) {
		var length = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
		ctx.save();
		ctx.translate(x1, y1);
		ctx.rotate(Math.atan2(y2 - y1, x2 - x1));
		roundedBox(ctx, fill, -radius, -radius, length + 2 * radius, 2 * radius, lineWidth, radius);
		ctx.restore();
	}

	// Zero-padded number for the LCD scripts, e.g. (7).pad(2) is "07".
	Number.prototype.pad = function(size) {
		var text = String(this);
		while (text.length < size) text = "0" + text;
		return text;
	};

	define("SteelLED", {
		setSelection : function(on) {
			this.params.selection = on;
			if (this.gauge) this.gauge.setLedOnOff(on);
		},
		setBlink : function(blink) {
			this.params.blink = blink;
			if (this.gauge) this.gauge.blink(blink);
		},
		draw : function() {
			var size = this.params.diameter || Math.min(this.width, this.height);
			this.newCanvas(size, size);
			this.gauge = new ss.Led(this.canvas, { size : size, ledColor : this.params.ledColor });
			this.gauge.setLedOnOff(!!this.params.selection);
			if (this.params.blink) this.gauge.blink(true);
		}
	}, [ "diameter", "selection", "ledColor", "blink" ]);

	// Background plate of a group of widgets (round when radial); with an update interval it asks
	// the server to refresh its pullable widgets (updateGUI) at that period in ms.
	define("SteelPlate", {
		init : function() {
			this.raproot.style.zIndex = "0";
		},
		setUpdateGUIInterval : function(interval) {
			var self = this;
			if (this.timer) clearInterval(this.timer);
			this.timer = interval > 0 ? setInterval(function() {
				self.remote.notify("updateGUI");
			}, interval) : null;
		},
		draw : function() {
			var width = this.width, height = this.height;
			var ctx = this.newCanvas(width, height).getContext("2d");
			var background = this.params.backgroundColor || ss.BackgroundColor.DARK_GRAY;
			if (this.params.radial) {
				var size = Math.min(width, height);
				ss.drawFrame(ctx, ss.FrameDesign.METAL, width / 2, height / 2, size, size);
				ss.drawBackground(ctx, background, width / 2, height / 2, size, size);
				return;
			}
			// The brushed backgrounds are textures in steelseries: a plain steel gradient stands in.
			var stops = background.name === "BRUSHED_STAINLESS" ? [ "#F4F4F4", "#D8D8D8", "#B0B0B0" ]
					: [ background.gradientStart.getRgbaColor(), background.gradientFraction.getRgbaColor(),
						background.gradientStop.getRgbaColor() ];
			var gradient = ctx.createLinearGradient(0, 0, 0, height);
			gradient.addColorStop(0, stops[0]);
			gradient.addColorStop(0.4, stops[1]);
			gradient.addColorStop(1, stops[2]);
			roundedRect(ctx, 0.5, 0.5, width - 1, height - 1, 6);
			ctx.fillStyle = gradient;
			ctx.fill();
			ctx.strokeStyle = "rgba(0, 0, 0, 0.5)";
			ctx.stroke();
		}
	}, [ "backgroundColor", "radial", "updateGUIInterval" ], [ "updateGUI" ]);

	// Buttons: a plate with a text and an indicator bar lit in the foreground colour.
	function drawButton(widget, lit) {
		var width = widget.width, height = widget.height, params = widget.params;
		var ctx = widget.newCanvas(width, height).getContext("2d");
		var background = params.backgroundColor || ss.BackgroundColor.ANTHRACITE;
		var gradient = ctx.createLinearGradient(0, 0, 0, height);
		gradient.addColorStop(0, background.gradientStop.getRgbaColor());
		gradient.addColorStop(0.5, background.gradientFraction.getRgbaColor());
		gradient.addColorStop(1, background.gradientStart.getRgbaColor());
		roundedRect(ctx, 1.5, 1.5, width - 3, height - 3, 5);
		ctx.fillStyle = gradient;
		ctx.fill();
		ctx.lineWidth = widget.pressed ? 2 : 1;
		ctx.strokeStyle = widget.pressed ? "#000000" : "rgba(0, 0, 0, 0.6)";
		ctx.stroke();
		var color = params.foreground || "#0589C8";
		roundedRect(ctx, width * 0.2, 5, width * 0.6, Math.max(3, height * 0.08), 2);
		ctx.globalAlpha = lit ? 1 : 0.25;
		ctx.fillStyle = color;
		ctx.fill();
		ctx.globalAlpha = 1;
		var lines = String(params.text || "").split("\n");
		ctx.font = params.font || "12px Arial";
		ctx.fillStyle = background.labelColor.getRgbaColor();
		ctx.textAlign = "center";
		ctx.textBaseline = "middle";
		var lineHeight = parseInt(/(\d+)px/.exec(ctx.font)[1], 10) * 1.2;
		var top = height / 2 + 4 - (lines.length - 1) * lineHeight / 2;
		for (var i = 0; i < lines.length; i++) {
			ctx.fillText(lines[i], width / 2, top + i * lineHeight);
		}
	}

	// Mouse down/up on the root: press(down) is called on both.
	function onPress(widget, press) {
		var up = function() {
			document.removeEventListener("mouseup", up);
			widget.pressed = false;
			press.call(widget, false);
			widget.redraw();
		};
		widget.raproot.addEventListener("mousedown", function(event) {
			if (event.button !== 0) return;
			event.preventDefault();
			widget.pressed = true;
			press.call(widget, true);
			widget.redraw();
			document.addEventListener("mouseup", up);
		});
	}

	// A push button is selected while pressed; a toggle button switches on each click. The state
	// goes to the server as selection {selection}.
	define("SteelButton", {
		init : function() {
			this.params.selection = false;
			onPress(this, function(down) {
				if (this.params.toggle) {
					if (!down) return;
					this.params.selection = !this.params.selection;
				} else {
					this.params.selection = down;
				}
				if (down && this.params.fullScreen) {
					if (document.fullscreenElement) {
						document.exitFullscreen();
					} else if (document.documentElement.requestFullscreen) {
						document.documentElement.requestFullscreen();
					}
				}
				this.remote.notify("selection", { selection : this.params.selection });
			});
		},
		draw : function() {
			drawButton(this, this.params.selection);
		}
	}, [ "selection", "toggle", "foreground", "backgroundColor", "font", "text", "fullScreen" ], [ "selection" ]);

	// The indicator shows the state the server sets; a click is sent as selection.
	define("SteelButtonIndicator", {
		init : function() {
			onPress(this, function(down) {
				if (!down) this.remote.notify("selection", {});
			});
		},
		draw : function() {
			drawButton(this, this.params.indicator);
		}
	}, [ "indicator", "foreground", "backgroundColor", "font", "text" ], [ "selection" ]);

	// Joystick: x, y in -1..1 (right and down positive) while dragged, sent as selection
	// {x, y, mouseIsDown, data} at most every 100 ms and once on release, then back to the centre.
	// notifyScript, when set, is run with x, y and mouseIsDown: its result goes as data, and false
	// sends nothing.
	define("SteelJoystick", {
		init : function() {
			var self = this;
			this.x = 0;
			this.y = 0;
			var move = function(event) {
				var position = d2002CW.position(self.raproot, event);
				var radius = Math.min(self.width, self.height) / 2;
				var x = self.params.allowX === false ? 0 : (position.x - self.width / 2) / radius;
				var y = self.params.allowY === false ? 0 : (position.y - self.height / 2) / radius;
				var length = Math.sqrt(x * x + y * y);
				self.x = length > 1 ? x / length : x;
				self.y = length > 1 ? y / length : y;
				self.redraw();
				var now = Date.now();
				if (!self.sent || now - self.sent >= 100) {
					self.sent = now;
					self.send(true);
				}
			};
			var up = function(event) {
				document.removeEventListener("mousemove", move);
				document.removeEventListener("mouseup", up);
				self.send(false);
				self.x = 0;
				self.y = 0;
				self.redraw();
			};
			this.raproot.addEventListener("mousedown", function(event) {
				if (event.button !== 0) return;
				event.preventDefault();
				self.sent = 0;
				move(event);
				document.addEventListener("mousemove", move);
				document.addEventListener("mouseup", up);
			});
		},
		send : function(mouseIsDown) {
			var data = null;
			if (this.params.notifyScript) {
				data = new Function("x", "y", "mouseIsDown", this.params.notifyScript)(this.x, this.y, mouseIsDown);
				if (data === false) return;
			}
			this.remote.notify("selection", { x : this.x, y : this.y, mouseIsDown : mouseIsDown, data : data === undefined ? null : data });
		},
		draw : function() {
			var size = Math.min(this.width, this.height);
			var ctx = this.newCanvas(size, size).getContext("2d");
			var center = size / 2;
			ss.drawFrame(ctx, ss.FrameDesign.METAL, center, center, size, size);
			ss.drawBackground(ctx, ss.BackgroundColor.ANTHRACITE, center, center, size, size);
			var radius = size * 0.35;
			var knob = size * 0.15;
			var x = center + this.x * radius, y = center + this.y * radius;
			var gradient = ctx.createRadialGradient(x - knob / 3, y - knob / 3, 1, x, y, knob);
			gradient.addColorStop(0, "#f0f0f0");
			gradient.addColorStop(1, "#505050");
			ctx.beginPath();
			ctx.arc(x, y, knob, 0, 2 * Math.PI);
			ctx.fillStyle = gradient;
			ctx.fill();
		}
	}, [ "notifyScript", "allowX", "allowY" ], [ "selection" ]);

	// LCD-style label: simple HTML text, aligned in the widget; border 0 shows the text alone.
	define("SteelLCDLabel", {
		init : function() {
			this.label = document.createElement("div");
			this.label.style.cssText = "position:absolute;left:0;top:0;right:0;bottom:0;display:flex;"
					+ "box-sizing:border-box;padding:0 3px;overflow:hidden;flex-direction:column;";
			this.raproot.appendChild(this.label);
		},
		draw : function() {
			var params = this.params, style = this.label.style;
			var lcdColor = ss.LcdColor.STANDARD;
			var border = params.border || 0;
			this.label.innerHTML = params.text || "";
			style.justifyContent = { top : "flex-start", bottom : "flex-end" }[params.verticalAlign] || "center";
			style.textAlign = params.align || "left";
			style.whiteSpace = params.wrap ? "normal" : "nowrap";
			style.font = params.font || "12px Arial";
			style.color = lcdColor.textColor;
			style.background = border > 0 ? "linear-gradient(" + lcdColor.gradientStartColor + ", "
					+ lcdColor.gradientFraction2Color + " 49%, " + lcdColor.gradientStopColor + ")" : "none";
			style.border = border > 0 ? border + "px solid rgba(0, 0, 0, 0.6)" : "none";
			style.borderRadius = border > 0 ? "4px" : "0";
		}
	}, [ "text", "wrap", "align", "verticalAlign", "border", "font" ]);

}());
