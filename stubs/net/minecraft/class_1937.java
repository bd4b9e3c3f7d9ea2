// Stand-in for Minecraft's World (class_1937), not the game's code: a list of entities and a map of block states over a floor of stone below y 0; explosions hurt and push the living around them.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

/**
 * Entities sit in a list that is scanned in full on each query, and blocks sit in a map with no
 * chunks or loading. Sounds, particles and game events do nothing here, where the game plays,
 * sends or dispatches them.
 */
public class class_1937 implements class_1936 {
    public final boolean field_9236;
    public final class_5819 field_9229 = class_5819.method_43049(System.nanoTime());
    protected final MinecraftServer server;
    protected final List<class_1297> entities = new ArrayList<>();
    protected final Map<class_2338, class_2680> states = new HashMap<>();
    protected final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    protected final class_269 scoreboard;
    protected final class_2784 border = new class_2784();
    protected final class_5321<class_1937> key;
    protected long time, tickOrder;

    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));

    public class_1937(boolean isClient, MinecraftServer server, class_5321<class_1937> key) {
        this.field_9236 = isClient;
        this.server = server;
        this.key = key;
        this.scoreboard = server != null ? server.method_3845() : new class_269();
    }

    public enum class_7867 { field_40888, field_40889, field_40890, field_40891 }

    public boolean method_8608() {
        return field_9236;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_5819 method_8409() {
        return field_9229;
    }

    public long method_8510() {
        return time;
    }

    public class_2338 method_43126() {
        return class_2338.field_10980;
    }

    public float method_43127() {
        return 0.0F;
    }

    public long method_39224() {
        return tickOrder++;
    }

    public int method_31600() {
        return 320;
    }

    public class_269 method_8428() {
        return scoreboard;
    }

    public class_1863 method_8433() {
        return server.method_3772();
    }

    /**
     * Null here, where the game returns the world's registry manager.
     */
    public class_5455 method_30349() {
        return null;
    }

    public class_5321<class_1937> method_44013() {
        return key;
    }

    public class_2784 method_8621() {
        return border;
    }

    public boolean method_8649(class_1297 entity) {
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> out = new ArrayList<>();
        for (class_1297 e : entities) {
            if (e != except && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(e)) out.add(e);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return (List<T>) method_8333(null, box, e -> type.isInstance(e) && predicate.test((T) e));
    }

    public <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : method_8333(null, box, e -> true)) {
            T t = filter.method_31796(e);
            if (t != null && predicate.test(t)) out.add(t);
        }
        return out;
    }

    public List<? extends class_1657> method_18456() {
        List<class_1657> out = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_1657 p && !p.method_31481()) out.add(p);
        return out;
    }

    public List<class_1657> method_18464(class_4051 predicate, class_1309 entity, class_238 box) {
        List<class_1657> out = new ArrayList<>();
        for (class_1657 p : method_18456()) if (p.method_5829().method_994(box) && predicate.method_18419(entity, p)) out.add(p);
        return out;
    }

    public class_1657 method_18470(UUID uuid) {
        for (class_1657 p : method_18456()) if (p.method_5667().equals(uuid)) return p;
        return null;
    }

    public class_1297 method_8469(int id) {
        for (class_1297 e : entities) if (e.method_5628() == id && !e.method_31481()) return e;
        return null;
    }

    public boolean method_8606(class_1297 entity) {
        return method_8333(entity, entity.method_5829(), e -> true).isEmpty();
    }

    public boolean method_8587(class_1297 entity, class_238 box) {
        // A position counts as filled when its block is collidable, and then as a whole cube;
        // entities and the world border are not checked, where the game tests collision shapes.
        for (class_2338 pos : positions(box)) if (method_8320(pos).method_26204().field_23159) return false;
        return true;
    }

    public boolean method_22345(class_238 box) {
        for (class_2338 pos : positions(box)) if (method_8320(pos).method_26204() instanceof class_2404) return true;
        return false;
    }

    private static Iterable<class_2338> positions(class_238 b) {
        return class_2338.method_10094((int) Math.floor(b.field_1323), (int) Math.floor(b.field_1322), (int) Math.floor(b.field_1321),
                (int) Math.ceil(b.field_1320) - 1, (int) Math.ceil(b.field_1325) - 1, (int) Math.ceil(b.field_1324) - 1);
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = states.get(pos);
        return state != null ? state : (pos.method_10264() < 0 ? class_2246.field_10340 : class_2246.field_10124).method_9564();
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // The flags are never read, so no neighbour or shape updates follow and nothing is sent to
        // clients, unlike the game.
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        if (state.method_26215()) states.remove(pos);
        else states.put(pos, state);
        // As the game's chunk does: another block drops the old one's block entity, and a block that keeps one gets its own.
        if (old.method_26204() != state.method_26204()) {
            blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2343 provider) blockEntities.put(pos, provider.method_10123(pos, state));
        }
        return true;
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public void method_8438(class_2586 blockEntity) {
        blockEntities.put(blockEntity.method_11016(), blockEntity);
    }

    /** Walks the segment in small steps and stops in the first block that is not air. */
    public class_3965 method_17742(class_3959 context) {
        class_243 start = context.start, end = context.end, d = end.method_1020(start);
        // Sampling 16 points per block of length, with each non-air block taken as a full cube,
        // stands in for the game's exact walk over block shapes; the hit position is the sample
        // point, not the point on the face.
        int steps = (int) Math.ceil(Math.sqrt(d.method_1027()) * 16) + 1;
        class_2338 prev = class_2338.method_49638(start);
        for (int i = 0; i <= steps; i++) {
            class_243 p = start.method_1019(d.method_1021((double) i / steps));
            class_2338 pos = class_2338.method_49638(p);
            class_2680 state = method_8320(pos);
            if (!state.method_26215() && (context.fluids != class_3959.class_242.field_1348 || !(state.method_26204() instanceof class_2404))) {
                return new class_3965(p, class_2350.method_10147(prev.method_10263() - pos.method_10263(), prev.method_10264() - pos.method_10264(),
                        prev.method_10260() - pos.method_10260()), pos, false);
            }
            prev = pos;
        }
        return class_3965.method_17778(end, class_2350.method_10147((float) -d.field_1352, (float) -d.field_1351, (float) -d.field_1350), class_2338.method_49638(end));
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_8406(class_2394 parameters, double x, double y, double z, double vx, double vy, double vz) {
    }

    public void method_33596(class_1297 entity, class_5712 event, class_2338 pos) {
    }

    public class_1927 method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 type) {
        return method_8537(entity, x, y, z, power, false, type);
    }

    /**
     * What the game's explosion does to what is around it, plainly (every block lets the blast through, none breaks, no fire
     * is placed): each living entity within twice the power of the centre takes the explosion damage of the blast's entity
     * and its attacker, less with the distance, and is pushed away from the centre (towards its eyes, as the game aims) as
     * hard as it is hit.
     */
    public class_1927 method_8537(class_1297 entity, double x, double y, double z, float power, boolean fire, class_7867 type) {
        class_243 centre = new class_243(x, y, z);
        double reach = power * 2.0;
        // The attacker as the game takes it: a living entity itself, else the living owner of a projectile or a TNT.
        class_1297 attacker = entity instanceof class_1309 ? entity : entity instanceof class_8046 owned && owned.method_24921() instanceof class_1309 owner ? owner : null;
        // Unlike the game, no block shields an entity, explosion-immune entities are not skipped,
        // only living entities are pushed and blast protection does not shorten the push.
        for (class_1297 e : method_8333(entity, new class_238(x, y, z, x, y, z).method_1014(reach + 1), other -> other instanceof class_1309)) {
            double impact = 1 - e.method_19538().method_1022(centre) / reach;
            if (impact < 0) continue;
            // The game's damage, cut to whole points as the game cuts it.
            e.method_5643(e.method_48923().method_48819(entity, attacker), (int) ((impact * impact + impact) / 2 * 7 * reach + 1));
            e.method_18799(e.method_18798().method_1019(e.method_33571().method_1020(centre).method_1029().method_1021(impact)));
        }
        return new class_1927();
    }

    public void method_8525() {
    }
}
