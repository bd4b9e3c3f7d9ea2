package bond.thematic.mod.screen;

import bond.thematic.api.network.packet.C2SStarterSelect;
import bond.thematic.mod.Thematic;

import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_4185;

/**
 * Shown on a first join when starters are enabled: one button per starter suit, in the order of
 * StarterComponent's list (its index is what the server stores); choosing closes the screen.
 */
public class WelcomeScreen extends class_437 {
    /**
     * The order must match StarterComponent's list, since the server keeps the button's index, not
     * the name.
     */
    private static final String[] STARTERS = {"steve", "alex", "toby", "herobrine"};

    public WelcomeScreen() {
        super(class_2561.method_43471("screen.thematic.welcome"));
    }

    @Override
    protected void method_25426() {
        for (int i = 0; i < STARTERS.length; i++) {
            // An effectively final copy, so each button's lambda keeps its own index.
            int starter = i;
            method_37063(class_4185.method_46430(class_2561.method_43471("item.thematic." + STARTERS[i]), button -> {
                Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SStarterSelect(starter));
                // The screen closes right after sending, without waiting for the server's answer.
                field_22787.method_1507(null);
            }).method_46434(field_22789 / 2 - 75, field_22790 / 4 + i * 24, 150, 20).method_46431());
        }
    }
}
