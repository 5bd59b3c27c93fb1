/*
 * Shows a single drop-down for choosing a module application type and reports each choice through
 * the overridable onApplicationTypeChange hook, which is empty here. The list is filled once at
 * construction: EMPTY_TYPE comes first, then every registered code in registry order. Because of
 * that order, combo index i stands for registered code i-1. setApplicationType selects an entry
 * from code, and user selections go through the same hook. The form toolkit lives exactly as long
 * as the composite.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.picmcu.gui;

import org.d2002.mytrain.cube.mysige.controller.modules.core.EModApplicationTypeCode;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class FactoryResetSelectionComposite extends Composite
{
    /**
     * The toolkit is bound to the current display, so the composite must be created on the UI
     * thread.
     */
    private final FormToolkit toolkit = new FormToolkit(Display
            .getCurrent());

    private Combo cmbType;

    public FactoryResetSelectionComposite(Composite parent, int style)
    {
        super(parent, style);
        createContents();
    }

    /**
     * Finds the entry whose text equals type.toString(), so type must not be null. A type that is
     * not listed selects entry 0 and reports EMPTY_TYPE. Passing EMPTY_TYPE matches entry 0.
     */
    public void setApplicationType(EModApplicationTypeCode type)
    {
        for (int i = 0; i < cmbType.getItemCount(); i++)
            if (cmbType.getItem(i).equals(type.toString()))
            {
                cmbType.select(i);
                onApplicationTypeChange(type);
                return;
            }
        cmbType.select(0);
        onApplicationTypeChange(EModApplicationTypeCode.EMPTY_TYPE);
    }

    private void createContents()
    {
        final GridData gd_cmbType;
        GridLayout grid_layout;

        // Releases the toolkit's resources together with this widget.
        addDisposeListener(new DisposeListener()
        {
            public void widgetDisposed(DisposeEvent e)
            {
                toolkit.dispose();
            }
        });

        toolkit.adapt(this);

        grid_layout = new GridLayout(1, false);
        setLayout(grid_layout);

        cmbType = new Combo(this, SWT.NONE);
        gd_cmbType = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        cmbType.setLayoutData(gd_cmbType);
        toolkit.adapt(cmbType);

        cmbType.add(EModApplicationTypeCode.EMPTY_TYPE.toString());
        for (EModApplicationTypeCode appType : EModApplicationTypeCode
                .getRegisteredCodes())
            cmbType.add(appType.toString());

        cmbType.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                // Index 0 is EMPTY_TYPE, and -1 means nothing is selected (a SWT.NONE combo is
                // editable). Both, and any index past the registry, report EMPTY_TYPE. For
                // example, index 2 reports getRegisteredCodes()[1].
                if (cmbType.getSelectionIndex() > 0
                        && cmbType.getSelectionIndex() <= EModApplicationTypeCode.getRegisteredCodes().length)
                    onApplicationTypeChange(EModApplicationTypeCode.getRegisteredCodes()[cmbType
                            .getSelectionIndex() - 1]);
                else
                    onApplicationTypeChange(EModApplicationTypeCode.EMPTY_TYPE);
            }
        });
        // Runs inside the constructor, so an override is called before its subclass's own field
        // initializers have run.
        onApplicationTypeChange(EModApplicationTypeCode.EMPTY_TYPE);
    }

    protected void onApplicationTypeChange(EModApplicationTypeCode appType)
    {
    }
}
