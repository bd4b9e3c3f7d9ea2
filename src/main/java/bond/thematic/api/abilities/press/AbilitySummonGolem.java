package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.particle.CircleParticle;
import bond.thematic.api.registries.particle.ThematicParticleTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1439;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A press ability that allows a player to summon iron golems.
 */
public class AbilitySummonGolem extends ThematicAbility {
    private static final int DEFAULT_COOLDOWN = 120;
    private static final int BASE_GOLEM_COUNT = 1; // Base number of golems at level 1
    /**
     * Holds entity network ids joined by commas, not UUIDs; ids are only valid while those
     * entities stay loaded in this world.
     */
    private static final String GOLEM_IDS_KEY = "ironLegionGolemIds";
    
    public AbilitySummonGolem(String abilityId) {
        super(abilityId, AbilityType.PRESS);
    }
    
    @Override
    public void press(@Nullable class_1657 playerEntity, @Nullable class_1799 armorStack) {
        // Both may be null per the annotations; the armor stack is otherwise unused here.
        if (playerEntity == null || armorStack == null) return;
        
        class_1937 world = playerEntity.method_37908();
        // Summoning and storage happen only on the logical server; field_9236 is true on the
        // client world.
        if (world == null || world.field_9236) return;
        
        // Check if ability is on cooldown
        if (getCooldown(playerEntity) > 0) return;
        
        // Calculate how many golems to summon based on ability level
        int golemCount = calculateGolemCount(getLevel());
        
        // Find positions for golems around the player
        List<Integer> summonedGolemIds = summonGolems(playerEntity, golemCount);
        // Cooldown, effects and the stored id list change only when at least one golem actually
        // joined the world, so a fully blocked spot costs nothing.
        if (!summonedGolemIds.isEmpty()) {
            // Set cooldown and visual effects
            setCooldown(playerEntity, cooldown(playerEntity));
            showSummonEffect(world, playerEntity);
            
            // Play the summon sound at the player's position
            world.method_43128(null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(), 
                           class_3417.field_14833, class_3419.field_15248, 1.0F, 0.8F);
            
            // Store the golem IDs
            storeGolemIds(playerEntity, summonedGolemIds);
        }
    }
    
    @Override
    public void tick(@NotNull class_1657 playerEntity, @Nullable class_1799 armorStack, boolean tickCooldown) {
        // Skip if not on server
        if (playerEntity.method_37908() == null || playerEntity.method_37908().field_9236) return;
        
        // Only the player who has the ability armor can possess the ability
        if (!hasAbility(playerEntity, this.getId())) return;

        // Let the parent class handle cooldown
        super.tick(playerEntity, armorStack, tickCooldown);
        
        // Update golem targeting
        updateGolemTargeting(playerEntity);
    }
    
    /**
     * Points all the player's golems at the player's last attacker.
     * 
     * @param player The player whose golems should be updated
     */
    private void updateGolemTargeting(class_1657 player) {
        class_1937 world = player.method_37908();
        List<class_1439> golems = getPlayerGolems(player);
        
        // Return early if no golems
        if (golems.isEmpty()) return;

        // Only react while the player is in combat
        if (player.method_6117() > 0 && player.method_6066() != null) {
            // Get time since last attack
            int timeSinceLastAttack = player.method_6066().method_5546();
            
            // Only proceed if the last attack was recent enough
            if (timeSinceLastAttack > 300) return;
            
            // Get the player's last attacker
            class_1309 lastAttacker = player.method_6065();
            // A dead or missing attacker leaves existing golem targets untouched.
            if (lastAttacker != null && lastAttacker.method_5805()) {
                // Update all golems to target this entity
                for (class_1439 golem : golems) {
                    // Only update if the golem hasn't already targeted something or the target has died
                    if (golem.method_5968() == null || !golem.method_5968().method_5805()) {
                        // Target, anger target id and anger time are set together; 300 matches the
                        // recency window checked above, so the golem stays angry about as long as
                        // the attack counts as recent.
                        golem.method_5980(lastAttacker);
                        golem.method_29513(lastAttacker.method_5667());
                        golem.method_29514(300);
                        
                        // Small sound effect to indicate new target
                        world.method_43128(null, golem.method_23317(), golem.method_23318(), golem.method_23321(), 
                                      class_3417.field_14959, class_3419.field_15251, 0.5F, 0.8F);
                    }
                }
            }
        }
    }
    
