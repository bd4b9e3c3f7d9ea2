/*
 * Registers the Justice League collection's content with the shared registries: suit armors,
 * weapons and shields, throwable and usable gadgets, armor-slot items, and the entity types for
 * thrown weapons, creatures and vehicles. The work runs in two phases. The static fields run when
 * the JL1 class is first initialized, which happens before any instance method. They register the
 * items, gadgets and entity types and build the shield and axe objects. initServer then runs the
 * instance steps, which register entity attributes, weapons and armors using those ready-made
 * static values. Client setup is handed to JL1Client.
 */
package bond.thematic.mod.collections.jl;

import bond.thematic.api.abilities.projectile.gadget.Antidote;
import bond.thematic.api.abilities.projectile.gadget.BatarangGadget;
import bond.thematic.api.abilities.projectile.gadget.BolaGadget;
import bond.thematic.api.abilities.projectile.gadget.EMPGrenadeGadget;
import bond.thematic.api.abilities.projectile.gadget.ElectricBatarang;
import bond.thematic.api.abilities.projectile.gadget.ExplosiveBatarangGadget;
import bond.thematic.api.abilities.projectile.gadget.FlashGrenadeGadget;
import bond.thematic.api.abilities.projectile.gadget.HeatedBatarangGadget;
import bond.thematic.api.abilities.projectile.gadget.IceGrenade;
import bond.thematic.api.abilities.projectile.gadget.NetheriteBatarangGadget;
import bond.thematic.api.abilities.projectile.gadget.NthBatarangGadget;
import bond.thematic.api.abilities.projectile.gadget.SmokePelletGadget;
import bond.thematic.api.abilities.projectile.gadget.WingDingGadget;
import bond.thematic.api.abilities.weapon.AquamanTrident;
import bond.thematic.api.abilities.weapon.ArmWrapItem;
import bond.thematic.api.abilities.weapon.BolaItem;
import bond.thematic.api.abilities.weapon.ConstructGrabItem;
import bond.thematic.api.abilities.weapon.ExplosiveGelGun;
import bond.thematic.api.abilities.weapon.GrappleGun;
import bond.thematic.api.abilities.weapon.LanternRing;
import bond.thematic.api.abilities.weapon.LassoItem;
import bond.thematic.api.abilities.weapon.NthMace;
import bond.thematic.api.abilities.weapon.SilverLassoItem;
import bond.thematic.api.abilities.weapon.UltBlockItem;
import bond.thematic.api.abilities.weapon.WWBnAxe;
import bond.thematic.api.abilities.weapon.WWShield;
import bond.thematic.api.abilities.weapon.WWSword;
import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.api.registries.entity.ThematicVehicleEntity;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.api.registries.item.ThematicWeaponEquippable;
import bond.thematic.api.registries.item.WeaponRegistry;
import bond.thematic.mod.collections.jl.armor.Aquaman;
import bond.thematic.mod.collections.jl.armor.Barda;
import bond.thematic.mod.collections.jl.armor.Batman;
import bond.thematic.mod.collections.jl.armor.BlackCanary;
import bond.thematic.mod.collections.jl.armor.Flash;
import bond.thematic.mod.collections.jl.armor.GreenArrow;
import bond.thematic.mod.collections.jl.armor.HalJordan;
import bond.thematic.mod.collections.jl.armor.Hawkgirl;
import bond.thematic.mod.collections.jl.armor.Huntress;
import bond.thematic.mod.collections.jl.armor.MartianManhunter;
import bond.thematic.mod.collections.jl.armor.MrMiracle;
import bond.thematic.mod.collections.jl.armor.Question;
import bond.thematic.mod.collections.jl.armor.RedTornado;
import bond.thematic.mod.collections.jl.armor.Shazam;
import bond.thematic.mod.collections.jl.armor.Steel;
import bond.thematic.mod.collections.jl.armor.Supergirl;
import bond.thematic.mod.collections.jl.armor.Superman;
import bond.thematic.mod.collections.jl.armor.TheAtom;
import bond.thematic.mod.collections.jl.armor.WonderWoman;
import bond.thematic.mod.entity.living.EntityExplosiveGel;
import bond.thematic.mod.entity.living.EntityPiranha;
import bond.thematic.mod.entity.living.EntityTentacle;
import bond.thematic.mod.entity.thrown.EntityAquamanTrident;
import bond.thematic.mod.entity.thrown.EntityGrappleHook;
import bond.thematic.mod.entity.thrown.EntityNthMace;
import bond.thematic.mod.entity.thrown.EntityShieldThrown;
import bond.thematic.mod.entity.vehicle.EntityArrowPlane;
import bond.thematic.mod.entity.vehicle.EntityBatmobile;
import bond.thematic.mod.entity.vehicle.EntityBatwing;
import bond.thematic.mod.entity.vehicle.EntityCanaryBike;
import bond.thematic.mod.entity.vehicle.EntityInvisibleJet;
import bond.thematic.mod.entity.vehicle.EntitySeaCreature;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_4048;

