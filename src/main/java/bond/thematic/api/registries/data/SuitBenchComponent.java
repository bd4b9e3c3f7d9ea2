package bond.thematic.api.registries.data;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

/**
 * The suit and the alt the player has picked in the suit bench, by index in the bench's lists.
 */
public class SuitBenchComponent implements AutoSyncedComponent {

    private int selectedSuit;
    private int selectedAlt;

    public SuitBenchComponent(class_1657 player) {
    }

    public void setSelectedSuit(int selectedSuit) {
        this.selectedSuit = selectedSuit;
    }

    public void setSelectedAlt(int selectedAlt) {
        this.selectedAlt = selectedAlt;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // Missing keys read as 0, so a player with no saved data has index 0 selected for both.
        selectedSuit = tag.method_10550("suit");
        selectedAlt = tag.method_10550("alt");
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10569("suit", selectedSuit);
        tag.method_10569("alt", selectedAlt);
    }
}
