// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    VIGNETTE("vignette"), HOTBAR("hotbar");

    private final NamedGuiOverlay overlay;

    VanillaGuiOverlay(String name) { overlay = new NamedGuiOverlay(new ResourceLocation(name)); }

    public ResourceLocation id() { return overlay.id(); }
    public NamedGuiOverlay type() { return overlay; }
}
