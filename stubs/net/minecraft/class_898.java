// Stand-in for Minecraft's EntityRenderDispatcher (class_898), not the game's code: holds the camera renderers look through.
package net.minecraft;

public class class_898 {
    public class_4184 field_4686 = new class_4184();
}
