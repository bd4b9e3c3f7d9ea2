// Stand-in for Minecraft's DamageSource (class_1282), not the game's code: a damage type with the direct source and the attacker.
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 source;
    private final class_1297 attacker;

    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
    }

    public class_1282(class_6880<class_8110> type, class_1297 attacker) {
        this(type, attacker, attacker);
    }

    public class_1282(class_6880<class_8110> type) {
        this(type, null, null);
    }

    public class_1297 method_5526() {
        return source;
    }

    public class_1297 method_5529() {
        return attacker;
    }

    public boolean method_48790() {
        return source != attacker;
    }

    public class_6880<class_8110> method_48793() {
        return type;
    }

    public class_8110 method_48792() {
        return type.comp_349();
    }

    public boolean method_48789(class_6862<class_8110> tag) {
        return tag.contains(type.comp_349());
    }

    public String method_5525() {
        return type.comp_349().comp_1242();
    }

    @Override
    public String toString() {
        return "DamageSource (" + method_5525() + ")";
    }
}
