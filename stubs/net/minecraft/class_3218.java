// Stand-in for Minecraft's ServerWorld (class_3218), not the game's code: a server-side world that ticks its entities, and block entities through their block's ticker.
package net.minecraft;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.BooleanSupplier;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(false, server, key);
    }

    public class_3218 method_8410() {
        return this;
    }

    /** A copy, so entities spawned while iterating do not disturb it. */
    public Iterable<class_1297> method_27909() {
        return new ArrayList<>(entities);
    }

    /** Fabric's entity-load listeners hear of each entity the server world takes in, as in the game. */
    @Override
    public boolean method_8649(class_1297 entity) {
        boolean fresh = !entities.contains(entity);
        super.method_8649(entity);
        if (fresh) ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        // Always true here; the game gives false when the entity is not added.
        return true;
    }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        List<class_3222> out = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_3222 p && !p.method_31481() && predicate.test(p)) out.add(p);
        return out;
    }

    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        for (class_1297 e : new ArrayList<>(entities)) {
            if (e.method_31481()) continue;
            // The world counts the age before the entity's own tick, as the game does.
            e.field_6012++;
            e.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
        for (class_2586 blockEntity : new ArrayList<>(blockEntities.values())) tickBlockEntity(blockEntity);
    }

    /** Through the ticker its block gives for it, as the game does (the game asks the block once, when the entity is added). */
    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(T blockEntity) {
        class_2680 state = method_8320(blockEntity.method_11016());
        if (!(state.method_26204() instanceof class_2343 provider)) return;
        class_5558<T> ticker = provider.method_31645(this, state, (class_2591<T>) blockEntity.method_11017());
        if (ticker != null) ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
    }

    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Sends nothing and gives 0; the game sends the particles to players near enough and gives
        // their count.
        return 0;
    }
}
