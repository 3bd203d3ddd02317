// Stand-in for the slider: a press sets its value, 0 to 1, from the mouse x.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    void press(double mouseX) {
        field_22753 = Math.max(0, Math.min(1, (mouseX - x) / (width - 1)));
        method_25346();
        method_25344();
    }
}
