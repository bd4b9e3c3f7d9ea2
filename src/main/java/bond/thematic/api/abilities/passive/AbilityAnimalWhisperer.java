/*
 * Registers a server-side entity-use handler that lets a player with this passive ability tame a
 * living, untamed tameable mob or get an item from a living chicken by right-clicking it. Both
 * outcomes share one cooldown: the handler acts only when getCooldown is zero or less, then
 * restarts the cooldown from cooldown(player) and returns a success result so the click is
 * consumed; any other click passes.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.particle.HeartParticle;
import bond.thematic.api.registries.particle.ThematicParticleTypes;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1321;
import net.minecraft.class_1428;
import net.minecraft.class_1802;

public class AbilityAnimalWhisperer extends ThematicAbility {
    public AbilityAnimalWhisperer() {
        super("animal_whisperer", AbilityType.PASSIVE);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();

        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (hasAbility(player, getId())) {
                   if (getCooldown(player) <= 0) {
                       // The tame branch runs first; a dead or already tamed mob skips it and ends
                       // in the pass result below.
                       if (entity instanceof class_1321 tameableEntity) {
                           if (tameableEntity.method_5805() && !tameableEntity.method_6181()) {

                               // The mob is healed by the amplifier (1 by default), made to sit,
                               // and given both the owner entity and the owner UUID.
                               tameableEntity.method_6025(amplifier(player));
                               tameableEntity.method_6173(true);

                               tameableEntity.method_6170(player);
                               tameableEntity.method_6174(player.method_5667());
                               ThematicParticleTypes.HEART_PARTICLE_SYSTEM.spawn(world, entity.method_19538(), new HeartParticle());
                               // The cooldown restarts only after a successful action, so clicking
                               // an entity that doesn't qualify costs nothing.
                               setCooldown(player, cooldown(player));
                               return class_1269.field_5812;
                           }
                       }

                       if (entity instanceof class_1428 chickenEntity) {
                           if (chickenEntity.method_5805()) {
                               ThematicParticleTypes.HEART_PARTICLE_SYSTEM.spawn(world, entity.method_19538(), new HeartParticle());
                               // The chicken is only checked for being alive, so every use past
                               // the cooldown yields a fresh stack.
                               player.method_7270(class_1802.field_8153.method_7854());
                               setCooldown(player, cooldown(player));
                               return class_1269.field_5812;
                           }
                       }
                   }
            }
            // Pass lets other handlers and the normal interaction run when the player lacks the
            // ability, is cooling down, or clicked an entity that doesn't qualify.
            return class_1269.field_5811;
        });
    }

    @Override
    public DefaultOptions getDefaultData() {
        // The cooldown of 14 and the amplifier of 1 are read through cooldown(player) and
        // amplifier(player) in the handler.
        return new DefaultOptions.Builder().amplifier(1).range(11.0).cooldown(14).build();
    }
}
