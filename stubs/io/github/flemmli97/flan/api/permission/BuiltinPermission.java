// Stand-in for Flan's BuiltinPermission, not the library's code: ids of the built-in claim permissions.
package io.github.flemmli97.flan.api.permission;

import net.minecraft.class_2960;

public final class BuiltinPermission {
    public static final class_2960 PLACE = class_2960.method_43902("flan", "place");

    private BuiltinPermission() {
    }
}
