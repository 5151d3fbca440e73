/* Stand-in for the Bukkit server API, not the real server: a projectile and who shot or threw it. */
package org.bukkit.entity;

public class Projectile extends Entity {
	
	private final LivingEntity shooter;
	
	public Projectile(LivingEntity shooter) {
		this.shooter = shooter;
	}
	
	public LivingEntity getShooter() {
		return shooter;
	}
}
