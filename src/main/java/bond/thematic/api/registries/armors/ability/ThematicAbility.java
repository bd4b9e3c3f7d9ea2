package bond.thematic.api.registries.armors.ability;

import bond.thematic.api.abilities.triggers.PressStatusEffect;
import bond.thematic.api.callbacks.ThematicAbilityCallback;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ScoreboardComponents;
import bond.thematic.api.registries.data.ability.AbilityDataComponent;
import bond.thematic.api.registries.data.ability.AbilityOptionsComponent;
import bond.thematic.api.registries.data.ability.LockTargetComponent;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;
import bond.thematic.api.registries.keybind.ThematicKeybind;
import bond.thematic.api.registries.keybind.ThematicKeybinds;
import bond.thematic.api.registries.particle.RelativeParticleData;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.thrown.ProjectileParticleEntity;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_2481;
import net.minecraft.class_2489;
import net.minecraft.class_2497;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_270;
import net.minecraft.class_2960;
import net.minecraft.class_2995;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_5250;
import net.minecraft.class_5575;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public abstract class ThematicAbility implements Cloneable {

    protected static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(10);
    protected final HashMap<Stat, Integer> effectedStats = new HashMap<>();
    private final AbilityType type;
    private final Random random = Thematic.random();
    public AbilityOptions options = new AbilityOptions();
    protected ArrayList<class_1293> appliedEffects = new ArrayList<>();
    protected ArrayList<class_1291> statusEffects = new ArrayList<>();
    private String abilityId;
    private AbilityAssets assets;
    private String keybind;

    public ThematicAbility(String abilityId) {
        this(abilityId, AbilityType.TOGGLE);
    }

    public ThematicAbility(String abilityId, AbilityType type) {
        this.abilityId = abilityId != null ? abilityId : "unknown";
        this.type = type != null ? type : AbilityType.TOGGLE;
        this.options = new AbilityOptions();
        this.assets = new AbilityAssets();
    }

    /**
     * Gets the associated duration from an ability for a specific entity. Returns 0 if the entity or ability ID is invalid.
     */
    public static int getDuration(class_1309 playerEntity, String abilityID) {
        if (playerEntity == null || abilityID == null || abilityID.isEmpty()) return 0;
        ThematicAbility ability = ThematicHelper.getAbility(playerEntity, abilityID);
        if (ability == null) return 0;
        return ability.duration(playerEntity);
    }

    /**
     * Retrieves the ability data component for an entity, or returns null if the entity or data is unavailable.
     */
    @Nullable
    public static AbilityDataComponent data(class_1309 livingEntity) {
        if (livingEntity == null || EntityComponents.ABILITY_DATA == null) return null;
        return EntityComponents.ABILITY_DATA.get(livingEntity);
    }

    /**
     * Checks if the entity from the parameter has the ability specified in the armor of the entity
     */
    public static boolean hasAbility(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty()) return false;
        ThematicArmor armor = ThematicHelper.getArmor(livingEntity);
        if (armor != null) return hasAbility(armor, abilityId);
        else return false;
    }

    /**
     * Checks if the entity has an ability specified by its ID and level in their armor.
     */
    public static boolean hasAbility(class_1309 livingEntity, String abilityId, int level) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty()) return false;
        ThematicArmor armor = ThematicHelper.getArmor(livingEntity);
        if (armor != null) return hasAbility(armor, abilityId, level);
        else return false;
    }

    /**
     * Checks if the specified armor contains an ability matching the given ID.
     */
    public static boolean hasAbility(ThematicArmor armor, String abilityId) {
        if (armor == null || abilityId == null || abilityId.isEmpty()) return false;
        if (armor.getAbilities() == null) return false;
        ThematicAbility ability = AbilityRegistry.getAbility(abilityId);
        return ability != null && armor.getAbilities().contains(ability);
    }

    /**
     * Checks if a specific ability exists on the given thematic armor at a given level.
     */
    public static boolean hasAbility(ThematicArmor armor, String abilityId, int level) {
        if (armor == null || abilityId == null || abilityId.isEmpty()) return false;
        if (armor.getAbilities() == null) return false;
        for (ThematicAbility ability : armor.getAbilities()) {
            if (ability == null) continue;
            if (Objects.equals(ability.abilityId, abilityId) && ability.getLevel() >= level) return true;
        }
        return false;
    }

    /**
     * Checks if the attacker can hit the victim in the context of the api.
     */
    public static boolean canHit(class_1309 attacker, class_1309 victim) {
        // Check for non-null entities
        if (attacker == null || victim == null) return false;

        // Check for dead entities
        if (victim.method_29504() || attacker.method_29504()) return false;

        // Check if the attacker is not the victim
        if (attacker == victim) return false;

        // Check if the victim is of an allowed type
        class_1299<?> victimType = victim.method_5864();
        if (victimType == null) return false;
        // These entity types are never valid victims regardless of teams.
        if (victimType.equals(class_1299.field_6131)) return false;
        if (victimType.equals(class_1299.field_6120)) return false;
        if (victimType.equals(class_1299.field_6043)) return false;
        if (victimType.equals(class_1299.field_28401)) return false;
        if (victimType.equals(class_1299.field_42456)) return false;

        // Skips victims that are riding the attacker as passenger or vehicle.
        if (victim.method_42148() && victim.method_5642() == attacker) return false;

        // Check teams
        if (attacker.method_5682() == null || attacker.method_5682().method_3845() == null) return true;
        class_270 attackerTeam = attacker.method_5781();
        class_270 victimTeam = victim.method_5781();
        if (attackerTeam == null || victimTeam == null) return true;
        // Teammates can only be hit when the team allows friendly fire.
        if (attackerTeam.method_1206(victimTeam)) return attackerTeam.method_1205();

        return true;
    }

    /**
     * Finds all can-hit entities in an area around the given entity, using the same distance on every axis.
     */
    public static List<class_1309> aoeTargets(class_1309 attacker, double distance) {
        if (attacker == null) return Collections.emptyList();
        return aoeTargets(attacker, distance, distance, distance);
    }

    /**
     * Finds all can-hit living entities around the given entity within the specified dimensions.
     * The entity's bounding box is expanded by the given distances and the entities inside are filtered with canHit.
     */
    public static List<class_1309> aoeTargets(class_1309 attacker, double distanceX, double distanceY, double distanceZ) {
        if (attacker == null || attacker.method_37908() == null) return Collections.emptyList();
        // The box is the attacker's own bounding box grown by the distances on both sides of each
        // axis; e.g. distance 3 on a 0.6-wide box gives a 6.6-wide search area.
        class_238 hit = attacker.method_5829().method_1009(distanceX, distanceY, distanceZ);
        return attacker.method_37908().method_18023(class_5575.method_31795(class_1309.class), hit,
                (entity) -> {
                    // Check for non-null entities
                    if (entity == null) return false;
                    // Only keep entities the attacker can hit
                    return canHit(attacker, entity);
                });
    }

    /**
     * Finds all alive living entities within a given box.
     */
    public static List<class_1309> aoeTargets(class_1937 world, class_238 hit) {
        if (hit == null) return Collections.emptyList();
        // Unlike the attacker overload, canHit is not applied here, so the world must be non-null
        // and the caller filters teams and types.
        return world.method_18023(class_5575.method_31795(class_1309.class), hit,
                (entity) -> {
                    // Check for non-null entity
                    if (entity == null) return false;
                    // Return if entity is alive
                    return entity.method_5805();
                });
    }

    /**
     * Retrieves the inventory associated with the specified ID for the given living entity.
     */
    @Nullable
    public static class_1263 getInventory(class_1309 livingEntity, String id) {
        if (livingEntity == null || id == null || id.isEmpty() || EntityComponents.INVENTORIES == null) return null;
        if (livingEntity instanceof class_1657 playerEntity) {
            // if the player asks for playerInventory or enderChest, return vanilla inventory.
            if ("playerInventory".equals(id)) return playerEntity.method_31548();
            if ("enderChest".equals(id)) return playerEntity.method_7274();
        }
        // otherwise look the inventory up in the cca inventory data.
        return EntityComponents.INVENTORIES.get(livingEntity).getInventory(id);
    }

    /**
     * Triggers a specified animation for a given player.
     * The animation is only triggered if the player and the animation name are valid and the world is not in client mode.
     */
    public static void triggerAnimation(class_1657 player, String name) {
        // ensure values are valid
        if (player == null || name == null || name.isEmpty()) return;
        // ensure world isn't in client
        if (player.method_37908().field_9236) return;
        AnimationManager.triggerAnimation(player, name);
    }

    /**
     * Stops a specific armor animation for the given player. Does nothing if the player, animation name or current armor is null or invalid.
     */
    public static void stopAnimation(class_1657 player, String id) {
        // ensure values are valid
        if (player == null || id == null || id.isEmpty()) return;
        // curr armor
        ThematicArmor currentArmor = ThematicHelper.getArmor(player);
        if (currentArmor == null) return;
        // chestplate stack
        class_1799 armorStack = player.method_6118(class_1304.field_6174);
        if (armorStack == null) return;
        // gecko instance id
        long instanceID = GeoItem.getOrAssignId(armorStack, (class_3218) player.method_37908());
        // stop
        currentArmor.stopTriggeredArmorAnim(player, instanceID, "ArmorAnimations", id);
    }

    /**
     * Stores the block hit position for a specific ability of a given living entity.
     */
    public static void storeBlockHit(class_1309 livingEntity, class_243 hitPos, String abilityId) {
        if (livingEntity == null || hitPos == null || abilityId == null || abilityId.isEmpty()) return;
        AbilityDataComponent abilityData = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (abilityData == null) return;
        abilityData.set(abilityId + "BlockHitX", class_2489.method_23241(hitPos.field_1352));
        abilityData.set(abilityId + "BlockHitY", class_2489.method_23241(hitPos.field_1351));
        abilityData.set(abilityId + "BlockHitZ", class_2489.method_23241(hitPos.field_1350));
    }

    /**
     * Retrieves the block hit position for a specific ability of an entity. If no data is found, returns the livingEntity's location.
     */
    public static class_243 getBlockHit(class_1309 livingEntity, String abilityId) {
        // Invalid input returns the origin, while a missing or incomplete stored value falls back
        // to the entity's current position.
        if (livingEntity == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null) return class_243.field_1353;
        AbilityDataComponent abilityData = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (abilityData == null) return livingEntity != null ? livingEntity.method_19538() : class_243.field_1353;
        // bit of data snooping
        class_2520 xNbt = abilityData.get(abilityId + "BlockHitX");
        class_2520 yNbt = abilityData.get(abilityId + "BlockHitY");
        class_2520 zNbt = abilityData.get(abilityId + "BlockHitZ");

        // All three axes must be stored as doubles; a partial write reads as no data.
        if (xNbt instanceof class_2489 && yNbt instanceof class_2489 && zNbt instanceof class_2489) {
            double x = ((class_2489) xNbt).method_10697();
            double y = ((class_2489) yNbt).method_10697();
            double z = ((class_2489) zNbt).method_10697();
            return new class_243(x, y, z);
        } else {
            return livingEntity != null ? livingEntity.method_19538() : class_243.field_1353;
        }
    }

    /**
     * Saves a box for an entity and ability.
     */
    public static void storeBox(class_1309 livingEntity, class_238 box, String abilityId) {
        if (livingEntity == null || box == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null) return;
        AbilityDataComponent abilityData = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (abilityData == null) return;
        abilityData.set(abilityId + "BoxMinX", class_2489.method_23241(box.field_1323));
        abilityData.set(abilityId + "BoxMinY", class_2489.method_23241(box.field_1322));
        abilityData.set(abilityId + "BoxMinZ", class_2489.method_23241(box.field_1321));
        abilityData.set(abilityId + "BoxMaxX", class_2489.method_23241(box.field_1320));
        abilityData.set(abilityId + "BoxMaxY", class_2489.method_23241(box.field_1325));
        abilityData.set(abilityId + "BoxMaxZ", class_2489.method_23241(box.field_1324));
    }

    /**
     * Retrieves the box stored for the provided non-null parameters.
     */
    public static class_238 getBox(class_1309 livingEntity, String abilityId) {
        // Invalid input returns a 1x1x1 box at the origin; a missing or incomplete stored box
        // falls back to the entity's bounding box.
        if (livingEntity == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null) return class_238.method_30048(class_243.field_1353, 1, 1, 1);
        AbilityDataComponent abilityData = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (abilityData == null) return livingEntity.method_5829();
        // bit of data snooping
        class_2520 minXNbt = abilityData.get(abilityId + "BoxMinX");
        class_2520 minYNbt = abilityData.get(abilityId + "BoxMinY");
        class_2520 minZNbt = abilityData.get(abilityId + "BoxMinZ");
        class_2520 maxXNbt = abilityData.get(abilityId + "BoxMaxX");
        class_2520 maxYNbt = abilityData.get(abilityId + "BoxMaxY");
        class_2520 maxZNbt = abilityData.get(abilityId + "BoxMaxZ");
        if (minXNbt instanceof class_2489 && minYNbt instanceof class_2489 && minZNbt instanceof class_2489
                && maxXNbt instanceof class_2489 && maxYNbt instanceof class_2489 && maxZNbt instanceof class_2489) {
            double minX = ((class_2489) minXNbt).method_10697();
            double minY = ((class_2489) minYNbt).method_10697();
            double minZ = ((class_2489) minZNbt).method_10697();
            double maxX = ((class_2489) maxXNbt).method_10697();
            double maxY = ((class_2489) maxYNbt).method_10697();
            double maxZ = ((class_2489) maxZNbt).method_10697();
            return new class_238(minX, minY, minZ, maxX, maxY, maxZ);
        } else {
            return livingEntity.method_5829();
        }
    }

    /**
     * Marks an ability as being held down by an entity if the ability is not on cooldown.
     */
    public static void startHoldingDown(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null) return;
        // An ability still on cooldown cannot start being held down.
        int cooldown = getCooldown(livingEntity, abilityId);
        if (cooldown > 0) return;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent != null) dataComponent.set(abilityId + "HeldDown", class_2481.method_23234(true));
    }

    /**
     * Updates the state of an ability to indicate it is no longer being held down for the given entity.
     * If the ability was not in the held-down state, it is explicitly set to false, or if its state is true, it's also set to false.
     */
    public static void stopHolding(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null) return;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent == null) return;
        // The cast throws ClassCastException if something other than a byte tag was stored under
        // this key.
        class_2481 heldDownElement = (class_2481) dataComponent.get(abilityId + "HeldDown");
        if (heldDownElement == null) {
            dataComponent.set(abilityId + "HeldDown", class_2481.method_23234(false));
            return;
        }
        // Byte value 1 means held; any other byte value is left unchanged.
        if (heldDownElement.method_10698() == 1) dataComponent.set(abilityId + "HeldDown", class_2481.method_23234(false));
    }

    /**
     * Checks if an ability is currently held down by a specific living entity.
     */
    public static boolean isHeldDown(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null) return false;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent == null) return false;
        class_2481 heldDownElement = (class_2481) dataComponent.get(abilityId + "HeldDown");
        // Compares by reference against the shared true constant, so this relies on booleans being
        // stored through class_2481.method_23234.
        return heldDownElement == class_2481.field_21027;
    }

    public static void storeInteger(class_1309 livingEntity, String dataName, int value) {
        if (livingEntity == null || dataName == null || dataName.isEmpty() || EntityComponents.ABILITY_DATA == null) return;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent != null) dataComponent.set(dataName, class_2497.method_23247(value));
    }

    protected static void storeUUID(class_1657 playerEntity, String dataName, String targetEntityUuid) {
        if (playerEntity == null || dataName == null || targetEntityUuid == null) return;
        if (dataName.isEmpty() || targetEntityUuid.isEmpty()) return;
        if (EntityComponents.ABILITY_DATA == null) return;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(playerEntity);
        if (dataComponent != null) dataComponent.set(dataName, class_2519.method_23256(targetEntityUuid));
    }

    public static void storeBoolean(class_1309 livingEntity, String dataName, boolean value) {
        if (livingEntity == null || dataName == null || dataName.isEmpty() || EntityComponents.ABILITY_DATA == null) return;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent != null) dataComponent.set(dataName, class_2481.method_23234(value));
    }

    public static void storeEntity(class_1309 livingEntity, String dataName, class_1297 value) {
        if (livingEntity == null || dataName == null || dataName.isEmpty() || EntityComponents.ABILITY_DATA == null) return;
        // Null is stored as -1. Entity ids are runtime ids, so they only resolve in the same world
        // session.
        int entityId = value != null ? value.method_5628() : -1;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent != null) dataComponent.set(dataName, class_2497.method_23247(entityId));
    }

    @Nullable
    public static class_1297 getEntity(class_1309 livingEntity, String dataName, class_1937 world) {
        if (livingEntity == null || dataName == null || dataName.isEmpty() || world == null) return null;
        if (EntityComponents.ABILITY_DATA == null) return null;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent == null) return null;
        Object nbtValue = dataComponent.get(dataName);
        // The id resolves through the given world, so a stale id can return null or a different
        // entity.
        if (!(nbtValue instanceof class_2497 intNbt)) return null;
        int entityId = intNbt.method_10701();
        return world.method_8469(entityId);
    }

    public static boolean getBoolean(class_1309 livingEntity, String dataName) {
        if (livingEntity == null || dataName == null || dataName.isEmpty()) return false;
        if (EntityComponents.ABILITY_DATA == null) return false;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent == null) return false;
        // Reference comparison against the shared true constant, as in isHeldDown; an absent key
        // reads as false.
        return class_2481.field_21027 == dataComponent.get(dataName);
    }

    /**
     * Increases an integer value for the specified key in the entity's ability data component.
     */
    public static void increaseInteger(class_1309 livingEntity, String dataName, int value) {
        // Disabling cooldowns in config stops only cooldown keys (<ability>Cooldown) from rising.
        if (Thematic.config != null && Thematic.config.disableCooldowns() && dataName != null && dataName.endsWith("Cooldown")) return;
        if (livingEntity == null || dataName == null || dataName.isEmpty() || value == 0) return;
        if (EntityComponents.ABILITY_DATA == null) return;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent == null) return;
        Object currentValue = dataComponent.get(dataName);
        // Missing keys start at the given value; keys that hold a non-int tag are left unchanged.
        if (currentValue == null) dataComponent.set(dataName, class_2497.method_23247(value));
        else if (currentValue instanceof class_2497 preIntNbt) {
            int preValue = preIntNbt.method_10701();
            dataComponent.set(dataName, class_2497.method_23247(preValue + value));
        }
    }

    /**
     * Decreases an integer value stored in the entity's ability data component for a given dataName.
     */
    public static void decreaseInteger(class_1309 livingEntity, String dataName, int value) {
        if (livingEntity == null || dataName == null || dataName.isEmpty()) return;
        if (EntityComponents.ABILITY_DATA == null) return;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent == null) return;
        Object nbtValue = dataComponent.get(dataName);
        if (!(nbtValue instanceof class_2497 intNbt)) return;
        int preValue = intNbt.method_10701();
        // No clamping here, so the stored value can drop below zero; missing or non-int keys are
        // skipped.
        dataComponent.set(dataName, class_2497.method_23247(preValue - value));
    }

    public static int getInteger(class_1309 livingEntity, String dataName) {
        if (livingEntity == null || dataName == null || dataName.isEmpty()) return 0;
        if (EntityComponents.ABILITY_DATA == null) return 0;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent == null) return 0;
        Object nbtValue = dataComponent.get(dataName);
        if (!(nbtValue instanceof class_2497 intNbt)) return 0;
        return intNbt.method_10701();
    }

    public static int getPersistentInteger(class_1309 livingEntity, String dataName) {
        if (livingEntity == null || dataName == null || dataName.isEmpty()) return 0;
        if (EntityComponents.PERSISTENT_DATA_COMPONENT == null) return 0;
        PersistentDataComponent component = EntityComponents.PERSISTENT_DATA_COMPONENT.get(livingEntity);
        if (component == null) return 0;

        Object valueElement = component.get(dataName);
        if (!(valueElement instanceof class_2497 intNbt)) return 0;

        return intNbt.method_10701();
    }

    public static void storePersistentInteger(class_1309 livingEntity, String dataName, int value) {
        if (livingEntity == null || dataName == null || dataName.isEmpty()) return;
        if (EntityComponents.PERSISTENT_DATA_COMPONENT == null) return;

        PersistentDataComponent component = EntityComponents.PERSISTENT_DATA_COMPONENT.get(livingEntity);
        if (component == null) return;

        component.set(dataName, class_2497.method_23247(value));
    }

    /**
     * Retrieves the cooldown value for a specific ability associated with a given entity.
     */
    public static int getCooldown(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty()) return 0;
        if (EntityComponents.ABILITY_DATA == null) return 0;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent == null) return 0;
        Object cooldownObj = dataComponent.get(abilityId + "Cooldown");
        // When no int is stored the key is written as 0, so even a read can change the data
        // component; unlike the instance getter, negative values are returned as stored.
        if (!(cooldownObj instanceof class_2497 intNbt)) {
            // if no cooldown, set it to 0.
            setCooldown(livingEntity, 0, abilityId);
            return 0;
        } else return intNbt.method_10701();
    }

    /**
     * Sets the given cooldown amount for a randomly selected ability from an entity's available abilities.
     */
    public static void setCooldownRandom(class_1309 livingEntity, int amount){
        // Negative amounts are ignored; the ability is picked uniformly from the armor's list.
        if (livingEntity == null || amount < 0) return;
        if (Thematic.config != null && Thematic.config.disableCooldowns()) return;
        ThematicArmor armor = ThematicHelper.getArmor(livingEntity);
        if (armor == null || armor.getAbilities() == null || armor.getAbilities().isEmpty()) return;

        Random random = new Random();
        int randomIndex = random.nextInt(armor.getAbilities().size());
        ThematicAbility ability = armor.getAbilities().get(randomIndex);
        if (ability != null) ability.setCooldown(livingEntity, amount);
    }

    /**
     * Sets the cooldown for a specified ability of a living entity.
     */
    public static void setCooldown(class_1309 livingEntity, int amount, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null) return;
        if (Thematic.config != null && Thematic.config.disableCooldowns()) return;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent == null) return;
        dataComponent.set(abilityId + "Cooldown", class_2497.method_23247(amount));
    }

    public static void incrementCooldown(class_1309 livingEntity, int amount, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null) return;
        if (Thematic.config != null && Thematic.config.disableCooldowns()) return;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent == null) return;

        Object cooldownObj = dataComponent.get(abilityId + "Cooldown");
        int cooldown = 0;
        if (cooldownObj instanceof class_2497 intNbt) cooldown = intNbt.method_10701();
        // The amount is added as given, so a negative amount lowers the cooldown and can push it
        // below zero.
        dataComponent.set(abilityId + "Cooldown", class_2497.method_23247(cooldown + amount));
    }

    /**
     * Updates the activation state and cooldown for a specific ability of an entity.
     */
    public static void setActive(class_1309 livingEntity, String abilityId, int cooldown, boolean active) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null) return;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent == null) return;
        // A cooldown of zero or less leaves the stored cooldown untouched and only changes the
        // active flag.
        if (cooldown > 0) dataComponent.set(abilityId + "Cooldown", class_2497.method_23247(cooldown));
        dataComponent.set(abilityId + "IsActive", class_2481.method_23234(active));
        // Deactivation also clears the toggle flag so a later toggle starts from off.
        if (!active) {
            dataComponent.set(abilityId + "_toggle", class_2481.field_21026);
        }
    }

    /**
     * Checks if a specific ability is active or held down for a given entity.
     */
    public static boolean isActive(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty()) return false;
        if (ThematicHelper.getArmor(livingEntity) == null) return false;
        if (EntityComponents.ABILITY_DATA == null) return false;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent == null) return false;
        // Falls back to the held-down flag, so HOLD abilities count as active while the key is
        // down even with IsActive false.
        boolean active = dataComponent.get(abilityId + "IsActive") == class_2481.field_21027;
        if (!active) active = isHeldDown(livingEntity, abilityId);
        return active;
    }

    /**
     * Determines whether a specific ability is blocked for a given entity.
     */
    public static boolean isBlocked(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty()) return false;
        ThematicAbility ability = ThematicHelper.getAbility(livingEntity, abilityId);
        if (ability == null) return false;
        return ability.isBlocked(livingEntity);
    }

    /**
     * Determines if a specific ability for the given entity requires a target.
     */
    public static boolean requiresTarget(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty()) return false;
        ThematicAbility ability = ThematicHelper.getAbility(livingEntity, abilityId);
        if (ability == null) return false;
        return ability.requiresTarget();
    }

    /**
     * Checks if a specific ability has a target associated with a given entity.
     */
    public static boolean hasTarget(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty()) return false;
        ThematicAbility ability = ThematicHelper.getAbility(livingEntity, abilityId);
        if (ability == null) return false;
        return ability.hasTarget(livingEntity);
    }

    @Nullable
    public static String getString(class_1657 provider, String captureId) {
        if (provider == null || captureId == null || captureId.isEmpty() || EntityComponents.ABILITY_DATA == null) return null;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(provider);
        if (dataComponent == null) return null;

        Object valueElement = dataComponent.get(captureId);
        if (!(valueElement instanceof class_2519 strNbt)) return null;

        return strNbt.method_10714();
    }

    /**
     * Temporarily activates or deactivates a specific ability for a given player.
     */
    public static void temporarilyActive(class_1657 playerEntity, String abilityId, int cooldown) {
        // null validation
        if (playerEntity == null || playerEntity.method_37908() == null || playerEntity.method_37908().field_9236) return;
        if (abilityId == null || abilityId.isEmpty() || cooldown < 0) return;
        // main logic
        if (isActive(playerEntity, abilityId)) {
            // stop ability
            if (getCooldown(playerEntity, abilityId) <= 0) setActive(playerEntity, abilityId, cooldown, false);
            // decrease cooldown
            else decrementCooldown(playerEntity, abilityId, cooldown);
        } else {
            // decrease cooldown
            decrementCooldown(playerEntity, abilityId, cooldown);
        }
    }

    /**
     * Decrements the cooldown for a specific ability of an entity. If the cooldown is already at zero or below,
     * deactivates the ability.
     */
    private static void decrementCooldown(class_1657 playerEntity, String abilityId, int decrementAmount) {
        if (playerEntity == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null) return;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(playerEntity);
        if (dataComponent == null) return;

        Object cooldownObj = dataComponent.get(abilityId + "Cooldown");
        int cooldown = cooldownObj instanceof class_2497 intNbt ? intNbt.method_10701() : 0;

        // The ability is only deactivated once the cooldown is already at zero, not on the call
        // that brings it to zero.
        if (cooldown > 0) {
            dataComponent.set(abilityId + "Cooldown", class_2497.method_23247(Math.max(cooldown - decrementAmount, 0)));
        } else if (isActive(playerEntity, abilityId)) {
            setActive(playerEntity, abilityId, 0, false);
        }
    }

    // client

    @Nullable // Return a custom GeoRenderLayer OR null if the ability does not have one.
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) { return null; }

    public boolean blockMovement(class_1309 livingEntity) {
        return false;
    }

    public void storeBlockHit(class_1309 livingEntity, class_243 hitPos) {
        storeBlockHit(livingEntity, hitPos, getId());
    }

    public class_243 getBlockHit(class_1309 livingEntity) {
        return getBlockHit(livingEntity, getId());
    }

    public void storeBox(class_1309 livingEntity, class_238 box) {
        storeBox(livingEntity, box, getId());
    }

    public class_238 getBox(class_1309 livingEntity) {
        return getBox(livingEntity, getId());
    }

    public void startHoldingDown(class_1309 livingEntity) {
        startHoldingDown(livingEntity, getId());
    }

    public void stopHolding(class_1309 livingEntity) {
        stopHolding(livingEntity, getId());
    }

    public boolean isHeldDown(class_1309 livingEntity) {
        return isHeldDown(livingEntity, getId());
    }

    public void storeInteger(class_1309 livingEntity, int value) {
        storeInteger(livingEntity, getId(), value);
    }

    public void storeBoolean(class_1309 livingEntity, boolean value) {
        storeBoolean(livingEntity, getId(), value);
    }

    public void setActive(class_1309 livingEntity, int cooldown, boolean active) {
        setActive(livingEntity, getId(), cooldown, active);
    }

    public void temporarilyActive(class_1657 playerEntity, ThematicAbility ability) {
        // null validation
        if (playerEntity == null || playerEntity.method_37908() == null || playerEntity.method_37908().field_9236) return;
        if (ability == null) return;
        // main logic
        if (isActive(playerEntity, ability.getId())) {
            // stop ability
            if (ability.getCooldown(playerEntity) <= 0) setActive(playerEntity, ability.getId(), ability.cooldown(playerEntity), false);
            // decrease cooldown
            else ability.decrementCooldown(playerEntity);
        } else {
            // decrease cooldown
            ability.decrementCooldown(playerEntity);
        }
    }

    public void renderOverlay(class_332 context, class_2960 texture, int scaledWidth, int scaledHeight) {
        if (context == null || texture == null) return;

        // Depth writes are disabled while drawing so the full-screen texture at z -90 does not
        // block later HUD elements, then restored below.
        RenderSystem.enableBlend();

        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);

        context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
        context.method_25291(
                texture, 0, 0, -90, 0.0F, 0.0F, scaledWidth, scaledHeight, scaledWidth, scaledHeight
        );

        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();

        context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);

        RenderSystem.defaultBlendFunc();
    }

    // utilities

    /**
     * List of stats this ability decreases/increases and the amount.
     */
    public HashMap<Stat, Integer> getEffectedStats() {
        return effectedStats;
    }

    /**
     * The random that is used for the ability.
     */
    public Random random() {
        return random;
    }

    @Environment(EnvType.CLIENT) // You can add logic that only applies for clients here.
    public void localEvents() {}

    // server utilities

    /**
     * Server-side events for an ability. Only the server itself will use this.
     */
    public void serverEvents() {}

    /**
     * Runs the press logic when the ability is off cooldown and implements PressStatusEffect.
     */
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        if (playerEntity == null || armorStack == null || armorStack.method_7960()) return;
        if (getCooldown(playerEntity) <= 0) {
            // run press
            if (this instanceof PressStatusEffect statusEffect) {
                statusEffect.onPress(playerEntity, this);
            }
        }
    }

    /**
     * Called every tick while the armor associated with the ability is equipped. Decrements the cooldown when tickCooldown is set.
     */
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        if (playerEntity == null || armorStack == null || armorStack.method_7960()) return;
        if (tickCooldown) this.decrementCooldown(playerEntity);
    }

    /**
     * The difference is wrapped into [-180, 180) so the turn goes the short way, then 10% of it is
     * applied; e.g. 170 to -170 moves +2 to 172.
     */
    private float interpolateRotation(float start, float end) {
        float diff = end - start;
        while (diff < -180) diff += 360;
        while (diff >= 180) diff -= 360;
        return start + diff * 0.1f; // smoothingFactor
    }

    /**
     * The identifier of the ability, each identifier must be unique.
     * @return The ability-id.
     */
    public String getId() {
        return abilityId != null ? abilityId : "unknown";
    }

    /**
     * The type of the ability.
     * @return The ability declared type.
     */
    public AbilityType getType() {
        return type;
    }

    /**
     * The amount of cooldown the player gets when using the ability, scaled by the entity's utility.
     */
    public int cooldown(class_1309 livingEntity) {
        // Result is the server cooldown, or 5 when none is set, times the utility factor,
        // truncated toward zero; e.g. 5 with utility 1.5 gives 7.
        if (livingEntity == null) return 5;
        int defaultCooldown = 5;
        int cooldown = defaultCooldown;
        DefaultOptions serverOptions = getServerOptions(livingEntity);
        // -1 in server options means unset and falls back to the default; the check after this is
        // then always false.
        if (serverOptions != null && serverOptions.cooldown() != -1) {
            cooldown = serverOptions.cooldown();
        }
        if (cooldown == -1) cooldown = defaultCooldown;
        // ability utility multiplier
        double utilityFactor = ThematicHelper.getUtility(livingEntity);
        return (int) (cooldown * utilityFactor);
    }

    public int amplifier(class_1309 livingEntity) {
        // Server option -1 means unset, and the default amplifier is 16.
        if (livingEntity == null) return 16;
        int defaultAmplifier = 16;
        int amplifier = defaultAmplifier;
        DefaultOptions serverOptions = getServerOptions(livingEntity);
        if (serverOptions != null && serverOptions.amplifier() != -1) {
            amplifier = serverOptions.amplifier();
        }
        if (amplifier == -1) amplifier = defaultAmplifier;
        return amplifier;
    }

    public int duration(class_1309 livingEntity) {
        if (livingEntity == null) return 60;
        int defaultDuration = 3;
        int duration = defaultDuration;
        DefaultOptions serverOptions = getServerOptions(livingEntity);
        if (serverOptions != null && serverOptions.duration() != -1) {
            duration = serverOptions.duration();
        }
        if (duration == -1) duration = defaultDuration;
        // Durations are configured in seconds and returned in ticks at 20 per second, e.g. the
        // default 3 gives 60; a null entity returns 60 directly.
        return duration * 20;
    }

    public double range(class_1309 livingEntity) {
        if (livingEntity == null) return 3;
        double defaultRange = 3.0;
        double range = defaultRange;
        DefaultOptions serverOptions = getServerOptions(livingEntity);
        if (serverOptions != null && serverOptions.range() != -1.0) {
            range = serverOptions.range();
        }
        if (range == -1.0) range = defaultRange;
        return range;
    }

    public double damage(class_1309 livingEntity) {
        if (livingEntity == null) return 5.0;
        double defaultDamage = 5.0;
        double damage = defaultDamage;
        DefaultOptions serverOptions = getServerOptions(livingEntity);
        if (serverOptions != null && serverOptions.damage() != -1.0) {
            damage = serverOptions.damage();
        }
        if (damage == -1.0) damage = defaultDamage;
        return damage;
    }

    @Nullable
    private DefaultOptions getServerOptions(class_1309 livingEntity) {
        if (livingEntity == null || livingEntity.method_37908() == null) return null;
        // Takes the world's scoreboard first and falls back to the server's, so options are read
        // per scoreboard.
        Object owner = livingEntity.method_37908().method_8428();
        if (owner == null && livingEntity.method_5682() != null) {
            owner = livingEntity.method_5682().method_3845();
        }
        if (owner == null || ScoreboardComponents.ABILITY_VALUES == null) return null;
        AbilityOptionsComponent component = ScoreboardComponents.ABILITY_VALUES.get(owner);
        // check if component and id are valid
        if (component == null || abilityId == null) return null;
        // return server options
        return component.getOptions(new class_2960("thematic", abilityId));
    }

    public boolean isVisible() {
        return options != null && options.isVisible();
    }

    public boolean stunImmunity(class_1309 livingEntity) {
        return options != null && options.ignoreStun();
    }

    public List<class_6880<class_8110>> getImmunities(class_1309 livingEntity) {
        return new ArrayList<>();
    }

    @Nullable
    protected class_1309 selectTarget(class_1309 attacker, double rangeX, double rangeY, double rangeZ, boolean canSee) {
        if (attacker == null) return null;
        List<class_1309> entityList = aoeTargets(attacker, rangeX, rangeY, rangeZ);
        if (entityList.isEmpty()) return null;
        class_1309 target = null;
        boolean validTarget = false;
        int targetCount = 0;
        // Returns the first entity in list order that passes the optional sight check, not the
        // nearest; this gives null if none pass.
        while (!validTarget && targetCount < entityList.size()) {
            target = entityList.get(targetCount);
            if (canSee && !attacker.method_6057(target)) {
                target = null;
                targetCount++;
                continue;
            }
            validTarget = true;
        }
        return target;
    }

    @Nullable
    protected class_1309 selectClosestTarget(class_1309 attacker, double rangeX, double rangeY, double rangeZ, boolean canSee) {
        if (attacker == null) return null;
        List<class_1309> entityList = aoeTargets(attacker, rangeX, rangeY, rangeZ);
        if (entityList.isEmpty()) return null;
        class_1309 target = null;
        float lowestDistance = Float.MAX_VALUE;
        for (class_1309 entity : entityList) {
            // check for non-null entity
            if (entity == null) continue;
            // The line-of-sight check runs even when canSee is false; only its result is ignored.
            if (!attacker.method_6057(entity) && canSee) continue;
            // get distance
            float distance = entity.method_5739(attacker);
            // set target to new entity if the new distance is lower
            if (distance < lowestDistance) {
                lowestDistance = distance;
                target = entity;
            }
        }
        return target;
    }

    // getters + setters

    /**
     * Returns the options of the ability, if null, returns new options.
     */
    public AbilityOptions options() {
        return options != null ? options : new AbilityOptions();
    }

    /**
     * Returns the assets of the ability, if null, returns new assets.
     */
    public AbilityAssets assets() {
        return assets != null ? assets : new AbilityAssets();
    }

    /**
     * The keybind of the ability.
     */
    public String getKeybind() {
        return keybind;
    }

    /**
     * Set the keybind of the ability.
     */
    public void setKeybind(String keybind) {
        this.keybind = keybind;
    }

    /**
     * Sets the options of the ability, if null, sets new options.
     */
    public void setOptions(AbilityOptions options) {
        this.options = options != null ? options : new AbilityOptions();
    }

    /**
     * Sets the assets of the ability, if null, sets new assets.
     */
    public void setAssets(AbilityAssets assets) {
        this.assets = assets != null ? assets : new AbilityAssets();
    }

    /**
     * Returns the level of the ability, if options is null, returns 0.
     */
    public int getLevel() {
        return options != null ? options.level() : 0;
    }

    @Override
    public ThematicAbility clone() {
        try {
            // Shallow copy: the stat map, effect lists, options and assets are shared with the
            // original.
            return (ThematicAbility) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    /**
     * Sets the identifier of the ability, this is used to identify the ability.
     */
    public void setIdentifier(String identifier) {
        this.abilityId = identifier != null ? identifier : "unknown";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ThematicAbility ability = (ThematicAbility) o;
        // Equality and hashing use the id only, so two instances with the same id are the same
        // ability in sets and lists such as armor.getAbilities().
        return Objects.equals(abilityId, ability.abilityId);
    }

    @Override
    public int hashCode() {
        return abilityId != null ? abilityId.hashCode() : 0;
    }

    /**
     * Returns a lock-symbol for the prefix
     */
    public class_2561 prefix(class_1657 playerEntity) {
        // The prefix is always this lock glyph.
        return class_2561.method_30163("\uD83D\uDD12");
    }

    /**
     * The suffix. This returns null as a fallback.
     */
    @Nullable
    public class_2561 suffix(class_1657 playerEntity) {
        return null;
    }

    /**
     * Checks if the ability is blocked for a given living entity. This method evaluates whether the ability
     * requires a target and whether one is available or not.
     */
    public boolean isBlocked(class_1309 livingEntity) {
        // check if the server has disabled this ability
        if (serverDisabled(livingEntity)) return true;
        // ability requires entities
        if (requiresTarget()) return !hasTarget(livingEntity);
        return false;
    }

    public boolean serverDisabled(class_1309 livingEntity) {
        if (livingEntity.method_5682() != null) {
            class_2995 owner = livingEntity.method_5682().method_3845();
            // Unlike getServerOptions, nothing here is null-checked: the component, the options
            // lookup, and an id that is not a valid identifier must all be present and valid.
            return ScoreboardComponents.ABILITY_VALUES.get(owner).getOptions(class_2960.method_12829("thematic:" + getId())).disabled();
        }
        return false;
    }

    public boolean requiresTarget() {
        return false;
    }

    public boolean hasTarget(class_1309 livingEntity) {
        if (livingEntity == null || EntityComponents.TARGET == null) return false;
        LockTargetComponent targetComponent = EntityComponents.TARGET.get(livingEntity);
        if (targetComponent == null) return false;
        if (targetComponent.getTarget(livingEntity.method_37908()) == null) return false;
        return true;
    }

    public void setTarget(class_1309 attacker, class_1309 victim) {
        if (attacker == null || EntityComponents.TARGET == null) return;
        LockTargetComponent targetComponent = EntityComponents.TARGET.get(attacker);
        if (targetComponent != null) targetComponent.lockTarget(victim);
    }

    public class_124 targetColor() {
        return class_124.field_1068;
    }

    public class_2561 display(class_1657 playerEntity, boolean isBlocked) {
        class_5250 display = class_2561.method_43473();
        String name = options != null ? options.name() : null;
        if (name == null) name = abilityId != null ? abilityId : "unknown";
        class_5250 abilityName = class_2561.method_43471(name);

        // The TOGGLE branch repeats the same isActive call, so activeOrToggled is true exactly
        // when isActive is true, whatever the type.
        boolean activeOrToggled = playerEntity != null && (
                isActive(playerEntity, getId()) || (type == AbilityType.TOGGLE && isActive(playerEntity, getId()))
        );

        boolean hasCooldown = playerEntity != null && getCooldown(playerEntity) > 0;

        if (!(activeOrToggled || isBlocked || hasCooldown)) {
            display.method_10852(abilityName.method_27692(class_124.field_1068));
        } else {
            display.method_10852(abilityName.method_27692(class_124.field_1080));
        }
        return display;
    }

    @Nullable
    public ThematicKeybind getKeyBinding() {
        if (keybind == null) return null;
        return ThematicKeybinds.getKeybind(keybind);
    }

    /**
     * Retrieves the current cooldown value of a specific ability for a given living entity.
     */
    public int getCooldown(class_1309 livingEntity) {
        if (livingEntity == null || abilityId == null || EntityComponents.ABILITY_DATA == null) return 0;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent == null) return 0;
        Object cooldownObj = dataComponent.get(abilityId + "Cooldown");
        // A missing or non-int entry is written back as 0 so later reads find an int; stored
        // negatives are reported as 0 but left as they are.
        if (!(cooldownObj instanceof class_2497 intNbt)) {
            setCooldown(livingEntity, 0);
            return 0;
        } else return Math.max(intNbt.method_10701(), 0);
    }

    /**
     * Decreases the cooldown for a specific ability of a given living entity. If the cooldown is already at zero or below,
     * it resets the ability's activity state.
     */
    public void decrementCooldown(class_1309 livingEntity) {
        if (livingEntity == null || abilityId == null || EntityComponents.ABILITY_DATA == null) return;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent == null) return;
        Object cooldownObj = dataComponent.get(abilityId + "Cooldown");
        int cooldown = 0;
        if (cooldownObj instanceof class_2497 intNbt) cooldown = intNbt.method_10701();
        // Non-TOGGLE abilities that are still active when the cooldown reaches zero are switched
        // off and given a fresh cooldown; TOGGLE abilities stay on until toggled off explicitly.
        if (cooldown > 0) dataComponent.set(abilityId + "Cooldown", class_2497.method_23247(cooldown - 1));
            // hacky, do not remove this.
        else if (isActive(livingEntity, abilityId) && !AbilityType.TOGGLE.equals(type))
            setActive(livingEntity, cooldown(livingEntity), false);
    }

    /**
     * Increments the cooldown of a specified ability for a given living entity by a particular amount.
     */
    public void incrementCooldown(class_1309 livingEntity, int amount) {
        // Only positive amounts are added; zero or negative amounts do nothing.
        if (livingEntity == null || abilityId == null || amount <= 0 || EntityComponents.ABILITY_DATA == null) return;
        if (Thematic.config != null && Thematic.config.disableCooldowns()) return;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent == null) return;

        Object cooldownObj = dataComponent.get(abilityId + "Cooldown");
        int cooldown = 0;
        if (cooldownObj instanceof class_2497 intNbt) {
            cooldown = intNbt.method_10701();
        }
        dataComponent.set(abilityId + "Cooldown", class_2497.method_23247(cooldown + amount));
    }

    /**
     * Sets the cooldown for a specific ability on a given living entity.
     * Ensures the cooldown value is non-negative and updates the entity's data component.
     */
    public void setCooldown(class_1309 livingEntity, int amount) {
        if (livingEntity == null || abilityId == null || EntityComponents.ABILITY_DATA == null) return;
        if (Thematic.config != null && Thematic.config.disableCooldowns()) return;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        // Negative amounts are stored as 0.
        if (dataComponent != null) dataComponent.set(abilityId + "Cooldown", class_2497.method_23247(Math.max(amount, 0)));
    }

    public void toggleOnEvent(class_1309 livingEntity) {
        if (livingEntity == null || abilityId == null || EntityComponents.ABILITY_DATA == null) return;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent == null) return;
        // data toggle on
        dataComponent.set(abilityId + "_toggle", class_2481.field_21027);
        // callback
        if (ThematicAbilityCallback.ABILITY_TOGGLE_ON_EVENT != null) {
            ThematicAbilityCallback.ABILITY_TOGGLE_ON_EVENT.invoker().interact(livingEntity, AbilityRegistry.getAbility(abilityId));
        }
    }

    public void toggleOffEvent(class_1309 livingEntity) {
        if (livingEntity == null || abilityId == null || EntityComponents.ABILITY_DATA == null) return;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
        if (dataComponent == null) return;
        // data toggle off
        dataComponent.set(abilityId + "_toggle", class_2481.field_21026);
        // callback
        if (ThematicAbilityCallback.ABILITY_TOGGLE_OFF_EVENT != null) {
            ThematicAbilityCallback.ABILITY_TOGGLE_OFF_EVENT.invoker().interact(livingEntity, AbilityRegistry.getAbility(abilityId));
        }
    }

    /**
     * Decreases the cooldown for a specific ability associated with a player. Handles both active and non-active state, adjusting cooldown and activity as needed.
     */
    protected void decrementCooldown(class_1657 playerEntity, int decrementAmount) {
        if (playerEntity == null || decrementAmount <= 0 || abilityId == null || EntityComponents.ABILITY_DATA == null) return;
        final int MIN_COOLDOWN = 0;
        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(playerEntity);
        if (dataComponent == null) return;

        Object cooldownObj = dataComponent.get(abilityId + "Cooldown");
        int cooldown = (cooldownObj instanceof class_2497 intNbt) ? intNbt.method_10701() : 0;

        // A positive cooldown is lowered and clamped at zero, e.g. 3 minus 5 stores 0, not -2;
        // only a cooldown already at zero or below can end an active non-TOGGLE ability.
        if (cooldown > 0) {
            int newCooldown = Math.max(cooldown - decrementAmount, MIN_COOLDOWN);
            dataComponent.set(abilityId + "Cooldown", class_2497.method_23247(newCooldown));
        } else if (isActive(playerEntity, abilityId) && !AbilityType.TOGGLE.equals(type)) {
            // hacky, do not remove this.
            setActive(playerEntity, getId(), cooldown(playerEntity), false);
        }
    }

    public void unequipEvent(class_1309 livingEntity, class_1304 equipmentSlot, class_1799 previousStack, class_1799 currentStack) {
        if (livingEntity == null || abilityId == null || equipmentSlot == null || previousStack == null || currentStack == null || EntityComponents.TARGET == null) return;
        if (requiresTarget()) {
            LockTargetComponent targetComponent = EntityComponents.TARGET.get(livingEntity);
            if (targetComponent != null) {
                // Removing the armor clears the lock and the target requirement so none stays set
                // after it comes off.
                targetComponent.lockTarget(null);
                targetComponent.setRequiresTarget(false);
                if (targetColor() != null) targetComponent.setTargetColor(targetColor().method_532());
            }
        }
    }

    public void equipEvent(class_1309 livingEntity, class_1304 equipmentSlot, class_1799 previousStack, class_1799 currentStack) {
        if (livingEntity == null || abilityId == null || equipmentSlot == null || previousStack == null || currentStack == null || EntityComponents.TARGET == null) return;
        if (requiresTarget()) {
            LockTargetComponent targetComponent = EntityComponents.TARGET.get(livingEntity);
            if (targetComponent != null) {
                targetComponent.setRequiresTarget(true);
                if (targetColor() != null) targetComponent.setTargetColor(targetColor().method_532());
            }
        }
    }

    @Nullable
    public class_1297 getTarget(class_1309 livingEntity) {
        if (livingEntity == null || livingEntity.method_37908() == null || EntityComponents.TARGET == null) return null;
        LockTargetComponent targetComponent = EntityComponents.TARGET.get(livingEntity);
        // Unlike hasTarget, the component is not null-checked here; dead or untargetable targets
        // read as no target.
        class_1297 target = targetComponent.getTarget(livingEntity.method_37908());
        if (target == null || !target.method_5805()) return null;
        if (!target.method_5732()) return null;
        return target;
    }

    @Nullable
    public DefaultOptions getDefaultData() {
        return null;
    }

    public void shootParticle(class_1309 livingEntity, class_2394 particleEffect, float particleSpread, float damage, int lifeTime, float speed, AbilityEffect... effects) {
        if (livingEntity == null || livingEntity.method_37908() == null || particleEffect == null) return;

        ProjectileParticleEntity projectile = new ProjectileParticleEntity(
                livingEntity.method_37908(),
                livingEntity,
                particleEffect,
                particleSpread,
                damage,
                lifeTime,
                effects != null ? List.of(effects) : Collections.emptyList()
        );

        projectile.method_33574(livingEntity.method_33571());

        projectile.method_24919(
                livingEntity,
                livingEntity.method_36455(),
                livingEntity.method_36454(),
                0.0F,
                speed,
                particleSpread
        );

        if (livingEntity.method_37908() instanceof class_3218 serverWorld) {
            // The projectile is built on both sides but only spawned on the server.
            serverWorld.method_8649(projectile);
        }
    }

    public void shootParticle(class_1309 livingEntity, class_243 overridePos, class_2394 particleEffect, float particleSpread, float damage, int lifeTime, float speed, AbilityEffect... effects) {
        if (livingEntity == null || livingEntity.method_37908() == null || overridePos == null || particleEffect == null) return;

        ProjectileParticleEntity projectile = new ProjectileParticleEntity(
                livingEntity.method_37908(),
                livingEntity,
                particleEffect,
                particleSpread,
                damage,
                lifeTime,
                effects != null ? List.of(effects) : Collections.emptyList()
        );

        projectile.method_33574(overridePos);

        projectile.method_24919(
                livingEntity,
                livingEntity.method_36455(),
                livingEntity.method_36454(),
                0.0F,
                speed,
                particleSpread
        );

        if (livingEntity.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_8649(projectile);
        }
    }

    public void shootParticle(class_1309 livingEntity, class_243 overridePos, class_243 rotation, class_2394 particleEffect, float particleSpread, float damage, int lifeTime, AbilityEffect... effects) {
        if (livingEntity == null || livingEntity.method_37908() == null || overridePos == null || rotation == null || particleEffect == null) return;

        ProjectileParticleEntity projectile = new ProjectileParticleEntity(
                livingEntity.method_37908(),
                livingEntity,
                particleEffect,
                particleSpread,
                damage,
                lifeTime,
                effects != null ? List.of(effects) : Collections.emptyList()
        );

        projectile.method_33574(overridePos);

        // Yaw and pitch come from the direction vector through atan2 and asin, which assumes the
        // vector is normalized; the game's yaw is 90 degrees behind atan2's angle (yaw 0 faces +z).
        // The spread is not applied on this path.
        projectile.method_5641(overridePos.field_1352, overridePos.field_1351, overridePos.field_1350,
                (float)Math.toDegrees(Math.atan2(rotation.field_1350, rotation.field_1352)) - 90.0F,
                (float)Math.toDegrees(-Math.asin(rotation.field_1351))
        );
        // The direction is also its velocity: a block a tick.
        projectile.method_18799(rotation);

        if (livingEntity.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_8649(projectile);
        }
    }

    public boolean resetOnEquip() { return true; }

    public ArrayList<class_1293> appliedEffects() {
        return appliedEffects != null ? appliedEffects : new ArrayList<>();
    }

    public ArrayList<class_1291> statusEffects() {
        return statusEffects != null ? statusEffects : new ArrayList<>();
    }

    public boolean kindaActive(class_1309 livingEntity){
        boolean active = false;
        if(isActive(livingEntity,this.getId())) active = true;
        else if(isHeldDown(livingEntity,this.getId())) active = true;
        else if(getCooldown(livingEntity,this.getId()) > 0 && cooldown(livingEntity)-getCooldown(livingEntity,this.getId()) < 50) active = true;
        return active;
    }

    public enum AbilityType {
        PASSIVE,
        TOGGLE,
        HOLD,
        PRESS
    }

    /**
     * Creates a particle effect relative to the client player's position and orientation.
     */
    @Environment(EnvType.CLIENT)
    public void createParticle(class_2394 particleEffect, double relativeX, double relativeY, double relativeZ, double relativeVelX, double relativeVelY, double relativeVelZ) {
        class_1657 clientPlayer = class_310.method_1551().field_1724;
        if (clientPlayer == null) return;

        class_1937 world = clientPlayer.method_37908();
        if (world == null) return;

        // Calculate player's orientation vectors
        float yaw = clientPlayer.method_43078();
        float yawRad = (float) Math.toRadians(-yaw); // Minecraft's yaw is inverted

        // Calculate direction vectors
        class_243 forwardDir = new class_243(class_3532.method_15374(yawRad), 0, class_3532.method_15362(yawRad)).method_1029();
        // Right is forward turned 90 degrees in the horizontal plane; the up vector ignores pitch,
        // so only yaw affects the offset.
        class_243 rightDir = new class_243(forwardDir.field_1350, 0, -forwardDir.field_1352).method_1029();
        class_243 upDir = new class_243(0, 1, 0); // Up is always Y-axis

        // Convert pixel coordinates to blocks (1 block = 16 pixels)
        double posScale = 1.0 / 16.0;
        double dx = relativeX * posScale;
        double dy = relativeY * posScale;
        double dz = relativeZ * posScale;

        // Calculate world position offset
        class_243 worldOffset = rightDir.method_1021(dx)
                .method_1019(upDir.method_1021(dy))
                .method_1019(forwardDir.method_1021(dz));

        // Get player's current position
        class_243 playerPos = clientPlayer.method_19538();
        // The offset is applied to the feet position, not the eyes.
        class_243 spawnPos = playerPos.method_1019(worldOffset);

        // Calculate velocity offset
        class_243 worldVelocity = rightDir.method_1021(relativeVelX * posScale)
                .method_1019(upDir.method_1021(relativeVelY * posScale))
                .method_1019(forwardDir.method_1021(relativeVelZ * posScale));

        // Create particle data
        RelativeParticleData particleData = new RelativeParticleData(
                particleEffect,
                spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350,
                worldVelocity.field_1352, worldVelocity.field_1351, worldVelocity.field_1350
        );

        // Spawn the particle
        ThematicParticleTypes.RELATIVE_PLAYER_PARTICLE_SYSTEM.spawn(clientPlayer.method_37908(), spawnPos, particleData);
    }

}
