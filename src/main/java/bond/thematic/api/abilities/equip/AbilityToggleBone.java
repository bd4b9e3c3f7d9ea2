package bond.thematic.api.abilities.equip;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * Shows one set of geo bones and hides another while toggled on; ThematicArmorRenderer reads the
 * two sets and the active flag that the toggle handler sets.
 */
public class AbilityToggleBone extends ThematicAbility {
    /**
     * Bone names shown while active. disabledBones lists those hidden then.
     */
    private final String[] activeBones;
    private final String[] disabledBones;

    public AbilityToggleBone(String abilityId, AbilityType type, String[] activeBones, String[] disabledBones) {
        super(abilityId, type);
        this.activeBones = activeBones;
        this.disabledBones = disabledBones;
    }

    /**
     * Returns the stored array itself, the same one given to the constructor.
     */
    public String[] getActiveBones() {
        return activeBones;
    }

    public String[] getDisabledBones() {
        return disabledBones;
    }
}
