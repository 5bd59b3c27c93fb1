/*
 * Borderless, always-on-top alarm panel anchored to the bottom centre of its monitor. The
 * constructor builds a title bar (summary text plus T, speech, S and P buttons) above an
 * AlarmComposite3, binds that composite to the AlarmManager3 model, and subscribes to binder
 * events. Every event refreshes the title and border colour, and a raise event switches to summary
 * mode. setDisplayMode resizes and moves the shell for header, summary or full mode. Entering
 * summary starts a timer whose tick switches back to header on the UI thread, clicking the title
 * toggles full mode, and losing activation returns to header.
 */
package org.d2002.mytrain.core.alarm3;

import java.io.Serializable;

import org.d2002.mytrain.core.emf.ewidget.binder.BinderEvent;
import org.d2002.mytrain.core.model.MyTrain.AlarmCollector;
import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
import org.d2002.mytrain.core.model.MyTrain.AlarmLevel;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.swt.customwidget.CustomWidget;
import org.d2002.swt.widget.common.d2002CW;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;

import org.d2002.util.misc.Timeable;
import org.d2002.util.misc.Timer;

public class AlarmShell3 extends Shell {

    /**
     * Shell width in pixels for every display mode; it is also subtracted from the monitor width
     * when centring the shell.
     */
    private static final int WIDTH = 900;
    /**
     * Milliseconds the summary stays up before the timer's tick switches back to header mode.
     */
    private static final long SUMMERY_DURATION = 5000;

    private Canvas canvas;
    private Color borderColor = ResourceManager.getColor(AlarmHelper3.MYTRAIN_BLUE);
    private Composite cmpContent;
    private Composite cmpTitle;
    private Label lblTitle;
    private AlarmComposite3 alarmCmp;
    private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
    private DisplayMode displayMode;
    /**
     * Time in milliseconds of the last switch into summary, read by the Deactivate listener. While
     * it is zero, every deactivation counts.
     */
    private long lastDisplayModeSummaryChange=0L;
    private Timer timer;
    private Button btnP;
    private Button btnS;
    private Button btnT;
    private Button btnSp;
    private Label lblSpace;

    public AlarmShell3(Shell shell) {
        // Always on top and without trim; the parent is the shell of the control that
        // AlarmNotifier3 is attached to.
        super(shell, SWT.ON_TOP | SWT.NO_FOCUS | SWT.NO_TRIM | SWT.NO_FOCUS);

        CustomWidget.registerLibrary(d2002CW.class, true);

        // createContents must run first, because setBorderColor, the binder and
        // updateTitleAndBorder below all use the widgets it creates.
        createContents();
        setBorderColor(ResourceManager.getColor(AlarmHelper3.MYTRAIN_WHITE));

        // Registered before setModel, so the listener is in place once the model is set. Each
        // event's model is cast to AlarmCollector to rebuild the title and border.
        new BinderEvent<EObject,AlarmEEvent>(alarmCmp.getBinder()) {

            @Override
            protected void notifyEvent(AlarmEEvent event) {
                updateTitleAndBorder((AlarmCollector) event.getModel());
                // we show the event on the screen only if a new alarm is raised
                if (event.getType().equals(AlarmEEvent.AlarmEEventType.raise))
                    AlarmShell3.this.setDisplayMode(DisplayMode.summary);
            }
        };
        alarmCmp.getBinder().setModel(AlarmManager3.getInstance().getModel());

        // Sets the initial title and border from the current model directly.
        updateTitleAndBorder(AlarmManager3.getInstance().getModel());

        // With no monitor, no timer is created and the shell is neither sized for a mode nor made
        // visible.
        if (getMonitor() == null)
            return;

        final Display display = shell.getDisplay();

        // Falls back to the header once the summary has been shown long enough
        timer = new Timer( new Timeable() {
            @Override
            public void tick(Timer timer) {
                // asyncExec runs the mode change on the display's UI thread. The timer is stopped
                // right after posting, so each summary produces a single switch back.
                display.asyncExec( () -> AlarmShell3.this.setDisplayMode(DisplayMode.header));
                AlarmShell3.this.timer.stop();
            }
        },SUMMERY_DURATION);
        // Reset then stop leaves the timer idle; only the summary case of setDisplayMode restarts
        // it.
        timer.reset();
        timer.stop();
        // displayMode is still null here, so this call counts as a change and sizes and places the
        // shell as a header before it is shown.
        setDisplayMode(DisplayMode.header);

        setVisible(true);
    }

