/*
 * Checks a role against the comma-separated list read from a system property on every call, so a
 * change to the property takes effect at once.
 */
package org.d2002.mytrain.core.rwt;

/**
 * Rights of the user. There is no sign-in: the roles of the user are given by the system property
 * {@value #ROLES_PROPERTY} (comma separated, by default every role: "mytrain-admin,mytrain-user").
 */
public class UserRightsHelper {

	public static final String ROLES_PROPERTY = "mytrain.user.roles";
	private static final String DEFAULT_ROLES = "mytrain-admin,mytrain-user";

	public static boolean isUserInRole(String role) {
		for (String userRole : System.getProperty(ROLES_PROPERTY, DEFAULT_ROLES).split(",")) {
			// Entries are trimmed but compared case-sensitively: " mytrain-user" matches
			// mytrain-user, while MyTrain-User does not.
			if (userRole.trim().equals(role)) return true;
		}
		return false;
	}
}
