/*
 * Contract for contributing activation and deactivation steps. An implementation receives a
 * register and passes it steps three at a time: a check, an activate and a deactivate step. Each
 * step returns an IStatus and takes a progress monitor.
 */
package org.d2002.mytrain.cube.mysige.controller.commandstation;

import org.d2002.mytrain.core.manager.factory.IFactory;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * Fournit les étapes d'activation/désactivation de la centrale MYSIG
 */
public interface IActivationStepFactory extends IFactory {
	interface IActivationStep {
		String getActivationTitle();
		String getDesactivationTitle();
		IStatus activate(CommandStationMYSIGEController cc, IProgressMonitor monitor);
		IStatus desactivate(CommandStationMYSIGEController cc, IProgressMonitor monitor);
	}
	interface IActivationStepRegister {
		void registerActivationStep(IActivationStep check, IActivationStep activate, IActivationStep desactive);
	}

	/**
	 * @param register - le receveur des étapes
	 */
	void registerActivationStep(IActivationStepRegister register);
}
