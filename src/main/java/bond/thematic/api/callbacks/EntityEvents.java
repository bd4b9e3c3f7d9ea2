/*
 * Holder for two callback interfaces, one for entity damage and one for terrain speed checks; no
 * events are created here.
 */
package bond.thematic.api.callbacks;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_2338;

public class EntityEvents {
    public interface DamageCallback {
        boolean onDamage(class_1309 livingEntity, class_1282 source, float amount);
    }

    public interface TerrainSpeedCallback {
        void onTerrainSpeedCheck(class_1309 livingEntity, class_2338 pos, class_1324 attributeInstance);
    }
}
