/*
 * Spawns jetpack-style flame particles around a player while airborne and either rising or
 * gliding. After the base tick, it returns early when the player is on the ground, falling without
 * gliding, or the world counter is even. Only then, and only on the client, does it emit a
 * mirrored pair of arm jets and a mirrored pair of leg jets, with heights chosen by glide state.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.particle.ThematicParticleTypes;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class PropelledFlight extends ThematicAbility {

    public PropelledFlight(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    @Override
    public void localEvents() {
        super.localEvents();
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);

        // If standing on land, no flames.
        if (playerEntity.method_24828()) {
            return;
        }

        // If falling while not gliding, no flames.
        if (playerEntity.field_6036 > playerEntity.method_23318() && !playerEntity.method_6128()) {
            return;
        }

        // This halves the emission rate, since only odd counter values get through.
        if (playerEntity.method_37908().method_39224() % 2 == 0) {
            return;
        }

        // Particles are only spawned on the client
        if (playerEntity.method_37908().field_9236) {
            // The flame offsets depend on whether the player is gliding

            boolean gliding = playerEntity.method_6128();
            // Each pair is mirrored by the sign of its second argument, ±6 for the arms and ±2 for
            // the legs, and every call passes 0, -1, 0 as its last three values.
            double armYOffset = gliding ? -0.125 : 11.875;
            double legYOffset = gliding ? -0.875 : 0.375;

            createParticle(ThematicParticleTypes.field_27783, 6.0, armYOffset, 0.0, 0.0, -1.0, 0.0);
            createParticle(ThematicParticleTypes.field_27783, -6.0, armYOffset, 0.0, 0.0, -1.0, 0.0);

            createParticle(ThematicParticleTypes.field_11240, -2.0, legYOffset, 0.0, 0.0, -1.0, 0.0);
            createParticle(ThematicParticleTypes.field_11240, 2.0, legYOffset, 0.0, 0.0, -1.0, 0.0);
        }

    }

    private static final String MODEL_PATH = "geo/armor/jetpack_flames.geo.json";
    private static final String TEXTURE_PATH = "textures/armor/jetpack_flames.png";
}
