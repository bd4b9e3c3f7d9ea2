package bond.thematic.api.registries.armors.ability;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Resource paths an ability draws or plays with (render layers, models, animation, sound,
 * particle); null means the ability has none of that kind. The "assets" object of a suit JSON
 * ability entry.
 */
public record AbilityAssets(String texture, String model, String anim, String sound, String particle) {

    /**
     * Every key is optional. An absent key decodes to null, which callers read as meaning the
     * ability has none of that kind.
     */
    public static final Codec<AbilityAssets> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.optionalFieldOf("texture", null).forGetter(AbilityAssets::texture),
            Codec.STRING.optionalFieldOf("model", null).forGetter(AbilityAssets::model),
            Codec.STRING.optionalFieldOf("anim", null).forGetter(AbilityAssets::anim),
            Codec.STRING.optionalFieldOf("sound", null).forGetter(AbilityAssets::sound),
            Codec.STRING.optionalFieldOf("particle", null).forGetter(AbilityAssets::particle)
    ).apply(instance, AbilityAssets::new));

    /**
     * All-null assets: the ability falls back to drawing and playing nothing of its own.
     */
    public AbilityAssets() {
        this(null, null, null, null, null);
    }
}
