/*
 * Picks the entity a player is looking at and remembers it by runtime id, with -1 meaning none.
 * raycast sets the id, getSelectedEntity looks that id up in a given world, and the NBT methods
 * save and load only the id.
 */
package bond.thematic.api.registries.data.ability;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3966;

/**
 * The entity the player last looked at through raycast, kept by its runtime id.
 */
public class RayCastComponent implements AutoSyncedComponent {

    /**
     * Holds -1 when nothing is selected, and getSelectedEntity then returns null.
     */
    private int selectedId = -1;

    public RayCastComponent(class_1657 player) {
    }

    /** Selects the first hittable entity along the player's look within range, or none. */
    public void raycast(class_1657 player, double range) {
        class_243 start = player.method_33571();
        class_243 reach = player.method_5720().method_1021(range);
        // Candidates are the entities inside the player's box stretched along the whole reach and
        // grown one block on every side.
        class_238 box = player.method_5829().method_18804(reach).method_1009(1.0, 1.0, 1.0);
        // The last argument is the squared range, so with range 5 hits up to 25 away count.
        class_3966 hit = class_1675.method_18075(player, start, start.method_1019(reach), box, class_1297::method_5863, range * range);
        selectedId = hit != null ? hit.method_17782().method_5628() : -1;
    }

    public class_1297 getSelectedEntity(class_1937 world) {
        return selectedId != -1 ? world.method_8469(selectedId) : null;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        selectedId = tag.method_10550("selected");
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10569("selected", selectedId);
    }
}
