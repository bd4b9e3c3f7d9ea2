// Stand-in for Minecraft's RaycastContext (class_3959), not the game's code: the segment and options of a block raycast.
package net.minecraft;

public class class_3959 {
    public final class_243 start, end;
    public final class_3960 shape;
    public final class_242 fluids;
    public final class_1297 entity;

    public class_3959(class_243 start, class_243 end, class_3960 shape, class_242 fluids, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shape = shape;
        this.fluids = fluids;
        this.entity = entity;
    }

    public enum class_3960 { field_17558, field_17559, field_23142, field_36337 }

    public enum class_242 { field_1348, field_1345, field_1347, field_36338 }
}
