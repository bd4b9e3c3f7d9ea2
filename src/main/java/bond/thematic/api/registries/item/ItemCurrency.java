package bond.thematic.api.registries.item;

import net.minecraft.class_1792;

/**
 * A coin worth value; wallets hold balances in the same units and pay them out in coins.
 */
public class ItemCurrency extends class_1792 {
    /**
     * Worth is fixed per item, not stored on the stack.
     */
    private final int value;

    public ItemCurrency(int value) {
        super(new class_1792.class_1793());
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
