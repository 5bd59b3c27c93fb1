/*
 * Base for SWT composites whose rendering lives in a RAP client-side object. Under RAP a subclass
 * calls createCustomWidget to create a remote object typed by the resource class's canonical name,
 * then pushes properties through the set, call and listen helpers, which do nothing while no
 * remote object exists. Resources and JavaScript are registered with the RWT resource manager
 * under paths derived from a package, and scripts are loaded into the client. Outside RAP the
 * widget instead shows a red background with a design-time PNG found along its class hierarchy,
 * rescaled on each resize.
 */
package org.d2002.swt.customwidget;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import org.d2002.crossplatform.CrossPlatformHelper;
import org.d2002.swt.util.SWTHelper;
import org.d2002.util.Activator;
import org.d2002.util.misc.InputStreamConverter;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.rap.json.JsonValue;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.client.service.JavaScriptExecutor;
import org.eclipse.rap.rwt.client.service.JavaScriptLoader;
import org.eclipse.rap.rwt.remote.Connection;
import org.eclipse.rap.rwt.remote.OperationHandler;
import org.eclipse.rap.rwt.remote.RemoteObject;
import org.eclipse.rap.rwt.widgets.WidgetUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public abstract class CustomWidget extends Composite implements OperationHandler,Serializable{
	private static final long serialVersionUID = 1L;

	private static final String RESOURCE_BASEPATH = "d2002.customwidget";

	private String resourceJavaRelativePath;
	private String widgetRemotePath;
	private String remoteType;
	private RemoteObject remoteObject;
	
	/**
	 * Set once in the constructor when not under RAP; it disables remote-object creation and
	 * instance resource registration and enables the design-time image.
	 */
	private boolean notInRAP = false ;
	
	/**
	 * Replaces SWT.DEFAULT hints in computeSize and is sent as minWidth and minHeight when the
	 * remote object is created.
	 */
	private Point minSize = new Point(64,64);
	
	private Class resourceClass;
	private Image designImage;
	private ImageData designImageData;
	public CustomWidget(Composite parent, int style,Class resourceClass) { 
		super(parent, style);
		this.resourceClass = resourceClass;
		
		// Children inherit the background under RAP; outside RAP inheritance is turned off so only
		// this widget's area shows red.
		setBackgroundMode(SWT.INHERIT_FORCE);
		if (!CrossPlatformHelper.isRAP() ) {
			notInRAP = true;
			setBackgroundMode(SWT.INHERIT_NONE);
			setBackground(SWTResourceManager.getColor(SWT.COLOR_RED));			
			addControlListener(new ControlListener() {
				@Override
				public void controlResized(ControlEvent e) {
					updateDesignTimeImage(getSize().x, getSize().y);
				}
				@Override
				public void controlMoved(ControlEvent e) {
				}
			});
			// Paints the image at 100 by 50 until the first resize rescales it.
			setDesignTimeImage();
		}
		// For a resource class a.b.Gauge: resourceJavaRelativePath becomes "/a/b/",
		// widgetRemotePath "a.b" and remoteType "a.b.Gauge".
		String cannonicalName = resourceClass.getCanonicalName();
		resourceJavaRelativePath = new StringBuilder("/").append(resourceClass.getPackage().getName().replace(".", "/")).append("/").toString();
		widgetRemotePath = resourceClass.getPackage().getName();
		remoteType = cannonicalName;	
		
		// Queues a relayout of the parent through SWTHelper; any exception there is ignored.
		SWTHelper.runInsideGUI(1000, parent.getDisplay(), new Runnable() {
			@Override
			public void run() {
				try {
					getParent().layout(true);	
				}catch(Exception e) {}
			}
		});		
	}
	
	/**
	 * Destroys the client object before the SWT dispose and clears the field so the set helpers
	 * become no-ops.
	 */
	@Override
	public void dispose() {
		if (remoteObject!=null) {
			remoteObject.destroy();
			remoteObject = null;
		}
		super.dispose();
	}
	/**
	 * Only SWT.DEFAULT hints are replaced by minSize; explicit hints, even smaller ones, pass
	 * through unchanged.
	 */
	@Override
	public Point computeSize(int wHint, int hHint, boolean changed) {
		if (wHint==SWT.DEFAULT) wHint = minSize.x;
		if (hHint==SWT.DEFAULT) hHint = minSize.y;
		return super.computeSize(wHint, hHint, changed);
	}

	public Point getMinSize() {
		return minSize;
	}
	public void setMinSize(Point minSize) {
		this.minSize = minSize;
	}
	public void setMinSize(int width,int height) {
		this.minSize = new Point(width,height);
	}
	
	/**
	 * Rescales the cached ImageData to the given size and disposes the previous Image before
	 * replacing it, so one scaled copy is held; any failure is swallowed.
	 */
	private void updateDesignTimeImage(int x,int y) {
		if (notInRAP) {
			try {
				if (designImageData!=null) {
					if (designImage!=null){
						designImage.dispose();
					}
					designImage = ImageDescriptor.createFromImageData(designImageData.scaledTo(x, y)).createImage();
					setBackgroundImage(designImage);
				}
			}catch(Throwable e) {}
		}
	}	
	/**
	 * Looks for a PNG named after the class's simple name next to that class, e.g. Gauge.png for
	 * Gauge.
	 */
	private ImageData getClassImageData(Class clazz) {
		return ResourceManager.getImageDescriptor(clazz, clazz.getSimpleName()+".png").getImageData();
	}
	/**
	 * Walks from the runtime class up through its superclasses and keeps the first non-null image
	 * data, so a subclass without its own image shows its parent's.
	 */
	private void setDesignTimeImage() {
		if (notInRAP) {
			Class clazz = this.getClass();
			while (designImageData==null && clazz!=null) {
				designImageData = getClassImageData(clazz);
				clazz = clazz.getSuperclass();
			}
			updateDesignTimeImage(100, 50);
		}
	}


	/**
	 * Subclasses call this under RAP before any set, call or listen has effect; it makes this
	 * widget the handler for client operations and sends the parent id and current minimum size,
	 * so a later setMinSize is not sent.
	 */
	protected void createCustomWidget() {
		
		if (notInRAP) return;
		
		Connection connection = RWT.getUISession().getConnection();
		remoteObject = connection.createRemoteObject(remoteType);
		remoteObject.setHandler(this);
		
		remoteObject.set("parent", WidgetUtil.getId(this));
		remoteObject.set("minWidth",getMinSize().x);
		remoteObject.set("minHeight",getMinSize().y);
	}
	
	/**
	 * get java resource relative path
	 */
	protected String getResourceJavaRelativePath() {
		return resourceJavaRelativePath;
	}
	/**
	 * 
	 * @param resourcePath : with / at beginning & at end
	 */
	protected void setResourceJavaRelativePath(String resourcePath) {
		this.resourceJavaRelativePath =resourcePath;
		if (!  this.resourceJavaRelativePath.endsWith("/")) {
			this.resourceJavaRelativePath +="/";
		}
	}

	/**
	 * Absolute paths are used as given; with "/a/b/" as prefix, "gauge.js" becomes
	 * "/a/b/gauge.js".
	 */
	protected String getResourceJavaPath(String resourcePath) {
		if (resourcePath.startsWith("/")) return resourcePath;
		return new StringBuilder(resourceJavaRelativePath).append(resourcePath).toString();
	}	
	/**
	 * Adds a missing leading slash; "gauge.js" maps to "d2002.customwidget/gauge.js" when common
	 * and to "d2002.customwidget/a.b/gauge.js" otherwise, where a.b is widgetRemotePath.
	 */
	private String getResourceRemotePath(String resourcePath,boolean commonResource) {
		if (!resourcePath.startsWith("/")) {
			resourcePath = new StringBuilder("/").append(resourcePath).toString();
		}
		if (commonResource) {
			return new StringBuilder(RESOURCE_BASEPATH).append(resourcePath).toString();
		} else {
			return new StringBuilder(RESOURCE_BASEPATH).append("/").append(widgetRemotePath).append(resourcePath).toString();
		}
	}	
	/**
	 * Like the other set overloads, drops the value while no remote object exists, for example
	 * outside RAP or before createCustomWidget.
	 */
	protected void set(String name, double value) {
		if (remoteObject!=null) remoteObject.set(name, value);
	}
	protected void set(String name, int value) {
		if (remoteObject!=null) remoteObject.set(name, value);
	}
	protected void set(String name, String value) {
		if (remoteObject!=null) remoteObject.set(name, value);
	}
	protected void set(String name, boolean value) {
		if (remoteObject!=null) remoteObject.set(name, value);
	}
	protected void set(String name, JsonValue value) {
		if (remoteObject!=null) remoteObject.set(name, value);
	}	
	public void listen(String eventType, boolean listen) {
		if (remoteObject!=null) remoteObject.listen(eventType, listen);
	}
	protected void call(String method, JsonObject parameters) {
		if (remoteObject!=null) remoteObject.call(method, parameters);
	}

	public static void registerLibrary(Class<? extends ICustomWidgetLibrary> classLib,boolean commonResource) {
		registerLibrary(classLib,commonResource,false,false);
	}
	public static void registerBinaryLibrary(Class<? extends ICustomWidgetLibrary> classLib,boolean commonResource) {
		registerLibrary(classLib,commonResource,false,true);		
	}
	

	/**
	 * Instantiates the library through its no-argument constructor and registers each listed
	 * resource with CustomWidget's class loader, loading any .js file into the client. E.g.
	 * "lib.js" in package a.b is read from "/a/b/lib.js" and served at
	 * "d2002.customwidget/a.b/lib.js"; "/x/lib.js" is read as given and served at
	 * "d2002.customwidget/x/lib.js". A failure is only logged and stops the loop, so later
	 * resources are skipped.
	 */
	public static void registerLibrary(Class<? extends ICustomWidgetLibrary> classLib,boolean commonResource,boolean reload,boolean binary) {
		try {
			ICustomWidgetLibrary lib;
			lib = classLib.newInstance();
			for (String resourcePath : lib.getResourcePaths()) {
				
				String javaResourcePath =new StringBuilder("/").append(classLib.getPackage().getName().replace(".", "/")).append("/").append(resourcePath).toString();
				String rapResourcePath = new StringBuilder(RESOURCE_BASEPATH).append("/").append(classLib.getPackage().getName()).append("/").append(resourcePath).toString();
				if (resourcePath.startsWith("/")) {
					javaResourcePath = resourcePath;
					rapResourcePath = new StringBuilder(RESOURCE_BASEPATH).append(resourcePath).toString();					
				}
				registerResource(CustomWidget.class.getClassLoader(), rapResourcePath, javaResourcePath, commonResource,reload,binary);
				if (javaResourcePath.endsWith(".js")) {
					loadJS(rapResourcePath);
				}
			}
		} catch (Exception e) {
			Activator.logger.createERRORStatus(e);
		}
	}
	public void registerResource(String resourcePath,boolean commonResource) {
		registerResource(resourcePath, commonResource,false,false);
	}
	public void registerBinaryResource(String resourcePath,boolean commonResource) {
		registerResource(resourcePath, commonResource,false,true);
	}
	/**
	 * Returns at once outside RAP; otherwise resolves both paths for this widget and reads through
	 * the runtime class's class loader.
	 */
	public void registerResource(String resourcePath,boolean commonResource,boolean reload,boolean binary) {
	
		if (notInRAP) return;

		String rapResourcePath = getResourceRemotePath(resourcePath, commonResource);
		String javaResourcePath = getResourceJavaPath(resourcePath);
		registerResource(this.getClass().getClassLoader(), rapResourcePath, javaResourcePath, commonResource,reload,binary);
		if (javaResourcePath.endsWith(".js")) {
			loadJS(rapResourcePath);
		}		
	}

	/**
	 * Registers a path at most once unless reload is set, in which case the old entry is
	 * unregistered first. Text resources go through InputStreamConverter with iso-8859-1 and UTF-8
	 * as arguments, binary ones are registered as read, and the stream is closed after
	 * registration either way.
	 */
	private static void registerResource(ClassLoader classLoader, String rapResourcePath,String javaResourcePath,boolean commonResource,boolean relaod,boolean binary) {

		org.eclipse.rap.rwt.service.ResourceManager resourceManager = RWT.getResourceManager();
		boolean isRegistered = resourceManager.isRegistered(rapResourcePath);
		if (relaod && isRegistered) {
			resourceManager.unregister(rapResourcePath);
			isRegistered = false;
		}
		if (!isRegistered) {		
			try {

				InputStream inputStream = classLoader.getResourceAsStream(javaResourcePath);
				if (inputStream == null) throw new IOException("not found");
				try {
					if (binary) {
						resourceManager.register(rapResourcePath, inputStream );
					} else {
						resourceManager.register(rapResourcePath, new InputStreamConverter(inputStream,"iso-8859-1","UTF-8") );
					}
				} finally {
					inputStream.close();
				}
				System.out.println(new StringBuilder("CW>Register CW resource ").append(javaResourcePath).append(" at ").append(resourceManager.getLocation(rapResourcePath)).append(" as ").append(binary ? "binary" : "UTF-8").toString());

			} catch (IOException ioe) {
				// A missing resource or an I/O failure becomes an IllegalArgumentException naming
				// both paths.
				throw new IllegalArgumentException(String.format("Failed to load resources %s at %s", javaResourcePath, rapResourcePath), ioe);
			}
		}		
	}
	/**
	 * Asks the client's JavaScriptLoader to require the resource's public location; errors are
	 * printed to standard error and never propagate.
	 */
	private static void loadJS(String rapResourcePath)  {
		try {
			JavaScriptLoader jsLoader = RWT.getClient().getService( JavaScriptLoader.class );
			org.eclipse.rap.rwt.service.ResourceManager resourceManager = RWT.getResourceManager();
			jsLoader.require( resourceManager.getLocation( rapResourcePath ) );
		} catch (Throwable e) {
			System.err.println("CW>> Load JavaScript:");
			System.err.println(new StringBuilder(">>>>>>>>>>>>").append(e.toString()).toString());
		}

	}
	/**
	 * Client operations are rejected by default; subclasses that listen for events override the
	 * matching handler.
	 */
	@Override
	public void handleSet(JsonObject properties) {
		throw new UnsupportedOperationException( "set operations not supported by this handler" );
	}

	@Override
	public void handleCall(String method, JsonObject parameters) {
		throw new UnsupportedOperationException( "call operations not supported by this handler" );
	}

	@Override
	public void handleNotify(String event, JsonObject properties) {
		throw new UnsupportedOperationException( "notify operations not supported by this handler" );
	}

	/**
	 * Uses only the first FontData; a bold italic 12-point font named Sans gives "bold italic 12px
	 * Sans", the point height reused as pixels.
	 */
	public static String getCssFont(Font font) {
		StringBuilder result = new StringBuilder();
		FontData data = font.getFontData()[0];
		if ( (data.getStyle() & SWT.BOLD) > 0) {
			result.append( "bold ");
		}
		if ( (data.getStyle() & SWT.ITALIC) > 0) {
			result.append( "italic ");
		}
		result.append( data.getHeight() );
		result.append( "px " );
		result.append( data.getName() );
		return result.toString();
	}
	/**
	 * Two uppercase hex digits per channel, e.g. red 255, green 128, blue 0 gives "#FF8000".
	 */
	public static String getCssColor(Color color) {
		return String.format("#%02X%02X%02X", color.getRed(),  color.getGreen(), color.getBlue());
	}
	public static String getCssColor(RGB color) {
		return String.format("#%02X%02X%02X", color.red,  color.green, color.blue);		
	}
	
	protected void set (String name,Font value) {
		if (remoteObject!=null) remoteObject.set( name,getCssFont(value));
	}	
	protected void set (String name,Color value) {
		if (remoteObject!=null) remoteObject.set( name,getCssColor(value));
	}	
	public static String getImageSrc(Image image) {
		return new StringBuilder( "rwt-resources/").append(image.internalImage.getResourceName()).toString();
	}	
	protected void set (String name,Image image) {
		if (remoteObject!=null) remoteObject.set( name, getImageSrc(image));
	}


	@Override
	public void setLayout (Layout layout) {
		if (notInRAP) {
			super.setLayout(layout);
		} else {
			super.setLayout(layout);
		}	
	}
	protected void changeRemoteSize() {
		changeRemoteSize(getSize().x,getSize().y);
	}
	/**
	 * Sends the size as a JSON object with width and height; checkWidget throws if called off the
	 * UI thread or after disposal.
	 */
	protected void changeRemoteSize(int width,int height) {
		checkWidget();
		JsonObject config = new JsonObject();
		config.add("width",width);
		config.add("height",height);
		set("size", config);
	}
	
	public String getRemoteId() {
		if (remoteObject!=null) return remoteObject.getId();
		return null;
	}
	
	
	/**
	 * Stores the ratio, then runs a client script that sets a CSS transform built from offset,
	 * center and the ratio on the parent node of the remote object's raproot element, logging to
	 * the browser console when the object is not found.
	 */
	public void setZoom(double ratio,Point offset,Point center) {
		zoom = ratio;
		
		JavaScriptExecutor jse = RWT.getClient().getService( JavaScriptExecutor.class );
		String script ="";
		script+="var d2002rapobject = rap.getObject(\""+getRemoteId()+"\");";
		script+="if (d2002rapobject===undefined) {console.log(\"Oups\");}else{";
		script+="console.log(d2002rapobject.raproot.parentNode.style.width);";
		script+="d2002rapobject.raproot.parentNode.style.transform=\"translate("+offset.x+"px,"+offset.y+"px) translate(-"+center.x+"px,-"+center.y+"px) scale("+zoom+") translate("+center.x+"px,"+center.y+"px)\";";
		script+="d2002rapobject.raproot.parentNode.style.webkitTransform = d2002rapobject.raproot.parentNode.style.transform;";
		script+="}";
		jse.execute(script);
	}	
	public double getZoom() {
		return zoom;
	}
	private double zoom =1.0;
	
	/**
	 * Sets the HTML draggable property of the remote object's raproot element through a client
	 * script.
	 */
	public void setDraggable(boolean draggable) {
		JavaScriptExecutor jse = RWT.getClient().getService( JavaScriptExecutor.class );
		jse.execute("rap.getObject(\""+getRemoteId()+"\").raproot.draggable="+(draggable ? "true" : "false")+";");		
	}
	
	/**
	 * Returns defaultValue when the key has no data; because the cast is unchecked, a stored value
	 * of another type fails only where the caller uses it.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getData(String key, T defaultValue) {
	    Object value = getData(key);
	    if (value == null) {
	      value = defaultValue;
	    }
	    return (T)value;
	  }	
}
