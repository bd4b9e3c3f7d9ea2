// Stand-in for Fabric Loader's ModInitializer, not the library's code: the common entry point.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
