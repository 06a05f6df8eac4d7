// Stand-in for the host (Minecraft/Forge), not its code.
package com.mojang.blaze3d.platform;

public class Window {
    public int guiScaledWidth = 480, guiScaledHeight = 270;

    public int m_85445_() { return guiScaledWidth; }
    public int m_85446_() { return guiScaledHeight; }
}
