/*
 * Wraps ThematicConfigModel in an owo-config ConfigWrapper so that every setting is read and
 * written through an Option object rather than through the model's public field. The constructors
 * are private, so callers use createAndLoad, which builds the wrapper and calls load() at once so
 * the stored config file replaces the model's defaults before any value is read. During
 * construction the keys field is filled first, and then every Option field is resolved from it
 * with optionForKey. Each setting then has a getter that returns Option.value() and a setter that
 * passes to Option.set, both with the same name, with primitives boxed and unboxed along the way.
 */
package bond.thematic.mod;

import blue.endless.jankson.Jankson;

import io.wispforest.owo.config.ConfigWrapper;
import io.wispforest.owo.config.Option;

import java.util.function.Consumer;

/**
 * Represents a config {@link ConfigWrapper ConfigWrapper} for the {@link ThematicConfigModel ThematicConfigModel} class.
 * ConfigWrapper instances of this type also hold instances of {@link Option Option} for each config option.
 * Additionally, keys of type {@link Option.Key Option.Key} is located in the container class {@link Keys Keys}
 * and exposed via the {@link ThematicConfig#keys ThematicConfig.keys} field.
*/
@SuppressWarnings("UnstableApiUsage")
public class ThematicConfig extends ConfigWrapper<ThematicConfigModel> {

    /**
     * This field must stay above the Option fields. Java runs field initializers in source order
     * after the superclass constructor, and every optionForKey call below reads this.keys, which
     * would still be null if this field were declared later.
     */
    public final Keys keys = new Keys();

    /**
     * Each Option's type argument is the boxed form of the matching ThematicConfigModel field:
     * boolean becomes Boolean, float becomes Float and int becomes Integer, while String and
     * String[] are used as they are. The getters below rely on this when they unbox value().
     */
    private final Option<Boolean> disablePointBlankRecipes = optionForKey(this.keys.disablePointBlankRecipes);
    private final Option<Boolean> autoFillGuns = optionForKey(this.keys.autoFillGuns);
    private final Option<Boolean> startersEnabled = optionForKey(this.keys.startersEnabled);
    private final Option<String> deathMessage = optionForKey(this.keys.deathMessage);
    private final Option<Boolean> overrideDeathMessage = optionForKey(this.keys.overrideDeathMessage);
    private final Option<Boolean> customJoinButton = optionForKey(this.keys.customJoinButton);
    private final Option<Boolean> purpleSplashText = optionForKey(this.keys.purpleSplashText);
    private final Option<Boolean> hideNameTagsIfFar = optionForKey(this.keys.hideNameTagsIfFar);
    private final Option<Boolean> onlyHideNameTagsWithSuits = optionForKey(this.keys.onlyHideNameTagsWithSuits);
    /**
     * This is a Float option because the model field is a float whose default is 3.0f, and
     * nameTagDistance() unboxes it.
     */
    private final Option<Float> nameTagDistance = optionForKey(this.keys.nameTagDistance);
    private final Option<Boolean> overrideHealthBarUI = optionForKey(this.keys.overrideHealthBarUI);
    private final Option<Boolean> overrideFoodBarUI = optionForKey(this.keys.overrideFoodBarUI);
    private final Option<Boolean> disableSuitHunger = optionForKey(this.keys.disableSuitHunger);
    private final Option<Boolean> hideSuits = optionForKey(this.keys.hideSuits);
    private final Option<Boolean> disableTripWire = optionForKey(this.keys.disableTripWire);
    private final Option<Boolean> disableCooldowns = optionForKey(this.keys.disableCooldowns);
    private final Option<Boolean> discordMessage = optionForKey(this.keys.discordMessage);
    private final Option<String> commandName = optionForKey(this.keys.commandName);
    private final Option<Boolean> allowDuplicateColors = optionForKey(this.keys.allowDuplicateColors);
    private final Option<Boolean> allowDuplicateDisplaynames = optionForKey(this.keys.allowDuplicateDisplaynames);
    private final Option<String> prefixFormat = optionForKey(this.keys.prefixFormat);
    private final Option<Boolean> prefixUseTeamColor = optionForKey(this.keys.prefixUseTeamColor);
    private final Option<String> suffixFormat = optionForKey(this.keys.suffixFormat);
    private final Option<Boolean> suffixUseTeamColor = optionForKey(this.keys.suffixUseTeamColor);
    /**
     * Array-valued options hold String[] directly, so their getters and setters pass whole arrays
     * in and out.
     */
    private final Option<String[]> denyFlags = optionForKey(this.keys.denyFlags);
    private final Option<String[]> allowFlags = optionForKey(this.keys.allowFlags);
    private final Option<String[]> claimWorlds = optionForKey(this.keys.claimWorlds);
    private final Option<String[]> keepInvWorlds = optionForKey(this.keys.keepInvWorlds);
    private final Option<String[]> noGriefWorlds = optionForKey(this.keys.noGriefWorlds);
    private final Option<Integer> guildLimit = optionForKey(this.keys.guildLimit);
    private final Option<Boolean> walletDropOnDeath = optionForKey(this.keys.walletDropOnDeath);
    private final Option<Boolean> customSuitKeepInventory = optionForKey(this.keys.customSuitKeepInventory);
    private final Option<Float> walletLoss = optionForKey(this.keys.walletLoss);
    private final Option<Float> shinyChance = optionForKey(this.keys.shinyChance);
    private final Option<String[]> intangibilityBlocks = optionForKey(this.keys.intangibilityBlocks);
    private final Option<String[]> startItems = optionForKey(this.keys.startItems);
    private final Option<Float> hostileDebuf = optionForKey(this.keys.hostileDebuf);
    private final Option<Float> friendlyDebuf = optionForKey(this.keys.friendlyDebuf);
    private final Option<Boolean> oldStatusEffects = optionForKey(this.keys.oldStatusEffects);

