package bond.thematic.api.registries.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_5134;

/**
 * A melee weapon that, held in the main hand, strikes like a sword: 6 more attack damage and an attack speed
 * of 1.6.
 */
public class ThematicWeaponEquippable extends ThematicWeapon {
    /**
     * The item base UUIDs make the tooltip show totals: damage 1 + 6 = 7, speed 4.0 - 2.4 = 1.6.
     */
    private final Multimap<class_1320, class_1322> modifiers = ImmutableMultimap.of(
            class_5134.field_23721, new class_1322(field_8006, "Weapon modifier", 6.0, class_1322.class_1323.field_6328),
            class_5134.field_23723, new class_1322(field_8001, "Weapon modifier", -2.4, class_1322.class_1323.field_6328));

    public ThematicWeaponEquippable(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only the main hand gets the bonus; the off hand and armor slots get the parent's
        // modifiers.
        return slot == class_1304.field_6173 ? modifiers : super.method_7844(slot);
    }
}
