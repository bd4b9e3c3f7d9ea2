package bond.thematic.api.registries.recipe;

/**
 * Recipe registrations. The suit-bench recipe type is Thematic.SUIT_BENCH, created with Thematic;
 * its recipes are data-pack content, so nothing further is registered here.
 */
public class ThematicRecipes {

    public static void init() {
    }
}
