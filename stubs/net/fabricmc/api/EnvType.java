// Stand-in for Fabric Loader's EnvType, not the library's code: which side the game runs.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
