// Stand-in for Minecraft's ArmorItem (class_1738), not the game's code: an item worn in the slot of its type.
package net.minecraft;

/**
 * Keeps only material and type. Unlike the game's ArmorItem, it takes no durability from the
 * material and gives no armor attributes.
 */
public class class_1738 extends class_1792 {
    protected final class_8051 field_41933;
    protected final class_1741 field_7881;

    public class_1738(class_1741 material, class_8051 type, class_1793 settings) {
        super(settings);
        this.field_7881 = material;
        this.field_41933 = type;
    }

    public class_8051 method_48398() {
        return field_41933;
    }

    public class_1741 method_7686() {
        return field_7881;
    }

    public class_1304 method_7685() {
        return field_41933.slot;
    }

    public enum class_8051 {
        field_41934(class_1304.field_6169), field_41935(class_1304.field_6174), field_41936(class_1304.field_6172), field_41937(class_1304.field_6166);

        final class_1304 slot;

        class_8051(class_1304 slot) {
            this.slot = slot;
        }

        public class_1304 method_48399() {
            return slot;
        }
    }
}
