// Stand-in for Minecraft's SinglePartEntityModel (class_5597), not the game's code: an entity model with one root part.
package net.minecraft;

public abstract class class_5597<E extends class_1297> extends class_583<E> {
    public abstract class_630 method_32008();
}
