/* Stand-in for the Bukkit server API, not the real server. */
package org.bukkit.entity;

import org.bukkit.event.entity.EntityDamageEvent;

public class PigZombie extends Zombie {
	
	public PigZombie(boolean baby, EntityDamageEvent lastDamageCause) {
		super(EntityType.PIG_ZOMBIE, baby, lastDamageCause);
	}
}
