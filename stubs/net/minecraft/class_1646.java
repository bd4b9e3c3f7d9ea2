// Stand-in for Minecraft's VillagerEntity (class_1646), not the game's code: holds its villager data.
package net.minecraft;

public class class_1646 extends class_1296 implements class_3851 {
    private class_3850 villagerData;

    public class_1646(class_1299<? extends class_1646> type, class_1937 world) {
        this(type, world, class_3854.field_17073);
    }

    public class_1646(class_1299<? extends class_1646> type, class_1937 world, class_3854 villagerType) {
        super(type, world);
        villagerData = new class_3850(villagerType, class_3852.field_17051, 1);
    }

    public static class_5132.class_5133 method_26955() {
        return class_1308.method_26828().method_26868(class_5134.field_23719, 0.5).method_26868(class_5134.field_23717, 48.0);
    }

    public class_3850 method_7231() {
        return villagerData;
    }

    /**
     * Unlike the game, a changed profession does not drop the trade offers here; the data is only
     * stored.
     */
    public void method_7195(class_3850 villagerData) {
        this.villagerData = villagerData;
    }
}
