// Stand-in for owo-lib's BaseOwoHandledScreen, not the library's code: a handled screen whose UI is built into an adapter's root, which it mounts among its children.
package io.wispforest.owo.ui.base;

import io.wispforest.owo.ui.core.OwoUIAdapter;
import io.wispforest.owo.ui.core.ParentComponent;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_465;

public abstract class BaseOwoHandledScreen<R extends ParentComponent, S extends class_1703> extends class_465<S> {
    protected OwoUIAdapter<R> uiAdapter;

    protected BaseOwoHandledScreen(S handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    protected abstract OwoUIAdapter<R> createAdapter();

    protected abstract void build(R rootComponent);

    /** What the game does when the screen opens. */
    @Override
    protected void method_25426() {
        this.uiAdapter = createAdapter();
        build(uiAdapter.rootComponent);
        method_37063(uiAdapter);
    }
}
