// Stand-in for Minecraft's quaternion (not the game).
package net.minecraft.client.renderer;

public class Quaternion {
    private float x;
    private float y;
    private float z;
    private float w;

    public Quaternion(Vector3f axis, float degrees) {
        float half = (float) Math.toRadians(degrees) / 2.0F;
        float sin = (float) Math.sin(half);
        x = axis.x * sin;
        y = axis.y * sin;
        z = axis.z * sin;
        w = (float) Math.cos(half);
    }

    public void func_195890_a(Quaternion q) {
        float nx = w * q.x + x * q.w + y * q.z - z * q.y;
        float ny = w * q.y - x * q.z + y * q.w + z * q.x;
        float nz = w * q.z + x * q.y - y * q.x + z * q.w;
        w = w * q.w - x * q.x - y * q.y - z * q.z;
        x = nx;
        y = ny;
        z = nz;
    }

    public void func_195892_e() {
        x = -x;
        y = -y;
        z = -z;
    }
}
