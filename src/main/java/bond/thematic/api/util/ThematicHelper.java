/*
 * Static helpers that read the ThematicArmor stack an entity wears and turn it into stats,
 * attribute modifiers, scale changes, tooltips, team lookups, death drops, block ignition and gun
 * ammo handling. Nearly every entity-based method starts at getArmorStack or getArmor, then walks
 * the armor's stats() map or ability list and asks StatUtils or the ability for the live value.
 * Shared state sits outside the class: Thematic.config flags, ArmorRegistry and WeaponRegistry
 * contents, entity components and NBT tags on item stacks. The gun methods handle reload and init
 * events for PointBlank guns and only act on stacks that carry a ThematicComponentType tag.
 */
package bond.thematic.api.util;

import bond.thematic.api.abilities.TwoHandedAnimation;
import bond.thematic.api.abilities.corp.PowerCharge;
import bond.thematic.api.abilities.weapon.StunItem;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.AttributeCodec;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.armors.trail.codec.LightningTrail;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.effect.StunEffect;
import bond.thematic.api.registries.item.WeaponRegistry;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.item.currency.ItemWallet;

import com.vicmatskiv.pointblank.item.FireMode;
import com.vicmatskiv.pointblank.item.FireModeInstance;
import com.vicmatskiv.pointblank.item.GunItem;
import com.vicmatskiv.pointblank.util.MiscUtil;

import io.github.flemmli97.flan.api.ClaimHandler;
import io.github.flemmli97.flan.api.permission.BuiltinPermission;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1277;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2358;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2404;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2609;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3861;
import net.minecraft.class_3922;
import net.minecraft.class_3956;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4051;
import net.minecraft.class_4770;
import net.minecraft.class_5131;
import net.minecraft.class_5250;
import net.minecraft.class_5544;
import net.minecraft.class_5545;
import net.minecraft.class_5712;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import virtuoel.pehkui.api.ScaleRegistries;
import virtuoel.pehkui.api.ScaleTypes;

/**
 * Has no fields, so calls share no state here and can come in any order; results depend only on
 * arguments, config, registries and entity or stack data.
 */
