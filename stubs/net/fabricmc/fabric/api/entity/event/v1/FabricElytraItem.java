// Stand-in for Fabric API's FabricElytraItem, not the library's code: marks an item as an elytra (no gliding here).
package net.fabricmc.fabric.api.entity.event.v1;

public interface FabricElytraItem {
}
