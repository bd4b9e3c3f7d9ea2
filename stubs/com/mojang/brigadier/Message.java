// Stand-in for Brigadier's Message, not the library's code: a text that can be shown.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
