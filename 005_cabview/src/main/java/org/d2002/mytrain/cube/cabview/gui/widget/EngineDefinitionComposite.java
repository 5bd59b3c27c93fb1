/*
 * Bound composite for a cab view's EngineDefinition; it only sets a two-column grid and adds no
 * widgets.
 */
package org.d2002.mytrain.cube.cabview.gui.widget;

import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.mytrain.cube.cabview.model.Cabview.EngineDefinition;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Simulation parameters of a cab view (its EngineDefinition, which has no parameter yet).
 */
public class EngineDefinitionComposite extends EObjectBindedComposite<EngineDefinition> {

	public EngineDefinitionComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
	}
}
