package bond.thematic.api.registries.armors.ability;

import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.StatRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The AbilityOptions class represents various configuration options for an ability.
 * Options are stored as string key/value pairs and expose attributes such as level, name, amplifier, color,
 * visibility, and target entity among other properties.
 */

public final class AbilityOptions {
    /**
     * The whole option set round-trips as one "fields" object of string keys to string values, so
     * every typed accessor below parses its value on each call.
     */
    public static final Codec<AbilityOptions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.unboundedMap(Codec.STRING, Codec.STRING).fieldOf("fields").forGetter(option -> option.optionsMap)
    ).apply(instance, AbilityOptions::new));

    private final Map<String, String> optionsMap;
    private class_1799 itemStack;


    public AbilityOptions() {
        this.optionsMap = new HashMap<>();
    }

    public AbilityOptions(Map<String, String> optionsMap) {
        // A mutable copy (the codec's decoded map cannot be changed; a null map gives an empty one),
        // so the getters fall back to their defaults and setEntity can still write.
        this.optionsMap = optionsMap != null ? new HashMap<>(optionsMap) : new HashMap<>();
        // The suit JSON names an ability's item (give_item's) by its id under "item".
        if (this.optionsMap.containsKey("item")) this.itemStack = new class_1799(class_7923.field_41178.method_10223(new class_2960(this.optionsMap.get("item"))));
    }


    /**
     * Retrieves the level of the ability.
     *
     * @return the level of the ability as an integer.
     */
    public int level() {
        // An absent key gives 1; a present non-numeric value such as "two" throws
        // NumberFormatException instead of falling back.
        return Integer.parseInt(optionsMap.getOrDefault("level", "1"));
    }


    /**
     * Retrieves the name of the ability.
     *
     * @return the name of the ability as a String, or null if not specified.
     */
    public String name() {
        String name = optionsMap.getOrDefault("name", "null");
        // The literal text "null" is treated the same as a missing key, so a name of "null" can
        // never be returned.
        return "null".equals(name) ? null : name;
    }

    /**
     * Determines whether the ability should ignore the stun effect.
     *
     * @return true if the ability should ignore the stun effect; false otherwise.
     */
    public boolean ignoreStun() {
        return Boolean.parseBoolean(optionsMap.getOrDefault("ignoreStun", "false"));
    }

    /**
     * Determines whether the ability is visible.
     *
     * @return true if the ability is visible; false otherwise.
     */
    public boolean isVisible() {
        // Visible unless stated otherwise; any value other than a case-insensitive "true" reads as
        // false.
        return Boolean.parseBoolean(optionsMap.getOrDefault("isVisible", "true"));
    }

    /**
     * Retrieves the color associated with the ability.
     *
     * @return the color of the ability as an integer.
     */
    public Integer color() {
        // Parsed as a signed decimal int, so "16777215" works but a hex form like "0xFFFFFF"
        // throws.
        return Integer.parseInt(optionsMap.getOrDefault("color", "0"));
    }

    /**
     * Retrieves the entity type associated with the ability.
     *
     * @return the entity type associated with the ability.
     */
    public class_1299<?> entity() {
        String entityString = optionsMap.get("entity");
        // With no "entity" key the fallback entity type is returned rather than null; an id that
        // names no entity type gives null.
        if (entityString != null && !class_7923.field_41177.method_10250(new class_2960(entityString))) return null;
        return entityString != null ? class_7923.field_41177.method_10223(new class_2960(entityString)) : class_1299.field_6087;
    }

    /**
     * Sets the ItemStack associated with the ability.
     *
     * @param itemStack the ItemStack to be set for the ability.
     */
    public void setItemStack(class_1799 itemStack) {
        this.itemStack = itemStack;
    }

    /**
     * Sets the entity type associated with the ability.
     *
     * @param entity the entity type to be set for the ability.
     */
    public void setEntity(class_1299<?> entity) {
        // Stores the registry id string, so a later entity() resolves it back through the same
        // registry.
        optionsMap.put("entity", class_7923.field_41177.method_10221(entity).toString());
    }

    /**
     * Returns a string representation of the AbilityOptions object.
     *
     * @return a string representation of the AbilityOptions object.
     */
    @Override
    public String toString() {
        return "AbilityOptions{" +
                "optionsMap=" + optionsMap +
                '}';
    }

    /**
     * Retrieves the ItemStack associated with the ability.
     *
     * @return the ItemStack associated with the ability, or null if not set.
     */
    public class_1799 itemStack() {
        return itemStack;
    }

    /**
     * Retrieves the amplifier value associated with the ability.
     *
     * @return the amplifier value as an integer. Returns -1 if the "amplifier" option is not set.
     */
    public int amplifier() {
        // -1 marks an unset amplifier, so callers can tell it apart from an explicit 0.
        return Integer.parseInt(optionsMap.getOrDefault("amplifier", "-1"));
    }

    /**
     * Retrieves a map of stats combined with their corresponding values for the ability.
     * It parses the "appliedStats" field from the options map if present and creates
     * a map where the keys are Stat objects and the values are their corresponding
     * integer values. If the appliedStats field is not set, an empty map is returned.
     *
     * @return a HashMap where the key is a Stat object and the value is an Integer representing
     *         the corresponding stat value.
     */
    public HashMap<Stat, Integer> appliedStats() {
      // The value is a JSON object string, e.g. {"thematic:speed": 3} gives one entry mapping that
      // stat to 3.
      if (optionsMap.containsKey("appliedStats")) {
        String jsonString = optionsMap.get("appliedStats");
        JsonObject jsonObject = JsonParser.parseString(jsonString).getAsJsonObject();

        HashMap<Stat, Integer> appliedStats = new HashMap<>();
        for (String key : jsonObject.keySet()) {
          int value = jsonObject.get(key).getAsInt();
          // An unknown or malformed stat id is not skipped; it is stored under whatever the lookup
          // returns, possibly a null key.
          Stat stat = StatRegistry.getStats().get(class_2960.method_12829(key));
          appliedStats.put(stat, value);
        }
        return appliedStats;
      }

      // A fresh map is returned each call, so callers may modify the result without affecting the
      // options.
      return new HashMap<>();
    }

}
