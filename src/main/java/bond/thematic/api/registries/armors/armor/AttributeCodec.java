package bond.thematic.api.registries.armors.armor;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2960;

import virtuoel.pehkui.api.ScaleRegistries;
import virtuoel.pehkui.api.ScaleType;

/**
 * A suit's Pehkui scale: the scale type's id and the target scale a wearer gets. Equal entries
 * count once in a suit's attribute set.
 */
public record AttributeCodec(class_2960 identifier, float effect) {

    /**
     * Both fields are required; an entry missing either fails to decode.
     */
    public static final Codec<AttributeCodec> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_2960.field_25139.fieldOf("identifier").forGetter(AttributeCodec::identifier),
            Codec.FLOAT.fieldOf("effect").forGetter(AttributeCodec::effect)
    ).apply(instance, AttributeCodec::new));

    /** Null when no scale type is registered under the id. */
    public ScaleType getScaleType() {
        return ScaleRegistries.SCALE_TYPES.get(identifier);
    }

    public float getEffect() {
        // Same value as the record accessor effect().
        return effect;
    }
}
