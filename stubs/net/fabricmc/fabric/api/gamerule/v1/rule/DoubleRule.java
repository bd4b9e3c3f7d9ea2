// Stand-in for Fabric API's DoubleRule, not the library's code: a game rule holding a double.
package net.fabricmc.fabric.api.gamerule.v1.rule;

import net.minecraft.class_1928;

public final class DoubleRule extends class_1928.class_4315<DoubleRule> {
    private double value;

    public DoubleRule(class_1928.class_4314<DoubleRule> type, double value) {
        super(type);
        this.value = value;
    }

    public double get() {
        return value;
    }
}
