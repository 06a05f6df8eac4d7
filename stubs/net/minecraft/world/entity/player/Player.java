// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Abilities abilities = new Abilities();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    /** What the player has been shown: command feedback, chat and action bar lines. */
    public final List<Component> messages = new ArrayList<>();
    public float attackStrength = 1.0F;

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public Inventory m_150109_() { return inventory; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public Abilities m_150110_() { return abilities; }
    public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
    public int getStat(Stat<?> stat) { return stats.getOrDefault(stat, 0); }
    public float m_36403_(float partialTick) { return attackStrength; }
    public void m_36334_() { attackStrength = 0.0F; }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.items.get(inventory.f_35977_) : super.m_21120_(hand);
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items.set(inventory.f_35977_, stack);
        else super.setItemInHand(hand, stack);
    }

    /** A melee hit: Forge's hook, then the charge is read and reset, the target hurt, and after a hit the item's m_7579_. */
    public void m_5706_(Entity target) {
        ItemStack stack = m_21205_();
        if (!stack.m_41619_() && stack.m_41720_().onLeftClickEntity(stack, this, target)) return;
        // Damage here is only the charge (0 to 1); the host adds attack damage, criticals, sweeps
        // and enchantment bonuses.
        float strength = m_36403_(0.5F);
        m_36334_();
        if (target instanceof LivingEntity living && living.m_6469_(m_269291_().m_269075_(this), strength) && !stack.m_41619_()) {
            stack.m_41720_().m_7579_(stack, living, this);
        }
    }
    @Override public float m_20192_() { return 1.62F; }
    @Override public Component m_7755_() { return Component.m_237113_(name); }

    public void m_213846_(Component message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message.getString());
    }

    public void m_5661_(Component message, boolean actionBar) { m_213846_(message); }

    /**
     * The randomly flag is ignored and the item gets no throw motion, unlike the host.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean randomly) {
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + m_20192_() - 0.3, m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }

    /** Called when an item enters the inventory. */
    public void onInventoryChanged() {}

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.tick();
        // A flat 0.1 per tick; the host's charge rate follows the attack speed attribute.
        attackStrength = Math.min(1.0F, attackStrength + 0.1F);
    }
}
