package fr.zensaza.MobReward;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's entry point: loads the config and registers the kill reward listener.
 */
public class Main extends JavaPlugin {
	
	FileConfiguration config;
	/**
	 * Multiplies every configured reward, read from the "gainModifier" key.
	 */
	double gainModifier;
	
	@Override
	public void onEnable() {
		saveDefaultConfig();
		config = getConfig();
		gainModifier = config.getDouble("gainModifier");
		getServer().getPluginManager().registerEvents(new Listeners(this), this);
	}
	
	public void sendActionBar(Player p, String text) {
		p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(text));
	}
}
