// Stand-in for Fabric API's SimpleSynchronousResourceReloadListener, not the library's code: a synchronous reload listener with an id.
package net.fabricmc.fabric.api.resource;

import net.minecraft.class_4013;

public interface SimpleSynchronousResourceReloadListener extends IdentifiableResourceReloadListener, class_4013 {
}
