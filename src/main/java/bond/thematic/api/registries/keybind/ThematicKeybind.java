/*
 * Registers one key binding and two end-of-tick client listeners that turn its state into ability
 * packets. The first sends this key's held state every tick for HOLD abilities bound to it. The
 * second takes each queued press, runs the non-HOLD abilities whose cooldown is over, and sends
 * their ids. Both read abilities from the player's armor, and both shuffle them while the
 * confusion effect is active.
 */
package bond.thematic.api.registries.keybind;

import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public class ThematicKeybind {

    private final class_304 keyBinding;
    private final String translationKey;

    /**
     * Creates a new {@link ThematicKeybind}.
     * @param translationKey The name of the keybind
     * @param keyCode The key code that the keybinding will be bound to
     */
    public ThematicKeybind(String translationKey, int keyCode){
        this.translationKey = translationKey;

        keyBinding = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        translationKey,
                        class_3675.class_307.field_1668,
                        keyCode,
                        "category.thematic"
                )
        );

        registerEvent();

        // The instance joins the shared list only after its binding and listeners exist, so
        // ThematicKeybinds.getKeybind can find it by translation key.
        ThematicKeybinds.keybinds.add(this);
    }

    /**
     * Registers the event that will trigger the ability
     */
    public void registerEvent(){
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            ThematicArmor tArmor = ThematicHelper.getArmor(class_310.method_1551().field_1724);
            class_1799 itemStack = ThematicHelper.getArmorStack(class_310.method_1551().field_1724);
            // A missing stack or armor only ends this listener's work for the current tick;
            // nothing is sent.
            if(itemStack == null) return;
            if(tArmor == null) return;

            // Copying the list lets the shuffle below reorder the ids without touching the armor's
            // own list.
            List<ThematicAbility> entries = new ArrayList<>(tArmor.getAbilities());

            if(class_310.method_1551().field_1724.method_6059(ThematicStatusEffects.CONFUSION)) Collections.shuffle(entries);

            ArrayList<String> abilities = new ArrayList<>();

            for(ThematicAbility ability : entries){
                if(ability.getKeybind().equals(keyBinding.method_1431()) && ability.getType().equals(ThematicAbility.AbilityType.HOLD) && !ability.getId().isEmpty()){
                    abilities.add(ability.getId());
                }
            }

            if(!abilities.isEmpty()) {
                // The held state from method_1434 goes out every tick while matching abilities
                // exist. Holding the key for three ticks sends true three times, and false is sent
                // on each later tick.
                C2SAbility abilityPacket = new C2SAbility(keyBinding.method_1434(), abilities);
                Thematic.THEMATIC_NETWORK.clientHandle().send(abilityPacket);
            }

        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each pass consumes one queued press from method_1436, so two presses in one tick run
            // the body twice.
            while (keyBinding.method_1436()) {
                ThematicArmor tArmor = ThematicHelper.getArmor(class_310.method_1551().field_1724);
                class_1799 itemStack = ThematicHelper.getArmorStack(class_310.method_1551().field_1724);
                // Returning here leaves any further queued presses for later ticks.
                if(tArmor == null) return;

                List<ThematicAbility> entries = new ArrayList<>(tArmor.getAbilities());

                if(class_310.method_1551().field_1724.method_6059(ThematicStatusEffects.CONFUSION)) Collections.shuffle(entries);
                ArrayList<String> abilities = new ArrayList<>();
                for(ThematicAbility entry : entries){
                    if(entry.getKeybind().equals(keyBinding.method_1431()) && !entry.getType().equals(ThematicAbility.AbilityType.HOLD) && entry.getCooldown(class_310.method_1551().field_1724) <= 0) {
                        // The cooldown is set to 1 before press runs, so the ability stays gated
                        // by the check above until that cooldown reaches 0 again.
                        entry.setCooldown(class_310.method_1551().field_1724, 1);
                        entry.press(class_310.method_1551().field_1724, itemStack);
                        abilities.add(entry.getId());
                    }
                }
                if(!abilities.isEmpty()) {
                    // This listener only reacts to presses, so it always sends true.
                    C2SAbility abilityPacket = new C2SAbility(true, abilities);
                    Thematic.THEMATIC_NETWORK.clientHandle().send(abilityPacket);
                }
            }
        });

    }

    public String getTranslationKey() {
        return translationKey;
    }

    public class_304 getKeyBinding() {
        return keyBinding;
    }
}
