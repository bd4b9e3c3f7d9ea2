// Stand-in for GeckoLib 4's GeoEntity, not the library's code: an animated entity with its own animation data.
package software.bernie.geckolib.animatable;

import net.minecraft.class_1297;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.network.SerializableDataTicket;

public interface GeoEntity extends GeoAnimatable {
    private AnimatableManager<GeoEntity> manager() {
        return getAnimatableInstanceCache().getManagerForId(((class_1297) this).method_5628());
    }

    default <D> D getAnimData(SerializableDataTicket<D> dataTicket) {
        return manager().getData(dataTicket);
    }

    /** The game also syncs the value to tracking clients; here there is one copy. */
    default <D> void setAnimData(SerializableDataTicket<D> dataTicket, D data) {
        manager().setData(dataTicket, data);
    }

    default void triggerAnim(String controllerName, String animName) {
        manager().tryTriggerAnimation(controllerName, animName);
    }
}
