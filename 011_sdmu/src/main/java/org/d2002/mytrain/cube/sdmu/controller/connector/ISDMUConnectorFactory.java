/*
 * Plugin point for one connection kind. The wizard shows getText and getImage as a choice and
 * inserts the pages from getWizardPage, and buildConnector makes the connector for an SDMU whose
 * address uses getScheme.
 */
package org.d2002.mytrain.cube.sdmu.controller.connector;

import java.net.URI;
import java.util.List;

import org.d2002.mytrain.cube.sdmu.controller.ISdmuController;
import org.d2002.mytrain.cube.sdmu.gui.wizard.SdmuDetectGroup;
import org.d2002.swt.widget.wizard3.AbstractWizardPage3;
import org.eclipse.swt.graphics.Image;

/**
 * Kind of SDMU connection offered by the pairing wizard, for the addresses of one URL scheme.
 */
public interface ISDMUConnectorFactory {

	public String getScheme();

	/**
	 * Text of the choice in the pairing wizard.
	 */
	public String getText();

	public Image getImage();

	public AbstractSDMUConnector buildConnector(ISdmuController sdmu, URI uri);

	/**
	 * Pages of the pairing wizard for this kind of connection.
	 */
	public List<AbstractWizardPage3<SdmuDetectGroup>> getWizardPage();
}
