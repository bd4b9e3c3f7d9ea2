package bond.thematic.api.util;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5250;
import net.minecraft.class_746;

/**
 * Client-only HUD helpers.
 */
public final class ThematicHelperClient {
    /**
     * Pixels between lines; y grows by this for each ability drawn.
     */
    private static final int LINE_HEIGHT = 10;

    /**
     * Lists the worn suit's abilities down the left of the screen, one a line: a lock before a
     * blocked one, its name (grey while active, blocked or cooling down) and its suffix. With the
     * debug screen open each line also shows the cooldown left, in ticks.
     */
    public static void displayAbilities(class_327 textRenderer, class_332 context, class_746 player, int y, int x, boolean debug) {
        ThematicArmor armor = ThematicHelper.getArmor(player);
        // Without a worn suit nothing is drawn.
        if (armor == null) return;
        for (ThematicAbility ability : armor.getAbilities()) {
            // Abilities with an empty id are skipped and take no line.
            if (ability.getId().isEmpty()) continue;
            boolean blocked = ability.isBlocked(player);
            class_5250 line = class_2561.method_43473();
            if (blocked) line.method_10852(ability.prefix(player)).method_27693(" ");
            line.method_10852(ability.display(player, blocked));
            class_2561 suffix = ability.suffix(player);
            // A null suffix leaves no trailing space.
            if (suffix != null) line.method_27693(" ").method_10852(suffix);
            if (debug) line.method_27693(" (" + ability.getCooldown(player) + ")");
            // White applies only where the components set no colour of their own.
            context.method_27535(textRenderer, line, x, y, 0xFFFFFF);
            y += LINE_HEIGHT;
        }
    }
}
