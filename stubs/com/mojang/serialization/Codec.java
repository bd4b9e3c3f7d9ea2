// Stand-in for DataFixerUpper's Codec, not the library's code: decodes and encodes values through DynamicOps.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface Codec<A> {
    Codec<String> STRING = of(DynamicOps::getStringValue, (ops, s) -> DataResult.success(ops.createString(s)));
    Codec<Integer> INT = of((ops, t) -> ops.getNumberValue(t).map(Number::intValue), (ops, i) -> DataResult.success(ops.createNumeric(i)));
    Codec<Float> FLOAT = of((ops, t) -> ops.getNumberValue(t).map(Number::floatValue), (ops, f) -> DataResult.success(ops.createNumeric(f)));
    Codec<Double> DOUBLE = of((ops, t) -> ops.getNumberValue(t).map(Number::doubleValue), (ops, d) -> DataResult.success(ops.createNumeric(d)));
    Codec<Boolean> BOOL = of(DynamicOps::getBooleanValue, (ops, b) -> DataResult.success(ops.createBoolean(b)));

    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decode(ops, input).map(Pair::getFirst);
    }

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        return encode(input, ops, ops.empty());
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this, false, null);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(name, this, true, defaultValue);
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return of((ops, t) -> self.parse(ops, t).map(to), (ops, s) -> self.encodeStart(ops, from.apply(s)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return of((ops, t) -> self.parse(ops, t).flatMap(a -> to.apply(a).map(s -> (S) s)), (ops, s) -> self.encodeStart(ops, from.apply(s)));
    }

    static <E> Codec<List<E>> list(Codec<E> elementCodec) {
        return of((ops, t) -> ops.getStream(t).flatMap(stream -> {
            List<E> out = new ArrayList<>();
            for (Object element : (Iterable<Object>) stream::iterator) {
                DataResult<E> r = elementCodec.parse(ops, element);
                // This stops at the first element that fails and returns only its error, whereas
                // the library keeps the elements that did decode as a partial result.
                if (r.result().isEmpty()) {
                    return r.map(e -> null);
                }
                out.add(r.result().get());
            }
            return DataResult.success(out);
        }), (ops, list) -> {
            List<Object> out = new ArrayList<>();
            for (E e : list) {
                DataResult<Object> r = elementCodec.encodeStart(ops, e);
                if (r.result().isEmpty()) {
                    return r;
                }
                out.add(r.result().get());
            }
            return DataResult.success(ops.createList(out.stream()));
        });
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return of((ops, t) -> ops.getMapValues(t).flatMap(stream -> {
            Map<K, V> out = new LinkedHashMap<>();
            for (Pair<Object, Object> entry : (Iterable<Pair<Object, Object>>) stream::iterator) {
                DataResult<K> k = keyCodec.parse(ops, entry.getFirst());
                DataResult<V> v = elementCodec.parse(ops, entry.getSecond());
                // The first bad key or value ends decoding with only its error, whereas the
                // library returns the entries that did decode as a partial result.
                if (k.result().isEmpty() || v.result().isEmpty()) {
                    return (k.result().isEmpty() ? k : v).map(x -> null);
                }
                out.put(k.result().get(), v.result().get());
            }
            // As the library's map decoder does, the decoded map cannot be changed.
            return DataResult.success(Collections.unmodifiableMap(out));
        }), (ops, map) -> {
            Map<Object, Object> out = new LinkedHashMap<>();
            for (Map.Entry<K, V> e : map.entrySet()) {
                DataResult<Object> k = keyCodec.encodeStart(ops, e.getKey());
                DataResult<Object> v = elementCodec.encodeStart(ops, e.getValue());
                if (k.result().isEmpty() || v.result().isEmpty()) {
                    return k.result().isEmpty() ? k : v;
                }
                out.put(k.result().get(), v.result().get());
            }
            return DataResult.success(ops.createMap(out));
        });
    }

    /** A codec from a reader and a writer that work on any DynamicOps (type-erased to Object). */
    @SuppressWarnings("unchecked")
    private static <A> Codec<A> of(BiFunction<DynamicOps<Object>, Object, DataResult<A>> reader,
                                   BiFunction<DynamicOps<Object>, A, DataResult<Object>> writer) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return reader.apply((DynamicOps<Object>) ops, input).map(a -> Pair.of(a, ops.empty()));
            }

            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                // The prefix is ignored and the written value is returned alone, whereas the
                // library merges the value into the prefix.
                return writer.apply((DynamicOps<Object>) ops, input).map(t -> (T) t);
            }
        };
    }
}
