/*
 * Damian Wayne's armor is a ThematicArmor that attaches a Cape when constructed. The cape uses the
 * damian_cape.png texture under the "thematic" namespace, fixed numeric parameters and a new
 * CapeSimulation, so each instance gets its own simulation object.
 */
package bond.thematic.mod.collections.batfamily.armor;

import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.cape.Cape;
import bond.thematic.api.registries.data.cape.simulation.CapeSimulation;

import net.minecraft.class_2960;

public class DamianWayne extends ThematicArmor {
    public DamianWayne(Collection collection, String name) {
        super(collection, name);
        setCape(new Cape(16, 1.3F, .4F, .001F, class_2960.method_43902("thematic", "textures/cape/damian_cape.png"), null, new CapeSimulation()));
    }
}
