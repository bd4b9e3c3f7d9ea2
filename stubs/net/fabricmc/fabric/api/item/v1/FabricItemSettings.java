// Stand-in for Fabric API's FabricItemSettings, not the library's code: Item.Settings with Fabric's chainable names.
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.class_1792;

public class FabricItemSettings extends class_1792.class_1793 {
    public FabricItemSettings maxCount(int maxCount) {
        method_7889(maxCount);
        return this;
    }

    public FabricItemSettings maxDamageIfAbsent(int maxDamage) {
        method_7898(maxDamage);
        return this;
    }
}
