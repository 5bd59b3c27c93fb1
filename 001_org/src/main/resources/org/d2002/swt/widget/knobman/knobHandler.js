/*
 * Client side of org.d2002.swt.widget.knobman.Knob: a D2002Knob (knob.js) in the composite of the
 * server peer, turned with the mouse.
 * gestureMode: NORMAL and INTEGRATION move the position by the drag along gestureDirection
 * (gestureSize pixels from the first to the last position; CIRCULAR follows the angle around the
 * centre), PRESS selects 1 while pressed, TOGGLE goes to the next position on each click.
 * A new position is sent as selection {selection} while moving (ON_CHANGE) or on release
 * (ON_RELEASE); mouse {down} on press and release; a wheel turn as mousewheel {delta} when enabled.
 */
(function() {

	var PROPERTIES = [ "image", "frameCount", "positionCount", "selection", "knobRotation", "knobRatio", "knobPosition",
			"switchHorizontal", "switchInverted", "texts" ];

	function Knob(properties) {
		var self = this;
		this.gestureDirection = "Y_NEGATIVE";
		this.gestureMode = "NORMAL";
		this.gestureSize = 100;
		this.notificationPolicy = "ON_CHANGE";
		this.canvas = document.createElement("canvas");
		this.knob = new D2002Knob(this.canvas);
		d2002CW.attach(this, properties, function(width, height) {
			this.canvas.width = width;
			this.canvas.height = height;
			this.knob.draw();
		});
		this.raproot.appendChild(this.canvas);
		this.raproot.addEventListener("mousedown", function(event) {
			if (event.button === 0) self.press(event);
		});
		this.raproot.addEventListener("wheel", function(event) {
			if (self.enabledMouseWheel) {
				event.preventDefault();
				self.remote.notify("mousewheel", { delta : event.deltaY < 0 ? 1 : -1 });
			}
		});
	}

	Knob.prototype = {
		select : function(selection, notify) {
			var o = this.knob.options;
			selection = Math.max(0, Math.min(o.positionCount - 1, selection));
			if (selection !== o.selection) {
				o.selection = selection;
				this.knob.draw();
				this.changed = true;
			}
			if (notify && this.changed) {
				this.changed = false;
				this.remote.notify("selection", { selection : selection });
			}
		},
		press : function(event) {
			var self = this, o = this.knob.options;
			var start = d2002CW.position(this.raproot, event), startSelection = o.selection;
			var onChange = this.notificationPolicy !== "ON_RELEASE";
			event.preventDefault();
			this.remote.notify("mouse", { down : true });
			if (this.gestureMode === "PRESS") {
				this.select(1, true);
			} else if (this.gestureMode === "TOGGLE") {
				this.select((o.selection + 1) % o.positionCount, true);
			}
			var move = function(event) {
				var p = d2002CW.position(self.raproot, event), last = o.positionCount - 1, delta;
				switch (self.gestureDirection) {
				case "Y_POSITIVE": delta = p.y - start.y; break;
				case "X_NEGATIVE": delta = start.x - p.x; break;
				case "X_POSITIVE": delta = p.x - start.x; break;
				case "CIRCULAR":
					var angle = Math.atan2(p.x - self.canvas.width / 2, self.canvas.height / 2 - p.y) * 180 / Math.PI;
					self.select(Math.round((angle / o.knobRotation + 0.5) * last), onChange);
					return;
				default: delta = start.y - p.y;
				}
				self.select(startSelection + Math.round(delta / self.gestureSize * last), onChange);
			};
			var up = function() {
				document.removeEventListener("mousemove", move);
				document.removeEventListener("mouseup", up);
				if (self.gestureMode === "PRESS") self.select(0, false);
				self.select(o.selection, true);
				self.remote.notify("mouse", { down : false });
			};
			if (this.gestureMode === "NORMAL" || this.gestureMode === "INTEGRATION") {
				document.addEventListener("mousemove", move);
			}
			document.addEventListener("mouseup", up);
		},
		setGestureDirection : function(direction) {
			this.gestureDirection = direction;
		},
		setGestureMode : function(mode) {
			this.gestureMode = mode;
		},
		setGestureSize : function(size) {
			this.gestureSize = size;
		},
		setNotificationPolicy : function(policy) {
			this.notificationPolicy = policy;
		},
		setEnabledMouseWheel : function(enabled) {
			this.enabledMouseWheel = enabled;
		},
		setImage : function(url) {
			this.knob.setImage(url);
		},
		destroy : function() {
			this.detach();
		}
	};

	PROPERTIES.forEach(function(name) {
		var setter = "set" + name.charAt(0).toUpperCase() + name.substring(1);
		if (!Knob.prototype[setter]) {
			Knob.prototype[setter] = function(value) {
				this.knob.options[name] = value;
				this.knob.draw();
			};
		}
	});

	rap.registerTypeHandler("org.d2002.swt.widget.knobman.Knob", {
		factory : function(properties) {
			return new Knob(properties);
		},
		destructor : "destroy",
		properties : PROPERTIES.concat([ "gestureDirection", "gestureMode", "gestureSize", "notificationPolicy",
				"enabledMouseWheel" ]),
		events : [ "selection", "mouse", "mousewheel" ]
	});

}());
