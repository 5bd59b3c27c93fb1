/*
 * Declares RosterDecoder as its sole supported model class and returns a new
 * RosterDecoderController wrapping the given element on each createController call, never reusing
 * an earlier one.
 */
package org.d2002.mytrain.cube.mysige.controller.roster;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.manager.factory.IControllerFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.RosterDecoder;

public class RosterDecoderFactory implements IControllerFactory<RosterDecoder, RosterDecoderController> {

    public List<Class<RosterDecoder>> getClassSupported() {
        return Arrays.asList(RosterDecoder.class);
    }

    @Override
    public RosterDecoderController createController(RosterDecoder element) throws Exception {
        return new RosterDecoderController(element);
    }

}
