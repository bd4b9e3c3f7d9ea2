// Stand-in for Minecraft's Screen (class_437), not the game's code: a title, a size and the child widgets; draws nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public abstract class class_437 implements class_4068 {
    protected final class_2561 field_22785;
    private final List<class_364> field_22786 = new ArrayList<>();
    @Nullable
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    @Nullable
    private class_364 field_22780;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22786.clear();
        method_25426();
    }

    public class_2561 method_25440() {
        return this.field_22785;
    }

    protected void method_25426() {
    }

    protected <T extends class_364 & class_4068> T method_37063(T drawableElement) {
        this.field_22786.add(drawableElement);
        return drawableElement;
    }

    public List<? extends class_364> method_25396() {
        return this.field_22786;
    }

    public void method_25395(@Nullable class_364 focused) {
        this.field_22780 = focused;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_364 child : this.field_22786) {
            ((class_4068) child).method_25394(context, mouseX, mouseY, delta);
        }
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : this.field_22786) {
            if (child.method_25402(mouseX, mouseY, button)) {
                method_25395(child);
                return true;
            }
        }
        return false;
    }

    /**
     * Scrolling is dropped here; the game passes it to the child under the mouse.
     */
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        return false;
    }

    /**
     * Keys only reach the focused child; the game's screen also closes on Escape.
     */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return this.field_22780 != null && this.field_22780.method_25404(keyCode, scanCode, modifiers);
    }

    public boolean method_25400(char chr, int modifiers) {
        return this.field_22780 != null && this.field_22780.method_25400(chr, modifiers);
    }

    /**
     * One fixed tooltip context is used, where the game picks it by the advanced-tooltips option.
     */
    public static List<class_2561> method_25408(class_310 client, class_1799 stack) {
        return stack.method_7950(client.field_1724, class_1836.field_41070);
    }
}
