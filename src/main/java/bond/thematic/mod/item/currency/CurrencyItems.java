package bond.thematic.mod.item.currency;

import bond.thematic.api.registries.item.ItemCurrency;
import bond.thematic.api.registries.item.ItemRegistry;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_2960;

/**
 * Registers the coins and the wallet (thematic:lexcoin, queencoin, waynecoin, wallet).
 */
public class CurrencyItems {
    /**
     * Registered when the class loads, in field order. COINS and the wallet's payout rely on these
     * existing first.
     */
    public static final ItemLexcoin LEXCOIN = ItemRegistry.registerItem(new ItemLexcoin(), class_2960.method_43902("thematic", "lexcoin"));
    public static final ItemQueenCoin QUEENCOIN = ItemRegistry.registerItem(new ItemQueenCoin(), class_2960.method_43902("thematic", "queencoin"));
    public static final ItemWayneCoin WAYNECOIN = ItemRegistry.registerItem(new ItemWayneCoin(), class_2960.method_43902("thematic", "waynecoin"));
    /**
     * The wallet constructor caps the stack size at one.
     */
    public static final ItemWallet WALLET = ItemRegistry.registerItem(new ItemWallet(new FabricItemSettings()), class_2960.method_43902("thematic", "wallet"));
    /** From the largest value down, the order a wallet pays out in. */
    public static final List<ItemCurrency> COINS = List.of(WAYNECOIN, QUEENCOIN, LEXCOIN);

    /**
     * Loads the class, which registers the fields above; call once during startup.
     */
    public static void init() {
    }
}
