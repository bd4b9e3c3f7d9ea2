// Stand-in for Minecraft's CommandOutput (class_2165), not the game's code: where command feedback goes.
package net.minecraft;

public interface class_2165 {
    class_2165 field_17395 = message -> {
    };

    void method_43496(class_2561 message);
}
