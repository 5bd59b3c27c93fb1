/*
 * Shows a page of the command station's decoders on the panel's buttons, and the LCD draws one
 * outline square per page with the current page filled. Pressing a button sets the Decoder stored
 * as that button's data as the model of the handler's binder. The listener added in addBinders
 * re-runs updateLabels on every value change, so the button selection follows the binder. The
 * mouse wheel and the joystick move firstDecoder by whole pages, and each move ends in
 * updateLabels. notifyShow reloads decoderList and installs the LCD script; updateLabels only
 * refreshes that script's argument.
 */
package org.d2002.mytrain.cube.dcc.gui.emfformpages;

import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.core.emf.ewidget.binder.IBinder;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinderAdapter;
import org.d2002.mytrain.cube.dcc.Activator;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.gui.ewidget.handler.DecoderPanelSteelButtonAndLCD;
import org.d2002.mytrain.cube.dcc.gui.ewidget.handler.IDecoderPanel;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.swt.widget.steelseries4rap.SteelButton;
import org.d2002.swt.widget.steelseries4rap.SteelLCDText;
import org.d2002.util.misc.Misc;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class DecoderPanelDecoderSelection
        extends DecoderPanelSteelButtonAndLCD<Decoder>
        implements IDecoderPanel {

    private SteelLCDText steelLCDText;
    /**
     * Index in decoderList of the decoder on the first button. Paging keeps it a multiple of the
     * button count, so firstDecoder / button count is the page number.
     */
    private int firstDecoder;
    /**
     * Replaced on each notifyShow. It starts empty, so paging before the first show stays at 0.
     */
    private List<Decoder> decoderList = new ArrayList<>();

    public DecoderPanelDecoderSelection(Composite parent, int style) {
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

        // Each button's data is the Decoder it shows, or null for an empty slot, as set in
        // updateLabels; null slots are ignored here.
        lcdButtons.setButtonSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                SteelButton button = (SteelButton) e.widget;
                Decoder decoder = (Decoder) lcdButtons.getButtonData(button);
                if (decoder != null) {
                    try {
                        getHandler().getBinder().setModel(decoder);
                    } catch (Exception e2) {
                        // Failures are shown in an error box instead of leaving the SWT listener.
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
        // Any change of the selected decoder, whether from a button or elsewhere, re-runs
        // updateLabels so only the matching button ends up selected.
        getBinder().addListener(new IBinderAdapter<Decoder>() {
            @Override
            public void notifyValueChanged(IBinder<Decoder> binder, Decoder oldValue, Decoder newValue) {
                updateLabels();
            }
        });
    }

    /**
     * Detail value of the previous joystick event; starting at 3 lets the first event with detail
     * 4 page at once.
     */
    private int lastDetail = 3;

    /**
     * Moves by whole pages against the sign of delta, then clamps to 0 and to the start of the
     * last page. Example: with 10 decoders and 4 buttons the last page starts at 9 - 9 % 4 = 8;
     * with no decoders the formula gives -1 - (-1) = 0.
     */
    @Override
    public void notifyMouseWheelEvent(int delta) {
        // défilement par page de boutons
        firstDecoder -= lcdButtons.getButtonCount() * delta;
        if (firstDecoder < 0) {
            firstDecoder = 0;
        }
        if (firstDecoder >= decoderList.size()) {
            firstDecoder = decoderList.size() - 1 - (decoderList.size() - 1) % lcdButtons.getButtonCount();
        }
        updateLabels();
    }

    /**
     * Pages only on the event where detail goes from 3 to 4 with y beyond -750 or 750, so a run of
     * detail-4 events pages once; unlike the wheel, paging wraps around.
     */
    @Override
    public boolean notifyJoystickChange(SelectionEvent event) {
        if (event.y < -750 && event.detail == 4 && lastDetail == 3) {
            // page précédente, boucle sur la dernière
            firstDecoder -= lcdButtons.getButtonCount();
            if (firstDecoder < 0) {
                // Wraps to the start of the last page, e.g. 8 for 10 decoders on 4 buttons.
                firstDecoder = decoderList.size() - 1 - (decoderList.size() - 1) % lcdButtons.getButtonCount();
            }
            updateLabels();
        }
        if (event.y > 750 && event.detail == 4 && lastDetail == 3) {
            // page suivante, boucle sur la première
            firstDecoder += lcdButtons.getButtonCount();
            if (firstDecoder >= decoderList.size()) {
                firstDecoder = 0;
            }
            updateLabels();
        }
        lastDetail = event.detail;

        return true;
    }

    @Override
    public void notifyShow() {
        decoderList = CommandStationManager.getInstance().getDecoderList(true);
        // The loop bound is the last page index: 10 decoders on 4 buttons give 9 / 4 = 2, so three
        // outlines 10 units apart. args[0] is the page to fill.
        String script = "for (i = 0; i <= " + ((decoderList.size() - 1) / lcdButtons.getButtonCount()) + "; i++) mainCtx.strokeRect(9.5,12.5+i*10,7,7);";
        script += "mainCtx.fillRect(9,12+args[0]*10,8,8);";
        steelLCDText.setScript(script, new Object[] { firstDecoder / lcdButtons.getButtonCount() });

        updateLabels();
    }

    @Override
    public void notifyHide() {
    }

    private void updateLabels() {
        // Every button is put back in toggle mode before the selection states are set.
        for (SteelButton button : lcdButtons.getButtonList()) {
            if (!button.isToggle()) {
                button.setToggle(true);
            }
        }

        for (int i = 0; i < lcdButtons.getButtonCount(); i++) {
            int decoderIndex = firstDecoder + i;
            // Slots past the end of the list get a blank label and null data, which the selection
            // listener skips.
            if (decoderIndex >= decoderList.size()) {
                lcdButtons.getLabelList().get(i).setText("");
                lcdButtons.setButtonData(i, null);
                lcdButtons.getButtonList().get(i).setSelected(false);
            } else {
                lcdButtons.getLabelList().get(i).setText(Misc.Nz(decoderList.get(decoderIndex).getName(), "sans nom"));
                lcdButtons.setButtonData(i, decoderList.get(decoderIndex));
                // Selected only when this decoder equals the binder's current value.
                lcdButtons.getButtonList().get(i).setSelected(decoderList.get(decoderIndex).equals(getBinder().getEValue()));
            }
            // Moves the filled page marker; the argument is the same on every pass of the loop.
            steelLCDText.setScriptArgs(new Object[] { firstDecoder / lcdButtons.getButtonCount() });
        }
    }

}
