/*
 * Keeps the armor and alt lists that code fills through registerArmor and registerAlt, and on each
 * server data reload applies the JSON files under "armors" to those registered entries. Each file
 * is matched by an id derived from its path, so an armor must be registered before a reload for
 * its file to reach it; a file with no match is only logged. A matched armor is reset and then
 * given the file's flight type, stats, abilities, fighting types, tier, recipe, guns, wip flag and
 * attributes. In a development client, registration also copies a template item model for each new
 * armor.
 */
package bond.thematic.api.registries.armors.armor;

import bond.thematic.api.registries.armors.ability.AbilityCodec;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.StatRegistry;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.mod.Thematic;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1741;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The ArmorRegistry class is responsible for managing and registering armor sets and alternative versions of armors.
 * It handles loading, registering, and providing access to instances.
 */
public class ArmorRegistry {


  /**
   * Passed to the resource lookup so that only resources whose path ends in ".json" are read.
   */
  public static final Predicate<class_2960> JSON_PREDICATE =  (path) -> path != null && path.method_12832().endsWith(".json");


  private ArmorRegistry() {}

  public static final class_1741 THEMATIC_ARMOR_MATERIAL = new ThematicArmorMaterial();



  private static final ArrayList<ThematicArmor> ARMORS = new ArrayList<>();

  private static final ArrayList<ThematicArmorAlt> ALTS = new ArrayList<>();


  public static void init() {
    ResourceManagerHelper serverData = ResourceManagerHelper.get(class_3264.field_14190);
    if (serverData == null) {
      Thematic.LOGGER.error("Failed to get SERVER_DATA ResourceManagerHelper");
      return;
    }

    serverData.registerReloadListener(new SimpleSynchronousResourceReloadListener() {
      @Override
      @NotNull
      public class_2960 getFabricId() {
        return Objects.requireNonNull(class_2960.method_43902("thematic", "armors"));
      }

      @Override
      public void method_14491(@NotNull class_3300 manager) {
        // The files are collected into a TreeMap so they are applied in identifier order. The
        // merge function keeps the first resource if two entries share a key.
        Map<class_2960, class_3298> armors = manager.method_14488("armors", JSON_PREDICATE).entrySet().stream()
            .filter(identifierResourceEntry -> identifierResourceEntry.getKey() != null
                && identifierResourceEntry.getValue() != null)
            .collect(Collectors.toMap(
                        Map.Entry::getKey, Map.Entry::getValue,
                        (a, b) -> a, TreeMap::new));

        armors.forEach(ArmorRegistry::processArmorResource);
      }
    });

    if (FabricLoader.getInstance().isDevelopmentEnvironment()) {
    }
  }

  private static void processArmorResource(@NotNull class_2960 path, @NotNull class_3298 resource) {
    try (Reader reader = new BufferedReader(new InputStreamReader(resource.method_14482()))) {
      JsonElement json = JsonParser.parseReader(reader);

      // The id is derived before decoding, so a file whose path yields no id is rejected without
      // touching any armor.
      String identifier = armorIdentifierFromPath(path);
      if (identifier == null || identifier.isEmpty()) {
        Thematic.LOGGER.error("Invalid armor identifier from path: {}", path);
        return;
      }

      // Only the decoded value is kept. On a failed decode the DataResult's error message is
      // dropped, and only the path is logged below.
      DataResult<ArmorCodec> result = ArmorCodec.CODEC
          .decode(JsonOps.INSTANCE, json)
          .map(Pair::getFirst);

      result.result().ifPresentOrElse(
          armor -> processArmorCodec(armor, identifier, path),
          () -> Thematic.LOGGER.error("Failed to load armor at {}", path));

    } catch (JsonSyntaxException e) {
      // A syntax error stops only this file; the other files in the reload map still go through
      // forEach.
      Thematic.LOGGER.error("Found an invalid JSON Syntax in file: {}", path);
      Thematic.LOGGER.error("Caused by: {}", String.valueOf(e.getCause()));
      Thematic.LOGGER.debug("Invalid JSON Syntax {}", e.getMessage());
    } catch (JsonIOException | IOException e) {
      Thematic.LOGGER.error("Failed to load armor at {}", path, e);
    }
  }

