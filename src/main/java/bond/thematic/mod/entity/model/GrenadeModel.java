/*
 * GeckoLib model for EntityExplodeThrowable, built on the "thematic:grenade" id. Other models for
 * that entity type use other ids.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.thrown.EntityExplodeThrowable;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class GrenadeModel extends DefaultedEntityGeoModel<EntityExplodeThrowable>
{
    public GrenadeModel() {
        super(class_2960.method_43902("thematic", "grenade"));
    }
}
