// Stand-in for Minecraft's KeyBinding: counts the presses queued for it and hands them out one at a time.
package net.minecraft;

public class class_304 {
    public final String translationKey;
    public final int code;
    public final class_11900 category;
    public int queuedPresses;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    public boolean method_1436() {
        if (queuedPresses == 0) return false;
        queuedPresses--;
        return true;
    }

    // Stand-in for the key category, named by an identifier.
    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
