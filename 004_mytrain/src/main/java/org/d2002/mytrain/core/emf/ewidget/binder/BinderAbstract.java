/*
 * Core of the binding engine. A model, set explicitly or given by a parent, is stored, announced
 * to listeners, then pushed into the first binding. The last binding calls internalSetEValue,
 * which stores the value at once and dispatches the GUI hook and listener calls to the binder's
 * display thread. setEValue goes the other way, writing into the feature of the last binding's
 * owner, and follow chains binders so one binder's value is another's model.
 */
package org.d2002.mytrain.core.emf.ewidget.binder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.d2002.mytrain.core.Activator;
import org.d2002.util.misc.Classes;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Display;

/**
 * Base of the binders: a model, a chain of bindings leading from the model to a value of type T
 * (no binding: the value is the model), and the listeners of the model and of the value.<br>
 * The last binding of the chain hands every new value to {@link #internalSetEValue(Object)}; the
 * value is kept at once and the notifications run on the binder's UI thread (inline when the
 * binder has no display, or already runs on it).
 */
public abstract class BinderAbstract<T> implements IBinder<T> {

	private Object model;
	private T value;
	/** first binding of the chain, or null */
	private BindingAbstract<?, ?> binding;
	/**
	 * Copy-on-write, so listeners may add or remove listeners, or be added from other threads,
	 * while a notification loop iterates.
	 */
	private final List<IBinderListener<T>> listeners = new CopyOnWriteArrayList<IBinderListener<T>>();
	/** set by setModel: the model no longer comes from an enclosing bound composite */
	private boolean explicitModel = false;
	private Class<?> modelClass = null;
	private boolean disposed = false;
	/** set while setEValue writes the model; the GUI is then told only when asked to */
	private boolean settingEValue = false;
	/**
	 * Read only while settingEValue is true; holds the notifyGUI argument of the current
	 * setEValue.
	 */
	private boolean echoGUI = true;
	/** set once a (non-null) model is set: no GUI update before (a bound widget may need its model) */
	private boolean modelSet = false;
	/**
	 * Thread that notifications run on; null runs them inline on the caller's thread.
	 */
	protected Display display;

	/**
	 * Called with each new value on the UI thread; nothing by default.
	 */
	protected void notifyValueChangedGUI(T value) {
	}

	@Override
	public void setModel(Object model) {
		explicitModel = true;
		internalSetModel(model);
	}

	/**
	 * The model given by an enclosing bound composite, or by the binder this one follows.
	 */
	void setModelFromParent(Object model) {
		internalSetModel(model);
	}

