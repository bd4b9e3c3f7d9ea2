// Stand-in for Minecraft's DamageTracker (class_1283), not the game's code: ticks since the entity was last hurt.
package net.minecraft;

public class class_1283 {
    private final class_1309 entity;

    public class_1283(class_1309 entity) {
        this.entity = entity;
    }

    public int method_5546() {
        return entity.lastDamageAge == Integer.MIN_VALUE ? Integer.MAX_VALUE : entity.field_6012 - entity.lastDamageAge;
    }
}
