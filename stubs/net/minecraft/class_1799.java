// Stand-in for Minecraft's ItemStack (class_1799), not the game's code: an item, a count and NBT (damage, name, enchantments).
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * An item, a count and optional NBT. A null item, air, or a count of zero or less makes the stack
 * empty.
 */
public final class class_1799 {
    /**
     * Unlike the game's codec, this one has no "tag" field, so a stack's NBT is not carried.
     */
    public static final Codec<class_1799> field_24671 = RecordCodecBuilder.create(i -> i.group(
            class_2960.field_25139.fieldOf("id").forGetter(s -> class_7923.field_41178.method_10221(s.method_7909())),
            Codec.INT.optionalFieldOf("Count", 1).forGetter(class_1799::method_7947)
    ).apply(i, (id, count) -> new class_1799(class_7923.field_41178.method_10223(id), count)));
    public static final class_1799 field_8037 = new class_1799((class_1935) null);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!method_7960()) item.method_7888(this, world, entity, slot, selected);
    }

    public com.google.common.collect.Multimap<class_1320, class_1322> method_7926(class_1304 slot) {
        return method_7909().method_7844(slot);
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return tag.contains(method_7909());
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public int method_7914() {
        return method_7909().method_7882();
    }

    public boolean method_7985() {
        return !method_7960() && nbt != null && !nbt.method_33133();
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public void method_7980(class_2487 nbt) {
        this.nbt = nbt;
    }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public class_2487 method_7911(String key) {
        class_2487 root = method_7948();
        if (!root.method_10573(key, 10)) root.method_10566(key, new class_2487());
        return root.method_10562(key);
    }

    public int method_7936() {
        return method_7909().method_7841();
    }

    public boolean method_7963() {
        return !method_7960() && method_7936() > 0 && (nbt == null || !nbt.method_10577("Unbreakable"));
    }

    public int method_7919() {
        return nbt == null ? 0 : nbt.method_10550("Damage");
    }

    public void method_7974(int damage) {
        method_7948().method_10569("Damage", Math.max(0, damage));
    }

    /** Adds damage unless the holder is a creative player or on a client; at full damage the stack breaks. */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        // Unlike the game, Unbreaking does not lower the damage, and no broken-item statistic is
        // counted.
        if (entity.method_37908().field_9236 || !method_7963() || entity instanceof class_1657 p && p.method_7337()) return;
        method_7974(method_7919() + amount);
        if (method_7919() >= method_7936()) {
            breakCallback.accept(entity);
            method_7934(1);
            method_7974(0);
        }
    }

    public class_2561 method_7964() {
        // Unlike the game, a Name that fails to parse is kept and is not replaced by the item's
        // name.
        if (method_7938()) return class_2561.class_2562.method_10877(nbt.method_10562("display").method_10558("Name"));
        return method_7909().method_7848();
    }

    public boolean method_7938() {
        return nbt != null && nbt.method_10562("display").method_10573("Name", 8);
    }

    public class_1799 method_7977(class_2561 name) {
        method_7911("display").method_10582("Name", class_2561.class_2562.method_10867(name));
        return this;
    }

    public class_2499 method_7921() {
        return nbt != null ? nbt.method_10554("Enchantments", 10) : new class_2499();
    }

    public boolean method_7942() {
        return !method_7921().isEmpty();
    }

    public void method_7978(class_1887 enchantment, int level) {
        class_2499 list = method_7921();
        class_2487 entry = new class_2487();
        entry.method_10582("id", String.valueOf(class_7923.field_41176.method_10221(enchantment)));
        entry.method_10569("lvl", level);
        list.add(entry);
        method_7948().method_10566("Enchantments", list);
    }

    public List<class_2561> method_7950(class_1657 player, class_1836 context) {
        // Only the name and the item's own lines. The game also adds enchantments, lore, attribute
        // modifiers and advanced details.
        List<class_2561> lines = new ArrayList<>();
        lines.add(method_7964());
        method_7909().method_7851(this, player == null ? null : player.method_37908(), lines, context);
        return lines;
    }

    public class_2487 method_7953(class_2487 out) {
        out.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(method_7909())));
        // The game writes Count as a byte; this stub writes an int.
        out.method_10569("Count", count);
        if (nbt != null) out.method_10566("tag", nbt.method_10553());
        return out;
    }

    public static class_1799 method_7915(class_2487 in) {
        class_2960 id = class_2960.method_12829(in.method_10558("id"));
        class_1799 stack = new class_1799(id == null ? null : class_7923.field_41178.method_10223(id), in.method_10550("Count"));
        if (in.method_10573("tag", 10)) stack.nbt = in.method_10562("tag").method_10553();
        return stack;
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        if (nbt != null) copy.nbt = nbt.method_10553();
        return copy;
    }

    public static boolean method_7973(class_1799 left, class_1799 right) {
        return left == right || left.method_7947() == right.method_7947() && method_31577(left, right);
    }

    public static boolean method_31577(class_1799 left, class_1799 right) {
        return left.method_7909() == right.method_7909() && Objects.equals(left.method_7985() ? left.nbt : null, right.method_7985() ? right.nbt : null);
    }

    @Override
    public String toString() {
        return method_7947() + " " + class_7923.field_41178.method_10221(method_7909());
    }
}
