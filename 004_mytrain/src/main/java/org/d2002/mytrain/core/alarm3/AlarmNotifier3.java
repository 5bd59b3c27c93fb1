/*
 * Ties an alarm popup to a host control. The constructor registers a dispose listener on the
 * control, starts a RAP server push session so the server can update the browser outside request
 * cycles, and opens an AlarmShell3 on the control's shell. When the control is disposed, dispose
 * stops the push session and drops the control reference.
 */
package org.d2002.mytrain.core.alarm3;

import org.eclipse.rap.rwt.service.ServerPushSession;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

public class AlarmNotifier3 {

    private Control control;
    private ServerPushSession session;
    private AlarmShell3 alarmShell;

    public AlarmNotifier3(Control control_) {
        this.control = control_;

        control.addDisposeListener(new DisposeListener() {
            @Override
            public void widgetDisposed(DisposeEvent event) {
                AlarmNotifier3.this.dispose();
            }
        });

        session = new ServerPushSession();
        session.start();

        alarmShell = new AlarmShell3(getShell());

    }

    void dispose() {
        session.stop();
        control = null;
    }

    public Widget getWidget() {
        return control;
    }

    private Shell getShell() {
        return control.getShell();
    }
}