  private static void processArmorCodec(@NotNull ArmorCodec armor, @NotNull String identifier, @NotNull class_2960 path) {
    // Only files in an "/alt/" folder are alts; a name such as "basalt" holds the letters alone.
    boolean isAlt = path.toString().contains("/alt/");
    // The same derived id is used for both lists: getAlt matches it against alt ids and getArmor
    // against armor ids.
    ThematicArmor thematicArmor = isAlt ? getAlt(identifier) : getArmor(identifier);

    if (thematicArmor == null) {
      Thematic.LOGGER.error("Failed to load armor {} from {}", armor, path);
      return;
    }
    loadArmorCodec(armor, thematicArmor, isAlt);
  }

  public static void loadArmorCodec(@NotNull ArmorCodec armor, @NotNull ThematicArmor thematicArmor, boolean isAlt) {
    // Reset is called before any add or set below, so nothing it does can undo the values this
    // file applies.
    thematicArmor.reset();

    thematicArmor.setArmorFlight(armor.flightType());

    // A stat entry is skipped when it is null, has no identifier, has one that does not parse, or
    // names a stat missing from StatRegistry. A kept stat takes its minimum and maximum from the
    // file.
    for (Stat.StatCaps stat : armor.stats()) {
      if (stat == null || stat.identifier() == null) continue;
      class_2960 statId = class_2960.method_12829(stat.identifier());
      if (statId == null || !StatRegistry.getStats().containsKey(statId)) continue;

      Stat statObj = StatRegistry.getStat(statId);
      if (statObj != null) {
        thematicArmor.addStat(statObj, stat.minimum(), stat.maximum());
      }
    }

    for (AbilityCodec ability : armor.abilities()) {
      if (ability != null) thematicArmor.addAbility(ability);
    }

    // An empty list skips setFightingType entirely, while a list in which every name is invalid
    // still calls it with an empty array.
    List<String> fightingTypesList = armor.fighting_types();
    if (fightingTypesList != null && !fightingTypesList.isEmpty()) {
      List<ThematicArmor.FIGHTING_TYPE> validTypes = new ArrayList<>();

      for (String typeStr : fightingTypesList) {
        if (typeStr == null || typeStr.isEmpty()) continue;
        try {
          // valueOf needs the exact constant name, case included. An unknown name is logged and
          // dropped, and the remaining names are kept.
          validTypes.add(ThematicArmor.FIGHTING_TYPE.valueOf(typeStr));
        } catch (IllegalArgumentException e) {
          Thematic.LOGGER.warn("Invalid fighting type: {}", typeStr);
        }
      }

      thematicArmor.setFightingType(validTypes.toArray(new ThematicArmor.FIGHTING_TYPE[0]));
    }
    
    thematicArmor.setTier(armor.tier());

    // The codec and the record constructor already turn a missing recipe into thematic:invalid, so
    // this check passes for every decoded file.
    if (armor.recipe() != null) {
      thematicArmor.setRecipe(armor.recipe());
    }

    // A fresh ArrayList is passed, since the record's list is unmodifiable.
    thematicArmor.setGuns(new ArrayList<>(armor.guns()));
    thematicArmor.setWip(armor.isWip());

    thematicArmor.setAttributes(armor.attributes());
  }

