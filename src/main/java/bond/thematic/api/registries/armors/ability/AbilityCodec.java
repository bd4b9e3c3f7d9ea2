package bond.thematic.api.registries.armors.ability;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * One entry of a suit JSON's "abilities": the registered ability's id, and optionally the key it
 * is bound to, its options and its assets. ThematicArmor.addAbility clones the registered ability
 * and applies the rest; a missing part (null) keeps the registered ability's own. Without a key the
 * ability gets the passive key, as the suit's martial_arts has: the key handlers read every
 * ability's key, and no key binding has this one.
 */
public record AbilityCodec(String identifier, String keybind, AbilityOptions options, AbilityAssets assets) {

    /**
     * Only identifier is required. A missing keybind becomes key.thematic.passive and is never
     * null; missing options or assets decode to null, so the registered ability keeps its own.
     */
    public static final Codec<AbilityCodec> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("identifier").forGetter(AbilityCodec::identifier),
            Codec.STRING.optionalFieldOf("keybind", "key.thematic.passive").forGetter(AbilityCodec::keybind),
            AbilityOptions.CODEC.optionalFieldOf("options", null).forGetter(AbilityCodec::options),
            AbilityAssets.CODEC.optionalFieldOf("assets", null).forGetter(AbilityCodec::assets)
    ).apply(instance, AbilityCodec::new));
}
