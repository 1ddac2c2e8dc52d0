package com.evlavan.minescapeaddons.addons.idle;

import net.minecraft.client.Minecraft;

/**
 * Remembers where the cursor was when last asked, so movement since then can be told.
 */
public class MouseIdle {
    private double lastX = Double.NaN;
    private double lastY = Double.NaN;

    public boolean hasMouseMoved() {
        double x = Minecraft.func_71410_x().field_71417_B.func_198024_e();
        double y = Minecraft.func_71410_x().field_71417_B.func_198026_f();
        // The first call only records the position.
        boolean moved = !Double.isNaN(lastX) && (x != lastX || y != lastY);
        lastX = x;
        lastY = y;
        return moved;
    }
}
