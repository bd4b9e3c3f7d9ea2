/*
 * GeckoLib model for EntityBullet. Every resource path comes from the defaulted naming built on
 * the "thematic:bullet" id.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.living.EntityBullet;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class EntityBulletModel extends DefaultedEntityGeoModel<EntityBullet>
{
    public EntityBulletModel() {
        super(class_2960.method_43902("thematic", "bullet"));
    }
}
