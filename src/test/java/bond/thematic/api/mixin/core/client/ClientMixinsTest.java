package bond.thematic.api.mixin.core.client;

import static bond.thematic.TestGame.game;
import static bond.thematic.TestGame.summon;
import static org.junit.jupiter.api.Assertions.*;

import bond.thematic.TestGame;
import bond.thematic.api.callbacks.TeamColorCallback;
import bond.thematic.api.callbacks.UnderwaterVisibilityCallback;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.ThematicHelper;
import net.minecraft.class_1293;
import net.minecraft.class_1646;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** Jobs P4, P5 and P9: the decisions the client mixins hand to plain code (P1-P3 and P6-P8 decide inside the unwoven mixins). */
@ExtendWith(TestGame.class)
class ClientMixinsTest {
    private ThematicArmor suit;

    @BeforeEach
    void start() {
        suit = ArmorRegistry.getArmor("spoiler");
        game().player.method_5808(0.5, 0, 0.5, 0, 0);
    }

    @Test
    void parryingAndStunnedWearersHaveTheirKeysLocked() {
        suit.addAbility("buzzer_parry", "key.thematic.ability_1");
        TestGame.act("wear thematic:spoiler");
        assertFalse(ThematicHelper.blockMovement(game().player));
        assertFalse(ThematicHelper.blockInteractAndMovement(game().player));
        TestGame.act("keydown f", "tick 1");
        assertTrue(ThematicHelper.blockInteractAndMovement(game().player));
        assertFalse(ThematicHelper.isStunned(game().player));
        game().player.method_6092(new class_1293(ThematicStatusEffects.SHOCK, 20));
        TestGame.act("tick 1");
        assertTrue(ThematicHelper.isStunned(game().client.field_1724), "the client's player has the server's effects");
    }

    @Test
    void anAddOnColoursTheOutlineOfWhatItChooses() {
        class_1646 villager = summon("minecraft:villager");
        TeamColorCallback.EVENT.register(entity -> entity == villager ? 0x00ff00 : null);
        assertEquals(0x00ff00, TeamColorCallback.EVENT.invoker().interact(villager));
        assertNull(TeamColorCallback.EVENT.invoker().interact(game().player));
    }

    @Test
    void theFirstNonZeroUnderwaterVisibilityWins() {
        ThematicArmor diver = ArmorRegistry.getArmor("signal");
        UnderwaterVisibilityCallback.EVENT.register((armor, player) -> 0);
        UnderwaterVisibilityCallback.EVENT.register((armor, player) -> armor == diver ? 0.75f : 0);
        UnderwaterVisibilityCallback.EVENT.register((armor, player) -> armor == diver ? 0.25f : 0);
        assertEquals(0.75f, UnderwaterVisibilityCallback.EVENT.invoker().interact(diver, game().client.field_1724));
        assertEquals(0, UnderwaterVisibilityCallback.EVENT.invoker().interact(suit, game().client.field_1724));
    }
}
