// Stand-in for Minecraft's ItemGroup (class_1761), not the game's code: a creative tab; the stand-in game shows no tabs, so nothing is kept.
package net.minecraft;

import java.util.function.Supplier;

public class class_1761 {
    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 context, class_7704 entries);
    }

    public record class_8128() {
    }

    public static class class_7913 {
        public class_7913 method_47321(class_2561 displayName) {
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) {
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761();
        }
    }
}
