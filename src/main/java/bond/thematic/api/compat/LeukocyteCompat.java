package bond.thematic.api.compat;

/**
 * Hook for the Leukocyte protection mod, loaded only when it is present (Thematic.hasLeukocyte).
 * Nothing in the mod names a rule it adds, so there is nothing to register yet.
 */
public final class LeukocyteCompat {
    /**
     * Does nothing yet; callers run it only when Thematic.hasLeukocyte is set.
     */
    public static void init() {
    }
}
