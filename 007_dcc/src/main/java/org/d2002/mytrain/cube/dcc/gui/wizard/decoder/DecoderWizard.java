/*
 * Single-page wizard that identifies the decoder on the programming track of the active command
 * station. The page reads a fixed set of address, configuration and user ID CVs into a fresh
 * decoder, in a forked, non-cancellable run of the wizard's progress container. It then lists the
 * known decoders at that address plus a "Nouveau décodeur" entry. Finishing either registers the
 * fresh decoder under the typed name or copies its successfully read CVs onto the chosen known
 * decoder. The static entry point returns that decoder.
 */
package org.d2002.mytrain.cube.dcc.gui.wizard.decoder;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManagerComposite;
import org.d2002.mytrain.cube.dcc.Activator;
import org.d2002.mytrain.cube.dcc.controller.commandstation.AbstractCommandStationController;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.controller.exception.NoDecoderOnProgrammingTrackDCCException;
import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;
import org.d2002.mytrain.cube.dcc.factory.DecoderFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariableStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl;
import org.d2002.util.misc.Logger;
import org.d2002.util.misc.Misc;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Detection of the decoder on the programming track of the active station: reads its address,
 * maker and user CVs, then gives the known decoder at that address or a new one.
 */
public class DecoderWizard extends Wizard {
	/**
	 * Scratch decoder that receives the values read. It becomes the result only when no known
	 * decoder is chosen, and each new reading reuses it rather than creating another.
	 */
	private final DecoderImpl	detected		= (DecoderImpl) Cube_dccFactory.eINSTANCE.createDecoder();
	private final DetectionPage	page			= new DetectionPage();
	/**
	 * Set by performFinish and read by detectDecoderOnProgrammingTrack once the dialog closes with
	 * OK.
	 */
	private Decoder				result;

	/**
	 * Opens the wizard (UI thread).
	 * 
	 * @return the decoder found or created, null when cancelled
	 */
	public static Decoder detectDecoderOnProgrammingTrack() {
		DecoderWizard wizard = new DecoderWizard();
		// Must run on the UI thread, since Display.getCurrent() returns null on any other thread.
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		if (dialog.open() == Window.OK) {
			return wizard.result;
		}
		return null;
	}

	public DecoderWizard() {
		setWindowTitle("Detection du décodeur sur la voie de programmation");
		setNeedsProgressMonitor(true);
	}

	@Override
	public void addPages() {
		addPage(page);
	}

	/**
	 * Reads the detection CVs of the decoder on the programming track into the detected decoder.
	 */
	private void readDetectionCVs() throws InvocationTargetException, InterruptedException {
		final AbstractCommandStationController<?> controller = CommandStationManager.getInstance().getActiveCommandStationController();
		if (controller == null) {
			throw new InvocationTargetException(new IllegalStateException("Pas de centrale active"));
		}
		// The three CV lists are merged into one array and read in that order; the progress task
		// counts one unit per CV.
		int[] cvs = Misc.mergeArrays(DccHelper.addressRelatedCVList, DccHelper.decoderConfigCVList, DccHelper.userIDRelatedCVList);
		// Forks the reading off the UI thread without offering cancel. run blocks until the
		// runnable ends and rethrows its InvocationTargetException.
		getContainer().run(true, false, monitor -> {
			monitor.beginTask("Lecture des CV", cvs.length);
			for (int number : cvs) {
				ConfigurationVariable cv = detected.getCV(number);
				try {
					int value = controller.readCV(null, number, monitor);
					cv.setValue(value);
					cv.setDecoderValue(value);
					cv.setRead(true);
					cv.setStatus(ConfigurationVariableStatus.SYNCHRONIZED);
				} catch (NoDecoderOnProgrammingTrackDCCException e) {
					// A missing decoder ends the whole reading at once, leaving the later CVs
					// untouched, and is passed up so detect can show its message.
					throw new InvocationTargetException(e);
				} catch (Exception e) {
					// Any other failure marks only this CV as ERROR with its message, and the loop
					// goes on to the next CV.
					cv.setStatus(ConfigurationVariableStatus.ERROR);
					cv.setRWException(Logger.getLocalizedMessage(e));
				}
				monitor.worked(1);
			}
			monitor.done();
		});
	}

	@Override
	public boolean performFinish() {
		Decoder known = page.getSelectedDecoder();
		if (known == null) {
			// No known decoder is selected, either because none shares the address or because
			// "Nouveau décodeur" was picked, so the detected decoder is added under the typed
			// name.
			DecoderFactory.addNewDecoder(detected, page.getDecoderName());
			result = detected;
		} else {
			// the known decoder takes the values read
			for (ConfigurationVariable cv : detected.getCV()) {
				// Only CVs read without error are copied; a CV in ERROR leaves the known decoder's
				// value unchanged.
				if (cv.getStatus() == ConfigurationVariableStatus.SYNCHRONIZED) {
					ConfigurationVariable kcv = ((DecoderImpl) known).getCV(cv.getNumber());
					kcv.setValue(cv.getValue());
					kcv.setDecoderValue(cv.getValue());
					kcv.setRead(true);
					kcv.setStatus(ConfigurationVariableStatus.SYNCHRONIZED);
				}
			}
			result = known;
		}
		return true;
	}

