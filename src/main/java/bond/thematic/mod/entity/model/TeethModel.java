/*
 * GeckoLib model for EntityExplodeThrowable, built on the "thematic:joker_teeth" id, alongside the
 * flashbang, grenade and molotov models for that type.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.thrown.EntityExplodeThrowable;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class TeethModel extends DefaultedEntityGeoModel<EntityExplodeThrowable>
{
    public TeethModel() {
        super(class_2960.method_43902("thematic", "joker_teeth"));
    }
}
