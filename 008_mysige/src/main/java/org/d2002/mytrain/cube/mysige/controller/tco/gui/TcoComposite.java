/*
 * Hosts a client-side track layout drawing inside an RAP custom widget and keeps a server-side
 * mirror of its mode, layout model and loading state. Client events arrive through handleNotify: a
 * click selects the module and opens a contributed context menu, a layout change is stored and
 * forwarded to listeners, and a loading event updates trackLayoutState. Setters push values to the
 * client with set or call. setMode is held back until the layout reports loaded, and
 * waitForTrackLayout blocks the caller on a semaphore until a listener sees the requested state.
 */
package org.d2002.mytrain.cube.mysige.controller.tco.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.model.mysige.EModTrack;
import org.d2002.mytrain.cube.mysige.model.mysige.TCOMode;
import org.d2002.swt.customwidget.CustomWidget;
import org.d2002.swt.util.SWTHelper;
import org.d2002.swt.util.ShowMenuListener;
import org.d2002.swt.widget.common.d2002CW;
import org.d2002.swt.widget.common.jQuery331;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.SWTResourceManager;

public class TcoComposite extends CustomWidget {

	/**
	 * Markup for a dismiss button that uses the Bootstrap classes loaded by this widget, in a form
	 * that can be passed as a setMessage footer.
	 */
	public static final String CLOSEBUTTON = "<button type='button' class='btn btn-default btn-dialogclose' data-dismiss='modal'>Fermer</button>";

	public static interface TcoCompositeListener {

		public void onTrackLayoutChanged(JsonObject info);

		public void onTrackLayoutStateChanged(TrackLayoutState state);
	}

	public enum TrackLayoutState {
		/**
		 * unloaded is only the initial value: a loading event sets either loading or loaded.
		 */
		unloaded, loading, loaded
	};

	private static final String EVENT_TRACKLAYOUTCHANGED = "trackLayoutChanged";
	private static final String EVENT_TRACKLAYOUTLOADING = "trackLayoutLoad";
	private static final String EVENT_TCOCLICK = "tcoclick";

	/**
	 * setMode rejects UNLOADED and LOADING, so this field holds them only until a real mode is
	 * set.
	 */
	private TCOMode mode = TCOMode.UNLOADED;
	// Set when the mode was requested before the track layout finished loading
	private boolean modeChanged = false;

	private TrackLayoutState trackLayoutState = TrackLayoutState.unloaded;

	private String urlSVG = null;

	private JsonObject trackLayout = null;

	private List<TcoCompositeListener> listeners = new ArrayList<TcoCompositeListener>();

	private MenuManager menuManager = new MenuManager();

	// Accesseur listener

	public void addTcoListener(TcoCompositeListener listener) {
		listeners.add(listener);
	}

	public void removeTcoListener(TcoCompositeListener listener) {
		listeners.remove(listener);
	}

	public TcoComposite(Composite parent, int style) {
		super(parent, style, TcoComposite.class);
		createContents();
	}

