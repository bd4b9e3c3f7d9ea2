// Stand-in for DataFixerUpper's MapCodec, not the library's code: one named field of a record, required or with a default.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;
    private final boolean optional;
    private final A defaultValue;

    MapCodec(String name, Codec<A> codec, boolean optional, A defaultValue) {
        this.name = name;
        this.codec = codec;
        this.optional = optional;
        this.defaultValue = defaultValue;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    /** A missing key, or for an optional field a value that fails to decode, gives the default. */
    public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
        T value = input.get(name);
        if (value == null) {
            return optional ? DataResult.success(defaultValue) : DataResult.error(() -> "No key " + name + " in " + input.keySet());
        }
        DataResult<A> result = codec.parse(ops, value);
        return optional && result.result().isEmpty() ? DataResult.success(defaultValue) : result;
    }

    /** Adds this field to the map; an optional field equal to its default is left out. */
    public <T> DataResult<Map<T, T>> encode(A input, DynamicOps<T> ops, Map<T, T> prefix) {
        if (optional && Objects.equals(input, defaultValue)) {
            return DataResult.success(prefix);
        }
        return codec.encodeStart(ops, input).map(t -> {
            prefix.put(ops.createString(name), t);
            return prefix;
        });
    }
}
