package bond.thematic.api.registries.armors.stat;

import bond.thematic.api.registries.armors.attribute.AttributeRegistry;

import net.minecraft.class_1322;
import net.minecraft.class_5134;

/**
 * The suit stats. The two numbers are the modifier at level 0 and at level 100, the defaults of
 * the stat's game rules: movement speed and attack damage, a damage-taken factor (defense), health
 * healed per tick (regen), a cooldown factor (utility) and the combo length (combat).
 */
public final class Stats {
    /**
     * Loading this class builds the stats and so registers their game rules.
     */
    public static final Stat SPEED = new Stat("speed", new Stat.Value(class_5134.field_23719, class_1322.class_1323.field_6328), 0.1, 0.3);
    public static final Stat ATTACK = new Stat("attack", new Stat.Value(class_5134.field_23721, class_1322.class_1323.field_6328), 1.0, 20.0);
    /**
     * A falling range: the damage factor goes from 1.0 at level 0 to 0.25 at 100, and level 50
     * gives 0.625.
     */
    public static final Stat DEFENSE = new Stat("defense", new Stat.Value(AttributeRegistry.DEFENSE, class_1322.class_1323.field_6328), 1.0, 0.25);
    public static final Stat REGEN = new Stat("regen", new Stat.Value(AttributeRegistry.REGEN, class_1322.class_1323.field_6328), 0.008, 0.1);
    /**
     * Also falling: level 50 gives 1.0, and level 100 cuts cooldowns to half.
     */
    public static final Stat UTILITY = new Stat("utility", new Stat.Value(AttributeRegistry.UTILITY, class_1322.class_1323.field_6328), 1.5, 0.5);
    public static final Stat COMBAT = new Stat("combat", new Stat.Value(AttributeRegistry.COMBAT, class_1322.class_1323.field_6328), 1.0, 5.0);
}
