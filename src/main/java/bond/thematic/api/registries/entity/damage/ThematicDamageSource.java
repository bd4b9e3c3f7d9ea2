package bond.thematic.api.registries.entity.damage;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

/**
 * The mod's own damage types. They are made here rather than read from data-pack damage-type JSON, so the
 * world they are dealt in needs no entry for them.
 */
public class ThematicDamageSource {
    /**
     * Kryptonite exhausts 0.1 per hit; bleed exhausts nothing, so bleeding ticks do not drain
     * hunger.
     */
    public static final class_6880<class_8110> KRYPTONITE = class_6880.method_40223(new class_8110("thematic.kryptonite", 0.1F));
    public static final class_6880<class_8110> BLEED = class_6880.method_40223(new class_8110("thematic.bleed", 0.0F));

    /**
     * Damage of the type, dealt by source (the projectile or the bleeding entity) for attacker.
     */
    public static class_1282 of(class_1937 world, class_6880<class_8110> type, class_1297 source, class_1297 attacker) {
        // world is not read; the type holder is used as given.
        return new class_1282(type, source, attacker);
    }
}
