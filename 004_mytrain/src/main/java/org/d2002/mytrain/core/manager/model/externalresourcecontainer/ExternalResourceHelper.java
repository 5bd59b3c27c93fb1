/*
 * Resolves resource descriptors to names, category paths, server-side files and URLs, and shows
 * them in a browser widget as generated HTML. Plugin resources are registered with the RAP
 * resource manager so that they get a client-side URL. Descriptor lookups go through the model
 * manager's external resource manager, and the handle it returns decides how displayInBrowser
 * renders the resource. Image pages are built as strings with a script that scales a canvas or img
 * to the frame; URLs and titles are escaped before they are embedded. Category paths come from
 * walking eContainer links up to the root, so a descriptor must sit inside a category tree.
 */
package org.d2002.mytrain.core.manager.model.externalresourcecontainer;

import java.awt.Dimension;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.emf.MyTrainEMFPlugin;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.InternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.InternetResourceDescriptor;
import org.d2002.mytrain.core.rwt.RWTHelper;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.URI;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.service.ResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;

/**
 * utility class to manage external resources
 */
public class ExternalResourceHelper {
	
	/**
	 * get a resource as a String
	 * it should be in same plugin, same folder
	 * @param clazz
	 * @param extension
	 * @return
	 */
	public static String getClassResourceAsString(Class clazz, String extension) {
		// The "\\A" delimiter matches only at the start of input, so next() returns the whole
		// stream as one token; the resource is the class's simple name plus the extension,
		// resolved in the class's package.
		return new Scanner(clazz.getResourceAsStream(clazz.getSimpleName()+"."+extension),"UTF-8").useDelimiter("\\A").next();
	}
	public static String getPluginResourceAsString(Class clazz, String path) {
		// Same whole-stream read; the path is resolved relative to the class's package unless it
		// starts with "/".
		return new Scanner(clazz.getResourceAsStream(path),"UTF-8").useDelimiter("\\A").next();
	}

	public static String getPluginResourceClientSideUrl(Class clazz, String path) {
		Assert.isTrue(path!=null);
		// The key includes the canonical class name, so the same relative path under two classes
		// gets two registrations; class a.B with "img/x.png" gives "/mytrain/a.B/img/x.png".
		String rwtPath = "/mytrain/" + clazz.getCanonicalName() + "/" + path;
		System.out.println("rwtPath="+rwtPath);
		System.out.println("path="+path);
		ResourceManager resourceManager = RWT.getResourceManager();
		// Registers only once per key; later calls reuse the stored location, so the content read
		// on the first call is what clients keep getting.
		if (!resourceManager.isRegistered(rwtPath)) {
			InputStream in = clazz.getResourceAsStream(path);

			resourceManager.register(rwtPath, in);
			System.out.println("Plugin resource registered under "+resourceManager.getLocation(rwtPath));
		}
		return resourceManager.getLocation(rwtPath);
	}
	
	/**
	 * Registration and location lookup are left to the plugin's activator.
	 */
	public static String getPluginResourceClientSideUrl(Activator pluginActivator, String path) {
		return pluginActivator.registerPluginResource(path);
	}

	private static String URL_MISSINGIMAGE;
	/**
	 * The location is cached in a static field after the first call, which needs
	 * Activator.getDefault() to be available.
	 */
	public static String getURLForMissingImage(){
		if (URL_MISSINGIMAGE==null) {
			URL_MISSINGIMAGE = Activator.getDefault().registerPluginResource("/icons/resource_missing.png");
		}
		return URL_MISSINGIMAGE;
	}
	

	
	


	// -------------------------------------------------------------------------
	// Right to check external resource
	// -------------------------------------------------------------------------
	
	
	// file that could be considered as "web" resources
	private static String[] internetFileTypes = new String[] {
							"",	"cgi", 	"htm", "html", "php"};
	// file that could be considered as images
	private static String[] imageFileTypes = new String[] {
							"bmp",	"gif", 	"jpg", "png"};
	
