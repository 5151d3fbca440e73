/*
 * Stand-in start, not a real server: loads the plug-in jar named first on the command line with
 * its data folder under plugins/, lets a player join, and has that player kill one plain mob of
 * each type named after it with a melee hit, printing the action bar and balance after each.
 */
package example;

import com.earth2me.essentials.api.Economy;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.PluginManager;

public class Start {
	
	public static void main(String[] args) throws Exception {
		PluginManager pluginManager = new Server(new File("plugins")).getPluginManager();
		pluginManager.enablePlugin(pluginManager.loadPlugin(new File(args[0])));
		Player player = new Player("Steve", null);
		Economy.createAccount(player.getName());
		for (int i = 1; i < args.length; i++) {
			pluginManager.callEvent(new EntityDeathEvent(spawn(EntityType.valueOf(args[i]), new EntityDamageByEntityEvent(player))));
			System.out.println(args[i] + ": action bar \"" + player.getActionBar() + "\", balance " + Economy.getMoneyExact(player.getName()));
		}
	}
	
	private static LivingEntity spawn(EntityType type, EntityDamageEvent hit) {
		switch (type) {
			case GUARDIAN:
				return new Guardian(false, hit);
			case OCELOT:
				return new Ocelot(false, hit);
			case PIG_ZOMBIE:
				return new PigZombie(false, hit);
			case PLAYER:
				return new Player("Alex", hit);
			case RABBIT:
				return new Rabbit(Rabbit.Type.BROWN, hit);
			case SKELETON:
				return new Skeleton(Skeleton.SkeletonType.NORMAL, hit);
			case WOLF:
				return new Wolf(false, hit);
			case ZOMBIE:
				return new Zombie(false, hit);
			default:
				return new LivingEntity(type, hit);
		}
	}
}
