/*
 * Client side of org.d2002.swt.widget.logview.LogView: a scrolled text area in the composite of the
 * server peer. addLogs {logs: [{type: "text", text: <html>} | {type: "ln"}]} appends the parts,
 * clearLogs {} empties it; with autoScroll the last line stays in view.
 */
(function() {

	// The server escapes the text it puts after its own <font color='...'>; the font and bold tags
	// the callers write in their lines (<font color='red'>, </font>, <B>) are markup again, anything
	// else stays text.
	var CALLER_TAG = /&lt;(\/?)(font|b)(?: color=&#39;([^&]*)&#39;)?&gt;/gi;

	function markup(text) {
		return text.replace(CALLER_TAG, function(tag, close, name, color) {
			return "<" + close + name + (color ? " color='" + color + "'" : "") + ">";
		});
	}

	function LogView(properties) {
		var parent = rap.getObject(properties.parent);
		this.autoScroll = true;
		this.raproot = document.createElement("div");
		this.raproot.style.cssText = "position:absolute;left:0;top:0;width:100%;height:100%;overflow:auto;"
				+ "box-sizing:border-box;padding:2px 4px;font:12px monospace;white-space:pre-wrap;word-wrap:break-word;";
		parent.append(this.raproot);
	}

	LogView.prototype = {
		setAutoScroll : function(autoScroll) {
			this.autoScroll = autoScroll;
		},
		setBackground : function(color) {
			this.raproot.style.backgroundColor = color;
		},
		setForeground : function(color) {
			this.raproot.style.color = color;
		},
		addLogs : function(parameters) {
			var logs = parameters.logs;
			for (var i = 0; i < logs.length; i++) {
				var part;
				if (logs[i].type === "ln") {
					part = document.createElement("br");
				} else {
					part = document.createElement("span");
					part.innerHTML = markup(logs[i].text);
				}
				this.raproot.appendChild(part);
			}
			if (this.autoScroll) {
				this.raproot.scrollTop = this.raproot.scrollHeight;
			}
		},
		clearLogs : function() {
			this.raproot.innerHTML = "";
		},
		destroy : function() {
			if (this.raproot.parentNode) this.raproot.parentNode.removeChild(this.raproot);
		}
	};

	rap.registerTypeHandler("org.d2002.swt.widget.logview.LogView", {
		factory : function(properties) {
			return new LogView(properties);
		},
		destructor : "destroy",
		properties : [ "autoScroll", "background", "foreground" ],
		methods : [ "addLogs", "clearLogs" ]
	});

}());
