/*
 * Defines the Avengers collection under the key "avengers". On server initialization it registers
 * three items: two weapons and one shield. It also registers seventeen armor sets, each a plain
 * ThematicArmor or a character-specific subclass, and each receives this collection. The abilities
 * and entities hooks exist but register nothing.
 */
package bond.thematic.mod.collections.avengers;

import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.item.ThematicShield;
import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.api.registries.item.ThematicWeaponEquippable;
import bond.thematic.api.registries.item.WeaponRegistry;
import bond.thematic.mod.collections.avengers.armor.BlackPanther;
import bond.thematic.mod.collections.avengers.armor.Hawkeye;
import bond.thematic.mod.collections.avengers.armor.ScarletWitch;
import bond.thematic.mod.collections.avengers.armor.Thor;
import bond.thematic.mod.collections.avengers.armor.Vision;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;

public class Avengers extends Collection {

    public Avengers() {
        super("avengers");
    }

    /**
     * Called only from initServer, after createWeapons, so the three weapon items already exist
     * when any armor is registered.
     */
    public void createArmors() {
        ArmorRegistry.registerArmor(new ThematicArmor(this, "captain_america"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "iron_man"));
        ArmorRegistry.registerArmor(new Thor(this, "thor"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "hulk"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "black_widow"));
        ArmorRegistry.registerArmor(new Hawkeye(this, "hawkeye"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "ant_man"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "wasp"));
        ArmorRegistry.registerArmor(new BlackPanther(this, "black_panther"));
        ArmorRegistry.registerArmor(new Vision(this, "vision"));
        ArmorRegistry.registerArmor(new ScarletWitch(this, "scarlet_witch"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "falcon"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "winter_soldier"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "war_machine"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "captain_marvel"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "mockingbird"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "nick_fury"));
    }

    public void createWeapons() {
        // thor_hammer and ronin_blade go through registerWeapon, while cap_shield goes through
        // registerShield. ronin_blade is a ThematicWeaponEquippable rather than a plain
        // ThematicWeapon. Each item gets its own new default FabricItemSettings.
        WeaponRegistry.registerWeapon(new ThematicWeapon("thor_hammer", new FabricItemSettings()));
        WeaponRegistry.registerShield(new ThematicShield("cap_shield", new FabricItemSettings()));
        WeaponRegistry.registerWeapon(new ThematicWeaponEquippable("ronin_blade", new FabricItemSettings()));
    }

    public void createEntities() {

    }

    public void createAbilities() {

    }

    @Override
    public void initServer() {
        // The parent's setup runs first. Then come abilities, entities, weapons and armors, in
        // that order.
        super.initServer();
        createAbilities();
        createEntities();
        createWeapons();
        createArmors();
    }

    @Override
    public void initClient() {
        // Client setup adds nothing beyond the parent's.
        super.initClient();
    }
}
