// Stand-in for GeckoLib 4's GeoBone, not the library's code: a baked model bone, its cubes and its children.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class GeoBone implements CoreGeoBone {
    private final String name;
    private final List<GeoBone> children = new ArrayList<>();
    private final List<GeoCube> cubes = new ArrayList<>();
    private float pivotX;
    private float pivotY;
    private float pivotZ;
    private float rotX;
    private float rotY;
    private float rotZ;
    private boolean hidden;

    public GeoBone(GeoBone parent, String name) {
        this.name = name;
        // The library's constructor takes more arguments and only stores the parent, leaving the
        // child list to model baking. Here the bone also adds itself to the parent's children.
        if (parent != null) parent.children.add(this);
    }

    @Override
    public String getName() {
        return name;
    }

    public List<GeoBone> getChildBones() {
        return children;
    }

    public List<GeoCube> getCubes() {
        return cubes;
    }

    @Override
    public float getRotX() {
        return rotX;
    }

    @Override
    public float getRotY() {
        return rotY;
    }

    @Override
    public float getRotZ() {
        return rotZ;
    }

    @Override
    public void setRotX(float rotation) {
        rotX = rotation;
    }

    @Override
    public void setRotY(float rotation) {
        rotY = rotation;
    }

    @Override
    public void setRotZ(float rotation) {
        rotZ = rotation;
    }

    @Override
    public float getPivotX() {
        return pivotX;
    }

    @Override
    public float getPivotY() {
        return pivotY;
    }

    @Override
    public float getPivotZ() {
        return pivotZ;
    }

    public void updatePivot(float xPivot, float yPivot, float zPivot) {
        pivotX = xPivot;
        pivotY = yPivot;
        pivotZ = zPivot;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public void setHidden(boolean hidden) {
        // The library's setHidden also hides or shows every child bone. Here only this bone
        // changes.
        this.hidden = hidden;
    }
}
