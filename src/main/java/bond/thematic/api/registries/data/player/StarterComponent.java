/*
 * Records which of four fixed starter armor names an entity picked, as an array index where -1
 * means none, and saves it as the "starter" int. Picking a valid index also adds a "starter" tag
 * to players. hasSelectedStarter accepts either that tag or a set index, and getStarter looks the
 * name up through ArmorRegistry.
 */
package bond.thematic.api.registries.data.player;

import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2487;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StarterComponent implements AutoSyncedComponent {

    private final class_1309 livingEntity;

    /**
     * -1 stands for no choice. writeToNbt always writes the value, so an unset starter is stored
     * as -1.
     */
    private int selectedStarter = -1;

    private static final String[] STARTER_ARMORS = {
            "steve",
            "alex",
            "toby",
            "herobrine"
    };


    public StarterComponent(class_1309 livingEntity) {
        this.livingEntity = livingEntity;
    }

    @Override
    public void writeToNbt(@NotNull class_2487 tag) {
        tag.method_10569("starter", selectedStarter);
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        if (tag.method_10545("starter")) {
            selectedStarter = tag.method_10550("starter");
        }
    }

    public void setSelectedStarter(int starter) {
        // Indexes outside 0 to 3 are ignored: no state change and no tag.
        if (starter >= 0 && starter < STARTER_ARMORS.length) {
            selectedStarter = starter;
            if(livingEntity instanceof class_1657 playerEntity) {
                playerEntity.method_5752().add("starter");
            }
        }
    }

    @Nullable
    public ThematicArmor getStarter() {
        if (selectedStarter != -1) {
            return ArmorRegistry.getArmor(STARTER_ARMORS[selectedStarter]);
        }

        return null;
    }

    public boolean hasSelectedStarter() {
        // The tag check lets a player count as having chosen even while the stored index is still
        // -1.
        if(livingEntity instanceof class_1657 playerEntity && playerEntity.method_5752().contains("starter")) return true;
        return (selectedStarter != -1);
    }
}
