package bond.thematic.mod.item.currency;

import bond.thematic.api.registries.item.ItemCurrency;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * A wallet: using it banks every coin in the user's inventory into the balance its stack keeps. Kept through
 * death unless the config drops it; what death takes of the balance is paid out in coins, which then drop.
 */
public class ItemWallet extends class_1792 {
    public ItemWallet(class_1792.class_1793 settings) {
        // Wallets never stack, so each stack keeps its own balance.
        super(settings.method_7889(1));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 wallet = user.method_5998(hand);
        // Server only. The client just reports the use.
        if (!world.method_8608()) {
            int balance = getBalance(wallet);
            for (class_1799 stack : user.method_31548().field_7547) {
                if (stack.method_7909() instanceof ItemCurrency coin) {
                    // Each stack adds value times count, e.g. 5 coins worth 10 each add 50.
                    balance += coin.getValue() * stack.method_7947();
                    // Emptied in place: a count of 0 leaves an empty stack in the slot.
                    stack.method_7939(0);
                }
            }
            // Written even when no coins were found, which creates the tag.
            wallet.method_7948().method_10569("balance", balance);
            user.method_7353(class_2561.method_43469("message.thematic.wallet_balance", balance), true);
        }
        // Only the client swings the hand.
        return class_1271.method_29237(wallet, world.method_8608());
    }

    public int getBalance(class_1799 stack) {
        // A stack with no tag holds a balance of 0.
        return stack.method_7969() == null ? 0 : stack.method_7969().method_10550("balance");
    }

    /**
     * Takes amount (at most the balance) out of the wallet and gives it to the player in the largest coins
     * that fit; a remainder smaller than the smallest coin is lost.
     */
    public void withdrawalBalance(class_3222 player, class_1799 stack, int amount) {
        // Never more than the balance, e.g. asking 50 of a balance of 30 takes 30 and leaves 0.
        int taken = Math.min(amount, getBalance(stack));
        stack.method_7948().method_10569("balance", getBalance(stack) - taken);
        for (ItemCurrency coin : CurrencyItems.COINS) {
            // Goes largest coin first, as COINS is ordered, so the fewest coins are handed out.
            int count = taken / coin.getValue();
            taken -= count * coin.getValue();
            // Coins that do not fit in the inventory drop at the player.
            if (count > 0 && !player.method_31548().method_7394(new class_1799(coin, count)))
                player.method_7329(new class_1799(coin, count), false, false);
        }
    }
}
