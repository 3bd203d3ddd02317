// Stand-in for the game's clickable widget: a labelled box that takes presses.
package net.minecraft;

public abstract class class_339 {
    protected final int x, y, width, height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    boolean contains(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    abstract void press(double mouseX);

    void render(class_332 context) {
        // Draws a flat grey fill and a label, where Minecraft's buttons draw textured sprites.
        context.method_25294(x, y, x + width, y + height, 0xFF404040);
        context.method_27534(null, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }
}
