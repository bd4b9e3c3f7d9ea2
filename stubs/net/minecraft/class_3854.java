// Stand-in for Minecraft's VillagerType (class_3854), not the game's code: the biome look of a villager.
package net.minecraft;

public final class class_3854 {
    public static final class_3854 field_17073 = new class_3854("plains");
    private final String name;

    public class_3854(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
