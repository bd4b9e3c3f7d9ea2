/*
 * Creates one shared instance of each custom effect when the class loads, and init registers every
 * one of them under the "thematic" namespace. Because the class extends class_1294, the inherited
 * effect fields are reachable through it; that is how other effects pass
 * ThematicStatusEffects.field_5909 and field_5911 next to STUN. Several entries share a class:
 * seven use ThematicNoEffect, and INVADED reuses the bleed class with a purple color. These differ
 * only by registry name, category and color.
 */
package bond.thematic.api.registries.effect;

import net.minecraft.class_1294;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_7923;

public class ThematicStatusEffects extends class_1294 {

    /**
     * The fields are public, static and non-final. init registers whatever object each field holds
     * when it runs, so reassigning one afterwards leaves the field out of step with the registry.
     */
    public static ThematicStatusEffect FREEZE = new ThematicFreezeEffect(class_4081.field_18272, 0x00d1ff);
    public static ThematicStatusEffect STUN = new ThematicStunEffect(class_4081.field_18272, 0xababab);
    public static ThematicStatusEffect SHOCK = new ThematicShockEffect(class_4081.field_18272, 0xfff704);
    public static ThematicStatusEffect FROZEN = new ThematicFrozenEffect(class_4081.field_18272, 0x04beff);
    public static ThematicStatusEffect BLUR = new ThematicSpeedBlur(class_4081.field_18272, 0xfefefe);
    public static ThematicStatusEffect SPEED_STUN = new ThematicSpeedStun(class_4081.field_18272, 0xfff704);
    public static ThematicStatusEffect BLEED = new ThematicBleedEffect(class_4081.field_18272, 0xffd8d8);
    public static ThematicStatusEffect SUFFOCATE = new ThematicSuffocateEffect(class_4081.field_18272, 0xffd8d8);
    public static ThematicStatusEffect CRIPPLE = new ThematicCrippleEffect(class_4081.field_18272, 0xffd8d8);
    /**
     * LIFE_STEAL, DEADLY and ANIM use field_18271, MOTION and GROUNDED use field_18273, and every
     * other entry uses field_18272.
     */
    public static ThematicStatusEffect LIFE_STEAL = new ThematicNoEffect(class_4081.field_18271, 0xffffff);
    public static ThematicStatusEffect DEADLY = new ThematicNoEffect(class_4081.field_18271, 0xffffff);
    public static ThematicStatusEffect ANIM = new ThematicNoEffect(class_4081.field_18271, 0xffffff);
    public static ThematicStatusEffect FLASHED = new ThematicNoEffect(class_4081.field_18272, 0xffffff);
    public static ThematicStatusEffect MOTION = new ThematicMotionEffect(class_4081.field_18273, 0xababab);
    public static ThematicStatusEffect GROUNDED = new ThematicNoEffect(class_4081.field_18273, 0xababab);
    public static ThematicStatusEffect LAUGHING = new ThematicLaughEffect(class_4081.field_18272, 0xaeff3a);
    public static ThematicStatusEffect QUESTIONING = new ThematicQuestionEffect(class_4081.field_18272, 0xaeff3a);
    public static ThematicStatusEffect CONFUSION = new ThematicNoEffect(class_4081.field_18272, 0x99CC33);

    public static ThematicStatusEffect INVENTORY_SCRAMBLE = new ThematicNoEffect(class_4081.field_18272, 0x99CC33);

    public static ThematicStatusEffect INVADED = new ThematicBleedEffect(class_4081.field_18272, 0x800080);

    public static ThematicStatusEffect DISABLE = new ThematicDisableEffect(class_4081.field_18272, 0x99CC33);

    public static ThematicStatusEffect GAMBIT = new ThematicGambitEffect(class_4081.field_18272, 0xFAC3ED);


    /**
     * Registers all 22 fields. Two names differ from their fields: DEADLY becomes
     * "deadly_knuckles" and INVENTORY_SCRAMBLE becomes "scramble".
     */
    public static void init() {
        registerStatusEffect("grounded", GROUNDED);
        registerStatusEffect("cripple", CRIPPLE);
        registerStatusEffect("anim", ANIM);
        registerStatusEffect("freeze", FREEZE);
        registerStatusEffect("stun", STUN);
        registerStatusEffect("shock", SHOCK);
        registerStatusEffect("frozen", FROZEN);
        registerStatusEffect("blur", BLUR);
        registerStatusEffect("speed_stun", SPEED_STUN);
        registerStatusEffect("bleed", BLEED);
        registerStatusEffect("flashed", FLASHED);
        registerStatusEffect("motion", MOTION);
        registerStatusEffect("laughing", LAUGHING);
        registerStatusEffect("questioning", QUESTIONING);
        registerStatusEffect("confusion", CONFUSION);
        registerStatusEffect("invaded", INVADED);
        registerStatusEffect("disable", DISABLE);
        registerStatusEffect("life_steal", LIFE_STEAL);
        registerStatusEffect("deadly_knuckles", DEADLY);
        registerStatusEffect("scramble", INVENTORY_SCRAMBLE);
        registerStatusEffect("suffocate", SUFFOCATE);
        registerStatusEffect("gambit", GAMBIT);
    }

    public static void  registerStatusEffect(String name, ThematicStatusEffect statusEffect) {
        // The id is built as namespace "thematic" plus the given path. For example, "speed_stun"
        // becomes thematic:speed_stun in the status effect registry.
        class_2378.method_10230(class_7923.field_41174, class_2960.method_43902("thematic", name), statusEffect);
    }

}
