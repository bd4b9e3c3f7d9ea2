// Stand-in for Minecraft's TooltipContext (class_1836), not the game's code: whether a tooltip is the advanced one.
package net.minecraft;

public interface class_1836 {
    class_1837 field_41070 = new class_1837(false);

    boolean method_8035();

    record class_1837(boolean advanced) implements class_1836 {
        @Override
        public boolean method_8035() {
            return this.advanced;
        }
    }
}
