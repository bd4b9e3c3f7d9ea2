/*
 * Holds the ability catalogue in static collections and fills it once at startup. initServer
 * builds one instance of each ability, with one instance of each of five corps powers per
 * CorpsType, and hands each to registerAbility. registerAbility rejects an instance already in
 * baseAbilities, records a class_2960 under the "thematic" namespace in identifiers, appends the
 * instance and lets it hook its server events. initClient then walks the same list to hook client
 * events, so it depends on initServer having run first. getAbility finds a registered instance by
 * id string, with a second search over abilities by options name, and loading the class registers
 * two double-valued game rules.
 */
package bond.thematic.api.registries.armors.ability;

import bond.thematic.api.abilities.AbilityClimbingB;
import bond.thematic.api.abilities.AbilityDeathStare;
import bond.thematic.api.abilities.AbilityElasticAsphyxiation;
import bond.thematic.api.abilities.AbilityFlameOn;
import bond.thematic.api.abilities.AbilityLatch;
import bond.thematic.api.abilities.AbilityStalk;
import bond.thematic.api.abilities.client.AbilityEntityVision;
import bond.thematic.api.abilities.corp.CorpsType;
import bond.thematic.api.abilities.corp.PowerBeam;
import bond.thematic.api.abilities.corp.PowerCharge;
import bond.thematic.api.abilities.corp.PowerMissile;
import bond.thematic.api.abilities.corp.PowerShield;
import bond.thematic.api.abilities.corp.PowerSurge;
import bond.thematic.api.abilities.equip.AbilityArsenal;
import bond.thematic.api.abilities.equip.AbilityEquipItemCustom;
import bond.thematic.api.abilities.equip.AbilityReload;
import bond.thematic.api.abilities.equip.AbilityToggleBone;
import bond.thematic.api.abilities.equip.AbilityToggleClaw;
import bond.thematic.api.abilities.equip.AbilityToggleHood;
import bond.thematic.api.abilities.passive.AbilityAcrobatics;
import bond.thematic.api.abilities.passive.AbilityAnimalWhisperer;
import bond.thematic.api.abilities.passive.AbilityAquaticArmy;
import bond.thematic.api.abilities.passive.AbilityBloodyKnuckles;
import bond.thematic.api.abilities.passive.AbilityClimbing;
import bond.thematic.api.abilities.passive.AbilityCloseQuarters;
import bond.thematic.api.abilities.passive.AbilityConstruct;
import bond.thematic.api.abilities.passive.AbilityCreeperRepellent;
import bond.thematic.api.abilities.passive.AbilityDeadshot;
import bond.thematic.api.abilities.passive.AbilityDiamondTimer;
import bond.thematic.api.abilities.passive.AbilityElectric;
import bond.thematic.api.abilities.passive.AbilityEmeraldTimer;
import bond.thematic.api.abilities.passive.AbilityGliding;
import bond.thematic.api.abilities.passive.AbilityGreenThumb;
import bond.thematic.api.abilities.passive.AbilityLethal;
import bond.thematic.api.abilities.passive.AbilityLivingFurnace;
import bond.thematic.api.abilities.passive.AbilityMagneticPersonality;
import bond.thematic.api.abilities.passive.AbilityMobFriendly;
import bond.thematic.api.abilities.passive.AbilityOrbProjection;
import bond.thematic.api.abilities.passive.AbilityPassive;
import bond.thematic.api.abilities.passive.AbilityProjectileReflect;
import bond.thematic.api.abilities.passive.AbilitySnowImmunity;
import bond.thematic.api.abilities.passive.AbilitySnowSpeed;
import bond.thematic.api.abilities.passive.AbilitySoulSpeed;
import bond.thematic.api.abilities.passive.AbilityStackMerger;
import bond.thematic.api.abilities.passive.AbilityStealth;
import bond.thematic.api.abilities.passive.AbilitySupercharged;
import bond.thematic.api.abilities.passive.AbilitySwiftSneak;
import bond.thematic.api.abilities.passive.AbilityThorns;
import bond.thematic.api.abilities.passive.AbilityVillagerWhisperer;
import bond.thematic.api.abilities.passive.AbilityWaterBreathing;
import bond.thematic.api.abilities.passive.AbilityWeightedArrows;
import bond.thematic.api.abilities.passive.AbilityWolfHealer;
import bond.thematic.api.abilities.passive.AbilityYearnForTheMines;
import bond.thematic.api.abilities.passive.PropelledFlight;
import bond.thematic.api.abilities.passive.XSwing;
import bond.thematic.api.abilities.passive.immunity.ImmunityExplosion;
import bond.thematic.api.abilities.passive.immunity.ImmunityFire;
import bond.thematic.api.abilities.passive.immunity.ImmunityKryptonite;
import bond.thematic.api.abilities.passive.immunity.ImmunityMagic;
import bond.thematic.api.abilities.passive.immunity.ImmunityPoison;
import bond.thematic.api.abilities.passive.inventory.AbilityInventorySelect;
import bond.thematic.api.abilities.passive.inventory.AbilityInventoryUse;
import bond.thematic.api.abilities.passive.status.AbilityBloodMagic;
import bond.thematic.api.abilities.passive.status.AbilityCanaryDetectiveWork;
import bond.thematic.api.abilities.passive.status.AbilityCrowdControl;
import bond.thematic.api.abilities.passive.status.AbilityCucumberSandwiches;
import bond.thematic.api.abilities.passive.status.AbilityDeadlyAim;
import bond.thematic.api.abilities.passive.status.AbilityDetectiveWork;
import bond.thematic.api.abilities.passive.status.AbilityDoubleArrow;
import bond.thematic.api.abilities.passive.status.AbilityEnhancedSwimming;
import bond.thematic.api.abilities.passive.status.AbilityGlow;
import bond.thematic.api.abilities.passive.status.AbilityGotcha;
import bond.thematic.api.abilities.passive.status.AbilityHunterVision;
import bond.thematic.api.abilities.passive.status.AbilityLuck;
import bond.thematic.api.abilities.passive.status.AbilityMindRead;
import bond.thematic.api.abilities.passive.status.AbilityNightVision;
import bond.thematic.api.abilities.passive.status.AbilityPowerUp;
import bond.thematic.api.abilities.passive.status.AbilityPsychicInvasion;
import bond.thematic.api.abilities.passive.status.AbilityPunch;
import bond.thematic.api.abilities.passive.status.AbilityRedDetectiveWork;
import bond.thematic.api.abilities.passive.status.AbilityShrink;
import bond.thematic.api.abilities.passive.status.AbilityWaterVision;
import bond.thematic.api.abilities.passive.status.AbilityXRay;
import bond.thematic.api.abilities.passive.weakness.WeaknessFire;
import bond.thematic.api.abilities.passive.weakness.WeaknessKryptonite;
import bond.thematic.api.abilities.passive.weakness.WeaknessMagic;
import bond.thematic.api.abilities.passive.weakness.WeaknessPoison;
import bond.thematic.api.abilities.press.AbilityBite;
import bond.thematic.api.abilities.press.AbilityCripple;
import bond.thematic.api.abilities.press.AbilityElasticOnslaught;
import bond.thematic.api.abilities.press.AbilityFantasticBall;
import bond.thematic.api.abilities.press.AbilityFillet;
import bond.thematic.api.abilities.press.AbilityFistFury;
import bond.thematic.api.abilities.press.AbilityFlamethrower;
import bond.thematic.api.abilities.press.AbilityFrenziedSwipes;
import bond.thematic.api.abilities.press.AbilityGiveItemPermanent;
import bond.thematic.api.abilities.press.AbilityHealingFactor;
import bond.thematic.api.abilities.press.AbilityJournal;
import bond.thematic.api.abilities.press.AbilityMangle;
import bond.thematic.api.abilities.press.AbilityPressurePoints;
import bond.thematic.api.abilities.press.AbilitySecondWind;
import bond.thematic.api.abilities.press.AbilityStaffFury;
import bond.thematic.api.abilities.press.AbilityStaffRush;
import bond.thematic.api.abilities.press.AbilitySummonDolphin;
import bond.thematic.api.abilities.press.AbilitySummonGolem;
import bond.thematic.api.abilities.press.AbilitySummonWolf;
import bond.thematic.api.abilities.press.AbilityTailSweep;
import bond.thematic.api.abilities.press.AbilityTauntNoTarget;
import bond.thematic.api.abilities.press.AbilityTauntTarget;
import bond.thematic.api.abilities.press.AbilityThrowPotion;
import bond.thematic.api.abilities.press.AbilityTripleCard;
import bond.thematic.api.abilities.press.AbilityWaterShield;
import bond.thematic.api.abilities.press.attack.AbilityArrowBlitz;
import bond.thematic.api.abilities.press.attack.AbilityArrowRain;
import bond.thematic.api.abilities.press.attack.AbilityArrowStrike;
import bond.thematic.api.abilities.press.attack.AbilityCardBlitz;
import bond.thematic.api.abilities.press.attack.AbilityConfuse;
import bond.thematic.api.abilities.press.attack.AbilityKatanaBlitz;
import bond.thematic.api.abilities.press.attack.AbilityLightningSlam;
import bond.thematic.api.abilities.press.attack.AbilityLightningThrow;
import bond.thematic.api.abilities.press.attack.AbilityPsionicPush;
import bond.thematic.api.abilities.press.attack.AbilityShootMissile;
import bond.thematic.api.abilities.press.attack.AbilityThunderClap;
import bond.thematic.api.abilities.press.utility.AbilityBackpack;
import bond.thematic.api.abilities.press.utility.AbilityCraftingTable;
import bond.thematic.api.abilities.press.utility.AbilityEnderchest;
import bond.thematic.api.abilities.press.utility.AbilityGiveItem;
import bond.thematic.api.abilities.press.utility.AbilityMalleability;
import bond.thematic.api.abilities.press.utility.AbilityMartialArts;
import bond.thematic.api.abilities.press.utility.AbilityPickPocket;
import bond.thematic.api.abilities.press.utility.AbilityShapeShift;
import bond.thematic.api.abilities.press.utility.AbilitySummonEntity;
import bond.thematic.api.abilities.press.utility.movement.AbilityBattleCharge;
import bond.thematic.api.abilities.press.utility.movement.AbilityDemonDash;
import bond.thematic.api.abilities.press.utility.movement.AbilityDodge;
import bond.thematic.api.abilities.press.utility.movement.AbilityEnhancedReflexes;
import bond.thematic.api.abilities.press.utility.movement.AbilityEvade;
import bond.thematic.api.abilities.press.utility.movement.AbilityFeralLunge;
import bond.thematic.api.abilities.press.utility.movement.AbilityGroundPound;
import bond.thematic.api.abilities.press.utility.movement.AbilityGroundPoundNoJump;
import bond.thematic.api.abilities.press.utility.movement.AbilityShoulderCharge;
import bond.thematic.api.abilities.press.utility.movement.AbilitySlide;
import bond.thematic.api.abilities.press.utility.movement.AbilitySonicLift;
import bond.thematic.api.abilities.press.utility.movement.AbilityWingEvade;
import bond.thematic.api.abilities.press.utility.movement.AbilityWingFlap;
import bond.thematic.api.abilities.press.utility.parry.AbilityArmWrap;
import bond.thematic.api.abilities.press.utility.parry.AbilityBraceletBash;
import bond.thematic.api.abilities.press.utility.parry.AbilityBraceletReflect;
import bond.thematic.api.abilities.press.utility.parry.AbilityBuzzerParry;
import bond.thematic.api.abilities.press.utility.parry.AbilityConstructGrab;
import bond.thematic.api.abilities.press.utility.parry.AbilityFakeOut;
import bond.thematic.api.abilities.press.utility.parry.AbilityReflect;
import bond.thematic.api.abilities.press.utility.teleport.AbilityHellport;
import bond.thematic.api.abilities.press.utility.teleport.AbilityKitanaTeleport;
import bond.thematic.api.abilities.press.utility.teleport.AbilityRaidenTeleport;
import bond.thematic.api.abilities.press.utility.toggle.AbilityFlight;
import bond.thematic.api.abilities.press.utility.toggle.AbilityIntangibility;
import bond.thematic.api.abilities.press.utility.toggle.AbilityInvisibility;
import bond.thematic.api.abilities.press.utility.vehicle.AbilityArrowPlane;
import bond.thematic.api.abilities.press.utility.vehicle.AbilityBatVehicles;
import bond.thematic.api.abilities.press.utility.vehicle.AbilityCanaryBike;
import bond.thematic.api.abilities.press.utility.vehicle.AbilityInvisibleJet;
import bond.thematic.api.abilities.press.utility.vehicle.AbilitySummonHorse;
import bond.thematic.api.abilities.projectile.AbilityMinigunMount;
import bond.thematic.api.abilities.projectile.particle.AbilityChemicalBurn;
import bond.thematic.api.abilities.projectile.particle.AbilityDragonBeam;
import bond.thematic.api.abilities.projectile.particle.AbilityFireBreath;
import bond.thematic.api.abilities.projectile.particle.AbilityFlowerSpray;
import bond.thematic.api.abilities.projectile.particle.AbilityFrostBreath;
import bond.thematic.api.abilities.projectile.particle.AbilityHandBeam;
import bond.thematic.api.abilities.projectile.particle.AbilityHeatVision;
import bond.thematic.api.abilities.projectile.particle.AbilityIceVision;
import bond.thematic.api.abilities.projectile.particle.AbilitySuperBreath;
import bond.thematic.api.abilities.projectile.particle.AbilityWaterBeam;
import bond.thematic.api.abilities.projectile.throwable.AbilityBoxingGlove;
import bond.thematic.api.abilities.projectile.throwable.AbilityCanaryCry;
import bond.thematic.api.abilities.projectile.throwable.AbilityChatteringTeeth;
import bond.thematic.api.abilities.projectile.throwable.AbilityDeployTaser;
import bond.thematic.api.abilities.projectile.throwable.AbilityFireball;
import bond.thematic.api.abilities.projectile.throwable.AbilityFlashbang;
import bond.thematic.api.abilities.projectile.throwable.AbilityFletchette;
import bond.thematic.api.abilities.projectile.throwable.AbilityGetOverHere;
import bond.thematic.api.abilities.projectile.throwable.AbilityGrenade;
import bond.thematic.api.abilities.projectile.throwable.AbilityLassoGrab;
import bond.thematic.api.abilities.projectile.throwable.AbilityMolotov;
import bond.thematic.api.abilities.projectile.throwable.AbilityNthFeather;
import bond.thematic.api.abilities.projectile.throwable.AbilityTentacleThrow;
import bond.thematic.api.abilities.projectile.throwable.AbilityThrowingKnife;
import bond.thematic.api.abilities.projectile.throwable.ParticleSpray;
import bond.thematic.api.abilities.toggle.AbilityHUD;
import bond.thematic.api.abilities.ultimate.Ability4ThWall;
import bond.thematic.api.abilities.ultimate.AbilityBatSwarm;
import bond.thematic.api.abilities.ultimate.AbilityBerserker;
import bond.thematic.api.abilities.ultimate.AbilityCallSuperman;
import bond.thematic.api.abilities.ultimate.AbilityCripplingCanaryCry;
import bond.thematic.api.abilities.ultimate.AbilityCurseOfTheGods;
import bond.thematic.api.abilities.ultimate.AbilityDarkestKnight;
import bond.thematic.api.abilities.ultimate.AbilityDemolitionExpert;
import bond.thematic.api.abilities.ultimate.AbilityEnemyMimic;
import bond.thematic.api.abilities.ultimate.AbilityFinalGambit;
import bond.thematic.api.abilities.ultimate.AbilityFireTornado;
import bond.thematic.api.abilities.ultimate.AbilityFromTheDeep;
import bond.thematic.api.abilities.ultimate.AbilityGiftOfTheGods;
import bond.thematic.api.abilities.ultimate.AbilityGrandfathersTraining;
import bond.thematic.api.abilities.ultimate.AbilityHoldTheLine;
import bond.thematic.api.abilities.ultimate.AbilityIndomitable;
import bond.thematic.api.abilities.ultimate.AbilityLastStand;
import bond.thematic.api.abilities.ultimate.AbilityLaughingGas;
import bond.thematic.api.abilities.ultimate.AbilityLunarAbsorption;
import bond.thematic.api.abilities.ultimate.AbilityMaximumEffort;
import bond.thematic.api.abilities.ultimate.AbilityMothersTraining;
import bond.thematic.api.abilities.ultimate.AbilityPoisonTipped;
import bond.thematic.api.abilities.ultimate.AbilityProtectiveRage;
import bond.thematic.api.abilities.ultimate.AbilityRoaringSeas;
import bond.thematic.api.abilities.ultimate.AbilityRoyalProtection;
import bond.thematic.api.abilities.ultimate.AbilitySeeingRed;
import bond.thematic.api.abilities.ultimate.AbilityShadowVeil;
import bond.thematic.api.abilities.ultimate.AbilitySmokescreen;
import bond.thematic.api.abilities.ultimate.AbilitySolarAbsorption;
import bond.thematic.api.abilities.ultimate.AbilityStDumas;
import bond.thematic.api.abilities.ultimate.AbilityStatusEffect;
import bond.thematic.api.abilities.ultimate.AbilityStatusEffectFilter;
import bond.thematic.api.abilities.ultimate.AbilitySurvivalist;
import bond.thematic.api.abilities.ultimate.AbilityTheAnswer;
import bond.thematic.api.abilities.ultimate.AbilityUpgradedSmokeBomb;
import bond.thematic.api.abilities.weapon.effect.AbilityHurricaneBow;
import bond.thematic.api.abilities.weapon.effect.AbilityMaceOvercharge;
import bond.thematic.api.abilities.weapon.effect.AbilityMaceTwirl;
import bond.thematic.api.abilities.weapon.effect.AbilityShieldThrow;
import bond.thematic.api.abilities.weapon.effect.AbilityTridentRush;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.mod.Thematic;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.fabricmc.fabric.api.gamerule.v1.rule.DoubleRule;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1928;
import net.minecraft.class_2960;

