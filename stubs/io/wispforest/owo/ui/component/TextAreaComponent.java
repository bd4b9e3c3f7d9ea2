// Stand-in for owo-lib's TextAreaComponent, not the library's code: an edit box whose text changes are observable.
package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.core.Component;
import io.wispforest.owo.ui.core.Positioning;
import io.wispforest.owo.ui.core.Sizing;
import io.wispforest.owo.util.Observable;
import net.minecraft.class_2561;
import net.minecraft.class_7529;

public class TextAreaComponent extends class_7529 implements Component {
    protected final Observable<String> textValue = Observable.of("");
    protected Sizing horizontalSizing;
    protected Sizing verticalSizing;
    protected Positioning positioning;

    protected TextAreaComponent(Sizing horizontalSizing, Sizing verticalSizing) {
        // This passes a null text renderer, unlike owo's text area, which passes the client's
        // font.
        super(null, 0, 0, 0, 0, class_2561.method_43473(), class_2561.method_43473());
        sizing(horizontalSizing, verticalSizing);
    }

    @Override
    public void method_44400(String text) {
        super.method_44400(text);
        textValue.set(method_44405());
    }

    public Observable<String> onChanged() {
        return textValue;
    }

    @Override
    public Component sizing(Sizing horizontalSizing, Sizing verticalSizing) {
        // This only stores the sizings. The widget's own width and height stay at the zero given
        // to the constructor.
        this.horizontalSizing = horizontalSizing;
        this.verticalSizing = verticalSizing;
        return this;
    }

    @Override
    public Component positioning(Positioning positioning) {
        this.positioning = positioning;
        return this;
    }
}
