/* Stand-in for the Bukkit server API, not the real server: a skeleton and its kind. */
package org.bukkit.entity;

import org.bukkit.event.entity.EntityDamageEvent;

public class Skeleton extends LivingEntity {
	
	public enum SkeletonType {
		NORMAL, WITHER
	}
	
	private final SkeletonType skeletonType;
	
	public Skeleton(SkeletonType skeletonType, EntityDamageEvent lastDamageCause) {
		super(EntityType.SKELETON, lastDamageCause);
		this.skeletonType = skeletonType;
	}
	
	public SkeletonType getSkeletonType() {
		return skeletonType;
	}
}
