package bond.thematic.api.registries.armors.stat;

import bond.thematic.api.network.packet.S2CStatGamerulePacket;
import bond.thematic.api.util.StatUtils;
import bond.thematic.mod.Thematic;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.fabricmc.fabric.api.gamerule.v1.rule.DoubleRule;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1928;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * A suit stat: levels 0 to 100 map linearly onto the modifier range minimum..maximum. The range
 * is shared by every suit; two game rules per stat set it on the server, and a packet copies it to
 * clients. Instances are the constants in Stats, compared by identity.
 */
public class Stat {
    /**
     * Not final: the range rules and the client's copy of the range write here, and getModifier
     * reads the values on each call.
     */
    public double minimum;
    public double maximum;
    private final String name;
    private final UUID uuid;
    private final Value value;
    private final class_1928.class_4313<DoubleRule> minRule;
    private final class_1928.class_4313<DoubleRule> maxRule;

    /**
     * Each instance registers two game rules named after its path, so every path takes exactly one
     * Stat, built before the rules are used.
     */
    public Stat(String path, Value value, double minimum, double maximum) {
        this.name = "stat.thematic." + path;
        // Derived from the name so the attribute modifier keeps its UUID across restarts.
        this.uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        this.value = value;
        this.minimum = minimum;
        this.maximum = maximum;
        // field_24094 is the player category.
        this.minRule = GameRuleRegistry.register(path + "StatMinimum", class_1928.class_5198.field_24094, GameRuleFactory.createDoubleRule(minimum, (server, rule) -> sendRange(server, path, true, rule.get())));
        this.maxRule = GameRuleRegistry.register(path + "StatMaximum", class_1928.class_5198.field_24094, GameRuleFactory.createDoubleRule(maximum, (server, rule) -> sendRange(server, path, false, rule.get())));
    }

    /** A changed range rule reaches every player's client, which keeps the stat's range for its own use. */
    private static void sendRange(MinecraftServer server, String path, boolean minimum, double value) {
        for (class_3222 player : server.method_3760().method_14571()) {
            // The id matches this stat's StatRegistry key, thematic:<path>; the boolean tells the
            // client which end of the range changed.
            Thematic.THEMATIC_NETWORK.serverHandle(player).send(new S2CStatGamerulePacket("thematic:" + path, minimum, value));
        }
    }

    /** Translation key, also the attribute modifier's name. */
    public String getName() {
        return name;
    }

    public UUID getUUID() {
        return uuid;
    }

    public Value value() {
        return value;
    }

    public class_1928.class_4313<DoubleRule> getMinRule() {
        return minRule;
    }

    public class_1928.class_4313<DoubleRule> getMaxRule() {
        return maxRule;
    }

    /** E.g. level 50 of a 0.1..0.3 stat gives 0.2. */
    public double getModifier(int level) {
        return StatUtils.scale(level, 0, 100, minimum, maximum);
    }

    /** The attribute the stat's modifier goes on, and how it is applied. */
    public record Value(class_1320 getEntityAttribute, class_1322.class_1323 getOperation) {
    }

    /** A suit JSON's stat entry: the stat id, the suit's level and its maximum level. */
    public record StatCaps(String identifier, int minimum, int maximum) {
        /**
         * All three fields are required; an entry lacking one fails to decode.
         */
        public static final Codec<StatCaps> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.STRING.fieldOf("identifier").forGetter(StatCaps::identifier),
                Codec.INT.fieldOf("minimum").forGetter(StatCaps::minimum),
                Codec.INT.fieldOf("maximum").forGetter(StatCaps::maximum)
        ).apply(instance, StatCaps::new));
    }
}
