/*
 * Shows log text in a browser-side view. trace calls and the out, err and colored PrintStreams all
 * funnel into addLogsImpl, which hands the work to SWTHelper.runInsideGUI; the text is then sent
 * to the client's addLogs as a list of colored text entries and line-break entries. The shared
 * fontColor field picks the color for trace calls. Writes to out reset it to green and writes to
 * err switch it to red, and that color stays in effect for later plain trace calls. Colored
 * streams bypass fontColor and pass their own CSS color directly.
 */
package org.d2002.swt.widget.logview;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.d2002.swt.customwidget.CustomWidget;
import org.d2002.swt.util.SWTHelper;
import org.eclipse.rap.json.JsonArray;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class LogView extends CustomWidget
{
	private boolean autoScroll = true;
	private String last = "";
	private Color red = ResourceManager.getColor(SWT.COLOR_RED);
	private Color green = ResourceManager.getColor(SWT.COLOR_DARK_GREEN);
	/**
	 * Color applied to plain trace output; a null passed to setFontColor falls back to green.
	 */
	private Color fontColor = green;
	
	private PrintStream out = new PrintStream(new OutputStream() 
	{
		@Override
		public void write(byte[] b) throws IOException 
		{
			setFontColor(null);
			trace(new String(b));
		}

		@Override
		public void write(byte[] b, int off, int len) throws IOException 
		{
			setFontColor(null);
			trace(new String(b, off, len));
		}

		@Override
		public void write(int b) throws IOException 
		{
			setFontColor(null);
			trace(String.format("%c", b));
		}
	});
	
	private PrintStream err = new PrintStream(new OutputStream() {
		@Override
		public void write(byte[] b) throws IOException {
			setFontColor(red);
			trace(new String(b));
		}

		@Override
		public void write(byte[] b, int off, int len) throws IOException {
			setFontColor(red);
			trace(new String(b, off, len));
		}

		@Override
		public void write(int b) throws IOException {
			setFontColor(red);
			trace(String.format("%c", b));
		}
	});
	
	public LogView(Composite parent, int style) 
	{
		super(parent, style, LogView.class);
		// super.setForeground bypasses this class's override, so no "foreground" property is sent
		// during construction.
		super.setForeground(SWTResourceManager.getColor(5, 137, 200));
		setMinSize(64, 64);
		
		registerResource("LogViewHandler.js", false);
		createCustomWidget();
	}
	public PrintStream getOut() {
		return out;
	}
	public PrintStream getErr() {
		return err;
	}
	
	/**
	 * Holds one stream per CSS color string, created on first request and reused afterwards.
	 */
	private Map<String,PrintStream> coloredStreamMap = new HashMap<>();
	public PrintStream getColoredStream(final String cssColor)
	{
		PrintStream res = coloredStreamMap.get(cssColor);
		if ( res == null )
		{
			// Only the single-byte write is overridden, so OutputStream's default array writes
			// arrive one byte at a time, and each byte goes out as its own addLogs call.
			res = new PrintStream(new OutputStream() {
				@Override
				public void write(int b) throws IOException {
					addLogsImpl(cssColor, String.format("%c", b));
				}
			});
			coloredStreamMap.put(cssColor, res);
		}
		return res;
	}
	
	@Override
	public void handleSet(JsonObject properties) {}
	@Override
	public void handleNotify(String event, JsonObject properties) {}
	
	public boolean isAutoScroll() {
		return autoScroll;
	}

	public void setAutoScroll(boolean autoScroll) 
	{
		checkWidget();
		this.autoScroll = autoScroll;
		set("autoScroll", this.autoScroll);
	}

	@Override
	public void setBackground(Color color)
	{
		super.setBackground(color);
		checkWidget();
		set("background", getCssColor(color));
	}

	@Override
	public void setForeground(Color color)
	{
		super.setForeground(color);
		checkWidget();
		set("foreground", getCssColor(color));
	}
	
	public Color getFontColor() {
		return fontColor;
	}
	public void setFontColor(Color fontColor)
	{
		if ( fontColor == null )
			fontColor = green;
		this.fontColor = fontColor;
	}
	public void traceln(String msg) { trace(msg+"\n"); }
	public void trace(String msg) { addLogsImpl(msg); }
	public void trace(String format, Object... args) { addLogsImpl(String.format(format, args)); }
	
	public void clear() {
		call("clearLogs", new JsonObject());
	}

	private void addLogsImpl(String msg)
	{
		addLogsImpl(getCssColor(fontColor), msg);
	}

	/**
	 * Exceptions thrown while building or sending the entries are printed and swallowed inside the
	 * runnable, so they never reach the caller.
	 */
	private void addLogsImpl(final String cssFontColor, final String msg)
	{
		SWTHelper.runInsideGUI(this, new Runnable() {
			public void run() {
				try 
				{
					addLogsImplGUI(cssFontColor, msg);
				} 
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		
	}
	// Splits the message into colored text parts separated by line-break entries
	private void addLogsImplGUI(String fontColor, String msg)
	{
		if ( msg == null || msg.length() == 0 )
			return;
		JsonObject jsParams = new JsonObject();
		JsonArray jsLogs = new JsonArray();
		boolean isFirst = true;
		// Example: "a\nb\n" splits into ["a","b"] because String.split drops trailing empty
		// strings, giving text a, ln, text b. The endsWith check below then adds the final ln that
		// the split lost.
		for ( String part : msg.split("\n") )
		{
			if ( !isFirst )
			{
				JsonObject jsPart1 = new JsonObject();
				jsPart1.add("type", "ln");
				jsLogs.add(jsPart1);
			}
			isFirst = false;
			// Empty parts, which come from consecutive line breaks as in "a\n\nb", contribute only
			// their ln entry.
			if ( part.length() > 0 )
			{
				JsonObject jsPart = new JsonObject();
				jsPart.add("type", "text");
				// The color is escaped too, since it sits inside a single-quoted attribute where a
				// raw quote would end it.
				jsPart.add("text", "<font color='"+escapeHtml(fontColor)+"'>"+escapeHtml(part));
				jsLogs.add(jsPart);
			}
		}
		if ( msg.endsWith("\n") )
		{
			JsonObject jsPart1 = new JsonObject();
			jsPart1.add("type", "ln");
			jsLogs.add(jsPart1);
		}
		jsParams.add("logs", jsLogs);
		call("addLogs", jsParams);
	}

	private static String escapeHtml(String text)
	{
		if ( text == null )
			return "";
		StringBuilder sb = new StringBuilder(text.length());
		for ( int i=0;i<text.length();i++ )
		{
			char c = text.charAt(i);
			switch ( c )
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