    /**
     * This constructor is private so that a wrapper can only be obtained through createAndLoad,
     * which pairs construction with load().
     */
    private ThematicConfig() {
        super(ThematicConfigModel.class);
    }

    /**
     * Works like the no-argument constructor, but the consumer is handed to ConfigWrapper so it
     * can adjust the Jankson.Builder that serialises the config file, for example to register
     * extra serializers.
     */
    private ThematicConfig(Consumer<Jankson.Builder> janksonBuilder) {
        super(ThematicConfigModel.class, janksonBuilder);
    }

    /**
     * Because load() runs before the wrapper is returned, the first getter call already sees the
     * values read from disk rather than the field defaults in ThematicConfigModel.
     */
    public static ThematicConfig createAndLoad() {
        var wrapper = new ThematicConfig();
        wrapper.load();
        return wrapper;
    }

    /**
     * Use this overload when the Jankson setup needs customising; the consumer reaches the
     * constructor before load() parses the file, so the customisation is in place for that first
     * read.
     */
    public static ThematicConfig createAndLoad(Consumer<Jankson.Builder> janksonBuilder) {
        var wrapper = new ThematicConfig(janksonBuilder);
        wrapper.load();
        return wrapper;
    }

    /**
     * Getters return Option.value(), which is the option's current value after loading and after
     * any set calls; the Boolean is unboxed to boolean on return.
     */
    public boolean disablePointBlankRecipes() {
        return disablePointBlankRecipes.value();
    }

    /**
     * Setters write through Option.set instead of assigning the model field, so the change is
     * recorded by the Option that this wrapper manages.
     */
    public void disablePointBlankRecipes(boolean value) {
        disablePointBlankRecipes.set(value);
    }

    public boolean autoFillGuns() {
        return autoFillGuns.value();
    }

    public void autoFillGuns(boolean value) {
        autoFillGuns.set(value);
    }

    public boolean startersEnabled() {
        return startersEnabled.value();
    }

    public void startersEnabled(boolean value) {
        startersEnabled.set(value);
    }

    /**
     * Returns the raw template. With the model default it still contains placeholders such as
     * {killed} and {attacker}, which this method does not replace.
     */
    public String deathMessage() {
        return deathMessage.value();
    }

    public void deathMessage(String value) {
        deathMessage.set(value);
    }

    public boolean overrideDeathMessage() {
        return overrideDeathMessage.value();
    }

    public void overrideDeathMessage(boolean value) {
        overrideDeathMessage.set(value);
    }

    public boolean customJoinButton() {
        return customJoinButton.value();
    }

    public void customJoinButton(boolean value) {
        customJoinButton.set(value);
    }

    public boolean purpleSplashText() {
        return purpleSplashText.value();
    }

    public void purpleSplashText(boolean value) {
        purpleSplashText.set(value);
    }

    public boolean hideNameTagsIfFar() {
        return hideNameTagsIfFar.value();
    }

    public void hideNameTagsIfFar(boolean value) {
        hideNameTagsIfFar.set(value);
    }

    public boolean onlyHideNameTagsWithSuits() {
        return onlyHideNameTagsWithSuits.value();
    }

    public void onlyHideNameTagsWithSuits(boolean value) {
        onlyHideNameTagsWithSuits.set(value);
    }

    /**
     * The Float value is unboxed to float here; unless the file overrides it, the result is the
     * model default of 3.0f.
     */
    public float nameTagDistance() {
        return nameTagDistance.value();
    }

    /**
     * The float argument is autoboxed to Float for Option.set.
     */
    public void nameTagDistance(float value) {
        nameTagDistance.set(value);
    }

    public boolean overrideHealthBarUI() {
        return overrideHealthBarUI.value();
    }

