package bond.thematic.api.registries.keybind;

import bond.thematic.api.network.packet.C2SSpeedComponent;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.BarComponent;
import bond.thematic.api.registries.data.bars.BarType;
import bond.thematic.mod.Thematic;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_746;

/**
 * Client keybind that sends a speed change to the server and selects the speed bar on each press.
 */
public class SpeedKeybind {

    private final class_304 keyBinding;
    private final String translationKey;
    private final boolean inverse;

    /**
     * Creates a new keybind
     * @param translationKey The name of the keybind
     * @param keyCode The key code that the keybinding will be bound to
     * @param inverse Whether the keybind lowers the speed instead of raising it
     */

    public SpeedKeybind(String translationKey, int keyCode, boolean inverse){
        this.translationKey = translationKey;
        this.inverse = inverse;

        // Registered under "category.thematic", the same category as the ability keybinds.
        this.keyBinding = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        translationKey,
                        class_3675.class_307.field_1668,
                        keyCode,
                        "category.thematic"
                )
        );

        registerEvent();
    }


    /**
     * Registers the event that changes the speed when the key is pressed
     */
    public void registerEvent(){
        // Registered once per instance, so constructing two SpeedKeybinds adds two tick listeners.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            class_746 clientPlayerEntity = client.field_1724;
            // No player exists on the title screen or while loading, so presses are left queued
            // until one does.
            if(clientPlayerEntity == null) return;


            // Loops until the queued presses are used up, so several presses within one tick each
            // send their own packet.
            while (keyBinding.method_1436()) {
                BarComponent barComponent = EntityComponents.BAR.get(clientPlayerEntity);
                int value = 2;
                if(clientPlayerEntity.method_5715()){
                    // Sneaking multiplies the step by four: 2 becomes 8.
                    value *= 4;
                }
                // The inverse key sends the same magnitude negated, e.g. -2 or -8 while sneaking.
                if(inverse){
                    Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SSpeedComponent(-value));
                }else{
                    Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SSpeedComponent(value));
                }
                barComponent.setCurrentlySelectedBar(BarType.SPEED);

            }

        });

    }

    public String getTranslationKey() {
        return translationKey;
    }
}
