// Stand-in for owo-lib's OwoUIAdapter, not the library's code: holds a screen's root component and, mounted on the screen, hands it the tree's widgets.
package io.wispforest.owo.ui.core;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_4069;
import net.minecraft.class_437;

public final class OwoUIAdapter<R extends ParentComponent> implements class_4069, class_4068 {
    public final R rootComponent;
    private boolean focused;

    private OwoUIAdapter(R rootComponent) {
        this.rootComponent = rootComponent;
    }

    public static <R extends ParentComponent> OwoUIAdapter<R> create(class_437 screen, BiFunction<Sizing, Sizing, R> rootComponentMaker) {
        return new OwoUIAdapter<>(rootComponentMaker.apply(Sizing.fill(100), Sizing.fill(100)));
    }

    /** The widgets of the tree as it is now, so widgets added after the screen opened are reached too. */
    @Override
    public List<class_364> method_25396() {
        List<class_364> widgets = new ArrayList<>();
        collect(rootComponent, widgets);
        return widgets;
    }

    private static void collect(Component component, List<class_364> widgets) {
        if (component instanceof class_364 widget) widgets.add(widget);
        if (component instanceof ParentComponent parent) for (Component child : parent.children()) collect(child, widgets);
    }

    /**
     * Draws nothing here, unlike owo's adapter, which renders the component tree.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean method_25370() {
        return focused;
    }
}
