package bond.thematic.mod.screen;

import bond.thematic.api.network.packet.C2SSuitMorph;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_4185;

/**
 * The shape-shift choice: one button per suit stored in the player's "shapeshift" inventory;
 * choosing one asks the server to take that form (C2SSuitMorph) and closes the screen.
 */
public class ShapeShiftScreen extends class_437 {
    private final class_1657 player;

    public ShapeShiftScreen(class_1657 player) {
        super(class_2561.method_43471("screen.thematic.shapeshift"));
        this.player = player;
    }

    @Override
    protected void method_25426() {
        class_1263 forms = ThematicAbility.getInventory(player, "shapeshift");
        if (forms == null) return;
        int row = 0;
        for (int i = 0; i < forms.method_5439(); i++) {
            class_1799 form = forms.method_5438(i);
            if (form.method_7960()) continue;
            method_37063(class_4185.method_46430(form.method_7964(), button -> {
                Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SSuitMorph(form));
                field_22787.method_1507(null);
            }).method_46434(field_22789 / 2 - 75, field_22790 / 4 + row++ * 24, 150, 20).method_46431());
        }
    }
}
