// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.nbt;

public interface Tag {
    Tag copy();

    /** A number, text or id value. */
    record Value(Object value) implements Tag {
        @Override public Tag copy() { return this; }
    }
}
