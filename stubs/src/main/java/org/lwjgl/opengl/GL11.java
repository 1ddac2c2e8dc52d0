// Stand-in for LWJGL's OpenGL 1.1 calls (the device layer; not LWJGL): constants keep GL's values,
// calls draw nothing.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_LINE_LOOP = 2;
    public static final int GL_QUADS = 7;
    public static final int GL_LINE_SMOOTH = 2848;
    public static final int GL_FLAT = 7424;
    public static final int GL_SMOOTH = 7425;

    public static void glEnable(int cap) {
    }

    public static void glLineWidth(float width) {
    }

    public static void glBegin(int mode) {
    }

    public static void glVertex2f(float x, float y) {
    }

    public static void glEnd() {
    }
}
