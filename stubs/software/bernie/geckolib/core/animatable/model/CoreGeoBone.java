// Stand-in for GeckoLib 4's CoreGeoBone, not the library's code: a bone's name, pivot, rotation and visibility.
package software.bernie.geckolib.core.animatable.model;

public interface CoreGeoBone {
    String getName();

    float getRotX();

    float getRotY();

    float getRotZ();

    void setRotX(float rotation);

    void setRotY(float rotation);

    void setRotZ(float rotation);

    float getPivotX();

    float getPivotY();

    float getPivotZ();

    boolean isHidden();

    void setHidden(boolean hidden);

    default void updateRotation(float xRot, float yRot, float zRot) {
        setRotX(xRot);
        setRotY(yRot);
        setRotZ(zRot);
    }
}
