// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.item;

import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem extends Item {
    public EnchantedBookItem(Properties properties) { super(properties); }

    public static void m_41153_(ItemStack stack, EnchantmentInstance instance) {
        ListTag list = m_41163_(stack);
        stack.getOrCreateTag().m_128365_("StoredEnchantments", list);
        // Appends repeated ids; the host keeps one entry at the higher level.
        list.add(ItemStack.entry(instance.enchantment, instance.level));
    }

    public static ListTag m_41163_(ItemStack stack) { return stack.getTag() == null ? new ListTag() : stack.getTag().getList("StoredEnchantments"); }
}
