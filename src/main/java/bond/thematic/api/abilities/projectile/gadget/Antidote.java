/*
 * Clears the user's harmful status effects when the gadget is used.
 */
package bond.thematic.api.abilities.projectile.gadget;

import bond.thematic.api.registries.armors.gadget.ThematicGadget;

import java.util.ArrayList;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_4081;

/**
 * An antidote (used, not thrown): clears the user's harmful effects.
 */
public class Antidote extends ThematicGadget {
    public Antidote(String id, Type type, float cooldown) {
        super(id, type, cooldown);
    }

    @Override
    protected void use(class_1657 user) {
        // Loops over a copy of the active effects, since removing from the collection being
        // iterated would disturb the loop; each effect in category field_18272 is removed.
        for (class_1293 effect : new ArrayList<>(user.method_6026()))
            if (effect.method_5579().method_18792() == class_4081.field_18272) user.method_6016(effect.method_5579());
    }
}
