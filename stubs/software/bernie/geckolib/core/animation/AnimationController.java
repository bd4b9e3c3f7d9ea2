// Stand-in for GeckoLib 4's AnimationController, not the library's code: named controller that records the animation set or triggered on it.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    protected final T animatable;
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    protected final double transitionLength;
    protected final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    protected RawAnimation currentRawAnimation;
    protected RawAnimation triggeredAnimation;

    public AnimationController(T animatable, AnimationStateHandler<T> animationHandler) {
        this(animatable, "base_controller", 0, animationHandler);
    }

    public AnimationController(T animatable, String name, AnimationStateHandler<T> animationHandler) {
        this(animatable, name, 0, animationHandler);
    }

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = animationHandler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public void setAnimation(RawAnimation rawAnimation) {
        currentRawAnimation = rawAnimation;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentRawAnimation;
    }

    public boolean isPlayingTriggeredAnimation() {
        return triggeredAnimation != null;
    }

    public void stop() {
        triggeredAnimation = null;
        currentRawAnimation = null;
    }

    /** Returns false when no triggerable animation has that name. */
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation anim = triggerableAnimations.get(animName);
        if (anim == null) return false;
        // The library only records the triggered animation and switches to it when the controller
        // next runs. Here it becomes current at once.
        triggeredAnimation = anim;
        currentRawAnimation = anim;
        return true;
    }

    /** One frame of the handler; a triggered animation keeps playing over it, as in the game. */
    public PlayState handleAnimationState(AnimationState<T> state) {
        // Here a triggered animation stays until stop() is called. The library drops it once it
        // has finished and lets the handler run again.
        if (triggeredAnimation != null) return PlayState.CONTINUE;
        return stateHandler.handle(state.withController(this));
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
