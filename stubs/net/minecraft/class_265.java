// Stand-in for Minecraft's VoxelShape (class_265), not the game's code: a shape known by its bounding box.
package net.minecraft;

public class class_265 {
    private final class_238 box;

    public class_265(class_238 box) {
        this.box = box;
    }

    public class_238 method_1107() {
        if (box == null) {
            throw new UnsupportedOperationException("No bounds for empty shape.");
        }
        return box;
    }
}