	private void internalSetModel(final Object newModel) {
		final Object oldModel = this.model;
		this.model = newModel;
		// modelSet never goes back to false, so later null models still update the GUI.
		if (newModel != null) modelSet = true;
		dispatch(new Runnable() {
			@Override
			public void run() {
				for (IBinderListener<T> listener : listeners) {
					try {
						listener.notifyModelChanged(BinderAbstract.this, oldModel, newModel);
					} catch (Throwable t) {
						Activator.logger.error("Binder listener failure", t);
					}
				}
			}
		});
		// Listeners are told of the model before the chain is evaluated, so with inline dispatch
		// notifyModelChanged comes before notifyValueChanged.
		pushModel();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void pushModel() {
		if (binding != null)
			((BindingAbstract) binding).setModel(model);
		else
			internalSetEValue(model);
	}

	@Override
	public Object getModel() {
		return model;
	}

	@Override
	public T getEValue() {
		return value;
	}

	/**
	 * Called by the last binding of the chain with the value it reaches.
	 */
	@SuppressWarnings("unchecked")
	protected void internalSetEValue(Object newValue) {
		final T oldValue = value;
		final T v = (T) newValue;
		// The value is stored on the calling thread before dispatch, so getEValue already returns
		// it while notifications are still queued.
		value = v;
		// Decided now, not when the runnable runs, since settingEValue is cleared once eSet
		// returns; no GUI update happens before a non-null model was ever set.
		final boolean gui = modelSet && (!settingEValue || echoGUI);
		dispatch(new Runnable() {
			@Override
			public void run() {
				fireValueChanged(oldValue, v, gui);
			}
		});
	}

	private void fireValueChanged(T oldValue, T newValue, boolean gui) {
		// Checked at run time because a dispatched notification may run after dispose.
		if (disposed) return;
		if (gui) {
			// Each call is guarded so one failing hook or listener is logged and the others still
			// run.
			try {
				notifyValueChangedGUI(newValue);
			} catch (Throwable t) {
				Activator.logger.error("Binder GUI update failure", t);
			}
		}
		for (IBinderListener<T> listener : listeners) {
			try {
				listener.notifyValueChanged(this, oldValue, newValue);
			} catch (Throwable t) {
				Activator.logger.error("Binder listener failure", t);
			}
		}
	}

	/**
	 * Runs the model through the bindings again and notifies the value, changed or not.
	 */
	public void forceNotification() {
		// internalSetEValue makes no equality check, so pushing the same model again notifies
		// again.
		pushModel();
	}

	/**
	 * Writes the value into the feature of the last binding, on the object that binding follows
	 * (nothing without such object). notifyGUI false: the GUI that sets the value is not told of it
	 * again; listeners are.
	 */
	public void setEValue(T newValue, boolean notifyGUI) {
		BindingAbstract<?, ?> last = binding == null ? null : binding.getLast();
		// Only a chain ending in a feature binding can be written; a binder with no bindings
		// always throws here.
		if (!(last instanceof BindingFeature)) throw new IllegalStateException("No feature to set the value of " + this);
		EObject owner = (EObject) last.getModel();
		// With no owner yet, the write is dropped without error.
		if (owner == null) return;
		settingEValue = true;
		echoGUI = notifyGUI;
		try {
			// If the feature change comes back through the chain to internalSetEValue during eSet,
			// the echoGUI choice applies to it; settingEValue is reset even when eSet throws.
			owner.eSet(((BindingFeature) last).getFeature(), newValue);
		} finally {
			settingEValue = false;
		}
	}

	/**
	 * Sets the chain of bindings (any binding of it may be given: the chain is taken from its
	 * first one).
	 */
	public void setBinding(BindingAbstract<?, ?> newBinding) {
		// The old chain is disposed first, detaching it from its model objects.
		if (binding != null) binding.dispose();
		binding = newBinding == null ? null : newBinding.getFirst();
		if (binding != null) {
			binding.setBinder(this);
			if (model != null) pushModel();
		}
	}

	/**
	 * Chain of feature bindings: the model's first feature, then the next feature of that value...
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void setEStructuralFeatures(EStructuralFeature... features) {
		// Features (a, b) give BindingFeature(a) linked to BindingFeature(b); no feature gives no
		// chain, so the model itself is the value.
		BindingAbstract first = null;
		BindingAbstract last = null;
		for (EStructuralFeature feature : features) {
			BindingFeature b = new BindingFeature(feature);
			if (first == null) first = b;
			else last.link(b);
			last = b;
		}
		setBinding(first);
	}

	public EStructuralFeature getLastEStructuralFeature() {
		BindingAbstract<?, ?> last = binding == null ? null : binding.getLast();
		return last instanceof BindingFeature ? ((BindingFeature) last).getFeature() : null;
	}

	BindingAbstract<?, ?> getBindingChain() {
		return binding;
	}

	@Override
	public void addListener(IBinderListener<T> listener) {
		listeners.add(listener);
	}

	@Override
	public void removeListener(IBinderListener<T> listener) {
		listeners.remove(listener);
	}

	/**
	 * Class the model must have: that of the first binding, else the one given, else the type
	 * argument of the binder's class (null: any).
	 */
	Class<?> getModelClass() {
		if (binding != null) return binding.getMClass();
		// The type-argument lookup is cached in modelClass, which also holds a class given by
		// setModelClass.
		if (modelClass == null) modelClass = Classes.getParameterType(this, BinderAbstract.class, "T");
		return modelClass;
	}

	public void setModelClass(Class<?> modelClass) {
		this.modelClass = modelClass;
	}

	/**
	 * An enclosing composite gives its value to this binder only if no model was set explicitly
	 * and the value fits.
	 */
	boolean acceptsParentModel(Object parentValue) {
		if (explicitModel || disposed) return false;
		// A null parent value skips the class test, so any binder without an explicit model that
		// is not disposed accepts it.
		Class<?> c = parentValue == null ? null : getModelClass();
		return c == null || c.isInstance(parentValue);
	}

	/**
	 * Makes this binder follow the value of another one: that value becomes its model.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void follow(BinderAbstract<?> parent) {
		// Takes the parent's display so both binders notify on the same thread.
		display = parent.display;
		parent.addListener(new IBinderAdapter() {
			@Override
			public void notifyValueChanged(IBinder b, Object oldValue, Object newValue) {
				setModelFromParent(newValue);
			}

			@Override
			public void notifyDisposed(IBinder b) {
				dispose();
			}
		});
		// Seeds the current parent value; a null one is skipped, leaving the model unset.
		if (parent.getEValue() != null) setModelFromParent(parent.getEValue());
	}

	public boolean isDisposed() {
		return disposed;
	}

	/**
	 * Detaches the bindings from the model objects and tells the listeners.
	 */
	public void dispose() {
		if (disposed) return;
		disposed = true;
		if (binding != null) binding.dispose();
		for (IBinderListener<T> listener : listeners) {
			try {
				listener.notifyDisposed(this);
			} catch (Throwable t) {
				Activator.logger.error("Binder listener failure", t);
			}
		}
		// Cleared after notifyDisposed, so the listeners registered so far hear nothing more.
		listeners.clear();
	}

	protected void dispatch(Runnable runnable) {
		Display d = display;
		// On the UI thread, or without a display, the runnable runs before dispatch returns.
		// Otherwise it is queued asynchronously, and dropped when the display is already disposed.
		if (d == null || d.getThread() == Thread.currentThread()) {
			runnable.run();
		} else if (!d.isDisposed()) {
			d.asyncExec(runnable);
		}
	}
}