	// Methodes
	private void createContents() {
		super.setForeground(SWTResourceManager.getColor(5, 137, 200));

		this.setMinSize(256, 256);

		// Dependence

		registerLibrary(d2002CW.class, true);

		registerLibrary(jQuery331.class, true);

		registerResource("bootstrap.min.css", true);
		registerResource("fabric.363.min.js", false);

		registerResource("fabric.canvasex.js", true);

		registerResource("TCO.000.js", false, true, false);
		registerResource("TcoHandler.js", false, true, false);

		// Creation du Widget
		createCustomWidget();

		// Listener

		listen(EVENT_TRACKLAYOUTCHANGED, true);
		listen(EVENT_TRACKLAYOUTLOADING, true);

		listen(EVENT_TCOCLICK, true);

		addControlListener(new ControlListener() {

			@Override
			public void controlMoved(ControlEvent e) {

			}

			@Override
			public void controlResized(ControlEvent e) {
				changeRemoteSize();
			}

		});

		this.addMouseListener(new MouseListener() {

			@Override
			public void mouseUp(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {
				// A press anywhere on the widget hides the menu left open by the last module
				// click.
				if (menuManager.getMenu() != null) {
					menuManager.getMenu().setVisible(false);
				}

			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}

		});
	}

	@Override
	public void handleSet(JsonObject properties) {

	}

	@Override
	public void handleNotify(String eventName, JsonObject properties) {
		if (isDisposed()) {
			return;
		}

		if (eventName.equals(EVENT_TCOCLICK)) {
			// The click payload is an object stored under the event name, and its "module" string
			// is resolved as a model ID and cast to EModTrack.
			JsonObject eventdata = properties.get(EVENT_TCOCLICK).asObject();
			String id = eventdata.get("module").asString();
			System.err.println(eventdata);

			selectModule(id);

			EModTrack track = (EModTrack) ModelManager.getInstance().getResourceManager().getObjectByID(id);

			// A new MenuManager for each click, so contributions from an earlier click are not
			// carried over; the mouseDown handler hides this instance.
			menuManager = new MenuManager();
			FactoryManager.getInstance().contributeToMenuManager(Activator.UWL_DASHBOARD_TOOLBAR, track, menuManager);

			ShowMenuListener.showMenuOnce(menuManager, this);

		}

		if (eventName.equals(EVENT_TRACKLAYOUTCHANGED)) {
			trackLayout = properties.get(EVENT_TRACKLAYOUTCHANGED).asObject();

			// Each listener call is guarded, so an exception from one is logged and the rest are
			// still notified.
			for (TcoCompositeListener listener : listeners) {
				try {
					listener.onTrackLayoutChanged(trackLayout);
				} catch (Throwable e) {
					Activator.logger.createERRORStatus(e);
				}
			}
		}
		if (eventName.equals(EVENT_TRACKLAYOUTLOADING)) {

			// A true payload means the layout is loading and false means it has loaded.
			trackLayoutState = properties.get(EVENT_TRACKLAYOUTLOADING).asBoolean() ? TrackLayoutState.loading : TrackLayoutState.loaded;

			// Replays a mode that was requested before loading finished; setMode now sees loaded
			// and sends it to the client.
			if (trackLayoutState.equals(TrackLayoutState.loaded) && modeChanged) {
				setMode(mode);
				modeChanged = false;
			}

			// Iterate over a copy: listeners may unregister themselves while notified
			for (TcoCompositeListener listener : new ArrayList<TcoCompositeListener>(listeners)) {
				try {
					listener.onTrackLayoutStateChanged(trackLayoutState);
				} catch (Throwable e) {
					Activator.logger.createERRORStatus(e);
				}
			}
			return;
		}
	}

	public TCOMode getMode() {
		return mode;
	}

	public void setMode(TCOMode mode) {
		// Only UNLOADED and LOADING throw; every other mode goes on to be stored.
		switch (mode) {
		case UNLOADED:
		case LOADING:
			throw new RuntimeException("Le mode " + mode + " ne peut sélectionné");
		}

		this.mode = mode;

		// Before loading ends, the mode is only stored and flagged. Example: setMode(X) during
		// loading sets modeChanged; a later "trackLayoutLoad" false makes the state loaded, and
		// handleNotify calls setMode(X) again, which sends X.getValue().
		if (trackLayoutState.equals(TrackLayoutState.loaded)) {
			checkWidget();
			set("mode", mode.getValue());
		} else {
			System.err.println("--------------");
			modeChanged = true;
		}
	}

	public void unsetMessage() {
		checkWidget();
		// Sends an empty object under "message", with none of the keys that setMessage adds.
		JsonObject arg = new JsonObject();
		set("message", arg);
	}

	public void setMessage(String header, String body, String footer, boolean closable) {
		checkWidget();
		JsonObject arg = new JsonObject();
		// Null parts are left out of the object rather than sent as null, while closable is always
		// included.
		if (header != null)
			arg.add("header", header);
		if (body != null)
			arg.add("body", body);
		if (footer != null)
			arg.add("footer", footer);
		arg.add("closable", closable);
		set("message", arg);
	}

	public String getUrlSVG() {
		return urlSVG;
	}

	public void setUrlSVG(String urlSVG) {
		checkWidget();
		// urlSVG and trackLayout keep the last value, so their getters answer without asking the
		// client.
		this.urlSVG = urlSVG;
		set("urlSVG", this.urlSVG);
	}

	public JsonObject getTrackLayout() {
		return trackLayout;
	}

	public void setTrackLayout(JsonObject model) {
		checkWidget();
		// trackLayout is also overwritten by every trackLayoutChanged event from the client.
		this.trackLayout = model;
		set("trackLayout", this.trackLayout);
	}

	public TrackLayoutState getTrackLayoutState() {
		return trackLayoutState;
	}

	public void selectModule(EModTrack track) {
		selectModule(track.getId());
	}

	private void selectModule(String moduleId) {
		// checkWidget and the client call run inside the runnable passed to
		// SWTHelper.runInsideGUI, which serves both the click handler and the public overload.
		SWTHelper.runInsideGUI(this, () -> {
			checkWidget();

			JsonObject params = new JsonObject();
			params.set("moduleId", moduleId);
			call("selectModule", params);
		});
	}

	public void updateModuleProperties(EModTrack track, JsonObject props) {
		// Updates are dropped, not queued, when props is empty or the layout is not loaded; the
		// caller's props object gets an "id" entry added before it is sent.
		if (props.size() > 0 && trackLayoutState.equals(TrackLayoutState.loaded)) {
			checkWidget();
			props.set("id", track.getId());
			call("updateModuleProperties", props);
		}
	}

	public void waitForTrackLayout(final TrackLayoutState state) {
		Semaphore sema = new Semaphore(0);

		TcoCompositeListener listener = new TcoCompositeListener() {
			@Override
			public void onTrackLayoutChanged(JsonObject model) {
			};

			@Override
			public void onTrackLayoutStateChanged(TrackLayoutState newState) {
				System.out.println("TCO state changed to " + state);
				if (state.equals(newState)) {
					removeTcoListener(this);
					sema.release();
				}
			};
		};

		// The listener is registered before the current state is checked, so a change that arrives
		// between the check and acquire still releases the semaphore.
		addTcoListener(listener);

		// When the requested state already holds, the method returns at once without waiting.
		if (trackLayoutState.equals(state)) {
			removeTcoListener(listener);
			return;
		}

		try {
			System.out.println("Wait for TCO in " + state);
			sema.acquire(1);
		} catch (InterruptedException e) {
			// If the thread is interrupted, the error is logged and the method returns without the
			// state having been reached.
			Activator.logger.error(e);
		}

	}
}