    /**
     * Gets all the player's summoned iron golems.
     * 
     * @param player The player whose golems to get
     * @return A list of the player's iron golems
     */
    private List<class_1439> getPlayerGolems(class_1657 player) {
        List<class_1439> result = new ArrayList<>();
        class_1937 world = player.method_37908();
        
        // Retrieve the golem IDs from the player's data
        String golemIdsString = getString(player, GOLEM_IDS_KEY);
        // No stored string means no golems; this runs every tick, so it must stay cheap on empty
        // data.
        if (golemIdsString == null || golemIdsString.isEmpty()) return result;
        
        // Parse the IDs and find the golems
        String[] idStrings = golemIdsString.split(",");
        for (String idString : idStrings) {
            try {
                // A non-numeric entry throws NumberFormatException, a subclass of
                // IllegalArgumentException, and is skipped rather than aborting the scan.
                int golemId = Integer.parseInt(idString);
                
                // Find the entity with this ID
                class_1297 entity = world.method_8469(golemId);
                
                // An id that now names a different entity, or nothing, is dropped, so despawned or
                // reused ids never reach the targeting code.
                if (entity instanceof class_1439 golem) {
                    result.add(golem);
                }
            } catch (IllegalArgumentException e) {
                // Invalid ID format, skip this entry
                continue;
            }
        }
        
        return result;
    }
    
