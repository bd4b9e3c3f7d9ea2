// Stand-in for Point Blank's FireMode, not the library's code: how a gun fires.
package com.vicmatskiv.pointblank.item;

public enum FireMode {
    SINGLE, BURST, AUTOMATIC
}
