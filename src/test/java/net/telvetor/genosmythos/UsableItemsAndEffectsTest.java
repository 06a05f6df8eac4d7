/*
 * Checks the items and effects a player uses directly: the Gandkn bottle placed on blocks and
 * drunk, heartburn's pulses and their stored count, viriniotoxemia's damage, the infected USB
 * stick, the reward emblem and its teleport. JUnit builds a new instance for each test, so the
 * host, player and overworld fields give every test a freshly loaded mod and server.
 */
package net.telvetor.genosmythos;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.telvetor.genosmythos.block.ModBlocks;
import net.telvetor.genosmythos.init.ModEffects;
import net.telvetor.genosmythos.item.ModItems;
import org.junit.jupiter.api.Test;

class UsableItemsAndEffectsTest {
    TestHost host = TestHost.start();
    ServerPlayer player = host.player;
    Level level = host.overworld();

    long dropped(Item item) {
        return level.entities().stream().filter(e -> e instanceof ItemEntity drop && drop.m_32055_().m_41720_() == item).count();
    }

    /**
     * Puts a full stack of 64 f_42517_ into slots 0 to slots - 1 and leaves the rest as they are.
     */
    static void fill(ServerPlayer who, int slots) {
        for (int slot = 0; slot < slots; slot++) who.m_150109_().items.set(slot, new ItemStack(Items.f_42517_, 64));
    }

    /**
     * Reads the big-pulse counter that heartburn keeps in the player's persistent data under
     * HeartburnData.
     */
    int bigPulses() {
        return player.getPersistentData().m_128469_("HeartburnData").m_128451_("bigPulseCount");
    }

    static void hold(Player who, Item item, int count) {
        who.setItemInHand(MAIN_HAND, new ItemStack(item, count));
    }

    static InteractionResult click(Player who, BlockPos pos) {
        return ModItems.GANDKN_BOTTLE.get().m_6225_(new UseOnContext(who, MAIN_HAND, pos, Direction.UP));
    }

    @Test
    void bottleOnBlock() {
        hold(player, ModItems.GANDKN_BOTTLE.get(), 5);
        BlockPos ground = new BlockPos(3, 63, 3), tnt = new BlockPos(5, 63, 5);
        level.m_46597_(ground, Blocks.STONE.m_49966_());
        level.m_46597_(tnt, Blocks.f_50077_.m_49966_());
        // The first click on stone succeeds, fills the space above with f_50083_ and plays a
        // sound; a second click on the same spot passes.
        assertEquals(SUCCESS, click(player, ground));
        assertTrue(level.m_8055_(ground.m_121945_(Direction.UP)).m_60713_(Blocks.f_50083_));
        assertTrue(level.effects.contains(SoundEvents.f_11942_));
        assertEquals(PASS, click(player, ground));
        assertEquals(SUCCESS, click(player, tnt));
        assertTrue(level.effects.contains("primed tnt at " + tnt));
        assertTrue(level.m_8055_(tnt).m_60795_());
        // The three clicks leave 3 of the 5 bottles.
        assertEquals(3, player.m_21205_().getCount());

        Level client = new Level(Level.f_46428_, Biomes.f_48225_, true, null);
        Player local = new Player(client, "Client");
        hold(local, ModItems.GANDKN_BOTTLE.get(), 1);
        client.m_46597_(tnt, Blocks.f_50077_.m_49966_());
        // In a client level the TNT click still reports SUCCESS, but the TNT stays and no effect
        // is recorded; a position with nothing set passes.
        assertEquals(SUCCESS, click(local, tnt));
        assertTrue(client.m_8055_(tnt).m_60713_(Blocks.f_50077_) && client.effects.isEmpty());
        assertEquals(PASS, click(local, tnt.m_7495_()));
    }

    @Test
    void drinkingBottle() {
        Item bottle = ModItems.GANDKN_BOTTLE.get();
        hold(player, bottle, 2);
        bottle.m_7203_(level, player, MAIN_HAND);
        // Drinking finishes within 32 ticks and gives 240 ticks of heartburn, one use stat, one
        // bottle left in hand, one f_42590_ and the hot_and_bothered advancement, with no emblem.
        host.tick(32);
        assertEquals(240, player.m_21124_(ModEffects.HEARTBURN.get()).m_19557_());
        assertEquals(1, player.getStat(Stats.f_12982_.m_12902_(bottle)));
        assertEquals(1, player.m_21205_().getCount());
        assertEquals(1, player.m_150109_().count(Items.f_42590_));
        var hot = host.server.m_129889_().m_136041_(new ResourceLocation("genosmythos:hot_and_bothered"));
        assertTrue(player.m_8960_().m_135996_(hot).m_8193_());
        assertEquals(0, player.m_150109_().count(ModItems.ELEMENTAL_EMBLEM.get()));
        bottle.m_7203_(level, player, MAIN_HAND);
        host.tick(32);
        assertTrue(player.m_21205_().m_41619_());
        assertEquals(2, player.m_150109_().count(Items.f_42590_));
        assertTrue(player.m_8960_().m_135996_(hot).m_8193_());
        // With slot 1 cleared and one bottle held, finishing the drink leaves f_42590_ in the main
        // hand.
        player.m_150109_().items.set(1, ItemStack.f_41583_);
        hold(player, bottle, 1);
        bottle.m_7203_(level, player, MAIN_HAND);
        host.tick(32);
        assertSame(Items.f_42590_, player.m_21205_().m_41720_());

        fill(player, 36);
        hold(player, bottle, 1);
        // With all 36 slots full and f_35937_ set, m_5922_ leaves the held stack at 1, and one
        // f_42590_ is dropped as an item entity.
        player.m_150110_().f_35937_ = true;
        assertEquals(1, bottle.m_5922_(player.m_21205_(), level, player).getCount());
        assertEquals(1, dropped(Items.f_42590_));
    }

