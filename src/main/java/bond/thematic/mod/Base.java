/*
 * The class's job is done by its static fields. Initialising the class, as constructing Base does,
 * creates each trick arrow and passes it to WeaponRegistry.registerArrow, and the field keeps the
 * arrow that call returns. Arrows with their own behaviour are built from a subclass (Cryonic,
 * Electric, EMP, Fire, Flash, Kryptonite, Nth), while the rest are plain ThematicArrow instances
 * that differ only by id. Every arrow gets the same COOLDOWN.
 */
package bond.thematic.mod;

import bond.thematic.api.abilities.projectile.arrow.Cryonic;
import bond.thematic.api.abilities.projectile.arrow.EMP;
import bond.thematic.api.abilities.projectile.arrow.Electric;
import bond.thematic.api.abilities.projectile.arrow.Fire;
import bond.thematic.api.abilities.projectile.arrow.Flash;
import bond.thematic.api.abilities.projectile.arrow.Kryptonite;
import bond.thematic.api.abilities.projectile.arrow.Nth;
import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.item.WeaponRegistry;

/**
 * The collection every suit shares: the trick arrows of the quiver. Collections adds it first, so
 * its static arrows (and their items) are registered before any other collection. Its client side
 * is BaseClient.
 */
public class Base extends Collection {
    /**
     * No file gives an arrow its own cooldown, so they all share this one.
     */
    private static final float COOLDOWN = 20f;

    /**
     * Static initialisers run in declaration order, so this field order is the order in which
     * arrows reach WeaponRegistry.
     */
    public static final ThematicArrow ARROW = WeaponRegistry.registerArrow(new ThematicArrow("arrow", COOLDOWN));
    public static final ThematicArrow BOLA_ARROW = WeaponRegistry.registerArrow(new ThematicArrow("bola_arrow", COOLDOWN));
    public static final ThematicArrow BOXING_GLOVE_ARROW = WeaponRegistry.registerArrow(new ThematicArrow("boxing_glove_arrow", COOLDOWN));
    /**
     * The subclassed arrows take the same two arguments as the plain ones, an id and the cooldown,
     * so switching an arrow between plain and subclassed changes only the constructor named here.
     */
    public static final ThematicArrow CRYONIC_ARROW = WeaponRegistry.registerArrow(new Cryonic("cryonic_arrow", COOLDOWN));
    public static final ThematicArrow ELECTRIC_ARROW = WeaponRegistry.registerArrow(new Electric("electric_arrow", COOLDOWN));
    public static final ThematicArrow EMP_ARROW = WeaponRegistry.registerArrow(new EMP("emp_arrow", COOLDOWN));
    public static final ThematicArrow EXPLOSIVE_ARROW = WeaponRegistry.registerArrow(new ThematicArrow("explosive_arrow", COOLDOWN));
    public static final ThematicArrow FIRE_ARROW = WeaponRegistry.registerArrow(new Fire("fire_arrow", COOLDOWN));
    public static final ThematicArrow FLASH_ARROW = WeaponRegistry.registerArrow(new Flash("flash_arrow", COOLDOWN));
    public static final ThematicArrow SAW_ARROW = WeaponRegistry.registerArrow(new ThematicArrow("saw_arrow", COOLDOWN));
    public static final ThematicArrow GRAPPLE_ARROW = WeaponRegistry.registerArrow(new ThematicArrow("grapple_arrow", COOLDOWN));
    public static final ThematicArrow KRYPTONITE_ARROW = WeaponRegistry.registerArrow(new Kryptonite("kryptonite_arrow", COOLDOWN));
    public static final ThematicArrow MORE_EXPLOSIVE_ARROW = WeaponRegistry.registerArrow(new ThematicArrow("more_explosive_arrow", COOLDOWN));
    public static final ThematicArrow NTH_ARROW = WeaponRegistry.registerArrow(new Nth("nth_arrow", COOLDOWN));
    public static final ThematicArrow RIOT_ARROW = WeaponRegistry.registerArrow(new ThematicArrow("riot_arrow", COOLDOWN));
    public static final ThematicArrow SEEKER_ARROW = WeaponRegistry.registerArrow(new ThematicArrow("seeker_arrow", COOLDOWN));
    public static final ThematicArrow SMOKE_ARROW = WeaponRegistry.registerArrow(new ThematicArrow("smoke_arrow", COOLDOWN));
    public static final ThematicArrow TEAR_GAS_ARROW = WeaponRegistry.registerArrow(new ThematicArrow("tear_gas_arrow", COOLDOWN));
    public static final ThematicArrow TRANQ_ARROW = WeaponRegistry.registerArrow(new ThematicArrow("tranq_arrow", COOLDOWN));

    public Base() {
        // "base" is the id this collection hands to Collection.
        super("base");
    }

    @Override
    public void initClient() {
        // The parent's client setup runs first, and then BaseClient's.
        super.initClient();
        BaseClient.initClient();
    }
}
