/* Stand-in for the Bukkit server API, not the real server: a rabbit and its kind. */
package org.bukkit.entity;

import org.bukkit.event.entity.EntityDamageEvent;

public class Rabbit extends LivingEntity {
	
	public enum Type {
		BROWN, THE_KILLER_BUNNY
	}
	
	private final Type rabbitType;
	
	public Rabbit(Type rabbitType, EntityDamageEvent lastDamageCause) {
		super(EntityType.RABBIT, lastDamageCause);
		this.rabbitType = rabbitType;
	}
	
	public Type getRabbitType() {
		return rabbitType;
	}
}
