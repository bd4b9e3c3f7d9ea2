/*
 * Describes one armor's JSON data file and converts it to and from JSON through CODEC. The keys
 * "abilities", "stats" and "fighting_type" are required; every other field takes the default named
 * beside it when absent. The compact constructor then turns null lists into empty ones and copies
 * the rest into unmodifiable lists, so every accessor returns a non-null value.
 */
package bond.thematic.api.registries.armors.armor;

import bond.thematic.api.registries.armors.ability.AbilityCodec;
import bond.thematic.api.registries.armors.stat.Stat;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

public record ArmorCodec(
    @NotNull List<AbilityCodec> abilities,
    @NotNull List<Stat.StatCaps> stats,
    @NotNull List<String> fighting_types,
    @NotNull List<AttributeCodec> attributes,
    int tier,
    @NotNull class_2960 recipe,
    @NotNull List<class_1799> guns,
    boolean isWip,
    @NotNull ArmorFlight flightType) {

  /**
   * Serves both as the codec default for a missing "suit-recipe" and as the constructor's
   * replacement for a null recipe.
   */
  private static final class_2960 DEFAULT_INVALID_RECIPE = new class_2960("thematic", "invalid");
  private static final int DEFAULT_TIER = 1;
  /**
   * A file that leaves out "wip" is read as work in progress.
   */
  private static final boolean DEFAULT_WIP = true;
  private static final ArmorFlight DEFAULT_FLIGHT_TYPE = ArmorFlight.NO_HANDS;

  /**
   * Decoding fails as a whole if "abilities", "stats" or "fighting_type" is missing. The order of
   * the fields in group must match the record's constructor parameters, because ArmorCodec::new
   * receives them in that order.
   */
  public static final Codec<ArmorCodec> CODEC = RecordCodecBuilder.create(instance -> instance.group(
      Codec.list(AbilityCodec.CODEC).fieldOf("abilities").forGetter(armor -> armor.abilities),
      Codec.list(Stat.StatCaps.CODEC).fieldOf("stats").forGetter(armor -> armor.stats),
      Codec.list(Codec.STRING).fieldOf("fighting_type").forGetter(armor -> armor.fighting_types),
      Codec.list(AttributeCodec.CODEC).optionalFieldOf("attributes", Collections.emptyList())
          .forGetter(armor -> armor.attributes),
      Codec.INT.optionalFieldOf("tier", DEFAULT_TIER).forGetter(armor -> armor.tier),
      class_2960.field_25139.optionalFieldOf("suit-recipe", DEFAULT_INVALID_RECIPE).forGetter(armor -> armor.recipe),
      Codec.list(class_1799.field_24671).optionalFieldOf("guns", Collections.emptyList())
          .forGetter(armor -> armor.guns),
      Codec.BOOL.optionalFieldOf("wip", DEFAULT_WIP).forGetter(armor -> armor.isWip),
      ArmorFlight.CODEC.optionalFieldOf("flight_type", DEFAULT_FLIGHT_TYPE).forGetter(armor -> armor.flightType))
      .apply(instance, ArmorCodec::new));

  /**
   * List.copyOf throws on a null element, so a list that holds null fails construction instead of
   * being kept.
   */
  public ArmorCodec {
    abilities = abilities != null ? List.copyOf(abilities) : Collections.emptyList();
    stats = stats != null ? List.copyOf(stats) : Collections.emptyList();
    fighting_types = fighting_types != null ? List.copyOf(fighting_types) : Collections.emptyList();
    attributes = attributes != null ? List.copyOf(attributes) : Collections.emptyList();
    recipe = recipe != null ? recipe : DEFAULT_INVALID_RECIPE;
    guns = guns != null ? List.copyOf(guns) : Collections.emptyList();
    flightType = flightType != null ? flightType : DEFAULT_FLIGHT_TYPE;
  }

  public enum ArmorFlight {
    ONE_HAND_LEFT,
    ONE_HAND_RIGHT,
    BOTH_HANDS,
    NO_HANDS,
    JETPACK,
    WINGED;

    /**
     * Reading upper-cases the text before matching, so "jetpack" gives JETPACK. An unknown value
     * such as "rocket" gives NO_HANDS instead of failing the decode. Writing uses the upper-case
     * constant name, not the lower-case toString.
     */
    public static final Codec<ArmorFlight> CODEC = Codec.STRING.xmap(
        s -> {
          try {
            return ArmorFlight.valueOf(s.toUpperCase());
          } catch (IllegalArgumentException e) {
            return NO_HANDS;
          }
        },
        Enum::name);

    @Override
    public String toString() {
      return name().toLowerCase();
    }
  }

  @Override
  public String toString() {
    return "ArmorCodec{" +
        "abilities=" + abilities +
        ", stats=" + stats +
        ", fighting_types=" + fighting_types +
        ", attributes=" + attributes +
        ", recipe=" + recipe +
        ", tier=" + tier +
        ", guns=" + guns +
        ", isWip=" + isWip +
        ", flightType=" + flightType +
        '}';
  }

  @Override
  public @NotNull List<AbilityCodec> abilities() {
    return abilities;
  }

  @Override
  public @NotNull List<Stat.StatCaps> stats() {
    return stats;
  }

  @Override
  public @NotNull List<String> fighting_types() {
    return fighting_types;
  }

  @Override
  public @NotNull List<AttributeCodec> attributes() {
    return attributes;
  }

  @Override
  public @NotNull class_2960 recipe() {
    return recipe;
  }

  @Override
  public @NotNull List<class_1799> guns() {
    return guns;
  }

  @Override
  public @NotNull ArmorFlight flightType() {
    return flightType;
  }
}
