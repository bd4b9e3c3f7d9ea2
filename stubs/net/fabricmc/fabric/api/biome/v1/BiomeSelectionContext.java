// Stand-in for Fabric API's BiomeSelectionContext, not the library's code: the biome a spawn selector is asked about.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_3195;
import net.minecraft.class_5321;

public interface BiomeSelectionContext {
    boolean validForStructure(class_5321<class_3195> key);
}
