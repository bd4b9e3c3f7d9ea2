package bond.thematic.api.abilities.weapon;

/**
 * Marks an item that stuns its wearer: while one is worn the wearer cannot move, and each use
 * wears it down.
 */
public interface StunItem {
}
