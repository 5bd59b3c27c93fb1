/*
 * Helpers that turn JFace actions into SWT controls. createButton renders an action through
 * ExtendedActionContributionItem and falls back to a plain button with an error decoration when
 * the action is null or rendering fails; createActionOpenActionStatus wraps an IStatus in a
 * long-running action that opens it.
 */
package org.d2002.swt.action;

import org.d2002.swt.longprocessing.LongProcessingAction;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.swt.widget.ControlDecoration2;
import org.d2002.swt.widget.ExtendedActionContributionItem;
import org.d2002.util.Activator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class ActionHelper {

	static public Action createActionOpenActionStatus ( final String actionName,final IStatus res) {
		Action showDialog = new LongProcessingAction("+ d'infos") {
            
			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception { 
		        LongProcessingHelper.openActionStatus(monitor, actionName, res,true); 
		        return Status.OK_STATUS;				
			}		
		};  

		return showDialog;
	}

	
	
	public static Button createButton(Composite parent, IAction action) {
		
		// A null action still yields a visible button labelled "Action non supportée", never null.
		if (action==null) return createDummyButton(parent,"Action non supportée");
		
		try {
			ExtendedActionContributionItem aci = new ExtendedActionContributionItem(action);
			aci.fill(parent);
			// The cast assumes the item filled a Button; any other widget throws
			// ClassCastException, which the catch below turns into a dummy button.
			return (Button) aci.getWidget();
		} catch (Exception e) {
			return createDummyButton(parent,Activator.logger.toString(e));
		}
	}	
	
	/**
	 * The text serves as label, tooltip and decoration description, so the failure reason shows
	 * directly on the button.
	 */
	private static Button createDummyButton(Composite parent,final String text) {
		Button button = new Button(parent, SWT.NONE);
		button.setText(text);
		button.setToolTipText(text);
        final ControlDecoration2 deco = new ControlDecoration2(button, SWT.RIGHT);
        // 1 = error decoration
        deco.setType(1);
        deco.setDescriptionText(new StringBuilder("Button for action was not created due to :\n").append(text).toString());
        deco.show();
		return button;
	}	
}
