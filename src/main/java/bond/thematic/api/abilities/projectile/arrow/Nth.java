/*
 * Makes an arrow that, on hitting a player with armor, puts every ability of that armor on a
 * random extra cooldown. It also switches each of those abilities off. It returns false when the
 * parent rejects the hit, when the target is not a player, or when the player has no armor. On the
 * client it returns true without changing anything.
 */
package bond.thematic.api.abilities.projectile.arrow;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_3966;

public class Nth extends ThematicArrow {
    public Nth(String throwableID, float cooldown) {
        super(throwableID, cooldown);
    }

    @Override
    public boolean onEntityHit(class_1297 projectile, class_1297 attacker, class_3966 entityHitResult) {
        if (!super.onEntityHit(projectile, attacker, entityHitResult)) return false;
        if (!(entityHitResult.method_17782() instanceof class_1657)) return false;
        // Returning true here accepts the hit on the client side while leaving all cooldown
        // changes to the server. The later cast to class_3222 is reached only on the server.
        if (attacker.method_37908().method_8608()) return true;
        ThematicArmor armor = ThematicHelper.getArmor((class_1657) entityHitResult.method_17782());
        class_1799 armorStack = ThematicHelper.getArmorStack((class_1657) entityHitResult.method_17782());
        if (armor == null || armorStack == null) return false;

        // Puts every ability of the hit player's armor on a random extra cooldown
        armor.getAbilities().forEach(entry -> {
            // The extra amount is drawn with bounds 10 and 120. Each ability gets its own draw.
            int cooldown = Thematic.random.nextInt(10, 120);
            class_1309 livingEntity = (class_1309) entityHitResult.method_17782();
            entry.incrementCooldown((class_1309) entityHitResult.method_17782(), cooldown);
            // The total cooldown is read back after the increment and passed to setActive with
            // false. For example, an ability at 30 with a draw of 50 is stored with 80 and
            // switched off.
            cooldown = entry.getCooldown((livingEntity));
            ThematicAbility.setActive(((class_3222) entityHitResult.method_17782()), entry.getId(), cooldown, false);
        });

        return true;
    }
}
