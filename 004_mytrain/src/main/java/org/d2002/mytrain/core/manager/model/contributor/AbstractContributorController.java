/*
 * Navigates from a contributor model to the contributed item that contains it and, through
 * FactoryManager, to that item's controller.
 */
package org.d2002.mytrain.core.manager.model.contributor;

import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.model.MyTrain.ContributedItem;
import org.d2002.mytrain.core.model.MyTrain.ContributorItem;

/**
 * Controller of a contributor item (CR), built by its IContributionFactory; it reaches the
 * contributed item (CI) that holds it and that item's controller (CC).
 */
public abstract class AbstractContributorController<CI extends ContributedItem, CC, CR extends ContributorItem> extends AbstractController<CR> {

	public AbstractContributorController(CR model) {
		super(model);
	}

	@SuppressWarnings("unchecked")
	public CI getContributedModel() {
		// The cast is unchecked: the container is taken to be a CI, and it is null when the
		// contributor has no container.
		return (CI) getModel().eContainer();
	}

	public CC getContributedController() {
		return FactoryManager.getInstance().getController(getContributedModel(), true);
	}
}
