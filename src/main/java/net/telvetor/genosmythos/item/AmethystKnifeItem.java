/*
 * Sword item that is not used up when crafted with. Each craft hands back m_41777_ of the stack
 * with its m_41773_ value raised by 3, and nothing once that value reaches m_41776_. It also adds
 * one fixed tooltip line.
 */
package net.telvetor.genosmythos.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class AmethystKnifeItem extends SwordItem {

    public AmethystKnifeItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        // Always true, so crafting always asks getCraftingRemainingItem what to leave in the grid.
        return true;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        ItemStack container = stack.m_41777_();
        // Worked example: with m_41776_ at 10 and m_41773_ at 6, the new value 9 stays below 10
        // and the knife comes back; at 7 it becomes 10, the check below passes and
        // ItemStack.f_41583_ is left instead.
        container.m_41721_(container.m_41773_() + 3);
        if (container.m_41773_() >= container.m_41776_()) {
            return ItemStack.f_41583_;
        }
        return container;
    }

    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("My sister wanted this here, blame her.").m_130940_(ChatFormatting.LIGHT_PURPLE));
    }
}
