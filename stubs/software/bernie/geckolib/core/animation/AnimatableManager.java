// Stand-in for GeckoLib 4's AnimatableManager, not the library's code: an instance's controllers and data.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.DataTicket;

public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();
    private final Map<DataTicket<?>, Object> extraData = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public AnimatableManager(GeoAnimatable animatable) {
        ControllerRegistrar registrar = new ControllerRegistrar(new ArrayList<>());
        animatable.registerControllers(registrar);
        for (AnimationController<? extends GeoAnimatable> controller : registrar.controllers()) {
            controllers.put(controller.getName(), (AnimationController<T>) controller);
        }
    }

    public Map<String, AnimationController<T>> getAnimationControllers() {
        return controllers;
    }

    public <D> void setData(DataTicket<D> dataTicket, D data) {
        if (data == null) extraData.remove(dataTicket);
        else extraData.put(dataTicket, data);
    }

    @SuppressWarnings("unchecked")
    public <D> D getData(DataTicket<D> dataTicket) {
        return (D) extraData.get(dataTicket);
    }

    /** With no controller name, every controller that knows the animation plays it. */
    public void tryTriggerAnimation(String controllerName, String animName) {
        // With no controller name, every controller here tries the animation. The library stops at
        // the first controller that accepts it.
        if (controllerName == null) {
            controllers.values().forEach(c -> c.tryTriggerAnimation(animName));
            return;
        }
        AnimationController<T> controller = controllers.get(controllerName);
        if (controller != null) controller.tryTriggerAnimation(animName);
    }

    /** With no controller name, every controller playing a triggered animation stops it. */
    public void stopTriggeredAnimation(String controllerName, String animName) {
        controllers.values().stream()
                .filter(c -> (controllerName == null || c.getName().equals(controllerName)) && c.isPlayingTriggeredAnimation())
                .forEach(AnimationController::stop);
    }

    public record ControllerRegistrar(List<AnimationController<? extends GeoAnimatable>> controllers) {
        public ControllerRegistrar add(AnimationController<?>... controllers) {
            this.controllers.addAll(List.of(controllers));
            return this;
        }
    }
}
