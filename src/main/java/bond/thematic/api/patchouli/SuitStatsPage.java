package bond.thematic.api.patchouli;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

import vazkii.patchouli.client.book.BookPage;

/**
 * Book page "thematic:stats": the stat levels of the suit the page's JSON names ("suit":
 * "thematic:superman"), one a line. The other suit pages share its layout and say other things.
 */
public class SuitStatsPage extends BookPage {
    /**
     * Vertical step in pixels between lines: a page of 12 lines is 120 pixels tall.
     */
    private static final int LINE_HEIGHT = 10;

    /** Filled from the page JSON. */
    String suit;

    @Override
    public void render(class_332 graphics, int mouseX, int mouseY, float pticks) {
        // With no "suit" key in the page JSON, or a suit ThematicHelper cannot find, the page
        // draws nothing.
        ThematicArmor armor = suit == null ? null : ThematicHelper.getArmor(class_2960.method_12829(suit));
        if (armor == null) return;
        int y = 0;
        for (class_2561 line : lines(armor)) {
            // Lines stack down from the page origin at y 0, 10, 20 and so on, all at x 0.
            graphics.method_27535(class_310.method_1551().field_1772, line, 0, y, 0);
            y += LINE_HEIGHT;
        }
    }

    /**
     * Subclasses override only this to change the text; lookup and layout stay shared.
     */
    protected List<class_2561> lines(ThematicArmor armor) {
        List<class_2561> lines = new ArrayList<>();
        // One line per stat, in getStats order, as the translated stat name then ": " and the
        // level, so level 3 ends in ": 3".
        armor.getStats().forEach((stat, level) -> lines.add(class_2561.method_43471(stat.getName()).method_27693(": " + level)));
        return lines;
    }
}