	/**
	 * Results of the detection and choice of the decoder.
	 */
	private class DetectionPage extends WizardPage {
		private Label			lblAddress;
		private Label			lblManufacturer;
		private Label			lblUserID;
		private Combo			cmbDecoder;
		private Text			txtName;
		/**
		 * Decoders sharing the detected address, in combo order; the combo has one more entry
		 * after them for a new decoder.
		 */
		private List<Decoder>	knownDecoders;

		DetectionPage() {
			super("detection");
			setTitle("Decodeur sur la voie de programmation");
			setDescription("Lecture des CV d'identification du décodeur");
			// Finish stays disabled until a reading succeeds.
			setPageComplete(false);
		}

		@Override
		public void createControl(Composite parent) {
			Composite container = new Composite(parent, SWT.NONE);
			container.setLayout(new GridLayout(2, false));
			new Label(container, SWT.NONE).setText("Adresse :");
			lblAddress = new Label(container, SWT.NONE);
			lblAddress.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			new Label(container, SWT.NONE).setText("Constructeur :");
			lblManufacturer = new Label(container, SWT.NONE);
			lblManufacturer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			new Label(container, SWT.NONE).setText("Identifiant utilisateur :");
			lblUserID = new Label(container, SWT.NONE);
			lblUserID.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			new Label(container, SWT.NONE).setText("Décodeur :");
			cmbDecoder = new Combo(container, SWT.READ_ONLY);
			cmbDecoder.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			cmbDecoder.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// The name is only used for a new decoder, so the field is enabled only when
					// the selection is not a known decoder.
					txtName.setEnabled(getSelectedDecoder() == null);
				}
			});
			new Label(container, SWT.NONE).setText("Nom du nouveau décodeur :");
			txtName = new Text(container, SWT.BORDER);
			txtName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			Button btnRead = new Button(container, SWT.NONE);
			btnRead.setText("Relire le décodeur");
			btnRead.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
			btnRead.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					detect();
				}
			});
			Composite cmpExtension = new Composite(container, SWT.NONE);
			cmpExtension.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
			cmpExtension.setLayout(new GridLayout(1, false));
			// Other plug-ins may add controls for the detected decoder below the read button.
			FactoryManager.getInstance().createSWTControl(Activator.UWL_DECODERWIZARD_EXTENSION, detected, new UWLInceptionManagerComposite(cmpExtension));
			setControl(container);
			// once the dialog is shown
			container.getDisplay().asyncExec(() -> {
				// The disposal check covers a dialog closed before this task runs.
				if (!cmbDecoder.isDisposed()) detect();
			});
		}

		private void detect() {
			// Resets completion, the error and the combo first, so a failed reading leaves Finish
			// disabled and no stale choice.
			setPageComplete(false);
			setErrorMessage(null);
			cmbDecoder.removeAll();
			try {
				readDetectionCVs();
				String address = detected.getAddress();
				lblAddress.setText(address);
				lblManufacturer.setText(DccHelper.getManufacturerName(detected.getManufacturerID()) + " (version " + detected.getManufacturerVersion() + ")");
				lblUserID.setText(Integer.toString(detected.getUserID()));
				knownDecoders = CommandStationManager.getInstance().getDecoderByAddress(address);
				for (Decoder decoder : knownDecoders) {
					cmbDecoder.add(EMFHelper.getText(decoder));
				}
				cmbDecoder.add("Nouveau décodeur");
				// Selects the first known decoder if there is one, otherwise the new decoder
				// entry.
				cmbDecoder.select(0);
				txtName.setText("Décodeur " + address);
				txtName.setEnabled(knownDecoders.isEmpty());
				setPageComplete(true);
			} catch (InvocationTargetException e) {
				// The wrapped cause carries the useful message, such as the missing-decoder
				// exception or "Pas de centrale active".
				setErrorMessage(Logger.getLocalizedMessage(e.getCause()));
			} catch (Exception e) {
				setErrorMessage(Logger.getLocalizedMessage(e));
			}
			// Lays the shell out again because the label texts change length.
			getShell().layout(true, true);
		}

		Decoder getSelectedDecoder() {
			int index = cmbDecoder.getSelectionIndex();
			// Example: with 2 known decoders, indexes 0 and 1 give them, while index 2 (the new
			// entry) and -1 (no selection) both give null.
			return (knownDecoders != null && index >= 0 && index < knownDecoders.size()) ? knownDecoders.get(index) : null;
		}

		String getDecoderName() {
			return txtName.getText();
		}
	}
}