/**
 * Class to hold the {@link AbilityRegistry} of all discoverable abilities.
 */
public class AbilityRegistry {

    /** All {@link ThematicAbility} classes registered. */
    public static final ArrayList<ThematicAbility> baseAbilities = new ArrayList<>();

    // region Registry Initializing
    public static final ArrayList<ThematicAbility> abilities = new ArrayList<>();

    /**
     * Filled only by registerAbility, which adds the key before appending the instance to
     * baseAbilities. getAllIdentifiers returns this set itself rather than a copy, so anything a
     * caller adds or removes through that getter changes what the registry holds here.
     */
    public static final HashSet<class_2960> identifiers = new HashSet<>();

    /**
     * Registered with Fabric's GameRuleRegistry from a static field initializer, so the rule
     * exists as soon as any static member of AbilityRegistry is first used, before the body of
     * initServer or initClient runs. "gunDamageModifier" is the name used with the gamerule
     * command, and createDoubleRule(0.25) makes 0.25 the value a world starts with until it is
     * changed.
     */
    public static final class_1928.class_4313<DoubleRule> GUN_MODIFIER = GameRuleRegistry.register("gunDamageModifier", class_1928.class_5198.field_24094, GameRuleFactory.createDoubleRule(0.25));

    /**
     * Follows the same pattern as GUN_MODIFIER, using the name "lifeStealModifier", the same
     * category constant and a default of 0.0007. A world can set any double in its place, so a
     * reader of this rule cannot assume the default. This class only declares the rule and never
     * reads it.
     */
    public static final class_1928.class_4313<DoubleRule> LIFE_STEAL_MODIFIER = GameRuleRegistry.register("lifeStealModifier", class_1928.class_5198.field_24094, GameRuleFactory.createDoubleRule(0.0007));
    // endregion

