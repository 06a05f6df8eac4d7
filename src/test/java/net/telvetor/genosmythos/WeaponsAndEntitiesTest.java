/*
 * Checks melee weapons, the two ring entities and world reactions in the server overworld, with
 * the player standing at a fixed spot. Mobs are spawned at y 64 at chosen x and z, so their
 * distance from the player decides who is affected. Results are read as health lists, motion
 * vectors and block types after direct item calls or a few server ticks.
 */
package net.telvetor.genosmythos;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.level.block.Blocks.*;
import static net.telvetor.genosmythos.init.ModEffects.*;
import static net.telvetor.genosmythos.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.telvetor.genosmythos.entity.*;
import net.telvetor.genosmythos.registry.ModEntities;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class WeaponsAndEntitiesTest {
    final TestHost host = TestHost.start();
    final ServerLevel level = host.overworld();
    final Player player = host.player; // at (0.5, 64, 0.5), facing +z

    <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T e = type.create(level);
        e.m_6034_(x, 64, z);
        level.m_7967_(e);
        return e;
    }

    /**
     * Calls the item's m_7579_ with a fresh stack, the target and the player as attacker; the
     * target's unchanged 20 health in scytheHit shows that this call deals no damage itself.
     */
    void hit(RegistryObject<Item> item, LivingEntity target) { item.get().m_7579_(new ItemStack(item.get()), target, player); }
    static List<Float> health(LivingEntity... all) { return List.of(all).stream().map(LivingEntity::getHealth).toList(); }
    static List<Double> motion(Entity e) { return List.of(e.deltaMovement.x, e.deltaMovement.y, e.deltaMovement.z); }
    void set(int x, int y, int z, Block block) { level.m_46597_(new BlockPos(x, y, z), block.m_49966_()); }
    Block block(int x, int y, int z) { return level.m_8055_(new BlockPos(x, y, z)).m_60734_(); }

    @Test
    void scytheHit() {
        LivingEntity target = spawn(ZOMBIE, 0.5, 2.5), near = spawn(PIG, 1.5, 2.5);
        LivingEntity far = spawn(ZOMBIE, 0.5, 3.6); // in the grown box, 3.1 from the player
        hit(GENO_SCYTHE, target);
        var toxin = target.m_21124_(VIRINIOTOXEMIA.get());
        assertEquals(List.of(100, 1), List.of(toxin.m_19557_(), toxin.m_19564_()));
        // The target gets viriniotoxemia for 100 ticks at amplifier 1; the pig one block to its
        // side loses 1 health, and the far zombie keeps 20.
        assertEquals(List.of(19f, 20f, 20f, 20f), health(near, far, target, player));
        // The pig is pushed 0.4 up and 0.4 along +z; the z value is compared as (double) 0.4F
        // because it comes from a float and so differs from the double 0.4.
        assertEquals(List.of(0.0, 0.4, (double) 0.4F), motion(near));
    }

    @Test
    void ignitedBladeHit() {
        LivingEntity target = spawn(ZOMBIE, 0.5, 2.5);
        hit(IGNITED_BLADE_OF_ORIN, target);
        assertEquals(100, target.m_21124_(HEARTBURN.get()).m_19557_());
    }

    @Test
    void dinsonStaffRing() {
        DINSON_STAFF.get().m_7203_(level, player, MAIN_HAND);
        // The player is entity 0, so the ring is entity 1; it sits 1.62 / 2 = 0.81 above the feet,
        // at 64.81, and the staff is on a 5-tick cooldown.
        var ring = (DinsonRingEntity) level.entities().get(1);
        assertEquals(64 + 1.62 / 2, ring.m_20186_(), 1e-5);
        assertEquals(5, player.m_36335_().remaining(DINSON_STAFF.get()));
        LivingEntity near = spawn(ZOMBIE, 2.5, 0.5), far = spawn(ZOMBIE, 3.5, 0.5);
        host.tick(1);
        // One tick takes 5 health from the zombie 2 blocks away and adds two effects, while the
        // zombie 3 blocks away and the caster keep 20.
        assertEquals(List.of(15f, 20f, 20f), health(near, far, player));
        assertTrue(near.m_21124_(f_19597_) != null && near.m_21124_(f_19599_) != null);
        host.tick(37);
        // The ring is alive after 38 ticks and gone on the 39th.
        assertTrue(ring.m_6084_());
        host.tick(1);
        assertFalse(ring.m_6084_());
        DinsonRingEntity loaded = new DinsonRingEntity(ModEntities.DINSON_RING.get(), level);
        // A ring rebuilt from save() and placed 1 block from the far zombie still hits it for 5,
        // and the caster stays at 20.
        loaded.load(ring.save());
        loaded.m_6034_(2.5, 64.5, 0.5);
        level.m_7967_(loaded);
        host.tick(1);
        assertEquals(List.of(15f, 20f), health(far, player));
    }

    @Test
    void timeStoneRing() {
        TIME_STONE.get().m_7203_(level, player, MAIN_HAND);
        var ring = (TimeStoneRingEntity) level.entities().get(1);
        LivingEntity near = spawn(ZOMBIE, 3.5, 0.5), far = spawn(ZOMBIE, 4.5, 0.5);
        host.tick(1);
        // After one tick the ring sits at 64 + 0.9 / 4 = 64.225. The zombie 3 blocks away loses 2
        // health and gets f_19597_ at amplifier 4, the zombie 4 blocks away is untouched, and the
        // caster gets f_19596_ at amplifier 4.
        assertEquals(64 + 0.9 / 4, ring.m_20186_(), 1e-5);
        assertEquals(List.of(18f, 20f, 20f), health(near, far, player));
        assertEquals(4, near.m_21124_(f_19597_).m_19564_());
        assertEquals(4, player.m_21124_(f_19596_).m_19564_());
        host.tick(99);
        // The ring is alive after 100 ticks and gone on the 101st.
        assertTrue(ring.m_6084_());
        host.tick(1);
        assertFalse(ring.m_6084_());
    }

    @Test
    void rinuriHit() {
        LivingEntity zombie = spawn(ZOMBIE, 0.5, 2.5);
        set(1, 65, 3, OAK_SAPLING);
        player.setItemInHand(MAIN_HAND, new ItemStack(RINURI_GAUNTLET.get()));
        player.m_5706_(zombie);
        assertEquals(100, zombie.m_21124_(f_19614_).m_19557_());
        // The attack gives f_19614_ for 100 ticks, pushes the zombie 1.0 along +z and 0.1 up, and
        // turns the sapling at (1, 65, 3) into an oak log.
        assertEquals(List.of(0.0, 0.1, 1.0), motion(zombie));
        assertEquals(OAK_LOG, block(1, 65, 3));
        for (LivingEntity mob : List.of(spawn(PIG, 3, 0), spawn(BAT, 0, 3))) {
            hit(RINURI_GAUNTLET, mob);
            // A pig and a bat hit by the gauntlet both get f_19605_ at amplifier 2.
            assertEquals(2, mob.m_21124_(f_19605_).m_19564_());
        }
        Player other = host.server.joinPlayer("Other"); // on the attacker's x and z: no push
        hit(RINURI_GAUNTLET, other);
        assertEquals(100, other.m_21124_(f_19614_).m_19557_());
        assertEquals(List.of(0.0, 0.0, 0.0), motion(other));
        set(0, 63, 1, OAK_SAPLING);
        player.m_5706_(zombie); // the first attack used up the charge
        assertEquals(OAK_SAPLING, block(0, 63, 1));
    }

    @Test
    void rinuriSwing() {
        ItemStack gauntlet = new ItemStack(RINURI_GAUNTLET.get());
        set(0, 65, 4, OAK_SAPLING);
        gauntlet.m_41720_().onEntitySwing(gauntlet, player);
        // A swing on the server turns the sapling at (0, 65, 4) into a log; the same swing by a
        // player in a client level leaves its sapling.
        assertEquals(OAK_LOG, block(0, 65, 4));
        Level client = new Level(Level.f_46428_, null, true, host.server);
        BlockPos pos = new BlockPos(0, 1, 3);
        client.m_46597_(pos, OAK_SAPLING.m_49966_());
        gauntlet.m_41720_().onEntitySwing(gauntlet, new Player(client, "Client")); // at (0, 0, 0)
        assertEquals(OAK_SAPLING, client.m_8055_(pos).m_60734_());
    }

    @Test
    void rinuriHeldOnNaturalGround() {
        player.setItemInHand(MAIN_HAND, new ItemStack(RINURI_GAUNTLET.get()));
        host.tick(1); // over air
        // Over air there is no effect. On f_50440_ ground, f_19605_ appears without f_19600_; a
        // neighbouring dandelion gives f_19600_ at amplifier 0, and a further f_50356_ raises it
        // to 1. After 90 more ticks, f_19596_ and f_19605_ are both present.
        assertNull(player.m_21124_(f_19605_));
        set(0, 63, 0, f_50440_);
        host.tick(1);
        assertTrue(player.m_21124_(f_19605_) != null && player.m_21124_(f_19600_) == null);
        set(1, 64, 0, DANDELION);
        host.tick(1);
        assertEquals(0, player.m_21124_(f_19600_).m_19564_());
        set(-1, 64, 1, f_50356_);
        host.tick(1);
        assertEquals(1, player.m_21124_(f_19600_).m_19564_());
        host.tick(90);
        assertTrue(player.m_21124_(f_19596_) != null && player.m_21124_(f_19605_) != null);
    }

    boolean dropsBacteria(EntityType<? extends LivingEntity> type, float roll) {
        // Makes m_188501_ return roll and m_188503_ return 0, hits a fresh mob for 1000 through
        // m_6469_, then removes any macro bacteria drop and reports whether there was one; the
        // removal keeps one call's drop from counting in the next.
        level.f_46441_ = new RandomSource() {
            public float m_188501_() { return roll; }
            public int m_188503_(int bound) { return 0; }
        };
        spawn(type, 5, 5).m_6469_(level.m_269111_().m_269063_(), 1000);
        return level.entities().removeIf(e -> e instanceof ItemEntity item && item.m_32055_().m_41720_() == MACRO_BACTERIA.get());
    }

    @Test
    void zombieAndHuskDrops() {
        // A roll of 0.2 drops bacteria from a zombie and a husk, 0.25 does not, and a pig drops
        // none even at 0.
        assertEquals(List.of(true, true, false, false),
                List.of(dropsBacteria(ZOMBIE, 0.2F), dropsBacteria(HUSK, 0.2F), dropsBacteria(ZOMBIE, 0.25F), dropsBacteria(PIG, 0)));
    }

    @Test
    void gandknFire() {
        LivingEntity zombie = spawn(ZOMBIE, 5.5, 5.5);
        zombie.getPersistentData().m_128379_("GandknFire", true);
        host.tick(50);
        // m_6060_ holds for a zombie flagged GandknFire after 50 ticks; one tick with water at its
        // position makes m_6060_ false and clears the flag.
        assertTrue(zombie.m_6060_());
        level.m_46597_(zombie.m_20183_(), WATER.m_49966_());
        host.tick(1);
        assertFalse(zombie.m_6060_() || zombie.getPersistentData().m_128471_("GandknFire"));
    }
}
