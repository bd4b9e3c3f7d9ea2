package bond.thematic.api.registries.data.ability;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1309;
import net.minecraft.class_2487;
import net.minecraft.class_2520;

/**
 * The per-entity store behind ThematicAbility's data helpers (cooldowns, active, toggle and held
 * flags, stored values), keyed by names that start with the ability id. Values are kept as given,
 * so the shared byte constants compare by reference as isHeldDown and getBoolean expect.
 */
public class AbilityDataComponent implements AutoSyncedComponent {

    private final class_1309 livingEntity;
    // ServerNetwork lets go of a held ability from another thread, so the store takes writes from two threads.
    private final Map<String, class_2520> data = new ConcurrentHashMap<>();

    public AbilityDataComponent(class_1309 livingEntity) {
        this.livingEntity = livingEntity;
    }

    /** Returns null when the key was never set. */
    public class_2520 get(String key) {
        return data.get(key);
    }

    public void set(String key, class_2520 nbt) {
        data.put(key, nbt);
        // Every write syncs the whole component to the clients tracking the entity, so several
        // writes in a row send several syncs.
        EntityComponents.ABILITY_DATA.sync(livingEntity);
    }

    /**
     * Drops every entry of the taken-off suit's abilities, so nothing (cooldowns, active flags,
     * stored targets) carries over to the next suit.
     */
    public void reset(ThematicArmor previousArmor) {
        for (ThematicAbility ability : previousArmor.getAbilities()) {
            // removeIf on the key view removes the entries from the map itself.
            data.keySet().removeIf(key -> key.startsWith(ability.getId()));
        }
        EntityComponents.ABILITY_DATA.sync(livingEntity);
    }

    /** A read replaces the whole store, as a sync from the server does. */
    @Override
    public void readFromNbt(class_2487 tag) {
        // Cleared first, so keys the server dropped, for example on reset, vanish on the client
        // too.
        data.clear();
        for (String key : tag.method_10541()) {
            data.put(key, tag.method_10580(key));
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        // The stored elements themselves go into the tag, uncopied.
        data.forEach(tag::method_10566);
    }
}
