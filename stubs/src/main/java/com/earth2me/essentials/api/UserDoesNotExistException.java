/* Stand-in for Essentials' economy, not the real plug-in. */
package com.earth2me.essentials.api;

public class UserDoesNotExistException extends Exception {
	
	public UserDoesNotExistException(String name) {
		super("User does not exist: " + name);
	}
}
