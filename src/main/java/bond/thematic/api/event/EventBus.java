package bond.thematic.api.event;

import bond.thematic.api.callbacks.EntityEvents;
import bond.thematic.api.callbacks.PlayerPoseEvents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_4050;

/**
 * Static listener lists shared by every caller; each kind of event fires its listeners in the
 * order they were registered. The lists are plain ArrayLists, so registration is expected to
 * finish before events start firing.
 */
public class EventBus {
    private static final List<EntityEvents.DamageCallback> DAMAGE_LISTENERS = new ArrayList<>();
    private static final List<EntityEvents.TerrainSpeedCallback> TERRAIN_SPEED_LISTENERS = new ArrayList<>();
    private static final List<PlayerPoseEvents.PoseChangeCallback> POSE_CHANGE_LISTENERS = new ArrayList<>();
    /**
     * Registers a new damage event listener.
     *
     * @param listener The listener to register.
     */
    public static void registerDamageListener(EntityEvents.DamageCallback listener) {
        // No duplicate check is made, so registering the same listener twice makes it run twice
        // per event.
        DAMAGE_LISTENERS.add(listener);
    }
    /**
     * Registers a new terrain speed event listener.
     *
     * @param listener The listener to register.
     */
    public static void registerTerrainSpeedListener(EntityEvents.TerrainSpeedCallback listener) {
        TERRAIN_SPEED_LISTENERS.add(listener);
    }
    /**
     * Registers a new pose change event listener.
     *
     * @param listener The listener to register.
     */
    public static void registerPoseChangeListener(PlayerPoseEvents.PoseChangeCallback listener) {
        POSE_CHANGE_LISTENERS.add(listener);
    }
    /**
     * Fires the damage event listeners in order until one of them returns true.
     *
     * @param entity The entity being damaged.
     * @param source The damage source.
     * @param amount The damage amount.
     * @return True if any listener returned true; false otherwise.
     */
    public static boolean fireDamageEvent(class_1309 entity, class_1282 source, float amount) {
        // Short-circuits: once a listener returns true, the listeners registered after it never
        // see this damage event.
        for (EntityEvents.DamageCallback listener : DAMAGE_LISTENERS) {
            if (listener.onDamage(entity, source, amount)) {
                return true;
            }
        }
        // Also returned when no listeners are registered.
        return false;
    }
    /**
     * Fires all terrain speed event listeners.
     *
     * @param entity         The entity being checked.
     * @param pos            The block position being checked.
     * @param speedAttribute The entity's speed attribute instance.
     */
    public static void fireTerrainSpeedEvent(class_1309 entity, class_2338 pos, class_1324 speedAttribute) {
        // Every listener runs, and each one receives the same attribute instance, so any changes
        // made by earlier listeners are visible to later ones.
        for (EntityEvents.TerrainSpeedCallback listener : TERRAIN_SPEED_LISTENERS) {
            listener.onTerrainSpeedCheck(entity, pos, speedAttribute);
        }
    }
    /**
     * Fires all pose change event listeners.
     *
     * @param player  The player whose pose has changed.
     * @param oldPose The old pose.
     * @param newPose The new pose.
     */
    public static void firePoseChangeEvent(class_1657 player, class_4050 oldPose, class_4050 newPose) {
        for (PlayerPoseEvents.PoseChangeCallback listener : POSE_CHANGE_LISTENERS) {
            listener.onPoseChange(player, oldPose, newPose);
        }
    }
}
