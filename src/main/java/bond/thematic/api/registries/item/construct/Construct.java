/*
 * Wraps an item and prices it in power: a ConstructItem reports its own cost, a GunItem's cost is
 * scaled from its damage times its rpm, and anything else costs 0.
 */
package bond.thematic.api.registries.item.construct;

import bond.thematic.api.util.StatUtils;

import com.vicmatskiv.pointblank.item.GunItem;

import net.minecraft.class_1935;

public record Construct(class_1935 itemConvertible) {

    public int getPowerCost() {
        if (itemConvertible.method_8389() instanceof ConstructItem constructItem) {
            return constructItem.getPowerCost();
        } else if (itemConvertible.method_8389() instanceof GunItem gunItem) {
            int cost = (int) (gunItem.getDamage() * gunItem.getRpm());
            return (int) StatUtils.scale(cost, 20.0, 5000.0, 30.0, 200.0);
        }
        return 0;
    }

}
