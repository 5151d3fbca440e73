/*
 * Checks the kill-reward plug-in from end to end. Each test writes CONFIG into a temporary data
 * folder, loads the compiled plug-in from target/classes through PluginManager, and fires an
 * EntityDeathEvent through callEvent. It then reads the killer's Economy balance and action bar.
 * The dead entity's last damage cause, built by by(), names the damager, which decides who is
 * paid. Balances sit in Economy's static map, which outlives each test, so paid() resets Steve's
 * balance before every death.
 */
package fr.zensaza.MobReward;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.earth2me.essentials.api.Economy;
import com.earth2me.essentials.api.UserDoesNotExistException;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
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
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Enables the plug-in from target/classes as the server does and delivers deaths through the
 * server's event delivery. Each gain below is a distinct value, paid times a modifier of 2.
 */
public class ListenersTest {
	
	/**
	 * Every gain is distinct, so a wrong key shows up as a wrong amount; with gainModifier 2,
	 * cow's 1.5 is paid as 3.0.
	 */
	private static final String CONFIG = "currency: gems\ngainModifier: 2\ngain:\n  cow: 1.5\n  player: 4\n"
			+ "  guardian: 1\n  elder_guardian: 2\n  zombie_pigman: 3\n  baby_zombie_pigman: 4.5\n  rabbit: 5\n"
			+ "  killer_rabbit: 6\n  skeleton: 7\n  wither_skeleton: 8\n  zombie: 9\n  baby_zombie: 10\n  wolf: 11\n  ocelot: 12\n";
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * JUnit builds a new test instance for each test, so Steve's action bar starts null in every
	 * test.
	 */
	private final Player steve = new Player("Steve", null);
	private File configFile;
	private PluginManager pluginManager;
	
	@Before
	public void setUp() throws Exception {
		configFile = new File(folder.getRoot(), "MobReward/config.yml");
		configFile.getParentFile().mkdirs();
		Files.write(configFile.toPath(), CONFIG.getBytes("UTF-8"));
		// Starting only after the file is written means saveDefaultConfig finds it and keeps the
		// edited values instead of copying the bundled ones.
		start();
	}
	
	private void start() throws Exception {
		// A new Server gives a new listener list, so a restart does not also deliver events to the
		// listener from an earlier start.
		pluginManager = new Server(folder.getRoot()).getPluginManager();
		pluginManager.enablePlugin(pluginManager.loadPlugin(new File("target/classes")));
	}
	
	private EntityDamageEvent by(Entity damager) {
		return new EntityDamageByEntityEvent(damager);
	}
	
	/** Steve's balance after the death of the given entity, from an empty account. */
	private double paid(LivingEntity dead) throws Exception {
		// createAccount puts zero even for an existing account, so each call measures one kill
		// alone.
		Economy.createAccount("Steve");
		pluginManager.callEvent(new EntityDeathEvent(dead));
		return Economy.getMoneyExact("Steve").doubleValue();
	}
	
	@Test
	public void firstStartWritesTheDefaultConfig() throws Exception {
		configFile.delete();
		// With the file gone, saveDefaultConfig copies config.yml from the class folder, which the
		// next line compares byte for byte.
		start();
		assertArrayEquals(Files.readAllBytes(new File("target/classes/config.yml").toPath()), Files.readAllBytes(configFile.toPath()));
	}
	
	@Test
	public void meleeKillPaysTheEditedConfigTimesModifier() throws Exception {
		assertEquals(3.0, paid(new LivingEntity(EntityType.COW, by(steve))), 0);
		assertEquals("+3.0 gems", steve.getActionBar());
	}
	
	@Test
	public void rangedKillPaysOnlyAPlayersShot() throws Exception {
		assertEquals(3.0, paid(new LivingEntity(EntityType.COW, by(new Arrow(steve)))), 0);
		assertEquals(3.0, paid(new LivingEntity(EntityType.COW, by(new ThrownPotion(steve)))), 0);
		// The arrow's shooter is a skeleton, not a player, so nobody is paid.
		assertEquals(0.0, paid(new LivingEntity(EntityType.COW, by(new Arrow(new Skeleton(Skeleton.SkeletonType.NORMAL, null))))), 0);
		assertEquals(0.0, paid(new LivingEntity(EntityType.COW, by(new ThrownPotion(new LivingEntity(EntityType.WITCH, null))))), 0);
	}
	
	@Test
	public void variantsArePricedUnderTheirOwnKeys() throws Exception {
		assertEquals(2.0, paid(new Guardian(false, by(steve))), 0);
		assertEquals(4.0, paid(new Guardian(true, by(steve))), 0);
		assertEquals(6.0, paid(new PigZombie(false, by(steve))), 0);
		// baby_zombie_pigman is 4.5, times 2 gives 9.0.
		assertEquals(9.0, paid(new PigZombie(true, by(steve))), 0);
		assertEquals(10.0, paid(new Rabbit(Rabbit.Type.BROWN, by(steve))), 0);
		assertEquals(12.0, paid(new Rabbit(Rabbit.Type.THE_KILLER_BUNNY, by(steve))), 0);
		assertEquals(14.0, paid(new Skeleton(Skeleton.SkeletonType.NORMAL, by(steve))), 0);
		assertEquals(16.0, paid(new Skeleton(Skeleton.SkeletonType.WITHER, by(steve))), 0);
		assertEquals(18.0, paid(new Zombie(false, by(steve))), 0);
		assertEquals(20.0, paid(new Zombie(true, by(steve))), 0);
		assertEquals(22.0, paid(new Wolf(false, by(steve))), 0);
		assertEquals(24.0, paid(new Ocelot(false, by(steve))), 0);
	}
	
	@Test
	public void playerKillPaysGainPlayer() throws Exception {
		assertEquals(8.0, paid(new Player("Alex", by(steve))), 0);
	}
	
	@Test
	public void noPayAndNoActionBar() throws Exception {
		// Wolf and ocelot have keys, so only being tamed stops the pay here.
		assertEquals(0.0, paid(new Wolf(true, by(steve))), 0);
		assertEquals(0.0, paid(new Ocelot(true, by(steve))), 0);
		// Steve is the one who died, killed by a zombie, so no player is credited.
		assertEquals(0.0, paid(new Player("Steve", by(new Zombie(false, null)))), 0);
		// A damage event with no damager, such as a fall.
		assertEquals(0.0, paid(new LivingEntity(EntityType.COW, new EntityDamageEvent())), 0);
		assertEquals(0.0, paid(new LivingEntity(EntityType.COW, null)), 0);
		assertEquals(0.0, paid(new LivingEntity(EntityType.ARMOR_STAND, by(steve))), 0);
		// None of the kills above wrote to Steve's action bar.
		assertNull(steve.getActionBar());
	}
	
	@Test
	public void killerWithoutAccountThrowsAndNothingIsPaid() throws Exception {
		Player stranger = new Player("Stranger", null);
		try {
			// callEvent runs the handler through Method.invoke, so the handler's
			// UserDoesNotExistException arrives wrapped in InvocationTargetException.
			pluginManager.callEvent(new EntityDeathEvent(new LivingEntity(EntityType.COW, by(stranger))));
			fail();
		} catch (InvocationTargetException e) {
			assertTrue(e.getCause() instanceof UserDoesNotExistException);
		}
		assertNull(stranger.getActionBar());
	}
}
