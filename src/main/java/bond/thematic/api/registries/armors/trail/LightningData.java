package bond.thematic.api.registries.armors.trail;

import net.minecraft.class_243;
import net.minecraft.class_2487;

/**
 * One point of a lightning trail: where it is, its colour, and its age out of its life time in
 * ticks. Sent to clients in lists through CustomPacketByteBuf.
 */
public class LightningData {
    public class_243 pos;
    public int color;
    public int age;
    public int lifeTime;

    public LightningData(class_243 pos, int color, int age, int lifeTime) {
        this.pos = pos;
        this.color = color;
        this.age = age;
        this.lifeTime = lifeTime;
    }

    /**
     * Returns a new compound holding this point; the given one is left as it is, so callers may
     * store the result inside it.
     */
    public class_2487 writeNbt(class_2487 nbt) {
        // Uses the keys x, y, z (doubles) and color, age, lifeTime (ints), the same ones readNbt
        // reads.
        class_2487 tag = new class_2487();
        tag.method_10549("x", pos.field_1352);
        tag.method_10549("y", pos.field_1351);
        tag.method_10549("z", pos.field_1350);
        tag.method_10569("color", color);
        tag.method_10569("age", age);
        tag.method_10569("lifeTime", lifeTime);
        return tag;
    }

    /** Fills target's fields from a compound that writeNbt made. */
    public void readNbt(LightningData target, class_2487 nbt) {
        // Writes to target, not to this. Any key missing from the compound reads as 0.
        target.pos = new class_243(nbt.method_10574("x"), nbt.method_10574("y"), nbt.method_10574("z"));
        target.color = nbt.method_10550("color");
        target.age = nbt.method_10550("age");
        target.lifeTime = nbt.method_10550("lifeTime");
    }
}
