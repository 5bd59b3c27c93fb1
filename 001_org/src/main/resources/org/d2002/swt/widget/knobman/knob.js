/*
 * Rotary knob, button or switch of org.d2002.swt.widget.knobman.Knob, drawn on a canvas from an
 * image strip: with several frames (stacked vertically) the frame of the position is shown, with
 * one frame the image turns by knobRotation degrees from the first to the last position, centred
 * on the top. Texts are drawn over it, at dx, dy from the centre, or on the circle of a radius at
 * the angle of a position.
 */
function D2002Knob(canvas) {
	this.canvas = canvas;
	this.options = {
		frameCount : 1,
		positionCount : 2,
		selection : 0,
		knobRotation : 270,
		knobRatio : 1,
		knobPosition : { x : 0, y : 0 },
		switchHorizontal : false,
		switchInverted : false,
		texts : []
	};
}

D2002Knob.prototype = {
	setImage : function(url) {
		var self = this;
		this.image = new Image();
		this.image.onload = function() {
			self.draw();
		};
		this.image.src = url;
	},
	// Angle in radians of a position, 0 at the top, clockwise.
	angle : function(position) {
		var o = this.options, last = Math.max(1, o.positionCount - 1);
		return (position / last - 0.5) * o.knobRotation * Math.PI / 180;
	},
	draw : function() {
		var o = this.options, canvas = this.canvas, ctx = canvas.getContext("2d");
		var width = canvas.width, height = canvas.height;
		ctx.clearRect(0, 0, width, height);
		var cx = width / 2 + o.knobPosition.x, cy = height / 2 + o.knobPosition.y;
		var size = Math.min(width, height) * o.knobRatio;
		var image = this.image;
		if (image && image.complete && image.naturalWidth > 0) {
			var frameHeight = image.naturalHeight / o.frameCount;
			// The frame keeps its proportions inside the size x size square.
			var scale = size / Math.max(image.naturalWidth, frameHeight);
			var w = image.naturalWidth * scale, h = frameHeight * scale;
			if (o.frameCount > 1) {
				var frame = Math.round(o.selection / Math.max(1, o.positionCount - 1) * (o.frameCount - 1));
				if (o.switchInverted) frame = o.frameCount - 1 - frame;
				ctx.save();
				ctx.translate(cx, cy);
				if (o.switchHorizontal) ctx.rotate(Math.PI / 2);
				ctx.drawImage(image, 0, frame * frameHeight, image.naturalWidth, frameHeight, -w / 2, -h / 2, w, h);
				ctx.restore();
			} else {
				ctx.save();
				ctx.translate(cx, cy);
				ctx.rotate(this.angle(o.selection));
				ctx.drawImage(image, 0, 0, image.naturalWidth, frameHeight, -w / 2, -h / 2, w, h);
				// Indicator of the position
				ctx.beginPath();
				ctx.arc(0, -size * 0.35, Math.max(2, size * 0.06), 0, 2 * Math.PI);
				ctx.fillStyle = "#808080";
				ctx.fill();
				ctx.restore();
			}
		}
		ctx.textAlign = "center";
		ctx.textBaseline = "middle";
		for (var i = 0; i < o.texts.length; i++) {
			var text = o.texts[i], x = cx + text.dx, y = cy + text.dy;
			if (text.radius !== undefined) {
				x += text.radius * Math.sin(this.angle(text.position));
				y -= text.radius * Math.cos(this.angle(text.position));
			}
			ctx.font = text.font;
			ctx.fillStyle = text.color;
			ctx.fillText(text.text, x, y);
		}
	}
};
