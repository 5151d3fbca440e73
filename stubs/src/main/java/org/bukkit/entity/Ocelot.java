/* Stand-in for the Bukkit server API, not the real server. */
package org.bukkit.entity;

import org.bukkit.event.entity.EntityDamageEvent;

public class Ocelot extends Tameable {
	
	public Ocelot(boolean tamed, EntityDamageEvent lastDamageCause) {
		super(EntityType.OCELOT, tamed, lastDamageCause);
	}
}
