/*
 * GeckoLib model for EntityMissileBarrage. It takes geometry and animations from the
 * "thematic:construct_missile" id but always returns the willpower armor texture, drawn through
 * class_1921.method_23592 with a true flag.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.living.EntityMissileBarrage;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class ConstructMissileModel extends DefaultedEntityGeoModel<EntityMissileBarrage> {

    public ConstructMissileModel() {
        super(class_2960.method_43902("thematic", "construct_missile"));
    }

    @Override
    public class_2960 getTexture(EntityMissileBarrage animatable) {
        return class_2960.method_43902("thematic", "textures/armor/willpower.png");
    }

    @Override
    public class_1921 getRenderType(EntityMissileBarrage animatable, class_2960 texture) {
        return class_1921.method_23592(texture, true);
    }
}
