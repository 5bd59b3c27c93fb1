/*
 * Edits a single configuration variable of the decoder bound to this composite and runs read,
 * write and create operations for it through the decoder controller. setCv hands the chosen
 * variable to every bound child widget, so the decimal and hexadecimal fields, the
 * programmed-value label and the error button all follow that one variable. The read and write
 * buttons stay disabled until a non-null variable is set. Hardware operations run inside
 * long-processing listeners with a progress monitor, and their failures are reported in dialogs
 * rather than thrown to the caller.
 */
package org.d2002.mytrain.cube.dcc.gui.ewidget;

import java.util.List;

import org.d2002.mytrain.core.emf.ewidget.EButton;
import org.d2002.mytrain.core.emf.ewidget.ELabel;
import org.d2002.mytrain.core.emf.ewidget.ETextHexa;
import org.d2002.mytrain.core.emf.ewidget.ETextInteger;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.swt.longprocessing.ILongProcessingRunnable;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.swt.longprocessing.LongProcessingSelectionListener;
import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.util.misc.FontHelper;
import org.d2002.util.rap.Activator;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.wb.swt.ResourceManager;

public class EDecoderCVEditor extends EObjectBindedComposite<Decoder> {
    private FormToolkit toolkit;
    private Label lblNewLabel;
    private Label lblValueLabel;
    private Label lblHexValueLabel;
    private ETextInteger txtValue;
    private ETextHexa txtHexValue;
    private Button btnReadCV;
    private Button btnWriteCV;
    private Label lblProgrammedValueLabel;
    /**
     * Currently edited variable, or null; it is only assigned through setCv so the button states
     * and child bindings stay in step with it.
     */
    private ConfigurationVariable cv;
    private Button btnAddCV;
    private EButton<String> btnShowRWException;
    private ELabel lblProgrammedValue;


    /**
     * setCv(null) must come after createContents because it dereferences the buttons and bound
     * widgets; it starts the editor with no variable and the read/write buttons disabled.
     */
    public EDecoderCVEditor(Composite parent, int style) {
        super(parent, style);
        createContents();
        setCv(null);
    }

