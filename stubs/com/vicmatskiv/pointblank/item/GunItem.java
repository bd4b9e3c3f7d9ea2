// Stand-in for Point Blank's GunItem, not the library's code: a gun whose ammo per fire mode lives in the stack's NBT.
package com.vicmatskiv.pointblank.item;

import com.vicmatskiv.pointblank.util.MiscUtil;
import java.util.List;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import software.bernie.geckolib.animatable.GeoItem;

public abstract class GunItem extends class_1792 implements GeoItem {
    private final List<FireModeInstance> mainFireModes;
    private final int maxAmmoCapacity;
    private final float damage;
    private final int rpm;

    protected GunItem(class_1792.class_1793 settings, List<FireModeInstance> mainFireModes, int maxAmmoCapacity, float damage, int rpm) {
        super(settings);
        this.mainFireModes = mainFireModes;
        this.maxAmmoCapacity = maxAmmoCapacity;
        this.damage = damage;
        this.rpm = rpm;
    }

    public List<FireModeInstance> getMainFireModes() {
        return mainFireModes;
    }

    /**
     * The stack and fire mode are ignored here, so every mode of every stack gets the one capacity
     * given to the constructor, while Point Blank lets a stack's attachments change it.
     */
    public int getMaxAmmoCapacity(class_1799 stack, FireModeInstance fireMode) {
        return maxAmmoCapacity;
    }

    public float getDamage() {
        return damage;
    }

    public int getRpm() {
        return rpm;
    }

    public static int getAmmo(class_1799 stack, FireModeInstance fireMode) {
        class_2487 tag = MiscUtil.getTag(stack);
        return tag == null ? 0 : tag.method_10550("ammo" + fireMode.getId());
    }

    public static void setAmmo(class_1799 stack, FireModeInstance fireMode, int ammo) {
        stack.method_7948().method_10569("ammo" + fireMode.getId(), ammo);
    }

    /** The mode whose id is stored under "fmid", else the gun's first mode. */
    public static FireModeInstance getFireModeInstance(class_1799 stack) {
        class_2487 tag = MiscUtil.getTag(stack);
        List<FireModeInstance> modes = ((GunItem) stack.method_7909()).mainFireModes;
        return modes.stream().filter(mode -> tag != null && tag.method_25928("fmid") && mode.getId().equals(tag.method_25926("fmid")))
                .findFirst().orElse(modes.isEmpty() ? null : modes.get(0));
    }

    public void tryReload(class_1657 player, class_1799 stack) {
        FireModeInstance fireMode = getFireModeInstance(stack);
        if (fireMode != null) {
            setAmmo(stack, fireMode, getMaxAmmoCapacity(stack, fireMode));
        }
    }
}
