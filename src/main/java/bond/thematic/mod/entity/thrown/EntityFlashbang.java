package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * Flashes everyone the thrower may hit within 6 blocks of where it lands for 5 seconds; no blast.
 */
public class EntityFlashbang extends EntityExplodeThrowable {

    public EntityFlashbang(class_1937 world) {
        super(ThematicEntities.FLASHBANG_ENTITY, world);
    }

    public EntityFlashbang(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.FLASHBANG_ENTITY, world, owner, damage);
    }

    @Override
    protected void explode() {
        // 100 ticks is 5 seconds at 20 ticks a second, and amplifier 0 is level one. There is no
        // blast, so damage goes unused here.
        around(6).forEach(victim -> victim.method_6092(new class_1293(ThematicStatusEffects.FLASHED, 100, 0)));
    }
}
