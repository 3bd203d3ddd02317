// Stand-in for the game client: the one client, its player, options, font and open screen, in a 400 x 240 window.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final int width = 400;
    public final int height = 240;
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_437 screen;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, width, height);
    }
}
