// Stand-in for Minecraft's VertexConsumerProvider (class_4597), not the game's code: a vertex consumer per render layer.
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    class class_4598 implements class_4597 {
        private static final class_4588 DISCARD = new class_4588() {
        };

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return DISCARD;
        }

        /**
         * Draws nothing; the game's draw flushes its buffered layers.
         */
        public void method_22993() {
        }
    }
}
