package bond.thematic.mod.screen;

import bond.thematic.api.network.packet.C2SSelectBench;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.screen.handler.SuitBenchScreenHandler;

import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_465;

/**
 * The suit bench: a button per suit the bench can make (the loaded suits, then the alternative
 * suits); a click sends its index in that list, which the server keeps as the player's pick.
 */
public class SuitBenchScreen extends class_465<SuitBenchScreenHandler> {
    private static final int COLUMNS = 4;

    public SuitBenchScreen(SuitBenchScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        List<? extends ThematicArmor> suits = ArmorRegistry.getArmors();
        List<? extends ThematicArmor> alts = ArmorRegistry.getAlts();
        // Buttons run over the suits and then the alts. i is the position in that combined list
        // and picks the grid cell: i 5 with 4 columns sits at column 1, row 1.
        for (int i = 0; i < suits.size() + alts.size(); i++) {
            boolean alt = i >= suits.size();
            // The packet carries the index within its own list plus the alt flag. With 10 suits,
            // button 12 sends alt index 2.
            int index = alt ? i - suits.size() : i;
            ThematicArmor suit = alt ? alts.get(index) : suits.get(index);
            // Each button is 42 by 20 on a 44 by 22 step, leaving a 2-pixel gap between
            // neighbours.
            method_37063(class_4185.method_46430(suit.method_7848(), button -> Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SSelectBench(index, alt)))
                    .method_46434(field_2776 + i % COLUMNS * 44, field_2800 + i / COLUMNS * 22, 42, 20).method_46431());
        }
    }
}
