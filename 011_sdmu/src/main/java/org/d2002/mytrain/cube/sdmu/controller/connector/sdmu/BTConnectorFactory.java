/*
 * Ties the btspp scheme to BTConnector: it builds connectors for matching URIs and supplies the
 * wizard pages for Bluetooth detection.
 */
package org.d2002.mytrain.cube.sdmu.controller.connector.sdmu;

import java.net.URI;
import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.cube.sdmu.controller.ISdmuController;
import org.d2002.mytrain.cube.sdmu.controller.connector.AbstractSDMUConnector;
import org.d2002.mytrain.cube.sdmu.controller.connector.ISDMUConnectorFactory;
import org.d2002.mytrain.cube.sdmu.gui.wizard.SdmuDetectGroup;
import org.d2002.swt.widget.wizard3.AbstractWizardPage3;
import org.eclipse.swt.graphics.Image;

public class BTConnectorFactory implements ISDMUConnectorFactory {
    @Override
    public String getScheme() {
	return BTConnector.URL_SCHEME;
    }

    @Override
    public String getText() {
	return "Wagon SDMU première génération seulement (Miniatures Passion)";
    }

    @Override
    public Image getImage() {
	// No icon is supplied for this connector type.
	return null;
    }

    @Override
    public AbstractSDMUConnector buildConnector(ISdmuController sdmu, URI uri) {
	return new BTConnector(sdmu, uri);
    }

    @Override
    public List<AbstractWizardPage3<SdmuDetectGroup>> getWizardPage() {
	// The four pages come back in this fixed order in a fixed-size list; the casts give
	// Arrays.asList a common element type.
	return Arrays.asList((AbstractWizardPage3<SdmuDetectGroup>) new TestBluetoothPage(),
		(AbstractWizardPage3<SdmuDetectGroup>) new NoBluetoothPage(),
		(AbstractWizardPage3<SdmuDetectGroup>) new ScanInformationPage(),
		(AbstractWizardPage3<SdmuDetectGroup>) new AppairingPage());
    }
}
