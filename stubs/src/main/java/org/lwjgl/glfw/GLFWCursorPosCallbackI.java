// Stand-in for LWJGL's GLFW cursor callback type (not LWJGL).
package org.lwjgl.glfw;

public interface GLFWCursorPosCallbackI {
    void invoke(long window, double xpos, double ypos);
}