/**
 * The Collection subclass that groups every Justice League suit, weapon, gadget and entity;
 * instance methods are only meaningful after the static fields below have been initialized, which
 * Java guarantees before the constructor runs.
 */
public class JL1 extends Collection {

    /**
     * Passes the collection's key to Collection; each armor created in createArmors receives this
     * instance as its owner.
     */
    public JL1() {
        super("justice_league");
    }

    /**
     * Builds each suit with this collection and a snake_case id and hands it to ArmorRegistry in
     * the order written. Dedicated subclasses carry per-hero behaviour, while bare ThematicArmor
     * instances such as firestorm or mera get only the base class's behaviour.
     */
    public void createArmors() {
        // Superman is the only suit also kept in a static field, so other code can reach it
        // through JL1.SUPERMAN; it is assigned before registration, so the field is already set
        // when registerArmor runs.
        SUPERMAN = new Superman(this, "superman");
        ArmorRegistry.registerArmor(SUPERMAN);

        ArmorRegistry.registerArmor(new Batman(this, "batman"));
        ArmorRegistry.registerArmor(new WonderWoman(this, "wonder_woman"));
        ArmorRegistry.registerArmor(new Flash(this, "the_flash"));
        ArmorRegistry.registerArmor(new HalJordan(this, "hal_jordan"));

        ArmorRegistry.registerArmor(new Aquaman(this, "aquaman"));
        ArmorRegistry.registerArmor(new Hawkgirl(this, "hawkgirl"));
        ArmorRegistry.registerArmor(new MartianManhunter(this, "martian_manhunter"));

        ArmorRegistry.registerArmor(new GreenArrow(this, "green_arrow"));
        ArmorRegistry.registerArmor(new BlackCanary(this, "black_canary"));

        ArmorRegistry.registerArmor(new Shazam(this, "shazam"));
        ArmorRegistry.registerArmor(new Supergirl(this, "supergirl"));
        ArmorRegistry.registerArmor(new TheAtom(this, "the_atom"));
        // From here the list mixes plain ThematicArmor entries, which have no subclass of their
        // own, with subclassed ones like RedTornado, Huntress and Steel.
        ArmorRegistry.registerArmor(new ThematicArmor(this, "firestorm"));

        ArmorRegistry.registerArmor(new ThematicArmor(this, "mera"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "vixen"));
        ArmorRegistry.registerArmor(new RedTornado(this, "red_tornado"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "plastic_man"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "booster_gold"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "ted_kord"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "captain_atom"));

        ArmorRegistry.registerArmor(new Huntress(this, "huntress"));
        ArmorRegistry.registerArmor(new Question(this, "question"));

        ArmorRegistry.registerArmor(new ThematicArmor(this, "black_lightning"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "metamorpho"));

        ArmorRegistry.registerArmor(new Steel(this, "steel"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "vigilante"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "shining_knight"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "adam_strange"));


        ArmorRegistry.registerArmor(new MrMiracle(this, "mr_miracle"));
        ArmorRegistry.registerArmor(new Barda(this, "barda"));

        // The last two suits also use the plain base class and are registered after Mr. Miracle
        // and Barda.
        ArmorRegistry.registerArmor(new ThematicArmor(this, "fire_jl"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "ice_jl"));
    }

