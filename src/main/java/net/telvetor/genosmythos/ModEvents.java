/*
 * Holds Forge game-bus handlers for several mod features. On each server-side living tick, an
 * entity with the GandknFire persistent flag is kept burning until water clears the flag. On the
 * same tick, a player holding the Rinuri gauntlet in the main hand gets timed effects while
 * standing on natural ground, plus a further effect when flowers are near. Zombie and husk deaths
 * may add a Macro Bacteria drop, and expiry or removal of Heartburn is passed to
 * HeartburnEffect.onEffectRemoved. Anvil updates offer three recipes that create or raise the
 * mod's fire aspect enchantment using the Gand'kn bottle or a level 3 book.
 */
package net.telvetor.genosmythos;

import net.telvetor.genosmythos.effect.HeartburnEffect;
import net.telvetor.genosmythos.enchantment.ModEnchantments;
import net.telvetor.genosmythos.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = Genosmythos.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();

        // Only process on server side
        if (entity.m_9236_().f_46443_) return;

        // 1. Handle Gand'kn Fire effect
        boolean hasGandknFire = entity.getPersistentData().m_128471_("GandknFire");
        // While the flag is set, the entity gets a one-second fire top-up whenever it is not
        // already burning. Being in water puts the fire out and clears the flag, so the burning
        // stays off until something sets the flag again.
        if (hasGandknFire) {
            if (entity.m_20069_()) {
                entity.m_20095_();
                entity.getPersistentData().m_128379_("GandknFire", false);
            } else if (!entity.m_6060_()) {
                entity.m_20254_(1);
            }
        }

        // 2. Handle Rinuri Gauntlet effects (only for players)
        if (entity instanceof Player player) {
            handleRinuriGauntletEffect(player);
        }
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        // Check if the entity killed was a Zombie or Husk
        if ((event.getEntity() instanceof Zombie || event.getEntity() instanceof Husk)) {
            // Provide a 25% chance to drop the Macro Bacteria
            if (event.getEntity().m_9236_().f_46441_.m_188501_() < 0.25f) {
                // The item is added to the event's drop list at the entity's position instead of
                // being spawned directly, so it is handled together with the rest of the death
                // drops.
                ItemEntity drop = new ItemEntity(
                        event.getEntity().m_9236_(),
                        event.getEntity().m_20185_(),
                        event.getEntity().m_20186_(),
                        event.getEntity().m_20189_(),
                        new ItemStack(ModItems.MACRO_BACTERIA.get())
                );
                event.getDrops().add(drop);
            }
        }
    }

    @SubscribeEvent
    public static void onEffectExpired(MobEffectEvent.Expired event) {
        resetHeartburn(event);
    }

    @SubscribeEvent
    public static void onEffectRemove(MobEffectEvent.Remove event) {
        resetHeartburn(event);
    }

    // Heartburn's big pulse count starts over once the effect runs out or is taken away. Forge may
    // post Remove without an instance when the effect is not active.
    private static void resetHeartburn(MobEffectEvent event) {
        MobEffectInstance instance = event.getEffectInstance();
        if (instance != null && instance.m_19544_() instanceof HeartburnEffect heartburn) {
            heartburn.onEffectRemoved(event.getEntity(), instance);
        }
    }

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        boolean leftIsGandkn = left.m_41720_() == ModItems.GANDKN_BOTTLE.get();
        boolean rightIsGandkn = right.m_41720_() == ModItems.GANDKN_BOTTLE.get();
        boolean leftIsBook = left.m_41720_() == Items.f_42517_;
        boolean rightIsBook = right.m_41720_() == Items.f_42517_;
        boolean leftIsEnchantedBook = left.m_41720_() == Items.f_42690_;
        boolean rightIsEnchantedBook = right.m_41720_() == Items.f_42690_;

        // Gand'kn capture (enchanted book with Fire Aspect III)
        if ((leftIsGandkn && rightIsBook) || (rightIsGandkn && leftIsBook)) {
            ItemStack output = new ItemStack(Items.f_42690_);
            EnchantedBookItem.m_41153_(output, new EnchantmentInstance(ModEnchantments.FIRE_ASPECT.get(), 3));
            event.setOutput(output);
            event.setCost(2);
            event.setMaterialCost(1);
            return;
        }

        // Apply Fire Aspect to swords (using sword + Gand'kn)
        ItemStack gandknStack = leftIsGandkn ? left : rightIsGandkn ? right : ItemStack.f_41583_;
        ItemStack swordStack = leftIsGandkn ? right : rightIsGandkn ? left : ItemStack.f_41583_;

        if (!gandknStack.m_41619_() && !swordStack.m_41619_() && swordStack.m_41720_() instanceof SwordItem) {
            int currentLevel = getFireAspectLevel(swordStack);
            // Levels 0 and 1 become 2. A sword already at 2 or more gets no output, and the return
            // still skips the book recipe below. Example: a sword at level 1 is copied, its level
            // 1 entry is stripped, and level 2 is added.
            if (currentLevel < 2) { // Max Fire Aspect II for swords
                ItemStack output = swordStack.m_41777_();
                // The enchant call appends a new entry without looking for an existing one, so the
                // old entry is removed first. Otherwise the sword would carry two entries and
                // getFireAspectLevel would read only the first.
                removeFireAspect(output);
                output.m_41663_(ModEnchantments.FIRE_ASPECT.get(), 2);
                event.setOutput(output);
                event.setCost(2);
                event.setMaterialCost(1);
            }
            return;
        }

        // Apply Fire Aspect to swords (using sword + Fire Aspect III book)
        ItemStack enchantedBook = leftIsEnchantedBook ? left : rightIsEnchantedBook ? right : ItemStack.f_41583_;
        ItemStack targetSword = leftIsEnchantedBook ? right : rightIsEnchantedBook ? left : ItemStack.f_41583_;

        if (!enchantedBook.m_41619_() && !targetSword.m_41619_() && targetSword.m_41720_() instanceof SwordItem) {
            // Only a book storing exactly level 3 qualifies, so a level 2 book gives no output
            // here. Swords at 0, 1 or 2 are raised to 3.
            if (isFireAspectBookWithLevel(enchantedBook, 3)) {
                int currentLevel = getFireAspectLevel(targetSword);
                if (currentLevel < 3) { // Max Fire Aspect III via the book
                    ItemStack output = targetSword.m_41777_();
                    removeFireAspect(output);
                    output.m_41663_(ModEnchantments.FIRE_ASPECT.get(), 3);
                    event.setOutput(output);
                    event.setCost(2);
                    event.setMaterialCost(1);
                }
            }
        }
    }

    /**
     * Returns the level of the first entry whose id string equals the registry key of
     * ModEnchantments.FIRE_ASPECT, or 0 if there is no such entry. All other enchantments are
     * ignored.
     */
    public static int getFireAspectLevel(ItemStack stack) {
        int level = 0;
        String fireAspectId = ForgeRegistries.ENCHANTMENTS.getKey(ModEnchantments.FIRE_ASPECT.get()).toString();
        for (Tag tag : stack.m_41785_()) {
            CompoundTag compoundTag = (CompoundTag) tag;
            if (fireAspectId.equals(compoundTag.m_128461_("id"))) {
                level = compoundTag.m_128448_("lvl");
                break;
            }
        }
        return level;
    }

    /**
     * Removes every entry with that id, including duplicates, and keeps all other enchantments.
     */
    public static void removeFireAspect(ItemStack stack) {
        String fireAspectId = ForgeRegistries.ENCHANTMENTS.getKey(ModEnchantments.FIRE_ASPECT.get()).toString();
        stack.m_41785_().removeIf(tag ->
                fireAspectId.equals(((CompoundTag) tag).m_128461_("id"))
        );
    }

    // --- Rinuri Gauntlet Logic ---

    private static void handleRinuriGauntletEffect(Player player) {
        // 1. Check if held in Main Hand
        ItemStack mainHand = player.m_21205_();
        if (mainHand == null || mainHand.m_41720_() != ModItems.RINURI_GAUNTLET.get()) {
            return; // Not holding the Gauntlet, exit
        }

        // 2. Get Level and Position
        Level level = player.m_9236_();

        if (level == null) return;

        BlockPos pos = player.m_20183_();

        // 3. Check block below first
        BlockPos posBelow = pos.m_7495_();
        // If ground is not dirt/grass, stop immediately
        if (!isNaturalBlockSafe(level, posBelow)) {
            return;
        }

        // 4. Apply Regeneration & Speed (once ground check passes)
        applyEffect(player, MobEffects.f_19605_, 60, 0);
        applyEffect(player, MobEffects.f_19596_, 60, 0);

        // 5. Scan Area for Flowers
        boolean foundBigFlower = false;
        boolean foundSmallFlower = false;

        // Scan 1 block radius around the player
        for (BlockPos checkPos : BlockPos.m_121940_(pos.m_7918_(-1, -1, -1), pos.m_7918_(1, 1, 1))) {
            Block block = getBlockSafe(level, checkPos);
            if (block == null) continue;

            // A big flower ends the scan because nothing better can be found. A small flower only
            // sets its flag, and the scan keeps looking for a big one.
            if (block == Blocks.f_50356_ || block == Blocks.f_50357_ || block == Blocks.f_50358_) {
                foundBigFlower = true;
                break; // Found the best, stop searching
            }

            // Check for other flowers using tags
            if (level.m_8055_(checkPos).m_204336_(BlockTags.f_13041_)) {
                foundSmallFlower = true;
            }
        }

        // 6. Apply results
        if (foundBigFlower) {
            // A big flower gives amplifier 1 and a small one gives 0. With neither, nothing is
            // added and any earlier instance simply runs out.
            applyEffect(player, MobEffects.f_19600_, 60, 1);
        } else if (foundSmallFlower) {
            applyEffect(player, MobEffects.f_19600_, 60, 0);
        }
    }

    // Helper: Checks if the block is natural and safe type
    private static boolean isNaturalBlockSafe(Level level, BlockPos pos) {
        Block block = getBlockSafe(level, pos);
        if (block == null) return false;

        return block == Blocks.f_50440_ ||
                block == Blocks.f_152544_ ||
                block == Blocks.f_152541_ ||
                block == Blocks.f_152542_ ||
                block.m_49966_().m_204336_(BlockTags.f_13035_);
    }

    // Helper: Safe block retrieval, returns null if the lookup fails
    private static Block getBlockSafe(Level level, BlockPos pos) {
        // Both callers treat null as no match: the ground check fails, and the scan skips that
        // position.
        try {
            return level.m_8055_(pos).m_60734_();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the book's stored enchantment list, not the applied list that getFireAspectLevel
     * scans, because enchanted books keep their enchantments there. Both id and level must match
     * exactly.
     */
    public static boolean isFireAspectBookWithLevel(ItemStack stack, int level) {
        if (stack.m_41720_() != Items.f_42690_) return false;
        String fireAspectId = ForgeRegistries.ENCHANTMENTS.getKey(ModEnchantments.FIRE_ASPECT.get()).toString();
        for (Tag tag : EnchantedBookItem.m_41163_(stack)) {
            CompoundTag compoundTag = (CompoundTag) tag;
            if (fireAspectId.equals(compoundTag.m_128461_("id")) && compoundTag.m_128448_("lvl") == level) {
                return true;
            }
        }
        return false;
    }

    private static void applyEffect(LivingEntity entity, MobEffect effect, int duration, int amplifier) {
        // Check if effect is missing, has lower level, or has less than 10 ticks left (refreshing window)
        MobEffectInstance current = entity.m_21124_(effect);

        // A 60-tick instance falls below 10 ticks about 51 ticks after being added and is replaced
        // then, so it refreshes roughly every 50 ticks rather than every tick. A stronger instance
        // is kept until its last 10 ticks, at which point a weaker call can replace it.
        if (current == null || current.m_19564_() < amplifier || current.m_19557_() < 10) {
            // true, true -> ambient, visible
            entity.m_7292_(new MobEffectInstance(effect, duration, amplifier, true, true));
        }
    }
}
