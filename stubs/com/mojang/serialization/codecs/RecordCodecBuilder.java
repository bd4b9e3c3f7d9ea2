// Stand-in for DataFixerUpper's RecordCodecBuilder, not the library's code: a record codec from its fields and constructor.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Either one field (its MapCodec and getter) or a whole record (its fields and a constructor over their values). */
public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> field;
    private final List<RecordCodecBuilder<O, ?>> fields;
    private final Function<Object[], F> constructor;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> field, List<RecordCodecBuilder<O, ?>> fields, Function<Object[], F> constructor) {
        this.getter = getter;
        this.field = field;
        this.fields = fields;
        this.constructor = constructor;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec, null, null);
    }

    /** Used by Products: a record built from the given fields' decoded values, in order. */
    public static <O, F> RecordCodecBuilder<O, F> record(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], F> constructor) {
        return new RecordCodecBuilder<>(null, null, fields, constructor);
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<O, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMapValues(input).flatMap(stream -> {
                    Map<String, T> map = new LinkedHashMap<>();
                    for (Pair<T, T> entry : (Iterable<Pair<T, T>>) stream::iterator) {
                        ops.getStringValue(entry.getFirst()).result().ifPresent(key -> map.put(key, entry.getSecond()));
                    }
                    Object[] values = new Object[record.fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        DataResult<?> value = record.fields.get(i).field.decode(ops, map);
                        // Decoding stops at the first field that fails and returns only that
                        // field's error, while DataFixerUpper goes on through the remaining
                        // fields, joins all their messages and keeps a partial result where it
                        // can.
                        if (value.error().isPresent()) {
                            return value.map(v -> null);
                        }
                        values[i] = value.result().orElse(null);
                    }
                    return DataResult.success(Pair.of(record.constructor.apply(values), input));
                });
            }

            @Override
            public <T> DataResult<T> encode(O input, DynamicOps<T> ops, T prefix) {
                DataResult<Map<T, T>> map = DataResult.success(new LinkedHashMap<>());
                for (RecordCodecBuilder<O, ?> f : record.fields) {
                    map = map.flatMap(m -> f.encodeField(input, ops, m));
                }
                return map.map(ops::createMap);
            }
        };
    }

    private <T> DataResult<Map<T, T>> encodeField(O input, DynamicOps<T> ops, Map<T, T> map) {
        return field.encode(getter.apply(input), ops, map);
    }

    /**
     * Only groups of one to five fields and of nine fields exist here, while the library's
     * Instance takes any count from one to sixteen.
     */
    public static final class Instance<O> {
        public <T1> Products.P1<O, T1> group(RecordCodecBuilder<O, T1> t1) {
            return new Products.P1<>(List.of(t1));
        }

        public <T1, T2> Products.P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
            return new Products.P2<>(List.of(t1, t2));
        }

        public <T1, T2, T3> Products.P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                                                              RecordCodecBuilder<O, T3> t3) {
            return new Products.P3<>(List.of(t1, t2, t3));
        }

        public <T1, T2, T3, T4> Products.P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                                                                      RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4) {
            return new Products.P4<>(List.of(t1, t2, t3, t4));
        }

        public <T1, T2, T3, T4, T5> Products.P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                                                                              RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4,
                                                                              RecordCodecBuilder<O, T5> t5) {
            return new Products.P5<>(List.of(t1, t2, t3, t4, t5));
        }

        public <T1, T2, T3, T4, T5, T6, T7, T8, T9> Products.P9<O, T1, T2, T3, T4, T5, T6, T7, T8, T9> group(
                RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3,
                RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6,
                RecordCodecBuilder<O, T7> t7, RecordCodecBuilder<O, T8> t8, RecordCodecBuilder<O, T9> t9) {
            return new Products.P9<>(List.of(t1, t2, t3, t4, t5, t6, t7, t8, t9));
        }
    }
}
