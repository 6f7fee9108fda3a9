package net.mcreator.mobhealth;

import net.minecraftforge.fml.common.Mod;

/**
 * The mod's main class; the loader registers its subscribers from their annotations.
 */
@Mod("mobhealth")
public class MobhealthMod {
}
