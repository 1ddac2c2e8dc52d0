// Stand-in for Forge's HUD events (not Forge): one Pre event per element, cancelled to hide it.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ClientBossInfo;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    private final ElementType type;

    public RenderGameOverlayEvent(ElementType type) {
        this.type = type;
    }

    public ElementType getType() {
        return type;
    }

    public enum ElementType {
        ALL, HELMET, PORTAL, CROSSHAIRS, BOSSHEALTH, BOSSINFO, ARMOR, HEALTH, FOOD, AIR, HOTBAR, EXPERIENCE, TEXT,
        HEALTHMOUNT, JUMPBAR, CHAT, PLAYER_LIST, DEBUG, SUBTITLES, FPS_GRAPH, VIGNETTE
    }

    public static class Pre extends RenderGameOverlayEvent {
        public Pre(ElementType type) {
            super(type);
        }

        @Override
        public boolean isCancelable() {
            return true;
        }
    }

    public static class BossInfo extends Pre {
        private final ClientBossInfo bossInfo;
        private final int x;
        private final int y;

        /**
         * The increment is dropped; Forge's event keeps it so handlers can read or change it.
         */
        public BossInfo(ClientBossInfo bossInfo, int x, int y, int increment) {
            super(ElementType.BOSSINFO);
            this.bossInfo = bossInfo;
            this.x = x;
            this.y = y;
        }

        public ClientBossInfo getBossInfo() {
            return bossInfo;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }
}
