// Stand-in for Fabric API's GameRuleFactory, not the library's code: game rule types for custom rules.
package net.fabricmc.fabric.api.gamerule.v1;

import net.fabricmc.fabric.api.gamerule.v1.rule.DoubleRule;
import net.minecraft.class_1928;

public final class GameRuleFactory {
    private GameRuleFactory() {
    }

    public static class_1928.class_4314<DoubleRule> createDoubleRule(double defaultValue) {
        return new class_1928.class_4314<>(type -> new DoubleRule(type, defaultValue));
    }
}