    @Test
    void heartburnPulses() {
        player.setHealth(1000);
        player.m_7292_(new MobEffectInstance(ModEffects.HEARTBURN.get(), 1000));
        host.tick(45);
        // Over the first 45 ticks, 1000 health falls by 7 to 993 with two big pulses; after the
        // counter is forced to 9, the next 60 ticks cost 42 more, down to 951, and the counter
        // reaches just 10.
        assertEquals(993, player.getHealth());
        assertEquals(2, bigPulses());
        player.getPersistentData().m_128469_("HeartburnData").m_128405_("bigPulseCount", 9);
        host.tick(60);
        assertEquals(951, player.getHealth());
        assertEquals(10, bigPulses());
    }

    @Test
    void heartburnCountResets() {
        player.setHealth(100);
        player.m_7292_(new MobEffectInstance(ModEffects.HEARTBURN.get(), 20));
        host.tick(20);
        // A 20-tick heartburn runs out within 20 ticks, and its HeartburnData compound is removed
        // with it.
        assertFalse(player.getPersistentData().m_128441_("HeartburnData"));

        player.m_7292_(new MobEffectInstance(ModEffects.HEARTBURN.get(), 100));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100));
        host.tick(25);
        // With f_19596_ also applied, 25 ticks take 5 of the 100 health and count one big pulse;
        // removing heartburn by hand clears the stored data at once.
        assertEquals(95, player.getHealth());
        player.removeEffect(MobEffects.f_19596_);
        assertEquals(1, bigPulses());
        player.removeEffect(ModEffects.HEARTBURN.get());
        assertFalse(player.getPersistentData().m_128441_("HeartburnData"));
    }

    @Test
    void viriniotoxemia() {
        player.setHealth(100);
        player.m_7292_(new MobEffectInstance(ModEffects.VIRINIOTOXEMIA.get(), 100, 2));
        host.tick(1);
        // Amplifier 2 costs 2.4 health on the first tick, from 100 to 97.6, under the mod's
        // viriniotoxemia damage type.
        assertEquals(97.6F, player.getHealth(), 1e-4);
        assertEquals(new ResourceLocation("genosmythos:viriniotoxemia"), player.lastDamageSource.typeHolder().key().m_135782_());
    }

    @Test
    void infectedStick() {
        Item stick = ModItems.INFECTED_USB_STICK.get();
        hold(player, stick, 2);
        BlockPos ore = new BlockPos(0, 65, 3), stone = new BlockPos(0, 65, 2);
        level.m_46597_(ore, Blocks.f_49996_.m_49966_());
        level.m_46597_(stone, Blocks.STONE.m_49966_());
        // While the stone at z 2 stands between the player and the ore at z 3, the use passes and
        // the ore is untouched. Once the stone is gone, the use turns the ore into virinium ore;
        // with the ore gone, it passes again. After the three uses, one of the two sticks is left.
        assertEquals(PASS, stick.m_7203_(level, player, MAIN_HAND).result());
        assertTrue(level.m_8055_(ore).m_60713_(Blocks.f_49996_));
        level.m_7471_(stone, false);
        assertEquals(SUCCESS, stick.m_7203_(level, player, MAIN_HAND).result());
        assertTrue(level.m_8055_(ore).m_60713_(ModBlocks.VIRINIUM_ORE.get()));
        level.m_7471_(ore, false);
        assertEquals(PASS, stick.m_7203_(level, player, MAIN_HAND).result());
        assertEquals(1, player.m_21205_().getCount());
    }

    static void pickUpRewards(ServerPlayer who) {
        for (var reward : new Item[] {ModItems.BLADE_OF_ORIN.get(), ModItems.DINSON_STAFF.get(), ModItems.RINURI_GAUNTLET.get()}) {
            who.m_150109_().m_36054_(new ItemStack(reward));
        }
    }

    @Test
    void elementalTrinity() {
        Item emblem = ModItems.ELEMENTAL_EMBLEM.get();
        pickUpRewards(player);
        assertEquals(1, player.m_150109_().count(emblem));

        ServerPlayer full = host.server.joinPlayer("Full");
        // Filling 33 of the 36 slots leaves room for just the three rewards, so the emblem for
        // holding all of them is dropped as one item entity.
        fill(full, 33);
        pickUpRewards(full);
        assertEquals(0, full.m_150109_().count(emblem));
        assertEquals(1, dropped(emblem));
    }

    String at() {
        return player.m_9236_().m_46472_().m_135782_() + " " + player.m_20185_() + " " + player.m_20186_() + " " + player.m_20189_();
    }

    @Test
    void emblemTeleports() {
        Item emblem = ModItems.ELEMENTAL_EMBLEM.get();
        hold(player, emblem, 1);
        player.m_8999_(host.server.m_129880_(Level.f_46429_), 10, 70, 10, 0, 0);
        emblem.m_7203_(player.m_9236_(), player, MAIN_HAND);
        // From f_46429_ at (10, 70, 10), the first use goes to the singularity at (0.5, 4, 0.5);
        // the second goes to the overworld at (0.5, 64, 0.5), not back to where the player
        // started.
        assertEquals("genosmythos:the_singularity 0.5 4.0 0.5", at());
        emblem.m_7203_(player.m_9236_(), player, MAIN_HAND);
        assertEquals("minecraft:overworld 0.5 64.0 0.5", at());
    }
}