    public void overrideHealthBarUI(boolean value) {
        overrideHealthBarUI.set(value);
    }

    public boolean overrideFoodBarUI() {
        return overrideFoodBarUI.value();
    }

    public void overrideFoodBarUI(boolean value) {
        overrideFoodBarUI.set(value);
    }

    public boolean disableSuitHunger() {
        return disableSuitHunger.value();
    }

    public void disableSuitHunger(boolean value) {
        disableSuitHunger.set(value);
    }

    public boolean hideSuits() {
        return hideSuits.value();
    }

    public void hideSuits(boolean value) {
        hideSuits.set(value);
    }

    public boolean disableTripWire() {
        return disableTripWire.value();
    }

    public void disableTripWire(boolean value) {
        disableTripWire.set(value);
    }

    public boolean disableCooldowns() {
        return disableCooldowns.value();
    }

    public void disableCooldowns(boolean value) {
        disableCooldowns.set(value);
    }

    public boolean discordMessage() {
        return discordMessage.value();
    }

    public void discordMessage(boolean value) {
        discordMessage.set(value);
    }

    public String commandName() {
        return commandName.value();
    }

    public void commandName(String value) {
        commandName.set(value);
    }

    public boolean allowDuplicateColors() {
        return allowDuplicateColors.value();
    }

    public void allowDuplicateColors(boolean value) {
        allowDuplicateColors.set(value);
    }

    public boolean allowDuplicateDisplaynames() {
        return allowDuplicateDisplaynames.value();
    }

    public void allowDuplicateDisplaynames(boolean value) {
        allowDuplicateDisplaynames.set(value);
    }

    public String prefixFormat() {
        return prefixFormat.value();
    }

    public void prefixFormat(String value) {
        prefixFormat.set(value);
    }

    public boolean prefixUseTeamColor() {
        return prefixUseTeamColor.value();
    }

    public void prefixUseTeamColor(boolean value) {
        prefixUseTeamColor.set(value);
    }

    /**
     * The format string is returned without being applied; the model default " (%.5s) " still
     * contains its specifier.
     */
    public String suffixFormat() {
        return suffixFormat.value();
    }

    public void suffixFormat(String value) {
        suffixFormat.set(value);
    }

    public boolean suffixUseTeamColor() {
        return suffixUseTeamColor.value();
    }

    public void suffixUseTeamColor(boolean value) {
        suffixUseTeamColor.set(value);
    }

    /**
     * This method makes no copy; whatever array Option.value() yields is handed straight to the
     * caller.
     */
    public String[] denyFlags() {
        return denyFlags.value();
    }

    /**
     * The array is passed to Option.set as given, and its entries are neither copied nor checked
     * here.
     */
    public void denyFlags(String[] value) {
        denyFlags.set(value);
    }

    public String[] allowFlags() {
        return allowFlags.value();
    }

    public void allowFlags(String[] value) {
        allowFlags.set(value);
    }

    /**
     * World ids come back as plain strings in namespace:path form, such as minecraft:overworld by
     * default, and nothing here parses them.
     */
    public String[] claimWorlds() {
        return claimWorlds.value();
    }

    public void claimWorlds(String[] value) {
        claimWorlds.set(value);
    }

    public String[] keepInvWorlds() {
        return keepInvWorlds.value();
    }

    public void keepInvWorlds(String[] value) {
        keepInvWorlds.set(value);
    }

    public String[] noGriefWorlds() {
        return noGriefWorlds.value();
    }

    public void noGriefWorlds(String[] value) {
        noGriefWorlds.set(value);
    }

    /**
     * The Integer is unboxed to int; with the model default the result is 3.
     */
    public int guildLimit() {
        return guildLimit.value();
    }

    public void guildLimit(int value) {
        guildLimit.set(value);
    }

    /**
     * Defaults to false in the model, and the option is synced from the server because of
     * OVERRIDE_CLIENT.
     */
    public boolean walletDropOnDeath() {
        return walletDropOnDeath.value();
    }

    public void walletDropOnDeath(boolean value) {
        walletDropOnDeath.set(value);
    }

    public boolean customSuitKeepInventory() {
        return customSuitKeepInventory.value();
    }

    public void customSuitKeepInventory(boolean value) {
        customSuitKeepInventory.set(value);
    }

    /**
     * Defaults to 0.2f in the model. No range check is made here, so any float stored in the file
     * is returned unchanged.
     */
    public float walletLoss() {
        return walletLoss.value();
    }

    public void walletLoss(float value) {
        walletLoss.set(value);
    }

    /**
     * Defaults to 0.03f in the model and, like walletLoss, is passed through without clamping.
     */
    public float shinyChance() {
        return shinyChance.value();
    }

    public void shinyChance(float value) {
        shinyChance.set(value);
    }

