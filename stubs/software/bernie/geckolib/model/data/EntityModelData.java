// Stand-in for GeckoLib 4's EntityModelData, not the library's code: an entity's head angles for one frame.
package software.bernie.geckolib.model.data;

public record EntityModelData(boolean isSitting, boolean isChild, float netHeadYaw, float headPitch) {
}
