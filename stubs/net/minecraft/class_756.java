// Stand-in for Minecraft's BuiltinModelItemRenderer (class_756), not the game's code: renders special items; draws nothing.
package net.minecraft;

public class class_756 {
    public class_756(class_824 blockEntityRenderDispatcher, class_5599 entityModelLoader) {
    }
}
