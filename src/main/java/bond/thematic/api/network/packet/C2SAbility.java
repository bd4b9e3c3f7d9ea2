/*
 * Carries a pressed-or-released flag with ability names, and a null list is replaced by an
 * immutable empty list.
 */
package bond.thematic.api.network.packet;

import java.util.Collections;
import java.util.List;

public record C2SAbility(boolean isPressed, List<String> abilities) {
    public C2SAbility {
        abilities = abilities != null ? abilities : Collections.emptyList();
    }
    public List<String> abilities() {
        return abilities != null ? abilities : Collections.emptyList();
    }
}
