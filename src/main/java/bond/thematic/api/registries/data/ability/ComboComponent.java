package bond.thematic.api.registries.data.ability;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

/**
 * The player's combo component; it holds no state yet, so nothing is saved or synced.
 */
public class ComboComponent implements AutoSyncedComponent {

    public ComboComponent(class_1657 player) {
    }

    /**
     * Read and write stay empty so the component can be saved and synced while storing nothing.
     */
    @Override
    public void readFromNbt(class_2487 tag) {
    }

    @Override
    public void writeToNbt(class_2487 tag) {
    }
}
