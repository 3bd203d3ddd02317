// Stand-in for the game's screen: sized and set up when opened, draws a dimming background and its widgets, and passes a press to the widget under the mouse.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final class_2561 title;
    public int field_22789;
    public int field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_339 child : children) child.render(context);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0x80000000);
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    /**
     * Presses the first widget under the point whatever the button and sets no focus, unlike
     * Minecraft's screen.
     */
    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_339 child : children) {
            if (child.contains(click.x(), click.y())) {
                child.press(click.x());
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the release to no widget, unlike Minecraft's screen.
     */
    public boolean method_25406(class_11909 click) {
        return false;
    }

    public boolean method_25421() {
        return true;
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }
}
