/*
 * Makes an arrow that, on a block or entity hit, puts players within radius 2 of the hit point on
 * item cooldowns. Every recognised gadget in the player's "gadgets" inventory and every recognised
 * arrow in their "quiver" inventory gets an item cooldown. Each cooldown is the item's own
 * cooldown scaled by the player's utility value. The arrow entity is neither removed nor checked
 * for side here.
 */
package bond.thematic.api.abilities.projectile.arrow;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.inventory.NBTInventory;
import bond.thematic.api.util.GadgetUtil;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_239;

public class EMP extends ThematicArrow {
    public EMP(String throwableID, float cooldown) {
        super(throwableID, cooldown);
    }

    @Override
    public void onCollision(class_1297 entity, class_239 hitResult) {
        if (hitResult.method_17783().equals(class_239.class_240.field_1332) || hitResult.method_17783().equals(class_239.class_240.field_1331)) {

            GadgetUtil.effectCircle(entity.method_37908(), hitResult.method_17784(), 2).forEach(victim -> {
                // The effect applies only when the arrow has a living owner that may hit the victim.
                if (entity instanceof class_1676 arrow && arrow.method_24921() instanceof class_1309 owner && victim.thematic$canHit(owner)) {

                    // Non-player victims that pass the check are left unaffected, because only
                    // players have these inventories.
                    if (victim instanceof class_1657 playerEntity) {

                        // Both inventories come from the same player component, looked up by name.
                        NBTInventory gadgets = EntityComponents.INVENTORIES.get(playerEntity).getInventory("gadgets");
                        NBTInventory quiver = EntityComponents.INVENTORIES.get(playerEntity).getInventory("quiver");

                        // Stacks that are not gadgets give null and are skipped. The cooldown is
                        // applied per item, so stacks of the same item share one cooldown.
                        for (class_1799 itemStack : gadgets.getItems()) {
                            ThematicGadget thematicGadget = ThematicHelper.getGadget(itemStack);
                            if (thematicGadget == null) continue;
                            // The product is truncated to whole ticks. A cooldown of 40 with
                            // utility 1.5 gives 60. A cooldown of 40 with utility 0.33 gives 13.2,
                            // which truncates to 13.
                            playerEntity.method_7357().method_7906(itemStack.method_7909(), (int) (thematicGadget.cooldown() * (ThematicHelper.getUtility(playerEntity))));
                        }
                        for (class_1799 itemStack : quiver.getItems()) {
                            ThematicArrow thematicArrow = ThematicHelper.getArrow(itemStack);
                            if (thematicArrow == null) continue;
                            playerEntity.method_7357().method_7906(itemStack.method_7909(), (int) (thematicArrow.cooldown() * (ThematicHelper.getUtility(playerEntity))));
                        }
                    }
                }
            });

        }
    }
}
