package bond.thematic.api.util;

/**
 * Holder for loot-table changes, run with the entity registrations. No file names a table or a
 * drop, so it changes none.
 */
public class ThematicLootTableModifiers {

    /**
     * Empty body; calling it changes no loot table or drop.
     */
    public static void modifyLootTables() {
    }
}
