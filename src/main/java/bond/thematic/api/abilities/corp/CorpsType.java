package bond.thematic.api.abilities.corp;

import bond.thematic.api.registries.data.bars.BarType;

import net.minecraft.class_2390;
import net.minecraft.class_2394;

import org.joml.Vector3f;

/**
 * Enum representing the different Lantern Corps types.
 * Each Corps has a specific emotion prefix, display name and associated color.
 */
public enum CorpsType {
    GREEN("willpower", "Green Lantern Corps", BarType.WILLPOWER_GREEN),
    YELLOW("fear", "Sinestro Corps", BarType.YELLOW),
    RED("rage", "Red Lantern Corps", BarType.BLOOD_RED),
    BLUE("hope", "Blue Lantern Corps", BarType.BLUE),
    INDIGO("compassion", "Indigo Tribe", BarType.PURPLE), // Using Purple as approximate
    VIOLET("love", "Star Sapphires", BarType.PINK),     // Using Pink as approximate
    ORANGE("avarice", "Agent Orange", BarType.ORANGE),
    BLACK("death", "Black Lantern Corps", BarType.GRAY), // Using Gray as approximate
    WHITE("life", "White Lantern Corps", BarType.WHITE);

    private final String prefix;
    private final String displayName;
    private final BarType color;

    CorpsType(String prefix, String displayName, BarType color) {
        this.prefix = prefix;
        this.displayName = displayName;
        this.color = color;
    }

    /**
     * Gets the emotion prefix for this Corps type
     * @return The prefix used for ability IDs
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * Gets the display name for this Corps type
     * @return User-friendly name
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Gets the color type for this Corps
     * @return BarType representing the color
     */
    public BarType getColor() {
        return color;
    }

    /**
     * Creates an ability ID following the pattern {corpsPrefix}_{baseName}
     * @param baseName The base name for the ability (e.g., "charge", "beam")
     * @return The formatted ability ID
     */
    public String createAbilityId(String baseName) {
        // The prefix is what ties abilities of one corps together: PowerBeam looks up its charge
        // source by createAbilityId("charge"), so a beam and charge only pair when built from the
        // same corps. For example, GREEN with "beam" gives "willpower_beam".
        return prefix + "_" + baseName;
    }

    /**
     * Returns the CorpsType based on a string representation
     * @param name String name
     * @return CorpsType or GREEN if not found
     */
    public static CorpsType fromString(String name) {
        if (name == null || name.isEmpty())
            return GREEN; // Default to GREEN

        try {
            // valueOf needs the exact constant name, so "green" and "Green" both resolve to GREEN
            // after upper-casing. The display name or prefix, such as "willpower", is not matched
            // and falls back to GREEN.
            return CorpsType.valueOf(name.toUpperCase());
        } catch (IllegalArgumentException e) {
            return GREEN; // Default to GREEN if string doesn't match
        }
    }

    /**
     * Gets a dust particle type for this Corps
     * @return dust particle effect representing this Corps' color
     */
    public class_2394 getParticleType() {
        // The switch covers every constant with no default, so adding a constant without a case
        // here stops compiling. The float components are RGB in the 0 to 1 range, and the trailing
        // 1.0f is the particle scale.
        return switch (this) {
            case GREEN  -> new class_2390(new Vector3f(0.0f, 0.8f, 0.2f), 1.0f);
            case RED    -> new class_2390(new Vector3f(0.9f, 0.2f, 0.2f), 1.0f);
            case YELLOW -> new class_2390(new Vector3f(0.9f, 0.9f, 0.2f), 1.0f);
            case BLUE   -> new class_2390(new Vector3f(0.2f, 0.3f, 0.9f), 1.0f);
            case INDIGO -> new class_2390(new Vector3f(0.4f, 0.0f, 0.8f), 1.0f);
            case VIOLET -> new class_2390(new Vector3f(0.9f, 0.4f, 0.9f), 1.0f);
            case ORANGE -> new class_2390(new Vector3f(0.9f, 0.6f, 0.1f), 1.0f);
            case BLACK  -> new class_2390(new Vector3f(0.2f, 0.2f, 0.2f), 1.0f);
            case WHITE  -> new class_2390(new Vector3f(0.9f, 0.9f, 0.9f), 1.0f);
        };
    }
}