	public static boolean isInternetType(URI uri){
		if (Arrays.binarySearch(internetFileTypes,getFileType(uri))>=0)
			return true;
		return false;
	}

	
	/**
	 * A null extension becomes "", and lowercasing makes the match case-insensitive, so
	 * "PAGE.HTML" matches "html".
	 */
	private static String getFileType(URI uri){
		String fileType = uri.fileExtension();
		if (fileType==null)
			fileType="";
		return fileType.toLowerCase();
	}
	
	
	public static final String DEFAULT_CATEGORY = "user";
	public final static Dimension DEFAULT_MAXIMAGESIZE = new Dimension(640,480);
	public final static Dimension NO_MAXIMAGESIZE = null;

	public final static String STAMP_CATEGORY = "MLGTraffic";
	public final static Dimension STAMP_SIZE = new Dimension(320,60);
	
	public final static String INTERNET_CATEGORY = "internet";
 
	public final static String IMPORTBUCKET_PATH = "_import";
	public final static String PATH = "resource";
	public final static String DESCRIPTOR = "descritpor.xmi";
	


	// -------------------------------------------------------------------------
	// To manage identifier
	// -------------------------------------------------------------------------
	
	public static String getExternalResourceName(ExternalResourceHandle erh)
	{
		// Takes the descriptor from the handle and names it the same way as the descriptor
		// overload.
		return getExternalResourceName(erh.getDescriptor());
	}
	public static String getExternalResourceName(ExternalResourceDescriptor descriptor)
	{
		// File descriptors are named by file name and internet descriptors by URL; any other
		// descriptor falls back to toString().
		if (descriptor instanceof FileResourceDescriptor) {
			return ((FileResourceDescriptor)descriptor).getFileName();
		} else if (descriptor instanceof InternetResourceDescriptor) {
			return ((InternetResourceDescriptor)descriptor).getInternetURL();
		} else {
			return descriptor.toString();
		}
	}
	
	
	
	// -------------------------------------------------------------------------
	// To manage display
	// -------------------------------------------------------------------------

	/**
	 * return the ClientSideURI of a ressource if it exist, "" otherwise
	 * @param descriptor
	 * @return
	 */
	public static String  getClientSideURI(ExternalResourceDescriptor descriptor) {
		// A null descriptor and a descriptor without a handle both give "", so callers cannot tell
		// the two cases apart.
		if (descriptor==null) return "";
		ExternalResourceHandle erh = ModelManager.getInstance().getResourceManager().getExternalResourceManager().getExternalResourceHandleByDescritpor(descriptor);
		if (erh!=null) {
			return erh.getClientSideURL();
		}		
		return "";
	}

	public static URL getServerSideURL(ExternalResourceDescriptor descriptor) {
		if (descriptor==null) return null;
		
		// Internal descriptors skip the handle lookup: the owning plugin registers "/"+path and
		// the returned location is appended to the server base URL, so path "img/a.png" is
		// registered as "/img/a.png".
		if (descriptor instanceof InternalResourceDescriptor) {
			InternalResourceDescriptor ird = (InternalResourceDescriptor)descriptor;
			MyTrainEMFPlugin plugin = EMFHelper.getPluginActivator(ird.getPluginId());
			if (plugin!=null) {
				try {
					URL url = new URL(RWTHelper.getServerBaseUrl()+"/"+plugin.registerPluginResource("/"+ird.getPath()));
					return url;
				}
				catch (MalformedURLException e) {
					// A malformed combined URL is logged and gives null instead of throwing.
					Activator.logger.error("Impossible de trouver l\'URL server de "+ird, e);
					return null;
				}
				
			}
			// Reached only when no plugin matches the descriptor's plugin id.
			Activator.logger.error("Impossible de trouver le plugin EMF "+ird.getPluginId());
			return null;
			
		}

		// Every other descriptor kind is resolved through its handle, and null is returned when
		// there is none.
		ExternalResourceHandle erh = ModelManager.getInstance().getResourceManager().getExternalResourceManager().getExternalResourceHandleByDescritpor(descriptor);
		if (erh!=null) {
			return erh.getServerSideURL();
		}		
		return null;
	}
	
