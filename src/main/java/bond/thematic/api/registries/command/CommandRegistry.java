package bond.thematic.api.registries.command;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

/**
 * Adds the mod's commands whenever the server builds its command tree.
 */
public class CommandRegistry {

    public static void init() {
        // The callback runs for every command tree the server builds, so the command is added
        // again each time.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> ThematicArmorDupeCheckCommand.registerCommand(dispatcher));
    }
}
