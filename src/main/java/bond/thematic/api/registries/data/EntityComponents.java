/*
 * Declares the mod's Cardinal Components keys, each tied to a thematic id and a component class,
 * and tells the component library which entities receive which component. The keys are created
 * once in static fields, so code that reads a component through one of these constants uses the
 * same key object the factories were registered under. The library calls
 * registerEntityComponentFactories during entity-component setup. Players get every component,
 * each with a respawn copy rule, and five of the keys are also attached to class_1309 entities.
 */
package bond.thematic.api.registries.data;

import bond.thematic.api.registries.data.ability.AbilityDataComponent;
import bond.thematic.api.registries.data.ability.ArmorCaptureComponent;
import bond.thematic.api.registries.data.ability.ComboComponent;
import bond.thematic.api.registries.data.ability.LockTargetComponent;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;
import bond.thematic.api.registries.data.ability.RayCastComponent;
import bond.thematic.api.registries.data.ability.ShapeShiftComponent;
import bond.thematic.api.registries.data.bars.BarComponent;
import bond.thematic.api.registries.data.bars.SpeedComponent;
import bond.thematic.api.registries.data.cape.simulation.SimulationComponent;
import bond.thematic.api.registries.data.inventory.InventoryComponent;
import bond.thematic.api.registries.data.player.StarterComponent;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy;

import net.minecraft.class_1309;
import net.minecraft.class_2960;

public class EntityComponents implements EntityComponentInitializer {

    /**
     * getOrCreate returns the existing key if the id is already registered, so the id string
     * identifies the component, not the field name. For example, TARGET uses lock_target and
     * SUIT_COMPONENT_COMPONENT_KEY uses selected_suit. Changing an id means data saved under the
     * old id is no longer read into the component.
     */
    public static final ComponentKey<InventoryComponent> INVENTORIES = ComponentRegistry.getOrCreate(new class_2960("thematic", "inventories"), InventoryComponent.class);
    public static final ComponentKey<StarterComponent> STARTERS = ComponentRegistry.getOrCreate(new class_2960("thematic", "starters"), StarterComponent.class);
    public static final ComponentKey<ComboComponent> COMBO = ComponentRegistry.getOrCreate(new class_2960("thematic", "combo"), ComboComponent.class);
    public static final ComponentKey<SpeedComponent> SPEED = ComponentRegistry.getOrCreate(new class_2960("thematic", "speed"), SpeedComponent.class);
    public static final ComponentKey<BarComponent> BAR = ComponentRegistry.getOrCreate(new class_2960("thematic", "bar"), BarComponent.class);
    public static final ComponentKey<AbilityDataComponent> ABILITY_DATA = ComponentRegistry.getOrCreate(new class_2960("thematic", "ability_data"), AbilityDataComponent.class);
    public static final ComponentKey<ArmorCaptureComponent> ARMOR_CAPTURE = ComponentRegistry.getOrCreate(new class_2960("thematic", "armor_capture"), ArmorCaptureComponent.class);
    public static final ComponentKey<SimulationComponent> SIMULATION = ComponentRegistry.getOrCreate(new class_2960("thematic", "simulation"), SimulationComponent.class);
    public static final ComponentKey<LockTargetComponent> TARGET = ComponentRegistry.getOrCreate(new class_2960("thematic", "lock_target"), LockTargetComponent.class);
    public static final ComponentKey<RayCastComponent> RAYCAST = ComponentRegistry.getOrCreate(new class_2960("thematic", "raycast"), RayCastComponent.class);
    public static final ComponentKey<PersistentDataComponent> PERSISTENT_DATA_COMPONENT = ComponentRegistry.getOrCreate(new class_2960("thematic", "persistent_ability_data"), PersistentDataComponent.class);
    public static final ComponentKey<ShapeShiftComponent> SHAPE_SHIFT = ComponentRegistry.getOrCreate(new class_2960("thematic", "shape_shift"), ShapeShiftComponent.class);
    public static final ComponentKey<SuitBenchComponent> SUIT_COMPONENT_COMPONENT_KEY = ComponentRegistry.getOrCreate(new class_2960("thematic", "selected_suit"), SuitBenchComponent.class);

    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        // ALWAYS_COPY carries the component's state from the old player entity to the respawned
        // one, so these values survive death.
        registry.registerForPlayers(STARTERS, StarterComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(INVENTORIES, InventoryComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(SPEED, SpeedComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(BAR, BarComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(ABILITY_DATA, AbilityDataComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(ARMOR_CAPTURE, ArmorCaptureComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(SHAPE_SHIFT, ShapeShiftComponent::new, RespawnCopyStrategy.ALWAYS_COPY);

        // INVENTORY copies combo state only when the inventory itself is carried over, for example
        // with keepInventory on. NEVER_COPY below leaves the respawned player with newly
        // constructed simulation, lock target and raycast components.
        registry.registerForPlayers(COMBO, ComboComponent::new, RespawnCopyStrategy.INVENTORY);
        registry.registerForPlayers(SIMULATION, SimulationComponent::new, RespawnCopyStrategy.NEVER_COPY);
        registry.registerForPlayers(TARGET, LockTargetComponent::new, RespawnCopyStrategy.NEVER_COPY);
        registry.registerForPlayers(SUIT_COMPONENT_COMPONENT_KEY, SuitBenchComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(RAYCAST, RayCastComponent::new, RespawnCopyStrategy.NEVER_COPY);
        registry.registerForPlayers(PERSISTENT_DATA_COMPONENT, PersistentDataComponent::new, RespawnCopyStrategy.ALWAYS_COPY);

        // These five keys are also registered for class_1309, so entities of that type get their
        // own instance, built from the entity passed to the constructor. Only the player
        // registrations above give these keys a respawn rule.
        registry.registerFor(class_1309.class, PERSISTENT_DATA_COMPONENT, PersistentDataComponent::new);
        registry.registerFor(class_1309.class, SHAPE_SHIFT, ShapeShiftComponent::new);
        registry.registerFor(class_1309.class, ABILITY_DATA, AbilityDataComponent::new);
        registry.registerFor(class_1309.class, TARGET, LockTargetComponent::new);
        registry.registerFor(class_1309.class, SIMULATION, SimulationComponent::new);
    }
}
