// Stand-in for Point Blank's MiscUtil, not the library's code: reads and writes a stack's NBT.
package com.vicmatskiv.pointblank.util;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

public final class MiscUtil {
    private MiscUtil() {
    }

    public static class_2487 getTag(class_1799 stack) {
        return stack.method_7969();
    }

    public static void setTag(class_1799 stack, class_2487 tag) {
        stack.method_7980(tag);
    }
}
