// Stand-in for Forge's HUD (not Forge).
package net.minecraftforge.client.gui;

public class ForgeIngameGui {
    public static boolean renderObjective = true;
}
