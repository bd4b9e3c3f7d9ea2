/*
 * Thrown lightning projectile that carries an RGB colour, read through the getters, and a public
 * random seed that is re-rolled every 8 ticks. It damages a hit entity in proportion to its age,
 * and removes itself once its age passes 30.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * Thrown lightning projectile with a colour and a random seed.
 */
public class EntityLightningThrow extends class_1665 {

    private final float damageModifier;
    private final float red;
    private final float green;
    private final float blue;
    /**
     * Public and changed during method_5773, so any code reading it sees a new value after each
     * re-roll.
     */
    public long seed;
    public EntityLightningThrow(class_1937 world) {
        super(ThematicEntities.LIGHTNING_ENTITY, world);
        // Without a shooter, the colour is white (1, 1, 1) and the damage multiplier is 1.
        this.damageModifier = 1f;
        this.seed = Thematic.random.nextLong();
        this.red = 1;
        this.green = 1;
        this.blue = 1;
    }

    public EntityLightningThrow(class_1937 world, class_1309 shooter, float damageModifier, float red, float green, float blue) {
        super(ThematicEntities.LIGHTNING_ENTITY, world);
        this.damageModifier = damageModifier;
        this.red = red;
        this.green = green;
        this.blue = blue;
        method_7432(shooter);
        this.field_7572 = class_1666.field_7592;
        this.seed = Thematic.random.nextLong();
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // Damage is dealt only when the owner is a class_1657 and the victim is a class_1309 that
        // passes thematic$canHit. This method does not remove the projectile.
        if (method_24921() instanceof class_1657 player) {
            if(entityHitResult.method_17782() instanceof class_1309 victim) {
                if (victim.thematic$canHit(player)) {
                    // Damage grows with age: at field_6012 20 with a modifier of 0.5, the hit
                    // deals 10.
                    entityHitResult.method_17782().method_5643(entityHitResult.method_17782().method_48923().method_48802(player),
                            field_6012 * damageModifier);
                }
            }
        }
    }


    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
    }

    @Override
    public void method_5773() {
        // super.method_5773 is not called, so only the steps below run on each tick.
        method_5875(true);
        // Re-rolls the seed whenever the age is a multiple of 8, such as 0, 8, 16 and 24.
        if(field_6012 % 8 == 0) {
            this.seed = Thematic.random.nextLong();
        }
        if (field_6012 > 30) method_5768();
    }

    public float getRed() {
        return red;
    }

    public float getGreen() {
        return green;
    }

    public float getBlue() {
        return blue;
    }

    @Override
    protected class_1799 method_7445() {
        return new class_1799(class_1802.field_8162);
    }


    @Override
    protected class_3414 method_7440() {
        return class_3417.field_14865;
    }

}
