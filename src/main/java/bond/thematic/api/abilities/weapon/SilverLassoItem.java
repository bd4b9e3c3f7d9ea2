package bond.thematic.api.abilities.weapon;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;

/**
 * The silver lasso: the golden lasso's restraint with its own model.
 */
public class SilverLassoItem extends LassoItem {
    public SilverLassoItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    @Override
    protected String modelId() {
        return "silver_lasso";
    }
}
