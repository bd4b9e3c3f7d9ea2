// Stand-in for Minecraft's EntityHitResult (class_3966), not the game's code: a ray's hit on an entity.
package net.minecraft;

public class class_3966 extends class_239 {
    private final class_1297 entity;

    public class_3966(class_1297 entity) {
        this(entity, entity.method_19538());
    }

    public class_3966(class_1297 entity, class_243 pos) {
        super(pos);
        this.entity = entity;
    }

    public class_1297 method_17782() {
        return entity;
    }

    @Override
    public class_240 method_17783() {
        return class_240.field_1331;
    }
}
