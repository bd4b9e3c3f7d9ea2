/*
 * Lists the display text of each of the suit's abilities in SuitStatsPage's layout. Each display
 * call gets no player and false, so the text does not depend on who reads the book.
 */
package bond.thematic.api.patchouli;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

/**
 * Book page "thematic:abilities": the names of the suit's abilities.
 */
public class SuitAbilityPage extends SuitStatsPage {
    @Override
    protected List<class_2561> lines(ThematicArmor armor) {
        List<class_2561> lines = new ArrayList<>();
        for (ThematicAbility ability : armor.getAbilities()) lines.add(ability.display(null, false));
        return lines;
    }
}
