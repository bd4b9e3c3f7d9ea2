// Stand-in for Minecraft's FlameParticle (class_687), not the game's code: a flame that drifts with its velocity.
package net.minecraft;

public class class_687 extends class_703 {
    protected class_687(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // Unlike the game's flame, this one never slows down.
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    public static class class_688 implements class_707<class_2400> {
        private final class_4002 field_17812;

        public class_688(class_4002 spriteProvider) {
            this.field_17812 = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new class_687(world, x, y, z, velocityX, velocityY, velocityZ);
        }
    }
}
