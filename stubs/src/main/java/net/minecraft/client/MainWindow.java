// Stand-in for Minecraft's window (not the game): its size in pixels and the GUI scale.
package net.minecraft.client;

public class MainWindow {
    private final int width;
    private final int height;
    private final double guiScale;

    public MainWindow(int width, int height, double guiScale) {
        this.width = width;
        this.height = height;
        this.guiScale = guiScale;
    }

    /**
     * This returns a fixed handle of 1, unlike Minecraft, where it is the GLFW window's handle.
     */
    public long func_198092_i() {
        return 1L;
    }

    public int func_198105_m() {
        return width;
    }

    public int func_198083_n() {
        return height;
    }

    public int func_198107_o() {
        return (int) Math.ceil(width / guiScale);
    }

    public int func_198087_p() {
        return (int) Math.ceil(height / guiScale);
    }

    public double func_198100_s() {
        return guiScale;
    }
}
