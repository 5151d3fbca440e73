/* Stand-in for the Bukkit server API, not the real server: a guardian, plain or elder. */
package org.bukkit.entity;

import org.bukkit.event.entity.EntityDamageEvent;

public class Guardian extends LivingEntity {
	
	private final boolean elder;
	
	public Guardian(boolean elder, EntityDamageEvent lastDamageCause) {
		super(EntityType.GUARDIAN, lastDamageCause);
		this.elder = elder;
	}
	
	public boolean isElder() {
		return elder;
	}
}