    /**
     * Registers the collection's weapons and shields, using fresh FabricItemSettings for each new
     * item and the static shield and axe objects built at class initialization.
     */
    public void createWeapons() {
        WeaponRegistry.registerWeapon(new GrappleGun("grapplegun", new FabricItemSettings()));
        WeaponRegistry.registerWeapon(new AquamanTrident("aquamantrident",new FabricItemSettings()));
        WeaponRegistry.registerWeapon(new ThematicWeapon("mera_trident",new FabricItemSettings()));
        WeaponRegistry.registerWeapon(new ThematicWeapon("earth11_trident",new FabricItemSettings()));
        // The main Wonder Woman sword is created here but only registered further down, after the
        // dark-metal saw, cannon and crossbow, so its registration order differs from its
        // construction order.
        WWSword wonderWomanSword = new WWSword("wonderwomansword", new FabricItemSettings());
        
        // A second, separate WWSword instance under its own id; it shares the sword class but not
        // the object created above.
        WeaponRegistry.registerWeapon(new WWSword("wwswordgam", new FabricItemSettings()));
        // ThematicWeaponEquippable is used for the saw and the knight sword, while the cannon,
        // crossbow, hammer and spare tridents are plain ThematicWeapon entries.
        WeaponRegistry.registerWeapon(new ThematicWeaponEquippable("wwdarkmetalsaw",new FabricItemSettings()));
        WeaponRegistry.registerWeapon(new ThematicWeapon("cyborg_cannon", new FabricItemSettings()));
        WeaponRegistry.registerWeapon(new ThematicWeapon("huntress_crossbow", new FabricItemSettings()));
        WeaponRegistry.registerWeapon(wonderWomanSword);
        // Both shields and the axe come from static fields, so reassigning those fields before
        // initServer would change which objects get registered here.
        WeaponRegistry.registerShield(wonderWomanShield);
        WeaponRegistry.registerShield(bnShield);
        WeaponRegistry.registerWeapon(wwAxe);
        WeaponRegistry.registerWeapon(new NthMace("nthmace", new FabricItemSettings()));
        WeaponRegistry.registerWeapon(new ExplosiveGelGun("explosivegelgun", new FabricItemSettings()));
        WeaponRegistry.registerWeapon(new ThematicWeapon("steel_hammer", new FabricItemSettings()));
        WeaponRegistry.registerWeapon(new ThematicWeaponEquippable("knight_sword", new FabricItemSettings()));
    }


