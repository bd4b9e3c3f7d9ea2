package bond.thematic.mod.screen;

import bond.thematic.api.network.packet.C2SPowerDampener;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.block.entity.ThematicBlockEntities;
import bond.thematic.mod.screen.handler.ThematicHandlers;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

/**
 * Server side of the power dampener screen: the ability ids and the range the screen edits are
 * those of the dampener block it was opened on.
 */
public class PowerDampenerHandler extends class_1703 {
    public final List<String> abilities;
    public int range;
    private final Dampener dampener;

    /**
     * Built from the handler type on the client, where no block is at hand: it starts with the
     * block's ability ids and range that the server wrote when it opened the screen.
     */
    public PowerDampenerHandler(int syncId, class_1661 inventory, class_2540 buf) {
        // With no block the handler starts from an empty list and the default range, and the two
        // lines below then fill both from the buffer.
        this(syncId, inventory, (Dampener) null);
        // Read in the order writeScreenOpeningData writes: the id list first, then the range as an
        // int. Changing one side means changing the other.
        abilities.addAll(buf.method_34066(class_2540::method_19772));
        range = buf.readInt();
    }

    public PowerDampenerHandler(int syncId, class_1661 inventory, Dampener dampener) {
        super(ThematicHandlers.POWER_DAMPENER, syncId);
        this.dampener = dampener;
        // On the server the handler shares the block's own list, so adding or removing an id edits
        // the block at once. The range is only an int copied here, which is why setRange also
        // writes it to the block.
        this.abilities = dampener != null ? dampener.abilities : new ArrayList<>();
        this.range = dampener != null ? dampener.range : Dampener.DEFAULT_RANGE;
    }

    public void addAbility(String abilityId) {
        // Ids stay unique. Adding one already listed changes nothing here but still sends the
        // list.
        if (!abilities.contains(abilityId)) abilities.add(abilityId);
        sendEdit();
    }

    public void removeAbility(String abilityId) {
        abilities.remove(abilityId);
        sendEdit();
    }

    public void setRange(int range) {
        this.range = range;
        if (dampener != null) dampener.range = range;
        sendEdit();
    }

    /**
     * The client's handler holds no block, so each edit made in the screen goes to the server's
     * handler of the screen, which applies it to the block (ServerNetwork).
     */
    private void sendEdit() {
        // Only the client's handler sends. The packet gets a copy of the list, so later edits to
        // this one do not alter it.
        if (dampener == null) Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SPowerDampener(List.copyOf(abilities), range));
    }

    /**
     * The dampener block's entity: it keeps the dampened ability ids and the range.
     */
    public static class Dampener extends class_2586 implements ExtendedScreenHandlerFactory {
        static final int DEFAULT_RANGE = 16;
        final List<String> abilities = new ArrayList<>();
        int range = DEFAULT_RANGE;

        public Dampener(class_2338 pos, class_2680 state) {
            super(ThematicBlockEntities.POWER_DAMPENER, pos, state);
        }

        @Override
        public class_2561 method_5476() {
            return class_2561.method_43471("container.thematic.power_dampener");
        }

        @Override
        public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player) {
            return new PowerDampenerHandler(syncId, inventory, this);
        }

        /**
         * What the client's handler starts with, so the screen lists the block's abilities and
         * range from its first frame.
         */
        @Override
        public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
            // Must match the reading order in the buffer constructor: list, then range.
            buf.method_34062(abilities, class_2540::method_10814);
            buf.writeInt(range);
        }

        /**
         * Every tick, players within range have the listed abilities switched off and held on a
         * one-second cooldown, so they cannot fire them until they leave the range.
         */
        public static void tick(class_1937 world, class_2338 pos, class_2680 state, Dampener dampener) {
            // The world check returns at once on one side, so the dampening below runs only on the
            // other.
            if (world.method_8608()) return;
            for (class_1657 player : world.method_18456()) {
                // Squared distance from the block's centre, offset by 0.5 on each axis, against
                // range squared, so no square root is taken. Range 16 compares against 256 and
                // reaches 16 blocks.
                if (player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) > dampener.range * dampener.range) continue;
                for (String abilityId : dampener.abilities) {
                    if (ThematicAbility.isActive(player, abilityId)) ThematicAbility.setActive(player, abilityId, 0, false);
                    // Set on every tick, not only when the ability was active. The 20-tick
                    // cooldown keeps renewing while the player stays in range and runs out about a
                    // second after they leave.
                    ThematicAbility.setCooldown(player, 20, abilityId);
                }
            }
        }
    }
}