    public Color getBorderColor() {
        return borderColor;
    }
    /**
     * Stores the colour used by the canvas paint listener and the title background, then repaints.
     * Title text is black on the white and yellow colours and white on every other colour.
     */
    public void setBorderColor(Color borderColor) {
        this.borderColor = borderColor;
        canvas.redraw();
        cmpTitle.setBackground(borderColor);
        if (borderColor.equals(ResourceManager.getColor(AlarmHelper3.MYTRAIN_WHITE)) ||
                borderColor.equals(ResourceManager.getColor(AlarmHelper3.MYTRAIN_YELLOW)) )
            lblTitle.setForeground(ResourceManager.getColor(SWT.COLOR_BLACK));
        else
            lblTitle.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }
    /**
     * Only a real change resizes and moves the shell. Asking for summary again just resets the
     * timer, giving the summary another full period.
     */
    public void setDisplayMode(DisplayMode displayMode) {
        if (!displayMode.equals(this.displayMode)) {
            this.displayMode = displayMode;
            // The shell is centred and its bottom edge sits on the bottom of the monitor client
            // area. With x 0, width 1920 and height 1080, summary places it at x (1920-900)/2 =
            // 510 and y 1080-123 = 957.
            Rectangle clientArea = getMonitor().getClientArea();
            // Any change cancels a pending summary timeout; only the summary case starts it again.
            timer.stop();
            switch (displayMode) {
            case hidden:
            // Hidden behaves like header: only the title bar, 26 pixels high, at the bottom of the
            // monitor (a shell running past the page bottom makes the browser scroll on focus).
            case header:
                setSize(WIDTH,26);
                setLocation(
                        clientArea.x + (clientArea.width - getSize().x) / 2,
                        clientArea.y + clientArea.height -26);
                break;
            case summary:
                // Recorded so the Deactivate listener ignores focus loss for one second after the
                // summary appears. forceActive below activates this shell during the same call.
                lastDisplayModeSummaryChange=System.currentTimeMillis();
                setSize(WIDTH,123);
                setLocation(
                        clientArea.x + (clientArea.width - getSize().x) / 2,
                        clientArea.y + clientArea.height -123);
                timer.reset();
                timer.cont();
                // The table's vertical scroll bar is disabled and hidden in summary; full mode
                // shows it again.
                alarmCmp.alarmTableViewer.getTable().getVerticalBar().setEnabled(false);
                alarmCmp.alarmTableViewer.getTable().getVerticalBar().setVisible(false);
                break;
            case full:
                setSize(WIDTH,300);
                setLocation(
                        clientArea.x + (clientArea.width - getSize().x) / 2,
                        clientArea.y + clientArea.height -300);
                alarmCmp.alarmTableViewer.getTable().getVerticalBar().setVisible(true);
                alarmCmp.alarmTableViewer.getTable().getVerticalBar().setEnabled(true);
                break;
            default:
                break;
            }
            // Each mode change brings the shell to the front and activates it.
            forceActive();
        } else {
            switch (displayMode) {
            case summary:
                timer.reset();
                break;
            default:
                break;
            }
        }
    }

