// Stand-in for Minecraft's TameableEntity (class_1321), not the game's code: tamed flag and owner UUID.
package net.minecraft;

import java.util.UUID;

public abstract class class_1321 extends class_1429 {
    private boolean tamed;
    private UUID ownerUuid;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6181() {
        return tamed;
    }

    public void method_6173(boolean tamed) {
        this.tamed = tamed;
    }

    public UUID method_6139() {
        return ownerUuid;
    }

    public void method_6174(UUID uuid) {
        ownerUuid = uuid;
    }

    public void method_6170(class_1657 player) {
        method_6173(true);
        // Unlike the game, no tame-animal advancement criterion is triggered for a server player.
        method_6174(player.method_5667());
    }

    public boolean method_6171(class_1309 entity) {
        return entity.method_5667().equals(ownerUuid);
    }
}
