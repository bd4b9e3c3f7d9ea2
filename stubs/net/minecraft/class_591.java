// Stand-in for Minecraft's PlayerEntityModel (class_591), not the game's code: a biped with thin or wide arms.
package net.minecraft;

public class class_591<T extends class_1309> extends class_572<T> {
    private final boolean field_3480;

    public class_591(class_630 root, boolean thinArms) {
        super(root, class_1921::method_23580);
        this.field_3480 = thinArms;
    }
}
