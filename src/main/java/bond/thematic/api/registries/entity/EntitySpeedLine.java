package bond.thematic.api.registries.entity;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

/**
 * An after-image left behind by a fast runner; it fades over its life and is then gone. Lists of
 * them travel in packets as NBT, so the no-world form exists to be read back from one.
 */
public class EntitySpeedLine extends class_1309 {
    /**
     * Twenty ticks unless NBT carries a "LifeTime".
     */
    private int lifeTime = 20;

    public EntitySpeedLine() {
        this(null);
    }

    public EntitySpeedLine(class_1937 world) {
        super(ThematicEntities.SPEED_LINE_ENTITY, world);
    }

    /**
     * 1 when new, down to 0 at the end of its life.
     */
    public float getAlpha() {
        // Age 5 of 20 gives 0.75; clamped so a late tick gives 0, never negative.
        return Math.max(0, 1 - (float) field_6012 / lifeTime);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Gone at age lifeTime, the tick on which getAlpha reaches 0.
        if (field_6012 >= lifeTime) method_31472();
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("LifeTime", lifeTime);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("LifeTime")) lifeTime = nbt.method_10550("LifeTime");
    }
}
