package bond.thematic.api.registries.keybind;

import java.util.ArrayList;

import static org.lwjgl.glfw.GLFW.GLFW_KEY_C;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_DOWN;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_F;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_G;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_H;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_J;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_R;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_UP;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_V;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_Y;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_Z;

/**
 * Registry class for thematic key bindings.
 */
public class ThematicKeybinds {
    /**
     * Filled by the ThematicKeybind constructor; SpeedKeybinds are not added here.
     */
    public static ArrayList<ThematicKeybind> keybinds = new ArrayList<>();

    private static ThematicKeybind abilityOne;
    private static ThematicKeybind abilityTwo;
    private static ThematicKeybind abilityThree;
    private static ThematicKeybind abilityFour;
    private static ThematicKeybind abilityFive;
    private static ThematicKeybind abilitySix;
    private static ThematicKeybind ultimate;
    private static ThematicKeybind equipItem;
    private static ThematicKeybind utility;
    private static SpeedKeybind raise_speed;
    private static SpeedKeybind lower_speed;
    /**
     * Retrieves a thematic keybind by its name.
     * This method searches through the list of all thematic keybinds to find and return the keybind
     * matching the given name. If no such keybind is found, it returns null.
     *
     * @param name the name of the keybind to be retrieved.
     * @return the matching {@link ThematicKeybind} instance, or null if no match is found.
     */
    public static ThematicKeybind getKeybind(String name){
        for(ThematicKeybind thematicKeybind : keybinds){
            if(thematicKeybind.getTranslationKey().equals(name)){
                return thematicKeybind;
            }
        }

        return null;
    }

    /**
     * Initializes and registers the keybinds for the mod.
     * <p>
     * This method defines a series of keybindings associated with various abilities and functions in the mod,
     * each mapped to a specific key.
     */
    public void init(){

        // The ability slots are keyed ability_0 to ability_5; abilities find their slot by
        // comparing with the bound key's translation key.
        abilityOne = new ThematicKeybind(
                "key.thematic.ability_0",
                GLFW_KEY_R
        );

        abilityTwo = new ThematicKeybind(
                "key.thematic.ability_1",
                GLFW_KEY_F
        );

        abilityThree = new ThematicKeybind(
                "key.thematic.ability_2",
                GLFW_KEY_G
        );

        abilityFour = new ThematicKeybind(
                "key.thematic.ability_3",
                GLFW_KEY_V
        );

        abilityFive = new ThematicKeybind(
                "key.thematic.ability_4",
                GLFW_KEY_C
        );

        abilitySix = new ThematicKeybind(
                "key.thematic.ability_5",
                GLFW_KEY_Z
        );

        ultimate = new ThematicKeybind(
                "key.thematic.ultimate",
                GLFW_KEY_Y
        );

        equipItem = new ThematicKeybind(
                "key.thematic.equip_item",
                GLFW_KEY_H
        );

        utility = new ThematicKeybind(
                "key.thematic.utility",
                GLFW_KEY_J
        );

        // Raise and lower share one class; only the inverse flag tells them apart.
        raise_speed = new SpeedKeybind(
                "key.thematic.raise_speed",
                GLFW_KEY_UP,
                false
        );

        lower_speed = new SpeedKeybind(
                "key.thematic.lower_speed",
                GLFW_KEY_DOWN,
                true
        );


    }
}
