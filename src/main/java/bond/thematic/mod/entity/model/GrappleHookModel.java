/*
 * GeckoLib model for EntityGrappleHook, built on the "thematic:grapple_hook" id. ExplosiveGelModel
 * uses the same id, so both load identical resources.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.thrown.EntityGrappleHook;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class GrappleHookModel extends DefaultedEntityGeoModel<EntityGrappleHook>
{
    public GrappleHookModel() {
        super(class_2960.method_43902("thematic", "grapple_hook"));
    }
}
