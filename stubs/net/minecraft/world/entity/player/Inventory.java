// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;

/** The player's 36 slots. */
public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    /** The selected hotbar slot (0-8): the main hand. */
    public int f_35977_;
    private final Player player;

    public Inventory(Player player) { this.player = player; }

    /** Puts the stack in (merging first); false when some of it found no room. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (ItemStack held : items) {
            if (stack.m_41619_()) break;
            if (!held.m_41619_() && held.m_41720_() == stack.m_41720_() && held.getTag() == null && stack.getTag() == null) {
                int moved = Math.min(stack.getCount(), stack.m_41720_().maxStackSize - held.getCount());
                if (moved > 0) {
                    held.setCount(held.getCount() + moved);
                    stack.m_41774_(moved);
                }
            }
        }
        for (int slot = 0; slot < items.size() && !stack.m_41619_(); slot++) {
            if (items.get(slot).m_41619_()) {
                items.set(slot, stack.m_41777_());
                stack.setCount(0);
            }
        }
        player.onInventoryChanged();
        return stack.m_41619_();
    }

    public int count(net.minecraft.world.item.Item item) {
        return items.stream().filter(stack -> stack.m_41720_() == item).mapToInt(ItemStack::getCount).sum();
    }
}
