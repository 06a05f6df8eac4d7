/*
 * Checks that loading the mod registers the expected number of entries in each registry and counts
 * down TaskScheduler once per tick. The singularity command moves a player into the mod's level,
 * keeping position and rotation, and protects it for 100 ticks. When that level is missing, the
 * command leaves the player in place with a message.
 */
package net.telvetor.genosmythos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.Test;

class LoadingAndCommandTest {
    /**
     * Counts only keys in the mod's namespace, so vanilla entries never affect the totals.
     */
    private static long modEntries(ForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> id.getNamespace().equals(Genosmythos.MOD_ID)).count();
    }

    @Test
    void loadingRegistersEveryEntryAndEachHandlerOnce() {
        TestHost.start();
        Map<ForgeRegistry<?>, Long> expected = Map.of(ForgeRegistries.ITEMS, 29L, ForgeRegistries.BLOCKS, 4L,
                ForgeRegistries.MOB_EFFECTS, 2L, ForgeRegistries.POTIONS, 2L, ForgeRegistries.ENCHANTMENTS, 1L,
                ForgeRegistries.ENTITY_TYPES, 2L, ForgeRegistries.BIOMES, 1L, ForgeRegistries.CREATIVE_MODE_TABS, 1L);
        // The registry key is the failure message, naming which registry's count is off.
        expected.forEach((registry, count) -> assertEquals(count, modEntries(registry), registry.key().toString()));
        assertTrue(ForgeRegistries.ITEMS.getKeys().contains(new ResourceLocation("genosmythos:time_stone")));

        // TaskScheduler is registered by the mod and by its annotation: it must still count down once a tick.
        TestHost host = TestHost.start();
        int[] runs = { 0 };
        // With a delay of 2, the task must not run after the first tick and must run once after
        // the second; counting down twice per tick would run it a tick early.
        TaskScheduler.schedule(() -> runs[0]++, 2);
        host.tick(1);
        assertEquals(0, runs[0]);
        host.tick(1);
        assertEquals(1, runs[0]);
    }

    @Test
    void singularityCommandMovesThePlayerAndProtectsItFor100Ticks() {
        TestHost host = TestHost.start();
        ServerPlayer player = host.player;
        player.m_6034_(12.5, 70, -3.25);
        player.setRot(90, 15);
        host.server.runCommand(player, "genosmythos singularity");

        assertEquals(new ResourceLocation("genosmythos", "the_singularity"), player.m_9236_().m_46472_().m_135782_());
        assertSame(player, player.m_9236_().m_6907_().get(0));
        assertTrue(host.overworld().m_6907_().isEmpty());
        assertEquals(12.5, player.m_20185_());
        assertEquals(70, player.m_20186_());
        assertEquals(-3.25, player.m_20189_());
        assertEquals(90, player.m_146908_());
        assertEquals(15, player.m_146909_());
        assertEquals("Teleported to The Singularity.", player.messages.get(0).getString());
        // The move happens at tick 0, so m_6469_ with one point from m_269063_ stays false through
        // tick 99 and turns true at tick 100.
        host.tick(99);
        assertFalse(player.m_6469_(player.m_269291_().m_269063_(), 1));
        host.tick(1);
        assertTrue(player.m_6469_(player.m_269291_().m_269063_(), 1));

        // Running the command again and leaving before the 100 ticks end must not carry the
        // protection over to the player who rejoins under the same name.
        host.server.runCommand(player, "genosmythos singularity");
        host.server.leavePlayer(player);
        host.tick(100);
        ServerPlayer back = host.server.joinPlayer("Dev");
        assertTrue(back.m_6469_(back.m_269291_().m_269063_(), 1));
    }

    @Test
    void singularityCommandWithoutTheLevelLeavesThePlayer() {
        TestHost host = TestHost.start();
        // Removing every mod-namespace level makes the command fail: the player stays in the
        // starting level at x 0.5, gets the error as its first message and is not protected from
        // m_6469_.
        host.server.getAllLevels().removeIf(level -> level.m_46472_().m_135782_().getNamespace().equals(Genosmythos.MOD_ID));
        host.server.runCommand(host.player, "genosmythos singularity");

        assertEquals(Level.f_46428_, host.player.m_9236_().m_46472_());
        assertEquals(0.5, host.player.m_20185_());
        assertEquals("Singularity dimension not loaded.", host.player.messages.stream().map(Component::getString).findFirst().orElse(""));
        assertTrue(host.player.m_6469_(host.player.m_269291_().m_269063_(), 1));
    }
}
