/*
 * GeckoLib model for EntityBeam. Every resource path comes from the defaulted naming built on the
 * "thematic:beam" id.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.living.EntityBeam;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class EntityLaserBeamModel extends DefaultedEntityGeoModel<EntityBeam>
{
    public EntityLaserBeamModel() {
        super(class_2960.method_43902("thematic", "beam"));
    }
}
