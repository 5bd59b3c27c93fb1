/*
 * Shows the activated functions of the binder's decoder a page at a time on the panel's buttons
 * and switches them through the DecoderController. A change of decoder rebuilds
 * functionDescriptionList and then the labels. Changes to the decoder's function state go through
 * a second binder, which sets each button's selection and its push or toggle style. updateLabels
 * first resets every button to toggle mode and then forces that binder to notify, so the push
 * style is applied last. Paging by wheel or joystick works as on the decoder selection panel, with
 * firstFunction indexing the filtered list.
 */
package org.d2002.mytrain.cube.dcc.gui.emfformpages;

import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.core.emf.ewidget.binder.BinderGUI;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMonoFeature;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinder;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinderAdapter;
import org.d2002.mytrain.cube.dcc.Activator;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.gui.ewidget.handler.DecoderPanelSteelButtonAndLCD;
import org.d2002.mytrain.cube.dcc.gui.ewidget.handler.IDecoderPanel;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccFunctionBehavior;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DecoderFunctionDescription;
import org.d2002.swt.widget.steelseries4rap.SteelButton;
import org.d2002.swt.widget.steelseries4rap.SteelLCDText;
import org.d2002.util.misc.Misc;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.ResourceManager;

public class DecoderPanelFunction
        extends DecoderPanelSteelButtonAndLCD<Decoder>
        implements IDecoderPanel {

    private SteelLCDText steelLCDText;
    /**
     * Index into functionDescriptionList of the first function shown. Paging and
     * updateFunctionDescriptions keep it a multiple of the button count.
     */
    private int firstFunction;
    /**
     * Null until updateFunctionDescriptions first runs from notifyShow or a decoder change. Paging
     * and the function-state binder both read it.
     */
    private List<DecoderFunctionDescription> functionDescriptionList;
    /**
     * Watches only the decoder's function-state feature.
     */
    private BinderMonoFeature<Decoder, Integer> binder;

    public DecoderPanelFunction(Composite parent, int style) {
        super(parent, style, 4, 250, 1.55, SWT.LEFT, SWT.CENTER,
                12);
        createContents();
        addBinders();
    }

    private void createContents() {
        steelLCDText = new SteelLCDText(cmpChildren, SWT.NONE);
        GridData gd_steelLCDText = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1);
        gd_steelLCDText.widthHint = 32;
        steelLCDText.setLayoutData(gd_steelLCDText);

        lcdButtons.setButtonSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                SteelButton button = (SteelButton) e.widget;
                // The button data is the function number set in updateLabels, or null on empty
                // slots.
                Integer dfdNumber = (Integer) lcdButtons.getButtonData(button);
                if (dfdNumber != null && dfdNumber >= 0) {
                    // Passes a value and a mask for one bit. For F3 the mask is 1 << 3 = 8, and
                    // the value is 8 when the button is now selected and 0 otherwise.
                    try {
                        ((DecoderController) getBinder().getController(DecoderController.class))
                                .setFunctionState(button.isSelected() ? 1 << dfdNumber : 0,
                                        1 << dfdNumber);
                        // vérification que la fonction est bien mise à jour par la centrale.
                        // si non, remet le bouton dans l'état initial
                        if (button.isSelected() != (((Decoder) ((DecoderController) getBinder().getController(DecoderController.class)).getModel()).getFunctionState() & 1 << dfdNumber) > 0) {
                            // erreur
                            Activator.logger.openErrorBox("Fonction non supportée par la centrale");
                            // Reverts the button when the model's bit after the call does not
                            // match it. Example: state 0 with F3 pressed gives 0 & 8 = 0, which
                            // does not match a selected button.
                            button.setSelected(!button.isSelected());
                        }
                    } catch (Throwable e2) {
                        // Throwable is caught, so any failure in the controller ends in an error
                        // box.
                        Activator.logger.openErrorBox(e2);
                    }
                }
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });
    }

    private void addBinders() {
        // On a decoder switch the filtered list is rebuilt before the labels, because updateLabels
        // indexes it.
        getBinder().addListener(new IBinderAdapter<Decoder>() {
            @Override
            public void notifyValueChanged(IBinder<Decoder> binder, Decoder oldValue, Decoder newValue) {
                updateFunctionDescriptions();
                updateLabels();
            }
        });

        // binder pour le function state
        binder = new BinderMonoFeature<Decoder, Integer>((BinderGUI) getBinder(), new EStructuralFeature[] { Cube_dccPackage.Literals.DECODER__FUNCTION_STATE }) {
            @Override
            protected void notifyValueChangedGUI(Integer value) {
                // A missing function state counts as all functions off.
                if (value == null) {
                    value = 0;
                }
                for (int i = 0; i < lcdButtons.getButtonCount(); i++) {
                    int f = i + firstFunction;
                    if (f < functionDescriptionList.size()) {
                        DecoderFunctionDescription dfd = functionDescriptionList.get(f);
                        // Selection comes from Misc.Bit of the state and the description's
                        // function number, not from the button's slot index.
                        lcdButtons.getButtonList().get(i).setSelected(Misc.Bit(value, dfd.getNumber()));

                        // PUSH functions get dark yellow text and leave toggle mode; all others
                        // are reset to toggle mode with the default colour.
                        if (dfd.getBehavior().equals(DccFunctionBehavior.PUSH)) {
                            lcdButtons.getButtonList().get(i).setForeground(ResourceManager.getColor(SWT.COLOR_DARK_YELLOW));
                            lcdButtons.getButtonList().get(i).setToggle(false);
                        } else {
                            lcdButtons.getButtonList().get(i).setForeground(null);
                            lcdButtons.getButtonList().get(i).setToggle(true);
                        }

                    } else {
                        // Empty slots are only deselected; their style stays as updateLabels left
                        // it.
                        lcdButtons.getButtonList().get(i).setSelected(false);
                    }
                }
            }
        };
    }

    /**
     * Detail value of the previous joystick event; starting at 3 lets the first event with detail
     * 4 page at once.
     */
    private int lastDetail = 3;

    /**
     * Moves by whole pages against the sign of delta, clamped to 0 and to the start of the last
     * page, e.g. 5 - 5 % 4 = 4 for 6 functions on 4 buttons.
     */
    @Override
    public void notifyMouseWheelEvent(int delta) {
        firstFunction -= lcdButtons.getButtonCount() * delta;
        if (firstFunction < 0) {
            firstFunction = 0;
        }
        if (firstFunction >= functionDescriptionList.size()) {
            firstFunction = functionDescriptionList.size() - 1 - (functionDescriptionList.size() - 1) % lcdButtons.getButtonCount();
        }
        updateLabels();
    }

    /**
     * Pages once each time detail goes from 3 to 4 with y beyond -750 or 750. Paging wraps at both
     * ends, and the method always returns true.
     */
    @Override
    public boolean notifyJoystickChange(SelectionEvent event) {
        if (event.y < -750 && event.detail == 4 && lastDetail == 3) {
            firstFunction -= lcdButtons.getButtonCount();
            if (firstFunction < 0) {
                firstFunction = functionDescriptionList.size() - 1 - (functionDescriptionList.size() - 1) % lcdButtons.getButtonCount();
            }
            updateLabels();
        }
        if (event.y > 750 && event.detail == 4 && lastDetail == 3) {
            firstFunction += lcdButtons.getButtonCount();
            if (firstFunction >= functionDescriptionList.size()) {
                firstFunction = 0;
            }
            updateLabels();
        }
        lastDetail = event.detail;

        return true;
    }

    @Override
    public void notifyShow() {
        // The list must be rebuilt before updateLabels reads it.
        updateFunctionDescriptions();
        updateLabels();
    }

    @Override
    public void notifyHide() {
    }

    /**
     * Keeps only activated descriptions, in the decoder's order; with no decoder the list is
     * empty.
     */
    private void updateFunctionDescriptions() {
        functionDescriptionList = new ArrayList<>();
        if (getBinder().getEValue() != null) {
            for (DecoderFunctionDescription dfd : ((Decoder) getBinder().getEValue()).getFunctionDescription()) {
                if (dfd.isActivated()) {
                    functionDescriptionList.add(dfd);
                }
            }
        }
        // Pulls firstFunction back to the start of the last page when the list is shorter.
        // Example: 6 functions on 4 buttons give 5 / 4 * 4 = 4, and an empty list gives -1 / 4 * 4
        // = 0 with Java's truncating division.
        if (firstFunction >= functionDescriptionList.size()) {
            firstFunction = (functionDescriptionList.size() - 1) / lcdButtons.getButtonCount() * lcdButtons.getButtonCount();
        }
        // Page outlines here are 15 units apart and 12 high; the filled one marks page
        // firstFunction / button count.
        String script = "for (i = 0; i <= " + ((functionDescriptionList.size() - 1) / lcdButtons.getButtonCount()) + "; i++) mainCtx.strokeRect(9.5,12.5+i*15,7,12);";
        script += "mainCtx.fillRect(9,12+args[0]*15,8,13);";
        steelLCDText.setScript(script, new Object[] { firstFunction / lcdButtons.getButtonCount() });
    }

    private void updateLabels() {
        // This reset is undone for push functions by forceNotification at the end.
        for (SteelButton button : lcdButtons.getButtonList()) {
            if (!button.isToggle()) {
                button.setToggle(true);
            }
        }
        if (getBinder().getEValue() != null) {
            String[] labels = new String[lcdButtons.getButtonCount()];
            String[] blabels = new String[lcdButtons.getButtonCount()];
            Integer[] dfds = new Integer[lcdButtons.getButtonCount()];
            for (int i = 0; i < labels.length; i++) {
                int f = i + firstFunction;
                if (f < functionDescriptionList.size()) {
                    DecoderFunctionDescription dfd = functionDescriptionList.get(f);
                    // A name that is only "F" plus the number becomes "Fonction 5" for F5; any
                    // other name gets the number appended, e.g. "Horn (F5)".
                    if (dfd.getName().equals("F" + dfd.getNumber())) {
                        labels[i] = "Fonction " + dfd.getNumber();
                    } else {
                        labels[i] = dfd.getName() + " (F" + dfd.getNumber() + ")";
                    }

                    blabels[i] = "F" + dfd.getNumber();
                    // The selection listener reads this number as the button data.
                    dfds[i] = dfd.getNumber();
                } else {
                    labels[i] = "";
                    blabels[i] = "";
                    dfds[i] = null;
                }
            }
            lcdButtons.setActionLabels(labels);
            lcdButtons.setButtonLabels(blabels);
            lcdButtons.setButtonData(dfds);
            steelLCDText.setScriptArgs(new Object[] { firstFunction / lcdButtons.getButtonCount() });
            // Runs last, after the list and the button data are in place, so selection and the
            // push or toggle style are reapplied to the new page.
            binder.forceNotification();
        } else {
            // With no decoder, the action label shows "null" and the button data is cleared.
            lcdButtons.setActionLabels(new String[] { "null" });
            lcdButtons.setButtonData(new Object[0]);
        }
    }

}
