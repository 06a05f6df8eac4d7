// Stand-in for the host (Minecraft/Forge), not its code.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
