/* Stand-in for the Bukkit server API, not the real server: damage from no entity, such as a fall or fire. */
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
}
