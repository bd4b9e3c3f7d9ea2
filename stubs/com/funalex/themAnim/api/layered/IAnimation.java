// Stand-in for themAnim's IAnimation, not the library's code: a player animation that may be running.
package com.funalex.themAnim.api.layered;

public interface IAnimation {
    boolean isActive();
}
