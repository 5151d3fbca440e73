/* Stand-in for the Bukkit server API, not the real server: a mob that a player can tame. */
package org.bukkit.entity;

import org.bukkit.event.entity.EntityDamageEvent;

public class Tameable extends LivingEntity {
	
	private final boolean tamed;
	
	public Tameable(EntityType type, boolean tamed, EntityDamageEvent lastDamageCause) {
		super(type, lastDamageCause);
		this.tamed = tamed;
	}
	
	public boolean isTamed() {
		return tamed;
	}
}