    /**
     * Create contents of the shell.
     */
    protected void createContents() {
        setText("SWT Application");
        // Initial size only; setDisplayMode overrides it for each mode.
        setSize(WIDTH, 300);
        setBackgroundMode(SWT.INHERIT_DEFAULT);
        setLayout(new FillLayout());
        // Back to the header when the shell loses focus, unless the summary was just shown
        addListener(SWT.Deactivate, (Listener & Serializable)event -> {
            if ((System.currentTimeMillis()-lastDisplayModeSummaryChange)>1000 )
                setDisplayMode(DisplayMode.header);
        });

        // The canvas fills the shell, holds the title row above the content, and paints the
        // border.
        canvas = new Canvas(this, SWT.NONE);
        GridLayout gl = new GridLayout(1, false);
        gl.marginWidth=0;
        gl.marginHeight=0;
        gl.verticalSpacing=0;
        canvas.setLayout(gl);

        cmpTitle = new Composite(canvas, SWT.NONE);
        // Six columns, one per title-row child in order: label, T, speech, S, spacer, P.
        GridLayout gl_cmpTitle = new GridLayout(6, false);
        gl_cmpTitle.marginHeight=0;
        cmpTitle.setLayout(gl_cmpTitle);
        cmpTitle.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmpTitle.setBackground(borderColor);

        lblTitle = new Label(cmpTitle, SWT.NONE);
        lblTitle.setAlignment(SWT.CENTER);
        // Only the label grabs extra width, which pushes the buttons to the right edge.
        lblTitle.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        lblTitle.setText("Title");

        btnT = new Button(cmpTitle, SWT.NONE);
        GridData gd_btnT = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnT.widthHint=25;
        btnT.setLayoutData(gd_btnT);
        toolkit.adapt(btnT, true, true);
        btnT.setText("T");
        btnT.setToolTipText("Traiter");
        btnT.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                alarmCmp.processingNextAlarm(e);
            }
        });

        btnSp = new Button(cmpTitle, SWT.NONE);
        GridData gd_btnSp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnSp.widthHint=25;
        btnSp.setLayoutData(gd_btnSp);
        toolkit.adapt(btnSp, true, true);
        btnSp.setText("\uD83D\uDD0A");
        btnSp.setToolTipText("Speech");
        btnSp.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                SpeechHelper.speakFR(alarmCmp.getNextAlarm().getLabel());
            }
        });

        btnS = new Button(cmpTitle, SWT.NONE);
        GridData gd_btnS = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnS.widthHint=25;
        btnS.setLayoutData(gd_btnS);
        toolkit.adapt(btnS, true, true);
        btnS.setText("S");
        btnS.setToolTipText("Solder");
        btnS.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                alarmCmp.ackNextAlarm();
            }
        });

        lblSpace = new Label(cmpTitle, SWT.NONE);
        GridData gd_lblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // A fixed 25 by 25 empty label that separates P from the other buttons.
        gd_lblNewLabel.heightHint=25;
        gd_lblNewLabel.widthHint=25;
        lblSpace.setLayoutData(gd_lblNewLabel);

        btnP = new Button(cmpTitle, SWT.NONE);
        GridData gd_btnP = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnP.widthHint=25;
        btnP.setLayoutData(gd_btnP);
        toolkit.adapt(btnP, true, true);
        btnP.setText("P");
        btnP.setToolTipText("Purger");
        btnP.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                AlarmManager3.getInstance().purge();
            }
        });

        // Title clicks toggle the view: header or summary opens full, and full returns to header.
        // Clicks in hidden mode do nothing.
        lblTitle.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseUp(MouseEvent e) {
                switch(displayMode) {
                case header:
                    setDisplayMode(DisplayMode.full);
                    break;
                case summary:
                    setDisplayMode(DisplayMode.full);
                    break;
                case full:
                    setDisplayMode(DisplayMode.header);
                    break;
                default:
                    break;
                }
            }
        });

        // The content area takes the remaining canvas height, with 2-pixel margins inside the
        // border.
        cmpContent = new Composite(canvas, SWT.NONE);
        GridLayout gl_cmpContent = new GridLayout(1, false);
        gl_cmpContent.marginRight=2;
        gl_cmpContent.marginBottom=2;
        gl_cmpContent.marginLeft=2;
        gl_cmpContent.marginHeight=2;
        gl_cmpContent.marginWidth=2;
        cmpContent.setLayout(gl_cmpContent);
        cmpContent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        alarmCmp = new AlarmComposite3(cmpContent, SWT.NONE);
        alarmCmp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        toolkit.adapt(alarmCmp);

        /*
         * Draw border
         */
        canvas.addPaintListener(new PaintListener() {
            public void paintControl(PaintEvent event) {
                // getClientArea resolves to the shell, not the canvas. A 2-pixel line drawn inset
                // by 1 covers the outer edge; on a 900 by 26 area the rectangle starts at (1,1)
                // and is 898 by 24.
                Rectangle rect = getClientArea();
                GC gc = event.gc;
                gc.setLineWidth(2);
                gc.setForeground(borderColor);
                gc.drawRectangle(rect.x + 1, rect.y + 1, rect.width - 2, rect.height - 2);
            }
        });
    }

    @Override
    protected void checkSubclass() {
        // Disable the check that prevents subclassing of SWT components
    }

    @Override
    public void dispose() {
        // Releases the toolkit's resources before the shell and its children are disposed.
        toolkit.dispose();
        super.dispose();
    }

    /**
     * Raised alarms decide the border colour and active alarms decide the title count. Active
     * minus raised gives the inactive count.
     */
    private void updateTitleAndBorder(AlarmCollector alarmCollector) {
        int countR = alarmCollector.getRaisedAlarmList().getAlarmEvents().size();
        int countA = alarmCollector.getActiveAlarmList().getAlarmEvents().size();
        int countI = countA - countR;

        // Border color
        Color color = null;
        if (countR > 0) {
            // Finds the highest raised level by enum ordinal, starting from INFO. If only INFO
            // alarms are raised, the border uses the blue colour rather than the INFO background.
            AlarmLevel mil = AlarmLevel.INFO;
            for (AlarmEvent alarm: alarmCollector.getRaisedAlarmList().getAlarmEvents()) {
                if (alarm.getLevel().ordinal() > mil.ordinal())
                    mil = alarm.getLevel();
            }
            color = AlarmHelper3.getBackgroundColor(mil);
            if (AlarmLevel.INFO.equals(mil))
                color = ResourceManager.getColor(AlarmHelper3.MYTRAIN_BLUE);
        }
        // With no raised alarm the border is white, even if inactive alarms remain.
        if (color == null)
            color = ResourceManager.getColor(AlarmHelper3.MYTRAIN_WHITE);

        setBorderColor(color);

        // Title
        switch (countA) {
        case 0:
            lblTitle.setText ("Pas d'alarme");
            break;
        case 1:
            if (countI == 0)
                lblTitle.setText ("Une alarme");
            else
                lblTitle.setText ("Une alarme inactive");
            break;
        // Three active alarms with one raised give two inactive, so the title reads "3 alarmes
        // (dont 2 inactives)". Three active with none raised reads "3 alarmes inactives".
        default:
            if (countA == countI)
                lblTitle.setText (countA+" alarmes inactives");
            else if (countI == 0)
                lblTitle.setText (countA+" alarmes");
            else if (countI == 1)
                lblTitle.setText (countA+" alarmes (dont une inactive)");
            else
                lblTitle.setText (countA+" alarmes (dont "+countI+" inactives)");
            break;
        }
    }


    /**
     * setDisplayMode handles hidden like header, and title clicks ignore it.
     */
    enum DisplayMode {
        hidden,
        header,
        summary,
        full,
    }

}
