/*
 * Binds a signal renderer to one Signal model element and redraws it when the element is replaced
 * or when its type, state or lights features change. getBinder lazily creates a reference binder
 * whose callback drops the cached controller, clears the lights, calls configure and applies the
 * state. A multi-feature binder wrapped around it reacts to single feature changes. getController
 * looks up and caches the SignalController for the bound value through FactoryManager. Subclasses
 * fill configure with the image and light layout.
 */
package org.d2002.mytrain.cube.mysige.controller.signal.gui;

import org.d2002.mytrain.core.emf.ewidget.binder.BinderBindedControlReference;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMultiFeature;
import org.d2002.mytrain.core.emf.ewidget.binder.IBindedControl;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.cube.mysige.controller.signal.SignalController;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.Signal;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Composite;

/**
 * Specialized signal renderer which is bind to some model element
 * 
 */
public class ESignalRenderer extends SignalRenderer implements IBindedControl<Signal> {
	private BinderBindedControlReference<Signal> binder;
	private SignalController controller;
	
	/**
	 * Create signal renderer
	 * @param parent parent control
	 * @param style swt style
	 */
	public ESignalRenderer(Composite parent, int style) {
		super(parent, style);
		
		// Called only so that the binder and its feature listener exist from construction on; the
		// returned binder is not needed here.
		getBinder();
	}
	/**
	 * Create signal renderer
	 * @param parent parent control
	 * @param style swt style
	 */
	public ESignalRenderer(Composite parent, int style, EAttribute eAttribute) {
		super(parent, style);
		
		// The binder watches only this one attribute of the bound object.
		getBinder().setEStructuralFeatures(new EStructuralFeature[] {eAttribute});
	}

	public SignalController getController()
	{
		// The cache is cleared when the bound signal is replaced, so the next call looks up the
		// controller for the new value.
		if (controller == null)
		{
			controller = (SignalController) FactoryManager.getInstance().getController((EObject) binder.getEValue(), true);
		}
		
		return controller;
	}

	@Override
	public BinderBindedControlReference<Signal> getBinder() {
		if (binder == null) {
			binder = new BinderBindedControlReference<Signal>(this) {
				@Override
				protected void notifyValueChangedGUI(Signal value) {
					// Must come before configure, because subclass configure calls getController
					// and would otherwise use the previous signal's controller.
					controller = null;
					clearLights();
					configure(value);
					// Applied after configure so that the lights it sets already exist.
					setState(value.getState());
				}
			};
		}
		
		new BinderMultiFeature<Signal>(binder) {
			@Override
			protected void notifyValueChangedGUI(EStructuralFeature value) {
				// Type and lights changes rebuild the whole display, a state change only
				// re-applies the state, and any other feature is ignored.
				if (MySigEPackage.Literals.SIGNAL__MTYPE.equals(value))
				{
					clearLights();
					configure(binder.getEValue());
					setState(binder.getEValue().getState());
				}
				else if (MySigEPackage.Literals.SIGNAL__STATE.equals(value))
				{
					setState(binder.getEValue().getState());
				}
				else if (MySigEPackage.Literals.SIGNAL__LIGHTS.equals(value))
				{
					clearLights();
					configure(binder.getEValue());
					setState(binder.getEValue().getState());
				}
			}
		};

		return binder;
	}

	/**
	 * Configure this sinal renderer to display a list of lumious points and backgroups images
	 * using type description
	 * @param value 
	 */
	protected void configure(Signal value) {
	}
}
