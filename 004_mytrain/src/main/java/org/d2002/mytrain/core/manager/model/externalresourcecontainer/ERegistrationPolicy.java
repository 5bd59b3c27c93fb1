/*
 * The answer RegistrationPolicy gives when a registration meets an existing resource.
 */
package org.d2002.mytrain.core.manager.model.externalresourcecontainer;

/**
 * What to do when a registered resource collides with an existing one: replace the existing
 * resource, or keep and reuse it.
 */
public enum ERegistrationPolicy {
	REPLACE, REUSE
}
