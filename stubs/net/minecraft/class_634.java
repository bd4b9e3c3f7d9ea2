// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634), not the game's code: the player's profile; sends nothing.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_634 {
    private final GameProfile field_3697;

    public class_634(GameProfile profile) {
        this.field_3697 = profile;
    }

    public GameProfile method_2879() {
        return this.field_3697;
    }

    public void method_2883(class_2596<?> packet) {
    }
}
