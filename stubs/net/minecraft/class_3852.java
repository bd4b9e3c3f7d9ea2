// Stand-in for Minecraft's VillagerProfession (class_3852), not the game's code: a villager's job, by id.
package net.minecraft;

public record class_3852(String comp_818) {
    public static final class_3852 field_17051 = new class_3852("none");
}
