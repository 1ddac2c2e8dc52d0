// Stand-in for Minecraft's client boss bar (not the game).
package net.minecraft.client.gui;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.BossInfo;

public class ClientBossInfo extends BossInfo {
    public ClientBossInfo(ITextComponent name) {
        super(name);
    }
}
