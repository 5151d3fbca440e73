/* Stand-in for the Bukkit server API, not the real server: anything in a world. */
package org.bukkit.entity;

public class Entity {
}
