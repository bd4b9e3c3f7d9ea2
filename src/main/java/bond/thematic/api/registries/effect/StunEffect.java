package bond.thematic.api.registries.effect;

/**
 * Marks a status effect that stuns: ThematicHelper.isStunned is true while one is on the entity.
 */
public interface StunEffect {
}
