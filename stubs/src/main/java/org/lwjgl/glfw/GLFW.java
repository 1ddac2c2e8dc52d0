// Stand-in for LWJGL's GLFW (the window and input device layer; not LWJGL): GLFW's constant values,
// and a cursor that prints where it is put and tells the window's cursor callback.
package org.lwjgl.glfw;

import java.util.HashMap;
import java.util.Map;

public class GLFW {
    public static final int GLFW_RELEASE = 0;
    public static final int GLFW_PRESS = 1;
    public static final int GLFW_MOD_SHIFT = 1;
    public static final int GLFW_MOD_CONTROL = 2;
    public static final int GLFW_KEY_L = 76;
    public static final int GLFW_KEY_MINUS = 45;
    public static final int GLFW_KEY_EQUAL = 61;
    public static final int GLFW_KEY_ESCAPE = 256;
    public static final int GLFW_KEY_RIGHT = 262;
    public static final int GLFW_KEY_LEFT = 263;
    public static final int GLFW_KEY_DOWN = 264;
    public static final int GLFW_KEY_UP = 265;
    public static final int GLFW_KEY_LEFT_SHIFT = 340;
    public static final int GLFW_KEY_RIGHT_SHIFT = 344;

    private static final Map<Long, GLFWCursorPosCallbackI> CURSOR_CALLBACKS = new HashMap<>();

    public static void glfwSetCursorPosCallback(long window, GLFWCursorPosCallbackI callback) {
        CURSOR_CALLBACKS.put(window, callback);
    }

    public static void glfwSetCursorPos(long window, double xpos, double ypos) {
        System.out.println("cursor> " + xpos + " " + ypos);
        GLFWCursorPosCallbackI callback = CURSOR_CALLBACKS.get(window);
        if (callback != null) {
            callback.invoke(window, xpos, ypos);
        }
    }
}
