// Stand-in for Minecraft's AbstractBlock (class_4970), not the game's code: the settings a block keeps.
package net.minecraft;

public abstract class class_4970 {
    protected final boolean field_23159;
    protected final float hardness;

    protected class_4970(class_2251 settings) {
        this.field_23159 = settings.collidable;
        this.hardness = settings.hardness;
    }

    /** Right-click on the block; the game's default passes it on. */
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    public static class class_2251 {
        boolean collidable = true;
        float hardness;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        /**
         * Copies only collidability and hardness; the game copies every setting.
         */
        public static class_2251 method_9630(class_4970 block) {
            class_2251 s = new class_2251();
            s.collidable = block.field_23159;
            s.hardness = block.hardness;
            return s;
        }

        public class_2251 method_9634() {
            collidable = false;
            return this;
        }

        /**
         * Resistance is dropped here; the game stores it too.
         */
        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            return this;
        }

        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }
    }
}