    /**
     * The strings are whatever the file holds; the model's default entries are produced by
     * toString conversions made when the model object is created.
     */
    public String[] intangibilityBlocks() {
        return intangibilityBlocks.value();
    }

    public void intangibilityBlocks(String[] value) {
        intangibilityBlocks.set(value);
    }

    /**
     * Each entry keeps its #suffix as written, for example thematic:wallet#1 by default; no
     * splitting happens here.
     */
    public String[] startItems() {
        return startItems.value();
    }

    public void startItems(String[] value) {
        startItems.set(value);
    }

    /**
     * Defaults to 0.25f, half of friendlyDebuf's default of 0.5f; both are returned as stored.
     */
    public float hostileDebuf() {
        return hostileDebuf.value();
    }

    public void hostileDebuf(float value) {
        hostileDebuf.set(value);
    }

    public float friendlyDebuf() {
        return friendlyDebuf.value();
    }

    public void friendlyDebuf(float value) {
        friendlyDebuf.set(value);
    }

    /**
     * Defaults to false in the model and is synced to clients, as is every other option in this
     * group.
     */
    public boolean oldStatusEffects() {
        return oldStatusEffects.value();
    }

    public void oldStatusEffects(boolean value) {
        oldStatusEffects.set(value);
    }

    /**
     * Holds one Option.Key per setting. Each string equals the name of the matching
     * ThematicConfigModel field, and optionForKey resolves options through these keys, so renaming
     * a model field requires the same change to its string here.
     */
    public static class Keys {
        public final Option.Key disablePointBlankRecipes = new Option.Key("disablePointBlankRecipes");
        public final Option.Key autoFillGuns = new Option.Key("autoFillGuns");
        public final Option.Key startersEnabled = new Option.Key("startersEnabled");
        public final Option.Key deathMessage = new Option.Key("deathMessage");
        public final Option.Key overrideDeathMessage = new Option.Key("overrideDeathMessage");
        public final Option.Key customJoinButton = new Option.Key("customJoinButton");
        public final Option.Key purpleSplashText = new Option.Key("purpleSplashText");
        public final Option.Key hideNameTagsIfFar = new Option.Key("hideNameTagsIfFar");
        public final Option.Key onlyHideNameTagsWithSuits = new Option.Key("onlyHideNameTagsWithSuits");
        public final Option.Key nameTagDistance = new Option.Key("nameTagDistance");
        public final Option.Key overrideHealthBarUI = new Option.Key("overrideHealthBarUI");
        public final Option.Key overrideFoodBarUI = new Option.Key("overrideFoodBarUI");
        public final Option.Key disableSuitHunger = new Option.Key("disableSuitHunger");
        public final Option.Key hideSuits = new Option.Key("hideSuits");
        public final Option.Key disableTripWire = new Option.Key("disableTripWire");
        public final Option.Key disableCooldowns = new Option.Key("disableCooldowns");
        public final Option.Key discordMessage = new Option.Key("discordMessage");
        public final Option.Key commandName = new Option.Key("commandName");
        public final Option.Key allowDuplicateColors = new Option.Key("allowDuplicateColors");
        public final Option.Key allowDuplicateDisplaynames = new Option.Key("allowDuplicateDisplaynames");
        public final Option.Key prefixFormat = new Option.Key("prefixFormat");
        public final Option.Key prefixUseTeamColor = new Option.Key("prefixUseTeamColor");
        public final Option.Key suffixFormat = new Option.Key("suffixFormat");
        public final Option.Key suffixUseTeamColor = new Option.Key("suffixUseTeamColor");
        public final Option.Key denyFlags = new Option.Key("denyFlags");
        public final Option.Key allowFlags = new Option.Key("allowFlags");
        public final Option.Key claimWorlds = new Option.Key("claimWorlds");
        public final Option.Key keepInvWorlds = new Option.Key("keepInvWorlds");
        public final Option.Key noGriefWorlds = new Option.Key("noGriefWorlds");
        public final Option.Key guildLimit = new Option.Key("guildLimit");
        public final Option.Key walletDropOnDeath = new Option.Key("walletDropOnDeath");
        public final Option.Key customSuitKeepInventory = new Option.Key("customSuitKeepInventory");
        public final Option.Key walletLoss = new Option.Key("walletLoss");
        public final Option.Key shinyChance = new Option.Key("shinyChance");
        public final Option.Key intangibilityBlocks = new Option.Key("intangibilityBlocks");
        public final Option.Key startItems = new Option.Key("startItems");
        public final Option.Key hostileDebuf = new Option.Key("hostileDebuf");
        public final Option.Key friendlyDebuf = new Option.Key("friendlyDebuf");
        public final Option.Key oldStatusEffects = new Option.Key("oldStatusEffects");
    }
}
