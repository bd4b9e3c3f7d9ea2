// Stand-in for Minecraft's PathNodeType (class_7), not the game's code: node kinds with their default penalty.
package net.minecraft;

public enum class_7 {
    field_7(0.0F), field_18(8.0F);

    private final float defaultPenalty;

    class_7(float defaultPenalty) {
        this.defaultPenalty = defaultPenalty;
    }

    public float method_11() {
        return defaultPenalty;
    }
}
