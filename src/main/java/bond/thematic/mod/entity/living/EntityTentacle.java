/*
 * Runs a throwing attack centred on an owner. While an owner is set, each method_5773 call damages
 * every entity within 9 of the owner except itself, launches it upward and along this entity's
 * method_5720 vector, and records it in thrownEntities. Once field_6012 passes 10, every recorded
 * entity is also pushed down hard on each call. The owner comes only from the world-and-player
 * constructor.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.collections.jl.JL1;

import java.util.ArrayList;

import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class EntityTentacle extends class_1429 implements GeoEntity
{
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Entities hit at least once, each listed once. Entries are only ever added, so the list grows
     * for the life of the tentacle and feeds the pull-down phase.
     */
    private final ArrayList<class_1309> thrownEntities = new ArrayList<>();

    /**
     * Stays null after the first two constructors, and then method_5773 hits nothing.
     */
    private class_1657 owner = null;

    public EntityTentacle(class_1299<? extends class_1429> type, class_1937 level) {
        super(type, level);
    }

    public EntityTentacle(class_1937 world) {
        this(JL1.TENTACLE, world);
    }

    public EntityTentacle(class_1937 world, class_1657 player) {
        this(JL1.TENTACLE, world);
        this.owner = player;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The handler always returns CONTINUE and picks no animation, so the clip plays only when
        // triggered under the names "tentacle_controller" and "throw".
        controllers.add(
                new AnimationController<>(this, "tentacle_controller", state -> PlayState.CONTINUE)
                .triggerableAnim("throw", RawAnimation.begin().thenPlay("animation.tentacle.throw"))
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return null;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // This check comes before the owner test, so it still runs when no owner is set.
        if(field_6012 > 16) this.method_5650(class_1297.class_5529.field_26999);

        // Only the X and Z parts are used. For a vector of (1, 0, 0), a hit entity gains (0.75,
        // 0.75, 0) velocity per call.
        double directionX = method_5720().field_1352;
        double directionZ = method_5720().field_1350;

        if(this.owner == null) return;

        // Targets within 9 of the owner are hit every tick, so one target can be damaged many
        // times, but it is listed once.
        ThematicAbility.aoeTargets(this.owner, 9).forEach(entity -> {
            // The tentacle stands within the owner's reach itself, and must not hit itself.
            if (entity == this) return;
            entity.method_5643(entity.method_48923().method_48802(owner), 20);
            entity.method_18799(entity.method_18798().method_1031(directionX * 0.75, 0.75, directionZ * 0.75));

            entity.field_6007 = true;
            entity.field_6037 = true;

            if (!thrownEntities.contains(entity)) thrownEntities.add(entity);
        });

        // From field_6012 11 onward, each listed entity loses 2.0 vertical velocity per call. One
        // still in range nets 0.75 - 2.0 = -1.25 that call.
        if(field_6012 > 10) {
            thrownEntities.forEach(entity -> {
                entity.method_18799(entity.method_18798().method_1031(0, -2.0, 0));
                entity.field_6007 = true;
                entity.field_6037 = true;
            });
        }
    }
}
