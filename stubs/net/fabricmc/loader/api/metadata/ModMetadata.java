// Stand-in for Fabric Loader's ModMetadata, not the library's code: a loaded mod's id.
package net.fabricmc.loader.api.metadata;

public record ModMetadata(String getId) {
}