    /**
     * An identifier in the thematic namespace with the path particle; it is built but not
     * registered anywhere in this class.
     */
    public static final class_2960 PARTICLE = class_2960.method_43902("thematic", "particle");
    /**
     * The six items from here down are registered at class initialization with an explicit
     * thematic identifier. They all share the thematic armor material and the same
     * class_1738.class_8051 constant, so they go into the armor system rather than through
     * WeaponRegistry.
     */
    public static final class_1792 LASSO_ITEM = ItemRegistry.registerItem(new LassoItem(ArmorRegistry.THEMATIC_ARMOR_MATERIAL, class_1738.class_8051.field_41934, new FabricItemSettings()), class_2960.method_43902("thematic", "gold_lasso"));
    public static final class_1792 SILVER_LASSO_ITEM = ItemRegistry.registerItem(new SilverLassoItem(ArmorRegistry.THEMATIC_ARMOR_MATERIAL, class_1738.class_8051.field_41934, new FabricItemSettings()), class_2960.method_43902("thematic", "silver_lasso"));
    public static final class_1792 BOLA_ITEM = ItemRegistry.registerItem(new BolaItem(ArmorRegistry.THEMATIC_ARMOR_MATERIAL, class_1738.class_8051.field_41934, new FabricItemSettings()), class_2960.method_43902("thematic", "bola_armor"));
    /**
     * The registered path is arm_wrap, matching the field name, while the lasso above uses
     * gold_lasso and the bola uses bola_armor.
     */
    public static final class_1792 ARM_WRAP_ITEM = ItemRegistry.registerItem(new ArmWrapItem(ArmorRegistry.THEMATIC_ARMOR_MATERIAL, class_1738.class_8051.field_41934, new FabricItemSettings()), class_2960.method_43902("thematic", "arm_wrap"));  
    public static final class_1792 CONSTRUCT_GRAB_ITEM = ItemRegistry.registerItem(new ConstructGrabItem(ArmorRegistry.THEMATIC_ARMOR_MATERIAL, class_1738.class_8051.field_41934, new FabricItemSettings()), class_2960.method_43902("thematic", "grab_construct"));  
    public static final class_1792 FANTASTIC_ULT = ItemRegistry.registerItem(new UltBlockItem(ArmorRegistry.THEMATIC_ARMOR_MATERIAL, class_1738.class_8051.field_41934, new FabricItemSettings()), class_2960.method_43902("thematic", "fantastic_ult"));  
    /**
     * Gadgets pass only a bare id, a Type and a float to WeaponRegistry.registerGadget, which
     * returns the gadget so it can be kept in a static final field. THROW is used for every gadget
     * except the antidote, which is USE.
     */
    public static final ThematicGadget SMOKE_PELLET_GADGET = WeaponRegistry.registerGadget(new SmokePelletGadget("smoke_pellet", ThematicGadget.Type.THROW, 50f));
    public static final ThematicGadget EXPLOSIVE_BATARANG_GADGET = WeaponRegistry.registerGadget(new ExplosiveBatarangGadget("explosive_batarang", ThematicGadget.Type.THROW, 3.75f));
    public static final ThematicGadget BATARANG = WeaponRegistry.registerGadget(new BatarangGadget("batarang", ThematicGadget.Type.THROW, 0.35f));
    public static final ThematicGadget NTH_BATARANG = WeaponRegistry.registerGadget(new NthBatarangGadget("nth_batarang", ThematicGadget.Type.THROW, 4f));
    public static final ThematicGadget NETHERITE_BATARANG = WeaponRegistry.registerGadget(new NetheriteBatarangGadget("netherite_batarang", ThematicGadget.Type.THROW, 10f));
    public static final ThematicGadget HEATED_BATARANG = WeaponRegistry.registerGadget(new HeatedBatarangGadget("heated_batarang", ThematicGadget.Type.THROW, 6f));
    public static final ThematicGadget ELECTRIC_BATARANG = WeaponRegistry.registerGadget(new ElectricBatarang("electric_batarang", ThematicGadget.Type.THROW, 14f));
    public static final ThematicGadget ICE_GRENADE = WeaponRegistry.registerGadget(new IceGrenade("ice_grenade", ThematicGadget.Type.THROW, 42.5f));
    /**
     * The antidote is the only USE-type gadget registered by this collection.
     */
    public static final ThematicGadget ANTIDOTE = WeaponRegistry.registerGadget(new Antidote("antidote", ThematicGadget.Type.USE, 90f));
    public static final ThematicGadget FLASH_GRENADE = WeaponRegistry.registerGadget(new FlashGrenadeGadget("flash_grenade", ThematicGadget.Type.THROW, 50f));
    public static final ThematicGadget EMP_GRENADE = WeaponRegistry.registerGadget(new EMPGrenadeGadget("emp_grenade", ThematicGadget.Type.THROW, 50f));
    public static final ThematicGadget BOLA_GADGET = WeaponRegistry.registerGadget(new BolaGadget("bola_gadget", ThematicGadget.Type.THROW, 55f));
    /**
     * The owlrang and the wing ding share the WingDingGadget class and the same float, so they
     * differ only by their ids.
     */
    public static final ThematicGadget OWLRANG = WeaponRegistry.registerGadget(new WingDingGadget("owlrang", ThematicGadget.Type.THROW, 1.0f));
    public static final ThematicGadget WING_DING = WeaponRegistry.registerGadget(new WingDingGadget("wing_ding", ThematicGadget.Type.THROW, 1.0f));
    /**
     * Each entity type is built with FabricEntityTypeBuilder from a factory that ignores the type
     * argument and passes only the world to the entity constructor. It is then registered under a
     * thematic identifier; the piranha's path is fish, not piranha.
     */
    public static final class_1299<EntityPiranha> PIRANHA = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(class_1311.field_17715, (class_1299<EntityPiranha> type, class_1937 world) -> new EntityPiranha(world)).dimensions(class_4048.method_18385(0.5f, 0.5f)).build(), class_2960.method_43902("thematic", "fish"));
    public static final class_1299<EntityAquamanTrident> AQUAMAN_TRIDENT = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(class_1311.field_17715, (class_1299<EntityAquamanTrident> type, class_1937 world) -> new EntityAquamanTrident(world)).dimensions(class_4048.method_18385(0.5f, 0.5f)).build(), class_2960.method_43902("thematic", "aquamantrident"));
    public static final class_1299<EntityNthMace> NTH_MACE = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(class_1311.field_17715, (class_1299<EntityNthMace> type, class_1937 world) -> new EntityNthMace(world)).dimensions(class_4048.method_18385(0.5f, 0.5f)).build(), class_2960.method_43902("thematic", "nthmace"));
    /**
     * Vehicles, the sea creature and the tentacle use a 2.5 by 2.5 box, while thrown objects, the
     * piranha and the gel use 0.5 by 0.5.
     */
    public static final class_1299<EntityBatwing> BATWING_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(class_1311.field_17715, (class_1299<EntityBatwing> type, class_1937 world) -> new EntityBatwing(world)).dimensions(class_4048.method_18385(2.5f, 2.5f)).build(), class_2960.method_43902("thematic", "batwing"));
    public static final class_1299<EntityArrowPlane> ARROW_PLANE = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(class_1311.field_17715, (class_1299<EntityArrowPlane> type, class_1937 world) -> new EntityArrowPlane(world)).dimensions(class_4048.method_18385(2.5f, 2.5f)).build(), class_2960.method_43902("thematic", "arrow_plane"));
    public static final class_1299<EntitySeaCreature> SEA_CREATURE_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(class_1311.field_17715, (class_1299<EntitySeaCreature> type, class_1937 world) -> new EntitySeaCreature(world)).dimensions(class_4048.method_18385(2.5f, 2.5f)).build(), class_2960.method_43902("thematic", "sea_creature"));
    public static final class_1299<EntityTentacle> TENTACLE = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(class_1311.field_17715, (class_1299<EntityTentacle> type, class_1937 world) -> new EntityTentacle(world)).dimensions(class_4048.method_18385(2.5f, 2.5f)).build(), class_2960.method_43902("thematic", "tentacle"));
    public static final class_1299<EntityInvisibleJet> INVISIBLEJET_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(class_1311.field_17715, (class_1299<EntityInvisibleJet> type, class_1937 world) -> new EntityInvisibleJet(world)).dimensions(class_4048.method_18385(2.5f, 2.5f)).build(), class_2960.method_43902("thematic", "invisiblejet"));
    public static final class_1299<EntityBatmobile> BATMOBILE_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(class_1311.field_17715, (class_1299<EntityBatmobile> type, class_1937 world) -> new EntityBatmobile(world)).dimensions(class_4048.method_18385(2.5f, 2.5f)).build(), class_2960.method_43902("thematic", "batmobile"));
    public static final class_1299<EntityCanaryBike> CANARYBIKE_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(class_1311.field_17715, (class_1299<EntityCanaryBike> type, class_1937 world) -> new EntityCanaryBike(world)).dimensions(class_4048.method_18385(2.5f, 2.5f)).build(), class_2960.method_43902("thematic", "canarybike"));
    /**
     * The grapple hook and explosive gel ids end in _entity, unlike the other entity paths, so
     * code that looks these up by id must include that suffix.
     */
    public static final class_1299<EntityGrappleHook> GRAPPLE_HOOK_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(class_1311.field_17715, (class_1299<EntityGrappleHook> type, class_1937 world) -> new EntityGrappleHook(world)).dimensions(class_4048.method_18385(0.5f, 0.5f)).build(), class_2960.method_43902("thematic", "grapple_hook_entity"));
    public static final class_1299<EntityExplosiveGel> EXPLOSIVE_GEL_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(class_1311.field_17715, (class_1299<EntityExplosiveGel> type, class_1937 world) -> new EntityExplosiveGel(world)).dimensions(class_4048.method_18385(0.5f, 0.5f)).build(), class_2960.method_43902("thematic", "explosive_gel_entity"));
    /**
     * This entity type uses the path ww_shield, the same string as the Wonder Woman shield item
     * below, but it is the thrown-shield entity and not the item.
     */
    public static final class_1299<EntityShieldThrown> WONDER_WOMAN_SHIELD = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(class_1311.field_17715, (class_1299<EntityShieldThrown> type, class_1937 world) -> new EntityShieldThrown(world)).dimensions(class_4048.method_18385(0.5f, 0.5f)).build(), class_2960.method_43902("thematic", "ww_shield"));
   /**
    * The lantern ring is declared with its own LanternRing type, so registerItem's return value is
    * used as that subclass rather than as a plain item.
    */
   public static final LanternRing LANTERN_RING = ItemRegistry.registerItem(new LanternRing("greenlanternring",new FabricItemSettings(), ""),class_2960.method_43902("thematic", "greenlanternring"));

    
    /**
     * Stays null until createArmors runs during initServer; code reading it earlier sees null.
     */
    public static Superman SUPERMAN;
    /**
     * Built at class initialization but only registered when createWeapons calls registerShield.
     * The two shields share the WWShield class and differ only by id.
     */
    public static WWShield wonderWomanShield = new WWShield("ww_shield", new FabricItemSettings());
    public static WWShield bnShield = new WWShield("bn_shield", new FabricItemSettings());

    /**
     * The axe is created here and registered in createWeapons, like the shields, rather than
     * inline like most weapons.
     */
    public static WWBnAxe wwAxe = new WWBnAxe("ww_axe", new FabricItemSettings());


    /**
     * Gives the living and vehicle entity types their default attribute sets through Fabric's
     * attribute registry. The static entity type fields are already built when this runs. The
     * thrown trident, mace, hook, gel and shield types get no call here.
     */
    public void createEntities() {
        // The tentacle and sea creature take attribute builders from their own classes, while the
        // four vehicles listed here all share ThematicVehicleEntity's builder.
        FabricDefaultAttributeRegistry.register(JL1.TENTACLE, EntityTentacle.method_26828());
        FabricDefaultAttributeRegistry.register(JL1.SEA_CREATURE_ENTITY, EntitySeaCreature.method_26828());
        FabricDefaultAttributeRegistry.register(JL1.ARROW_PLANE, ThematicVehicleEntity.createVehicleAttributes());
        FabricDefaultAttributeRegistry.register(JL1.BATWING_ENTITY, ThematicVehicleEntity.createVehicleAttributes());
        FabricDefaultAttributeRegistry.register(JL1.BATMOBILE_ENTITY, ThematicVehicleEntity.createVehicleAttributes());
        FabricDefaultAttributeRegistry.register(JL1.INVISIBLEJET_ENTITY, ThematicVehicleEntity.createVehicleAttributes());
        // The piranha uses its own fish attribute builder rather than the vehicle one, even though
        // it sits in the middle of the vehicle calls.
        FabricDefaultAttributeRegistry.register(JL1.PIRANHA, EntityPiranha.createFishAttributes());
        FabricDefaultAttributeRegistry.register(JL1.CANARYBIKE_ENTITY, ThematicVehicleEntity.createVehicleAttributes());
    }

    public void createAbilities() {
    }

    /**
     * Runs the parent's server setup first, then this collection's steps in a fixed order:
     * abilities, entity attributes, weapons, then armors. SUPERMAN is therefore set only at the
     * end of this method.
     */
    @Override
    public void initServer() {
        super.initServer();
        createAbilities();
        createEntities();
        createWeapons();
        createArmors();
    }

    /**
     * Client setup runs the parent's client init, then the static JL1Client.initClient, so any
     * client work for this collection lives in that class.
     */
    @Override
    public void initClient() {
        super.initClient();
        JL1Client.initClient();
    }

}
