/*
 * A unit of work that records outcomes in a shared status and reports progress.
 */
package org.d2002.swt.monitor;

import org.d2002.swt.util.ComposedStatus;
import org.eclipse.core.runtime.SubMonitor;

public interface IMonitoredFunction
{
 public void invoke(ComposedStatus res, SubMonitor monitor) throws Exception;
}