    /**
     * Allows for fetching a {@link ThematicAbility} by the {@link ThematicAbility#getId() ability id}. Users of this
     * method should never be more than one ability that shares the same id.
     * @param   identifier {@link ThematicAbility#getId()} of the ability.
     * @return  Either a {@link ThematicAbility} instance or {@code null} if not found. Make sure to check for null if
     *          reliability is questionable.
     */
    public static ThematicAbility getAbility(String identifier) {
        // Stays null unless one of the two searches below finds a match, and null is then what the
        // caller receives.
        ThematicAbility tAbility = null;

        // The loop never breaks, so it always scans the whole list. When several registered
        // instances report the same getId(), the one registered last overwrites earlier matches
        // and wins, which makes the order of calls in initServer decide the result. Each call
        // costs one pass over every registered ability.
        for (ThematicAbility ability : baseAbilities) {
            // equals is called on the stored ability's id, not on the argument. A null identifier
            // therefore never matches here and does not throw, as long as getId() itself returns a
            // non-null string.
            if (ability.getId().equals(identifier)) tAbility = ability;
        }
        // This fallback runs only when no base ability matched. It searches the separate abilities
        // list, skips entries whose options() is null and compares options().name() with
        // Objects.equals, which accepts null on either side. A null identifier would therefore
        // match an entry whose options name is also null. As in the first search, the last match
        // in list order wins.
        if (tAbility == null) { for (ThematicAbility ability : abilities) if (ability.options() != null && Objects.equals(ability.options().name(), identifier)) tAbility = ability; }
        // A failed lookup is logged at error level but does not throw. Every miss adds a log line
        // and leaves the caller to handle the null. For example, getAbility("no_such_id") with
        // neither list holding it logs once and returns null.
        if (tAbility == null) Thematic.LOGGER.error("Ability with identifier '{}' not found!", identifier);

        return tAbility;
    }
    /**
     * Makes sure that duplicate ability ids are not registered.
     * @param   ability Ability instance to register.
     * @throws  IllegalArgumentException if the {@link ThematicAbility#getId() ability id} is unavailable.
     */
    public static void registerAbility(ThematicAbility ability) {
        // The duplicate test is ArrayList.contains, which compares with ThematicAbility's equals.
        // The message quotes the id, but the identifiers set plays no part in the check. The throw
        // comes before any mutation, so a rejected ability leaves identifiers, baseAbilities and
        // the event hooks untouched. Inside initServer nothing catches this exception, so one
        // rejection stops every registration after it.
        if (baseAbilities.contains(ability)) throw new IllegalArgumentException("Duplicate ability id tried to register: '" + ability.getId() + "'");
        // The key is built from the fixed namespace "thematic" and the ability's getId(). For
        // example, an ability whose id is "flight" contributes a key made from "thematic" and
        // "flight". If building the key throws for some id, the exception leaves before
        // baseAbilities.add, so that ability stays out of the list while earlier ones remain
        // registered.
        identifiers.add(class_2960.method_43902("thematic", ability.getId()));
        // The "(SERVER)" tag pairs with the "(CLIENT)" lines that initClient prints, so the two
        // phases can be told apart in a debug log.
        Thematic.LOGGER.debug("(SERVER): {}", ability.getId());
        // Appending keeps baseAbilities in registration order. That is the order in which
        // initClient hooks client events and in which getAbility scans.
        baseAbilities.add(ability);
        // serverEvents runs only after the instance is already in baseAbilities, so a hook that
        // looks the ability up by its id through getAbility can find it. On every successful
        // registerAbility call, the instance gets this call exactly once.
        ability.serverEvents();
    }

