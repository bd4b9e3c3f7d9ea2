/*
 * Lists the bar kinds, each with fixed offsets and a 24-bit RGB color, plus optional suppliers
 * that other code installs to feed each bar its current value and range. Enum constants are single
 * shared instances, so a supplier set on a constant replaces it for every reader of that constant.
 * Until suppliers are set, readers fall back to 0 and to the pair (0, 1).
 */
package bond.thematic.api.registries.data.bars;

import java.util.function.Supplier;

import net.minecraft.class_3545;

public enum BarType {
    /**
     * Some constants reuse the same offsets and differ only in color: RED and BLOOD_RED are both
     * at (0, 83), and HEAT_VISION and ORANGE are both at (0, 39).
     */
    SPEED(0, 28, 0xFFFF00),
    SHIELD(128, 28, 0x0000FF),
    RED(0, 83, 0xD9347E),
    HEAT_VISION(0, 39, 0xD9347E),
    FROST_BREATH(0, 193, 0x0000FF),
    SUPER_BREATH(0, 138, 0xFFFFFF),
    ORANGE(0, 39, 0xFFA500),
    PURPLE(0, 50, 0x800080),
    LIME(0, 61, 0x00FF00),
    YELLOW(0, 72, 0xFFFF00),
    BLOOD_RED(0, 83, 0x8A0707),
    DARK_BLUE(0, 94, 0x00008B),
    LIGHT_ORANGE(0, 105, 0xFFD580),
    PINK(0, 116, 0xFFC0CB),
    DARK_PURPLE(0, 127, 0x4b0082),
    WHITE(0, 138, 0xFFFFFF),
    BLACK(0, 149, 0x000000),
    DARK_RED(0, 160, 0x8B0000),
    GRAY(0, 171, 0x808080),
    GOLD(0, 182, 0xFFD700),
    BLUE(0, 193, 0x0000FF),
    WILLPOWER_GREEN(0, 204, 0x32CD32),
    HORSE(0, 215, 0x8B4513);

    private final int uOffset;
    private final int vOffset;
    private final int color;
    /**
     * Both suppliers stay null until their setters run; they are mutable state on a shared
     * constant.
     */
    private Supplier<Integer> valueSupplier;
    private Supplier<class_3545<Integer, Integer>> boundsSupplier;

    BarType(int uOffset, int vOffset, int color) {
        this.uOffset = uOffset;
        this.vOffset = vOffset;
        this.color = color;
    }

    public int getUOffset() {
        return uOffset;
    }

    public int getVOffset() {
        return vOffset;
    }

    public int getColor() {
        return color;
    }

    public int getValue() {
        return valueSupplier != null ? valueSupplier.get() : 0;
    }

    public class_3545<Integer, Integer> getBounds() {
        // Falls back to (0, 1) when no supplier is set, when the supplier yields null, or when
        // either element of its pair is null. For example, a supplier returning a pair of null and
        // 10 gives (0, 1).
        class_3545<Integer, Integer> defaultVal = new class_3545<>(0, 1);
        if (boundsSupplier == null)
            return defaultVal;
        if (boundsSupplier.get() == null)
            return defaultVal;
        if (boundsSupplier.get().method_15442() == null || boundsSupplier.get().method_15441() == null)
            return defaultVal;
        // The supplier is invoked again here, up to four times per call, so it must return the
        // same pair each time for the checks above to apply to the returned value.
        return boundsSupplier != null ? boundsSupplier.get() : defaultVal;
    }

    public void setValueSupplier(Supplier<Integer> valueSupplier) {
        this.valueSupplier = valueSupplier;
    }

    public void setBoundsSupplier(Supplier<class_3545<Integer, Integer>> boundsSupplier) {
        this.boundsSupplier = boundsSupplier;
    }
}
