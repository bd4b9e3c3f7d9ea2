package bond.thematic.api.registries.data.ability;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

/**
 * Whether the player's worn suit is captured; while it is, ServerHandler binds the suit to the
 * player.
 */
public class ArmorCaptureComponent implements AutoSyncedComponent {

    private boolean captured;

    public ArmorCaptureComponent(class_1657 player) {
    }

    public boolean isCaptured() {
        return captured;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // A missing key reads as false, so a player with no saved data is not captured.
        captured = tag.method_10577("captured");
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10556("captured", captured);
    }
}
