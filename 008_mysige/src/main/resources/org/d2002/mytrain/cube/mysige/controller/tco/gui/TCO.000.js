/*
 * TCO (track control panel) of a MySIG-E topology, drawn with fabric.js on a grid of cells.
 *
 * Layout (TopologyJSON, controller/topology/json): {modules:[{id, mtype, ptype, addr, name,
 * requireAttention (bit0 unconnected, bit1 unlocated), tco:{col, row, roottrack:{symbolType,
 * orientation, col, row}, paths:[{tracks:[{symbolType, orientation, col, row}]}]}}],
 * links:[{moduleID1, pathID1, moduleID2, pathID2, connected}]}.
 * Orientation is a heading in 45 degree steps (0 north, 90 east); rows grow southwards. Path i
 * leaves connector i of the root symbol; its track cells are offsets from the module cell, each
 * entered with its orientation and left straight ("strait") or turned by 45 degrees
 * ("leftcurve", "rightcurve").
 *
 * Modes: EDIT (2) moves (drag), turns (double click or long press) and connects the symbols (tool
 * bar: add a straight or curved cell at the open end of a path, or remove its last cell); every
 * change is reported through notify("trackLayoutChanged"). CONFIG (3) and RUN (4) show the state
 * of the modules; a click on a module reports notify("tcoclick").
 */
