/*
 * Describes a player animation to play or remove, as a record of playback settings plus a Builder
 * that fills in defaults and checks its input. The Builder's setters clamp or reject bad values,
 * and build() requires a player UUID and a non-empty animation name before copying every field
 * into the record. It stores the UUID in the record as a string. The two instance methods then
 * pick the clip and decide visibility for a given camera view.
 */
package bond.thematic.api.network.packet;

import java.util.UUID;

public record S2CAnimPacket(
        String playerUUID,
        boolean removal,
        int priority,
        String animation,
        String firstPersonAnimation,
        String thirdPersonAnimation,
        boolean firstPersonOnly,
        boolean thirdPersonOnly,
        int delay,
        float speed,
        boolean mirrored,
        int fadeInTime,
        int fadeOutTime,
        boolean showLeftArm,
        boolean showRightArm,
        boolean showLeftItem,
        boolean showRightItem
) {
    /**
     * This is the only way to get a Builder, since its constructor is private, and each call
     * starts from the default values.
     */
    public static Builder builder() {
        return new Builder();
    }
    /**
     * Falls back to the shared animation when the name for that view is null or empty. For
     * example, isFirstPerson true with firstPersonAnimation "" returns animation, and
     * isFirstPerson false with thirdPersonAnimation "x" returns "x".
     */
    public String getAnimationForPerspective(boolean isFirstPerson) {
        if (isFirstPerson && firstPersonAnimation != null && !firstPersonAnimation.isEmpty()) {
            return firstPersonAnimation;
        } else if (!isFirstPerson && thirdPersonAnimation != null && !thirdPersonAnimation.isEmpty()) {
            return thirdPersonAnimation;
        }
        return animation;
    }
    /**
     * First person plays unless thirdPersonOnly is set, and third person plays unless
     * firstPersonOnly is set. With both flags false it plays in either view, while a record built
     * directly with both true plays in neither.
     */
    public boolean shouldPlayInPerspective(boolean isFirstPerson) {
        return (isFirstPerson && !thirdPersonOnly) ||
                (!isFirstPerson && !firstPersonOnly);
    }
    public static class Builder {
        /**
         * Kept as a UUID here and turned into a string only in build(), so the record component
         * holds the string form.
         */
        private UUID playerUUID;
        private boolean removal = false;
        private int priority = 0;
        private String animation;
        /**
         * These start as empty strings rather than null, so getAnimationForPerspective falls back
         * to animation when they are never set.
         */
        private String firstPersonAnimation = "";
        private String thirdPersonAnimation = "";
        private boolean firstPersonOnly = false;
        private boolean thirdPersonOnly = false;
        private int delay = 0;
        private float speed = 1.0f;
        private boolean mirrored = false;
        private int fadeInTime = 0;
        private int fadeOutTime = 0;

        /**
         * All four visibility flags default to true, and the grouped setters below change two or
         * four of them at once.
         */
        private boolean showLeftArm = true;
        private boolean showRightArm = true;
        private boolean showLeftItem = true;
        private boolean showRightItem = true;

        private Builder() {
        }

        public Builder playerUUID(UUID playerUUID) {
            this.playerUUID = playerUUID;
            return this;
        }

        public Builder removal(boolean removal) {
            this.removal = removal;
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder animation(String animation) {
            this.animation = animation;
            return this;
        }

        public Builder firstPersonAnimation(String animation) {
            this.firstPersonAnimation = animation;
            return this;
        }

        public Builder thirdPersonAnimation(String animation) {
            this.thirdPersonAnimation = animation;
            return this;
        }

        /**
         * Setting true clears thirdPersonOnly, so the builder never produces both flags true.
         * Setting false leaves the other flag as it was.
         */
        public Builder firstPersonOnly(boolean firstPersonOnly) {
            this.firstPersonOnly = firstPersonOnly;
            this.thirdPersonOnly = firstPersonOnly ? false : this.thirdPersonOnly;
            return this;
        }

        /**
         * Mirror of firstPersonOnly: true clears firstPersonOnly, and false leaves it unchanged.
         */
        public Builder thirdPersonOnly(boolean thirdPersonOnly) {
            this.thirdPersonOnly = thirdPersonOnly;
            this.firstPersonOnly = thirdPersonOnly ? false : this.firstPersonOnly;
            return this;
        }

        /**
         * Negative delays are clamped, so delay(-3) stores 0.
         */
        public Builder delay(int delay) {
            this.delay = Math.max(0, delay);
            return this;
        }

        /**
         * Rejects NaN and both infinities, while zero and negative finite speeds are accepted
         * unchanged.
         */
        public Builder speed(float speed) {
            if (!Float.isFinite(speed)) {
                throw new IllegalArgumentException("Speed must be a finite number");
            }
            this.speed = speed;
            return this;
        }

        public Builder mirrored(boolean mirrored) {
            this.mirrored = mirrored;
            return this;
        }

        /**
         * Uses the same clamping as delay: fadeIn(-5) stores 0 and fadeIn(10) stores 10, and
         * fadeOut behaves the same way.
         */
        public Builder fadeIn(int ticks) {
            this.fadeInTime = Math.max(0, ticks);
            return this;
        }

        public Builder fadeOut(int ticks) {
            this.fadeOutTime = Math.max(0, ticks);
            return this;
        }
        public Builder showLeftArm(boolean show) {
            this.showLeftArm = show;
            return this;
        }
        public Builder showRightArm(boolean show) {
            this.showRightArm = show;
            return this;
        }
        public Builder showLeftItem(boolean show) {
            this.showLeftItem = show;
            return this;
        }
        public Builder showRightItem(boolean show) {
            this.showRightItem = show;
            return this;
        }
        public Builder showArms(boolean show) {
            this.showLeftArm = show;
            this.showRightArm = show;
            return this;
        }
        public Builder showItems(boolean show) {
            this.showLeftItem = show;
            this.showRightItem = show;
            return this;
        }
        /**
         * Sets both arm flags and both item flags by chaining the two grouped setters.
         */
        public Builder showHands(boolean show) {
            return showArms(show).showItems(show);
        }
        public Builder hideLeftArm() {
            this.showLeftArm = false;
            return this;
        }
        public Builder hideRightArm() {
            this.showRightArm = false;
            return this;
        }

        /**
         * Throws IllegalStateException before creating anything when the UUID is missing or the
         * animation name is null or empty. The per-view names may stay empty.
         */
        public S2CAnimPacket build() {
            if (playerUUID == null) {
                throw new IllegalStateException("Player UUID cannot be null");
            }
            if (animation == null || animation.isEmpty()) {
                throw new IllegalStateException("Animation name cannot be null or empty");
            }

            return new S2CAnimPacket(
                    playerUUID.toString(),
                    removal,
                    priority,
                    animation,
                    firstPersonAnimation,
                    thirdPersonAnimation,
                    firstPersonOnly,
                    thirdPersonOnly,
                    delay,
                    speed,
                    mirrored,
                    fadeInTime,
                    fadeOutTime,
                    showLeftArm,
                    showRightArm,
                    showLeftItem,
                    showRightItem
            );
        }
    }
}
