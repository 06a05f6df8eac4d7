package net.telvetor.genosmythos.init;

import net.minecraft.resources.ResourceLocation;

/**
 * Resolves to genosmythos:viriniotoxemia, the same path the effect is registered under.
 */
public class ModDamageTypes {
    // Define the custom damage type ResourceLocation
    public static final ResourceLocation VIRINIOTOXEMIA = new ResourceLocation("genosmythos", "viriniotoxemia");
}
