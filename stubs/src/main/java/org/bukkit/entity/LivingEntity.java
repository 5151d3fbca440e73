/* Stand-in for the Bukkit server API, not the real server: a mob or player, with its last damage. */
package org.bukkit.entity;

import org.bukkit.event.entity.EntityDamageEvent;

public class LivingEntity extends Entity {
	
	private final EntityType type;
	private final EntityDamageEvent lastDamageCause;
	
	public LivingEntity(EntityType type, EntityDamageEvent lastDamageCause) {
		this.type = type;
		this.lastDamageCause = lastDamageCause;
	}
	
	public EntityType getType() {
		return type;
	}
	
	public EntityDamageEvent getLastDamageCause() {
		return lastDamageCause;
	}
}
