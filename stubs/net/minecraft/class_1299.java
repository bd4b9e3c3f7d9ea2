// Stand-in for Minecraft's EntityType (class_1299), not the game's code: creates entities through its factory; holds group, size, fire immunity.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = register("player", null, class_1311.field_17715, 0.6F, 1.8F);
    public static final class_1299<class_1542> field_6052 = register("item", null, class_1311.field_17715, 0.25F, 0.25F);
    public static final class_1299<class_1646> field_6077 = register("villager", class_1646::new, class_1311.field_17715, 0.6F, 1.95F);
    public static final class_1299<class_1439> field_6147 = register("iron_golem", class_1439::new, class_1311.field_17715, 1.4F, 2.7F);
    public static final class_1299<class_1531> field_6131 = register("armor_stand", class_1531::new, class_1311.field_17715, 0.5F, 1.975F);
    /**
     * The dolphin sits in the creature group here. The game puts it in the water creature group,
     * which this stub's groups lack.
     */
    public static final class_1299<class_1297> field_6087 = register("dolphin", null, class_1311.field_6294, 0.9F, 0.6F);
    public static final class_1299<class_1493> field_6055 = register("wolf", class_1493::new, class_1311.field_6294, 0.6F, 0.85F);
    public static final class_1299<class_1667> field_6122 = register("arrow", class_1667::new, class_1311.field_17715, 0.5F, 0.5F);
    public static final class_1299<class_1297> field_6043 = register("item_frame", null, class_1311.field_17715, 0.5F, 0.5F);
    public static final class_1299<class_1297> field_6120 = register("painting", null, class_1311.field_17715, 0.5F, 0.5F);
    public static final class_1299<class_1297> field_28401 = register("glow_item_frame", null, class_1311.field_17715, 0.5F, 0.5F);
    public static final class_1299<class_1297> field_42456 = register("block_display", null, class_1311.field_17715, 0.0F, 0.0F);
    public static final class_1299<class_1548> field_6046 = register("creeper", class_1548::new, class_1311.field_6302, 0.6F, 1.7F);
    public static final class_1299<class_1428> field_6132 = register("chicken", class_1428::new, class_1311.field_6294, 0.4F, 0.7F);

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final boolean fireImmune;
    private final class_4048 dimensions;

    private class_1299(class_4049<T> factory, class_1311 spawnGroup, boolean fireImmune, class_4048 dimensions) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.fireImmune = fireImmune;
        this.dimensions = dimensions;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_4049<T> factory, class_1311 group, float width, float height) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960(id), new class_1299<>(factory, group, false, class_4048.method_18384(width, height)));
    }

    /** A null result when the type has no factory here (a player, or a vanilla entity that has no stand-in). */
    public T method_5883(class_1937 world) {
        return factory == null ? null : factory.create(this, world);
    }

    public class_1311 method_5891() {
        return spawnGroup;
    }

    public boolean method_19946() {
        return fireImmune;
    }

    public class_4048 method_18386() {
        return dimensions;
    }

    public float method_17685() {
        return dimensions.field_18067;
    }

    public float method_17686() {
        return dimensions.field_18068;
    }

    public String method_5882() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return id == null ? "entity.unregistered" : "entity." + id.method_12836() + "." + id.method_12832();
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private boolean fireImmune;
        private class_4048 dimensions = class_4048.method_18384(0.6F, 1.8F);

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public class_1300<T> method_17687(float width, float height) {
            dimensions = class_4048.method_18384(width, height);
            return this;
        }

        public class_1300<T> method_19947() {
            fireImmune = true;
            return this;
        }

        /**
         * This does nothing here. In the game it marks the type as not saved with the world.
         */
        public class_1300<T> method_20815() {
            return this;
        }

        /** The id only names the type in the game's data-fixer check; it may be null. */
        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, spawnGroup, fireImmune, dimensions);
        }
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
