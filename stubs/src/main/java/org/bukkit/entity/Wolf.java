/* Stand-in for the Bukkit server API, not the real server. */
package org.bukkit.entity;

import org.bukkit.event.entity.EntityDamageEvent;

public class Wolf extends Tameable {
	
	public Wolf(boolean tamed, EntityDamageEvent lastDamageCause) {
		super(EntityType.WOLF, tamed, lastDamageCause);
	}
}
