// Stand-in for GeckoLib 4's RenderProvider, not the library's code: the renderers an item asks for on the client.
package software.bernie.geckolib.animatable.client;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_572;
import net.minecraft.class_756;

public interface RenderProvider {
    default class_756 getCustomRenderer() {
        return null;
    }

    default class_572<class_1309> getHumanoidArmorModel(class_1309 livingEntity, class_1799 itemStack, class_1304 equipmentSlot, class_572<class_1309> original) {
        return original;
    }
}
