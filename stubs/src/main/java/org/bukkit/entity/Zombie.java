/* Stand-in for the Bukkit server API, not the real server: a zombie, adult or baby. */
package org.bukkit.entity;

import org.bukkit.event.entity.EntityDamageEvent;

public class Zombie extends LivingEntity {
	
	private final boolean baby;
	
	protected Zombie(EntityType type, boolean baby, EntityDamageEvent lastDamageCause) {
		super(type, lastDamageCause);
		this.baby = baby;
	}
	
	public Zombie(boolean baby, EntityDamageEvent lastDamageCause) {
		this(EntityType.ZOMBIE, baby, lastDamageCause);
	}
	
	public boolean isBaby() {
		return baby;
	}
}