	public static ExternalResourceHandle getExternalResourceHandle(ExternalResourceDescriptor descriptor){
		if (descriptor==null) return null;
		// Gives null both for a null descriptor and for a descriptor with no registered handle.
		ExternalResourceHandle erh = ModelManager.getInstance().getResourceManager().getExternalResourceManager().getExternalResourceHandleByDescritpor(descriptor);
		if (erh!=null) {
			return erh;
		}		
		return null;
		
	}


	public static void displayInBrowser(ExternalResourceDescriptor value, Browser browser, int halign, int valign) {
		// The descriptor overloads forward the id; a null descriptor becomes a null id, which
		// clears the browser.
		displayInBrowser(value==null?null:value.getId(),browser, halign, valign, null, null);
	}

	public static void displayInBrowser(ExternalResourceDescriptor value, Browser browser, int halign, int valign, String missingURL) {
		displayInBrowser(value==null?null:value.getId(),browser, halign, valign, missingURL, null);
	}

	public static void displayInBrowser(ExternalResourceDescriptor value, Browser browser, int halign, int valign, String missingURL, String noResourceURL) {
		displayInBrowser(value==null?null:value.getId(),browser, halign, valign, missingURL, noResourceURL);
	}

	public static void displayInBrowser(String resourceID, Browser browser, int halign, int valign) {
		displayInBrowser(resourceID,browser, halign, valign, null, null);
	}

	public static void displayInBrowser(String resourceID, Browser browser, int halign, int valign, String missingURL) {
		displayInBrowser(resourceID,browser, halign, valign, missingURL, null);
	}

	public static String getExternalResourceClientSideURL(ExternalResourceDescriptor resource, String missingURL, String noResourceURL) {
		// The resource must be non-null because its id is read at once. No handle gives
		// noResourceURL and a missing handle gives missingURL; unlike displayInBrowser, null
		// fallbacks are returned as they are.
		ExternalResourceHandle erh = ModelManager.getInstance().getResourceManager().getExternalResourceManager().getExternalResourceHandleByID(resource.getId());
		if (erh==null)
			return noResourceURL;
		else if (erh.isMissing())
			return missingURL;
		else
			return erh.getClientSideURL();
	
	}

	/**
	 * motor to display in a browser a ressource 
	 * @param resourceID
	 * @param missingURL
	 * @param noResourceURL
	 */
	public static void displayInBrowser(String resourceID, Browser browser, int halign, int valign, String missingURL, String noResourceURL) {
		// url is set only when a handle exists, and it feeds both the direct navigation and the
		// tooltip.
		String url = null;
		if (resourceID != null) {
			ExternalResourceHandle erh = ModelManager.getInstance().getResourceManager().getExternalResourceManager().getExternalResourceHandleByID(resourceID);
			if (erh==null) {
				// A null fallback URL is replaced by the shared missing-image URL, both here and
				// for missing resources below.
				if (noResourceURL==null) noResourceURL = getURLForMissingImage();
				browser.setText(generateHTMLForImage("no image",noResourceURL, halign, valign));
			}
			else {
				// Non-missing, non-image resources are loaded by navigating the browser straight
				// to this client-side URL.
				url = erh.getClientSideURL();
				if (erh.isMissing()) {
					if (missingURL==null) missingURL = getURLForMissingImage();
					browser.setText(generateHTMLForImage("missing",missingURL, halign, valign));
				}
				else if (erh.isImage()){
					// Images go through the generated canvas page; the title joins the category
					// path and the handle's name.
					browser.setText(generateHTMLForImage(erh.getCategoryPath()+File.separator+erh.getName(), erh.getClientSideURL(), halign, valign));
				}
				else
					browser.setUrl(url);
				
				// The tooltip shows the client URL even when the resource is flagged missing.
				browser.setToolTipText(url);
			}
		} else {
			
			// A null id clears any earlier content.
			browser.setText("");
		}
	}
	
