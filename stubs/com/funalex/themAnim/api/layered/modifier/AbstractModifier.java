// Stand-in for themAnim's AbstractModifier, not the library's code: a change laid over an animation.
package com.funalex.themAnim.api.layered.modifier;

public abstract class AbstractModifier {
}
