package bond.thematic.api.registries.data.ability;

import bond.thematic.api.registries.data.EntityComponents;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

/**
 * The suit a shapeshifter has taken the form of, until the world time in captureEnd; while
 * captured, the entity's suit renders as the captured one.
 */
public class ShapeShiftComponent implements AutoSyncedComponent {

    private final class_1309 livingEntity;
    /**
     * Empty means no capture; isCaptured checks it before the time.
     */
    private class_1799 capturedArmor = class_1799.field_8037;
    private long captureEnd;

    public ShapeShiftComponent(class_1309 livingEntity) {
        this.livingEntity = livingEntity;
    }

    /** Takes the form of the given suit for duration ticks. */
    public void createCapture(class_1799 armor, int duration) {
        // A copy, so later changes to the caller's stack do not alter the captured form.
        capturedArmor = armor.method_7972();
        // An absolute world time: at time 1000 with duration 200 the capture ends at 1200.
        captureEnd = livingEntity.method_37908().method_8510() + duration;
        EntityComponents.SHAPE_SHIFT.sync(livingEntity);
    }

    public boolean isCaptured() {
        // Expiry is only checked, never cleared: the armor stays stored after captureEnd.
        return !capturedArmor.method_7960() && livingEntity.method_37908().method_8510() < captureEnd;
    }

    public class_1799 getCapturedArmor() {
        return capturedArmor;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        capturedArmor = class_1799.method_7915(tag.method_10562("armor"));
        captureEnd = tag.method_10537("end");
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10566("armor", capturedArmor.method_7953(new class_2487()));
        tag.method_10544("end", captureEnd);
    }
}
