/*
 * Shares one FormToolkit per Display through a static map. The toolkit is made on first request
 * and is removed and disposed when its display is disposed. Border painting is a no-op.
 */
package org.d2002.crossplatform.eclipse.ui.forms.widgets;

import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class FormToolkitHelper
{
	/**
	 * Weak keys let a display be collected even if its dispose hook never ran. Every access locks
	 * the map because WeakHashMap is not thread-safe and the UI threads of different displays can
	 * call in.
	 */
	private static final Map<Display, FormToolkit> toolkits = new WeakHashMap<Display, FormToolkit>();

	/**
	 * Desktop forms paint flat borders around the children; RAP's toolkit has no such painting (the
	 * widgets keep their own borders), so nothing is done.
	 */
	public static void paintBordersFor(FormToolkit toolkit, Composite composite)
	{
	}

	/**
	 * One toolkit per display, disposed with it.
	 */
	public static FormToolkit getFormToolkit(Composite composite)
	{
		final Display display = composite.getDisplay();
		synchronized (toolkits)
		{
			FormToolkit toolkit = toolkits.get(display);
			if (toolkit == null)
			{
				final FormToolkit created = new FormToolkit(display);
				toolkits.put(display, created);
				display.disposeExec(new Runnable()
				{
					@Override
					public void run()
					{
						synchronized (toolkits)
						{
							// The entry is removed before dispose, so no later caller gets a
							// toolkit that is being disposed.
							toolkits.remove(display);
						}
						created.dispose();
					}
				});
				toolkit = created;
			}
			return toolkit;
		}
	}
}
