package bond.thematic.api.registries.block;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Block tags the mod reads; their members come from data (data/thematic/tags/blocks/).
 */
public class ThematicBlockTags {
    /** Blocks that speed up a wearer of the snow_speed ability. */
    public static final class_6862<class_2248> SNOW_SPEED_BLOCKS = class_6862.method_40092(class_7924.field_41254, class_2960.method_43902("thematic", "snow_speed_blocks"));
}
