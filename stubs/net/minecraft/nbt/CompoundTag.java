// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    private Object value(String key) { return tags.get(key) instanceof Tag.Value v ? v.value() : null; }
    private Number number(String key) { return value(key) instanceof Number n ? n : 0; }

    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }
    public void m_128473_(String key) { tags.remove(key); }
    public void m_128379_(String key, boolean value) { m_128365_(key, new Tag.Value((byte) (value ? 1 : 0))); }
    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }
    public void m_128405_(String key, int value) { m_128365_(key, new Tag.Value(value)); }
    public int m_128451_(String key) { return number(key).intValue(); }
    public void m_128350_(String key, float value) { m_128365_(key, new Tag.Value(value)); }
    public float m_128457_(String key) { return number(key).floatValue(); }
    public void putShort(String key, short value) { m_128365_(key, new Tag.Value(value)); }
    public short m_128448_(String key) { return number(key).shortValue(); }
    public void putString(String key, String value) { m_128365_(key, new Tag.Value(value)); }
    public String m_128461_(String key) { return value(key) instanceof String s ? s : ""; }
    public void m_128362_(String key, UUID value) { m_128365_(key, new Tag.Value(value)); }
    public boolean m_128403_(String key) { return value(key) instanceof UUID; }
    /**
     * Returns null when the key is absent, where the game's getUUID throws.
     */
    public UUID m_128342_(String key) { return (UUID) value(key); }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /** The list under key, or a new detached one when there is none. */
    public ListTag getList(String key) { return tags.get(key) instanceof ListTag l ? l : new ListTag(); }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.copy()));
        return copy;
    }
}
