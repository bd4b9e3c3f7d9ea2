// Stand-in for Minecraft's LargeTropicalFishEntityModel (class_615), not the game's code: a model over its root part.
package net.minecraft;

public class class_615<T extends class_1297> extends class_5597<T> {
    private final class_630 field_27524;

    public class_615(class_630 root) {
        this.field_27524 = root;
    }

    @Override
    public class_630 method_32008() {
        return this.field_27524;
    }
}
