// Stand-in for Minecraft's ServerInfo (class_642), not the game's code: a server's name and address.
package net.minecraft;

public class class_642 {
    public String field_3752;
    public String field_3761;

    /**
     * The game keeps the local flag; this stub drops it.
     */
    public class_642(String name, String address, boolean local) {
        this.field_3752 = name;
        this.field_3761 = address;
    }
}
