/*
 * Client side of org.d2002.swt.widget.highcharts.Chart: a Highcharts chart in the composite of the
 * server peer.
 * buildScript: the body of a function (Highcharts) returning the chart options, e.g.
 *   return { title: { text: "km/h" }, series: [ { name: "km/h", data: [] } ] };
 * data / ChangeData {serie, values}: the values of a series (numeric texts become numbers).
 * A click on a point is sent as selection {selection: true, serie, index, value}.
 */
(function() {

	function Chart(properties) {
		var self = this;
		this.parent = rap.getObject(properties.parent);
		this.raproot = document.createElement("div");
		this.raproot.style.cssText = "position:absolute;left:0;top:0;width:100%;height:100%;";
		this.parent.append(this.raproot);
		this.layout = function() {
			var area = self.parent.getClientArea();
			if (self.chart && area[2] > 0 && area[3] > 0) self.chart.setSize(area[2], area[3], false);
		};
		this.parent.addListener("Resize", this.layout);
	}

	Chart.prototype = {
		setBuildScript : function(script) {
			var self = this;
			var options = new Function("Highcharts", script)(Highcharts);
			options = Highcharts.merge(options, {
				plotOptions : { series : { point : { events : { click : function() {
					rap.getRemoteObject(self).notify("selection", { selection : true, serie : this.series.index, index : this.index, value : this.y });
				} } } } }
			});
			if (this.chart) this.chart.destroy();
			this.chart = Highcharts.chart(this.raproot, options);
			this.layout();
		},
		setData : function(data) {
			this.ChangeData(data);
		},
		ChangeData : function(data) {
			var values = data.values.map(function(value) {
				return typeof value === "string" && value !== "" && !isNaN(value) ? Number(value) : value;
			});
			if (this.chart && this.chart.series[data.serie]) this.chart.series[data.serie].setData(values);
		},
		destroy : function() {
			this.parent.removeListener("Resize", this.layout);
			if (this.chart) this.chart.destroy();
			if (this.raproot.parentNode) this.raproot.parentNode.removeChild(this.raproot);
		}
	};

	rap.registerTypeHandler("org.d2002.swt.widget.highcharts.Chart", {
		factory : function(properties) {
			return new Chart(properties);
		},
		destructor : "destroy",
		properties : [ "buildScript", "data" ],
		methods : [ "ChangeData" ],
		events : [ "selection" ]
	});

}());
