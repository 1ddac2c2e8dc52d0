// Stand-in for Minecraft's mouse handler (not the game): the cursor in window pixels, and button,
// move and wheel input handed to the open screen in GUI coordinates, then to Forge.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class MouseHelper {
    private final Minecraft mc;
    private double mouseX;
    private double mouseY;
    private int activeButton = -1;

    public MouseHelper(Minecraft mc) {
        this.mc = mc;
        GLFW.glfwSetCursorPosCallback(mc.func_228018_at_().func_198092_i(), this::func_198022_b);
    }

    public double func_198024_e() {
        return mouseX;
    }

    public double func_198026_f() {
        return mouseY;
    }

    private double guiX() {
        return mouseX / mc.func_228018_at_().func_198100_s();
    }

    private double guiY() {
        return mouseY / mc.func_228018_at_().func_198100_s();
    }

    /** The cursor moved; with a button held the open screen is dragged. A "move" to where it is is none. */
    public void func_198022_b(long handle, double x, double y) {
        if (x == mouseX && y == mouseY) {
            return;
        }
        double dragX = (x - mouseX) / mc.func_228018_at_().func_198100_s();
        double dragY = (y - mouseY) / mc.func_228018_at_().func_198100_s();
        mouseX = x;
        mouseY = y;
        if (activeButton != -1 && mc.field_71462_r != null) {
            mc.field_71462_r.mouseDragged(guiX(), guiY(), activeButton, dragX, dragY);
        }
    }

    public void func_198023_a(long handle, int button, int action, int mods) {
        if (mc.field_71462_r != null) {
            if (action == GLFW.GLFW_PRESS) {
                mc.field_71462_r.mouseClicked(guiX(), guiY(), button);
            } else {
                mc.field_71462_r.mouseReleased(guiX(), guiY(), button);
            }
        }
        activeButton = action == GLFW.GLFW_PRESS ? button : -1;
        MinecraftForge.EVENT_BUS.post(new InputEvent.RawMouseEvent(button, action, mods));
    }

    public void func_198020_a(long handle, double xOffset, double yOffset) {
        if (mc.field_71462_r != null) {
            mc.field_71462_r.mouseScrolled(guiX(), guiY(), yOffset);
        }
    }
}
