// Stand-in for Minecraft's ScreenHandlerType (class_3917), not the game's code: makes screen handlers of one kind.
package net.minecraft;

public class class_3917<T extends class_1703> {
    public static final class_3917<class_1707> field_17326 = class_2378.method_10230(class_7923.field_41187, new class_2960("generic_9x3"),
            new class_3917<>((syncId, inventory) -> new class_1707(class_3917.field_17326, syncId, inventory, new class_1277(27), 3)));
    public static final class_3917<class_1714> field_17333 = class_2378.method_10230(class_7923.field_41187, new class_2960("crafting"),
            new class_3917<>((syncId, inventory) -> new class_1714(syncId, inventory, class_3914.field_17304)));
    public static final class_3917<class_1722> field_17335 = class_2378.method_10230(class_7923.field_41187, new class_2960("hopper"), new class_3917<>(class_1722::new));
    private final class_3918<T> factory;

    public class_3917(class_3918<T> factory) {
        this.factory = factory;
    }

    public T method_17434(int syncId, class_1661 playerInventory) {
        return factory.create(syncId, playerInventory);
    }

    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
