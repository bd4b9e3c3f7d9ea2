// Stand-in for Minecraft's PlayerEntity (class_1657), not the game's code: name, inventory, abilities, experience, cooldowns; messages go to standard output.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_1309 {
    private final GameProfile gameProfile;
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final class_1730 enderChest = new class_1730();
    private final class_1796 itemCooldownManager = new class_1796();
    public final class_1723 field_7498;
    public class_1703 field_7512;
    public int field_7520;
    public int field_7495;
    public float field_7510;

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
        super(class_1299.field_6097, world);
        this.gameProfile = gameProfile;
        method_5826(gameProfile.getId());
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0.0F);
        field_7498 = new class_1723(inventory, world == null || !world.field_9236, this);
        field_7512 = field_7498;
    }

    public static class_5132.class_5133 method_26956() {
        return class_1309.method_26827().method_26868(class_5134.field_23721, 1.0).method_26868(class_5134.field_23719, 0.1).method_26867(class_5134.field_23723);
    }

    public GameProfile method_7334() {
        return gameProfile;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(gameProfile.getName());
    }

    @Override
    public String method_5820() {
        return gameProfile.getName();
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[to " + gameProfile.getName() + "] " + message.getString());
    }

    /** Opens the factory's screen handler as the current one; no screen is drawn. */
    public java.util.OptionalInt method_17355(class_3908 factory) {
        field_7512 = factory.createMenu(field_7512.field_7763 + 1, method_31548(), this);
        return java.util.OptionalInt.of(field_7512.field_7763);
    }

    /** The entity's own interaction first, then the held item's use on a living entity, as the game does. */
    public class_1269 method_7287(class_1297 entity, class_1268 hand) {
        class_1269 result = entity.method_5688(this, hand);
        if (result == class_1269.field_5812 || result == class_1269.field_21466) return result;
        class_1799 stack = method_5998(hand);
        return !stack.method_7960() && entity instanceof class_1309 living ? stack.method_7909().method_7847(stack, this, living, hand) : class_1269.field_5811;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1730 method_7274() {
        return enderChest;
    }

    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    public void method_7355() {
    }

    public boolean method_7337() {
        return abilities.field_7477;
    }

    /**
     * The position, side and stack are ignored here; the game also lets a stack's placement
     * predicate allow it when this flag is off.
     */
    public boolean method_7343(class_2338 pos, class_2350 facing, class_1799 stack) {
        return abilities.field_7476;
    }

    @Override
    public boolean method_31747() {
        return true;
    }

    @Override
    public boolean method_6102() {
        return true;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Here the invulnerable flag refuses every source; the game still lets sources that bypass
        // invulnerability through and scales some damage by difficulty.
        return !abilities.field_7480 && super.method_5643(source, amount);
    }

    /** A flying player does not fall: as in the game, its vertical speed only fades. */
    @Override
    public void method_6091(class_243 movementInput) {
        double vy = method_18798().field_1351;
        super.method_6091(movementInput);
        if (abilities.field_7479 && !method_5765()) method_18800(method_18798().field_1352, vy * 0.6, method_18798().field_1350);
    }

    /** As the game does: the inventory drops at death unless the keepInventory rule is on. */
    @Override
    protected void method_16078() {
        super.method_16078();
        // Unlike the game, items with Curse of Vanishing are not destroyed first, so they drop
        // like the rest.
        if (!method_5682().method_3767().method_8355(class_1928.field_19389)) inventory.method_7388();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        itemCooldownManager.method_7903();
        inventory.method_7381();
    }

    public void method_23669() {
        fallFlying = true;
    }

    public void method_23670() {
        fallFlying = false;
    }

    public boolean method_7270(class_1799 stack) {
        return inventory.method_7394(stack);
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        return method_7329(stack, false, retainOwnership);
    }

    /** Puts an item entity with the stack at the player's eyes into the world. */
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        // The item gets no pickup delay and no velocity here, and throwRandomly is ignored; the
        // game sets a 40-tick pickup delay and throws the item forward or in a random direction.
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23318() + method_5751() - 0.3, method_23321(), stack);
        if (retainOwnership) item.method_6981(method_5667());
        method_37908().method_8649(item);
        return item;
    }

    /** Levels fill by the vanilla amounts: 7 + 2 per level, more from level 15 and 30. */
    public void method_7255(int experience) {
        field_7495 += experience;
        // Unlike the game, the total is not clamped, and a negative amount never lowers the level,
        // so progress can go below zero.
        field_7510 += (float) experience / method_7349();
        while (field_7510 >= 1.0F) {
            field_7510 = (field_7510 - 1.0F) * method_7349();
            field_7520++;
            field_7510 /= method_7349();
        }
    }

    public int method_7349() {
        return field_7520 >= 30 ? 112 + (field_7520 - 30) * 9 : field_7520 >= 15 ? 37 + (field_7520 - 15) * 5 : 7 + field_7520 * 2;
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return switch (slot.method_5925()) {
            case field_6177 -> slot == class_1304.field_6173 ? inventory.method_7391() : inventory.field_7544.get(0);
            case field_6178 -> inventory.field_7548.get(slot.method_5927());
        };
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) inventory.field_7547.set(inventory.field_7545, stack);
        else if (slot == class_1304.field_6171) inventory.field_7544.set(0, stack);
        else inventory.field_7548.set(slot.method_5927(), stack);
    }
}
