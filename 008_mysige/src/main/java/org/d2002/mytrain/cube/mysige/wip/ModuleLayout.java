/*
 * Fills the composite with one browser, loads ModuleLayout.html into it and pushes JavaScript to
 * the page. The page reports readiness through the "onRAPload" function, which sets isLoaded and
 * performs the first send. Each later resize or move sends again. sendScript evaluates only while
 * the page is loaded and not frozen. froze and defroze bracket a pause, and defroze sends
 * immediately so that nothing is held back.
 */
package org.d2002.mytrain.cube.mysige.wip;

import org.d2002.swt.util.CWidgetScript;
import org.d2002.swt.util.HtmlLoader;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.BrowserFunction;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class ModuleLayout extends Composite {

	private boolean isLoaded = false;

	private Browser browser;

	public ModuleLayout(Composite parent, int style) {
		super(parent, style + 65536);

		// Zero margins and spacing let the single browser cell cover the whole composite.
		GridLayout gl = new GridLayout(1, false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		gl.verticalSpacing = 0;
		gl.horizontalSpacing = 0;
		this.setLayout(gl);

		browser = new Browser(this, 16);

		browser.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent event) {
			}
		});

		browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		initBrowser();

		browser.addControlListener(new ControlListener() {
			@Override
			public void controlResized(ControlEvent e) {
				scriptBorderAndDrawAll();
				sendScript();
			}

			@Override
			public void controlMoved(ControlEvent e) {
				scriptBorderAndDrawAll();
				sendScript();
			}
		});
	}

	void initBrowser() {
		// Until the page calls this, isLoaded stays false and sendScript returns without doing
		// anything.
		new BrowserFunction(browser, "onRAPload") {
			@Override
			public Object function(Object[] arguments) {
				try {
					isLoaded = true;
					scriptBorderAndDrawAll();
					sendScript();
				}catch(Throwable e) {
					e.printStackTrace();
				}

				return null;
			}
		};

		new BrowserFunction(browser, "onSelectionChanged") {
			@Override
			public Object function(Object[] arguments) {
				return null;
			}
		};

		HtmlLoader.load(browser, this.getClass().getResourceAsStream("ModuleLayout.html"));
	}

	@Override
	protected void checkSubclass() {
	}

	/**
	 * Supplies the drawAll() call that sendScript adds only when requiresEvaluation() reports it
	 * pending.
	 */
	CWidgetScript scriptBorderAndDrawAll = new CWidgetScript("", "drawAll();");

	private void scriptBorderAndDrawAll() {
	}

	private boolean isFrozen = false;

	/** Faire une pause temporaire sur l'envoi au client des nouvelles données à afficher. */
	public void froze() {
		isFrozen = true;
	}

	/** Annuler la pause temporaire faite par {@link #froze()}. */
	public void defroze() {
		isFrozen = false;
		sendScript();
	}

	void sendScript() {

		if(!isLoaded)return;

		if(isFrozen)return;

		String script = "";

		if(scriptBorderAndDrawAll.requiresEvaluation()) {
			script += scriptBorderAndDrawAll.getScript(true, true);
		}

		// An empty script skips evaluate, and a failing evaluation is swallowed so that resize
		// handlers never throw.
		if(script.length()>0) {
			try {
				browser.evaluate(script);
			}catch(Throwable e) {
				// ne rien faire
			}
		}
	}
}
