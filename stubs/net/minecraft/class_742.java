// Stand-in for Minecraft's AbstractClientPlayerEntity (class_742), not the game's code: a player in the client world, with its default skin.
package net.minecraft;

import com.funalex.themAnim.impl.IAnimatedPlayer;
import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 implements IAnimatedPlayer {
    public class_742(class_638 world, GameProfile profile) {
        super(world, world.method_43126(), world.method_43127(), profile);
    }

    // Without a skin from the server the game picks Steve or Alex by the player's UUID.
    public class_2960 method_3117() {
        return new class_2960((method_5667().hashCode() & 1) == 1 ? "textures/entity/alex.png" : "textures/entity/steve.png");
    }
}
