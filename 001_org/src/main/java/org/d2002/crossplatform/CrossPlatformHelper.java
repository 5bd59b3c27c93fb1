/*
 * Reports which SWT flavour runs by the platform name SWT gives. It also finds the bundles that
 * depend on a given bundle by walking the OSGi wiring of that bundle.
 */
package org.d2002.crossplatform;

import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.osgi.framework.Bundle;
import org.osgi.framework.namespace.BundleNamespace;
import org.osgi.framework.namespace.PackageNamespace;
import org.osgi.framework.wiring.BundleWire;
import org.osgi.framework.wiring.BundleWiring;

/**
 * Code shared between the RAP (web) and RCP (desktop) flavours asks here which one runs.
 */
public class CrossPlatformHelper
{
	/**
	 * True when the SWT implementation is RAP's.
	 */
	public static boolean isRAP()
	{
		return "rap".equals(SWT.getPlatform());
	}

	/**
	 * The bundles that depend on the given one (Require-Bundle or Import-Package wired to it).
	 */
	public static Iterable<Bundle> getProvidedBundle(Bundle bundle)
	{
		// A linked set counts a bundle that both requires this bundle and imports its packages
		// only once. It keeps the order of discovery: bundle wires first, then package wires.
		Set<Bundle> res = new LinkedHashSet<Bundle>();
		BundleWiring wiring = bundle.adapt(BundleWiring.class);
		// When adapt gives no wiring, both loops are skipped and the result is empty.
		if (wiring != null)
		{
			for (String namespace : new String[] { BundleNamespace.BUNDLE_NAMESPACE, PackageNamespace.PACKAGE_NAMESPACE })
			{
				for (BundleWire wire : wiring.getProvidedWires(namespace))
				{
					Bundle requirer = wire.getRequirerWiring().getBundle();
					// A bundle can be wired to itself, e.g. by importing a package it exports, and
					// it is not counted as its own dependent.
					if (requirer != bundle)
						res.add(requirer);
				}
			}
		}
		return res;
	}
}
