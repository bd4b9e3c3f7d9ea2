/*
 * Gives configured items to an entity while a toggle ability is on, and takes them back once it is
 * off. getStacks parses each equipIds entry into an item stack. giveItem copies those stacks, tags
 * each copy with the ability id under ThematicComponentType, and puts the copies in the hands or
 * the inventory. The handlers registered in serverEvents run checkItem on every ticked or used
 * item. For a player, checkItem removes any tagged item whose named ability is no longer active,
 * so granted items cannot outlive the toggle.
 */
package bond.thematic.api.abilities.equip;

import bond.thematic.api.callbacks.ItemTickCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_124;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class AbilityEquipItemCustom extends ThematicAbility {
    private final String[] geoBone;
    private final boolean offHandEquip;
    private final String[] equipIds;
    /**
     * Holds the stacks from the latest giveItem call, which rebuilds it each time; it stays null
     * until then, which getEquips covers by returning an empty array.
     */
    private class_1799[] equip;

    public AbilityEquipItemCustom(String id, String[] geoBone, String... equipIds) {
        super(id, AbilityType.TOGGLE);
        this.geoBone = geoBone;
        this.equipIds = equipIds;
        this.offHandEquip = false;
    }

    public AbilityEquipItemCustom(String id, String[] geoBone, boolean offHandEquip, String... equipIds) {
        super(id, AbilityType.TOGGLE);
        this.geoBone = geoBone;
        this.offHandEquip = offHandEquip;
        this.equipIds = equipIds;
    }

    /**
     * Collects every ability of this class on the entity's armor, in the armor's order; with no
     * armor it returns an empty array.
     */
    public static AbilityEquipItemCustom[] getEquipAbilities(class_1309 player) {
        ThematicArmor armor = ThematicHelper.getArmor(player);

        if (armor == null)
            return new AbilityEquipItemCustom[0];

        List<AbilityEquipItemCustom> equipAbilities = new ArrayList<>();
        for (ThematicAbility ability : armor.getAbilities()) {
            if (ability instanceof AbilityEquipItemCustom equipItemCustom)
                equipAbilities.add(equipItemCustom);
        }

        return equipAbilities.toArray(new AbilityEquipItemCustom[0]);
    }

    @Override
    public void serverEvents() {
        // Each ticking stack is checked so a granted item held after its ability turns off is
        // removed even if it is never used.
        ItemTickCallback.EVENT.register((stack, world, entity, slot, selected) -> checkItem(entity, stack));
        // A use of an item that checkItem just removed gets the failing result; any other use
        // passes on to normal handling.
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);

            if (checkItem(player, stack))
                return class_1271.method_22431(stack);
            else
                return class_1271.method_22430(stack);
        });
    }

    /**
     * Returns true only when the entity is a player, the stack carries a ThematicComponentType
     * tag, and the ability named there is inactive; in that case the stack is removed from the
     * inventory. Untagged stacks and non-living entities are ignored.
     */
    public static boolean checkItem(class_1297 entity, class_1799 stack) {
        if (!(entity instanceof class_1309 livingEntity))
            return false;

        class_2487 nbt = stack.method_7969();

        if (nbt == null)
            return false;
        else if (!nbt.method_10545("ThematicComponentType"))
            return false;

        // The tag value is the id of the ability that granted the item, as written by giveItem.
        String equipType = nbt.method_10558("ThematicComponentType");

        // Remove the granted item once its ability is no longer active
        if (!isActive(livingEntity, equipType) && livingEntity instanceof class_1657 player) {
            player.method_31548().method_7378(stack);
            return true;
        }

        return false;
    }

    public String[] getGeoBone() {
        return geoBone;
    }

    private class_1799[] fetchEquipItems() {
        return getStacks(this.equipIds).orElse(new class_1799[0]);
    }

    /**
     * Returns true only if the first item was placed in the empty main hand or was accepted by the
     * player's inventory; results for the later items are ignored. A stack named "Sword" given to
     * a player named "Steve" becomes a gray "Steve's Sword".
     */
    public boolean giveItem(class_1309 livingEntity) {
        boolean hasItem = false;
        this.equip = fetchEquipItems();
        class_2561 text = livingEntity.method_5476();

        // The first stack goes to the main hand when that slot is empty; otherwise only a player
        // can receive it, through the inventory.
        if (this.equip.length > 0) {
            class_1799 mainHand = this.equip[0].method_7972();
            class_2487 mainHandNbt = mainHand.method_7948();
            mainHandNbt.method_10582("ThematicComponentType", getId());
            mainHand.method_7977(text.method_27661().method_27693("'s ")
                .method_10852(mainHand.method_7964())
                .method_27692(class_124.field_1080));

            if (this.getId() != null) {
                if (livingEntity.method_6118(class_1304.field_6173).method_7960()) {
                    livingEntity.method_5673(class_1304.field_6173, mainHand);
                    hasItem = true;
                } else {
                    if (livingEntity instanceof class_1657 player) {
                        hasItem = player.method_31548().method_7394(mainHand);
                    }
                }
            }
        }

        // The second stack goes to the off hand only when offHandEquip is set and the off hand is
        // empty; in every other case it is offered to a player's inventory.
        if (this.equip.length > 1) {
            class_1799 offHand = this.equip[1].method_7972();
            class_2487 offHandNbt = offHand.method_7948();
            offHandNbt.method_10582("ThematicComponentType", getId());
            offHand.method_7977(text.method_27661().method_27693("'s ")
                .method_10852(offHand.method_7964())
                .method_27692(class_124.field_1080));

            if (this.offHandEquip) {
                if (livingEntity.method_6118(class_1304.field_6171).method_7960()) {
                    livingEntity.method_5673(class_1304.field_6171, offHand);
                } else {
                    if (livingEntity instanceof class_1657 player) {
                        player.method_31548().method_7394(offHand);
                    }
                }
            } else {
                if (livingEntity instanceof class_1657 player) {
                    player.method_31548().method_7394(offHand);
                }
            }
        }

        // Stacks from the third onward go only to a player's inventory; a non-player entity
        // receives none of them.
        if (this.equip.length > 2) {
            if (livingEntity instanceof class_1657 player) {
                for (int i = 2; i < this.equip.length; i++) {
                    class_1799 stack = this.equip[i].method_7972();
                    class_2487 stackNbt = stack.method_7948();
                    stackNbt.method_10582("ThematicComponentType", getId());
                    stack.method_7977(text.method_27661().method_27693("'s ")
                        .method_10852(stack.method_7964())
                        .method_27692(class_124.field_1080));
                    player.method_31548().method_7394(stack);
                }
            }
        }

        return hasItem;
    }

    @Override
    public void toggleOnEvent(class_1309 livingEntity) {
        super.toggleOnEvent(livingEntity);

        // This fetches the stacks once only to check that any entries parse; giveItem then fetches
        // them again.
        if (this.fetchEquipItems().length > 0) {
            if (this.giveItem(livingEntity)) {
            }
        }
    }

    @Override
    public void toggleOffEvent(class_1309 livingEntity) {
        super.toggleOffEvent(livingEntity);
    }

    /**
     * Entries use the form "itemId;count;enchant;...", with each enchantment written as
     * "namespace:path:level". For example, "minecraft:diamond_sword;1;minecraft:sharpness:5"
     * yields one sword with level 5 of that enchantment. Returns empty when no entry survives
     * parsing.
     */
    public Optional<class_1799[]> getStacks(String[] equipIds) {
        List<class_1799> itemStackList = new ArrayList<>();

        for (String itemStr : equipIds) {
            // Blank entries are skipped; a null entry would throw here, because this call is
            // outside the try blocks.
            if (itemStr.trim().isEmpty()) continue;

            // Split by semicolon to separate item ID, amount, and optional enchantments
            String[] parts = itemStr.split(";");
            // An entry without a count, such as "minecraft:stick", is dropped instead of
            // defaulting to one.
            if (parts.length < 2) continue;

            // Get item ID and amount
            String itemIdentifier = parts[0].trim();
            int count;

            try {
                count = Integer.parseInt(parts[1].trim());
                if (count <= 0) continue; // Skip invalid item amounts
            } catch (NumberFormatException e) {
                continue; // Skip invalid number format
            }

            try {
                class_2960 id = class_2960.method_12829(itemIdentifier);
                if (id == null) continue;

                class_1792 item = class_7923.field_41178.method_10223(id);
                // An unknown id resolves to air in the item registry, so this check also drops ids
                // that do not exist.
                if (item == class_1802.field_8162) continue; // Skip air

                class_1799 stack = new class_1799(item, count);

                // Process enchantments if they exist (format: "namespace:path:level")
                if (parts.length > 2) {
                    // A map keyed by enchantment means that a repeated enchantment keeps only the
                    // level listed last.
                    Map<class_1887, Integer> enchantments = new HashMap<>();
                    for (int i = 2; i < parts.length; i++) {
                        String enchantmentStr = parts[i].trim();
                        if (enchantmentStr.isEmpty()) continue;

                        String[] enchantParts = enchantmentStr.split(":");
                        // Any other number of colon-separated parts is silently ignored. A bad
                        // level number or an invalid id is swallowed by the catch below and drops
                        // only that one enchantment.
                        if (enchantParts.length == 3) {
                            try {
                                class_2960 enchantId = new class_2960(enchantParts[0], enchantParts[1]);
                                int level = Integer.parseInt(enchantParts[2]);
                                class_1887 enchantment = class_7923.field_41176.method_10223(enchantId);
                                if (enchantment != null) {
                                    enchantments.put(enchantment, level);
                                }
                            } catch (Exception ignored) {}
                        }
                    }

                    if (!enchantments.isEmpty()) {
                        class_1890.method_8214(enchantments, stack);
                    }
                }

                itemStackList.add(stack);
            } catch (Exception ignored) {
            }
        }

        class_1799[] itemStacks = itemStackList.toArray(new class_1799[0]);
        // The empty case becomes Optional.empty, which fetchEquipItems turns back into an empty
        // array.
        return itemStackList.isEmpty() ? Optional.empty() : Optional.of(itemStacks);
    }

    public class_1799[] getEquips() {
        return this.equip != null ? this.equip : new class_1799[0];
    }

    @Override
    public class_2561 display(class_1657 playerEntity, boolean isBlocked) {
        return super.display(playerEntity, isBlocked);
    }
}
