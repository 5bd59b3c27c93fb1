/*
 * Shows a live dashboard for one point module. The dashboard has a title row of control buttons
 * and a steel LCD split into three scripted text panels: track drawing, track mode and power
 * readings. createContents builds every widget and installs each panel's drawing script once.
 * createBinders then registers listeners for model feature changes and alarm events. Those
 * listeners call the three update methods, which rebuild argument arrays and push them with
 * setScriptArgs. Each array's positions must match the args[n] indices read by the matching
 * script. The descriptor field is shared state: updateTrackLCD reads it, and it is replaced
 * whenever the point type feature changes.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.point.gui;

import org.d2002.mytrain.core.alarm3.AlarmEEvent;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderEvent;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMultiFeature;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedControlledComposite;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.modules.point.EModPointController;
import org.d2002.mytrain.cube.mysige.controller.modules.point.type.IPointTopologyDescriptor;
import org.d2002.mytrain.cube.mysige.controller.modules.point.type.PointTypeHelper;
import org.d2002.mytrain.cube.mysige.controller.topology.ITrackTopologyDescriptor;
import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.mytrain.cube.mysige.model.mysige.EModPoint;
import org.d2002.mytrain.cube.mysige.model.mysige.EModTrack;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState;
import org.d2002.swt.util.JsonHelper;
import org.d2002.swt.util.SWTHelper;
import org.d2002.swt.util.ShowMenuListener;
import org.d2002.swt.widget.ExtendedDialog;
import org.d2002.swt.widget.QuestionCustomAreaAbstract;
import org.d2002.swt.widget.steelseries4rap.EnumSteelBackgroundColor;
import org.d2002.swt.widget.steelseries4rap.SteelLCD;
import org.d2002.swt.widget.steelseries4rap.SteelLCDText;
import org.d2002.swt.widget.steelseries4rap.SteelPlate;
import org.d2002.util.misc.FontHelper;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.rap.json.JsonArray;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Binds an EModPoint model value through an EModPointController. getBinder().getEValue() is used
 * as that value, and getController() supplies the decoded flag, alarm, vacancy and magic-wire
 * codes that the panels display.
 */
