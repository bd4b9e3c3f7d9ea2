// Stand-in for Patchouli's PatchouliAPI, not the library's code: hands out guide book stacks.
package vazkii.patchouli.api;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class PatchouliAPI {
    private static final class_1792 GUIDE_BOOK = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_43902("patchouli", "guide_book"), new class_1792(new class_1792.class_1793()));
    private static final IPatchouliAPI INSTANCE = new IPatchouliAPI() {};

    private PatchouliAPI() {
    }

    public static IPatchouliAPI get() {
        return INSTANCE;
    }

    public interface IPatchouliAPI {
        /** The guide book item, naming its book in the "patchouli:book" tag. */
        default class_1799 getBookStack(class_2960 book) {
            class_1799 stack = new class_1799(GUIDE_BOOK);
            stack.method_7948().method_10582("patchouli:book", book.toString());
            return stack;
        }
    }
}
