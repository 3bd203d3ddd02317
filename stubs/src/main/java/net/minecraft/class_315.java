// Stand-in for the game options: the HUD-hidden flag (F1) and the game's key list.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_315 {
    public boolean field_1842;
    public final List<class_304> keys = new ArrayList<>();
}