    /**
     * Gets an entity by its UUID.
     * 
     * @param world The world to search in
     * @param uuid The UUID to search for
     * @return The entity with the given UUID, or null if not found
     */
    @Nullable
    private class_1297 getEntityByUuid(class_1937 world, UUID uuid) {
        // Scans every entity inside the world border
        for (class_1297 entity : world.method_8390(class_1297.class, 
                world.method_8621().method_17903().method_1107(),
                e -> true)) {
            // Linear scan of every entity within the border on each call.
            if (entity.method_5667().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }
    
    /**
     * Stores the IDs of summoned golems.
     * 
     * @param player The player to store golems for
     * @param golemIds The IDs of the golems to store
     */
    private void storeGolemIds(class_1657 player, List<Integer> golemIds) {
        // An empty list would otherwise overwrite the previous golem ids with an empty string.
        if (golemIds.isEmpty()) return;
        
        // Join the golem IDs into a comma-separated string for storage
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < golemIds.size(); i++) {
            if (i > 0) builder.append(",");
            builder.append(golemIds.get(i).toString());
        }
        
        // Store this string in the player's data
        storeUUID(player, GOLEM_IDS_KEY, builder.toString());
    }
    
    /**
     * Calculate how many golems to summon based on ability level.
     * Higher level = more golems.
     */
    private int calculateGolemCount(int level) {
        // Base count is 1, add another for each level above 1
        return BASE_GOLEM_COUNT + (level - 1);
    }
    
    /**
     * Summons iron golems around the player.
     * 
     * @param player The player summoning the golems
     * @param count The number of golems to summon
     * @return A list of the summoned golem IDs
     */
    private List<Integer> summonGolems(class_1657 player, int count) {
        List<Integer> summonedGolemIds = new ArrayList<>();
        class_1937 world = player.method_37908();
        
        if (!(world instanceof class_3218 serverWorld)) return summonedGolemIds;
        
        // Find valid positions around the player to spawn golems
        List<class_2338> positions = getGolemPositions(player, count);
        
        // Spawn golems at the valid positions
        for (class_2338 pos : positions) {
            // A null entity is skipped, so fewer golems than requested may appear.
            class_1439 golem = class_1299.field_6147.method_5883(serverWorld);
            if (golem != null) {
                // Adding 0.5 centres the golem on the block instead of its corner.
                golem.method_5808(
                        pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5,
                        0.0F, 0.0F);
                golem.method_5665(class_2561.method_43470(player.method_5477().getString() + "'s Iron Golem"));
                
                // Only golems the world accepted are recorded; a rejected spawn leaves no dangling
                // id.
                if (serverWorld.method_8649(golem)) {
                    summonedGolemIds.add(golem.method_5628());
                }
            }
        }
        
        return summonedGolemIds;
    }
    
    /**
     * Find valid positions to place golems around the player.
     */
    private List<class_2338> getGolemPositions(class_1657 player, int count) {
        List<class_2338> positions = new ArrayList<>();
        class_1937 world = player.method_37908();
        
        // Start with positions in a circle around the player
        class_2338 playerPos = player.method_24515();
        double radius = 2.0; // 2 blocks from player
        
        // Calculate positions in a circle around the player
        double angleStep = 2 * Math.PI / count;
        
        for (int i = 0; i < count; i++) {
            double angle = i * angleStep;
            int xOffset = (int) Math.round(radius * Math.cos(angle));
            int zOffset = (int) Math.round(radius * Math.sin(angle));
            
            class_2338 basePos = playerPos.method_10069(xOffset, 0, zOffset);
            
            // Find a valid position near this base position
            class_2338 golemPos = findValidPosition(world, basePos);
            // Blocked angles are dropped, so the returned list can be shorter than count.
            if (golemPos != null) {
                positions.add(golemPos);
            }
        }
        
        return positions;
    }
    
    /**
     * Find a valid position near the given base position to spawn a golem.
     */
    @Nullable
    private class_2338 findValidPosition(class_1937 world, class_2338 basePos) {
        // Try the base position first
        if (isValidPosition(world, basePos)) {
            // Search order is base, then up 1 to 3, then down 1 to 3; the first fit wins, so
            // upward spots are preferred over downward ones.
            return basePos;
        }
        
        // Try positions 1-3 blocks higher
        for (int y = 1; y <= 3; y++) {
            class_2338 pos = basePos.method_10086(y);
            if (isValidPosition(world, pos)) {
                return pos;
            }
        }
        
        // Try positions 1-3 blocks lower
        for (int y = 1; y <= 3; y++) {
            class_2338 pos = basePos.method_10087(y);
            if (isValidPosition(world, pos)) {
                return pos;
            }
        }
        
        // No valid position found
        return null;
    }
    
    /**
     * Check if a position is valid for spawning a golem.
     */
    private boolean isValidPosition(class_1937 world, class_2338 pos) {
        // Golem (2.7 blocks tall) needs 3 blocks of air and solid ground
        return world.method_8320(pos).method_26215() &&
               world.method_8320(pos.method_10084()).method_26215() &&
               world.method_8320(pos.method_10086(2)).method_26215() &&
               !world.method_8320(pos.method_10074()).method_26215();
    }
    
    /**
     * Show a particle effect when summoning golems.
     */
    private void showSummonEffect(class_1937 world, class_1657 player) {
        if (!(world instanceof class_3218 serverWorld)) return;
        
        // The particle system may be unregistered; then the summon still succeeds without
        // particles.
        if (ThematicParticleTypes.CORPS_SURGE_SYSTEM != null) {
            // Raised one block so the burst centres on the body rather than the feet.
            class_243 playerPos = player.method_19538().method_1031(0, 1.0, 0);
            
            // Burst of particles around the player
            CircleParticle burstData = new CircleParticle(4.0f, 30.0f, 2, class_2398.field_11205);
            ThematicParticleTypes.CORPS_SURGE_SYSTEM.spawn(serverWorld, playerPos, burstData);
        }
    }
    
    @Override
    public DefaultOptions getDefaultData() {
        // Range is declared but never read by this class.
        return new DefaultOptions.Builder()
            .cooldown(DEFAULT_COOLDOWN)
            .range(16.0) // Not used by this ability
            .build();
    }
}
