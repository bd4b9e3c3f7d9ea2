// Stand-in for Minecraft's ScreenHandler (class_1703), not the game's code: the server side of an open container screen.
package net.minecraft;

public abstract class class_1703 {
    public final int field_7763;
    private final class_3917<?> field_17493;

    protected class_1703(class_3917<?> type, int syncId) {
        this.field_7763 = syncId;
        this.field_17493 = type;
    }

    public class_3917<?> method_17358() {
        if (field_17493 == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return field_17493;
    }

    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }

    public boolean method_7597(class_1657 player) {
        return true;
    }
}
