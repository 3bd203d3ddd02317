// Stand-in for the render tick counter: a type only.
package net.minecraft;

public class class_9779 {
}
