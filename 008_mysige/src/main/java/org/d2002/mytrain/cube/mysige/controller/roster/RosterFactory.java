/*
 * Declares Roster as its sole supported model class and returns a new RosterController for the
 * given element on each createController call; that controller then owns the roster's slot table.
 */
package org.d2002.mytrain.cube.mysige.controller.roster;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.manager.factory.IControllerFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.Roster;

public class RosterFactory implements IControllerFactory<Roster, RosterController> {

    public List<Class<Roster>> getClassSupported() {
        return Arrays.asList(Roster.class);
    }

    @Override
    public RosterController createController(Roster element) throws Exception {
        return new RosterController(element);
    }

}
