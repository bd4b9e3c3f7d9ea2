// Stand-in for Minecraft's PlayerManager (class_3324), not the game's code: the list of players on a server and their respawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() {
        return players;
    }

    /** As the game does when a player respawns: a new player of the same profile and connection takes the old one's place at the world's spawn. */
    public class_3222 method_14556(class_3222 player, boolean alive) {
        players.remove(player);
        player.method_5650(class_1297.class_5529.field_26999);
        // Always the old player's world, where the game uses the respawn point's dimension.
        class_3222 fresh = new class_3222(player.field_13995, player.method_51469(), player.method_7334());
        fresh.field_13987 = player.field_13987;
        fresh.method_14203(player, alive);
        fresh.method_5838(player.method_5628());
        fresh.method_5752().addAll(player.method_5752());
        players.add(fresh);
        fresh.method_51469().method_8649(fresh);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(player, fresh, alive);
        return fresh;
    }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 p : players) if (p.method_5667().equals(uuid)) return p;
        return null;
    }
}
