package bond.thematic.api.registries.block;

import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.mod.block.decoration.BlockIcy;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * Puts the mod's blocks into the game's block registry. ICY_BLOCK is the layered ice a cryonic arrow
 * leaves behind; it has no item.
 */
public class BlockRegistry {
    /**
     * Registered when the class loads, so init() must run before the block registry freezes. Its
     * settings are copied from a vanilla block.
     */
    public static final class_2248 ICY_BLOCK = registerBlock("icy_block", new BlockIcy(class_4970.class_2251.method_9630(class_2246.field_10295)));

    public static <T extends class_2248> T registerBlock(String id, T block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_43902("thematic", id), block);
    }

    /**
     * Registers the block and, under the same id, its item.
     */
    public static class_1747 registerBlockItem(String id, class_2248 block) {
        // The block is registered first, and the item wraps that registered instance.
        return ItemRegistry.registerItem(new class_1747(registerBlock(id, block), new FabricItemSettings()), class_2960.method_43902("thematic", id));
    }

    /**
     * Touching the class registers ICY_BLOCK.
     */
    public static void init() {
    }
}
