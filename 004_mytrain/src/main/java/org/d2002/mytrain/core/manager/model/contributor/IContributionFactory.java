/*
 * Factory that pairs a contributed item class with a contributor: createContributor makes the
 * contributor model for a given item, and createContributorController makes its controller and may
 * throw.
 */
package org.d2002.mytrain.core.manager.model.contributor;

import org.d2002.mytrain.core.manager.factory.IController;
import org.d2002.mytrain.core.manager.factory.IFactoryClassSupport;
import org.d2002.mytrain.core.model.MyTrain.ContributedItem;
import org.d2002.mytrain.core.model.MyTrain.ContributorItem;

/**
 * Adds a contributor item (CR) and its controller (CRC) to the contributed items (CI, controlled
 * by CC) of the supported classes.
 */
public interface IContributionFactory<CI extends ContributedItem, CC, CR extends ContributorItem, CRC extends IController<CR>> extends IFactoryClassSupport<CI> {
	public CR createContributor(CI contributedItem);

	public CRC createContributorController(CR contributor) throws Exception;
}
