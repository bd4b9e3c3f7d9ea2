// Stand-in for Minecraft's StatusEffects (class_1294), not the game's code: the vanilla effects the mod uses, with their attribute modifiers, registered by id.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5904 = register("speed", class_4081.field_18271, 3402751).method_5566(class_5134.field_23719, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2, class_1322.class_1323.field_6331);
    public static final class_1291 field_5909 = register("slowness", class_4081.field_18272, 9154528).method_5566(class_5134.field_23719, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15, class_1322.class_1323.field_6331);
    public static final class_1291 field_5901 = register("mining_fatigue", class_4081.field_18272, 4866583).method_5566(class_5134.field_23723, "55FCED67-E92A-486E-9800-B47F202C4386", -0.1, class_1322.class_1323.field_6331);
    public static final class_1291 field_5910 = register("strength", class_4081.field_18271, 16762624).method_5566(class_5134.field_23721, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3.0, class_1322.class_1323.field_6328);
    public static final class_1291 field_5916 = register("nausea", class_4081.field_18272, 5578058);
    public static final class_1291 field_5907 = register("resistance", class_4081.field_18271, 9520880);
    public static final class_1291 field_5905 = register("invisibility", class_4081.field_18271, 16185078);
    public static final class_1291 field_5911 = register("weakness", class_4081.field_18272, 4738376).method_5566(class_5134.field_23721, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4.0, class_1322.class_1323.field_6328);
    public static final class_1291 field_5920 = register("wither", class_4081.field_18272, 7561558);
    public static final class_1291 field_5912 = register("glowing", class_4081.field_18273, 9740385);

    /**
     * Every effect here is a plain class_1291 whose update check is always false. So regeneration,
     * poison and wither never heal or hurt, unlike in the game.
     */
    public static final class_1291 field_5924 = register("regeneration", class_4081.field_18271, 13458603);
    public static final class_1291 field_5918 = register("fire_resistance", class_4081.field_18271, 14981690);
    public static final class_1291 field_5923 = register("water_breathing", class_4081.field_18271, 3035801);
    public static final class_1291 field_5925 = register("night_vision", class_4081.field_18271, 2039713);
    public static final class_1291 field_5899 = register("poison", class_4081.field_18272, 5149489);
    /**
     * Luck and haste carry no attribute modifiers here. In the game, luck raises the luck
     * attribute and haste raises attack speed.
     */
    public static final class_1291 field_5926 = register("luck", class_4081.field_18271, 3381504);
    public static final class_1291 field_5927 = register("conduit_power", class_4081.field_18271, 1950417);
    public static final class_1291 field_5900 = register("dolphins_grace", class_4081.field_18271, 8954814);
    public static final class_1291 field_5917 = register("haste", class_4081.field_18271, 14270531);
    public static final class_1291 field_5919 = register("blindness", class_4081.field_18272, 2039587);

    private static class_1291 register(String id, class_4081 category, int color) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960(id), new class_1291(category, color));
    }
}
