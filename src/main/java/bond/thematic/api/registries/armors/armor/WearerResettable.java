package bond.thematic.api.registries.armors.armor;

import net.minecraft.class_1309;

/**
 * An item that clears what it keeps for the entity wearing it; ThematicArmor implements it.
 */
public interface WearerResettable {
    /**
     * Called with the entity whose kept state this item should clear.
     */
    void reset(class_1309 livingEntity);
}