	/**
	 * generate a specific HTML flow to display  url in a Browser  which will fit the Browser Dimension
	 * @param title
	 * @param url
	 * @param halign SWT alignment (SWT.LEFT, SWT.RIGHT, SWT.FILL, ...)
	 * @param valign SWT alignment (SWT.TOP, SWT.BOTTOM, SWT.FILL, ...)
	 * @return
	 */
	public static String  generateHTMLForImage(String title,String url, int halign, int valign) {
		String html = "";
		// A relative URL is prefixed with the current request's context path, so this must run
		// during a request: "rwt-resources/x.png" under context "/app" becomes
		// "/app/rwt-resources/x.png".
		if (!url.startsWith("/"))
			url = RWT.getRequest().getContextPath()+"/"+url;
		html = "<html style='overflow:hidden;-webkit-overflow-scrolling: touch;'>";
		  html += "<head>";
		  html += "</head>";
		  html += "<body style='overflow:hidden;-webkit-overflow-scrolling: touch;'>";
		  html += "<canvas id='d2002can' style='position:absolute;left:0px;top:0px;overflow:hidden;-webkit-overflow-scrolling: touch;'/>";
		  html += "</body>";

		  html += "<script type='text/javascript'>";
		  html += "var canvas = document.getElementById('d2002can');";
		  // The canvas stays 1x1 until the first draw sizes it to the window.
		  html += "canvas.width = 1;";
		  html += "canvas.height = 1;";
		  html += "var image = new Image();";
		  html += "image.d2002loading=false;";
		  html += "image.d2002loaded=false;";
		  // onload records the aspect ratio, sets the loaded flag and redraws; until then every
		  // draw shows placeholder text.
		  html += "image.onload = function() {";
		  html += "    image.d2002ratio=image.width/image.height;";
		  html += "    image.d2002loaded=true;";
		  html += "    canvas.d2002draw();";
		  html += "};";
		  html += "canvas.d2002draw = function() {";
		  // The loading flag makes sure src is set only once, after a 1000 ms delay, however often
		  // draw runs on load and resize.
		  html += "    if(!image.d2002loading) {";
		  html += "        image.d2002loading=true;";
		  // The URL is escaped so quotes, backslashes and angle brackets cannot end the JavaScript
		  // literal or the script element.
		  String jsUrl = escapeJavaScriptString(url);
		  html += "        setTimeout(function(){ console.log('loading "+jsUrl+"'); image.src='"+ jsUrl+"'; }, 1000);";
		  html += "    };";
		  html += "    canvas.width = window.innerWidth;";
		  html += "    canvas.height = window.innerHeight;";
		  // Both axes FILL picks the smaller ratio so the whole image fits; a single FILL axis
		  // scales to that axis alone; otherwise the natural size is used. Canvas 800x600 with
		  // image 400x400 gives min(2, 1.5) = 1.5, drawn as 600x600.
		  if (halign==SWT.FILL && valign==SWT.FILL)
		  html += "    var ratio = Math.min(canvas.width/image.width,canvas.height/image.height);";
		  else if (halign==SWT.FILL)
		  html += "    var ratio = canvas.width/image.width;";
		  else if (valign==SWT.FILL)
		  html += "    var ratio = canvas.height/image.height;";
		  else
		  html += "    var ratio = 1;";
		  html += "    var context = canvas.getContext('2d');";
		  html += "    context.clearRect(0, 0, context.canvas.width, context.canvas.height);";
		  
		  html += "    if(image.d2002loaded) {";



		  // Any value other than LEFT or RIGHT centres the image; continuing the example, left =
		  // (800-600)/2 = 100.
		  if (halign==SWT.LEFT)
		  html += "        var left=0;";
		  else if (halign==SWT.RIGHT)
		  html += "        var left=context.canvas.width-image.width*ratio;";
		  else 
			  html += "        var left=(context.canvas.width-image.width*ratio)/2;";
		  // Vertical placement follows the same rule, so anything other than TOP or BOTTOM
		  // centres; here top = (600-600)/2 = 0.
		  if (valign==SWT.TOP)
		  html += "        var top=0;";
		  else if (valign==SWT.BOTTOM)
		  html += "        var top=context.canvas.height-image.height*ratio;";
		  else 
			  html += "        var top=(context.canvas.height-image.height*ratio)/2;";
		  html += "        context.drawImage(image,left,top,image.width*ratio,image.height*ratio);";

		  html += "    } else {";
		  html += "        context.textAlign = 'center';";
		  html += "        context.textBaseline = 'middle';";
		  // The placeholder text is drawn in the middle of the canvas until the image has loaded.
		  html += "        context.fillText('Chargement en cours ...', canvas.width/2, canvas.height/2);";
		  html += "    }";

		  html += "};";
		  // Resize and body load both redraw; the direct call below draws the placeholder at once
		  // and schedules the delayed image load.
		  html += "document.body.onresize = function() {";
		  html += "    canvas.d2002draw();";
		  html += "};";
		  html += "document.body.onload = function() {";
		  html += "    canvas.d2002draw();";
		  html += "};";
		  html += "canvas.d2002draw();";

		  html += "</script>";
		html += "</html>";
		return html;
	}

