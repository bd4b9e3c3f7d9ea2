package bond.thematic.api.abilities;

/**
 * Marks an ability whose animation uses both arms, so the other arm is shown while it is active
 * (ThematicHelper.showOtherArm).
 */
public interface TwoHandedAnimation {
}
