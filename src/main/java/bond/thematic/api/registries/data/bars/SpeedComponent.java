/*
 * Stores one integer speed modifier per player, starting at 50 and changed by modify. It is
 * written to and read from the "Speed" tag key for both saving and client sync.
 */
package bond.thematic.api.registries.data.bars;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

public class SpeedComponent implements AutoSyncedComponent {

    private final class_1657 provider;
    private int modifier;

    public SpeedComponent(class_1657 livingEntity) {
        this.provider = livingEntity;
        this.modifier = 50;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        if (tag.method_10545("Speed")) {
            modifier = tag.method_10550("Speed");
        }
    }

    /**
     * Always written, so a sync back to 50 reaches clients; a tag without "Speed" keeps the
     * current value.
     */
    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10569("Speed", this.modifier);
    }

    public int getModifier() {
        return this.modifier;
    }

    /**
     * Adds increase, which may be negative, and clamps the result to 15..100. For example, 95 + 10
     * gives 100, and 20 - 10 gives 15.
     */
    public void modify(int increase) {
        this.modifier += increase;
        if (this.modifier > 100) {
            this.modifier = 100;
        } else if (this.modifier < 15) {
            this.modifier = 15;
        }
    }
}
