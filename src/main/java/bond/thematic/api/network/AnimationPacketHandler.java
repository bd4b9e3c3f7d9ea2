/*
 * Applies player animations sent from the server in S2CAnimPacket on the client. handlePacket
 * finds the target player by UUID in the client world, then picks the first-person or third-person
 * animation name from the packet. When the target is the local player in first-person view, the
 * name goes to the player's thematic armor, which triggers it on its GeckoLib controller.
 * Otherwise the named keyframe animation is added to, or removed from, the player's animation
 * stack at the packet's priority, wrapped in the speed, mirror and fade modifiers the packet asks
 * for. Errors while building the layer are logged, not thrown.
 */
package bond.thematic.api.network;

import bond.thematic.api.network.packet.S2CAnimPacket;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import com.funalex.themAnim.api.layered.AnimationStack;
import com.funalex.themAnim.api.layered.KeyframeAnimationPlayer;
import com.funalex.themAnim.api.layered.ModifierLayer;
import com.funalex.themAnim.api.layered.modifier.AbstractFadeModifier;
import com.funalex.themAnim.api.layered.modifier.AdjustmentModifier;
import com.funalex.themAnim.api.layered.modifier.MirrorModifier;
import com.funalex.themAnim.api.layered.modifier.SpeedModifier;
import com.funalex.themAnim.core.data.KeyframeAnimation;
import com.funalex.themAnim.core.util.Ease;
import com.funalex.themAnim.minecraftApi.PlayerAnimationAccess;
import com.funalex.themAnim.minecraftApi.PlayerAnimationRegistry;

import io.wispforest.owo.network.ClientAccess;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_742;

import software.bernie.geckolib.animatable.GeoItem;

public class AnimationPacketHandler  {







    /**
     * Entry point for a single packet. A third-person packet that is not a removal and names an
     * unregistered animation is ignored; the only trace it leaves is getAnimation's debug line.
     */
    static void handlePacket(S2CAnimPacket packet, ClientAccess access) {

        class_742 targetEntity = getTargetPlayer(packet, access);
        if (targetEntity == null) return;

        boolean isFirstPerson = isFirstPersonView(targetEntity, access);
        String animationName = packet.getAnimationForPerspective(isFirstPerson);
        KeyframeAnimation animation = getAnimation(animationName);

        // First person plays through the armor model, third person through the player animation stack
        if (isFirstPerson) {
            handleFirstPersonAnimation(targetEntity, animationName, packet);
        } else if (packet.removal() || animation != null) {
            // Swings the player's active hand as the animation starts; a removal takes its layer off.
            if (!packet.removal()) targetEntity.method_6104(targetEntity.method_6058());

            AnimationStack animationStack = PlayerAnimationAccess.getPlayerAnimLayer(targetEntity);
            if (animationStack == null) return;

            processAnimationWithDelay(animationStack, animation, packet);
        }
    }

    /**
     * Returns null, after a warning, when the packet, the access, its runtime, the UUID or the
     * animation field is missing. A UUID with no matching entity gives null through the cast, and
     * handlePacket treats that as nothing to do.
     */
    private static class_742 getTargetPlayer(S2CAnimPacket packet, ClientAccess access) {
        if (packet == null || access == null || access.runtime() == null ||
                packet.playerUUID() == null || packet.animation() == null) {
            Thematic.LOGGER.warn("Invalid parameters in animation packet");
            return null;
        }

        try {
            return (class_742) access.runtime().field_1687.method_18470(UUID.fromString(packet.playerUUID()));
        } catch (ClassCastException e) {
            Thematic.LOGGER.warn("Failed to cast player entity", e);
            return null;
        }
    }

    /**
     * First person applies only when the camera is in first-person mode and the target is the
     * local player. Any other player's animation always takes the third-person path.
     */
    private static boolean isFirstPersonView(class_742 target, ClientAccess access) {
        return access.runtime().field_1690.method_31044().method_31034() &&
                target.equals(access.player());
    }

    /**
     * Looks up thematic:<name> in the player animation registry. A missing entry is logged at
     * debug level and returned as null.
     */
    public static KeyframeAnimation getAnimation(String name) {
        KeyframeAnimation animation = PlayerAnimationRegistry.getAnimation(
                class_2960.method_43902("thematic", name));
        if (animation == null) {
            Thematic.LOGGER.debug("Animation not found: " + name);
        }
        return animation;
    }

    /**
     * Uses the name directly rather than the registry lookup, so a first-person animation works
     * even when the registry has no entry for it. The GeckoLib instance id of the equipped stack
     * picks which armor instance runs the "ArmorAnimations" trigger. Nothing happens when the
     * player wears no thematic armor.
     */
    private static void handleFirstPersonAnimation(class_742 player, String animationName, S2CAnimPacket packet) {
        ThematicArmor armor = ThematicHelper.getArmor(player);
        if (armor == null) return;

        class_1799 armorStack = player.method_6118(class_1304.field_6174);
        if (armorStack == null) return;

        long instanceID = GeoItem.getId(armorStack);
        armor.triggerArmorAnim(player, instanceID, "ArmorAnimations", animationName);
    }

    private static void processAnimationWithDelay(AnimationStack animationStack,
                                                  KeyframeAnimation animation, S2CAnimPacket packet) {
        processAnimation(animationStack, animation, packet);
    }


    /**
     * A removal drops the layer at the packet priority. An add places the animation at that
     * priority, and uses the modifier layer only when at least one modifier was added to it.
     */
    private static void processAnimation(AnimationStack animationStack,
                                         KeyframeAnimation animation, S2CAnimPacket packet) {
        try {
            if (packet.removal()) {
                animationStack.removeLayer(packet.priority());
            } else {
                KeyframeAnimationPlayer player = new KeyframeAnimationPlayer(animation);
                var modifiableAnimation = applyModifiers(player, packet);
                animationStack.addAnimLayer(packet.priority(),
                        modifiableAnimation.size() > 0 ? modifiableAnimation : player);
            }
        } catch (Exception e) {
            Thematic.LOGGER.error("Animation processing error", e);
        }
    }

    /**
     * Adds modifiers in a fixed order: speed, mirror, fade-in, fade-out. For example, speed 1.0,
     * not mirrored and both fades 0 gives an empty layer, so processAnimation adds the bare
     * player; speed 0.5 with fadeInTime 5 gives a layer with two modifiers.
     */
    public static ModifierLayer applyModifiers(KeyframeAnimationPlayer player, S2CAnimPacket packet) {
        ModifierLayer layer = new ModifierLayer(player);

        if (packet.speed() != 1f) {
            SpeedModifier speedModifier = new SpeedModifier(packet.speed());
            layer.addModifierLast(speedModifier);
        }

        if (packet.mirrored()) {
            MirrorModifier mirrorModifier = new MirrorModifier(true);
            layer.addModifierLast(mirrorModifier);
        }

        if (packet.fadeInTime() > 0) {
            AbstractFadeModifier fadeModifier = AbstractFadeModifier.standardFadeIn(packet.fadeInTime(), Ease.OUTQUAD);
            layer.addModifierLast(fadeModifier);
        }

        if (packet.fadeOutTime() > 0) {
            // This adjustment leaves every part unchanged and is added only to carry the fade-out.
            AdjustmentModifier adjModifier = new AdjustmentModifier(partName -> Optional.empty());
            adjModifier.fadeOut(packet.fadeOutTime());
            layer.addModifierLast(adjModifier);
        }

        return layer;
    }
}
