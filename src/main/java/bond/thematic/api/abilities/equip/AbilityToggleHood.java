package bond.thematic.api.abilities.equip;

/**
 * Raises or lowers the hood: a bone toggle whose two bone sets are the hood's two poses.
 */
public class AbilityToggleHood extends AbilityToggleBone {
    /**
     * Adds nothing to AbilityToggleBone. Only the type sets it apart.
     */
    public AbilityToggleHood(String abilityId, AbilityType type, String[] activeBones, String[] disabledBones) {
        super(abilityId, type, activeBones, disabledBones);
    }
}
