// Stand-in for Fabric API's FabricItem, not the library's code: marks an item that uses Fabric's item hooks (none here).
package net.fabricmc.fabric.api.item.v1;

public interface FabricItem {
}
