/*
 * Stand-in for Essentials' economy, not the real plug-in: a balance for each user it knows, kept
 * in memory.
 */
package com.earth2me.essentials.api;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class Economy {
	
	private static final Map<String, BigDecimal> balances = new HashMap<>();
	
	/** Opens the user's account with nothing in it, as when the player first joins. */
	public static void createAccount(String name) {
		balances.put(name, BigDecimal.ZERO);
	}
	
	public static BigDecimal getMoneyExact(String name) throws UserDoesNotExistException {
		BigDecimal balance = balances.get(name);
		if (balance == null)
			throw new UserDoesNotExistException(name);
		return balance;
	}
	
	public static void add(String name, BigDecimal amount) throws UserDoesNotExistException, NoLoanPermittedException {
		BigDecimal balance = getMoneyExact(name).add(amount);
		if (balance.signum() < 0)
			throw new NoLoanPermittedException();
		balances.put(name, balance);
	}
}
