package bond.thematic.api.registries.armors.ability;

/**
 * Server-side option values of one ability. -1 (or -1.0) means unset, so the ability falls back
 * to its own default; disabled blocks the ability on the server.
 */
public record DefaultOptions(int cooldown, int amplifier, int duration, double range, double damage, boolean disabled) {

    public static class Builder {
        /**
         * Every option starts at -1, the unset value, so only the fields a builder sets override
         * the ability's own defaults.
         */
        private int cooldown = -1;
        private int amplifier = -1;
        private int duration = -1;
        private double range = -1.0;
        private double damage = -1.0;

        public Builder cooldown(int cooldown) {
            this.cooldown = cooldown;
            return this;
        }

        public Builder amplifier(int amplifier) {
            this.amplifier = amplifier;
            return this;
        }

        /** In seconds: ThematicAbility.duration turns it into ticks. */
        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder range(double range) {
            this.range = range;
            return this;
        }

        public Builder damage(double damage) {
            this.damage = damage;
            return this;
        }

        /**
         * disabled is always false from the builder; only the record constructor can make a
         * disabled set.
         */
        public DefaultOptions build() {
            return new DefaultOptions(cooldown, amplifier, duration, range, damage, false);
        }
    }
}