public class EModPointDashBoardComposite
        extends
        EObjectBindedControlledComposite<EModPoint, EModPointController> {
    /**
     * Display.getCurrent() only returns a display on the UI thread, so this composite must be
     * constructed there. The toolkit is disposed by the listener added in createContents.
     */
    private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
    private SteelPlate steelPlate;
    private SteelLCD lcd2;
    private Button btnOnOff;
    private Button btnSwitch1;
    private Button btnSwitch2;
    private Button btnOpenCommandDialog;
    private Label lblTitle;

    private BinderMultiFeature multibinderRoster;
    private Button btnMenu;
    private SteelLCDText lcdTrackPowerStatus;
    private SteelLCDText lcdTrackMode;
    private SteelLCDText lcdTrack;
    private Composite cmpTitle;
    /**
     * Starts from the descriptor returned for -1 and stays in use until an EMOD_POINT__TYPE
     * notification fetches the controller's topology descriptor.
     */
    private IPointTopologyDescriptor descriptor = PointTypeHelper.getPointTypeDescriptor(-1);

    /**
     * Create the composite.
     * 
     * @param parent
     * @param style
     */
    public EModPointDashBoardComposite(Composite parent, int style) {
        super(parent, style);
        // Widgets are created before the binders, because binder notifications call update methods
        // that dereference the LCD and button fields.
        createContents();
        createBinders();
    }

    private void createContents() {
        // The toolkit belongs to this composite and is not tied to any one child, so it is
        // released when the composite itself is disposed.
        addDisposeListener(new DisposeListener() {
            @Override
            public void widgetDisposed(DisposeEvent e) {
                toolkit.dispose();
            }
        });
        toolkit.adapt(this);
        setLayout(SWTHelper.createNoBorderLayout(1));

        steelPlate = new SteelPlate(this, SWT.NONE);
        steelPlate.setBackgroundColor(EnumSteelBackgroundColor.BRUSHED_STAINLESS);
        steelPlate.setLayout(new GridLayout(1, false));
        steelPlate.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
        toolkit.adapt(steelPlate);

        cmpTitle = new Composite(steelPlate, SWT.NONE);
        cmpTitle.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        GridLayout gl_cmpTitle = new GridLayout(6, false);
        gl_cmpTitle.marginLeft = 5;
        gl_cmpTitle.marginWidth = 0;
        gl_cmpTitle.verticalSpacing = 0;
        gl_cmpTitle.marginHeight = 0;
        cmpTitle.setLayout(gl_cmpTitle);

        lblTitle = new Label(cmpTitle, SWT.NONE);
        lblTitle.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        FontHelper.modifyFont(lblTitle, SWT.BOLD, 14);
        // Reads the model available at construction time; onBindedValueChanged later sets the
        // title to the value's text alone.
        lblTitle.setText("Module " + EMFHelper.getText(getBinder().getModel())); //$NON-NLS-1$

        btnOnOff = new Button(cmpTitle, SWT.NONE);
        // Starts enabled only when the TEST flag is set; the PIC_MCU_DEVICE_STATE handler later
        // enables it when the device reaches IN_OPERATION.
        btnOnOff.setEnabled(CommandStationMYSIGEController.TEST);
        GridData gd_btnOnOff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnOnOff.widthHint = 32;
        btnOnOff.setLayoutData(gd_btnOnOff);
        // Must run after setEnabled, because setOnOffImage chooses the grayed image whenever the
        // button is disabled.
        setOnOffImage();
        btnOnOff.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Writes the opposite of the controller's current trackPowered flag into the
                // model; the button image changes only when the resulting FLAGS_CODE notification
                // arrives.
                getBinder().getEValue().setPowerOn(!getController().getFlagsCode().trackPowered);
            }
        });
        btnSwitch1 = new Button(cmpTitle, SWT.NONE);
        GridData gd_btnSwitch1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnSwitch1.widthHint = 32;
        btnSwitch1.setLayoutData(gd_btnSwitch1);
        btnSwitch1.setText("Ag1");
        btnSwitch1.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Any position other than NORMAL, including REVERSE, is switched to NORMAL; only
                // NORMAL becomes REVERSE.
                getBinder().getEValue().setPositionPoint1(
                        DccDirection.NORMAL.equals(getBinder().getEValue().getPositionPoint1()) ? DccDirection.REVERSE
                                : DccDirection.NORMAL);
            }
        });
        btnSwitch2 = new Button(cmpTitle, SWT.NONE);
        GridData gd_btnSwitch2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnSwitch2.widthHint = 32;
        btnSwitch2.setLayoutData(gd_btnSwitch2);
        btnSwitch2.setText("Ag2");
        btnSwitch2.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Same toggle as the first button, applied to the second point's position.
                getBinder().getEValue().setPositionPoint2(
                        DccDirection.NORMAL.equals(getBinder().getEValue().getPositionPoint2()) ? DccDirection.REVERSE
                                : DccDirection.NORMAL);
            }
        });
        btnOpenCommandDialog = new Button(cmpTitle, SWT.NONE);
        btnOpenCommandDialog.setEnabled(CommandStationMYSIGEController.TEST);
        GridData gd_btnOpenCommandDialog = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnOpenCommandDialog.widthHint = 32;
        btnOpenCommandDialog.setLayoutData(gd_btnOpenCommandDialog);
        btnOpenCommandDialog.setText("C");
        btnOpenCommandDialog.setToolTipText("Commandes");
        btnOpenCommandDialog.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                ExtendedDialog dlg = new ExtendedDialog(getShell(), 96);
                dlg.setText("Commande module " + EMFHelper.getText(getBinder().getModel())); //$NON-NLS-1$
                // The dialog content is built lazily inside createCustomArea, so each opening
                // creates a fresh command composite bound to the current model value.
                dlg.open(new QuestionCustomAreaAbstract<String>() {
                    @Override
                    public Control createCustomArea(Composite parent) {
                        EModPointCommandComposite child = new EModPointCommandComposite(parent, SWT.NONE);
                        child.getBinder().setModel(getBinder().getEValue());
                        return child;
                    }
                });
            }
        });
        btnMenu = new Button(cmpTitle, SWT.NONE);
        GridData gd_btnMenu = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnMenu.widthHint = 32;
        btnMenu.setLayoutData(gd_btnMenu);
        btnMenu.setImage(ResourceManager
                .getScaledImage(ResourceManager.getPluginImage("org.d2002.mytrain.core", "icons/MENU32.PNG"), 16)); //$NON-NLS-1$ //$NON-NLS-2$
        // The menu is rebuilt on every click from contributions registered under
        // UWL_DASHBOARD_TOOLBAR for the current value, so contributions reflect the value bound at
        // click time.
        btnMenu.addListener(SWT.Selection, new Listener() {
            @Override
            public void handleEvent(Event event) {
                MenuManager menuManager = new MenuManager();
                FactoryManager.getInstance().contributeToMenuManager(Activator.UWL_DASHBOARD_TOOLBAR,
                        getBinder().getEValue(), menuManager);
                ShowMenuListener.showMenuOnce(menuManager, btnMenu);
            }
        });

        // Hosts three SteelLCDText panels placed with absolute setBounds instead of a layout.
        // lcdTrack spans x 0 to 230, lcdTrackMode x 232 to 300, and lcdTrackPowerStatus x 300 to
        // 398, which all fit inside the 400 pixel width hint.
        lcd2 = new SteelLCD(steelPlate, SWT.NONE);
        GridData gd_composite_2 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
        gd_composite_2.widthHint = 400;
        gd_composite_2.heightHint = 80;
        lcd2.setLayoutData(gd_composite_2);

        lcdTrackPowerStatus = new SteelLCDText(lcd2, SWT.NONE);
        lcdTrackPowerStatus.setBounds(300, 2, 98, 76);
        // Reads args as filled by updateTrackPowerLCD. Indices 0 to 3 are the displayed readings.
        // Indices 4 to 6 are alarm flags that paint the matching label and value in the red
        // colour. Index 7 adds two crossing polylines in the top right corner. Indices 8 and 9 are
        // packet counts padded to two digits and joined with a slash.
        String scriptTPS = ""; //$NON-NLS-1$
        scriptTPS += "mainCtx.drawRoundedRectangle(1,1,96,74,1.25,3);"; //$NON-NLS-1$
        scriptTPS += "mainCtx.fillRoundedText(1,1,96,16,'',-1,1.25,3,0,'bolder');"; //$NON-NLS-1$
        scriptTPS += "mainCtx.fillRoundedText(1,1,64,16,'VOIE',-1,1.25,3,0,'bolder');"; //$NON-NLS-1$
        scriptTPS += "mainCtx.drawRoundedText(4,19,56,10,'Courrant (A)',-1,0,0,0,'italic bold','left',args[4]?'#B70000':undefined);"; //$NON-NLS-1$
        scriptTPS += "mainCtx.drawRoundedText(60,19,36,12,args[0],3,0,0,0,'bold',undefined,args[4]?'#B70000':undefined);"; //$NON-NLS-1$
        scriptTPS += "mainCtx.drawRoundedText(4,30,56,10,'Tension (V)',-1,0,0,0,'italic bold','left',args[5]?'#B70000':undefined);"; //$NON-NLS-1$
        scriptTPS += "mainCtx.drawRoundedText(60,30,36,12,args[1],1,0,0,0,'bold',undefined,args[5]?'#B70000':undefined);"; //$NON-NLS-1$
        scriptTPS += "mainCtx.drawRoundedText(4,41,56,10,'Alim (V)',-1,0,0,0,'italic bold','left',args[6]?'#B70000':undefined);"; //$NON-NLS-1$
        scriptTPS += "mainCtx.drawRoundedText(60,41,36,12,args[2],1,0,0,0,'bold',undefined,args[6]?'#B70000':undefined);"; //$NON-NLS-1$
        scriptTPS += "mainCtx.drawRoundedText(4,52,56,10,'Captage (%)',-1,0,0,0,'italic bold','left');"; //$NON-NLS-1$
        scriptTPS += "mainCtx.drawRoundedText(60,52,36,12,args[3],1,0,0,0,'bold');"; //$NON-NLS-1$
        scriptTPS += "mainCtx.drawRoundedText(4,63,56,10,'Paquets',-1,0,0,0,'italic bold','left');"; //$NON-NLS-1$
        scriptTPS += "mainCtx.drawRoundedText(60,63,36,12,args[8].pad(2) + '/' + args[9].pad(2),-11,0,0,0,'bold','right');"; //$NON-NLS-1$
        // The translate inside this block is not undone, but nothing is drawn after it in this
        // script.
        scriptTPS += "if (args[7]) {"; //$NON-NLS-1$
        scriptTPS += "mainCtx.translate(60,0);"; //$NON-NLS-1$
        scriptTPS += "mainCtx.strokeStyle = mainCtx.lcdColor.gradientFraction2Color;"; //$NON-NLS-1$
        scriptTPS += "mainCtx.drawRoundedRectangle(1,2,32,12,1.25,2);"; //$NON-NLS-1$
        scriptTPS += "mainCtx.lineWidth = 1.5;"; //$NON-NLS-1$
        scriptTPS += "mainCtx.beginPath();"; //$NON-NLS-1$
        scriptTPS += "mainCtx.moveTo(4,5);"; //$NON-NLS-1$
        scriptTPS += "mainCtx.lineTo(15,5);"; //$NON-NLS-1$
        scriptTPS += "mainCtx.lineTo(21,11);"; //$NON-NLS-1$
        scriptTPS += "mainCtx.lineTo(32,11);"; //$NON-NLS-1$
        scriptTPS += "mainCtx.stroke();"; //$NON-NLS-1$
        scriptTPS += "mainCtx.closePath();"; //$NON-NLS-1$
        scriptTPS += "mainCtx.beginPath();"; //$NON-NLS-1$
        scriptTPS += "mainCtx.moveTo(4,11);"; //$NON-NLS-1$
        scriptTPS += "mainCtx.lineTo(15,11);"; //$NON-NLS-1$
        scriptTPS += "mainCtx.lineTo(21,5);"; //$NON-NLS-1$
        scriptTPS += "mainCtx.lineTo(32,5);"; //$NON-NLS-1$
        scriptTPS += "mainCtx.stroke();"; //$NON-NLS-1$
        scriptTPS += "mainCtx.closePath();"; //$NON-NLS-1$
        scriptTPS += "}"; //$NON-NLS-1$
        // The script is only installed here; the panel receives data later through setScriptArgs
        // calls from the update methods.
        lcdTrackPowerStatus.setScriptNoUpdate(scriptTPS);

        lcdTrackMode = new SteelLCDText(lcd2, SWT.NONE);
        lcdTrackMode.setBounds(232, 2, 68, 76);
        // Argument order matches updateTrackModeLCD. Index 0 is trackPowered, and OFF is shown
        // when it is false. Index 5 shows NoL. Indices 2 and 1 draw two line symbols. Indices 3
        // and 4 show SRV and TRK. The left column sits at x 0 and the right column at x 34, with
        // rows every 15 pixels.
        String scriptTM = ""; //$NON-NLS-1$
        scriptTM += "mainCtx.translate(0,0);"; //$NON-NLS-1$
        scriptTM += "if (!args[0]) {"; //$NON-NLS-1$
        scriptTM += "mainCtx.drawRoundedText(1,1,32,14,'OFF',-1,1.25,2,0,'bold',undefined,'#B70000');"; //$NON-NLS-1$
        scriptTM += "}"; //$NON-NLS-1$
        // Each block translates from the origin, so the transform is reset before the next
        // translate; without it, offsets would accumulate, for example 15 plus 34 for the next
        // block.
        scriptTM += "mainCtx.resetTransform();"; //$NON-NLS-1$
        scriptTM += "mainCtx.translate(0,15);"; //$NON-NLS-1$
        scriptTM += "if (args[5]) {"; //$NON-NLS-1$
        scriptTM += "mainCtx.drawRoundedText(1,1,32,14,'NoL',-1,1.25,2,0,'bold',undefined,'#B70000');"; //$NON-NLS-1$
        scriptTM += "}"; //$NON-NLS-1$
        scriptTM += "mainCtx.resetTransform();"; //$NON-NLS-1$
        scriptTM += "mainCtx.translate(34,0);"; //$NON-NLS-1$
        scriptTM += "if (args[2]) {"; //$NON-NLS-1$
        scriptTM += "mainCtx.drawRoundedRectangle(1,1,32,14,1.25,2);"; //$NON-NLS-1$
        scriptTM += "mainCtx.beginPath();"; //$NON-NLS-1$
        scriptTM += "mainCtx.moveTo(3,9);"; //$NON-NLS-1$
        scriptTM += "mainCtx.lineTo(7,9);"; //$NON-NLS-1$
        scriptTM += "mainCtx.moveTo(11,9);"; //$NON-NLS-1$
        scriptTM += "mainCtx.lineTo(15,9);"; //$NON-NLS-1$
        scriptTM += "mainCtx.moveTo(19,9);"; //$NON-NLS-1$
        scriptTM += "mainCtx.lineTo(23,9);"; //$NON-NLS-1$
        scriptTM += "mainCtx.moveTo(27,9);"; //$NON-NLS-1$
        scriptTM += "mainCtx.lineTo(31,9);"; //$NON-NLS-1$
        scriptTM += "mainCtx.stroke();"; //$NON-NLS-1$
        scriptTM += "mainCtx.closePath();"; //$NON-NLS-1$
        scriptTM += "mainCtx.beginPath();"; //$NON-NLS-1$
        scriptTM += "mainCtx.moveTo(3,7);"; //$NON-NLS-1$
        scriptTM += "mainCtx.lineTo(32,7);"; //$NON-NLS-1$
        scriptTM += "mainCtx.stroke();"; //$NON-NLS-1$
        scriptTM += "mainCtx.closePath();"; //$NON-NLS-1$
        scriptTM += "}"; //$NON-NLS-1$
        scriptTM += "mainCtx.resetTransform();"; //$NON-NLS-1$
        scriptTM += "mainCtx.translate(34,15);"; //$NON-NLS-1$
        scriptTM += "if (args[1]) {"; //$NON-NLS-1$
        scriptTM += "mainCtx.drawRoundedRectangle(1,1,32,14,1.25,2);"; //$NON-NLS-1$
        scriptTM += "mainCtx.beginPath();"; //$NON-NLS-1$
        scriptTM += "mainCtx.moveTo(3,8);"; //$NON-NLS-1$
        scriptTM += "mainCtx.lineTo(32,8);"; //$NON-NLS-1$
        scriptTM += "mainCtx.stroke();"; //$NON-NLS-1$
        scriptTM += "mainCtx.closePath();"; //$NON-NLS-1$
        scriptTM += "mainCtx.beginPath();"; //$NON-NLS-1$
        scriptTM += "mainCtx.moveTo(3,4);"; //$NON-NLS-1$
        scriptTM += "mainCtx.lineTo(7,4);"; //$NON-NLS-1$
        scriptTM += "mainCtx.lineTo(7,12);"; //$NON-NLS-1$
        scriptTM += "mainCtx.lineTo(12,12);"; //$NON-NLS-1$
        scriptTM += "mainCtx.lineTo(12,4);"; //$NON-NLS-1$
        scriptTM += "mainCtx.lineTo(17,4);"; //$NON-NLS-1$
        scriptTM += "mainCtx.lineTo(17,12);"; //$NON-NLS-1$
        scriptTM += "mainCtx.lineTo(22,12);"; //$NON-NLS-1$
        scriptTM += "mainCtx.lineTo(22,4);"; //$NON-NLS-1$
        scriptTM += "mainCtx.lineTo(27,4);"; //$NON-NLS-1$
        scriptTM += "mainCtx.lineTo(27,12);"; //$NON-NLS-1$
        scriptTM += "mainCtx.lineTo(32,12);"; //$NON-NLS-1$
        scriptTM += "mainCtx.stroke();"; //$NON-NLS-1$
        scriptTM += "mainCtx.closePath();"; //$NON-NLS-1$
        scriptTM += "}"; //$NON-NLS-1$
        scriptTM += "mainCtx.resetTransform();"; //$NON-NLS-1$
        scriptTM += "mainCtx.translate(34,30);"; //$NON-NLS-1$
        scriptTM += "if (args[3]) {"; //$NON-NLS-1$
        scriptTM += "mainCtx.drawRoundedText(1,1,32,14,'SRV',-1,1.25,2,0,'bold');"; //$NON-NLS-1$
        scriptTM += "}"; //$NON-NLS-1$
        scriptTM += "mainCtx.resetTransform();"; //$NON-NLS-1$
        scriptTM += "mainCtx.translate(34,45);"; //$NON-NLS-1$
        scriptTM += "if (args[4]) {"; //$NON-NLS-1$
        scriptTM += "mainCtx.drawRoundedText(1,1,32,14,'TRK',-1,1.25,2,0,'bold');"; //$NON-NLS-1$
        scriptTM += "}"; //$NON-NLS-1$
        scriptTM += "mainCtx.resetTransform();"; //$NON-NLS-1$
        lcdTrackMode.setScriptNoUpdate(scriptTM);

        lcdTrack = new SteelLCDText(lcd2, SWT.NONE);
        lcdTrack.setBounds(0, 0, 230, 78);

        // Reads args from updateTrackLCD and draws the track part 56 pixels lower. Each connector
        // item is [x, y, bitmask]. Its index is printed, then two half circles of radius 7 are
        // drawn. One half is filled when args[4] ANDed with the bitmask is non-zero, and the other
        // half uses args[5]. For example, code 3 and bitmask 2 give 2, so that half is filled.
        String scriptT = "/* Point scriptT */";
        scriptT += "mainCtx.translate(0,56);"; //$NON-NLS-1$
        scriptT += "for (var i = 0; i < args[1].connector.length; i++) {"; //$NON-NLS-1$
        scriptT += "\tvar item=args[1].connector[i];"; //$NON-NLS-1$
        // 115 is half the 230 pixel panel width. Connectors on the left half mirror their half
        // circles and put their neighbour label to the right of the point, while those on the
        // right put it to the left.
        scriptT += "\tvar onDownSide=item[0]<115;"; //$NON-NLS-1$
        scriptT += "\tmainCtx.textAlign = 'center';"; //$NON-NLS-1$
        scriptT += "\tmainCtx.textBaseline = 'middle';"; //$NON-NLS-1$
        scriptT += "\tmainCtx.fillText(''+i, item[0],item[1]);"; //$NON-NLS-1$
        scriptT += "\tmainCtx.beginPath();"; //$NON-NLS-1$
        scriptT += "\tif (onDownSide) {mainCtx.arc(item[0],item[1],7,1.5*Math.PI,0.5*Math.PI);}else{mainCtx.arc(item[0],item[1],7,0.5*Math.PI,1.5*Math.PI);}"; //$NON-NLS-1$
        scriptT += "\tif ((args[4]&item[2])>0) {mainCtx.fill();} else {mainCtx.stroke();}"; //$NON-NLS-1$
        scriptT += "\tmainCtx.beginPath();"; //$NON-NLS-1$
        scriptT += "\tif (onDownSide) {mainCtx.arc(item[0],item[1],7,0.5*Math.PI,1.5*Math.PI);}else{mainCtx.arc(item[0],item[1],7,1.5*Math.PI,0.5*Math.PI);}"; //$NON-NLS-1$
        scriptT += "\tif ((args[5]&item[2])>0) {mainCtx.fill();} else {mainCtx.stroke();}"; //$NON-NLS-1$
        // args[9] always holds four neighbour names, so only connectors 0 to 3 get a label, and an
        // empty name prints only spaces.
        scriptT += "\tif (args[9].length>i){"; //$NON-NLS-1$
        scriptT += "\t\tmainCtx.textAlign = onDownSide?'right':'left';"; //$NON-NLS-1$
        scriptT += "\t\tmainCtx.textBaseline = 'middle';"; //$NON-NLS-1$
        scriptT += "\t\tmainCtx.fillText('   '+args[9][i]+'   ', item[0],item[1]);"; //$NON-NLS-1$
        scriptT += "\t};"; //$NON-NLS-1$
        scriptT += "};"; //$NON-NLS-1$
        // Track segments are filled when args[0] is true and only outlined otherwise.
        scriptT += "for (var i = 0; i < args[1].track.length; i++) {"; //$NON-NLS-1$
        scriptT += "\tvar item=args[1].track[i];"; //$NON-NLS-1$
        scriptT += "\tif (!args[0]) mainCtx.drawRoundedLine(item[0],item[1],item[2],item[3],1.25,3);"; //$NON-NLS-1$
        scriptT += "\tif (args[0]) mainCtx.fillRoundedLine(item[0],item[1],item[2],item[3],1.25,3);"; //$NON-NLS-1$
        scriptT += "};"; //$NON-NLS-1$
        // The alarm badge is drawn only for a non-empty string; updateTrackLCD sends an empty
        // string when there is no alarm and the device state needs none.
        scriptT += "if (args[8].length) mainCtx.fillRoundedText(89,-10,52,20,args[8],-1,1.25,2,0,'bold',undefined,'#B70000');"; //$NON-NLS-1$
        // Undoes the earlier 56 pixel shift so the type name and both point texts are drawn at the
        // top of the panel.
        scriptT += "mainCtx.translate(0,-56);"; //$NON-NLS-1$
        scriptT += "mainCtx.fillText('Type :'+args[1].name,50,10);"; //$NON-NLS-1$
        scriptT += "mainCtx.fillText('P1 :'+args[2],125,10);"; //$NON-NLS-1$
        scriptT += "mainCtx.fillText('P2 :'+args[3],125,20);"; //$NON-NLS-1$
        lcdTrack.setScriptNoUpdate(scriptT);
    }

    /**
     * Create all binders.
     */
    private void createBinders() {
        /* notifyValueChangedGUI */
        new BinderMultiFeature<EModBlock>(getBinder()) {
            // Routes each changed feature to the panels that display it. Each check is a separate
            // if, so one feature can refresh several panels, as ALARMS_CODE and FLAGS_CODE do.
            @Override
            protected void notifyValueChangedGUI(EStructuralFeature feature) {
                // A null feature requests a full refresh. Every structural feature of the value's
                // class is replayed through this method, so updateTrackLCD may run many times in
                // one refresh. The return stops the null from reaching the equals checks below.
                if (feature == null) {
                    for (EStructuralFeature feature2 : EModPointDashBoardComposite.this.getBinder().getEValue().eClass()
                            .getEAllStructuralFeatures()) {
                        notifyValueChangedGUI(feature2);
                    }
                    return;
                }
                if (MySigEPackage.Literals.EMOD_TRACK__CURRENT.equals(feature)) {
                    updateTrackPowerLCD();
                }
                if (MySigEPackage.Literals.EMOD_TRACK__VOLTAGE.equals(feature)) {
                    updateTrackPowerLCD();
                }
                if (MySigEPackage.Literals.EMOD_TRACK__POWER_VOLTAGE.equals(feature)) {
                    updateTrackPowerLCD();
                }
                if (MySigEPackage.Literals.EMOD_TRACK__CONTACT_QUALITY.equals(feature)) {
                    updateTrackPowerLCD();
                }
                if (MySigEPackage.Literals.EMOD_TRACK__TRACK_VACANCY.equals(feature)) {
                    updateTrackLCD();
                }
                if (MySigEPackage.Literals.EMOD_TRACK__ALARMS_CODE.equals(feature)) {
                    updateTrackPowerLCD();
                    updateTrackModeLCD();
                }
                // Besides both LCDs, the flags drive the on/off button image, since that image
                // depends on trackPowered.
                if (MySigEPackage.Literals.EMOD_TRACK__FLAGS_CODE.equals(feature)) {
                    setOnOffImage();
                    updateTrackPowerLCD();
                    updateTrackModeLCD();
                }
                if (MySigEPackage.Literals.EMOD_TRACK__MAGIC_WIRE_CONTROL.equals(feature)) {
                    updateTrackLCD();
                }
                if (MySigEPackage.Literals.EMOD_TRACK__MAGIC_WIRE_LOCK.equals(feature)) {
                    updateTrackLCD();
                }
                // Only IN_OPERATION enables both buttons; every other state disables on/off and
                // leaves the command button to the TEST flag. The image is refreshed afterwards
                // because it depends on isEnabled, and the track LCD is refreshed because its
                // alarm text depends on the state.
                if (MySigEPackage.Literals.PIC_MCU_DEVICE__PIC_MCU_DEVICE_STATE.equals(feature)) {
                    switch (EModPointDashBoardComposite.this.getBinder().getEValue().getPicMcuDeviceState()) {
                    case IN_OPERATION:
                        btnOnOff.setEnabled(true);
                        btnOpenCommandDialog.setEnabled(true);
                        break;
                    default:
                        btnOnOff.setEnabled(false);
                        btnOpenCommandDialog.setEnabled(CommandStationMYSIGEController.TEST);
                        break;
                    }
                    setOnOffImage();
                    updateTrackLCD();
                }
                if (MySigEPackage.Literals.EMOD_TRACK__MODE.equals(feature)) {
                }
                if (MySigEPackage.Literals.EMOD_TRACK__SENT_DCC_PACKET.equals(feature)) {
                    updateTrackPowerLCD();
                }
                if (MySigEPackage.Literals.EMOD_TRACK__SENT_DCC_PACKET_ROSTER.equals(feature)) {
                    updateTrackPowerLCD();
                }
                if (MySigEPackage.Literals.EMOD_TRACK__LINK.equals(feature)) {
                    updateTrackLCD();
                }
                if (MySigEPackage.Literals.EMOD_POINT__TYPE.equals(feature)) {
                    // The descriptor must be replaced before updateTrackLCD, which reads it for
                    // the drawing definitions, connectors and type name.
                    descriptor = EModPointDashBoardComposite.this.getController().getTopologyDescriptor();
                    updateTrackLCD();
                }
                // All of these feed either the P1 and P2 texts or the drawing definitions chosen
                // from the two positions, so any of them triggers a track redraw.
                if (MySigEPackage.Literals.EMOD_POINT__POINT1_SERVO_NORMAL_POSITION.equals(feature)
                        || MySigEPackage.Literals.EMOD_POINT__POINT1_SERVO_RERVERSE_POSITION.equals(feature)
                        || MySigEPackage.Literals.EMOD_POINT__POINT1_SERVO_SPEED.equals(feature)
                        || MySigEPackage.Literals.EMOD_POINT__POINT1_SPEED.equals(feature)
                        || MySigEPackage.Literals.EMOD_POINT__POSITION_POINT1.equals(feature)
                        || MySigEPackage.Literals.EMOD_POINT__POINT2_SERVO_NORMAL_POSITION.equals(feature)
                        || MySigEPackage.Literals.EMOD_POINT__POINT2_SERVO_RERVERSE_POSITION.equals(feature)
                        || MySigEPackage.Literals.EMOD_POINT__POINT2_SERVO_SPEED.equals(feature)
                        || MySigEPackage.Literals.EMOD_POINT__POINT2_SPEED.equals(feature)
                        || MySigEPackage.Literals.EMOD_POINT__POSITION_POINT2.equals(feature)
                        ) {
                    updateTrackLCD();
                }
            }
        };

        // Any alarm event refreshes the track panel, because of the most important alarm acronym,
        // and the power panel, because of the alarm flags.
        new BinderEvent<EObject, AlarmEEvent>(getBinder()) {
            @Override
            protected void notifyEvent(AlarmEEvent event) {
                updateTrackLCD();
                updateTrackPowerLCD();
            }
        };
    }

    private void updateTrackPowerLCD() {
        // The three electrical readings are divided by 1000d, so a stored 1500 is shown as 1.5.
        // The array order must match the args indices read by the power script, for example index
        // 4 for currentFailure.
        lcdTrackPowerStatus.setScriptArgs(new Object[] { getBinder().getEValue().getCurrent() / 1000d,
                getBinder().getEValue().getVoltage() / 1000d, getBinder().getEValue().getPowerVoltage() / 1000d,
                getBinder().getEValue().getContactQuality(),
                getController().getAlarmsCode().currentFailure,
                getController().getAlarmsCode().voltageFailute,
                getController().getAlarmsCode().lowPowerSupply,
                getController().getFlagsCode().powerToggled,
                getBinder().getEValue().getSentDccPacket(),
                getBinder().getEValue().getSentDccPacketRoster()
                });
    }

    private void updateTrackModeLCD() {
        // The order must match scriptTM: trackPowered at 0, then dccMode, dcMode, dccServiceMode
        // and trackingMode, with trackingNoLock at 5.
        lcdTrackMode.setScriptArgs(new Object[] {
                getController().getFlagsCode().trackPowered,
                getController().getFlagsCode().dccMode,
                getController().getFlagsCode().dcMode,
                getController().getFlagsCode().dccServiceMode,
                getController().getFlagsCode().trackingMode,
                getController().getAlarmsCode().trackingNoLock});
    }

    private void updateTrackLCD() {
        final EModTrack eValue = getBinder().getEValue();
        // Gets the alarm with priority from the controller's alarm controller; a null result means
        // there is no active alarm to show.
        AlarmEvent aEvent = getController().getAlarmController().getMostImportantAlarm();
        String alarmTxt = ""; //$NON-NLS-1$
        // The alarm acronym takes precedence. H.S is shown only when there is no alarm, the device
        // is not IN_OPERATION and TEST is off. Otherwise the text stays empty and the script draws
        // no badge.
        if (aEvent != null) {
            alarmTxt = aEvent.getAcronym();
        } else if (!PicMcuDeviceState.IN_OPERATION.equals(getBinder().getEValue().getPicMcuDeviceState())
                && !CommandStationMYSIGEController.TEST) {
            alarmTxt = "H.S"; //$NON-NLS-1$
        }

        // Neighbour names for connectors 0 to 3, each empty when hasNextTrack is false, so the
        // array sent as args[9] always has four entries.
        String nextTrack0Dn = getController().getTopology().hasNextTrack(0) ? getController().getTopology()
                .getNextTrack(0).getDisplayName() : ""; //$NON-NLS-1$
        String nextTrack1Up = getController().getTopology().hasNextTrack(1) ? getController().getTopology()
                .getNextTrack(1).getDisplayName() : ""; //$NON-NLS-1$
        String nextTrack2 = getController().getTopology().hasNextTrack(2) ? getController().getTopology()
                .getNextTrack(2).getDisplayName() : ""; //$NON-NLS-1$
        String nextTrack3 = getController().getTopology().hasNextTrack(3) ? getController().getTopology()
                .getNextTrack(3).getDisplayName() : ""; //$NON-NLS-1$
        
        JsonArray jsTrack= new JsonArray();
        // The drawing definitions depend on both current point positions, so any position change
        // yields a different set of JSON segments for the track loop.
        for (IPointTopologyDescriptor.PointDrawingDefinition pdd : descriptor.getPointDrawingDefinition(getBinder().getEValue().getPositionPoint1(), getBinder().getEValue().getPositionPoint2())) {
            jsTrack.add(pdd.encodeJSON());
        }
        JsonArray jsConnector = new JsonArray();
        for (ITrackTopologyDescriptor.ConnectorDescriptor cd : descriptor.getConnectorDetails()) {
            jsConnector.add(cd.encodeJSON());
        }
        // The script reads this object as args[1], using the name, track and connector keys.
        JsonObject description = new JsonObject();
        description.add("name", descriptor.getName()); //$NON-NLS-1$
        description.add("track", jsTrack); //$NON-NLS-1$
        description.add("connector", jsConnector); //$NON-NLS-1$
        

        // Index 0 uses the non-short-circuit OR on booleans: the track counts as occupied when
        // either berth is not free. Indices 2 and 3 format as ordinal, servo speed in brackets,
        // then speed. For example, ordinal 1, servo speed 5 and speed 30 give "1 (5) 30 km/h".
        lcdTrack.setScriptArgs(new Object[] { 
                !getController().getTrackVacancyCode().upBerthFree | !getController().getTrackVacancyCode().dnBerthFree,
                description,
                getBinder().getEValue().getPositionPoint1().ordinal() + " (" + getBinder().getEValue().getPoint1ServoSpeed() + ") " + getBinder().getEValue().getPoint1Speed() + " km/h", //$NON-NLS-1$ //$NON-NLS-2$
                getBinder().getEValue().getPositionPoint2().ordinal() + " (" + getBinder().getEValue().getPoint2ServoSpeed() + ") " + getBinder().getEValue().getPoint2Speed() + " km/h", //$NON-NLS-1$ //$NON-NLS-2$
                getController().getMagicWireControlCode().getCode(),
                getController().getMagicWireLockCode().getCode(),
                "<unsued>", //$NON-NLS-1$
                "<unsued>", //$NON-NLS-1$
                alarmTxt,
                JsonHelper.toArray(new String[] { nextTrack0Dn, nextTrack1Up, nextTrack2, nextTrack3 }),
                "<unsued>", //$NON-NLS-1$
                descriptor.getName(),
                "<unsued>", //$NON-NLS-1$
        });
    }

    @Override
    protected void onBindedValueChanged(EModPoint value) {
        // Replaces the construction-time title, which included a fixed prefix, with the new
        // value's text.
        lblTitle.setText(EMFHelper.getText(value));
    }

    private void setOnOffImage() {
        // A disabled button, or no controller yet as during createContents, gets the grayed ON
        // image, and its tooltip is left unchanged. Because isEnabled is checked first, the
        // controller is not queried while the button is disabled.
        if (btnOnOff.isEnabled() && getController() != null) {
            // The image shows the current power state, and the tooltip describes the action a
            // click will perform, which is the opposite state.
            if (getController().getFlagsCode().trackPowered) {
                btnOnOff.setImage(ResourceManager.getPluginImage("org.d2002.mytrain.core", "icons/overlays/ON16.PNG")); //$NON-NLS-1$ //$NON-NLS-2$
                btnOnOff.setToolTipText("Mise hors tension"); //$NON-NLS-1$
            } else {
                btnOnOff.setImage(ResourceManager.getPluginImage("org.d2002.mytrain.core", "icons/overlays/OFF16.PNG")); //$NON-NLS-1$ //$NON-NLS-2$
                btnOnOff.setToolTipText("Mise sous tention"); //$NON-NLS-1$
            }
        } else {
            btnOnOff.setImage(ResourceManager.getGrayedImage(ResourceManager.getPluginImage("org.d2002.mytrain.core", "icons/overlays/ON16.PNG"))); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
}
