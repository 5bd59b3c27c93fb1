/*
 * Combines ContributorItem with CabviewStimuliOwner, so it carries stimuli and a modification
 * date, and adds one Cabview reference.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview;

import org.d2002.mytrain.core.model.MyTrain.ContributorItem;

/** A representation of the model object 'Decoder Cabview Contributor'. */
public interface DecoderCabviewContributor extends ContributorItem, CabviewStimuliOwner {
	Cabview getCabview();

	void setCabview(Cabview value);

} // DecoderCabviewContributor
