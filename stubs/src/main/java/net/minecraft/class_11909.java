// Stand-in for a mouse click: where it is and which button.
package net.minecraft;

public record class_11909(double x, double y, int button) {
}
