// Stand-in for themAnim's Ease, not the library's code: easing curves.
package com.funalex.themAnim.core.util;

public enum Ease {
    LINEAR, INQUAD, OUTQUAD, INOUTQUAD
}