public final class ThematicHelper {
    /**
     * Returns true while method_6128 holds for the entity, or when any TwoHandedAnimation ability
     * of the worn armor reports kindaActive; otherwise false, including for entities without
     * ThematicArmor.
     */
    public static boolean showOtherArm(class_1309 livingEntity){
        class_1799 armorStack = livingEntity.method_6118(class_1304.field_6174);
        if(livingEntity.method_6128()){
            return true;
        }if(armorStack.method_7909() instanceof ThematicArmor thematicArmor){
            for (ThematicAbility ability : thematicArmor.getAbilities()) {
                if(ability instanceof TwoHandedAnimation){
                    if(ability.kindaActive(livingEntity)){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Collects players inside the entity's bounding box grown by range on each axis who either
     * wear armor of the same collection type or are on a team for which method_1206 matches the
     * entity's team. The result is a HashSet, so a player who meets both tests appears once.
     */
    public static Set<class_1657> teamMembers(class_1309 livingEntity,float range){
        final class_238 searchBox = livingEntity.method_5829().method_1009(range,range,range);
        final HashSet<class_1657> playerEntities = new HashSet<>();
        final ThematicArmor armor = getArmor(livingEntity);
        // The world player list only serves as a null guard; candidates come from the box search
        // that follows.
        Set<class_1657> nearbyPlayers = ConcurrentHashMap.newKeySet();
        var worldPlayers = livingEntity.method_37908().method_18456();
        if (worldPlayers != null) {
            var playersInRange = livingEntity.method_37908().method_18464(class_4051.field_18092, livingEntity, searchBox);
            if (playersInRange != null) {
                nearbyPlayers.addAll(playersInRange);
            }
        }
        for (class_1657 target : nearbyPlayers) {
            if(target == null) continue;
            ThematicArmor targetArmor = getArmor(target);
            // Both armors must be non-null, so an entity without ThematicArmor gains teammates
            // only through the team check.
            if(targetArmor != null && armor != null && targetArmor.getCollectionType() != null &&
                    targetArmor.getCollectionType().equals(armor.getCollectionType())){
                playerEntities.add(target);
            }
            // The target's team is the receiver here, so a target with no team is never added by
            // this test, whatever team the entity has.
            if (target.method_5781() != null && target.method_5781().method_1206(livingEntity.method_5781())) {
                playerEntities.add(target);
            }
        }
        return playerEntities;
    }

    /**
     * Runs only when customSuitKeepInventory is on, and does nothing in dimensions listed in
     * keepInvWorlds. Elsewhere it charges wallets a fraction of their balance, keeps the worn
     * armor with its cooldowns reset, and drops every other non-empty stack, then clears that
     * slot.
     */
    public static void dropItemsCustom(class_3222 serverPlayerEntity){
        if(!Thematic.config.customSuitKeepInventory()) return;
        boolean found = false;
        class_2960 currentDimension = serverPlayerEntity.method_51469().method_44013().method_29177();
        // Entries must split into exactly two parts on ':', so "ns:path" is compared with the
        // current dimension id, while "ns:a:b" or "path" is skipped without error.
        for(String identifier : Thematic.config.keepInvWorlds()){
            String[] parts = identifier.split(":");
            if(parts.length == 2){
                class_2960 configIdentifier = class_2960.method_43902(parts[0],parts[1]);
                if(configIdentifier != null && configIdentifier.equals(currentDimension)){
                    found = true;
                    break;
                }
            }
        }
        if(!found){
            for(class_1799 itemStack : serverPlayerEntity.method_31548().field_7547){
                // Wallets lose balance times walletLoss, truncated to int: balance 250 with
                // walletLoss 0.1 loses 25, and balance 9 with walletLoss 0.1 loses 0.
                if(!Thematic.config.walletDropOnDeath() && itemStack.method_7909() instanceof ItemWallet wallet){
                    int loss = (int) (wallet.getBalance(itemStack) * Thematic.config.walletLoss());
                    wallet.withdrawalBalance(serverPlayerEntity,itemStack,loss);
                }
            }
            for (int i = 0; i < serverPlayerEntity.method_31548().method_5439(); i++){
                class_1799 itemStack = serverPlayerEntity.method_31548().method_5438(i);
                if(!itemStack.method_7960()){
                    // Uses reference equality, so only the exact stack instance worn in the armor
                    // slot is kept; another copy of the same armor elsewhere in the inventory is
                    // dropped like any other item.
                    if(itemStack.method_7909() instanceof ThematicArmor armor && serverPlayerEntity.method_6118(class_1304.field_6174) == itemStack){
                        armor.resetCooldowns(itemStack);
                    } else {
                        // Wallets stay in the inventory unless walletDropOnDeath is on, which
                        // matches the balance loss taken above only when that flag is off.
                        if(Thematic.config.walletDropOnDeath() || !(itemStack.method_7909() instanceof ItemWallet)){
                            serverPlayerEntity.method_7329(itemStack,true,false);
                            // The slot is cleared after dropping so the item is not both dropped
                            // and kept.
                            serverPlayerEntity.method_31548().method_5447(i,class_1799.field_8037);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only players are handled; other entities return with no change. With ThematicArmor worn,
     * each stat adds one attribute modifier keyed by the stat's UUID and each AttributeCodec sets
     * its scale target. With any other or an empty armor slot, every registered scale type resets
     * to its default.
     */
    public static void applyStatModifiers(class_1309 livingEntity){
        if(livingEntity instanceof class_1657 playerEntity){
            class_5131 attributeContainer = playerEntity.method_6127();
            class_1799 chestStack = playerEntity.method_6118(class_1304.field_6174);
            if(chestStack != null && !chestStack.method_7960()) {
                if(chestStack.method_7909() instanceof ThematicArmor thematicArmor) {
                    for (Map.Entry<Stat, Integer> entry : thematicArmor.stats().entrySet()) {
                        Stat statKey = entry.getKey();
                        if (statKey == null) continue;
                        class_1320 attribute = statKey.value().getEntityAttribute();
                        class_1324 instance = attributeContainer.method_26842(attribute);
                        if (instance != null) {
                            double baseValue = instance.method_6201();
                            // The modifier value comes from the stat level after StatUtils adjusts
                            // it for this stack and player.
                            double modifierValue = statKey.getModifier(StatUtils.modifiedStat(statKey, chestStack, playerEntity));
                            // The SPEED component is a percentage: multiplier 150 turns 0.15 into
                            // 0.225, and 100 leaves the value unchanged.
                            if (statKey.equals(Stats.SPEED) && playerEntity instanceof class_1657) {
                                int multiplier = EntityComponents.SPEED.get(playerEntity).getModifier();
                                modifierValue *= multiplier / 100.0;
                            }
                            try {
                                // The stored amount is the computed value minus the attribute's
                                // base, so base 0.1 and computed 0.15 give an amount of 0.05.
                                class_1322 modifier = new class_1322(statKey.getUUID(),statKey.getName(),modifierValue - baseValue,statKey.value().getOperation());
                                class_1322 original = instance.method_6199(statKey.getUUID());
                                // Only added when no modifier with this UUID is present yet
                                if (original != null && Objects.equals(original.method_6185(), modifier.method_6185()) && Objects.equals(original.method_6186(), modifier.method_6186()) || original != null) {
                                    continue;
                                }
                                instance.method_26837(modifier);
                            } catch (IllegalArgumentException | NullPointerException | ArrayIndexOutOfBoundsException |
                                     NegativeArraySizeException exception) {
                                // A failing stat is logged at debug level and skipped; the
                                // remaining stats are still processed.
                                Thematic.LOGGER.debug("Error syncing player stats for {}: {}", statKey.getName(), exception.getMessage());
                                Thematic.LOGGER.debug("Stacktrace: {}", Arrays.toString(exception.getStackTrace()));
                            }
                        }
                    }
                    // Scale types not named by this armor's attributes keep whatever target they
                    // had; only the reset path below touches all of them.
                    for (AttributeCodec attribute : thematicArmor.getAttributes()) {
                        if (attribute != null && attribute.getScaleType() != null) {
                            attribute.getScaleType().getScaleData(playerEntity).setTargetScale(attribute.getEffect());
                        }
                    }
                } else {
                    runScaleTypeDefault(playerEntity);
                }
            } else {
                runScaleTypeDefault(playerEntity);
            }
        }
    }

    /**
     * Iterates every Pehkui scale type in the registry and sets its target to that type's default
     * base scale, undoing any scale an earlier suit applied.
     */
    private static void runScaleTypeDefault(class_1309 livingEntity) {
        ScaleRegistries.SCALE_TYPES.forEach((id, scaleType) -> scaleType.getScaleData(livingEntity).setTargetScale(scaleType.getDefaultBaseScale()));
    }

    /**
     * True as soon as any active status effect is a StunEffect instance; an entity with no effects
     * returns false.
     */
    public static boolean isStunned(class_1309 living){
        for(class_1293 instance : living.method_6026()){
            if(instance.method_5579() instanceof StunEffect){
                return true;
            }
        }
        return false;
    }

    /**
     * Splits a packed 0xRRGGBB int into bytes, ignoring anything above bit 23: 0x3366FF gives {51,
     * 102, 255}.
     */
    public static int[] decimalToRGB(int decimalColor) {
        int red = (decimalColor >> 16) & 0xFF;
        int green = (decimalColor >> 8) & 0xFF;
        int blue = decimalColor & 0xFF;
        return new int[]{red, green, blue};
    }

    /**
     * Appends a header and then one line per visible ability, in the order getAbilities returns
     * them. Each line is "- " plus the translated name and the armor's level string for that
     * ability.
     */
    public static void abilityDisplay(ThematicArmor tArmor, class_1799 itemStack, List<class_2561> list) {
        list.add(class_2561.method_30163(class_124.field_1080 + "Abilities: "));
        for (ThematicAbility ability : tArmor.getAbilities()) {
            if (ability != null && ability.isVisible()) {
                // A null or empty options name falls back to the ability id; either string is used
                // as a translation key, not as literal text.
                String abilityID = !(ability.options().name() == null || ability.options().name().isEmpty()) ? ability.options().name() : ability.getId();
                class_5250 abilityString = class_2561.method_30163("- ").method_27661();
                abilityString.method_10852(class_2561.method_43471(abilityID));
                abilityString.method_27693(" " + tArmor.getLevelString(ability));
                list.add(abilityString.method_27692(class_124.field_1078));
            }
        }
    }

    /**
     * Adds a blank line, a header and one line per stat that has both a key and a value, showing
     * the base value beside the value StatUtils computes for this stack and player.
     */
    public static void statDisplay(class_1657 player, ThematicArmor tArmor, class_1799 itemStack, List<class_2561> list){
        list.add(class_2561.method_30163(" "));
        list.add(class_2561.method_30163(class_124.field_1080 + "Stats: "));
        for (Map.Entry<Stat, Integer> entry : tArmor.getStats().entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                Stat stat = entry.getKey();
                int value = entry.getValue();
                int modifiedValue = StatUtils.modifiedStat(stat, itemStack, player);
                class_5250 statText = class_2561.method_30163(class_124.field_1080 + "- ").method_27661().method_10852(class_2561.method_43471(stat.getName()));
                // When the two values differ the line reads "base » modified", with separate
                // formatting for a lowered and a raised value; when they are equal only the base
                // value is shown.
                if (value > modifiedValue) {
                    statText.method_10852(class_2561.method_30163(": " + class_124.field_1080 + value + class_124.field_1063 + " » " + class_124.field_1061 + modifiedValue));
                } else if (value < modifiedValue) {
                    statText.method_10852(class_2561.method_30163(": " + class_124.field_1080 + value + class_124.field_1063 + " » " + class_124.field_1060 + modifiedValue));
                } else {
                    statText.method_10852(class_2561.method_30163(": " + class_124.field_1080 + value));
                }
                list.add(statText);
            }
        }
    }

    /**
     * Only server-side players can pass; any other player object gets false. When Flan is loaded,
     * a claim that denies PLACE at the position sends the player an action-bar message and returns
     * false. Otherwise the result of method_36971 for the player's world and position decides.
     */
    public static boolean canGrief(class_1657 player, class_2338 blockPos,boolean entity){
        if(player instanceof class_3222 serverPlayerEntity) {
            if (Thematic.hasFlan() && !ClaimHandler.canInteract(serverPlayerEntity,blockPos,BuiltinPermission.PLACE)) {
                player.method_7353(class_2561.method_43471("commands.teamcmd.no_interact").method_27692(class_124.field_1061), true);
                return false;
            }
            return (serverPlayerEntity.method_36971(serverPlayerEntity.method_51469(),blockPos));
        }
        return false;
    }

    /**
     * Returns the worn armor's LightningTrail, or null when no ThematicArmor is worn or
     * getArmorStack returns null.
     */
    public static LightningTrail trail(class_1309 livingEntity) {
        class_1799 itemStack = getArmorStack(livingEntity);
        if(itemStack != null && !itemStack.method_7960() && itemStack.method_7909() instanceof ThematicArmor){
            return ((ThematicArmor)itemStack.method_7909()).getTrail();
        }
        return null;
    }

    /**
     * Matches only the path part of the id, so "a:x" and "b:x" both find an armor whose id path is
     * "x"; the first match in registry order wins, and null means no match.
     */
    public static ThematicArmor getArmor(class_2960 identifier){
        for(ThematicArmor armor : ArmorRegistry.getArmors()){
            if(Objects.equals(armor.getIdentifier().method_12832(), identifier.method_12832())){
                return armor;
            }
        }
        return null;
    }

    /**
     * Null when the entity is null or wears no ThematicArmor, because getArmorStack returns either
     * null or an empty stack in those cases.
     */
    public static ThematicArmor getArmor(class_1309 livingEntity){
        class_1799 itemStack = getArmorStack(livingEntity);
        if(itemStack != null && !itemStack.method_7960()){
            if(itemStack.method_7909() instanceof ThematicArmor armor) {
                return armor;
            }
        }
        return null;
    }

    /**
     * Null for a null stack, an empty stack or any item that is not ThematicArmor.
     */
    @Nullable
    public static ThematicArmor getArmor(class_1799 itemStack){
        if(itemStack != null && !itemStack.method_7960()){
            if(itemStack.method_7909() instanceof ThematicArmor armor) {
                return armor;
            }
        }
        return null;
    }

    /**
     * Returns null for a null entity, for a player whose method_31548 is null, or when method_5743
     * is null; returns the empty stack constant when the armor slot is not ThematicArmor. Callers
     * therefore have to check both null and method_7960, as the stat getters below do.
     */
    public static class_1799 getArmorStack(class_1309 livingEntity){
        if(livingEntity == null){
            return null;
        } else if(livingEntity instanceof class_1657 player) {
            if(player.method_31548() == null) {
                return null;
            }
        }if(livingEntity.method_5743() == null){
            return null;
        } else {
            class_1799 itemStack = livingEntity.method_6118(class_1304.field_6174);
            if(itemStack != null && !itemStack.method_7960()) {
                if(itemStack.method_7909() instanceof ThematicArmor){
                    return itemStack;
                }
            }
        }
        // Reached both when the slot is empty and when it holds some other item.
        return class_1799.field_8037;
    }

    /**
     * Defense comes from the armor passed in, but its level is computed against the stack the
     * player actually wears, so the two may differ. A null armor, no worn ThematicArmor, or no
     * DEFENSE entry all give 1.0.
     */
    public static double getDefense(ThematicArmor armor,class_1657 playerEntity){
        if(armor == null) return 1.0;
        final class_1799 armorStack = getArmorStack(playerEntity);
        if(armorStack == null || armorStack.method_7960()) return 1.0;
        for (Map.Entry<Stat, Integer> entry : armor.stats().entrySet()) {
            Stat stat = entry.getKey();
            if (stat != null && stat.equals(Stats.DEFENSE)) {
                return stat.getModifier(StatUtils.modifiedStat(stat,armorStack,playerEntity));
            }
        }
        return 1.0;
    }

    /**
     * The cast below relies on getArmorStack only returning a non-empty stack whose item is
     * ThematicArmor. Without a REGEN entry, or without worn armor, the fixed fallback 0.008 is
     * used.
     */
    public static double getRegen(class_1309 livingEntity) {
        class_1799 armorStack = getArmorStack(livingEntity);
        if(armorStack == null || armorStack.method_7960()) return 0.008;
        ThematicArmor armor = (ThematicArmor) armorStack.method_7909();

        for (Map.Entry<Stat, Integer> entry : armor.stats().entrySet()) {
            Stat stat = entry.getKey();
            if (stat != null && stat.equals(Stats.REGEN)) {
                return stat.getModifier(StatUtils.modifiedStat(stat,armorStack,livingEntity));
            }
        }
        return 0.008;
    }

    /**
     * Same lookup as getRegen for UTILITY, with 20 as the fallback.
     */
    public static double getUtility(class_1309 livingEntity) {
        class_1799 armorStack = getArmorStack(livingEntity);
        if(armorStack == null || armorStack.method_7960()) return 20;
        ThematicArmor armor = (ThematicArmor) armorStack.method_7909();

        for (Map.Entry<Stat, Integer> entry : armor.stats().entrySet()) {
            Stat stat = entry.getKey();
            if (stat != null && stat.equals(Stats.UTILITY)) {
                return stat.getModifier(StatUtils.modifiedStat(stat,armorStack,livingEntity));
            }
        }
        return 20;
    }

    /**
     * Takes the ATTACK modifier, or 1.0 if there is none, then divides it by 8 when the armor does
     * not list the requested fighting type: a modifier of 4.0 becomes 0.5. With no armor worn, 1.0
     * is returned regardless of the type.
     */
    public static double getAttack(class_1309 livingEntity,ThematicArmor.FIGHTING_TYPE fightingType) {
        class_1799 armorStack = getArmorStack(livingEntity);
        if(armorStack == null || armorStack.method_7960()) return 1.0;
        double value = 1.0;
        ThematicArmor armor = (ThematicArmor) armorStack.method_7909();

        // The loop does not break, so if ATTACK somehow appeared under several keys the last one
        // iterated would win.
        for (Map.Entry<Stat, Integer> entry : armor.stats().entrySet()) {
            Stat stat = entry.getKey();
            if (stat != null && stat.equals(Stats.ATTACK)) {
                value = stat.getModifier(StatUtils.modifiedStat(stat,armorStack,livingEntity));
            }
        }
        return armor.fightingTypes.contains(fightingType) ? value : value / 8.0;
    }

    /**
     * Float version without the fighting-type penalty; 1 when no armor or no ATTACK stat is
     * present.
     */
    public static float getAttack(class_1309 livingEntity) {
        class_1799 armorStack = getArmorStack(livingEntity);
        if(armorStack == null || armorStack.method_7960()) return 1;
        float value = 1;
        ThematicArmor armor = (ThematicArmor) armorStack.method_7909();

        for (Map.Entry<Stat, Integer> entry : armor.stats().entrySet()) {
            Stat stat = entry.getKey();
            if (stat != null && stat.equals(Stats.ATTACK)) {
                value = (float) stat.getModifier(StatUtils.modifiedStat(stat,armorStack,livingEntity));
            }
        }
        return value;
    }

    /**
     * The modifier is truncated toward zero, so 2.9 becomes 2 and 0.7 becomes 0; the fallback is
     * 1.
     */
    public static int getCombat(class_1309 livingEntity) {
        class_1799 armorStack = getArmorStack(livingEntity);
        if(armorStack == null || armorStack.method_7960()) return 1;
        int value = 1;
        ThematicArmor armor = (ThematicArmor) armorStack.method_7909();

        for (Map.Entry<Stat, Integer> entry : armor.stats().entrySet()) {
            Stat stat = entry.getKey();
            if (stat != null && stat.equals(Stats.COMBAT)) {
                value = (int) stat.getModifier(StatUtils.modifiedStat(stat,armorStack,livingEntity));
            }
        }
        return value;
    }

    /**
     * Returns 1.0f for any argument, including null.
     */
    public static float getJump(ThematicArmor armor){
        return 1.0f;
    }

    public static float getPlayerSize(ThematicArmor armor){
        return 1.0f;
    }

    /**
     * Resolves the armor and passes it on, so the result follows getPlayerSize(ThematicArmor) and
     * is 1.0f even for a null or non-armor stack.
     */
    public static float getPlayerSize(class_1799 currentStack){
        ThematicArmor armor = getArmor(currentStack);
        return getPlayerSize(armor);
    }

    public static float getPlayerSize(class_1657 player){
        ThematicArmor armor = getArmor(player);
        return getPlayerSize(armor);
    }

    /**
     * The fallback is the float literal 0.1f widened to double, so it is about 0.10000000149
     * rather than exactly 0.1. Only players get the SPEED component percentage applied, which
     * matches applyStatModifiers.
     */
    public static double getSpeed(class_1309 livingEntity) {
        class_1799 armorStack = getArmorStack(livingEntity);
        if(armorStack == null || armorStack.method_7960()) return 0.1f;
        double value = 0.1f;
        ThematicArmor armor = (ThematicArmor) armorStack.method_7909();
        for (Map.Entry<Stat, Integer> entry : armor.stats().entrySet()) {
            Stat stat = entry.getKey();
            if (stat != null && stat.equals(Stats.SPEED)) {
                value = stat.getModifier(StatUtils.modifiedStat(stat,armorStack,livingEntity));
                if (livingEntity instanceof class_1657 playerEntity) {
                    int multiplier = EntityComponents.SPEED.get(playerEntity).getModifier();
                    value *= multiplier / 100.0;
                }
            }
        }
        return value;
    }

    public static void disarmEnemy(class_1657 hitPlayer){
        final class_1268 hand = hitPlayer.method_6058();
        class_1799 heldItem = switch (hand){
            case field_5808 -> hitPlayer.method_6047();
            case field_5810 ->  hitPlayer.method_6079();
            default -> class_1799.field_8037;
        };
        if(heldItem != null && !heldItem.method_7960()){
        }
    }

    /**
     * Builds "thematic:textures/armor/<id>.png", or "<id>_shiny.png" when the stack is marked
     * shiny; for armor id "foo" the shiny path is textures/armor/foo_shiny.png.
     */
    public static class_2960 getTextureLocation(ThematicArmor animatable,class_1799 currentStack) {
        if(ThematicArmor.isShiny(currentStack)){
            return class_2960.method_43902("thematic", "textures/armor/"+animatable.getArmorId()+"_shiny.png");
        }
        return class_2960.method_43902("thematic","textures/armor/"+animatable.getArmorId()+".png");
    }

    /**
     * Builds a tag key in the registry named by class_7924.field_42534 from a "namespace:path"
     * string parsed with method_12829.
     */
    public static class_6862<class_8110> of(String id){
        return class_6862.method_40092(class_7924.field_42534, class_2960.method_12829(id));
    }

    /**
     * Linear scan comparing the stack's item with each registered gadget's item; the first match
     * is returned and null means none. The stack must be non-null.
     */
    public static ThematicGadget getGadget(class_1799 itemStack) {
        for(ThematicGadget thematicGadget : WeaponRegistry.getGadgets()){
            if(itemStack.method_7909().equals(thematicGadget.getItem())){
                return thematicGadget;
            }
        }
        return null;
    }

    /**
     * Same lookup as getGadget, over the registered arrows.
     */
    public static ThematicArrow getArrow(class_1799 itemStack){
        for (ThematicArrow thematicArrow : WeaponRegistry.getArrows()) {
            if (itemStack.method_7909().equals(thematicArrow.getItem())) {
                return thematicArrow;
            }
        }
        return null;
    }

    /**
     * Acts only when the player passes method_7343 for the hit face and canGrief allows the
     * position. A block with a matching recipe is turned into the recipe result. With no recipe,
     * the code tries in turn: fire beside a block that method_10195 accepts, fire on top of a fuel
     * block, the field_12548 property on blocks that accept it, and plain fire on the adjacent
     * face.
     */
    public static void igniteBlock(class_1657 player, class_2338 block, class_3965 blockHitResult, class_1937 world) {
        if (player.method_7343(block, blockHitResult.method_17780(), new class_1799(class_1802.field_8162)) && ThematicHelper.canGrief(player,block,false)) {
            class_2680 blockState = world.method_8320(block);
            class_1799 blockItem = new class_1799(blockState.method_26204());
            // Looks up a recipe of type class_3956.field_17546 whose input is the block's item in
            // a one-slot inventory.
            Optional<class_3861> smeltingRecipeOptional = world.method_8433().method_8132(class_3956.field_17546,new class_1277(blockItem),world);
            if(smeltingRecipeOptional.isPresent()){
                class_1799 output = smeltingRecipeOptional.get().method_8110(world.method_30349());
                // A recipe result that is a block item replaces the block in place; any other
                // result is given to the player as a copy and the block is set to field_10124.
                if(output.method_7909() instanceof class_1747 outputBlockItem){
                    world.method_8501(blockHitResult.method_17777(),outputBlockItem.method_7711().method_9564());
                } else {
                    player.method_7270(output.method_7972());
                    world.method_8501(blockHitResult.method_17777(), class_2246.field_10124.method_9564());
                }
            } else {
                class_2358 fireBlock = (class_2358) class_2246.field_10036;
                if (fireBlock.method_10195(blockState)) {
                    // Fire goes in the neighbour on the clicked face, not in the block itself, and
                    // the state comes from method_24416 so it suits that position.
                    class_2338 blockPos = block.method_10093(blockHitResult.method_17780());
                    class_2680 blockState2 = class_4770.method_24416(world, blockPos);
                    world.method_8652(blockPos, blockState2, 11);
                    world.method_33596(player, class_5712.field_28164, block);
                } else if (isFuel(blockItem) && world.method_8320(blockHitResult.method_17777().method_10069(0, 1, 0)).method_26204() == class_2246.field_10124) {
                    world.method_8501(blockHitResult.method_17777().method_10069(0, 1, 0), class_2246.field_10036.method_9564());
                } else {
                    // Three block families that carry the field_12548 boolean get it set to true
                    // in place instead of receiving fire.
                    if (class_3922.method_30035(blockState)||class_5544.method_31630(blockState) || class_5545.method_31635(blockState)){
                        world.method_8652(block, blockState.method_11657(class_2741.field_12548, true), 11);
                        world.method_33596(player, class_5712.field_28733, block);
                    } else {
                        class_2338 blockPos = block.method_10093(blockHitResult.method_17780());
                        // method_30032 decides whether fire may be placed at the neighbour, facing
                        // the way the player faces; when it refuses, nothing is placed.
                        if (class_4770.method_30032(world, blockPos, player.method_5735())){
                            class_2680 blockState2 = class_4770.method_24416(world, blockPos);
                            world.method_8652(blockPos, blockState2, 11);
                            world.method_33596(player, class_5712.field_28164, block);
                        }
                    }
                    // The melt checks below run even after an ignite attempt in the same branch. A
                    // matching block is overwritten after that attempt; an icy block melts to low water.
                    if(blockState.method_27852(BlockRegistry.ICY_BLOCK)) {
                        world.method_8501(blockHitResult.method_17777(), class_2246.field_10382.method_9564().method_11657(class_2404.field_11278,1));
                    }
                    if(blockState.method_26204().equals(class_2246.field_10295)) {
                        world.method_8501(blockHitResult.method_17777(), class_2246.field_10382.method_9564());
                    }
                    if(blockState.method_26204().equals(class_2246.field_10384)) {
                        world.method_8501(blockHitResult.method_17777(), class_2246.field_10382.method_9564());
                    }
                    if(blockState.method_26204().equals(class_2246.field_10477)) {
                        world.method_8501(blockHitResult.method_17777(), class_2246.field_10124.method_9564());
                    }
                    if(blockState.method_26204().equals(class_2246.field_10491)) {
                        world.method_8501(blockHitResult.method_17777(), class_2246.field_10124.method_9564());
                    }
                }
            }
        }
    }

    /**
     * Delegates to class_2609.method_11195, so the same stacks that check accepts count as fuel
     * here.
     */
    public static boolean isFuel(class_1799 itemStack){
        return class_2609.method_11195(itemStack);
    }

    /**
     * True if any ability of the worn armor is currently held down; false with no ThematicArmor
     * worn.
     */
    public static boolean hasAbilityHeldDown(class_1309 livingEntity){
        ThematicArmor armor = getArmor(livingEntity);
        if(armor == null) return false;
        for(ThematicAbility ability : armor.getAbilities()){
            if(ThematicAbility.isHeldDown(livingEntity,ability.getId())){
                return true;
            }
        }
        return false;
    }

    /**
     * Moves the selection one step at a time, wrapping around, for at most size steps, and returns
     * the first index whose ability exists. Ability numbers are one-based, so index 0 is checked
     * as ability 1. With size 4, going up from 3 gives 0 and going down from 0 gives 3. After a
     * full cycle, including back to the start, it returns -1; size 0 skips the loop, so no modulo
     * by zero happens.
     */
    public static int adjustSelectionWithAbilityCheck(int selected,int size, boolean increment,class_1657 playerEntity,String abilityName) {
        int attempts = size;
        while (attempts-- > 0) {
            selected = (increment) ? ((selected + 1) % size) : ((selected - 1 + size) % size);
            if (ThematicAbility.hasAbility(playerEntity, abilityName, selected + 1)) {
                return selected;
            }
        }
        return -1;
    }

    /**
     * Returns every .json file under data/thematic/<directory> on the class path, searching
     * subfolders too. A missing resource prints a message and gives an empty list; an IOException
     * or URISyntaxException is printed and whatever was collected up to then is returned.
     */
    public static List<Path> getDataFiles(String directory) {
        List<Path> jsonFiles = new ArrayList<>();
        URL resource = ThematicHelper.class.getClassLoader().getResource("data/thematic/" + directory);
        if (resource != null) {
            try {
                Path resourcesPath = Paths.get(resource.toURI());
                // walkFileTree descends into subdirectories, so nested folders are included, and
                // the list follows the walk's visiting order.
                Files.walkFileTree(resourcesPath, new SimpleFileVisitor<Path>() {
                    @Override
                    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
                        if (file.toString().endsWith(".json")) {
                            jsonFiles.add(file);
                        }
                        return FileVisitResult.CONTINUE;
                    }
                });
            } catch (IOException | URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            System.err.println("No resources path.");
        }

        return jsonFiles;
    }

    /**
     * Returns the first ability of the armor that is an instance of the given class, so a subclass
     * instance also matches; null if none. The armor must be non-null.
     */
    public static ThematicAbility getInstanceOf(ThematicArmor armor, Class<? extends ThematicAbility> thematicAbility) {
        for (ThematicAbility ability : armor.getAbilities()) {
            if (thematicAbility.isInstance(ability)) {
                return thematicAbility.cast(ability);
            }
        }
        return null;
    }

    /**
     * Player version: null when no ThematicArmor is worn.
     */
    public static ThematicAbility getInstanceOf(class_1657 player, Class<? extends ThematicAbility> thematicAbility) {
        ThematicArmor armor = getArmor(player);
        if (armor == null) return null;
        return getInstanceOf(armor,thematicAbility);
    }

    /**
     * True only when the player's armor has an ability of that class and its id is currently held
     * down.
     */
    public static boolean isHeldInstanceDown(class_1657 playerEntity, Class<? extends ThematicAbility> ability){
        ThematicAbility heldAbility = getInstanceOf(playerEntity,ability);
        return heldAbility != null && ThematicAbility.isHeldDown(playerEntity, heldAbility.getId());
    }

    /**
     * Reads the current scale of the Pehkui BASE type, not its target, so it can lag behind a
     * scale that was just set.
     */
    public static float getLivingSize(class_1309 livingEntity) {
        return ScaleTypes.BASE.getScaleData(livingEntity).getScale();
    }

    /**
     * Exact, case-sensitive id match over the worn armor's abilities; the first match is returned,
     * or null. Each ability id is dereferenced, so a null id would throw.
     */
    public static ThematicAbility getAbility(class_1309 livingEntity,String abilityId){
        ThematicArmor armor = getArmor(livingEntity);
        if(armor == null) return null;
        for(ThematicAbility ability : armor.getAbilities()){
            if(ability.getId().equals(abilityId)){
                return ability;
            }
        }
        return null;
    }

    /**
     * Uses the same id match as getAbility and returns true for any ability with that id, whatever
     * its kind.
     */
    public static boolean hasPassive(class_1657 clientPlayerEntity, String abilityId) {
        ThematicArmor armor = getArmor(clientPlayerEntity);
        if(armor == null) return false;
        for (ThematicAbility ability : armor.getAbilities()){
            if(ability.getId().equals(abilityId)){
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the injected method's return value to true for every player and stack, which also ends
     * that method early.
     */
    public static void overrideRequestReloadFromServer(class_1657 player, class_1799 itemStack, CallbackInfoReturnable<Boolean> cir){
        cir.setReturnValue(true);
    }

    /**
     * Acts only for server players holding a GunItem while autoFillGuns is on, and only on stacks
     * tagged ThematicComponentType. It marks partly used guns, stores a preferred fire mode once,
     * and removes a colored gun that was marked used and is now empty.
     */
    public static void onGunInit(class_1799 stack, class_1309 livingEntity) {
        if(livingEntity instanceof class_1657 playerEntity){
            if(stack.method_7909() instanceof GunItem gunItem){
                if(playerEntity instanceof class_3222 serverPlayer){
                    if(Thematic.config.autoFillGuns()){
                        List<FireModeInstance> fireModes = gunItem.getMainFireModes();
                        // Picks an automatic mode first, then burst, then the first listed mode,
                        // and falls back to the mode already stored on the stack when the list is
                        // empty.
                        FireModeInstance fireMode = selectPreferredFireMode(fireModes);
                        if (fireMode == null) {
                            fireMode = GunItem.getFireModeInstance(stack);
                        }
                        class_2487 nbtCompound = stack.method_7948();
                        boolean hasColor = nbtCompound.method_10545("color");
                        boolean hasThematicType = nbtCompound.method_10545("ThematicComponentType");
                        if(!hasThematicType){
                            return;
                        }

                        int ammo = GunItem.getAmmo(stack,fireMode);
                        int maxAmmo = gunItem.getMaxAmmoCapacity(stack,fireMode);
                        // Only a partial magazine counts as use: with a capacity of 30, 12 rounds
                        // marks the gun, while 0 or 30 rounds do not.
                        boolean ammoHasBeenUsed = ammo > 0 && ammo < maxAmmo;
                        if(ammoHasBeenUsed){
                            nbtCompound.method_10556("hasBeenUsed",true);
                            stack.method_7980(nbtCompound);
                        }
                        // The fire mode is written only until the "initialized" flag exists, so a
                        // later init leaves a player's chosen mode in place.
                        if(!nbtCompound.method_10545("initialized")){
                            setFireModeInstance(stack, fireMode);
                        }
                        // An empty gun is removed only if an earlier call saw it partly used,
                        // since ammo 0 alone never sets hasBeenUsed; an unused colored gun at 0
                        // rounds is kept.
                        if(hasColor && nbtCompound.method_10545("hasBeenUsed")){
                            if(ammo == 0){
                                stack.method_7939(0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the gun's maximum capacity for the fire mode on tagged Thematic guns; null for a
     * null stack or mode, non-gun items, missing NBT or the missing tag.
     */
    public static Integer overrideCanReloadGun(class_1799 gunStack, FireModeInstance fireModeInstance) {
        if(gunStack != null && fireModeInstance != null){
            if(gunStack.method_7909() instanceof GunItem gunItem) {
                class_2487 nbtCompound = gunStack.method_7969();
                if(nbtCompound == null) return null;
                boolean hasThematicType = nbtCompound.method_10545("ThematicComponentType");
                if(!hasThematicType) {
                    return null;
                }
                return gunItem.getMaxAmmoCapacity(gunStack,fireModeInstance);
            }
        }
        return null;
    }

    /**
     * Looks for an ability named "equip_<prefix>_ring" using the corps prefix of the PowerCharge
     * ability, so the prefix "x" checks "equip_x_ring". Any missing link in that chain gives
     * false.
     */
    public static boolean isRingActive(class_1657 playerEntity){
        if(playerEntity == null) return false;
        PowerCharge powerCharge = getPowerCharge(playerEntity);
        if(powerCharge == null) return false;
        if(powerCharge.getCorpsType() == null) return false;
        if(powerCharge.getCorpsType().getPrefix() == null) return false;
        return ThematicAbility.isActive(playerEntity, "equip_"+powerCharge.getCorpsType().getPrefix()+"_ring");
    }

    /**
     * Null when the player is null, wears no ThematicArmor, or the armor has no PowerCharge
     * ability.
     */
    public static PowerCharge getPowerCharge(class_1657 playerEntity){
        if(playerEntity == null) return null;
        ThematicAbility chargeAbility = getInstanceOf(playerEntity,PowerCharge.class);
        if(chargeAbility instanceof PowerCharge powerCharge) {
            return powerCharge;
        }
        return null;
    }

    /**
     * Stores the mode's id under "fmid" and sets "initialized" in the tag that MiscUtil reads,
     * then writes that tag back; nothing happens when the tag is null or the item is not a
     * GunItem.
     */
    private static void setFireModeInstance(class_1799 itemStack,FireModeInstance fireModeInstance) {
        if (itemStack.method_7909() instanceof GunItem) {
            class_2487 idTag = MiscUtil.getTag(itemStack);
            if (idTag != null) {
                idTag.method_25927("fmid", fireModeInstance.getId());
                idTag.method_10556("initialized",true);
                MiscUtil.setTag(itemStack, idTag);
            }
        }
    }

    /**
     * Preference order is AUTOMATIC, then BURST, then the first entry; an empty list gives null.
     */
    private static FireModeInstance selectPreferredFireMode(List<FireModeInstance> fireModes) {
        for (FireModeInstance instance : fireModes) {
            if (instance.getType() == FireMode.AUTOMATIC) {
                return instance;
            }
        }
        for (FireModeInstance instance : fireModes) {
            if (instance.getType() == FireMode.BURST) {
                return instance;
            }
        }
        return fireModes.isEmpty() ? null : fireModes.get(0);
    }

    /**
     * Adds exactly the missing rounds, so the gun always ends at full capacity without reading the
     * player's inventory: a capacity of 30 with 7 loaded sets and returns 30. The stack's item
     * must be a GunItem or the cast throws.
     */
    public static Integer overrideReloadGun(class_1799 gunStack, class_1657 player, FireModeInstance fireModeInstance) {
        GunItem gunItem = (GunItem)gunStack.method_7909();
        int maxCapacity = gunItem.getMaxAmmoCapacity(gunStack,fireModeInstance);
        int currentAmmo = GunItem.getAmmo(gunStack,fireModeInstance);
        int neededAmmo = maxCapacity - currentAmmo;
        int foundAmmoCount = currentAmmo + neededAmmo;
        GunItem.setAmmo(gunStack,fireModeInstance,foundAmmoCount);
        return foundAmmoCount;
    }

    /**
     * True when any ability of the worn armor reports blockMovement for this entity; false without
     * ThematicArmor.
     */
    public static boolean blockInteractAndMovement(class_1309 livingEntity){
        ThematicArmor armor = getArmor(livingEntity);
        if(armor == null) return false;
        for(ThematicAbility ability : armor.getAbilities()) {
            if(ability.blockMovement(livingEntity)){
                return true;
            }
        }
        return false;
    }

    /**
     * True whenever any item in method_5743 is a StunItem, for every kind of entity; only players
     * also get the action-bar message.
     */
    public static boolean blockMovement(class_1309 livingEntity){
        boolean hasStunItem = false;
        for(class_1799 itemStack : livingEntity.method_5743()){
            if(itemStack.method_7909() instanceof StunItem){
                hasStunItem = true;
                break;
            }
        }
        if(hasStunItem){
            class_1799 headStack = livingEntity.method_6118(class_1304.field_6169);
            int remaining = 0;
            if (headStack != null && !headStack.method_7960()) {
                // The number shown is method_7936 minus method_7919 for the stack in the
                // field_6169 slot, for example 64 - 10 = 54; with that slot empty it shows 0.
                remaining = headStack.method_7936() - headStack.method_7919();
            }
            if(livingEntity instanceof class_1657 playerEntity){
                playerEntity.method_7353(class_2561.method_43469("stun.lasso", remaining).method_27692(class_124.field_1061),true);
            }
            return true;
        }
        return false;
    }

    /**
     * Casts a ray from the player's eyes along the look direction, with the end point maxDistance
     * away, and returns the hit block position. It returns null for a null player or world and
     * whenever the ray result is not of type field_1332.
     */
    public static class_2338 getTargetBlock(class_1657 player,double maxDistance) {
        if(player == null){
            return null;
        }
        class_1937 world = player.method_37908();
        if(world == null){
            return null;
        }
        class_243 eyePos = player.method_33571();
        class_243 lookVec = player.method_5828(1.0F);
        class_243 endPos = eyePos.method_1019(lookVec.method_1021(maxDistance));
        // The ray mode field_17559, the fluid mode field_1348 and the player are passed on to the
        // world's raycast, which decides which shapes stop the ray.
        class_3965 hitResult = world.method_17742(
                new class_3959(
                        eyePos, endPos, class_3959.class_3960.field_17559, class_3959.class_242.field_1348,
                        player
                )
        );
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            return hitResult.method_17777();
        }
        return null;
    }

    /**
     * True when the player's armor has an ability of the given class and hasAbility also accepts
     * that ability's id for the player.
     */
    public static boolean hasInstance(class_1657 playerEntity, Class<? extends ThematicAbility> ability){
        ThematicAbility heldAbility = getInstanceOf(playerEntity,ability);
        return heldAbility != null && ThematicAbility.hasAbility(playerEntity,heldAbility.getId());
    }
}
