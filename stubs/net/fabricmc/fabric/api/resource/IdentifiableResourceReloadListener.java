// Stand-in for Fabric API's IdentifiableResourceReloadListener, not the library's code: a reload listener with an id.
package net.fabricmc.fabric.api.resource;

import net.minecraft.class_2960;

public interface IdentifiableResourceReloadListener {
    class_2960 getFabricId();
}
