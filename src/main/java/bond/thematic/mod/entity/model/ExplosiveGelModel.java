/*
 * GeckoLib model for EntityExplosiveGel. It reuses the "thematic:grapple_hook" id, so it loads the
 * same resources as GrappleHookModel.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.living.EntityExplosiveGel;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class ExplosiveGelModel extends DefaultedEntityGeoModel<EntityExplosiveGel>
{
    public ExplosiveGelModel() {
        super(class_2960.method_43902("thematic", "grapple_hook"));
    }
}
