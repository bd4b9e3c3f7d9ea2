/*
 * GeckoLib model for SentinelEntity, built on the "thematic:sentinel" id with a true flag. It
 * draws through class_1921.method_23580 and turns the "bipedHead" bone to the entity's head pitch
 * and yaw each frame.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.ai.SentinelEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class SentinelModel extends DefaultedEntityGeoModel<SentinelEntity> {
   public SentinelModel() {
      super(new class_2960("thematic", "sentinel"), true);
   }

   public class_1921 getRenderType(SentinelEntity animatable, class_2960 texture) {
      // Ignores the texture argument and looks up getTextureResource again.
      return class_1921.method_23580(this.getTextureResource(animatable));
   }

   public void setCustomAnimations(SentinelEntity animatable, long instanceId, AnimationState<SentinelEntity> animationState) {
      // A missing "bipedHead" bone gives null, which the check below skips. An unset BEAM value
      // counts the same as false.
      CoreGeoBone head = this.getAnimationProcessor().getBone("bipedHead");
      // Only follow the look direction while no beam is active
      if (head != null && (animatable.getAnimData(ThematicEntities.BEAM) == null || Boolean.FALSE.equals(animatable.getAnimData(ThematicEntities.BEAM)))) {
         EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
         // 0.017453292 is π/180, converting degrees to radians: a headPitch of 90 becomes about
         // 1.571.
         head.setRotX(entityData.headPitch() * 0.017453292F);
         head.setRotY(entityData.netHeadYaw() * 0.017453292F);
      }

   }
}
