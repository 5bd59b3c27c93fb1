/*
 * Alarm-event table with TYPE, DATE, DESCRIPTION and SOURCE columns. A content overrider supplies
 * each cell's text, colours and font from the alarm's level and its clear and acknowledge state,
 * and it accepts only AlarmEvent elements. The bold and italic fonts the overrider returns are
 * null until setFont has been called.
 */
package org.d2002.mytrain.core.alarm3;

import java.text.SimpleDateFormat;

import org.d2002.crossplatform.CrossPlatformHelper;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.emf.actionbarcontributor.MyTrainContentOverrider;
import org.d2002.mytrain.core.emf.actionbarcontributor.MyTrainTableViewer;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.model.MyTrain.AlarmCollector;
import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.util.misc.FontHelper;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;

public class AlarmTableViewer3 extends MyTrainTableViewer {

    private Font bold;
    private Font italic;

    public AlarmTableViewer3(Composite parent, int style) {
        super(parent, style);

        getTable().setHeaderVisible (true);

        addColumn(48, "TYPE", SWT.CENTER);
        addColumn(96, "DATE", SWT.NONE);
        addColumn(-128, "DESCRIPTION", SWT.NONE);
        addColumn(170, "SOURCE", SWT.NONE);

        // Under RAP only, the viewer is initialised with the model manager's editing domain.
        if (CrossPlatformHelper.isRAP())
            initializeTableViewer (null, ModelManager.getInstance().getEditingDomain(), false, null);

        setContentOverrider(new MyTrainContentOverrider() {

            @Override
            public boolean acceptElement(Object element) {
                return element instanceof AlarmEvent;
            }

            @Override
            public String getColumnText(Object element, int columnIndex) {
                AlarmEvent alarm = (AlarmEvent)element;
                switch(columnIndex) {
                case 0:
                    return alarm.getAcronym();
                case 1:
                    // Time of day to the millisecond, e.g. 14:03:07.250.
                    SimpleDateFormat formater = new SimpleDateFormat("HH:mm:ss.SSS");
                    return formater.format(alarm.getRaiseDate());
                case 2:
                    // Alarms with a processing time get a "[T] " prefix in front of their label.
                    return (alarm.getProcessingTime()!=null?"[T] ":"")+alarm.getLabel();
                case 3:
                    return EMFHelper.getText(alarm.getSource());
                case 4:
                    return null;
                default:
                    return "?";
                }
            }

            @Override
            public Color getForeground(Object element, int columnIndex) {
                AlarmEvent alarm = (AlarmEvent)element;
                // In the TYPE column, an uncleared alarm shows the level's foreground on the
                // level's background. A cleared alarm's text takes the level's background colour,
                // and the cell has no fill.
                if (columnIndex==0) {
                    if (alarm.getClearDate()==null)
                        return AlarmHelper3.getForegroundColor(alarm.getLevel());
                    else
                        return AlarmHelper3.getBackgroundColor(alarm.getLevel());
                }
                // In the other columns, acknowledged alarms are gray. Otherwise only EXCEPTION
                // alarms are red, and every other level uses the default colour.
                if (alarm.getAckTime()!=null)
                    return ResourceManager.getColor(AlarmHelper3.MYTRAIN_GRAYCLEARED);
                else
                    switch (alarm.getLevel()) {
                    case INFO:
                        return null;
                    case EXCEPTION:
                        return ResourceManager.getColor(AlarmHelper3.MYTRAIN_RED);
                    default:
                        return null;
                    }
            }

            @Override
            public Color getBackground(Object element, int columnIndex) {
                AlarmEvent alarm = (AlarmEvent)element;
                if (columnIndex==0) {
                    if (alarm.getClearDate()==null)
                        return AlarmHelper3.getBackgroundColor(alarm.getLevel());
                }
                return null;
            }

            @Override
            public Font getFont(Object element, int columnIndex) {
                AlarmEvent alarm = (AlarmEvent)element;
                // Unacknowledged, uncleared alarms are bold everywhere. Cleared alarms are bold in
                // TYPE and italic elsewhere. Acknowledged but uncleared alarms use the table font.
                if ((alarm.getAckTime()==null)&&(alarm.getClearDate()==null))
                    return bold;
                else if (alarm.getClearDate()!=null) {
                    if (columnIndex==0)
                        return bold;
                    else
                        return italic;
                }
                return null;
            }

        });

    }

    AlarmCollector getAlarmCollector() {
        return (AlarmCollector)getInput();
    }

    public Font getFont() {
        return getTable().getFont();
    }

    /**
     * Derives the bold and italic variants from the given font before applying it to the table.
     */
    public void setFont(Font font) {
        bold = FontHelper.modifyFont(font,SWT.BOLD);
        italic = FontHelper.modifyFont(font,SWT.ITALIC);
        getTable().setFont(font);
    }

}
