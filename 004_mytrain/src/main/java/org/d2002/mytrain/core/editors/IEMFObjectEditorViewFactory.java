package org.d2002.mytrain.core.editors;

import org.d2002.mytrain.core.manager.factory.IFactoryClassSupport;

/**
 * Factory adding pages to the object editor for the model classes it supports.
 */
public interface IEMFObjectEditorViewFactory<M> extends IFactoryClassSupport<M> {

	/**
	 * Adds the pages for model: each page gets model (or an object reached from it) as binder
	 * model, then parent.addPage(page).
	 */
	void contributeToEMFObjectEditor(M model, EMFObjectEditor parent) throws Exception;
}
