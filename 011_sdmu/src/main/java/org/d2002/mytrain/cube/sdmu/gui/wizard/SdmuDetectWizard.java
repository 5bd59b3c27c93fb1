/*
 * Builds one wizard that holds a selection page plus the pages of every connector factory, all
 * sharing one SdmuDetectGroup. The selection page stores the chosen factory in the group and sends
 * Next to that factory's first page. From there, the factory's own pages handle navigation.
 * Finishing becomes possible once any page has put an address in the group, and performFinish then
 * copies that address onto the Sdmu.
 */
package org.d2002.mytrain.cube.sdmu.gui.wizard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.d2002.mytrain.cube.sdmu.controller.Sdmu1Controller;
import org.d2002.mytrain.cube.sdmu.controller.connector.ISDMUConnectorFactory;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;
import org.d2002.swt.widget.wizard3.AbstractWizardPage3;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Pairing of an SDMU: choice of the kind of connection, then the pages of its connector factory,
 * which find the address given to the SDMU on "Terminer".
 */
public class SdmuDetectWizard extends Wizard {
	private final SdmuDetectGroup												group;
	/**
	 * Holds the pages of each factory, fetched once in addPages, so the selection page can find
	 * the first page of the chosen kind.
	 */
	private final Map<ISDMUConnectorFactory, List<AbstractWizardPage3<SdmuDetectGroup>>>	factoryPages	= new HashMap<>();

	public SdmuDetectWizard(Sdmu sdmu) {
		group = new SdmuDetectGroup(sdmu);
		setWindowTitle("Appairage " + sdmu.getName());
	}

	@Override
	public void addPages() {
		addPage(new ConnectorSelectionPage());
		// The pages of all factories are added to the wizard up front, whichever factory is chosen
		// later.
		for (ISDMUConnectorFactory factory : Sdmu1Controller.CONNECTOR_FACTORIES) {
			List<AbstractWizardPage3<SdmuDetectGroup>> pages = factory.getWizardPage();
			factoryPages.put(factory, pages);
			for (AbstractWizardPage3<SdmuDetectGroup> page : pages) {
				page.setModel(group);
				addPage(page);
			}
		}
	}

	@Override
	public boolean canFinish() {
		// True as soon as the group holds any address, whatever page the user is on.
		return group.getAddress() != null;
	}

	@Override
	public boolean performFinish() {
		group.getSdmu().setAddress(group.getAddress());
		return true;
	}

	private class ConnectorSelectionPage extends AbstractWizardPage3<SdmuDetectGroup> {

		ConnectorSelectionPage() {
			super("selection");
			setTitle("Type de connexion");
			setDescription("Choisissez le type de SDMU à appairer");
			setModel(group);
		}

		@Override
		public void createControl(Composite parent) {
			Composite container = new Composite(parent, SWT.NONE);
			container.setLayout(new GridLayout(1, false));
			for (final ISDMUConnectorFactory factory : Sdmu1Controller.CONNECTOR_FACTORIES) {
				Button button = new Button(container, SWT.RADIO);
				button.setText(factory.getText());
				button.setImage(factory.getImage());
				button.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						getModel().setFactory(factory);
					}
				});
				// Only the first factory is preselected: after it, the group's factory is no
				// longer null, so later buttons stay unselected.
				if (getModel().getFactory() == null) {
					getModel().setFactory(factory);
					button.setSelection(true);
				}
			}
			setControl(container);
		}

		@Override
		public IWizardPage getNextPage() {
			List<AbstractWizardPage3<SdmuDetectGroup>> pages = factoryPages.get(getModel().getFactory());
			// If no factory is chosen, or the chosen factory has no pages, there is no next page.
			return pages == null || pages.isEmpty() ? null : pages.get(0);
		}
	}
}
