// Stand-in for Minecraft's ScreenHandler (class_1703), not the game's code: the server side of an open container screen.
package net.minecraft;

public abstract class class_1703 {
    public final int field_7763;

    protected class_1703(class_3917<?> type, int syncId) {
        this.field_7763 = syncId;
    }

    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }

    public boolean method_7597(class_1657 player) {
        return true;
    }
}
