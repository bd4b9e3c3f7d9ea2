/*
 * GeckoLib model for EntityMissile. It takes geometry and animations from the
 * "thematic:construct_missile" id, the same id ConstructMissileModel uses, while both texture
 * methods return the vanilla smooth stone block texture, drawn through class_1921.method_23576.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.living.EntityMissile;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

public class MissileModel extends DefaultedEntityGeoModel<EntityMissile> {

    public MissileModel() {
        super(class_2960.method_43902("thematic", "construct_missile"));
    }

    /**
     * Adds nothing over the superclass; the result comes straight from super.withAltTexture.
     */
    @Override
    public DefaultedEntityGeoModel<EntityMissile> withAltTexture(class_2960 altPath) {
        return super.withAltTexture(altPath);
    }

    /**
     * Always uses the vanilla smooth stone texture.
     */
    @Override
    public class_2960 getTextureResource(EntityMissile animatable, @Nullable GeoRenderer<EntityMissile> renderer) {
        return class_2960.method_43902("minecraft", "textures/block/smooth_stone.png");
    }

    /**
     * Returns the same path as getTextureResource, so either lookup yields one texture.
     */
    @Override
    public class_2960 getTexture(EntityMissile animatable) {
        return class_2960.method_43902("minecraft", "textures/block/smooth_stone.png");
    }

    @Override
    public class_1921 getRenderType(EntityMissile animatable, class_2960 texture) {
        return class_1921.method_23576(texture);
    }
}
