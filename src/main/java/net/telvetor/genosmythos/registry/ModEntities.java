/*
 * Registers two entity types, "dinson_ring" and "time_stone_ring", in a deferred register under
 * the "genosmythos" namespace. Each one is built lazily by its supplier from the entity class's
 * constructor reference, with the MISC category and identical builder settings.
 */
package net.telvetor.genosmythos.registry;

import net.telvetor.genosmythos.entity.DinsonRingEntity;
import net.telvetor.genosmythos.entity.TimeStoneRingEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * Entries added here are only created by Forge once this register has been attached to a mod
     * event bus. Until then, the RegistryObject fields cannot resolve to a value.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "genosmythos");

    /**
     * The builder is given the same numbers as TIME_STONE_RING. The string passed to m_20712_
     * matches the registry path "dinson_ring".
     */
    public static final RegistryObject<EntityType<DinsonRingEntity>> DINSON_RING =
        ENTITIES.register("dinson_ring",
            () -> EntityType.Builder.<DinsonRingEntity>m_20704_(DinsonRingEntity::new, MobCategory.MISC)
                .m_20699_(0.1F, 0.1F)
                .m_20702_(64)
                .m_20717_(1)
                .m_20712_("dinson_ring"));

    /**
     * Only the entity class and the name differ from DINSON_RING.
     */
    public static final RegistryObject<EntityType<TimeStoneRingEntity>> TIME_STONE_RING =
        ENTITIES.register("time_stone_ring",
                () -> EntityType.Builder.<TimeStoneRingEntity>m_20704_(TimeStoneRingEntity::new, MobCategory.MISC)
                        .m_20699_(0.1F, 0.1F)
                        .m_20702_(64)
                        .m_20717_(1)
                        .m_20712_("time_stone_ring"));
}
