/*
 * Holds a string-keyed map of NBT elements on one entity, in insertion order. The map is saved to
 * and loaded from the component tag, and it is pushed to clients through the
 * persistent_ability_data key whenever set is called.
 */
package bond.thematic.api.registries.data.ability;

import bond.thematic.api.registries.data.EntityComponents;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_2487;
import net.minecraft.class_2520;

/**
 * Simple persistent data component for ability data persistence
 */
public class PersistentDataComponent implements AutoSyncedComponent {

    private final class_1309 livingEntity;
    private final LinkedHashMap<String, class_2520> persistentData = new LinkedHashMap<>();

    public PersistentDataComponent(class_1309 livingEntity) {
        this.livingEntity = livingEntity;
    }

    /**
     * Replaces any element already under the key, then syncs, so every set sends the whole map as
     * written by writeToNbt.
     */
    public void set(String key, class_2520 nbt) {
        persistentData.put(key, nbt);
        EntityComponents.PERSISTENT_DATA_COMPONENT.sync(livingEntity);
    }

    /**
     * Returns null for a key that was never set or loaded.
     */
    public class_2520 get(String key) {
        return persistentData.get(key);
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // Merges rather than clears: keys present in the tag overwrite entries, and keys absent
        // from it keep their current values.
        for (String key : tag.method_10541()) {
            class_2520 element = tag.method_10580(key);
            persistentData.put(key, element);
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        for (Map.Entry<String, class_2520> entry : persistentData.entrySet()) {
            tag.method_10566(entry.getKey(), entry.getValue());
        }
    }

}
