// Stand-in for Cardinal Components' EntityComponentFactoryRegistry, not the library's code: hands factories to their keys and copies player components on respawn.
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1928;
import net.minecraft.class_3222;

/** The game makes one and passes it to every EntityComponentInitializer. */
public final class EntityComponentFactoryRegistry {
    private static final List<Copier<?>> PLAYER_COPIERS = new ArrayList<>();

    static {
        // Fired when a player respawns (alive = false) or returns from the End (alive = true).
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> copyForRespawn(oldPlayer, newPlayer, alive));
    }

    public <C extends Component, E extends class_1297> void registerFor(Class<E> target, ComponentKey<? super C> key, EntityComponentFactory<C, E> factory) {
        key.addFactory(target, factory::createComponent);
    }

    public <C extends Component> void registerForPlayers(ComponentKey<? super C> key, EntityComponentFactory<C, class_1657> factory, RespawnCopyStrategy<? super C> respawnStrategy) {
        registerFor(class_1657.class, key, factory);
        synchronized (PLAYER_COPIERS) {
            PLAYER_COPIERS.add(new Copier<>(key, respawnStrategy));
        }
    }

    private static void copyForRespawn(class_3222 from, class_3222 to, boolean lossless) {
        synchronized (PLAYER_COPIERS) {
            for (Copier<?> copier : PLAYER_COPIERS) copier.copy(from, to, lossless);
        }
    }

    private record Copier<C extends Component>(ComponentKey<? super C> key, RespawnCopyStrategy<? super C> strategy) {
        @SuppressWarnings("unchecked")
        void copy(class_3222 from, class_3222 to, boolean lossless) {
            boolean keepInventory = to.field_13995.method_3767().method_8355(class_1928.field_19389);
            ((RespawnCopyStrategy<Component>) strategy).copyForRespawn(key.get(from), key.get(to), lossless, keepInventory, true);
        }
    }
}
