package bond.thematic.api.abilities.projectile.particle;

/**
 * While held, a fast beam of frost from the eyes that freezes what it passes.
 */
public class AbilityIceVision extends AbilityFrostBreath {
    public AbilityIceVision(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected double speed() {
        // 3 blocks per tick, faster than the frost breath's default 0.8.
        return 3.0;
    }
}
