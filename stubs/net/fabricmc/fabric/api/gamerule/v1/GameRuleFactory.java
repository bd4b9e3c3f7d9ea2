// Stand-in for Fabric API's GameRuleFactory, not the library's code: game rule types for custom rules.
package net.fabricmc.fabric.api.gamerule.v1;

import java.util.function.BiConsumer;
import net.minecraft.server.MinecraftServer;
import net.fabricmc.fabric.api.gamerule.v1.rule.DoubleRule;
import net.minecraft.class_1928;

public final class GameRuleFactory {
    private GameRuleFactory() {
    }

    public static class_1928.class_4314<DoubleRule> createDoubleRule(double defaultValue) {
        return createDoubleRule(defaultValue, (server, rule) -> { });
    }

    public static class_1928.class_4314<DoubleRule> createDoubleRule(double defaultValue, BiConsumer<MinecraftServer, DoubleRule> changedCallback) {
        return new class_1928.class_4314<>(type -> new DoubleRule(type, defaultValue, changedCallback));
    }
}
