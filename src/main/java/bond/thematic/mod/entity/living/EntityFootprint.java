package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

/**
 * A footprint left by a walking entity: it keeps its maker's id and fades away over 10 seconds.
 */
public class EntityFootprint extends class_1297 {
    /**
     * 200 ticks = 10 seconds.
     */
    private static final int LIFE_TIME = 200;
    private UUID owner;

    public EntityFootprint(class_1937 world) {
        super(ThematicEntities.FOOTPRINT_ENTITY, world);
    }

    public EntityFootprint(class_1937 world, class_1309 owner) {
        this(world);
        // Only the maker's UUID is kept, so the footprint holds no reference to the entity.
        this.owner = owner.method_5667();
    }

    /**
     * A footprint points the way its maker's body faced.
     */
    @Override
    public void method_5636(float bodyYaw) {
        // Body yaw becomes the footprint's own yaw; pitch is left as it is.
        method_36456(bodyYaw);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Removed on whichever side is ticking once age reaches 200.
        if (field_6012 >= LIFE_TIME) method_31472();
    }

    @Override
    protected void method_5693() {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // A tag without Owner leaves owner as it was, null for a fresh entity.
        if (nbt.method_25928("Owner")) owner = nbt.method_25926("Owner");
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // A null owner writes no key, which the read side treats as absent.
        if (owner != null) nbt.method_25927("Owner", owner);
    }
}
