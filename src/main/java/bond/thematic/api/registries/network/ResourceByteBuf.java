package bond.thematic.api.registries.network;

import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import net.minecraft.class_2540;

/**
 * A packet buffer that also carries codec values, written as their JSON text so the reader
 * decodes them with the same codec (ServerHandler sends the suit files this way).
 */
public class ResourceByteBuf extends class_2540 {

    public ResourceByteBuf(class_2540 parent) {
        super(parent);
    }

    /** Throws when the value does not encode, as a write of any other bad value would. */
    public <T> void writeCodec(Codec<T> codec, T value) {
        // An encode failure throws NoSuchElementException without the codec's message. The string
        // write caps at 32767 characters.
        method_10814(codec.encodeStart(JsonOps.INSTANCE, value).result().orElseThrow().toString());
    }
}