  /**
   * Removes the folder right after "armors/", then the first "/alt/", then keeps the text between
   * the first slash and ".json". For "armors/heroes/knight.json" the first step gives
   * "armors/knight.json", so startIndex is 7 and endIndex is 18 - 5 = 13, giving "knight".
   * "armors/heroes/alt/knight.json" reduces to the same string, so an alt yields the same form of
   * id. Deeper folders stay in the id: "armors/a/b/c.json" gives "b/c".
   */
  @Nullable
  public static String armorIdentifierFromPath(@Nullable class_2960 location) {
    if (location == null) return null;

    String path = location.method_12832();
    if (path == null || path.isEmpty()) return null;

    path = path.replaceFirst("armors/[^/]+/", "armors/");
    path = path.replaceFirst("/alt/", "/");

    int startIndex = path.indexOf("/") + 1;
    int endIndex = path.length() - ".json".length();

    // Returns null when nothing lies between the first slash and the suffix; for example,
    // "armors/.json" gives startIndex 7 and endIndex 7.
    if (startIndex < 0 || endIndex <= startIndex || endIndex > path.length()) return null;

    return path.substring(startIndex, endIndex);
  }


  /**
   * Returns a copy, so callers can change the result without changing the registry.
   */
  @NotNull
  public static ArrayList<ThematicArmor> getArmors() {
    return new ArrayList<>(ARMORS);
  }

  @NotNull
  public static ArrayList<ThematicArmorAlt> getAlts() {
    return new ArrayList<>(ALTS);
  }

  @Nullable
  public static ThematicArmor getArmor(@Nullable String id) {
    if (id == null || id.isEmpty()) return null;

    for (ThematicArmor armor : ARMORS) {
      if (armor != null && id.equals(armor.getArmorId())) {
        return armor;
      }
    }
    return null;
  }

  @Nullable
  public static ThematicArmorAlt getAlt(@Nullable String id) {
    if (id == null || id.isEmpty()) return null;

    for (ThematicArmorAlt armor : ALTS) {
      if (armor != null && id.equals(armor.getAltID())) {
        return armor;
      }
    }
    return null;
  }


  /**
   * Rejects null, an armor with no id, or one already in the list as judged by equals. It then
   * adds the armor to the list before registering its item, so getArmor finds it even when it has
   * no item identifier. JSON data reaches the armor only on reloads that run after this call.
   */
  @NotNull
  public static ThematicArmor registerArmor(@Nullable ThematicArmor armor) {
    if (armor == null) {
      throw new IllegalArgumentException("Cannot register null armor");
    }

    String armorId = armor.getArmorId();
    if (armorId == null || armorId.isEmpty()) {
      throw new IllegalArgumentException("Armor has invalid ID");
    }

    if (ARMORS.contains(armor)) {
      throw new IllegalArgumentException("Duplicate armor id tried to register: '" + armor.method_7848() + "'");
    }

    ARMORS.add(armor);

    class_2960 identifier = armor.getIdentifier();
    if (identifier != null) {
      ItemRegistry.registerItem(armor, identifier);
    }

    handleDevEnvironmentTasks(armor);

    return armor;
  }

  /**
   * Makes the same checks and takes the same steps as registerArmor, but for the alt list that
   * getAlt searches.
   */
  @NotNull
  public static ThematicArmorAlt registerAlt(@Nullable ThematicArmorAlt armor) {
    if (armor == null) {
      throw new IllegalArgumentException("Cannot register null alt armor");
    }

    String armorId = armor.getArmorId();
    if (armorId == null || armorId.isEmpty()) {
      throw new IllegalArgumentException("Alt armor has invalid ID");
    }

    if (ALTS.contains(armor)) {
      throw new IllegalArgumentException("Duplicate armor alt id tried to register: '" + armor.method_7848() + "'");
    }

    ALTS.add(armor);

    class_2960 identifier = armor.getIdentifier();
    if (identifier != null) {
      ItemRegistry.registerItem(armor, identifier);
    }

    handleDevEnvironmentTasks(armor);

    return armor;
  }

