// Stand-in for Fabric API's DoubleRule, not the library's code: a game rule holding a double.
package net.fabricmc.fabric.api.gamerule.v1.rule;

import java.util.function.BiConsumer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.class_1928;

public final class DoubleRule extends class_1928.class_4315<DoubleRule> {
    private final BiConsumer<MinecraftServer, DoubleRule> changedCallback;
    private double value;

    public DoubleRule(class_1928.class_4314<DoubleRule> type, double value, BiConsumer<MinecraftServer, DoubleRule> changedCallback) {
        super(type);
        this.value = value;
        this.changedCallback = changedCallback;
    }

    @Override
    protected void method_20777(String value) {
        // This stub stores any parsed value without the bounds check that Fabric API's rule makes,
        // and text that is not a number throws NumberFormatException.
        this.value = Double.parseDouble(value);
    }

    @Override
    public String method_20779() {
        return Double.toString(value);
    }

    @Override
    public void method_20778(MinecraftServer server) {
        changedCallback.accept(server, this);
    }

    public double get() {
        return value;
    }
}