var D2002TCO = (function() {

	var MODE_EDIT = 2, MODE_CONFIG = 3, MODE_RUN = 4;
	var CELL = 24;
	var DIRS = { 0 : [ 0, -1 ], 45 : [ 1, -1 ], 90 : [ 1, 0 ], 135 : [ 1, 1 ], 180 : [ 0, 1 ], 225 : [ -1, 1 ], 270 : [ -1, 0 ], 315 : [ -1, -1 ] };
	var TURN = { strait : 0, leftcurve : -45, rightcurve : 45 };
	// Connectors of each root symbol: [cells along the heading, cells to the left, exit heading
	// relative to the symbol]; connector i is the start of path i.
	var CROSSING = [ [ -1, 0, 180 ], [ 1, 0, 0 ], [ -1, 1, 225 ], [ 1, -1, 45 ] ];
	var CONNECTORS = {
		block : [ [ -1, 0, 180 ], [ 1, 0, 0 ] ],
		leftpoint : [ [ -1, 0, 180 ], [ 1, 0, 0 ], [ 1, 1, -45 ] ],
		rightpoint : [ [ -1, 0, 180 ], [ 1, 0, 0 ], [ 1, -1, 45 ] ],
		Ypoint : [ [ -1, 0, 180 ], [ 1, 1, -45 ], [ 1, -1, 45 ] ],
		doublecrossdiamond : CROSSING,
		simplecrossdiamond : CROSSING,
		crossover : CROSSING
	};
	var UNKNOWN_COLOR = "LightGray", INACTIVE_COLOR = "#505050";

	function norm(h) {
		return ((h % 360) + 360) % 360;
	}
	function dir(h) {
		return DIRS[norm(h)] || [ 0, 0 ];
	}
	// Grid offset of a point given along the heading h and to its left.
	function local(h, along, left) {
		var f = dir(h), l = dir(h - 90);
		return [ along * f[0] + left * l[0], along * f[1] + left * l[1] ];
	}
	function px(cell) {
		return (cell + 0.5) * CELL;
	}

	function TCO(container, notify) {
		var self = this;
		this.notify = notify;
		this.mode = MODE_RUN;
		this.layout = { modules : [], links : [] };
		this.props = {};
		this.selected = null;
		this.tool = "move";
		this.width = 0;
		this.height = 0;

		this.toolbar = document.createElement("div");
		this.toolbar.className = "btn-group btn-group-xs";
		this.toolbar.style.cssText = "position:absolute;left:4px;top:4px;z-index:2;display:none;";
		[ [ "move", "D\u00e9placer" ], [ "strait", "Droit" ], [ "leftcurve", "Courbe G" ], [ "rightcurve", "Courbe D" ], [ "erase", "Effacer" ] ]
				.forEach(function(t) {
					var b = document.createElement("button");
					b.type = "button";
					b.className = "btn btn-default";
					b.textContent = t[1];
					b.setAttribute("data-tool", t[0]);
					b.onclick = function() {
						self.setTool(t[0]);
					};
					self.toolbar.appendChild(b);
				});
		container.appendChild(this.toolbar);

		var canvasElement = document.createElement("canvas");
		container.appendChild(canvasElement);
		this.canvas = new fabric.CanvasEx(canvasElement, { selection : false, backgroundColor : "#1E1E1E", renderOnAddRemove : false });

		this.overlay = document.createElement("div");
		this.overlay.style.cssText = "position:absolute;left:0;top:0;width:100%;height:100%;z-index:3;display:none;background:rgba(0,0,0,0.4);";
		container.appendChild(this.overlay);

		this.canvas.on("mouse:down", function(opt) {
			self.onMouseDown(opt);
		});
		this.canvas.on("mouse:dblclick", function(opt) {
			self.turn(opt.target);
		});
		this.canvas.on("mouse:longpress", function(opt) {
			self.turn(opt.target);
		});
		this.canvas.on("object:modified", function(opt) {
			self.moved(opt.target);
		});
		this.setTool("move");
	}

	TCO.prototype = {

		setSize : function(width, height) {
			if (width === this.width && height === this.height) return;
			this.width = width;
			this.height = height;
			this.canvas.setDimensions({ width : width, height : height });
			this.fit();
			this.draw();
		},

		setTrackLayout : function(layout) {
			this.notify("trackLayoutLoad", { trackLayoutLoad : true });
			this.layout = layout || { modules : [], links : [] };
			this.layout.modules = this.layout.modules || [];
			this.layout.links = this.layout.links || [];
			this.fit();
			this.draw();
			this.notify("trackLayoutLoad", { trackLayoutLoad : false });
		},

		setMode : function(mode) {
			this.mode = mode;
			this.toolbar.style.display = mode === MODE_EDIT ? "" : "none";
			this.draw();
		},

		setTool : function(tool) {
			this.tool = tool;
			var buttons = this.toolbar.querySelectorAll("button");
			for (var i = 0; i < buttons.length; i++)
				buttons[i].classList.toggle("active", buttons[i].getAttribute("data-tool") === tool);
			this.draw();
		},

		// {header, body, footer, closable} shows a dialog over the panel, {} hides it.
		setMessage : function(message) {
			var self = this;
			this.overlay.innerHTML = "";
			if (!message || (message.header === undefined && message.body === undefined && message.footer === undefined)) {
				this.overlay.style.display = "none";
				return;
			}
			var dialog = document.createElement("div");
			dialog.className = "modal-content";
			dialog.style.cssText = "position:absolute;left:10%;right:10%;top:15%;max-height:70%;overflow:auto;";
			var html = "";
			if (message.header !== undefined)
				html += "<div class='modal-header'>"
						+ (message.closable ? "<button type='button' class='close' data-dismiss='modal'>&times;</button>" : "")
						+ "<h4 class='modal-title'>" + message.header + "</h4></div>";
			if (message.body !== undefined) html += "<div class='modal-body'>" + message.body + "</div>";
			if (message.footer !== undefined) html += "<div class='modal-footer'>" + message.footer + "</div>";
			dialog.innerHTML = html;
			dialog.addEventListener("click", function(e) {
				if (e.target.getAttribute && e.target.getAttribute("data-dismiss") === "modal") self.overlay.style.display = "none";
			});
			this.overlay.appendChild(dialog);
			this.overlay.style.display = "";
		},

		setUrlSVG : function(url) {
			var self = this;
			this.background = null;
			if (!url) return this.draw();
			fabric.loadSVGFromURL(url, function(objects, options) {
				if (!objects || objects.length === 0) return;
				self.background = fabric.util.groupSVGElements(objects, options);
				self.background.set({ selectable : false, evented : false });
				self.draw();
			});
		},

		selectModule : function(moduleId) {
			this.selected = moduleId;
			this.draw();
		},

		updateModuleProperties : function(props) {
			var current = this.props[props.id] || (this.props[props.id] = {});
			for ( var key in props)
				current[key] = props[key];
			this.draw();
		},

		module : function(id) {
			for (var i = 0; i < this.layout.modules.length; i++)
				if (String(this.layout.modules[i].id) === String(id)) return this.layout.modules[i];
			return null;
		},

		// Open end of path i of a module: its last cell, the cell after it and the heading there.
		pathEnd : function(module, i) {
			var tco = module.tco, root = tco.roottrack;
			var connector = (CONNECTORS[root.symbolType] || CONNECTORS.block)[i];
			if (!connector) return null;
			var h = root.orientation || 0;
			var last = local(h, connector[0], connector[1]);
			var heading = norm(h + connector[2]);
			var tracks = (tco.paths[i] && tco.paths[i].tracks) || [];
			if (tracks.length > 0) {
				var t = tracks[tracks.length - 1];
				last = [ t.col, t.row ];
				heading = norm(t.orientation + (TURN[t.symbolType] || 0));
			}
			var d = dir(heading);
			return { last : [ tco.col + last[0], tco.row + last[1] ], next : [ tco.col + last[0] + d[0], tco.row + last[1] + d[1] ], heading : heading };
		},

		// Two paths are joined when each one's next cell is the other's last cell.
		computeLinks : function() {
			var self = this;
			var unconnected = {};
			this.layout.links.forEach(function(link) {
				var m1 = self.module(link.moduleID1), m2 = self.module(link.moduleID2);
				var e1 = m1 && m1.tco && self.pathEnd(m1, link.pathID1), e2 = m2 && m2.tco && self.pathEnd(m2, link.pathID2);
				link.connected = !!(e1 && e2 && e1.next[0] === e2.last[0] && e1.next[1] === e2.last[1] && e2.next[0] === e1.last[0]
						&& e2.next[1] === e1.last[1]);
				if (!link.connected) unconnected[link.moduleID1] = unconnected[link.moduleID2] = true;
			});
			this.layout.modules.forEach(function(module) {
				if (!unconnected[module.id]) module.requireAttention = (module.requireAttention || 0) & ~1;
			});
		},

		changed : function() {
			this.computeLinks();
			this.draw();
			this.notify("trackLayoutChanged", { trackLayoutChanged : this.layout });
		},

		// Scales the panel so that every module and track cell is in view.
		fit : function() {
			var minC = Infinity, minR = Infinity, maxC = -Infinity, maxR = -Infinity;
			this.layout.modules.forEach(function(module) {
				if (!module.tco) return;
				var cells = [ [ 0, 0 ] ];
				(module.tco.paths || []).forEach(function(path) {
					(path.tracks || []).forEach(function(t) {
						cells.push([ t.col, t.row ]);
					});
				});
				cells.forEach(function(c) {
					minC = Math.min(minC, module.tco.col + c[0] - 2);
					maxC = Math.max(maxC, module.tco.col + c[0] + 2);
					minR = Math.min(minR, module.tco.row + c[1] - 2);
					maxR = Math.max(maxR, module.tco.row + c[1] + 2);
				});
			});
			if (minC === Infinity || this.width === 0) return this.canvas.setViewportTransform([ 1, 0, 0, 1, 0, 0 ]);
			var scale = Math.min(1.5, this.width / ((maxC - minC + 1) * CELL), this.height / ((maxR - minR + 1) * CELL));
			this.canvas.setViewportTransform([ scale, 0, 0, scale, -minC * CELL * scale, -minR * CELL * scale ]);
		},

		line : function(points, color, width, extra) {
			var p = "M " + points[0][0] + " " + points[0][1];
			p += points.length === 3 ? " Q " + points[1][0] + " " + points[1][1] + " " + points[2][0] + " " + points[2][1] : " L "
					+ points[1][0] + " " + points[1][1];
			var path = new fabric.Path(p, { fill : "", stroke : color, strokeWidth : width, strokeLineCap : "round", selectable : false, evented : false });
			if (extra) path.set(extra);
			return path;
		},

		pathColor : function(module, i) {
			var props = this.props[module.id] || {};
			var color = (i === 0 ? props.trackStateC0 : i === 1 ? props.trackStateC1 : null) || props.trackState || props.trackColor;
			return color || UNKNOWN_COLOR;
		},

		drawPaths : function(module) {
			var self = this, tco = module.tco;
			(tco.paths || []).forEach(function(path, i) {
				var color = self.pathColor(module, i);
				(path.tracks || []).forEach(function(t) {
					var cx = px(tco.col + t.col), cy = px(tco.row + t.row);
					var din = dir(t.orientation), dout = dir(t.orientation + (TURN[t.symbolType] || 0));
					var from = [ cx - din[0] * CELL / 2, cy - din[1] * CELL / 2 ], to = [ cx + dout[0] * CELL / 2, cy + dout[1] * CELL / 2 ];
					self.canvas.add(self.line(t.symbolType === "strait" ? [ from, to ] : [ from, [ cx, cy ], to ], color, 4));
				});
				if (self.mode === MODE_EDIT && self.tool !== "move") {
					var end = self.pathEnd(module, i);
					if (!end) return;
					var marker = new fabric.Circle({ left : px(end.next[0]), top : px(end.next[1]), radius : CELL / 4, originX : "center", originY : "center",
						fill : "rgba(255,200,0,0.5)", stroke : "orange", selectable : false, hoverCursor : "pointer" });
					marker.tcoPath = { module : module, path : i };
					self.canvas.add(marker);
				}
			});
		},

		// Root symbol of a module as one group: its track lines, name and state texts.
		drawModule : function(module) {
			var self = this, tco = module.tco, root = tco.roottrack, props = this.props[module.id] || {};
			var h = root.orientation || 0, cx = px(tco.col), cy = px(tco.row);
			var at = function(along, left, endHeading) {
				var o = local(h, along, left), d = endHeading === undefined ? [ 0, 0 ] : dir(endHeading);
				return [ cx + o[0] * CELL + d[0] * CELL / 2, cy + o[1] * CELL + d[1] * CELL / 2 ];
			};
			var objects = [];
			var state = props.trackState || UNKNOWN_COLOR;
			if (props.trackColor) objects.push(this.line([ at(-1, 0, h + 180), at(1, 0, h) ], props.trackColor, 12));
			if (root.symbolType === "block") {
				objects.push(this.line([ at(-1, 0, h + 180), at(0, 0) ], this.pathColor(module, 0), 7));
				objects.push(this.line([ at(0, 0), at(1, 0, h) ], this.pathColor(module, 1), 7));
			} else {
				var connectors = CONNECTORS[root.symbolType] || CONNECTORS.block;
				var p1 = props.positionPoint1, p2 = props.positionPoint2;
				// Branches of a point: the position (1 normal, 2 reverse) lights one of them.
				var active = function(branch) {
					if (root.symbolType === "Ypoint") return branch === p1;
					if (connectors === CROSSING) return (branch === 1) === (p1 !== 2 && p2 !== 2);
					return branch === p1;
				};
				var color = function(branch) {
					return p1 === undefined || p1 < 0 ? state : active(branch) ? state : INACTIVE_COLOR;
				};
				objects.push(this.line([ at(-1, 0, h + 180), at(0, 0) ], state, 5));
				connectors.forEach(function(c, i) {
					if (i === 0) return;
					var branch = connectors === CROSSING ? (i === 1 ? 1 : 2) : i;
					var end = at(c[0], c[1], h + c[2]);
					objects.push(self.line([ at(0, 0), end ], color(branch), 5));
				});
			}
			var text = props.name || module.name || String(module.id);
			objects.push(new fabric.Text(text, { left : cx, top : cy - CELL * 0.8, originX : "center", originY : "bottom", fontSize : 11,
				fill : "white", fontFamily : "Arial" }));
			var info = (props.engineName ? props.engineName + " " : "") + (props.engineSpeed ? props.engineSpeed + " km/h" : "");
			if (info) objects.push(new fabric.Text(info, { left : cx, top : cy + CELL * 0.8, originX : "center", originY : "top", fontSize : 10,
				fill : "Gold", fontFamily : "Arial" }));
			var attention = this.mode === MODE_EDIT && (module.requireAttention || 0) !== 0;
			if (String(module.id) === String(this.selected) || attention) {
				objects.unshift(new fabric.Rect({ left : cx, top : cy, originX : "center", originY : "center", width : CELL * 3.6, height : CELL * 3.6,
					fill : "", stroke : attention ? "orange" : "yellow", strokeWidth : 2, strokeDashArray : attention ? [ 4, 3 ] : null }));
			}
			var group = new fabric.Group(objects, { selectable : this.mode === MODE_EDIT && this.tool === "move", hasControls : false,
				hasBorders : false, hoverCursor : "pointer", subTargetCheck : false });
			group.tcoModule = module;
			group.tcoOrigin = { left : group.left, top : group.top };
			this.canvas.add(group);
			if (props.alarmUrl) this.image(props.alarmUrl, cx + CELL * 1.6, cy - CELL * 1.6, 16);
			if (props.engineImageUrl) this.image(props.engineImageUrl, cx, cy + CELL * 1.5, 20);
		},

		image : function(url, x, y, height) {
			var self = this, generation = this.generation;
			fabric.Image.fromURL(url, function(img) {
				if (!img || generation !== self.generation || !img.height) return;
				img.set({ left : x, top : y, originX : "center", originY : "center", selectable : false, evented : false });
				img.scale(height / img.height);
				self.canvas.add(img);
				self.canvas.requestRenderAll();
			});
		},

		draw : function() {
			var self = this;
			this.generation = (this.generation || 0) + 1;
			this.canvas.clear();
			this.canvas.backgroundColor = "#1E1E1E";
			if (this.background) this.canvas.add(this.background);
			this.layout.modules.forEach(function(module) {
				if (module.tco && module.tco.roottrack) self.drawPaths(module);
			});
			this.layout.modules.forEach(function(module) {
				if (module.tco && module.tco.roottrack) self.drawModule(module);
			});
			this.canvas.requestRenderAll();
		},

		onMouseDown : function(opt) {
			var target = opt.target;
			if (!target) return;
			if (this.mode === MODE_EDIT) {
				if (!target.tcoPath) return;
				var module = target.tcoPath.module, tracks = this.tracks(module, target.tcoPath.path);
				if (this.tool === "erase") {
					tracks.pop();
				} else {
					var end = this.pathEnd(module, target.tcoPath.path);
					tracks.push({ symbolType : this.tool, orientation : end.heading, col : end.next[0] - module.tco.col, row : end.next[1] - module.tco.row });
				}
				this.changed();
			} else if (target.tcoModule) {
				this.notify("tcoclick", { tcoclick : { module : String(target.tcoModule.id) } });
			}
		},

		tracks : function(module, i) {
			var paths = module.tco.paths || (module.tco.paths = []);
			while (paths.length <= i)
				paths.push({ tracks : [] });
			return paths[i].tracks || (paths[i].tracks = []);
		},

		moved : function(target) {
			if (!target || !target.tcoModule || this.mode !== MODE_EDIT) return;
			var module = target.tcoModule;
			module.tco.col += Math.round((target.left - target.tcoOrigin.left) / CELL);
			module.tco.row += Math.round((target.top - target.tcoOrigin.top) / CELL);
			module.requireAttention = (module.requireAttention || 0) & ~2;
			this.changed();
		},

		turn : function(target) {
			if (!target || !target.tcoModule || this.mode !== MODE_EDIT) return;
			var root = target.tcoModule.tco.roottrack;
			root.orientation = norm((root.orientation || 0) + 45);
			this.changed();
		},

		destroy : function() {
			this.canvas.dispose();
		}
	};

	return TCO;
}());
