// Stand-in for Minecraft's DamageSources (class_8109), not the game's code: makes the damage sources of the vanilla damage types the mod uses.
package net.minecraft;

import java.util.Map;

public class class_8109 {
    /**
     * Each type here is a direct holder with only a message id and exhaustion; the game takes its
     * damage types from the world's registry, which data packs fill.
     */
    private static final class_6880<class_8110> GENERIC = class_6880.method_40223(new class_8110("generic", 0.0F));
    private static final class_6880<class_8110> FALL = class_6880.method_40223(new class_8110("fall", 0.0F));
    private static final class_6880<class_8110> MOB_ATTACK = class_6880.method_40223(new class_8110("mob", 0.1F));
    private static final class_6880<class_8110> PLAYER_ATTACK = class_6880.method_40223(new class_8110("player", 0.1F));
    private static final class_6880<class_8110> DROWN = class_6880.method_40223(new class_8110("drown", 0.0F));
    private static final class_6880<class_8110> ARROW = class_6880.method_40223(new class_8110("arrow", 0.1F));

    private static final class_6880<class_8110> IN_FIRE = class_6880.method_40223(new class_8110("inFire", 0.1F));
    private static final class_6880<class_8110> ON_FIRE = class_6880.method_40223(new class_8110("onFire", 0.0F));
    private static final class_6880<class_8110> LAVA = class_6880.method_40223(new class_8110("lava", 0.1F));
    private static final class_6880<class_8110> MAGIC = class_6880.method_40223(new class_8110("magic", 0.0F));
    private static final class_6880<class_8110> FREEZE = class_6880.method_40223(new class_8110("freeze", 0.0F));
    private static final class_6880<class_8110> EXPLOSION = class_6880.method_40223(new class_8110("explosion", 0.1F));
    private static final class_6880<class_8110> LIGHTNING = class_6880.method_40223(new class_8110("lightningBolt", 0.1F));
    private static final class_6880<class_8110> THORNS = class_6880.method_40223(new class_8110("thorns", 0.1F));

    static {
        // Only fall is put in the is_fall tag, and here in code; the game fills its damage-type
        // tags from data-pack tag files.
        class_8103.field_42250.add(FALL.comp_349());
    }

    /** The types by their ids in the game's damage-type registry, as /damage names them. */
    static final Map<String, class_6880<class_8110>> BY_ID = Map.ofEntries(Map.entry("generic", GENERIC), Map.entry("fall", FALL),
            Map.entry("mob_attack", MOB_ATTACK), Map.entry("player_attack", PLAYER_ATTACK), Map.entry("drown", DROWN), Map.entry("arrow", ARROW),
            Map.entry("in_fire", IN_FIRE), Map.entry("on_fire", ON_FIRE), Map.entry("lava", LAVA), Map.entry("magic", MAGIC), Map.entry("freeze", FREEZE),
            Map.entry("explosion", EXPLOSION), Map.entry("lightning_bolt", LIGHTNING), Map.entry("thorns", THORNS));

    public class_1282 method_48830() {
        return new class_1282(GENERIC);
    }

    public class_1282 method_48827() {
        return new class_1282(FALL);
    }

    public class_1282 method_48824() {
        return new class_1282(DROWN);
    }

    public class_1282 method_48812(class_1309 attacker) {
        return new class_1282(MOB_ATTACK, attacker);
    }

    public class_1282 method_48802(class_1657 attacker) {
        return new class_1282(PLAYER_ATTACK, attacker);
    }

    public class_1282 method_48803(class_1665 source, class_1297 attacker) {
        return new class_1282(ARROW, source, attacker);
    }

    public class_1282 method_48794() {
        return new class_1282(IN_FIRE);
    }

    public class_1282 method_48813() {
        return new class_1282(ON_FIRE);
    }

    public class_1282 method_48817() {
        return new class_1282(LAVA);
    }

    public class_1282 method_48831() {
        return new class_1282(MAGIC);
    }

    public class_1282 method_48836() {
        return new class_1282(FREEZE);
    }

    /**
     * This always uses the explosion type, where the game uses the player-explosion type when both
     * source and attacker are given.
     */
    public class_1282 method_48819(class_1297 source, class_1297 attacker) {
        return new class_1282(EXPLOSION, source, attacker);
    }

    public class_1282 method_48809() {
        return new class_1282(LIGHTNING);
    }

    public class_1282 method_48818(class_1297 attacker) {
        return new class_1282(THORNS, attacker);
    }
}