	/**
	 * Places the image in an absolutely positioned div; the resizing script is added only when
	 * sizePercent > 0, otherwise the image keeps its natural size at the top-left.
	 */
	public static String generateHTMLForImage2(ExternalResourceHandle erh, int sizePercent, boolean noOversize) {
		String title = erh.getCategoryPath()+ File.separator + erh.getName();
		String url = erh.getClientSideURL();

		String html = "";
		html = "<html style='overflow:hidden;'>";
		  html += "<head>";
		  html += "</head>";
		  html += "<body>";
		  html += "<div id='d2002div' style='position:absolute;left:0px;top:0px;overflow:hidden;' height='100px'>";
		  // URL and title are HTML-escaped so quotes in them cannot break out of the attribute
		  // values.
		  html += "\t<img id='d2002img' src='"+escapeHtmlAttribute(url)+"' title='" + escapeHtmlAttribute(title) +"'/>";
		  html += "</div>";
		  html += "</body>";
		  if (sizePercent > 0) {
			  html += "<script type='text/javascript'>";
			  html += "var div = document.getElementById('d2002div');";
			  html += "var img = document.getElementById('d2002img');";
			  html += "img.d2002resize = function() {";
			  html += "    var frame = getFrameForDocument(document);";
			  // Resizing does nothing until both the image onload and the body onload handlers
			  // have stored the original sizes.
			  html += "    if ((img.originalWidth === undefined) || (document.body.originalWidth === undefined)) {";
			  html += "    } else {";
			  // The ratio fits the image to the host iframe less 4 px, and min keeps the aspect.
			  // Frame 404x304 with image 200x100 gives min(2, 3) = 2; noOversize caps that at 1;
			  // sizePercent 50 gives 0.5, so 100x50 at left (404-100)/2 = 152.
			  html += "        var ratioW = (frame.clientWidth-4)/img.originalWidth;";
			  html += "        var ratioH = (frame.clientHeight-4)/img.originalHeight;";
			  html += "        var ratio = Math.min(ratioH,ratioW);";
			  if (noOversize)
			  html += "        if (ratio>1) ratio=1;";
			  html += "        ratio = ratio/100*"+ sizePercent + ";";
			  html += "        img.height = Math.floor(ratio*img.originalHeight);";
			  html += "        img.width = Math.floor(ratio*img.originalWidth);";
			  html += "        div.style.left=((frame.clientWidth-img.width)/2)+'px';";
			  html += "        div.style.top=((frame.clientHeight-img.height)/2)+'px';";
			  html += "    }";
			  html += "};";
			  html += "img.onload = function() {";
				  html += "    img.originalWidth = img.width;";
				  html += "    img.originalHeight = img.height;";
				  html += "    img.d2002resize();";
			  html += "};";
			  html += "document.body.onresize = function() {";
			  html += "    img.d2002resize();";
			  html += "};";
			  html += "document.body.onload = function() {";
				  html += "    document.body.originalWidth = document.body.clientWidth;";
			  	  html += "    document.body.originalHeight = document.body.clientHeight;";
				  html += "    img.d2002resize();";
			  	  html += "};";
			  // Searches the parent window's iframes for the one whose document is this page;
			  // frames whose document cannot be reached throw and are skipped.
			  html += "function getFrameForDocument(document) {";
			  html += "   var w= document.defaultView || document.parentWindow;";
			  html += "    var frames= w.parent.document.getElementsByTagName('iframe');";
			  html += "    for (var i= frames.length; i-->0;) {";
			  html += "        var frame= frames[i];";
			  html += "        try {";
			  html += "            var d= frame.contentDocument || frame.contentWindow.document;";
			  html += "            if (d===document)";
			  html += "                return frame;";
			  html += "        } catch(e) {}";
			  html += "    }";
			  html += "}";
			  html += "</script>";
		  }
		html += "</html>";
		
		return html;
		
	}

