/*
 * Cab view of org.d2002.mytrain.cube.cabview.gui.widget.CabviewRenderer drawn on a canvas. The
 * background image (definition.cabview.src) fills the 640x480 space of the MSTS cab views, scaled
 * to the canvas with its proportions kept; the controls are placed in that space:
 * - Dial: the needle image turns around (left + width / 2, top + pivot), from scalePosMin to
 *   scalePosMax degrees (0 up, clockwise; anticlockwise when direction is 1) over
 *   [scaleMin, scaleMax];
 * - Gauge: a bar filling the control from zeroPos, horizontal or vertical (orientation 1), from the
 *   other end when direction is 1;
 * - Control: the frame of the image (grid of col x row frames) of the value nearest to the
 *   current one. With mouseControl, a click toggles a two-value control and a drag (along its
 *   orientation) moves the others from value to value; the new value goes to onSelect(type, value).
 * Digital clocks are not drawn.
 */
function D2002Cabview(canvas, onSelect) {
	var self = this;
	this.canvas = canvas;
	this.onSelect = onSelect;
	this.controls = [];
	this.values = {};
	this.images = {};
	canvas.addEventListener("mousedown", function(event) {
		if (event.button === 0) self.press(event);
	});
	canvas.addEventListener("mousemove", function(event) {
		var control = self.hit(event);
		canvas.title = control ? control.label : "";
		canvas.style.cursor = control && control.mouseControl ? "pointer" : "default";
	});
}

D2002Cabview.prototype = {
	image : function(src) {
		var self = this;
		if (!src) return null;
		if (!this.images[src]) {
			var image = new Image();
			image.onload = function() {
				self.draw();
			};
			image.src = src;
			this.images[src] = image;
		}
		return this.images[src];
	},
	setDefinition : function(definition) {
		this.background = this.image(definition.cabview.src);
		this.controls = definition.controls || [];
		this.values = {};
		for (var i = 0; i < this.controls.length; i++) {
			this.controls[i].image = this.image(this.controls[i].src);
			this.values[this.controls[i].type] = this.controls[i].value;
		}
		this.draw();
	},
	setValue : function(type, value) {
		this.values[type] = value;
		this.draw();
	},
	// Scale and offset of the 640x480 space in the canvas
	frame : function() {
		var scale = Math.min(this.canvas.width / 640, this.canvas.height / 480);
		return { scale : scale, x : (this.canvas.width - 640 * scale) / 2, y : (this.canvas.height - 480 * scale) / 2 };
	},
	ready : function(image) {
		return image && image.complete && image.naturalWidth > 0;
	},
	fraction : function(value, min, max) {
		return max === min ? 0 : Math.max(0, Math.min(1, (value - min) / (max - min)));
	},
	// Index in control.values of the value nearest to value
	nearest : function(control, value) {
		var best = 0;
		for (var i = 1; i < control.values.length; i++) {
			if (Math.abs(control.values[i].value - value) < Math.abs(control.values[best].value - value)) best = i;
		}
		return best;
	},
	draw : function() {
		var ctx = this.canvas.getContext("2d"), f = this.frame();
		ctx.clearRect(0, 0, this.canvas.width, this.canvas.height);
		ctx.save();
		ctx.translate(f.x, f.y);
		ctx.scale(f.scale, f.scale);
		if (this.ready(this.background)) ctx.drawImage(this.background, 0, 0, 640, 480);
		for (var i = 0; i < this.controls.length; i++) {
			var c = this.controls[i], value = this.values[c.type];
			ctx.save();
			if (c.category === "Dial") {
				this.drawDial(ctx, c, value);
			} else if (c.category === "Gauge") {
				this.drawGauge(ctx, c, value);
			} else {
				this.drawControl(ctx, c, value);
			}
			ctx.restore();
		}
		ctx.restore();
	},
	drawDial : function(ctx, c, value) {
		var span = c.direction === 1 ? -(((c.scalePosMin - c.scalePosMax) % 360 + 360) % 360)
				: ((c.scalePosMax - c.scalePosMin) % 360 + 360) % 360;
		var angle = c.scalePosMin + this.fraction(value, c.scaleMin, c.scaleMax) * span;
		ctx.translate(c.left + c.width / 2, c.top + c.pivot);
		ctx.rotate(angle * Math.PI / 180);
		if (this.ready(c.image)) {
			ctx.drawImage(c.image, -c.width / 2, -c.pivot, c.width, c.height);
		} else {
			ctx.fillStyle = "#FFFFFF";
			ctx.fillRect(-1, -c.pivot, 2, c.height);
		}
	},
	drawGauge : function(ctx, c, value) {
		var vertical = c.orientation === 1, length = vertical ? c.height : c.width;
		var start = Math.min(c.zeroPos, length);
		var end = this.fraction(value, c.scaleMin, c.scaleMax) * length;
		var from = Math.min(start, end), size = Math.abs(end - start);
		if (c.direction === 1) from = length - from - size;
		ctx.fillStyle = "#F0A000";
		if (vertical) {
			ctx.fillRect(c.left, c.top + c.height - from - size, c.width, size);
		} else {
			ctx.fillRect(c.left + from, c.top, size, c.height);
		}
	},
	drawControl : function(ctx, c, value) {
		if (!this.ready(c.image) || c.values.length === 0) return;
		var frame = c.values[this.nearest(c, value)].frame;
		var fw = c.image.naturalWidth / c.col, fh = c.image.naturalHeight / c.row;
		ctx.drawImage(c.image, (frame % c.col) * fw, Math.floor(frame / c.col) * fh, fw, fh, c.left, c.top, c.width, c.height);
	},
	// Position of a mouse event in the 640x480 space
	position : function(event) {
		var rect = this.canvas.getBoundingClientRect(), f = this.frame();
		return { x : (event.clientX - rect.left - f.x) / f.scale, y : (event.clientY - rect.top - f.y) / f.scale };
	},
	hit : function(event) {
		var p = this.position(event);
		for (var i = this.controls.length - 1; i >= 0; i--) {
			var c = this.controls[i];
			if (p.x >= c.left && p.x < c.left + c.width && p.y >= c.top && p.y < c.top + c.height) return c;
		}
		return null;
	},
	select : function(c, index) {
		var value = c.values[Math.max(0, Math.min(c.values.length - 1, index))].value;
		if (value !== this.values[c.type]) {
			this.setValue(c.type, value);
			this.onSelect(c.type, value);
		}
	},
	press : function(event) {
		var self = this, c = this.hit(event);
		if (!c || !c.mouseControl || !c.values || c.values.length === 0) return;
		event.preventDefault();
		var index = this.nearest(c, this.values[c.type]);
		if (c.values.length <= 2) {
			this.select(c, index === 0 ? c.values.length - 1 : 0);
			return;
		}
		var start = this.position(event), step = Math.max(4, (c.orientation === 1 ? c.height : c.width) / (c.values.length - 1));
		var move = function(event) {
			var p = self.position(event);
			var delta = c.orientation === 1 ? start.y - p.y : p.x - start.x;
			if (c.direction === 1) delta = -delta;
			self.select(c, index + Math.round(delta / step));
		};
		var up = function() {
			document.removeEventListener("mousemove", move);
			document.removeEventListener("mouseup", up);
		};
		document.addEventListener("mousemove", move);
		document.addEventListener("mouseup", up);
	}
};
