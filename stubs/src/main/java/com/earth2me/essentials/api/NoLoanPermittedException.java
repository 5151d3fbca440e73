/* Stand-in for Essentials' economy, not the real plug-in. */
package com.earth2me.essentials.api;

public class NoLoanPermittedException extends Exception {
}
