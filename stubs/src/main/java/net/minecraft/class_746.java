// Stand-in for the player: only the camera's pitch.
package net.minecraft;

public class class_746 {
    public float pitch;

    public float method_36455() {
        return pitch;
    }
}
