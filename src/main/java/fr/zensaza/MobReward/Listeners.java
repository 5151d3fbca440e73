/*
 * Credits a player in the Essentials economy when a living entity they killed dies, and shows the
 * amount in their action bar. For each death the handler reads the entity's last damage cause and
 * resolves the killer: the player who threw a potion or shot an arrow, or a direct living damager.
 * It then chooses a config key from the dead entity's type, and for some types from a variant such
 * as baby, elder or tamed. The payout is that configured value times the plugin's gainModifier,
 * added to the player's balance by name and echoed with the configured currency name. The handler
 * only runs once an instance is registered as a Bukkit listener.
 */
package fr.zensaza.MobReward;

import com.earth2me.essentials.api.Economy;
import com.earth2me.essentials.api.NoLoanPermittedException;
import com.earth2me.essentials.api.UserDoesNotExistException;

import java.math.BigDecimal;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;

/**
 * Keeps no per-player state; every payout is worked out from the plugin's config and modifier at
 * the moment of the kill.
 */
public class Listeners implements Listener {
	
	/**
	 * Source of the config, the gainModifier and sendActionBar. All three are read fresh on every
	 * payout, so the amount paid follows whatever they hold when the entity dies.
	 */
	private Main plugin;
	/**
	 * Set at the start of every branch that pays, before Economy.add and the message read it. It
	 * is a field, not a local, so it keeps the last payout between events, but no path reads it
	 * before setting it.
	 */
	private double gain;
	
