// Stand-in for Minecraft's ParentElement (class_4069), not the game's code: a GUI element that holds other elements.
package net.minecraft;

import java.util.List;

public interface class_4069 extends class_364 {
    List<? extends class_364> method_25396();
}
