/*
 * Summoned ride entity tied to one player by UUID: the owner constructor places it at that player,
 * the server tick seats the player once, travel steers it from the rider's look, and the tick
 * discards it when the owner no longer rides. Both tick and travel rely on the
 * controlling-passenger lookup, which returns only the owner. The owner UUID goes through the
 * entity's NBT so it survives saving; subclasses only choose whether pitch is followed.
 */
package bond.thematic.api.registries.entity;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Base of the summoned vehicles and mounts: seats its owner when it appears, goes where the owner
 * looks at its movement speed, and is gone once the owner gets off (sneaking).
 */
public class ThematicVehicleEntity extends class_1308 implements GeoEntity {
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Null for entities built by the world-only constructor until NBT supplies one; while it is
     * null the tick seats no one.
     */
    private UUID owner;

    protected ThematicVehicleEntity(class_1299<? extends ThematicVehicleEntity> type, class_1937 world) {
        super(type, world);
    }

    protected ThematicVehicleEntity(class_1299<? extends ThematicVehicleEntity> type, class_1937 world, class_1657 owner) {
        super(type, world);
        this.owner = owner.method_5667();
        // Pitch is forced to 0 so the vehicle starts level, taking only the owner's yaw.
        method_5808(owner.method_23317(), owner.method_23318(), owner.method_23321(), owner.method_36454(), 0);
    }

    public static class_5132.class_5133 createVehicleAttributes() {
        // Max health 100 and movement speed 0.6; that speed becomes the per-tick distance in
        // travel.
        return method_26828().method_26868(class_5134.field_23716, 100.0).method_26868(class_5134.field_23719, 0.6);
    }

    /**
     * Flying and swimming vehicles follow the rider's whole look; ground ones only its heading.
     */
    protected boolean followsPitch() {
        return true;
    }

    /**
     * The owner steers while riding.
     */
    @Override
    public class_1309 method_5642() {
        // Other passengers are skipped, so only the owner steers; null when the owner is not
        // aboard.
        for (class_1297 passenger : method_5685())
            if (passenger instanceof class_1657 player && player.method_5667().equals(owner)) return player;
        return null;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Mounting, removal and dismounting run on the server only.
        if (method_37908().field_9236) return;
        class_1309 rider = method_5642();
        // The rider was read before mounting, so the seating tick (age counter 1) must bypass the
        // no-rider removal branch or the vehicle would vanish before the owner is seated.
        if (field_6012 == 1) {
            class_1657 player = owner == null ? null : method_37908().method_18470(owner);
            if (player != null) player.method_5804(this);
        } else if (rider == null) method_31472();
        else if (rider.method_5715()) rider.method_5848();
    }

    @Override
    public void method_6091(class_243 movementInput) {
        class_1309 rider = method_5642();
        if (rider == null) {
            super.method_6091(movementInput);
            return;
        }
        method_36456(rider.method_36454());
        method_36457(rider.method_36455());
        method_5636(rider.method_36454());
        // Ground vehicles take a horizontal unit vector from yaw alone (pitch 0), so looking up or
        // down does not lift them.
        class_243 look = followsPitch() ? rider.method_5720() : class_243.method_1030(0, rider.method_36454());
        // Velocity is replaced rather than added to each tick: at speed 0.6 the vehicle covers 0.6
        // blocks per tick along the look and keeps no momentum from earlier ticks.
        method_18799(look.method_1021(method_26825(class_5134.field_23719)));
        method_5784(class_1313.field_6308, method_18798());
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Written only when set; the read below leaves owner unchanged if the key is absent.
        if (owner != null) nbt.method_25927("Owner", owner);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_25928("Owner")) owner = nbt.method_25926("Owner");
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animatableInstanceCache;
    }
}