    /**
     * Makes no registrations of its own and iterates only what registerAbility has already put in
     * baseAbilities, so it must run after initServer. Run earlier, it walks an empty or partial
     * list, and the missing abilities never get localEvents. Nothing records that this method has
     * run, so a second call invokes localEvents a second time on every ability.
     */
    public static void initClient() {
        // This line prints before the loop even when baseAbilities is empty. If it appears in a
        // debug log with no "(CLIENT)" lines after it, initClient ran before any ability was
        // registered.
        Thematic.LOGGER.debug("Registering client events for abilities: ");
        // Each id is logged before its localEvents call. If a hook throws, the last "(CLIENT)"
        // line names the failing ability, and the loop stops there, so every later ability is left
        // without client hooks.
        for (ThematicAbility ability : baseAbilities) { Thematic.LOGGER.debug("(CLIENT): {}", ability.getId()); ability.localEvents(); }
    }
    /**
     * Registers every built-in ability in one fixed sequence. The sequence matters because it
     * becomes the order of baseAbilities, the order of client hook setup and the order behind
     * getAbility's last-match rule. There is no guard against a second call, and each call builds
     * new instances, so whether a rerun throws depends on how ThematicAbility defines equals.
     */
    public static void initServer() {

        // Each CorpsType constant gets five factory-built powers, so this loop alone adds five
        // times the number of CorpsType values; with three constants it would add fifteen. A new
        // CorpsType constant adds five registrations without any change here. Within one pass the
        // order is charge, beam, surge, shield, missile.
        for (CorpsType corpsType : CorpsType.values()) {
            AbilityRegistry.registerAbility(PowerCharge.createForCorps(corpsType));
            AbilityRegistry.registerAbility(PowerBeam.createForCorps(corpsType));
            AbilityRegistry.registerAbility(PowerSurge.createForCorps(corpsType));
            AbilityRegistry.registerAbility(PowerShield.createForCorps(corpsType));
            AbilityRegistry.registerAbility(PowerMissile.createForCorps(corpsType));
        }
        // From here each ability is constructed directly. Most constructors take the id string
        // first. Many also take a ThematicAbility.AbilityType such as PRESS, PASSIVE, TOGGLE or
        // HOLD, while others take only the id or extra arguments of their own.
        AbilityRegistry.registerAbility(new AbilityConstructGrab("grab_construct"));
        AbilityRegistry.registerAbility(new AbilityStaffRush("staff_rush", ThematicAbility.AbilityType.PRESS));
        // AbilityPassive is registered twice in this method, as "anonymous" here and as
        // "kryptonite_knuckles" further down. They are separate instances, so both pass the
        // duplicate check as long as ThematicAbility's equals does not treat them as equal.
        AbilityRegistry.registerAbility(new AbilityPassive("anonymous"));

        // Advanced Vision
        AbilityRegistry.registerAbility(new AbilityEntityVision("entity_vision"));

        // The blank-line groups and region comments in this method only guide the reader.
        // baseAbilities records nothing but the sequence of calls, so moving a line changes an
        // ability's position in the list and nothing else visible here.
        AbilityRegistry.registerAbility(new AbilityPoisonTipped("poison_tipped", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityFlamethrower("flamethrower"));
        // The id "arrow_reflect" belongs to AbilityProjectileReflect, while the id
        // "projectile_reflect" goes to a different class, AbilityReflect, further down. Lookups
        // through getAbility must use these id strings, not the class names, to reach the intended
        // class.
        AbilityRegistry.registerAbility(new AbilityProjectileReflect("arrow_reflect"));
        AbilityRegistry.registerAbility(new AbilitySummonGolem("summon_golem"));
        AbilityRegistry.registerAbility(new AbilityVillagerWhisperer("villager_whisperer"));
        AbilityRegistry.registerAbility(new AbilityLivingFurnace("living_furnace"));

        AbilityRegistry.registerAbility(new AbilityYearnForTheMines("yearn_for_the_mines"));
        // Built with no arguments, so its id is not supplied by this method, and searching here
        // for its id string finds nothing. The same holds for AbilityAnimalWhisperer,
        // AbilityFinalGambit, AbilityWolfHealer and AbilityTripleCard below.
        AbilityRegistry.registerAbility(new AbilityStackMerger());

        AbilityRegistry.registerAbility(new AbilityMagneticPersonality("magnetic_personality"));
        AbilityRegistry.registerAbility(new AbilityGreenThumb("green_thumb"));
        AbilityRegistry.registerAbility(new AbilitySoulSpeed("soul_speed"));
        AbilityRegistry.registerAbility(new AbilitySnowSpeed("snow_speed"));
        AbilityRegistry.registerAbility(new AbilityWeightedArrows("weighted_arrows"));

        AbilityRegistry.registerAbility(new AbilityAnimalWhisperer());

        AbilityRegistry.registerAbility(new AbilityFinalGambit());
        AbilityRegistry.registerAbility(new AbilityWolfHealer());

        // arrow_blitz, card_blitz, arrow_rain and arrow_strike all receive PRESS. getAbility
        // matches on the id string and registerAbility builds the identifier from it, so changing
        // one of these strings changes both the identifier and every id-based lookup while the
        // class stays the same.
        AbilityRegistry.registerAbility(new AbilityArrowBlitz("arrow_blitz", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityTripleCard());

        AbilityRegistry.registerAbility(new AbilityLastStand("last_stand"));
        AbilityRegistry.registerAbility(new AbilityCardBlitz("card_blitz", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityArrowRain("arrow_rain", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityArrowStrike("arrow_strike", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilitySummonHorse("summon_horse", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilitySummonWolf("summon_wolf", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityCreeperRepellent("creeper_repellent"));
        AbilityRegistry.registerAbility(new AbilityThorns("thorns"));

        AbilityRegistry.registerAbility(new AbilityConstruct("construct", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new AbilityStatusEffectFilter("effect_filter", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityStatusEffect("effect", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityUpgradedSmokeBomb("upgraded_smoke_bomb", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityShadowVeil("shadow_veil", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityCripplingCanaryCry("crippling_canary_cry", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilitySurvivalist("survivalist", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityPsionicPush("psionic_push", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityFakeOut("fake_out", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityMindRead("mind_read", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new AbilityPsychicInvasion("psychic_invasion", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilitySeeingRed("seeing_red", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityChemicalBurn("chemical_burn", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityGotcha("gotcha", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityPowerUp("power_up", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityArrowPlane("arrow_plane", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityBloodMagic("blood_magic", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilitySecondWind("second_wind", ThematicAbility.AbilityType.PRESS));

        // Transportation Abilities
        AbilityRegistry.registerAbility(new AbilityRaidenTeleport("raiden_teleport", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityKitanaTeleport("kitana_teleport", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityHellport("hellport", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityGetOverHere("get_over_here", ThematicAbility.AbilityType.TOGGLE));

        AbilityRegistry.registerAbility(new AbilityDemonDash("demon_dash", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityFireball("fireball", ThematicAbility.AbilityType.PRESS));

        // Utility Abilities.
        AbilityRegistry.registerAbility(new AbilityEnderchest("enderchest", ThematicAbility.AbilityType.PRESS));
        // Unlike the AbilityType-based constructors around them, AbilityBackpack and
        // AbilityShapeShift take a second string, an int and a boolean, with no AbilityType. In
        // both calls the second string repeats the id.
        AbilityRegistry.registerAbility(new AbilityBackpack("backpack", "backpack", 27,false));
        AbilityRegistry.registerAbility(new AbilityShapeShift("shapeshift", "shapeshift", 5,false));
        AbilityRegistry.registerAbility(new AbilityCraftingTable("crafting_table", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityPressurePoints("pressure_points", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityDeadshot("deadshot", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new AbilitySnowImmunity("snow_immunity", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new AbilityDeadlyAim("deadly_aim", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityWingFlap("wing_flap", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityChatteringTeeth("chattering_teeth", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilitySmokescreen("smokescreen", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityCucumberSandwiches("cucumber_sandwiches", ThematicAbility.AbilityType.PRESS));

        // electric, lethal and supercharged are passed PASSIVE explicitly by their constructors.
        // AbilityPassive, registered elsewhere in this method, takes only an id.
        AbilityRegistry.registerAbility(new AbilityElectric("electric", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new AbilityLethal("lethal", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new AbilitySupercharged("supercharged", ThematicAbility.AbilityType.PASSIVE));

        // flower_spray is the first HOLD registration in this method. HOLD is used again for
        // royal_protection, bracelet_reflect, frost_breath, fire_breath, super_breath,
        // water_shield, heat_vision, dragon_beam, canary_cry, ice_vision and spray_particle.
        AbilityRegistry.registerAbility(new AbilityFlowerSpray("flower_spray", ThematicAbility.AbilityType.HOLD));
        AbilityRegistry.registerAbility(new AbilityBoxingGlove("boxing_glove"));
        AbilityRegistry.registerAbility(new AbilityDeployTaser("deploy_taser"));
        AbilityRegistry.registerAbility(new AbilityCrowdControl("crowd_control", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityFistFury("fist_fury"));
        AbilityRegistry.registerAbility(new AbilityStaffFury("staff_fury"));
        AbilityRegistry.registerAbility(new AbilityFrenziedSwipes("frenzied_swipes"));
        AbilityRegistry.registerAbility(new AbilityMangle("mangle"));
        AbilityRegistry.registerAbility(new AbilityPunch("punch", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityBite("bite", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityBuzzerParry("buzzer_parry"));

        AbilityRegistry.registerAbility(new AbilityRoyalProtection("royal_protection", ThematicAbility.AbilityType.HOLD));
        AbilityRegistry.registerAbility(new AbilityArsenal("arsenal", ThematicAbility.AbilityType.TOGGLE));

        AbilityRegistry.registerAbility(new AbilityBloodyKnuckles("bloody_knuckles", ThematicAbility.AbilityType.PASSIVE));
        // AbilityMending has no import, so the compiler resolves it from this class's own package,
        // bond.thematic.api.registries.armors.ability, the same way as ThematicAbility.
        AbilityRegistry.registerAbility(new AbilityMending("mending", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new AbilityDiamondTimer("diamond_timer", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new AbilityEmeraldTimer("emerald_timer", ThematicAbility.AbilityType.PASSIVE));
        // This is the second AbilityPassive registration, beside the "anonymous" one near the top.
        // The two differ only by id, so each id string reaches its own instance through
        // getAbility.
        AbilityRegistry.registerAbility(new AbilityPassive("kryptonite_knuckles"));

        AbilityRegistry.registerAbility(new AbilityGiftOfTheGods("gift_of_the_gods", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityCurseOfTheGods("curse_of_the_gods", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityTentacleThrow("tentacle_throw", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityBraceletReflect("bracelet_reflect", ThematicAbility.AbilityType.HOLD));
        AbilityRegistry.registerAbility(new AbilityReflect("projectile_reflect", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityShieldThrow("throw_shield", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityFromTheDeep("from_the_deep", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityRoaringSeas("roaring_seas", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityLightningThrow("lightning_throw", ThematicAbility.AbilityType.PRESS));

        // The id "speed_force" does not follow the class name AbilityEnhancedReflexes. Data that
        // names abilities must use "speed_force", because the id string is what getAbility matches
        // and what the identifier set holds.
        AbilityRegistry.registerAbility(new AbilityEnhancedReflexes("speed_force", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityNightVision("night_vision", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new AbilitySwiftSneak("swift_sneak", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new AbilityMobFriendly("mob_friendly", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new AbilityStealth("stealth", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new AbilityAcrobatics("acrobatics", ThematicAbility.AbilityType.PASSIVE));

        AbilityRegistry.registerAbility(new AbilityBatSwarm("bat_swarm"));
        AbilityRegistry.registerAbility(new AbilityDemolitionExpert("demolition_expert"));
        AbilityRegistry.registerAbility(new AbilityDarkestKnight("darkest_knight"));

        AbilityRegistry.registerAbility(new AbilityIndomitable("indomitable", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityProtectiveRage("protective_rage"));

        AbilityRegistry.registerAbility(new AbilityLaughingGas("laughing_gas", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityTheAnswer("the_answer"));

        AbilityRegistry.registerAbility(new AbilityThunderClap("thunder_clap", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityTailSweep("tail_sweep", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityBraceletBash("bracelet_bash", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilitySolarAbsorption("solar_absorption", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityLunarAbsorption("lunar_absorption", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityFrostBreath("frost_breath", ThematicAbility.AbilityType.HOLD));

        AbilityRegistry.registerAbility(new AbilityFireBreath("fire_breath", ThematicAbility.AbilityType.HOLD));
        AbilityRegistry.registerAbility(new AbilitySuperBreath("super_breath", ThematicAbility.AbilityType.HOLD));
        AbilityRegistry.registerAbility(new AbilityHandBeam("hand_beam"));
        AbilityRegistry.registerAbility(new AbilityWaterBeam("water_beam"));

        AbilityRegistry.registerAbility(new AbilityHurricaneBow("hurricane_bow", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityMaceTwirl("mace_twirl", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityDoubleArrow("double_arrow", ThematicAbility.AbilityType.PRESS));

        // Lasso Abilities
        AbilityRegistry.registerAbility(new AbilityLassoGrab("lasso_grab", ThematicAbility.AbilityType.PRESS));
        // AbilityLassoGrab is registered twice, as "lasso_grab" and "silver_lasso_grab", with the
        // same PRESS type. The constructor arguments of the two instances differ only in the id
        // string.
        AbilityRegistry.registerAbility(new AbilityLassoGrab("silver_lasso_grab", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityNthFeather("nth_feather", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityThrowingKnife("throwing_knife", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityFletchette("fletchette", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityMaceOvercharge("mace_overcharge", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityEnemyMimic("enemy_mimic", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityCallSuperman("call_superman", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityGroundPoundNoJump("ground_pound_no_jump", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityShoulderCharge("shoulder_charge", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityLightningSlam("lightning_slam", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityWaterShield("water_shield", ThematicAbility.AbilityType.HOLD));

        AbilityRegistry.registerAbility(new AbilityDodge("dodge", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilitySonicLift("sonic_lift", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilitySlide("slide", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityGroundPound("ground_pound", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityEvade("evade", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityWingEvade("wing_evade", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityBattleCharge("battle_charge", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityTridentRush("trident_rush", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityCanaryDetectiveWork("canary_work", ThematicAbility.AbilityType.TOGGLE));

        AbilityRegistry.registerAbility(new AbilityRedDetectiveWork("red_detective_work", ThematicAbility.AbilityType.TOGGLE));

        AbilityRegistry.registerAbility(new AbilityHunterVision("hunter_vision", ThematicAbility.AbilityType.TOGGLE));
        AbilityRegistry.registerAbility(new AbilityDetectiveWork("detective_work", ThematicAbility.AbilityType.TOGGLE));

        // Glow Abilities
        AbilityRegistry.registerAbility(new AbilityGlow("glow", ThematicAbility.AbilityType.TOGGLE));

        // Glider Abilities
        AbilityRegistry.registerAbility(new AbilityGliding("gliding", ThematicAbility.AbilityType.PASSIVE));

        // toggle_hood and toggle_hud are different classes that pass identical contents,
        // {"hoodDown"} then {"hoodUp"}. Each call creates its own array objects, so the two
        // instances do not share arrays.
        AbilityRegistry.registerAbility(new AbilityToggleHood("toggle_hood", ThematicAbility.AbilityType.TOGGLE, new String[]{"hoodDown"}, new String[]{"hoodUp"}));
        AbilityRegistry.registerAbility(new AbilityHUD("toggle_hud", ThematicAbility.AbilityType.TOGGLE, new String[]{"hoodDown"}, new String[]{"hoodUp"}));
        AbilityRegistry.registerAbility(new AbilityMinigunMount("minigun_mount"));

        // AbilityToggleBone is registered twice. toggle_brood passes four names in the first array
        // and one in the second, while toggle_wings passes an empty first array and one name in
        // the second. Any loop over the first array therefore runs zero times for toggle_wings.
        AbilityRegistry.registerAbility(new AbilityToggleBone("toggle_brood", ThematicAbility.AbilityType.TOGGLE, new String[]{"bipedLeftArm","bipedRightArm","armorLeftArm","armorRightArm"}, new String[]{"brood"}));
        AbilityRegistry.registerAbility(new AbilityToggleBone("toggle_wings", ThematicAbility.AbilityType.TOGGLE, new String[]{}, new String[]{"wings"}));

        // utility_belt and utility_use both pass "gadgets" as their second string, and quiver
        // reuses AbilityInventorySelect with "quiver" in that position. Both
        // AbilityInventorySelect registrations pass the same 36 and true.
        AbilityRegistry.registerAbility(new AbilityInventorySelect("utility_belt", "gadgets", 36,true));
        AbilityRegistry.registerAbility(new AbilityInventoryUse("utility_use", "gadgets"));
        AbilityRegistry.registerAbility(new AbilityInventorySelect("quiver", "quiver", 36, true));
        AbilityRegistry.registerAbility(new AbilityFlight("flight", ThematicAbility.AbilityType.TOGGLE));

        AbilityRegistry.registerAbility(new PropelledFlight("propelled_flight"));
        AbilityRegistry.registerAbility(new AbilityShootMissile("homing_missile"));
        // invisibility is PRESS, while intangibility, x_ray and shrink around it are TOGGLE and
        // heat_vision and dragon_beam are HOLD. The type is set per call, not per group.
        AbilityRegistry.registerAbility(new AbilityInvisibility("invisibility", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityIntangibility("intangibility", ThematicAbility.AbilityType.TOGGLE));
        AbilityRegistry.registerAbility(new AbilityHeatVision("heat_vision", ThematicAbility.AbilityType.HOLD));
        AbilityRegistry.registerAbility(new AbilityDragonBeam("dragon_beam", ThematicAbility.AbilityType.HOLD));
        AbilityRegistry.registerAbility(new AbilityXRay("x_ray", ThematicAbility.AbilityType.TOGGLE));
        AbilityRegistry.registerAbility(new AbilityShrink("shrink", ThematicAbility.AbilityType.TOGGLE));

        AbilityRegistry.registerAbility(new AbilityEnhancedSwimming("enhanced_swimming", ThematicAbility.AbilityType.TOGGLE));
        AbilityRegistry.registerAbility(new AbilityWaterBreathing("water_breathing", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new AbilityWaterVision("water_vision", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new AbilityLuck("luck", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new AbilityAquaticArmy("aquatic_army", ThematicAbility.AbilityType.PASSIVE));

        // The five immunity registrations are all PASSIVE and share one shape: class, id, type.
        // Adding another means one more line of this form with an unused id, because reusing an id
        // here would make getAbility return whichever instance was registered later.
        AbilityRegistry.registerAbility(new ImmunityPoison("immunity_poison", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new ImmunityFire("immunity_fire", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new ImmunityMagic("immunity_magic", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new ImmunityKryptonite("immunity_kryptonite", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new ImmunityExplosion("immunity_explosion", ThematicAbility.AbilityType.PASSIVE));

        AbilityRegistry.registerAbility(new WeaknessPoison("weakness_poison", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new WeaknessMagic("weakness_magic", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new WeaknessKryptonite("weakness_kryptonite", ThematicAbility.AbilityType.PASSIVE));
        AbilityRegistry.registerAbility(new WeaknessFire("weakness_fire", ThematicAbility.AbilityType.PASSIVE));

        AbilityRegistry.registerAbility(new AbilityMartialArts("martial_arts", ThematicAbility.AbilityType.PASSIVE));

        // Misc
        AbilityRegistry.registerAbility(new AbilityGiveItem("give_item", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilitySummonEntity("summon_entity", ThematicAbility.AbilityType.PRESS));
        // AbilityPunch appears a second time under the id "melee", after its "punch" registration.
        // Both are PRESS, so the two instances are told apart only by their ids.
        AbilityRegistry.registerAbility(new AbilityPunch("melee", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityLatch("latch"));
        AbilityRegistry.registerAbility(new AbilityElasticAsphyxiation("elastic_asphyxiation"));
        AbilityRegistry.registerAbility(new AbilityPickPocket("pick_pocket", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityArmWrap("arm_wrap"));

        AbilityRegistry.registerAbility(new AbilityReload("reload"));
        AbilityRegistry.registerAbility(new AbilityFillet("fillet"));
        AbilityRegistry.registerAbility(new AbilityGrenade("grenade", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityMolotov("molotov", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityHoldTheLine("hold_the_line"));
        AbilityRegistry.registerAbility(new AbilityFlashbang("flashbang", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityBerserker("berserker", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilitySummonDolphin("summon_dolphin", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityCanaryCry("canary_cry", ThematicAbility.AbilityType.HOLD));
        AbilityRegistry.registerAbility(new AbilityCripple("cripple", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityJournal("journal", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityIceVision("ice_vision", ThematicAbility.AbilityType.HOLD));

        // The id "4th_wall_break" is the only one here that starts with a digit. It still goes
        // through the same class_2960 factory call in registerAbility as every other id.
        AbilityRegistry.registerAbility(new Ability4ThWall("4th_wall_break"));
        AbilityRegistry.registerAbility(new AbilityFireTornado("fire_tornado"));
        AbilityRegistry.registerAbility(new AbilityHealingFactor("healing_factor"));

        AbilityRegistry.registerAbility(new AbilityToggleClaw("toggle_claw"));
        AbilityRegistry.registerAbility(new AbilityFeralLunge("feral_lunge"));

        // Misc Abilities
        AbilityRegistry.registerAbility(new AbilityClimbing("climbing"));
        // climbing and climbingb come from two different classes: AbilityClimbing from the passive
        // package and AbilityClimbingB from bond.thematic.api.abilities.
        AbilityRegistry.registerAbility(new AbilityClimbingB("climbingb"));
        // The id "wrecking_ball" does not follow the class name AbilityFantasticBall, so lookups
        // must use the id.
        AbilityRegistry.registerAbility(new AbilityFantasticBall("wrecking_ball"));
        // AbilityThrowPotion takes a boolean, the result of class_124.field_1077.method_532() and
        // two class_1293 objects, each built from a ThematicStatusEffects field and two ints. All
        // of these are created once here, during initServer, and passed to the single instance
        // registered as "vile_concoction".
        AbilityRegistry.registerAbility(new AbilityThrowPotion("vile_concoction",true, class_124.field_1077.method_532(),
                new class_1293(ThematicStatusEffects.field_5909, 240, 3),
                new class_1293(ThematicStatusEffects.field_5911, 240, 8)
        ));
        AbilityRegistry.registerAbility(new ParticleSpray("spray_particle", ThematicAbility.AbilityType.HOLD));

        // AbilityMalleability is registered twice. malleability passes
        // {"extensionLeft","extensionRight"} as the first array and mallot_hands passes
        // {"hammerLeft","hammerRight"}, and both pass an empty second array.
        AbilityRegistry.registerAbility(new AbilityMalleability("malleability", ThematicAbility.AbilityType.PRESS, new String[]{"extensionLeft","extensionRight"},new String[]{}));
        AbilityRegistry.registerAbility(new AbilityMalleability("mallot_hands", ThematicAbility.AbilityType.PRESS, new String[]{"hammerLeft","hammerRight"},new String[]{}));
        AbilityRegistry.registerAbility(new AbilityElasticOnslaught("elastic_onslaught"));

        AbilityRegistry.registerAbility(new AbilityBatVehicles("bat_vehicles", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityInvisibleJet("invisiblejet", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityCanaryBike("canarybike", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityTauntNoTarget("taunt_no_target", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityTauntTarget("taunt_target", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityKatanaBlitz("katana_blitz", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityConfuse("confuse", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityMaximumEffort("maximum_effort"));
        AbilityRegistry.registerAbility(new XSwing("x_swing"));
        AbilityRegistry.registerAbility(new AbilityCloseQuarters("close_quarters"));

        AbilityRegistry.registerAbility(new AbilityStDumas("st_dumas", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityGrandfathersTraining("grandfathers_training", ThematicAbility.AbilityType.PRESS));
        AbilityRegistry.registerAbility(new AbilityMothersTraining("mothers_training", ThematicAbility.AbilityType.PRESS));

        AbilityRegistry.registerAbility(new AbilityOrbProjection("orb_projection"));
        AbilityRegistry.registerAbility(new AbilityFlameOn("flame_on"));

        AbilityRegistry.registerAbility(new AbilityStalk("stalk"));
        AbilityRegistry.registerAbility(new AbilityDeathStare("death_stare"));

        // Inherent Item Abilities
        AbilityRegistry.registerAbility(new AbilityGiveItemPermanent("equip_kinetic_cards","thematic:kinetic_card;52"));
        // Each AbilityEquipItemCustom call passes an id, a first String array and an array of item
        // strings. The first array is empty in most calls and holds names such as "sword",
        // "Sheath" or "Bow" in a few. Ids use both an "equip_" prefix and an "_equip" suffix, as
        // with "equip_redhood_guns" and "alfred_equip", so code cannot rely on a common prefix to
        // find them.
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_redhood_guns", new String[]{}, new String[]{
                "pointblank:p30l;1", "thematic:knife;1", "thematic:grapplegun;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("alfred_equip", new String[]{}, new String[]{
                "pointblank:citoricxs;1", "thematic:dinnerplate;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("grim_equip", new String[]{}, new String[]{
                "thematic:knife;1", "pointblank:mk23;1", "pointblank:g36k;1", "pointblank:c14;1", "thematic:grapplegun;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("black_mask_equip", new String[]{}, new String[]{
                "pointblank:deserteagle;1", "pointblank:m870;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("flashpoint_equip", new String[]{}, new String[]{
                "pointblank:m1911a1;1", "thematic:grapplegun;1"
        }));
        // equip_deadpool and equip_deadpool_cutlass differ only in their first item string and in
        // their first arrays, {"sword","sword2"} against {"sword2","sword3"}. The other three item
        // strings are the same in both.
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_deadpool", new String[]{"sword", "sword2"}, new String[]{
                "thematic:deadpool_katana;1", "pointblank:deserteagle;1", "pointblank:tmp;1", "thematic:baby_knife;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_aquamantrident", new String[]{}, new String[]{
                "thematic:aquamantrident;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_blackbow", new String[]{}, new String[]{
                "thematic:blackbow;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_compound_bow", new String[]{}, new String[]{
                "thematic:compound_bow;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_crowbar", new String[]{}, new String[]{
                "thematic:crowbar;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_grapplegun", new String[]{}, new String[]{
                "thematic:grapplegun;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_greenarrowbow", new String[]{}, new String[]{
                "thematic:greenarrowbow;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_willpower_ring", new String[]{}, new String[]{
                "thematic:greenlanternring;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_hawkeye_bow", new String[]{}, new String[]{
                "thematic:hawkeye_bow;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_knight_sword", new String[]{}, new String[]{
                "thematic:knight_sword;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_mcu_bow", new String[]{}, new String[]{"thematic:mcu_bow;1"}));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_netherite_greenarrowbow", new String[]{}, new String[]{"thematic:netherite_greenarrowbow;1"}));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_nthmace", new String[]{}, new String[]{"thematic:nthmace;1"}));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_purple_compound_bow", new String[]{}, new String[]{"thematic:purple_compound_bow;1"}));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_red_compound_bow", new String[]{}, new String[]{"thematic:red_compound_bow;1"}));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_ronin_blade", new String[]{}, new String[]{"thematic:ronin_blade;1"}));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_roybow", new String[]{}, new String[]{"thematic:roybow;1"}));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_shado_bow", new String[]{}, new String[]{"thematic:shado_bow;1"}));
        // equip_survivalist_bow is one of the few single-item registrations with a non-empty first
        // array. It passes {"Bow"}, capitalised as written.
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_survivalist_bow", new String[]{"Bow"}, new String[]{"thematic:survivalist_bow;1"}));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_bostaff", new String[]{}, new String[]{"thematic:bostaff;1"}));
        // The three equip_ww registrations use a four-argument overload with an extra boolean true
        // between the two arrays. Every other AbilityEquipItemCustom call in this method uses the
        // three-argument form.
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_ww", new String[]{}, true, new String[]{"thematic:wonderwomansword;1", "thematic:ww_shield;1"}));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_ww_bn", new String[]{}, true, new String[]{"thematic:ww_axe;1", "thematic:bn_shield;1"}));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_ww_gam", new String[]{}, true, new String[]{"thematic:wwswordgam;1", "thematic:ww_shield;1"}));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("damian_equip", new String[]{}, new String[]{"thematic:damian_sword;1", "thematic:grapplegun;1"}));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_blade_arsenal", new String[]{"sword2"}, new String[]{
                "thematic:blade_sword;1", "pointblank:mp7;1", "pointblank:spas12;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_deadpool_cutlass", new String[]{"sword2", "sword3"}, new String[]{
                "thematic:deadpool_cutlass;1", "pointblank:deserteagle;1", "pointblank:tmp;1", "thematic:baby_knife;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_deadpool_spy", new String[]{}, new String[]{
                "thematic:deadpool_katana;1", "pointblank:mk23;1", "pointblank:tmp;1", "thematic:baby_knife;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_deathpool", new String[]{}, new String[]{
                "thematic:dp_scythe;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_cecil", new String[]{}, new String[]{
                "pointblank:p30l;1", "pointblank:xm29;1"
        }));
        // equip_broadsword passes the same single item string as equip_knight_sword,
        // "thematic:knight_sword;1", yet it is a separate instance with its own id and its own
        // identifier.
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_broadsword", new String[]{}, new String[]{
                "thematic:knight_sword;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_steve_sword", new String[]{"Sheath"}, new String[]{
                "thematic:steve_sword;1"
        }));
        // Splitting the item strings on semicolons gives two parts for most entries. It gives
        // three for the hatchet entry here and for the sword entry of azrael_equip, since each
        // carries an extra part after the number.
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_steve", new String[]{"armorRightLegHatchet", "Sheath"}, new String[]{
                "thematic:steve_sword;1", "thematic:steve_hatchet;1;minecraft:efficiency:3"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("equip_herobrine_sword", new String[]{}, new String[]{
                "thematic:herobrinesword;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("azrael_equip", new String[]{}, new String[]{
                "thematic:sword_azreal;1;minecraft:fire_aspect:3", "thematic:grapplegun;1"
        }));
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("batwoman_equip", new String[]{}, new String[]{
                "pointblank:tti_viper;1", "thematic:grapplegun;1"
        }));
        // punisher_equip passes six item strings, the longest list in this method. It is also the
        // last call in initServer, so when that method returns without an exception, baseAbilities
        // ends with this instance.
        AbilityRegistry.registerAbility(new AbilityEquipItemCustom("punisher_equip", new String[]{}, new String[]{
                "pointblank:m4sopmodii;1", "pointblank:ump45;1", "pointblank:m590;1", "pointblank:star15;1", "pointblank:gm6lynx;1", "pointblank:m9;1"
        }));
    }

    /**
     * Returns the live identifiers set, not a copy. The set is complete only after initServer has
     * finished, and its iteration order follows HashSet hashing rather than registration order.
     */
    public static Set<class_2960> getAllIdentifiers() { return identifiers; }

}
