// Stand-in for Minecraft's SimpleNamedScreenHandlerFactory (class_747), not the game's code: a factory and a title (the title is not kept).
package net.minecraft;

public class class_747 implements class_3908 {
    private final class_1270 baseFactory;

    public class_747(class_1270 baseFactory, class_2561 name) {
        this.baseFactory = baseFactory;
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return baseFactory.createMenu(syncId, playerInventory, player);
    }
}
