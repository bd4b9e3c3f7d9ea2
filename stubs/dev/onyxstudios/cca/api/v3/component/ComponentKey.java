// Stand-in for Cardinal Components' ComponentKey, not the library's code: each provider's own instance, made by the registered factory on first use.
package dev.onyxstudios.cca.api.v3.component;

import com.google.common.collect.MapMaker;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.Function;
import net.minecraft.class_1297;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public final class ComponentKey<C extends Component> {
    private final class_2960 id;
    private final Class<C> componentClass;
    private final List<Class<?>> targets = new ArrayList<>();
    private final List<Function<Object, ? extends C>> factories = new ArrayList<>();
    // Weak keys compared by identity, so a removed entity's component goes with it.
    private final Map<Object, C> instances = new MapMaker().weakKeys().makeMap();

    ComponentKey(class_2960 id, Class<C> componentClass) {
        this.id = id;
        this.componentClass = componentClass;
    }

    public class_2960 getId() {
        return id;
    }

    public Class<C> getComponentClass() {
        return componentClass;
    }

    /** Called by the factory registries; the most specific target class wins. */
    @SuppressWarnings("unchecked")
    public synchronized <P> void addFactory(Class<P> target, Function<? super P, ? extends C> factory) {
        targets.add(target);
        factories.add(p -> factory.apply((P) p));
    }

    public synchronized C get(Object provider) {
        C c = instances.get(provider);
        if (c == null) {
            int best = -1;
            for (int i = 0; i < targets.size(); i++) {
                if (targets.get(i).isInstance(provider) && (best < 0 || targets.get(best).isAssignableFrom(targets.get(i)))) best = i;
            }
            if (best < 0) throw new NoSuchElementException(provider + " has no component " + id);
            c = factories.get(best).apply(provider);
            instances.put(provider, c);
        }
        return c;
    }

    /** A server entity's component is copied to the client's own player of the same UUID, as the sync packet would. */
    public void sync(Object provider) {
        class_310 client = class_310.method_1551();
        if (!(provider instanceof class_1297 entity) || entity.method_37908().field_9236 || client == null || client.field_1724 == null
                || !client.field_1724.method_5667().equals(entity.method_5667())) return;
        class_2487 tag = new class_2487();
        get(provider).writeToNbt(tag);
        get(client.field_1724).readFromNbt(tag);
    }

    @Override
    public String toString() {
        return "ComponentKey[" + id + "]";
    }
}
