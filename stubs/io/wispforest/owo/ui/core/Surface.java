// Stand-in for owo-lib's Surface, not the library's code: a component background, never drawn here.
package io.wispforest.owo.ui.core;

public interface Surface {
    Surface DARK_PANEL = new Surface() {};
}
