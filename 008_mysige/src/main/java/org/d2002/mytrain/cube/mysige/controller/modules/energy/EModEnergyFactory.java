/*
 * Builds one EModEnergyController per EModEnergy model, and reports EModEnergy as the only model
 * class it supports.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.energy;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.manager.factory.IControllerFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.EModEnergy;

public class EModEnergyFactory implements IControllerFactory<EModEnergy, EModEnergyController> {

    public List<Class<EModEnergy>> getClassSupported() {
        return Arrays.asList(EModEnergy.class);
    }

    @Override
    public EModEnergyController createController(EModEnergy model) throws Exception {
        // Throws when the model has no command station controller ancestor.
        return new EModEnergyController(model);
    }

}
