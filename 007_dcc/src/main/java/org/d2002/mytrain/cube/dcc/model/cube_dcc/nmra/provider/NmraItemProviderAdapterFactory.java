/*
 * Supplies the editing-side providers (labels, tree content, property sheets) for objects of the
 * Nmra model package, and fits them into a composed factory chain. The base factory's switch
 * routes a CommandStationNMRA to createCommandStationNMRAAdapter, which hands out one provider
 * shared by all such objects. adapt accepts only the five supported interfaces, and checks that
 * the adapter it returns implements the requested one. Change notifications go first to this
 * factory's own listeners and then to the parent factory. dispose releases the shared provider.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.provider;

import java.util.ArrayList;
import java.util.Collection;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.util.NmraAdapterFactory;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

public class NmraItemProviderAdapterFactory extends NmraAdapterFactory implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {
	/**
	 * Set by setParentAdapterFactory when this factory is added to a ComposedAdapterFactory; while
	 * it is null this factory is its own root and notifications stop here.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * Interface classes this factory answers for, on top of the Nmra package and its objects,
	 * which the base class checks.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	public NmraItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	protected CommandStationNMRAItemProvider commandStationNMRAItemProvider;

	@Override
	public Adapter createCommandStationNMRAAdapter() {
		// Created lazily on the first request and then returned for every CommandStationNMRA, so a
		// single provider instance is shared across all of them.
		if (commandStationNMRAItemProvider == null) {
			commandStationNMRAItemProvider = new CommandStationNMRAItemProvider(this);
		}

		return commandStationNMRAItemProvider;
	}

	@Override
	public ComposeableAdapterFactory getRootAdapterFactory() {
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	@Override
	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	@Override
	public boolean isFactoryForType(Object type) {
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		// The requested type is ignored and the factory itself is passed as the type, so every
		// interface request for one notifier resolves to the same adapter.
		return super.adapt(notifier, this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			// When the type is a Class, the adapter must implement it: a request for
			// IItemLabelProvider.class returns the provider only if it implements that interface,
			// and null otherwise. Types that are not Classes, such as the package, pass unchecked.
			if (!(type instanceof Class<?>) || (((Class<?>)type).isInstance(adapter))) {
				return adapter;
			}
		}

		return null;
	}

	@Override
	public void addListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.addListener(notifyChangedListener);
	}

	@Override
	public void removeListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.removeListener(notifyChangedListener);
	}

	@Override
	public void fireNotifyChanged(Notification notification) {
		changeNotifier.fireNotifyChanged(notification);

		// Forwarding to the parent lets listeners registered on the root composed factory see
		// changes coming from this factory's providers.
		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	@Override
	public void dispose() {
		// Only a provider that was actually created is disposed; if none was ever requested,
		// nothing happens.
		if (commandStationNMRAItemProvider != null) commandStationNMRAItemProvider.dispose();
	}

}
