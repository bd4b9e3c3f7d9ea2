// Stand-in for Minecraft's EntityRendererFactory (class_5617), not the game's code: makes an entity renderer from the render context.
package net.minecraft;

import java.util.List;
import java.util.Map;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 ctx);

    class class_5618 {
        private final class_898 field_27762;
        private final class_918 field_27763;
        private final class_327 field_27766;

        public class_5618(class_898 renderDispatcher, class_918 itemRenderer, class_327 textRenderer) {
            this.field_27762 = renderDispatcher;
            this.field_27763 = itemRenderer;
            this.field_27766 = textRenderer;
        }

        public class_898 method_32166() {
            return this.field_27762;
        }

        public class_918 method_32168() {
            return this.field_27763;
        }

        public class_327 method_32171() {
            return this.field_27766;
        }

        // No baked models here: each layer gets a fresh part whose children appear when asked for.
        public class_630 method_32167(class_5601 layer) {
            // The game throws for a layer with no model; this never does.
            return new class_630(List.of(), Map.of());
        }
    }
}
