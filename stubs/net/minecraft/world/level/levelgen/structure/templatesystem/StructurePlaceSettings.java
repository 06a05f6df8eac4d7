// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructurePlaceSettings {
}