    private void createContents() {
        toolkit = new FormToolkit(Display.getCurrent());
        toolkit.adapt(this);
        setLayout(new GridLayout(2, false));

        lblValueLabel = new Label(this, SWT.NONE);
        toolkit.adapt(lblValueLabel, true, true);
        lblValueLabel.setText("Valeur d\u00E9cimale:");
        FontHelper.modifyFont(lblValueLabel, SWT.BOLD, null, null, null);

        // The decimal field and the hexadecimal field below bind the same VALUE feature, so an
        // edit in one is reflected in the other once the model updates.
        txtValue = new ETextInteger(this, SWT.BORDER, Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE);
        GridData gd_txtValue = new GridData(SWT.LEFT, SWT.FILL, true, false, 1, 1);
        gd_txtValue.widthHint = 80;
        txtValue.setLayoutData(gd_txtValue);
        toolkit.adapt(txtValue, true, true);

        lblHexValueLabel = new Label(this, SWT.NONE);
        toolkit.adapt(lblHexValueLabel, true, true);
        lblHexValueLabel.setText("Valeur Hexad\u00E9cimale:");
        FontHelper.modifyFont(lblHexValueLabel, SWT.BOLD, null, null, null);
        
        txtHexValue = new ETextHexa(this, SWT.BORDER, Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE);
        GridData gd_txtHexValue = new GridData(SWT.LEFT, SWT.FILL, true, false, 1, 1);
        gd_txtHexValue.widthHint = 80;
        txtHexValue.setLayoutData(gd_txtHexValue);
        toolkit.adapt(txtHexValue, true, true);
        
        lblProgrammedValueLabel = new Label(this, SWT.NONE);
        toolkit.adapt(lblProgrammedValueLabel, true, true);
        lblProgrammedValueLabel.setText("Valeur programm\u00E9e:");
        FontHelper.modifyFont(lblProgrammedValueLabel, SWT.BOLD, null, null, null);
        
        // Shows the DECODER_VALUE feature, kept separate from VALUE so the value to be written and
        // the value last read from the decoder can be compared.
        lblProgrammedValue = new ELabel<Integer>(this, SWT.NONE, Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__DECODER_VALUE) {
        };
        lblProgrammedValue.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        toolkit.adapt(lblProgrammedValue, true, true);
        
        // Two empty labels fill one full row of the two-column grid, so the buttons below start on
        // a fresh row and each can span both columns.
        new Label(this, SWT.NONE);
        new Label(this, SWT.NONE);
                
        btnReadCV = new Button(this, SWT.NONE);
        toolkit.adapt(btnReadCV, true, true);
        btnReadCV.setText("Lecture CV");
        btnReadCV.setEnabled(false);
        btnReadCV.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
        btnReadCV.addSelectionListener(new LongProcessingSelectionListener("Lecture variable de configuration") {
            @Override
            protected void run(IProgressMonitor monitor) throws Exception {
                try {
                    // Reads the list that getCVs returns for the current variable's number, not
                    // just the cv object; any failure, including a null cv, is caught and shown in
                    // an error dialog through the monitor.
                    getBinder().getController(DecoderController.class).readCV(monitor, null, getBinder().getController(DecoderController.class).getCVs(cv.getNumber()));
                } catch (Throwable e) {
                    LongProcessingHelper.openError(monitor, "Lecture de CV", e.getMessage(), new Object[]{});
                }
            }
        });     
        
        btnWriteCV = new Button(this, SWT.NONE);
        toolkit.adapt(btnWriteCV, true, true);
        btnWriteCV.setText("Ecriture CV");
        btnWriteCV.setEnabled(false);
        btnWriteCV.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
        btnWriteCV.addSelectionListener(new LongProcessingSelectionListener("Ecriture variable de configuration") {
            @Override
            protected void run(IProgressMonitor monitor) throws Exception {
                try {
                    // A decoder with no programming command station is written on the main track,
                    // which needs an active command station that is powered on and an explicit
                    // user confirmation; otherwise it writes through its programming station
                    // without asking.
                    if (getBinder().getEValue().getProgrammingCommandStation()==null) {
                        //programmation sur la voie principale
                        CommandStation commandStation = CommandStationManager.getInstance().getActiveCommandStation();
                        if (commandStation!=null) {
                            if (commandStation.getStatus().equals(CommandStationStatus.POWER_ON)) {
                                if (LongProcessingHelper.openConfirm(monitor, "Programmation sur voie principale", "ATTENTION. Verifier que la machine "+getBinder().getEValue().getName()+" est bien pr\u00E9sente sur la voie principale.", new Object[]{})) {
                                    // The confirmation dialog returns false on cancel, in which
                                    // case nothing is written and no message is shown.
                                    getBinder().getController(DecoderController.class).writeCV(true, monitor, getBinder().getController(DecoderController.class).getCVs(cv.getNumber()));
                                }
                            } else {
                                LongProcessingHelper.openError(monitor, "Programmation sur voie principale", "La centrale doit \u00EAtre 'Sous Tension' afin de pourvoir programmer le decodeur sur voie principale.", new Object[]{});
                            }
                        } else {
                            LongProcessingHelper.openError(monitor, "Programmation sur voie principale", "Pas de centrale active.Impossible de programmer le decodeur sur voie principale.", new Object[]{});
                        }
                    } else {
                        getBinder().getController(DecoderController.class).writeCV(true, monitor, getBinder().getController(DecoderController.class).getCVs(cv.getNumber()));
                    }
                } catch (Throwable e) {
                    LongProcessingHelper.openError(monitor, "Ecriture de CV", e.getMessage(), new Object[]{});
                }
            }
        });     
        
        btnAddCV = new Button(this, SWT.NONE);
        toolkit.adapt(btnAddCV, true, true);
        btnAddCV.setText("Ajouter CV");
        btnAddCV.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
        btnAddCV.addSelectionListener(new SelectionListener() {
            
            @Override
            public void widgetSelected(SelectionEvent e) {
                try {
                    // Returns null when the dialog is cancelled, and then nothing happens; the
                    // default text offered is "0".
                    String res = ExtendedMessageDialog.openTextQuestion(getDisplay().getActiveShell(), "Creation de CV", "Numero du CV \u00E0 creer", "0");
                
                    if (res!=null) {
                        // Non-numeric text makes Integer.valueOf throw NumberFormatException,
                        // which the outer catch reports through the error box before any long
                        // processing starts.
                        final int cvIndex = Integer.valueOf(res);
                        LongProcessingHelper.run("Creation de CV", new ILongProcessingRunnable() {
                            @Override
                            public IStatus run(IProgressMonitor monitor) throws Exception {
                                // Creation happens by fetching the controller's list for the typed
                                // number and reading it from the decoder; for example, typing 29
                                // reads the list getCVs(29) returns. The runnable returns null as
                                // its status.
                                List<ConfigurationVariable> newCvList = getBinder().getController(DecoderController.class).getCVs(cvIndex);
                                getBinder().getController(DecoderController.class).readCV(monitor, null, newCvList);
                                return null;
                            }
                        });
                    }
                } catch (Throwable e2) {
                    Activator.logger.openErrorBox(e2);
                }
            }
            
            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });
        
        // Bound to the RW_EXCEPTION feature: the button is enabled only while the current variable
        // holds a non-null error message, and clicking it shows that message.
        btnShowRWException = new EButton<String>(this, SWT.NONE, Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__RW_EXCEPTION) {
            @Override
            protected void notifyValueChangedGUI(String value) {
                btnShowRWException.setEnabled(value!=null);
            }
        };
        toolkit.adapt(btnShowRWException, true, true);
        btnShowRWException.setText("Voir les d\u00E9tails de l'erreur");
        btnShowRWException.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
        btnShowRWException.setImage(ResourceManager.getPluginImage("org.d2002.util", "/resources/Warning12.png"));
        btnShowRWException.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                MessageDialog.openInformation(btnShowRWException.getShell(), "Erreur", btnShowRWException.getValue());
            }
        });
        
    }

    @Override
    protected void checkSubclass() {
        // Disable the check that prevents subclassing of SWT components
    }

    public ConfigurationVariable getCv() {
        // Requires a non-null cv whose container is the decoder currently bound to this editor;
        // otherwise the assertion fails, or dereferencing null throws.
        Assert.isTrue(cv.eContainer().equals(getBinder().getEValue()));
        return cv;
    }

    /**
     * Passing null clears every child binding and disables reading and writing; the add button is
     * independent of the selection and stays enabled.
     */
    public void setCv(ConfigurationVariable cv) {
        this.cv = cv;
        btnReadCV.setEnabled(cv!=null);
        btnWriteCV.setEnabled(cv!=null);
        txtValue.getBinder().setModel(cv);
        txtHexValue.getBinder().setModel(cv);
        lblProgrammedValue.getBinder().setModel(cv);
        btnShowRWException.getBinder().setModel(cv);
        // Forcing a notification makes the error button re-evaluate its enabled state for the new
        // model right away.
        btnShowRWException.getBinder().forceNotification();
    }
}
