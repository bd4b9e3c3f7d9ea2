// Stand-in for themAnim's KeyframeAnimation, not the library's code: a loaded player animation.
package com.funalex.themAnim.core.data;

public final class KeyframeAnimation {
}
