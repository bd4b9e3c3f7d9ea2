/*
 * Defines the Batfamily collection under the key "batfamily". On server initialization it
 * registers five items, four equippable weapons and one shield, plus seventeen armor sets. Twelve
 * of those armors are character-specific subclasses and five are plain ThematicArmor. A sixth
 * item, the bo staff, is registered through a static field when the class is initialized rather
 * than in initServer. The entity and ability hooks are empty.
 */
package bond.thematic.mod.collections.batfamily;

import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.item.BoStaffWeapon;
import bond.thematic.api.registries.item.ThematicShield;
import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.api.registries.item.ThematicWeaponEquippable;
import bond.thematic.api.registries.item.WeaponRegistry;
import bond.thematic.mod.collections.batfamily.armor.Azrael;
import bond.thematic.mod.collections.batfamily.armor.Batgirl;
import bond.thematic.mod.collections.batfamily.armor.BatmanBeyond;
import bond.thematic.mod.collections.batfamily.armor.Batwoman;
import bond.thematic.mod.collections.batfamily.armor.DamianWayne;
import bond.thematic.mod.collections.batfamily.armor.GothamGirl;
import bond.thematic.mod.collections.batfamily.armor.NetheriteBatman;
import bond.thematic.mod.collections.batfamily.armor.Nightwing;
import bond.thematic.mod.collections.batfamily.armor.Orphan;
import bond.thematic.mod.collections.batfamily.armor.RedHood;
import bond.thematic.mod.collections.batfamily.armor.Robin;
import bond.thematic.mod.collections.batfamily.armor.Spoiler;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;

public class Batfamily extends Collection {

    public Batfamily() {
        super("batfamily");
    }

    /**
     * Java initializes this field no later than the first new Batfamily(), so the bo staff is
     * registered before the constructor and before initServer. The returned ThematicWeapon is kept
     * in this public field, unlike the items in createWeapons, whose return values are dropped.
     */
    public static ThematicWeapon BO_STAFF = WeaponRegistry.registerWeapon(new BoStaffWeapon("bostaff", new FabricItemSettings()));

    /**
     * Runs last in initServer, after every item from createWeapons is registered. Nightwing,
     * Batgirl and the other subclasses each receive this collection and their lowercase id.
     */
    public void createArmors() {
        ArmorRegistry.registerArmor(new Robin(this, "robin"));
        ArmorRegistry.registerArmor(new Nightwing(this, "nightwing"));
        ArmorRegistry.registerArmor(new Batgirl(this, "batgirl"));
        ArmorRegistry.registerArmor(new RedHood(this, "red_hood"));
        ArmorRegistry.registerArmor(new DamianWayne(this, "damian_wayne"));
        ArmorRegistry.registerArmor(new Batwoman(this, "batwoman"));
        ArmorRegistry.registerArmor(new Spoiler(this, "spoiler"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "alfred"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "jim_gordon"));
        ArmorRegistry.registerArmor(new Orphan(this, "orphan"));
        ArmorRegistry.registerArmor(new Azrael(this, "azrael"));
        ArmorRegistry.registerArmor(new BatmanBeyond(this, "batman_beyond"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "bluebird"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "batwing"));
        ArmorRegistry.registerArmor(new GothamGirl(this, "gotham_girl"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "signal"));
        ArmorRegistry.registerArmor(new NetheriteBatman(this, "netherite_batman"));
    }

    public void createWeapons() {
        WeaponRegistry.registerWeapon(new ThematicWeaponEquippable("robins_slingshot", new FabricItemSettings()));
        // Only dinnerplate goes through registerShield. The four other items are
        // ThematicWeaponEquippable instances registered with registerWeapon.
        WeaponRegistry.registerShield(new ThematicShield("dinnerplate", new FabricItemSettings()));
        WeaponRegistry.registerWeapon(new ThematicWeaponEquippable("damian_sword", new FabricItemSettings()));
        WeaponRegistry.registerWeapon(new ThematicWeaponEquippable("escrimastick", new FabricItemSettings()));
        WeaponRegistry.registerWeapon(new ThematicWeaponEquippable("sword_azreal", new FabricItemSettings()));

    }

    public void createEntities() {

    }

    public void createAbilities() {

    }

    @Override
    public void initServer() {
        // After the parent's setup, this order is entities, weapons, abilities, then armors, which
        // differs from Avengers. Armors still come after every weapon item.
        super.initServer();
        createEntities();
        createWeapons();
        createAbilities();
        createArmors();
    }

    @Override
    public void initClient() {
        // Client setup is only the parent's.
        super.initClient();

    }
}
