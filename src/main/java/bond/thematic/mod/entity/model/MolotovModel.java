/*
 * GeckoLib model for EntityExplodeThrowable, built on the "thematic:molotov" id, alongside
 * FlashbangModel, GrenadeModel and TeethModel for that type.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.thrown.EntityExplodeThrowable;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class MolotovModel extends DefaultedEntityGeoModel<EntityExplodeThrowable>
{
    public MolotovModel()
    {
        super(class_2960.method_43902("thematic", "molotov"));
    }
}
