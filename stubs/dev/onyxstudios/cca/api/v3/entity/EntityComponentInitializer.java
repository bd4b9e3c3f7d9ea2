// Stand-in for Cardinal Components' EntityComponentInitializer, not the library's code: the entry point that registers entity factories.
package dev.onyxstudios.cca.api.v3.entity;

public interface EntityComponentInitializer {
    void registerEntityComponentFactories(EntityComponentFactoryRegistry registry);
}
