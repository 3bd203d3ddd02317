// Stand-in for the draw context: records each draw call as one readable line.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Each call records a formatted line instead of drawing, and the font is ignored.
 */
public class class_332 {
    public final List<String> calls = new ArrayList<>();

    public void method_51433(class_327 font, String text, int x, int y, int argb, boolean shadow) {
        calls.add(String.format("text \"%s\" at %d,%d colour %08x%s", text, x, y, argb, shadow ? " with shadow" : ""));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        calls.add(String.format("fill %d,%d to %d,%d colour %08x", x1, y1, x2, y2, argb));
    }

    public void method_27534(class_327 font, class_2561 text, int centreX, int y, int argb) {
        calls.add(String.format("centred text \"%s\" at %d,%d colour %08x", text.string(), centreX, y, argb));
    }
}
