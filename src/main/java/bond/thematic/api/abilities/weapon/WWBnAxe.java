/*
 * An axe that keeps a companion `JL1.bnShield` in the player's off hand. On each inventory tick it
 * equips a new shield when the axe is in the main hand, the off hand is empty, the `throw_shield`
 * cooldown has run out and no such shield is already in the inventory. When the axe leaves the
 * main hand, any off-hand `bnShield` is cleared.
 */
package bond.thematic.api.abilities.weapon;

import bond.thematic.api.abilities.weapon.effect.AbilityShieldThrow;
import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.mod.collections.jl.JL1;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

public class WWBnAxe extends ThematicWeapon {
    public WWBnAxe(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);
        if(entity instanceof class_1657 playerEntity) {
            boolean isInMainHand = class_1799.method_7973(playerEntity.method_6118(class_1304.field_6173), stack);
            // The zero-cooldown check keeps a shield from being handed back while a thrown one is
            // still cooling down.
            boolean canEquipShield = playerEntity.method_6118(class_1304.field_6171).method_7960() && AbilityShieldThrow.getCooldown(playerEntity, "throw_shield") <= 0;
            boolean shieldInInventory = playerEntity.method_31548().method_43256(itemStack -> itemStack.method_7909() == JL1.bnShield);
            // The inventory check stops a second shield being created while one is already held.
            if(isInMainHand && canEquipShield && !shieldInInventory) {
                class_1799 shieldStack = new class_1799(JL1.bnShield);
                // The shield gets a copy of the axe's NBT, so wear or tags on one leave the other
                // as it is. The axe gets NBT created if it had none.
                class_2487 shieldNbt = playerEntity.method_6118(class_1304.field_6173).method_7948().method_10553();
                shieldStack.method_7980(shieldNbt);
                playerEntity.method_5673(class_1304.field_6171, shieldStack);
            }
            // Only a `bnShield` in the off hand is removed, so any other off-hand item is kept.
            if(!isInMainHand && playerEntity.method_6118(class_1304.field_6171).method_7909() == JL1.bnShield)
                playerEntity.method_5673(class_1304.field_6171, class_1799.field_8037);
        }
    }
}
