// Stand-in for Minecraft's SpawnGroup (class_1311), not the game's code: the spawn groups by name.
package net.minecraft;

public enum class_1311 {
    /**
     * The game's water groups are absent.
     */
    field_6302("monster"), field_6294("creature"), field_6303("ambient"), field_17715("misc");

    private final String name;

    class_1311(String name) {
        this.name = name;
    }

    public String method_6133() {
        return name;
    }
}
