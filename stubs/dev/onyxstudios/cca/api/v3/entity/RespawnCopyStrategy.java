// Stand-in for Cardinal Components' RespawnCopyStrategy, not the library's code: what a player's component keeps on respawn.
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;
import net.minecraft.class_2487;

/**
 * Only three strategies exist here, while the library also has CHARACTER and LOSSLESS_ONLY.
 */
@FunctionalInterface
public interface RespawnCopyStrategy<C extends Component> {
    RespawnCopyStrategy<Component> ALWAYS_COPY = (from, to, lossless, keepInventory, sameCharacter) -> copy(from, to);
    RespawnCopyStrategy<Component> INVENTORY = (from, to, lossless, keepInventory, sameCharacter) -> {
        if (lossless || keepInventory) copy(from, to);
    };
    RespawnCopyStrategy<Component> NEVER_COPY = (from, to, lossless, keepInventory, sameCharacter) -> {};

    void copyForRespawn(C from, C to, boolean lossless, boolean keepInventory, boolean sameCharacter);

    static <C extends Component> void copy(C from, C to) {
        class_2487 tag = new class_2487();
        from.writeToNbt(tag);
        to.readFromNbt(tag);
    }
}
