// Stand-in for the text renderer: a font of 6 px a character, 9 px high.
package net.minecraft;

public class class_327 {
    public int field_2000 = 9;

    public int method_1727(String text) {
        return 6 * text.length();
    }
}
