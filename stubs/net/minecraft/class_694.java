// Stand-in for Minecraft's LavaEmberParticle (class_694), not the game's code: an ember that starts where it is made.
package net.minecraft;

public class class_694 extends class_703 {
    class_694(class_638 world, double x, double y, double z) {
        // Unlike the game's ember, this one never moves.
        super(world, x, y, z);
    }

    public static class class_695 implements class_707<class_2400> {
        private final class_4002 field_17818;

        public class_695(class_4002 spriteProvider) {
            this.field_17818 = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new class_694(world, x, y, z);
        }
    }
}