  /**
   * Acts only in a development client, not on a dedicated server. It takes the parent of the game
   * directory as the project root. When the armor has no item model yet and base.json exists, it
   * copies that template to <armorId>.json.
   */
  private static void handleDevEnvironmentTasks(@NotNull ThematicArmor armor) {
    if (!FabricLoader.getInstance().isDevelopmentEnvironment() ||
        FabricLoader.getInstance().getEnvironmentType().equals(EnvType.SERVER)) {
      return;
    }

    String armorId = armor.getArmorId();
    if (armorId == null || armorId.isEmpty()) {
      return;
    }

    String baseDir = FabricLoader.getInstance().getGameDir().getParent().toString();
    String modelsDir = baseDir + "/src/main/resources/assets/thematic/models/item/";
    String geoDir = baseDir + "/src/main/resources/assets/thematic/geo/";

    File itemModelTemplate = new File(modelsDir + "base.json");
    File armorGeoModel = new File(geoDir + "armor/" + armorId + ".geo.json");
    File itemModelFile = new File(modelsDir + armorId + ".json");
    File handGeoModelFile = new File(geoDir + "hand/" + armorId + ".geo.json");

    if (!itemModelFile.exists() && itemModelTemplate.exists()) {
      try {
        // Creates the models folder first, so the copy does not fail when the folder is missing.
        Files.createDirectories(itemModelFile.getParentFile().toPath());
        Files.copy(itemModelTemplate.toPath(), itemModelFile.toPath());
      } catch (IOException e) {
        Thematic.LOGGER.error("Failed to copy item model file for {}: {}", armorId, e.getMessage());
      }
    }


    if (!handGeoModelFile.exists() && armorGeoModel.exists()) {
    }
  }


  /**
   * Built from the copy that getArmors returns, in registration order, skipping armors that have
   * no identifier.
   */
  @NotNull
  public static List<class_2960> getArmorsStrings() {
    List<class_2960> result = new ArrayList<>();

    for (ThematicArmor armor : getArmors()) {
      if (armor != null) {
        class_2960 identifier = armor.getIdentifier();
        if (identifier != null) {
          result.add(identifier);
        }
      }
    }

    return result;
  }


  private static void processJsonFiles(@Nullable Path rootDir) throws IOException {
    if (rootDir == null || !Files.exists(rootDir)) {
      return;
    }

    Files.walk(rootDir)
        .filter(Files::isRegularFile)
        .filter(path -> path.toString().endsWith(".json"))
        .forEach(ArmorRegistry::processJsonFile);
  }


  private static void processJsonFile(@NotNull Path inputFile) {
    try (JsonReader reader = new JsonReader(new FileReader(inputFile.toFile()))) {
      JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();

      if (json == null) {
        return;
      }

      JsonObject modifiedJson = moveAssetFields(json);

      if (modifiedJson == null) {
        return;
      }

      // The file is opened for writing only after parsing and the field move have finished,
      // because FileWriter empties the file when it opens it.
      try (Writer writer = new FileWriter(inputFile.toFile())) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        gson.toJson(modifiedJson, writer);
      }

      Thematic.LOGGER.info("Processed {}", inputFile);
    } catch (IOException e) {
      Thematic.LOGGER.error("Failed to process JSON file {}: {}", inputFile, e.getMessage());
    }
  }

  /**
   * For each ability object that has an "options" object, moves any of the five asset keys from
   * options into a new "assets" object on the ability. An ability with none of those keys gets no
   * "assets" key. The JsonObject passed in is changed in place and returned.
   */
  @Nullable
  private static JsonObject moveAssetFields(@Nullable JsonObject json) {
    if (json == null) {
      return null;
    }

    JsonArray abilities = json.getAsJsonArray("abilities");
    if (abilities == null) {
      return json; // No abilities to process
    }

    for (JsonElement abilityElement : abilities) {
      if (abilityElement == null || !abilityElement.isJsonObject()) {
        continue;
      }

      JsonObject ability = abilityElement.getAsJsonObject();
      if (!ability.has("options")) {
        continue;
      }

      JsonObject options = ability.getAsJsonObject("options");
      if (options == null) {
        continue;
      }

      JsonObject assets = new JsonObject();

      String[] assetFieldNames = {"texture", "model", "anim", "server_anim", "sound"};
      for (String fieldName : assetFieldNames) {
        if (options.has(fieldName)) {
          assets.add(fieldName, options.remove(fieldName));
        }
      }

      if (!assets.isEmpty()) {
        ability.add("assets", assets);
      }
    }

    return json;
  }
}
