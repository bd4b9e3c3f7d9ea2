package bond.thematic.api.registries.data.bars;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.function.Supplier;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3545;

/**
 * Which bar the HUD shows above the hotbar and its label. Values and bounds come from suppliers
 * kept on the BarType itself; only the selection is saved.
 */
public class BarComponent implements AutoSyncedComponent {

    /** The HUD bar's full width in pixels (InGameHudThematicUIMixin draws it at half scale). */
    private static final int BAR_WIDTH = 162;

    /**
     * Starts on SPEED; only the selection is saved, not the display text.
     */
    private BarType currentlySelectedBar = BarType.SPEED;
    private class_2561 displayText = class_2561.method_43473();

    public BarComponent(class_1657 player) {
    }

    public BarType getCurrentlySelectedBar() {
        return currentlySelectedBar;
    }

    public void setCurrentlySelectedBar(BarType bar) {
        this.currentlySelectedBar = bar;
    }

    public class_2561 getDisplayText() {
        return displayText;
    }

    public void setText(class_2561 text) {
        this.displayText = text;
    }

    /**
     * BarType is an enum, so the supplier sits on its constant and is shared by every BarComponent
     * that selects that bar.
     */
    public void setBarValueSupplier(BarType bar, Supplier<Integer> valueSupplier) {
        bar.setValueSupplier(valueSupplier);
    }

    public void setBarBoundsSupplier(BarType bar, Supplier<class_3545<Integer, Integer>> boundsSupplier) {
        bar.setBoundsSupplier(boundsSupplier);
    }

    /**
     * The selected bar's value within its bounds as pixels of the bar, clamped to 0..162; e.g. 50
     * within 1..99 fills 81.
     */
    public int getFilledAmount() {
        class_3545<Integer, Integer> bounds = currentlySelectedBar.getBounds();
        int min = bounds.method_15442();
        int max = bounds.method_15441();
        // An empty or inverted range would divide by zero or flip the bar; it shows empty instead.
        if (max <= min) return 0;
        // Multiplying before dividing keeps integer precision: (50 - 1) * 162 / (99 - 1) = 81.
        int filled = (currentlySelectedBar.getValue() - min) * BAR_WIDTH / (max - min);
        return Math.max(0, Math.min(BAR_WIDTH, filled));
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // Without "bar" the current selection stays; a name that is no BarType makes valueOf
        // throw.
        if (tag.method_10545("bar")) currentlySelectedBar = BarType.valueOf(tag.method_10558("bar"));
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10582("bar", currentlySelectedBar.name());
    }
}
