// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/** A level: its blocks, biomes, entities and game time. */
public class Level implements BlockGetter {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));

    /** A box holding every position of a level. */
    public static final AABB EVERYWHERE = new AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7);

    public final boolean f_46443_;
    public RandomSource f_46441_;
    private final ResourceKey<Level> dimension;
    private final ResourceKey<Biome> defaultBiome;
    private final MinecraftServer server;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, ResourceKey<Biome>> biomes = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;
    /** What the level was asked to show or play: particles, sounds and level events, by kind. */
    public final List<Object> effects = new ArrayList<>();

    public Level(ResourceKey<Level> dimension, ResourceKey<Biome> defaultBiome, boolean isClientSide, MinecraftServer server) {
        this.dimension = dimension;
        this.defaultBiome = defaultBiome;
        this.f_46443_ = isClientSide;
        this.server = server;
        // Seeded from the dimension key, so runs repeat; the host's is unseeded.
        this.f_46441_ = RandomSource.create(dimension.hashCode());
    }

    public boolean m_5776_() { return f_46443_; }
    public RandomSource m_213780_() { return f_46441_; }
    public long m_46467_() { return gameTime; }
    public void setGameTime(long time) { gameTime = time; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public MinecraftServer m_7654_() { return server; }
    public RegistryAccess m_9598_() { return server.registryAccess(); }
    public DamageSources m_269111_() { return server.damageSources(); }

    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored: no neighbour updates, client sync or Forge events, unlike the host.
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    /**
     * Always leaves air; the host keeps the fluid that was there.
     */
    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    public Holder<Biome> m_204166_(BlockPos pos) {
        // Held per block position, where the host keeps biomes per four-block cell.
        ResourceKey<Biome> key = biomes.getOrDefault(pos, defaultBiome);
        return new Holder.Reference<>(key, ForgeRegistries.BIOMES.getValue(key.m_135782_()));
    }

    public void setBiome(BlockPos pos, ResourceKey<Biome> biome) { biomes.put(pos, biome); }

    public boolean m_7967_(Entity entity) {
        // Always accepted; the host posts EntityJoinLevelEvent, which can cancel the spawn.
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }
    public List<Entity> entities() { return entities; }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.m_20191_().intersects(box) && predicate.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, entity -> true); }

    public List<? extends Player> m_6907_() { return m_45976_(Player.class, EVERYWHERE); }

    public Player m_46003_(UUID uuid) {
        return m_6907_().stream().filter(player -> player.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    /** The first block other than air or water on the segment, else a miss. */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.from(), to = context.to();
        // Samples points a twentieth of a block apart instead of tracing faces, ignores block
        // shapes and the fluid mode, and passes only air and water.
        int steps = (int) Math.ceil(Math.sqrt(Math.pow(to.x - from.x, 2) + Math.pow(to.y - from.y, 2) + Math.pow(to.z - from.z, 2)) * 20);
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 0 : (double) i / steps;
            BlockPos pos = BlockPos.containing(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t, from.z + (to.z - from.z) * t);
            BlockState state = m_8055_(pos);
            if (!state.m_60795_() && !state.m_60713_(Blocks.WATER)) return new BlockHitResult(HitResult.Type.BLOCK, pos);
        }
        return new BlockHitResult(HitResult.Type.MISS, BlockPos.containing(to.x, to.y, to.z));
    }

    /**
     * Only recorded in effects; nothing is shown or played.
     */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { effects.add(particle); }
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { effects.add(sound); }
    public void m_46796_(int type, BlockPos pos, int data) { effects.add(type); }

    /** Counts the game time up by one. */
    public void advanceTime() { gameTime++; }

    /** Ticks each entity still in the level: f_19797_ up by one, then its own tick. */
    public void tickEntities() {
        for (Entity entity : List.copyOf(entities)) {
            if (entity.isRemoved() || entity.m_9236_() != this) continue;
            entity.f_19797_++;
            entity.m_8119_();
        }
    }
}
