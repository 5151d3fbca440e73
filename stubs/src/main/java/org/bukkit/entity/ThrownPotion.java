/* Stand-in for the Bukkit server API, not the real server. */
package org.bukkit.entity;

public class ThrownPotion extends Projectile {
	
	public ThrownPotion(LivingEntity shooter) {
		super(shooter);
	}
}
