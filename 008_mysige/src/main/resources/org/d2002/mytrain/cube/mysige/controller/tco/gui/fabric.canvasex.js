/*
 * fabric.CanvasEx: a fabric.Canvas that also fires "mouse:longpress" (button held 700 ms without
 * moving, e.g. a finger on a touch screen) with the target under the pointer, like
 * "mouse:dblclick".
 */
(function() {

	var LONGPRESS_MS = 700;

	fabric.CanvasEx = fabric.util.createClass(fabric.Canvas, {

		initialize : function(element, options) {
			this.callSuper("initialize", element, options);
			var self = this;
			var timer = null;
			var start = null;
			var cancel = function() {
				if (timer) clearTimeout(timer);
				timer = null;
			};
			this.on("mouse:down", function(opt) {
				cancel();
				start = self.getPointer(opt.e);
				timer = setTimeout(function() {
					timer = null;
					self.fire("mouse:longpress", { e : opt.e, target : opt.target });
				}, LONGPRESS_MS);
			});
			this.on("mouse:move", function(opt) {
				if (!timer) return;
				var p = self.getPointer(opt.e);
				if (Math.abs(p.x - start.x) > 4 || Math.abs(p.y - start.y) > 4) cancel();
			});
			this.on("mouse:up", cancel);
		}
	});

}());
