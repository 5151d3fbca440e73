/* Stand-in for the Bukkit/Spigot server API, not the real server: a player and its action bar. */
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.event.entity.EntityDamageEvent;

public class Player extends LivingEntity {
	
	private final String name;
	private String actionBar;
	
	public Player(String name, EntityDamageEvent lastDamageCause) {
		super(EntityType.PLAYER, lastDamageCause);
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	/** The plain text the player's action bar shows, or null before any. */
	public String getActionBar() {
		return actionBar;
	}
	
	public Spigot spigot() {
		return new Spigot();
	}
	
	public class Spigot {
		
		public void sendMessage(ChatMessageType type, BaseComponent... components) {
			if (type == ChatMessageType.ACTION_BAR)
				actionBar = BaseComponent.toPlainText(components);
		}
	}
}
