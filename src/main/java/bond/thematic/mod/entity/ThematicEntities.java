/*
 * Builds and registers the mod's entity types as static constants, and adds spawn, loot, memory
 * and attribute setup through init(). Most types go through EntityRegistry.registerEntity with a
 * FabricEntityTypeBuilder result and a "thematic" identifier. Two types take other routes: the
 * particle projectile uses the shorter EntityRegistry.register overload, and the chair is put
 * straight into a registry with class_2378.method_10230. Every constant is set up during class
 * initialization, which Java runs in source order the first time the class is touched, such as by
 * calling init(). So every type is registered before init() adds spawns and default attributes
 * that refer to those constants.
 */
package bond.thematic.mod.entity;

import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.api.registries.entity.EntitySpeedLine;
import bond.thematic.api.util.ThematicLootTableModifiers;
import bond.thematic.mod.entity.ai.SentinelEntity;
import bond.thematic.mod.entity.ai.brain.ThematicMemoryType;
import bond.thematic.mod.entity.living.EntityAngryBat;
import bond.thematic.mod.entity.living.EntityAngryPlayer;
import bond.thematic.mod.entity.living.EntityBeam;
import bond.thematic.mod.entity.living.EntityBullet;
import bond.thematic.mod.entity.living.EntityCanaryCry;
import bond.thematic.mod.entity.living.EntityChair;
import bond.thematic.mod.entity.living.EntityDragonBeam;
import bond.thematic.mod.entity.living.EntityFireBreath;
import bond.thematic.mod.entity.living.EntityFootprint;
import bond.thematic.mod.entity.living.EntityFrostBreath;
import bond.thematic.mod.entity.living.EntityLargeBeam;
import bond.thematic.mod.entity.living.EntityLassoProjectile;
import bond.thematic.mod.entity.living.EntityLightningThrow;
import bond.thematic.mod.entity.living.EntityMissile;
import bond.thematic.mod.entity.living.EntityMissileBarrage;
import bond.thematic.mod.entity.living.EntityParticleSpray;
import bond.thematic.mod.entity.living.EntityShootingParticle;
import bond.thematic.mod.entity.living.EntitySmokeScreen;
import bond.thematic.mod.entity.living.EntityStunLightning;
import bond.thematic.mod.entity.living.EntityWaterShield;
import bond.thematic.mod.entity.thrown.CardEntity;
import bond.thematic.mod.entity.thrown.CardEntityTarget;
import bond.thematic.mod.entity.thrown.CardEntityVortex;
import bond.thematic.mod.entity.thrown.EntityChainThrow;
import bond.thematic.mod.entity.thrown.EntityExplodeThrowable;
import bond.thematic.mod.entity.thrown.EntityFlashbang;
import bond.thematic.mod.entity.thrown.EntityFletchette;
import bond.thematic.mod.entity.thrown.EntityGrenade;
import bond.thematic.mod.entity.thrown.EntityMolotov;
import bond.thematic.mod.entity.thrown.EntityNthFeather;
import bond.thematic.mod.entity.thrown.EntityTeeth;
import bond.thematic.mod.entity.thrown.EntityThrowingKnife;
import bond.thematic.mod.entity.thrown.FireTornadoEntity;
import bond.thematic.mod.entity.thrown.OrbEntity;
import bond.thematic.mod.entity.thrown.PlasmaBallEntity;
import bond.thematic.mod.entity.thrown.ProjectileParticleEntity;
import bond.thematic.mod.entity.vehicle.OwnedHorseEntity;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7058;
import net.minecraft.class_7923;

import software.bernie.geckolib.network.SerializableDataTicket;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Holds only static state, so the fields' textual order is the registration order; a field that
 * refers to another constant must stay below it, or it will read null during class initialization.
 */
public class ThematicEntities {
    /**
     * Uses the overload that takes a path, spawn group, width, height and constructor reference
     * instead of a prebuilt type, so the builder settings seen elsewhere do not apply here.
     */
    public static final class_1299<ProjectileParticleEntity> PARTICLE_PROJECTILE = EntityRegistry.register("particle_projectile", class_1311.field_17715, 0.5f, 0.5f, ProjectileParticleEntity::new);

