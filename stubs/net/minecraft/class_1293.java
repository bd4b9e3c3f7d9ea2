// Stand-in for Minecraft's StatusEffectInstance (class_1293), not the game's code: an effect with duration and amplifier that counts down as it ticks.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;
    private boolean showIcon;

    public class_1293(class_1291 type) {
        this(type, 0, 0);
    }

    public class_1293(class_1291 type, int duration) {
        this(type, duration, 0);
    }

    public class_1293(class_1291 type, int duration, int amplifier) {
        this(type, duration, amplifier, false, true);
    }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(type, duration, amplifier, ambient, showParticles, showParticles);
    }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_1293(class_1293 other) {
        this(other.type, other.duration, other.amplifier, other.ambient, other.showParticles, other.showIcon);
    }

    public class_1291 method_5579() {
        return type;
    }

    public int method_5584() {
        return duration;
    }

    public int method_5578() {
        return amplifier;
    }

    public boolean method_5591() {
        return ambient;
    }

    public boolean method_5581() {
        return showParticles;
    }

    public boolean method_5592() {
        return showIcon;
    }

    public boolean method_48559() {
        return duration == -1;
    }

    public boolean method_48557(int ticks) {
        return !method_48559() && duration < ticks;
    }

    /** Takes the other's amplifier or duration when stronger or longer; true if anything changed. */
    public boolean method_5590(class_1293 other) {
        // This stub keeps no hidden effect: a stronger shorter effect replaces a weaker longer
        // one, and a weaker longer one is dropped. The game keeps the other effect for when the
        // active one runs out.
        boolean changed = false;
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && !method_48559() && (other.method_48559() || other.duration > duration)) {
            duration = other.duration;
            changed = true;
        }
        if (other.ambient != ambient || other.showParticles != showParticles || other.showIcon != showIcon) {
            ambient = other.ambient;
            showParticles = other.showParticles;
            showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    /** One tick: applies the effect when due, counts down; false once it has run out. */
    public boolean method_5585(class_1309 entity, Runnable overwriteCallback) {
        // This stub never runs overwriteCallback. An infinite effect passes -1 as its duration to
        // the update check, where the game passes the entity's age.
        if (duration == 0) return false;
        if (type.method_5552(duration, amplifier)) type.method_5572(entity, amplifier);
        if (duration > 0) duration--;
        return duration != 0;
    }

    @Override
    public String toString() {
        return type.method_5567() + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
