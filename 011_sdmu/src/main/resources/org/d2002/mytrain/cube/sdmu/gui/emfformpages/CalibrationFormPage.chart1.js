// Table km/h of the decoder: one point per speed step (0 to 28), set by CalibrationFormPage.
return {
	chart : { type : "line", animation : false },
	title : { text : "km/h", style : { fontSize : "11px" } },
	credits : { enabled : false },
	legend : { enabled : false },
	xAxis : { title : { text : "cran" }, tickInterval : 4, min : 0, max : 28 },
	yAxis : { title : { text : null }, min : 0 },
	series : [ { name : "km/h", data : [] } ]
};
