// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;
import net.minecraft.ChatFormatting;

/** A chat text: literal, or a translation key (shown as the key, there are no language files). */
public class Component implements Message {
    private final String text;

    private Component(String text) { this.text = text; }

    public static Component m_237113_(String text) { return new Component(text); }
    public static Component m_237115_(String key) { return new Component(key); }

    public Component m_130940_(ChatFormatting formatting) { return this; }

    @Override public String getString() { return text; }
    @Override public String toString() { return text; }
}
