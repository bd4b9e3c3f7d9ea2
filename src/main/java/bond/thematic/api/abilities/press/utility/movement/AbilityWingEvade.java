package bond.thematic.api.abilities.press.utility.movement;

/**
 * Leaps back on the wings; FlightAnimations plays the wing evade while it is active.
 */
public class AbilityWingEvade extends AbilityEvade {
    /**
     * The push is the same as AbilityEvade's; only the class differs.
     */
    public AbilityWingEvade(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
