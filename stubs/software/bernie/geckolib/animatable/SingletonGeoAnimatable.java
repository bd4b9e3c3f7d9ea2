// Stand-in for GeckoLib 4's SingletonGeoAnimatable, not the library's code: one object (an item) animated per instance id.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.class_1297;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.network.GeckoLibNetwork;

public interface SingletonGeoAnimatable extends GeoAnimatable {
    static void registerSyncedAnimatable(GeoAnimatable animatable) {
        GeckoLibNetwork.registerSyncedAnimatable(animatable);
    }

    /** The game sends this to the clients tracking the entity; here the instance's controller takes it directly. */
    default void triggerAnim(class_1297 relatedEntity, long instanceId, String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(instanceId).tryTriggerAnimation(controllerName, animName);
    }

    /** Stops the instance's triggered animation, as the game does on the clients tracking the entity. */
    default void stopTriggeredAnimation(class_1297 relatedEntity, long instanceId, String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(instanceId).stopTriggeredAnimation(controllerName, animName);
    }

    default void createRenderer(Consumer<Object> consumer) {
    }

    default Supplier<Object> getRenderProvider() {
        return null;
    }
}
