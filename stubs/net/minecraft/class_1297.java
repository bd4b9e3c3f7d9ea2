// Stand-in for Minecraft's Entity (class_1297), not the game's code: world, position, velocity, rotation, UUID, age and removal; moves by a movement as far as solid blocks let it.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 implements class_1275, class_2165 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    /**
     * One set is shared by every entity in this stub, whereas the game takes the damage sources
     * from the entity's world.
     */
    private static final class_8109 DAMAGE_SOURCES = new class_8109();
    private int id = NEXT_ID.incrementAndGet();
    private final class_1299<?> type;
    private class_1937 world;
    private double x, y, z;
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw, pitch;
    public double field_6014, field_6036, field_5969;
    public float field_5982, field_6004;
    public boolean field_5976, field_6007, field_6037;
    public int field_6012;
    protected final class_2945 field_6011;
    private UUID uuid = UUID.randomUUID();
    private class_5529 removalReason;
    private boolean onGround, noGravity, swimming, sneaking, glowing, touchingWater, submergedInWater;
    private int fireTicks;
    private int air = 300;
    private class_2561 customName;
    private final Set<String> commandTags = new HashSet<>();
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_6011 = new class_2945(this);
        method_5693();
    }

    protected void method_5693() {
    }

    protected void method_5749(class_2487 nbt) {
    }

    protected void method_5652(class_2487 nbt) {
    }

    /**
     * This stub writes flat keys X, Y, Z, VX, VY, VZ, Yaw, Pitch and Age. The game instead writes
     * Pos, Motion and Rotation lists, so the two layouts do not match.
     */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10549("X", x);
        nbt.method_10549("Y", y);
        nbt.method_10549("Z", z);
        nbt.method_10549("VX", velocity.field_1352);
        nbt.method_10549("VY", velocity.field_1351);
        nbt.method_10549("VZ", velocity.field_1350);
        nbt.method_10548("Yaw", yaw);
        nbt.method_10548("Pitch", pitch);
        nbt.method_25927("UUID", uuid);
        nbt.method_10569("Age", field_6012);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        method_5814(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"));
        method_18800(nbt.method_10574("VX"), nbt.method_10574("VY"), nbt.method_10574("VZ"));
        yaw = nbt.method_10583("Yaw");
        pitch = nbt.method_10583("Pitch");
        if (nbt.method_10545("UUID")) uuid = nbt.method_25926("UUID");
        field_6012 = nbt.method_10550("Age");
        method_5749(nbt);
    }

    public void method_5773() {
        method_5670();
    }

    public void method_5670() {
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
        field_5982 = yaw;
        field_6004 = pitch;
        // Fire only counts down here. The game also deals fire damage once a second to an entity
        // that is not fire immune.
        if (fireTicks > 0) fireTicks--;
        // The game moves each passenger with its vehicle (tickRiding); here the vehicle's tick does it.
        for (class_1297 passenger : passengers) passenger.method_5814(x, y + method_17682() * 0.75, z);
        if (world != null) {
            touchingWater = false;
            class_238 box = method_5829();
            for (class_2338 pos : class_2338.method_10094((int) Math.floor(box.field_1323), (int) Math.floor(box.field_1322), (int) Math.floor(box.field_1321), (int) Math.floor(box.field_1320), (int) Math.floor(box.field_1325), (int) Math.floor(box.field_1324)))
                touchingWater |= isWater(pos);
            class_243 eye = method_33571();
            submergedInWater = isWater(new class_2338((int) Math.floor(eye.field_1352), (int) Math.floor(eye.field_1351), (int) Math.floor(eye.field_1350)));
        }
    }

    private boolean isWater(class_2338 pos) {
        return world.method_8320(pos).method_26204() == class_2246.field_10382;
    }

    public boolean method_5804(class_1297 vehicle) {
        // This stub always accepts the vehicle and returns true, even for the entity itself. The
        // game can refuse and return false.
        method_5848();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public boolean method_5765() {
        return vehicle != null;
    }

    public void method_5848() {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    public List<class_1297> method_5685() {
        return List.copyOf(passengers);
    }

    public int method_5628() {
        return id;
    }

    public void method_5838(int id) {
        this.id = id;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_1937 method_5770() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world == null ? null : world.method_8503();
    }

    /**
     * Here the same entity just switches world. The game makes a copy in the destination world and
     * removes this one.
     */
    public class_1297 method_5731(class_3218 destination) {
        world = destination;
        return this;
    }

    /** As the game does: the stack as an item entity at the entity's feet; none for an empty stack or on the client. */
    public class_1542 method_5775(class_1799 stack) {
        if (stack.method_7960() || world.field_9236) return null;
        class_1542 item = new class_1542(world, method_23317(), method_23318(), method_23321(), stack);
        world.method_8649(item);
        return item;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    public String method_5845() {
        return uuid.toString();
    }

    public String method_5820() {
        return method_5845();
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_20620(double x, double y, double z) {
        method_5814(x, y, z);
    }

    public void method_33574(class_243 pos) {
        method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public void method_5641(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
        method_36456(yaw);
        method_36457(pitch);
        field_5982 = yaw;
        field_6004 = pitch;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5641(x, y, z, yaw, pitch);
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public float method_36455() {
        return pitch;
    }

    /**
     * This stub clamps pitch to -90..90, while the game's setter stores the pitch as given.
     */
    public void method_36457(float pitch) {
        this.pitch = Math.max(-90, Math.min(90, pitch));
    }

    public float method_43078() {
        return 0;
    }

    public void method_5636(float bodyYaw) {
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    public void method_5762(double x, double y, double z) {
        method_18800(velocity.field_1352 + x, velocity.field_1351 + y, velocity.field_1350 + z);
        field_6007 = true;
    }

    /** Turns the input by the yaw and adds it, scaled by speed, to the velocity. */
    public void method_5724(float speed, class_243 input) {
        double len = Math.sqrt(input.field_1352 * input.field_1352 + input.field_1351 * input.field_1351 + input.field_1350 * input.field_1350);
        if (len < 1.0E-7) return;
        double k = speed / Math.max(len, 1);
        double sin = Math.sin(yaw * Math.PI / 180), cos = Math.cos(yaw * Math.PI / 180);
        double ix = input.field_1352 * k, iz = input.field_1350 * k;
        method_5762(ix * cos - iz * sin, input.field_1351 * k, iz * cos + ix * sin);
    }

    /**
     * Moves as far as solid blocks (full cubes) let it, y first, then x and z, as the game does: a stop while falling
     * puts it on the ground, a stop sideways sets the horizontal-collision flag, and a stopped axis loses its velocity.
     */
    public void method_5784(class_1313 type, class_243 movement) {
        // The movement type is ignored here. There is no stepping up onto blocks, no stopping at
        // edges while sneaking and no fall damage, all of which the game's move has.
        class_238 box = method_5829();
        double[] min = {box.field_1323, box.field_1322, box.field_1321}, max = {box.field_1320, box.field_1325, box.field_1324};
        double[] move = {movement.field_1352, movement.field_1351, movement.field_1350}, done = new double[3];
        for (int axis : new int[] {1, 0, 2}) {
            done[axis] = world == null ? move[axis] : collide(min, max, axis, move[axis]);
            min[axis] += done[axis];
            max[axis] += done[axis];
        }
        method_5814(x + done[0], y + done[1], z + done[2]);
        field_5976 = done[0] != move[0] || done[2] != move[2];
        onGround = done[1] != move[1] && move[1] < 0;
        method_18800(done[0] != move[0] ? 0 : velocity.field_1352, done[1] != move[1] ? 0 : velocity.field_1351, done[2] != move[2] ? 0 : velocity.field_1350);
    }

    /** How far the box can go along the axis before a solid block stops it. */
    private double collide(double[] min, double[] max, int axis, double offset) {
        if (offset == 0) return 0;
        int[] lo = new int[3], hi = new int[3];
        for (int i = 0; i < 3; i++) {
            lo[i] = (int) Math.floor(min[i] + (i == axis ? Math.min(offset, 0) : 0));
            hi[i] = (int) Math.ceil(max[i] + (i == axis ? Math.max(offset, 0) : 0)) - 1;
        }
        for (class_2338 pos : class_2338.method_10094(lo[0], lo[1], lo[2], hi[0], hi[1], hi[2])) {
            if (!world.method_8320(pos).method_26204().field_23159) continue;
            int[] p = {pos.method_10263(), pos.method_10264(), pos.method_10260()};
            boolean across = true;
            for (int i = 0; i < 3; i++) across &= i == axis || p[i] + 1 > min[i] + 1.0E-7 && p[i] < max[i] - 1.0E-7;
            if (!across) continue;
            if (offset > 0 && p[axis] >= max[axis] - 1.0E-7) offset = Math.min(offset, Math.max(0, p[axis] - max[axis]));
            if (offset < 0 && p[axis] + 1 <= min[axis] + 1.0E-7) offset = Math.max(offset, Math.min(0, p[axis] + 1 - min[axis]));
        }
        return offset;
    }

    public class_243 method_5720() {
        return method_5828(1);
    }

    public class_243 method_5828(float tickDelta) {
        // This stub ignores tickDelta and uses the current pitch and yaw. The game interpolates
        // between the last and current rotation.
        double p = pitch * Math.PI / 180, w = -yaw * Math.PI / 180;
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public float method_5751() {
        return method_17682() * 0.85F;
    }

    public class_243 method_33571() {
        return new class_243(x, y + method_5751(), z);
    }

    public class_243 method_5836(float tickDelta) {
        // This stub ignores tickDelta, while the game interpolates between the last and current
        // position.
        return method_33571();
    }

    public class_2350 method_5735() {
        return class_2350.method_10150(yaw);
    }

    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 eye = method_5836(tickDelta);
        class_243 end = eye.method_1019(method_5828(tickDelta).method_1021(maxDistance));
        return world.method_17742(new class_3959(eye, end, class_3959.class_3960.field_17559, includeFluids ? class_3959.class_242.field_1347 : class_3959.class_242.field_1348, this));
    }

    public float method_17681() {
        return type == null ? 0.6F : type.method_17685();
    }

    public float method_17682() {
        return type == null ? 1.8F : type.method_17686();
    }

    public class_238 method_5829() {
        double w = method_17681() / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 other) {
        return method_5649(other.x, other.y, other.z);
    }

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt(method_5858(other));
    }

    /**
     * The value is ignored here, so frozen ticks never change. The game stores them.
     */
    public void method_32317(int frozenTicks) {
    }

    /** The frozen ticks from which the game deals freezing damage. */
    public int method_32315() {
        return 140;
    }

    public int method_5669() {
        return air;
    }

    public void method_5855(int air) {
        this.air = air;
    }

    public boolean method_24828() {
        return onGround;
    }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean method_5740() {
        return noGravity;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean method_5681() {
        return swimming;
    }

    public void method_5796(boolean swimming) {
        this.swimming = swimming;
    }

    public void method_5790() {
        // This stub only ends swimming, and only when out of water. The game also ends it when the
        // entity stops sprinting or is riding, and starts it for an entity sprinting while
        // submerged in water.
        if (!touchingWater) method_5796(false);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5799() {
        return touchingWater;
    }

    public boolean method_5869() {
        return submergedInWater;
    }

    /** The stand-in blocks have no lava. */
    public boolean method_5771() {
        return false;
    }

    public boolean method_5851() {
        return glowing;
    }

    public void method_5834(boolean glowing) {
        this.glowing = glowing;
    }

    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        double d = (method_17681() * 2 + method_17682()) / 3.0 * 64.0;
        return method_5649(cameraX, cameraY, cameraZ) < d * d;
    }

    public boolean method_5675() {
        return true;
    }

    public boolean method_5753() {
        return type != null && type.method_19946();
    }

    public void method_5639(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    public boolean method_5809() {
        return fireTicks > 0 && !method_5753();
    }

    public float method_49476() {
        return 0;
    }

    public boolean method_5863() {
        return false;
    }

    public boolean method_49108() {
        return method_5863();
    }

    public boolean method_5732() {
        return true;
    }

    public boolean method_6034() {
        return world != null && !world.field_9236;
    }

    public boolean method_31747() {
        return false;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5722(class_1297 other) {
        class_270 team = method_5781();
        return team != null && team == other.method_5781();
    }

    /** The scoreboard team the world's scoreboard lists this entity's name in. */
    public class_270 method_5781() {
        return world != null ? world.method_8428().method_1164(method_5820()) : null;
    }

    public class_1309 method_5642() {
        return null;
    }

    public boolean method_42148() {
        return method_5642() != null;
    }

    public boolean method_36971(class_1937 world, class_2338 pos) {
        return true;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public class_8109 method_48923() {
        return DAMAGE_SOURCES;
    }

    public Iterable<class_1799> method_5661() {
        return Collections.emptyList();
    }

    public Iterable<class_1799> method_5743() {
        return Collections.emptyList();
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
    }

    @Override
    public class_2561 method_5477() {
        return customName != null ? customName : class_2561.method_43471(type.method_5882());
    }

    @Override
    public class_2561 method_5797() {
        return customName;
    }

    public void method_5665(class_2561 name) {
        customName = name;
    }

    public Set<String> method_5752() {
        return commandTags;
    }

    @Override
    public void method_43496(class_2561 message) {
    }

    /**
     * This stub plays nothing. The game plays the sound at the entity unless the entity is silent.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
    }

    protected void method_5852() {
    }

    public void method_31471(class_2604 packet) {
    }

    /** A player's use on this entity; the game's default passes it on. */
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public boolean method_5805() {
        return !method_31481();
    }

    public boolean method_31481() {
        return removalReason != null;
    }

    public class_5529 method_35049() {
        return removalReason;
    }

    /** As the game does for a killed or discarded entity: it leaves its vehicle and its passengers leave it. */
    public void method_5650(class_5529 reason) {
        if (removalReason == null) removalReason = reason;
        method_5848();
        for (class_1297 passenger : List.copyOf(passengers)) passenger.method_5848();
    }

    public void method_31472() {
        method_5650(class_5529.field_26999);
    }

    public void method_5768() {
        method_5650(class_5529.field_26998);
    }

    public enum class_5529 {
        field_26998, field_26999
    }
}