	public Listeners(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Bukkit calls this once per entity death. The checked exceptions from Economy.add are
	 * declared rather than caught, so they pass to the event dispatcher. Because add runs before
	 * sendActionBar, a failed credit also means no message is shown.
	 */
	@EventHandler
	public void entityDie (EntityDeathEvent evt) throws NoLoanPermittedException, ArithmeticException, UserDoesNotExistException {
		// Deaths with no recorded cause (null) or a cause not dealt by an entity, such as a fall
		// or fire, fail this instanceof and pay nothing.
		if (evt.getEntity().getLastDamageCause() instanceof EntityDamageByEntityEvent) {
			EntityDamageByEntityEvent edbee = (EntityDamageByEntityEvent) evt.getEntity().getLastDamageCause();
			LivingEntity damaged = evt.getEntity();
			// Stays null when a projectile's shooter is not a player, for example an arrow from a
			// skeleton or a dispenser, so the player check below rejects it.
			LivingEntity damager = null;
			// Projectiles are checked first because neither an arrow nor a thrown potion is a
			// LivingEntity, so the last branch would never credit their shooter. Other projectiles
			// match no branch and leave damager null.
			if (edbee.getDamager() instanceof ThrownPotion) {
				ThrownPotion tp = (ThrownPotion) edbee.getDamager();
				if (tp.getShooter() instanceof Player)
					damager = (LivingEntity) tp.getShooter();
			} else if (edbee.getDamager() instanceof Arrow) {
				Arrow a = (Arrow) edbee.getDamager();
				if (a.getShooter() instanceof Player)
					damager = (LivingEntity) a.getShooter();
			} else if (edbee.getDamager() instanceof LivingEntity)
				damager = (LivingEntity) edbee.getDamager();
			// Covers both a direct melee kill and a kill by a player's arrow or potion. The check
			// is false when damager is null.
			if (damager instanceof Player) {
				Player p = (Player)damager;
				EntityType type = damaged.getType();
		    	// Each case reads "gain.<key>" and multiplies it by gainModifier. Example:
		    	// gain.zombie set to 2.0 with a modifier of 1.5 gives gain 3.0, so 3.0 is added
		    	// and the bar shows "+3.0" and the currency. Under Bukkit's getDouble a missing
		    	// key reads as 0 unless defaults supply one, so the player gets 0 and still sees
		    	// the message.
		    	switch (type) {
		    		case BAT:
		    			gain = plugin.config.getDouble("gain.bat") * plugin.gainModifier;
		    			// BigDecimal.valueOf takes the double's exact string form. A config value
		    			// of 0.1 with a modifier of 3 therefore credits 0.30000000000000004, and
		    			// the message shows the same digits.
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			// The § codes are Minecraft formatting: the plus sign in bold green, the
		    			// amount in bold gold, the currency in bold green.
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case BLAZE:
		    			gain = plugin.config.getDouble("gain.blaze") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case CAVE_SPIDER:
		    			gain = plugin.config.getDouble("gain.cave_spider") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case CHICKEN:
		    			gain = plugin.config.getDouble("gain.chicken") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case COW:
		    			gain = plugin.config.getDouble("gain.cow") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case CREEPER:
		    			gain = plugin.config.getDouble("gain.creeper") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case ENDER_DRAGON:
		    			gain = plugin.config.getDouble("gain.ender_dragon") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case ENDERMAN:
		    			gain = plugin.config.getDouble("gain.enderman") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case ENDERMITE:
		    			gain = plugin.config.getDouble("gain.endermite") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case GHAST:
		    			gain = plugin.config.getDouble("gain.ghast") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case GIANT:
		    			gain = plugin.config.getDouble("gain.giant") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case GUARDIAN:
		    			// The cast holds because the entity type is GUARDIAN. isElder chooses
		    			// between the elder_guardian and guardian keys.
		    			if (((Guardian) damaged).isElder()) {
		    				gain = plugin.config.getDouble("gain.elder_guardian") * plugin.gainModifier;
			    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
			    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			} else {
		    				gain = plugin.config.getDouble("gain.guardian") * plugin.gainModifier;
			    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
			    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			}
		    			break;
		    		case HORSE:
		    			gain = plugin.config.getDouble("gain.horse") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case IRON_GOLEM:
		    			gain = plugin.config.getDouble("gain.iron_golem") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case MAGMA_CUBE:
		    			gain = plugin.config.getDouble("gain.magma_cube") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case MUSHROOM_COW:
		    			gain = plugin.config.getDouble("gain.mushroom_cow") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case OCELOT:
		    			// Only wild ocelots pay. A tamed one falls through to break with no credit
		    			// and no message.
		    			if (!((Ocelot) damaged).isTamed()) {
		    				gain = plugin.config.getDouble("gain.ocelot") * plugin.gainModifier;
			    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
			    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			}
		    			break;
		    		case PIG:
		    			gain = plugin.config.getDouble("gain.pig") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case PIG_ZOMBIE:
		    			// A zombie pigman has its own PIG_ZOMBIE type, so it never reaches the
		    			// ZOMBIE case. Its baby flag selects the baby key.
		    			if (((PigZombie) damaged).isBaby()) {
		    				gain = plugin.config.getDouble("gain.baby_zombie_pigman") * plugin.gainModifier;
			    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
			    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			} else {
		    				gain = plugin.config.getDouble("gain.zombie_pigman") * plugin.gainModifier;
			    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
			    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			}
		    			break;
		    		// Applies to any player killed by a player, including one killed by their own
		    		// arrow or potion, since damager and the dead entity are then the same player.
		    		case PLAYER:
		    			gain = plugin.config.getDouble("gain.player") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case RABBIT:
		    			// Only the killer bunny variant uses its own key. Every other rabbit type
		    			// pays gain.rabbit.
		    			if (((Rabbit) damaged).getRabbitType() == Rabbit.Type.THE_KILLER_BUNNY) {
		    				gain = plugin.config.getDouble("gain.killer_rabbit") * plugin.gainModifier;
			    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
			    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			} else {
		    				gain = plugin.config.getDouble("gain.rabbit") * plugin.gainModifier;
			    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
			    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			}
		    			break;
		    		case SHEEP:
		    			gain = plugin.config.getDouble("gain.sheep") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case SILVERFISH:
		    			gain = plugin.config.getDouble("gain.silverfish") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case SKELETON:
		    			// Wither skeletons share the SKELETON entity type here and are told apart
		    			// by getSkeletonType. Their key, wither_skeleton, is separate from
		    			// wither_boss below.
		    			if (((Skeleton) damaged).getSkeletonType() == Skeleton.SkeletonType.WITHER) {
			    			gain = plugin.config.getDouble("gain.wither_skeleton") * plugin.gainModifier;
			    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
			    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			} else {
		    				gain = plugin.config.getDouble("gain.skeleton") * plugin.gainModifier;
			    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
			    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			}
		    			break;
		    		case SLIME:
						gain = plugin.config.getDouble("gain.slime") * plugin.gainModifier;
						Economy.add(p.getName(), BigDecimal.valueOf(gain));
						plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case SNOWMAN:
		    			gain = plugin.config.getDouble("gain.snow_golem") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case SPIDER:
		    			gain = plugin.config.getDouble("gain.spider") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case SQUID:
		    			gain = plugin.config.getDouble("gain.squid") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case VILLAGER:
		    			gain = plugin.config.getDouble("gain.villager") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case WITCH:
		    			gain = plugin.config.getDouble("gain.witch") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		// The boss reads gain.wither_boss, which is independent of the wither_skeleton
		    		// key.
		    		case WITHER:
		    			gain = plugin.config.getDouble("gain.wither_boss") * plugin.gainModifier;
		    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
		    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			break;
		    		case WOLF:
		    			// Like the ocelot case, a tamed wolf pays nothing.
		    			if (!((Wolf)damaged).isTamed()) {
		    				gain = plugin.config.getDouble("gain.wolf") * plugin.gainModifier;
			    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
			    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			}
		    			break;
		    		case ZOMBIE:
		    			// Baby and adult zombies read separate keys. Pigmen are handled in their
		    			// own case above.
		    			if (((Zombie) damaged).isBaby()) {
		    				gain = plugin.config.getDouble("gain.baby_zombie") * plugin.gainModifier;
			    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
			    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			} else {
		    				gain = plugin.config.getDouble("gain.zombie") * plugin.gainModifier;
			    			Economy.add(p.getName(), BigDecimal.valueOf(gain));
			    			plugin.sendActionBar(p, "§a§l+§6§l" + gain + "§a§l " + plugin.config.getString("currency"));
		    			}
		    			break;
					// Any entity type without a case, including ones a newer server adds, pays
					// nothing and sends no message.
					default:
						break;
		    	}
			}
		}
	}
}
