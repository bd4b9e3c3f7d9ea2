package bond.thematic.api.registries.data.ability;

import bond.thematic.api.registries.data.EntityComponents;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

/**
 * The entity this one last hit (its target for target-requiring abilities), whether the worn
 * suit needs one, and the colour it is marked with. The target is kept by its runtime id, so it
 * resolves in the world of the current session only.
 */
public class LockTargetComponent implements AutoSyncedComponent {

    private final class_1309 livingEntity;
    /**
     * -1 stands for no lock; lockTarget writes it for null and getTarget returns null for it.
     */
    private int targetId = -1;
    private boolean requiresTarget;
    /**
     * Null means no colour; only then is the "color" key left out of the tag.
     */
    private Integer targetColor;

    public LockTargetComponent(class_1309 livingEntity) {
        this.livingEntity = livingEntity;
    }

    /** Null clears the lock. */
    public void lockTarget(class_1297 target) {
        targetId = target != null ? target.method_5628() : -1;
        // Every setter syncs at once, so clients see each change as soon as it is made.
        EntityComponents.TARGET.sync(livingEntity);
    }

    /** Null when nothing is locked or the entity is gone from this world. */
    public class_1297 getTarget(class_1937 world) {
        return targetId != -1 ? world.method_8469(targetId) : null;
    }

    public void setRequiresTarget(boolean requiresTarget) {
        this.requiresTarget = requiresTarget;
        EntityComponents.TARGET.sync(livingEntity);
    }

    public void setTargetColor(Integer targetColor) {
        this.targetColor = targetColor;
        EntityComponents.TARGET.sync(livingEntity);
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // writeToNbt always writes "target", so every tag this component produced carries the key.
        targetId = tag.method_10550("target");
        requiresTarget = tag.method_10577("requiresTarget");
        // Read only when present, so a tag without "color" gives null, meaning no colour.
        targetColor = tag.method_10545("color") ? tag.method_10550("color") : null;
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10569("target", targetId);
        tag.method_10556("requiresTarget", requiresTarget);
        if (targetColor != null) tag.method_10569("color", targetColor);
    }
}
