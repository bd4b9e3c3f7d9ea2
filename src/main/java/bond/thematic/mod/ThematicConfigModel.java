/*
 * Declares the settings and their default values that owo-config reads into the ThematicConfig
 * wrapper named in @Config, stored under the name thematic-config and offered as a Mod Menu screen
 * for the mod id thematic. For each field marked @Sync(OVERRIDE_CLIENT), the server's value is
 * pushed to connected clients in place of their own, while unmarked fields stay local to each
 * side.
 */
package bond.thematic.mod;

import io.wispforest.owo.config.annotation.Config;
import io.wispforest.owo.config.annotation.Modmenu;
import io.wispforest.owo.config.annotation.RestartRequired;
import io.wispforest.owo.config.annotation.Sync;

import net.minecraft.class_2246;
import net.minecraft.class_7923;

import static io.wispforest.owo.config.Option.SyncMode.OVERRIDE_CLIENT;

@Modmenu(modId = "thematic")
@Config(name = "thematic-config", wrapperName = "ThematicConfig")
public class ThematicConfigModel {

    @Sync(OVERRIDE_CLIENT)
    public boolean disablePointBlankRecipes = true;
    @Sync(OVERRIDE_CLIENT)
    public boolean autoFillGuns = true;

    @Sync(OVERRIDE_CLIENT)
    public boolean startersEnabled = true;

    @Sync(OVERRIDE_CLIENT)
    public String deathMessage = "{killed} {killedArmor} was defeated by {attacker} {attackerArmor} ({health} \u2764).";
    @Sync(OVERRIDE_CLIENT)
    public boolean overrideDeathMessage = true;
    
    public boolean customJoinButton = true;

    public boolean purpleSplashText = true;

    @Sync(OVERRIDE_CLIENT)
    public boolean hideNameTagsIfFar = true;

    @Sync(OVERRIDE_CLIENT)
    public boolean onlyHideNameTagsWithSuits = false;

    @Sync(OVERRIDE_CLIENT)
    public float nameTagDistance = 3.0f;

    public boolean overrideHealthBarUI = true;

    public boolean overrideFoodBarUI = true;

    public boolean disableSuitHunger = true;
    @RestartRequired
    public boolean hideSuits = true;

    @Sync(OVERRIDE_CLIENT)
    public boolean disableTripWire = true;
    @Sync(OVERRIDE_CLIENT)
    public boolean disableCooldowns = false;

    public boolean discordMessage = false;

    @Sync(OVERRIDE_CLIENT)
    public String commandName = "guild";
    @Sync(OVERRIDE_CLIENT)
    public boolean allowDuplicateColors = true;
    @Sync(OVERRIDE_CLIENT)
    public boolean allowDuplicateDisplaynames = false;
    @Sync(OVERRIDE_CLIENT)
    public String prefixFormat = "";
    @Sync(OVERRIDE_CLIENT)
    public boolean prefixUseTeamColor = false;
    /**
     * In java.util.Formatter syntax, %.5s keeps at most five characters of its argument, so if
     * formatted with String.format the value "Avengers" gives " (Aveng) ".
     */
    @Sync(OVERRIDE_CLIENT)
    public String suffixFormat = " (%.5s) ";
    @Sync(OVERRIDE_CLIENT)
    public boolean suffixUseTeamColor = true;
    @Sync(OVERRIDE_CLIENT)
    public String[] denyFlags = new String[] {"BREAK, PLACE"};
    @Sync(OVERRIDE_CLIENT)
    public String[] allowFlags = new String[] {"PVP"};
    /**
     * Entries are namespaced world ids in namespace:path form.
     */
    @Sync(OVERRIDE_CLIENT)
    public String[] claimWorlds = new String[] {"minecraft:overworld"};
    @Sync(OVERRIDE_CLIENT)
    public String[] keepInvWorlds = new String[] {"minecraft:test", "minecraft:the_nether", "thematic:resource", "minecraft:the_end"};
    @Sync(OVERRIDE_CLIENT)
    public String[] noGriefWorlds = new String[] {"thematic:gotham"};
    @Sync(OVERRIDE_CLIENT)
    public int guildLimit = 3;

    @Sync(OVERRIDE_CLIENT)
    public boolean walletDropOnDeath = false;
    @Sync(OVERRIDE_CLIENT)
    public boolean customSuitKeepInventory = true;
    @Sync(OVERRIDE_CLIENT)
    public float walletLoss = 0.2f;
    @Sync(OVERRIDE_CLIENT)
    public float shinyChance = 0.03f;

    /**
     * Built when the model is instantiated by calling the lookups shown and converting each result
     * with toString, so the default is stored as strings, just like values read from the file.
     */
    @Sync(OVERRIDE_CLIENT)
    public String[] intangibilityBlocks = {
            class_7923.field_41175.method_10221(class_2246.field_10540).toString(),
            class_7923.field_41175.method_10221(class_2246.field_9987).toString(),
            class_7923.field_41175.method_10221(class_2246.field_10499).toString()
    };

    @Sync(OVERRIDE_CLIENT)
    public String[] startItems = {"thematic:thematic#1", "thematic:wallet#1"};

    // statuseffects stuff
    @Sync(OVERRIDE_CLIENT)
    public float hostileDebuf = 0.25f;
    @Sync(OVERRIDE_CLIENT)
    public float friendlyDebuf = 0.5f;
    @Sync(OVERRIDE_CLIENT)
    public boolean oldStatusEffects = false;
}
