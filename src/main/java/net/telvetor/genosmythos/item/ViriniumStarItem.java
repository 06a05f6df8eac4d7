/*
 * Plain item built from the given properties that overrides one boolean query to answer true for
 * every stack.
 */
package net.telvetor.genosmythos.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ViriniumStarItem extends Item {
    public ViriniumStarItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
