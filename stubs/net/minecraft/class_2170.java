// Stand-in for Minecraft's CommandManager (class_2170), not the game's code: the server's command dispatcher, with the game's own /gamerule, /effect, /damage, /kill and /setblock.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Selectors, coordinates and rule values are bare words read when the handler runs, where the
 * game's typed arguments check them while parsing.
 */
public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    /** A word up to the next space: a selector, a coordinate or a rule value, read when the command runs. */
    private static final ArgumentType<String> WORD = reader -> reader.readUnquotedString();
    /**
     * Any float passes, negatives included, where the game's /damage wants an amount of at least
     * 0.
     */
    private static final ArgumentType<Float> AMOUNT = reader -> {
        String word = reader.readUnquotedString();
        try {
            return Float.parseFloat(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid float '" + word + "'");
        }
    };

    public enum class_5364 { field_25419, field_25420, field_25421 }

    /** The game registers its own commands here, in vanilla 1.20.1 syntax, before Fabric's registration callback runs. */
    public class_2170() {
        class_1928.method_20744(new class_1928.class_4311() {
            @Override
            public <T extends class_1928.class_4315<T>> void method_20762(class_1928.class_4313<T> key, class_1928.class_4314<T> type) {
                // The value reaches the rule's parser as a bare word, so for a boolean rule any
                // word but true (in any case) sets false with no error, where the game's /gamerule
                // accepts only true or false.
                dispatcher.register(method_9247("gamerule").requires(s -> s.method_9259(2)).then(method_9247(key.method_20771()).executes(c -> gamerule(c, key, null))
                        .then(method_9244("value", WORD).executes(c -> gamerule(c, key, c.getArgument("value", String.class))))));
            }
        });
        dispatcher.register(method_9247("effect").requires(s -> s.method_9259(2))
                .then(method_9247("clear").then(method_9244("targets", WORD).executes(c -> effectClear(c, null))
                        .then(method_9244("effect", class_2232.method_9441()).executes(c -> effectClear(c, effect(c))))))
                .then(method_9247("give").then(method_9244("targets", WORD).then(method_9244("effect", class_2232.method_9441()).executes(c -> effectGive(c, -1, 0))
                        .then(method_9244("seconds", IntegerArgumentType.integer(1, 1000000)).executes(c -> effectGive(c, IntegerArgumentType.getInteger(c, "seconds"), 0))
                                .then(method_9244("amplifier", IntegerArgumentType.integer(0, 255))
                                        .executes(c -> effectGive(c, IntegerArgumentType.getInteger(c, "seconds"), IntegerArgumentType.getInteger(c, "amplifier")))))))));
        // Only the by form exists, without the game's at and from forms, and only damage types in
        // class_8109.BY_ID resolve.
        dispatcher.register(method_9247("damage").requires(s -> s.method_9259(2)).then(method_9244("target", WORD).then(method_9244("amount", AMOUNT).executes(c -> damage(c, "minecraft:generic", null))
                .then(method_9244("damageType", class_2232.method_9441()).executes(c -> damage(c, c.getArgument("damageType", class_2960.class).toString(), null))
                        .then(method_9247("by").then(method_9244("entity", WORD).executes(c -> damage(c, c.getArgument("damageType", class_2960.class).toString(), one(c, "entity")))))))));
        dispatcher.register(method_9247("kill").requires(s -> s.method_9259(2)).executes(c -> kill(c, List.of(c.getSource().method_9228())))
                .then(method_9244("targets", WORD).executes(c -> kill(c, targets(c, "targets")))));
        dispatcher.register(method_9247("setblock").requires(s -> s.method_9259(2)).then(method_9244("x", WORD).then(method_9244("y", WORD).then(method_9244("z", WORD)
                .then(method_9244("block", class_2232.method_9441()).executes(class_2170::setblock))))));
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<class_2168> method_9235() {
        return dispatcher;
    }

    /** Runs a command line (a leading slash is dropped); a syntax error is reported to the source and gives 0. */
    public int method_44252(class_2168 source, String command) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }

    private static void feedback(CommandContext<class_2168> c, String message) {
        c.getSource().method_9226(() -> class_2561.method_43470(message), true);
    }

    /** Reads a rule, or sets it from the value and tells its change callback. */
    private static <T extends class_1928.class_4315<T>> int gamerule(CommandContext<class_2168> c, class_1928.class_4313<T> key, String value) throws CommandSyntaxException {
        T rule = c.getSource().method_9211().method_3767().method_20746(key);
        if (value != null) {
            try {
                rule.method_20777(value);
            } catch (IllegalArgumentException e) {
                throw new CommandSyntaxException("Invalid value '" + value + "' for gamerule " + key);
            }
            rule.method_20778(c.getSource().method_9211());
        }
        feedback(c, "Gamerule " + key + (value == null ? " is currently set to: " : " is now set to: ") + rule.method_20779());
        return 1;
    }

    /** The entities a selector names: @s (the source), @p (the nearest player) or @e, optionally [type=<entity id>]. */
    private static List<class_1297> targets(CommandContext<class_2168> c, String name) throws CommandSyntaxException {
        // Only @s, @p, @e and @e[type=...] are known, with no @a, @r, names or UUIDs. @p measures
        // distance from the source's entity, so with no entity every player ties at 0 and the
        // first one wins, where the game measures from the source's position.
        String selector = c.getArgument(name, String.class);
        class_1297 self = c.getSource().method_9228();
        class_3218 world = c.getSource().method_9225();
        List<class_1297> found = new ArrayList<>();
        if (selector.equals("@s")) {
            if (self != null) found.add(self);
        } else if (selector.equals("@p")) {
            world.method_18766(class_1297::method_5805).stream().min(Comparator.comparingDouble(p -> self == null ? 0 : p.method_5858(self))).ifPresent(found::add);
        } else if (selector.equals("@e") || selector.startsWith("@e[type=") && selector.endsWith("]")) {
            class_2960 type = selector.length() > 2 ? new class_2960(selector.substring(8, selector.length() - 1)) : null;
            for (class_1297 e : world.method_27909()) {
                if (e.method_5805() && (type == null || type.equals(class_7923.field_41177.method_10221(e.method_5864())))) found.add(e);
            }
        } else {
            throw new CommandSyntaxException("Invalid entity selector '" + selector + "'");
        }
        if (found.isEmpty()) throw new CommandSyntaxException("No entity was found");
        return found;
    }

    private static class_1297 one(CommandContext<class_2168> c, String name) throws CommandSyntaxException {
        List<class_1297> found = targets(c, name);
        if (found.size() > 1) throw new CommandSyntaxException("Only one entity is allowed, but the provided selector allows more than one");
        return found.get(0);
    }

    private static class_1291 effect(CommandContext<class_2168> c) throws CommandSyntaxException {
        class_1291 effect = class_7923.field_41174.method_10223(c.getArgument("effect", class_2960.class));
        if (effect == null) throw new CommandSyntaxException("Unknown effect: " + c.getArgument("effect", class_2960.class));
        return effect;
    }

    /** As the game does: 30 seconds when none are given (an instant effect counts ticks), on each living target that takes it. */
    private static int effectGive(CommandContext<class_2168> c, int seconds, int amplifier) throws CommandSyntaxException {
        class_1291 effect = effect(c);
        int ticks = seconds < 0 ? (effect.method_5561() ? 1 : 600) : effect.method_5561() ? seconds : seconds * 20;
        int count = 0;
        for (class_1297 e : targets(c, "targets")) {
            if (e instanceof class_1309 living && living.method_37222(new class_1293(effect, ticks, amplifier, false, true), c.getSource().method_9228())) count++;
        }
        if (count == 0) throw new CommandSyntaxException("Unable to apply this effect (target is either immune to effects, or has something stronger)");
        feedback(c, "Applied effect " + c.getArgument("effect", class_2960.class) + " to " + count + " targets");
        return count;
    }

    private static int effectClear(CommandContext<class_2168> c, class_1291 effect) throws CommandSyntaxException {
        int count = 0;
        for (class_1297 e : targets(c, "targets")) {
            if (e instanceof class_1309 living && (effect == null ? living.method_6012() : living.method_6016(effect))) count++;
        }
        if (count == 0) throw new CommandSyntaxException("Target has no effects to remove");
        feedback(c, "Removed effects from " + count + " targets");
        return count;
    }

    /** Hurts the target through its damage path, where the game's and Fabric's damage listeners are asked. */
    private static int damage(CommandContext<class_2168> c, String typeId, class_1297 attacker) throws CommandSyntaxException {
        class_2960 id = new class_2960(typeId);
        class_6880<class_8110> type = id.method_12836().equals("minecraft") ? class_8109.BY_ID.get(id.method_12832()) : null;
        if (type == null) throw new CommandSyntaxException("Unknown damage type: " + id);
        class_1297 target = one(c, "target");
        float amount = c.getArgument("amount", Float.class);
        if (!target.method_5643(attacker == null ? new class_1282(type) : new class_1282(type, attacker), amount)) {
            throw new CommandSyntaxException("Target either cannot take that type of damage or is invulnerable");
        }
        feedback(c, "Applied " + amount + " damage to " + target.method_5477().getString());
        return 1;
    }

    private static int kill(CommandContext<class_2168> c, List<class_1297> targets) {
        for (class_1297 e : targets) e.method_5768();
        feedback(c, "Killed " + (targets.size() == 1 ? targets.get(0).method_5477().getString() : targets.size() + " entities"));
        return targets.size();
    }

    /** Sets the block's default state at the position; ~ counts from the source's block. */
    private static int setblock(CommandContext<class_2168> c) throws CommandSyntaxException {
        class_1297 self = c.getSource().method_9228();
        class_2338 base = self != null ? self.method_24515() : class_2338.field_10980;
        int[] at = new int[3];
        String[] axes = {"x", "y", "z"};
        for (int i = 0; i < 3; i++) {
            String word = c.getArgument(axes[i], String.class);
            int origin = i == 0 ? base.method_10263() : i == 1 ? base.method_10264() : base.method_10260();
            try {
                // There is no ^ form, and the offset is floored apart from the base block: from x
                // 3.7, ~0.5 gives 3 + 0 = 3, where the game floors 3.7 + 0.5 to 4.
                at[i] = word.startsWith("~") ? origin + (int) Math.floor(word.length() > 1 ? Double.parseDouble(word.substring(1)) : 0) : (int) Math.floor(Double.parseDouble(word));
            } catch (NumberFormatException e) {
                throw new CommandSyntaxException("Invalid coordinate '" + word + "'");
            }
        }
        class_2960 id = c.getArgument("block", class_2960.class);
        if (!class_7923.field_41175.method_10250(id)) throw new CommandSyntaxException("Unknown block type '" + id + "'");
        class_2338 pos = new class_2338(at[0], at[1], at[2]);
        // Only the default state is placed, with no block states, NBT or mode, and no neighbour
        // update follows, where the game's /setblock updates neighbours after placing.
        if (!c.getSource().method_9225().method_8652(pos, class_7923.field_41175.method_10223(id).method_9564(), 2)) throw new CommandSyntaxException("Could not set the block");
        feedback(c, "Changed the block at " + at[0] + ", " + at[1] + ", " + at[2]);
        return 1;
    }
}