	/**
	 * Replaces the five HTML-special characters with entities, leaves every other character
	 * unchanged and passes null through.
	 */
	private static String escapeHtmlAttribute(String s) {
		if (s == null) return null;
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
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

	private static String escapeJavaScriptString(String s) {
		if (s == null) return null;
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '\'': sb.append("\\'"); break;
			case '"': sb.append("\\\""); break;
			case '<': sb.append("\\u003C"); break;
			case '>': sb.append("\\u003E"); break;
			case '&': sb.append("\\u0026"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\u2028': sb.append("\\u2028"); break;
			case '\u2029': sb.append("\\u2029"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	// -------------------------------------------------------------------------
	// To manage category
	// -------------------------------------------------------------------------

	public static ExternalResourceCategory getParentCategory(ExternalResourceDescriptor descriptor)
	{
		// Gives null when there is no container, and throws ClassCastException if the container is
		// not a category.
		return (ExternalResourceCategory)descriptor.eContainer();
	}
	public static ExternalResourceCategory getParentCategory(ExternalResourceCategory category)
	{
		return (ExternalResourceCategory)category.eContainer();
	}
	
	/**
	 * Builds from the innermost category outward by prepending, so each segment ends with a
	 * separator: a descriptor in "b" inside root "a" gives "a/b/" on Unix, and "" when it has no
	 * parent category.
	 */
	public static String getCategoryPath(ExternalResourceDescriptor descriptor)
	{

		String categoryPath = "";
		ExternalResourceCategory cat = getParentCategory(descriptor);
		while (cat!=null)
		{
			categoryPath = cat.getName()+File.separator + categoryPath;
			cat = getParentCategory(cat);
		}
		return categoryPath;
	}


	public static String getCategoryServerPath(ExternalResourceDescriptor descriptor)
	{

		String categoryPath = "";
		ExternalResourceCategory cat = getParentCategory(descriptor);
		while (cat!=null)
		{
			// At each level the category's server name is used when set, otherwise its display
			// name.
			if (cat.getServerName()!=null) {
				categoryPath = cat.getServerName()+File.separator + categoryPath;
			}
			else { 
				categoryPath = cat.getName()+File.separator + categoryPath;
			}
			cat = getParentCategory(cat);
		}
		return categoryPath;
	}
	
	
	
	// -------------------------------------------------------------------------
	// To manage server side resources
	// -------------------------------------------------------------------------
	
	public static File getServerSideFile_0(ExternalResourceManager manager,FileResourceDescriptor descriptor)
	{
		// The file name under the repository puts the id before the descriptor's file name:
		// category path "a/", id "42" and file "x.png" give "a/42.x.png".
		File file = new File(manager.getRepositoryPath(),getCategoryPath(descriptor)+descriptor.getId()+"."+descriptor.getFileName());
		return file;
	}
	
	public static File getServerSideFile_1(ExternalResourceManager manager,FileResourceDescriptor descriptor)
	{
		// Uses the server-side category path and the plain file name, without the id prefix.
		File file = new File(manager.getRepositoryPath(),getCategoryServerPath(descriptor)+descriptor.getFileName() );
		return file;
	}

}