    /**
     * Each builder lambda ignores its type argument and passes only the world to a one-argument
     * constructor, so these entity classes do not receive the type object from the builder. The
     * dimensions call takes width then height, here about 1.4 by 1.6 blocks.
     */
    public static final class_1299<OwnedHorseEntity> OWNED_HORSE_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new OwnedHorseEntity(world)).dimensions(class_4048.method_18385(
            1.3964844F, 1.6F)).build(), class_2960.method_43902("thematic", "owned_horse_entity"));

    /**
     * The identifier path given to method_43902 is the key this type is registered under, so
     * renaming a path changes which key the type is found by, while renaming the Java field does
     * not.
     */
    public static final class_1299<EntityTeeth> TEETH_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityTeeth(world)).dimensions(class_4048.method_18385(
            0.5F, 0.5F)).build(), class_2960.method_43902("thematic", "teeth_entity"));

    /**
     * The field is declared with the shared EntityExplodeThrowable type while the factory builds
     * an EntityGrenade; the flashbang and molotov below follow the same pattern, so callers see
     * all three as the base class.
     */
    public static final class_1299<EntityExplodeThrowable> GRENADE_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityGrenade(world)).dimensions(class_4048.method_18385(
            0.5F, 0.5F)).build(), class_2960.method_43902("thematic", "grenade"));

    public static final class_1299<EntityExplodeThrowable> FLASHBANG_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityFlashbang(world)).dimensions(class_4048.method_18385(
            0.5F, 0.5F)).build(), class_2960.method_43902("thematic", "flashbang"));

    public static final class_1299<EntityExplodeThrowable> MOLOTOV_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityMolotov(world)).dimensions(class_4048.method_18385(
            0.5F, 0.5F)).build(), class_2960.method_43902("thematic", "molotov"));

    /**
     * Registered with spawn group class_1311.field_6302 rather than the field_17715 group used by
     * most other types here; the sentinel below shares this group.
     */
    public static final class_1299<EntityAngryPlayer> ANGRY_PLAYER = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_6302, (type, world) -> new EntityAngryPlayer(world)).dimensions(class_4048.method_18385(
            1.0F, 2.0F)).build(), class_2960.method_43902("thematic", "angry_player"));

    /**
     * Projectile and effect types use small 0.5 by 0.5 boxes unless a larger area is listed, as
     * with the large laser right after this one.
     */
    public static final class_1299<EntityBeam> LASER_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityBeam(world)).dimensions(class_4048.method_18385(
            0.5F, 0.5F)).build(), class_2960.method_43902("thematic", "laser_entity"));

    /**
     * A 5 by 5 box, ten times the width of the ordinary laser, so its collision and visibility
     * checks cover a much wider area.
     */
    public static final class_1299<EntityLargeBeam> LARGE_LASER_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityLargeBeam(world)).dimensions(class_4048.method_18385(
            5.0F, 5.0F)).build(), class_2960.method_43902("thematic", "large_laser"));

    public static final class_1299<EntityWaterShield> WATER_SHIELD = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityWaterShield(world)).dimensions(class_4048.method_18385(
            0.5F, 0.5F)).build(), class_2960.method_43902("thematic", "water_shield"));

    public static final class_1299<EntityLightningThrow> LIGHTNING_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityLightningThrow(world)).dimensions(class_4048.method_18385(
            2.0F, 2.0F)).build(), class_2960.method_43902("thematic", "lightning_entity"));

    public static final class_1299<EntityStunLightning> STUN_LIGHTNING = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityStunLightning(world)).dimensions(class_4048.method_18385(
            2.0F, 2.0F)).build(), class_2960.method_43902("thematic", "stun_lightning"));

    /**
     * At 0.1 by 0.1 this is the smallest box in the class.
     */
    public static final class_1299<EntityFootprint> FOOTPRINT_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityFootprint(world)).dimensions(class_4048.method_18385(
            0.1F, 0.1F)).build(), class_2960.method_43902("thematic", "footprint"));

    /**
     * EntitySpeedLine comes from the api package rather than the mod's own entity packages, yet it
     * is registered here and given default attributes in init().
     */
    public static final class_1299<EntitySpeedLine> SPEED_LINE_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntitySpeedLine(world)).dimensions(class_4048.method_18385(
            1f, 2.0F)).build(), class_2960.method_43902("thematic", "speedline"));

    public static final class_1299<EntityAngryBat> ANGRY_BAT_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityAngryBat(world)).dimensions(class_4048.method_18385(
            0.5F, 0.5F)).build(), class_2960.method_43902("thematic", "angry_bat"));

    /**
     * Constant names, identifier paths and built classes do not always match; for example, the
     * super breath type below builds EntityShootingParticle, and the particle spray type is
     * registered under "flower_spray".
     */
    public static final class_1299<EntityFrostBreath> FROST_BREATH_ENTITY_ENTITY_TYPE = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityFrostBreath(world)).dimensions(class_4048.method_18385(
            0.5F, 0.5F)).build(), class_2960.method_43902("thematic", "frost_breath"));

    public static final class_1299<EntityFireBreath> FIRE_BREATH_ENTITY_TYPE = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityFireBreath(world)).dimensions(class_4048.method_18385(
            0.5F, 0.5F)).build(), class_2960.method_43902("thematic", "fire_breath"));

    public static final class_1299<EntityShootingParticle> SUPER_BREATH_ENTITY_ENTITY_TYPE = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityShootingParticle(world)).dimensions(class_4048.method_18385(
            0.5F, 0.5F)).build(), class_2960.method_43902("thematic", "super_breath"));

    public static final class_1299<EntityDragonBeam> DRAGON_BEAM_ENTITY_TYPE = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityDragonBeam(world)).dimensions(class_4048.method_18385(
            0.5F, 0.5F)).build(), class_2960.method_43902("thematic", "dragon_beam"));

    public static final class_1299<EntityChainThrow> CHAIN_THROWN_ENTITY_TYPE = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityChainThrow(world)).dimensions(class_4048.method_18385(
            0.5F, 0.5F)).build(), class_2960.method_43902("thematic", "chain_throw"));

    public static final class_1299<EntityParticleSpray> PARTICLE_SPRAY_ENTITY_TYPE = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityParticleSpray(world)).dimensions(class_4048.method_18385(
            0.5F, 0.5F)).build(), class_2960.method_43902("thematic", "flower_spray"));

    public static final class_1299<EntitySmokeScreen> SMOKE_SCREEN_ENTITY_ENTITY_TYPE = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntitySmokeScreen(world)).dimensions(class_4048.method_18385(
            0.5F, 0.5F)).build(), class_2960.method_43902("thematic", "smoke_screen"));

    public static final class_1299<EntityBullet> BULLET_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityBullet(world)).dimensions(class_4048.method_18385(
            0.5F, 0.5F)).build(), class_2960.method_43902("thematic", "entity_bullet"));

    /**
     * The lasso, feather, fletchette and knife types share a 2.4 by 2.4 box, wider than the 0.5
     * used by the other thrown types.
     */
    public static final class_1299<EntityLassoProjectile> LASSO_PROJECTILE_ENTITY_TYPE = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityLassoProjectile(world)).dimensions(class_4048.method_18385(
            2.4F, 2.4F)).build(), class_2960.method_43902("thematic", "lasso"));

    public static final class_1299<EntityNthFeather> NTH_FEATHER_PROJECTILE = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityNthFeather(world)).dimensions(class_4048.method_18385(
            2.4F, 2.4F)).build(), class_2960.method_43902("thematic", "nth_projectile"));

    public static final class_1299<EntityFletchette> FLETCHETTE = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityFletchette(world)).dimensions(class_4048.method_18385(
            2.4F, 2.4F)).build(), class_2960.method_43902("thematic", "fletchette"));

    public static final class_1299<EntityThrowingKnife> THROWING_KNIFE = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityThrowingKnife(world)).dimensions(class_4048.method_18385(
            2.4F, 2.4F)).build(), class_2960.method_43902("thematic", "throwing_knife"));

    /**
     * Unlike the other types, this one is registered directly through class_2378.method_10230 with
     * a newly built identifier, and EntityChair::new is passed as a constructor reference that
     * receives both the type and the world.
     */
    public static final class_1299<EntityChair> CHAIR_ENTITY = class_2378.method_10230(class_7923.field_41177,
                    new class_2960("thematic", "chair_entity"),
                    FabricEntityTypeBuilder.create(class_1311.field_17715, EntityChair::new)
                            .dimensions(class_4048.method_18385(0.5f, 0.6f)) // chair dimensions (width, height)
                            .build()
            );

    /**
     * A 12.5 by 12.5 box, the largest width in the class, so the cry's hitbox spans many blocks
     * around its position.
     */
    public static final class_1299<EntityCanaryCry> CANARY_CRY_ENTITY_ENTITY_TYPE = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityCanaryCry(world)).dimensions(class_4048.method_18385(
            12.5F, 12.5F)).build(), class_2960.method_43902("thematic", "canary_cry"));

    /**
     * spawnableFarFromPlayer lets the builder's spawn checks place this type away from players,
     * which the biome spawn added in init() relies on; its 3.75 by 8.0 box is the tallest here.
     */
    public static final class_1299<SentinelEntity> SENTINEL_ENTITY_TYPE = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_6302, (type, world) -> new SentinelEntity(world)).spawnableFarFromPlayer().dimensions(
            class_4048.method_18385(3.75F, 8.0F)).build(), class_2960.method_43902("thematic", "sentinel"));

    /**
     * Creates a boolean GeckoLib data ticket under the "geckolib" namespace, which lets the "beam"
     * flag be serialized with GeckoLib's animation data.
     */
    public static final SerializableDataTicket<Boolean> BEAM = GeckoLibUtil.addDataTicket(SerializableDataTicket.ofBoolean(new class_2960("geckolib", "beam")));

    /**
     * The plasma ball and the fire tornado below share a 2.5 width, but the tornado's height is
     * 7.5, three times its width.
     */
    public static final class_1299<PlasmaBallEntity> PLASMA_BALL = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new PlasmaBallEntity(world)).dimensions(class_4048.method_18385(
            2.5F, 2.5F)).build(), class_2960.method_43902("thematic", "plasma_ball"));

    public static final class_1299<FireTornadoEntity> FIRE_TORNADO = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new FireTornadoEntity(world)).dimensions(class_4048.method_18385(
            2.5F, 7.5F)).build(), class_2960.method_43902("thematic", "fire_tornado"));

    public static final class_1299<OrbEntity> ORB = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new OrbEntity(world)).dimensions(class_4048.method_18385(
            1.0F, 1.0F)).build(), class_2960.method_43902("thematic", "orb"));

    public static final class_1299<EntityMissile> MISSILE = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityMissile(world)).dimensions(class_4048.method_18385(
            0.5F, 0.5F)).build(), class_2960.method_43902("thematic", "missile_entity"));

    public static final class_1299<EntityMissileBarrage> MISSILE_BARRAGE = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new EntityMissileBarrage(world)).dimensions(class_4048.method_18385(
            0.5F, 0.5F)).build(), class_2960.method_43902("thematic", "missile_barrage_entity"));

    /**
     * The three card types grow in size from 1.25 to 1.5 to 2.0, and each builds its own card
     * class.
     */
    public static final class_1299<CardEntity> CARD_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new CardEntity(world)).dimensions(class_4048.method_18385(
            1.25F, 1.25F)).build(), class_2960.method_43902("thematic", "card_entity"));

    public static final class_1299<CardEntityTarget> ULTIMATE_CARD_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new CardEntityTarget(world)).dimensions(class_4048.method_18385(
            1.5F, 1.5F)).build(), class_2960.method_43902("thematic", "ultimate_card_entity"));

    public static final class_1299<CardEntityVortex> TRIPLE_CARD_ENTITY = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(
            class_1311.field_17715, (type, world) -> new CardEntityVortex(world)).dimensions(class_4048.method_18385(
            2.0F, 2.0F)).build(), class_2960.method_43902("thematic", "triple_card_entity"));

    /**
     * Calling this triggers class initialization first, so all the static registrations above are
     * done before the body runs.
     */
    public static void init() {
        // Memory type setup is called before the other steps in this method.
        ThematicMemoryType.init();

        // Passes the same BEAM ticket to GeckoLibUtil.addDataTicket again, after the field
        // initializer already passed it once during class initialization.
        GeckoLibUtil.addDataTicket(BEAM);

        // Fabric's addSpawn takes a biome selector, spawn group, type, weight, and minimum and
        // maximum group size, so the sentinel is added to biomes where the class_7058.field_37187
        // structure is valid, with weight 1 and groups of exactly one.
        BiomeModifications.addSpawn(context -> context.validForStructure(class_7058.field_37187), class_1311.field_6302, SENTINEL_ENTITY_TYPE, 1, 1, 1);

        // Loot table changes are set up here, once per call to init().
        ThematicLootTableModifiers.modifyLootTables();

        // Fabric needs an attribute builder registered for each living entity type before an
        // instance can get its attribute values; the bat and player both use the static
        // method_26828 builder from their own classes.
        FabricDefaultAttributeRegistry.register(
                ANGRY_BAT_ENTITY,
                EntityAngryBat.method_26828());
        FabricDefaultAttributeRegistry.register(
                ANGRY_PLAYER,
                EntityAngryPlayer.method_26828());
        // The speed line uses method_26827, a different static attribute builder from the one used
        // for the bat and player.
        FabricDefaultAttributeRegistry.register(
                SPEED_LINE_ENTITY,
                EntitySpeedLine.method_26827());

        // Only these five types are given default attributes in this method; any other type made
        // living would need its own register call here.
        FabricDefaultAttributeRegistry.register(
                SENTINEL_ENTITY_TYPE,
                SentinelEntity.createLivingAttributes());

        // The owned horse takes its attribute defaults from its own createHorseAttributes builder.
        FabricDefaultAttributeRegistry.register(
                OWNED_HORSE_ENTITY,
                OwnedHorseEntity.createHorseAttributes());

    }
}
