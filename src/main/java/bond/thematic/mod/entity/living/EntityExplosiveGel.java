/*
 * Gel projectile that, on the server side, checks its owner every tick and explodes with power 2.5
 * at its own position when the owner's method_5715 is true, then removes itself. It sets
 * method_5875(true) in both constructors. It registers no tracked data and no animation
 * controllers. Its block-hit and NBT read/write overrides only delegate to the parent.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.mod.collections.jl.JL1;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3965;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Explosive gel projectile. Detonates when its owner sneaks.
 */
public class EntityExplosiveGel extends class_1676 implements GeoEntity {
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    public EntityExplosiveGel(class_1937 world) {
        super(JL1.EXPLOSIVE_GEL_ENTITY, world);
        method_5875(true);
    }

    /**
     * The livingEntity argument is not stored or used, so no owner is set here. Until one is set
     * elsewhere, the gel never detonates.
     */
    public EntityExplosiveGel(class_1309 livingEntity, class_1937 world) {
        super(JL1.EXPLOSIVE_GEL_ENTITY, world);
        method_5875(true);
    }

    @Override
    protected void method_5693() {}

    @Override
    public void method_5773() {
        super.method_5773();
        // The explosion is only triggered on the logical server, and only once an owner exists.
        if(!method_37908().method_8608() && method_24921() != null) {
            // The owner is cast without a check, so whenever an owner is set it must be a
            // class_1657, or this line throws ClassCastException.
            class_1657 player = (class_1657) method_24921();
            if(player.method_5715()) {
                // The gel itself is passed as the explosion's source entity, and
                // class_7867.field_40891 selects the explosion's interaction mode.
                method_37908().method_8437(this, this.method_19538().field_1352, this.method_19538().field_1351, this.method_19538().field_1350, 2.5f,
                        class_1937.class_7867.field_40891);
                method_31472();
            }
        }
    }



    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);

    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animatableInstanceCache;
    }
}
