package bond.thematic.api.registries.data.ability;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.data.ScoreboardComponents;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2487;
import net.minecraft.class_269;
import net.minecraft.class_2960;

/**
 * The server's option values per ability id, kept on the scoreboard so they are saved with the
 * world and shared by every player.
 */
public class AbilityOptionsComponent implements AutoSyncedComponent {

    /** What an ability without stored options reads: every value unset, not disabled. */
    private static final DefaultOptions UNSET = new DefaultOptions.Builder().build();

    private final class_269 scoreboard;
    /**
     * Insertion order is kept, so writeToNbt writes abilities in the order they were first set.
     */
    private final Map<class_2960, DefaultOptions> options = new LinkedHashMap<>();

    public AbilityOptionsComponent(class_269 scoreboard) {
        this.scoreboard = scoreboard;
    }

    /**
     * Stores the ability's defaults only when it has no options yet, so values already saved with
     * the world survive each data-pack sync.
     */
    public void setDefault(class_2960 id, DefaultOptions defaults) {
        // putIfAbsent returns null only when the id was new, so a sync goes out only when
        // something was added.
        if (options.putIfAbsent(id, defaults) == null) ScoreboardComponents.ABILITY_VALUES.sync(scoreboard);
    }

    public DefaultOptions getOptions(class_2960 id) {
        // Every unknown id gets the same shared UNSET instance.
        return options.getOrDefault(id, UNSET);
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        options.clear();
        for (String key : tag.method_10541()) {
            // A key whose value is not a compound gives an empty one, and any field missing from
            // it reads as 0 or false.
            class_2487 optionsTag = tag.method_10562(key);
            // Keys are ids written by writeToNbt; a key that is not a valid id throws.
            options.put(new class_2960(key), new DefaultOptions(optionsTag.method_10550("cooldown"), optionsTag.method_10550("amplifier"),
                    optionsTag.method_10550("duration"), optionsTag.method_10574("range"), optionsTag.method_10574("damage"), optionsTag.method_10577("disabled")));
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        options.forEach((id, value) -> {
            class_2487 optionsTag = new class_2487();
            // cooldown, amplifier and duration are ints; range and damage are doubles. These types
            // must match the getters in readNbt.
            optionsTag.method_10569("cooldown", value.cooldown());
            optionsTag.method_10569("amplifier", value.amplifier());
            optionsTag.method_10569("duration", value.duration());
            optionsTag.method_10549("range", value.range());
            optionsTag.method_10549("damage", value.damage());
            optionsTag.method_10556("disabled", value.disabled());
            tag.method_10566(id.toString(), optionsTag);
        });
    }
}
