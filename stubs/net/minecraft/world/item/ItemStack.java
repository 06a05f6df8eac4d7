// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /**
     * An empty stack gives null here; the host gives the air item.
     */
    public Item m_41720_() { return m_41619_() ? null : item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public void m_41774_(int amount) { count -= amount; }
    public CompoundTag getTag() { return tag; }

    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /**
     * An empty stack is copied as is here; the host returns its shared empty stack.
     */
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public void m_41721_(int damage) { getOrCreateTag().m_128405_("Damage", Math.max(0, damage)); }
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public int m_41776_() { return item == null ? 0 : item.maxDamage; }

    /** The list under "Enchantments": this stack's own when present, else a new empty one. */
    public ListTag m_41785_() { return tag == null ? new ListTag() : tag.getList("Enchantments"); }

    public void m_41663_(Enchantment enchantment, int level) {
        ListTag list = getOrCreateTag().getList("Enchantments");
        tag.m_128365_("Enchantments", list);
        list.add(entry(enchantment, level));
    }

    /** An enchantment entry as the host stores it: {id, lvl}. */
    public static CompoundTag entry(Enchantment enchantment, int level) {
        CompoundTag entry = new CompoundTag();
        entry.putString("id", ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString());
        entry.putShort("lvl", (short) level);
        return entry;
    }

    @Override public String toString() { return count + " " + (item == null ? "air" : ForgeRegistries.ITEMS.getKey(item)); }
}
