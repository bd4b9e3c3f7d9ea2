// Stand-in for Minecraft's ClickableWidget (class_339), not the game's code: position, size, message, state and clicks; draws nothing.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_339 implements class_4068, class_364, class_8021 {
    protected int field_22758;
    protected int field_22759;
    private int field_22760;
    private int field_22761;
    private class_2561 field_22754;
    protected boolean field_22762;
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    protected float field_22765 = 1.0F;
    private boolean field_22756;
    @Nullable
    private class_7919 field_41095;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.field_22760 = x;
        this.field_22761 = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.field_22754 = message;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (this.field_22764) {
            this.field_22762 = method_25361(mouseX, mouseY);
            // The game also draws the tooltip after the widget, and this class never draws it.
            method_48579(context, mouseX, mouseY, delta);
        }
    }

    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
    }

    protected void method_47399(class_6382 builder) {
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The game also plays the widget's press sound before the click action, and the click here
        // is silent.
        if (this.field_22763 && this.field_22764 && button == 0 && method_25361(mouseX, mouseY)) {
            method_25348(mouseX, mouseY);
            return true;
        }
        return false;
    }

    protected boolean method_25361(double mouseX, double mouseY) {
        return mouseX >= this.field_22760 && mouseY >= this.field_22761 && mouseX < this.field_22760 + this.field_22758 && mouseY < this.field_22761 + this.field_22759;
    }

    public class_2561 method_25369() {
        return this.field_22754;
    }

    public void method_47400(@Nullable class_7919 tooltip) {
        this.field_41095 = tooltip;
    }

    @Nullable
    public class_7919 method_51254() {
        return this.field_41095;
    }

    @Override
    public void method_25365(boolean focused) {
        this.field_22756 = focused;
    }

    @Override
    public boolean method_25370() {
        return this.field_22756;
    }

    @Override
    public void method_46421(int x) {
        this.field_22760 = x;
    }

    @Override
    public void method_46419(int y) {
        this.field_22761 = y;
    }

    @Override
    public int method_46426() {
        return this.field_22760;
    }

    @Override
    public int method_46427() {
        return this.field_22761;
    }

    @Override
    public int method_25368() {
        return this.field_22758;
    }

    @Override
    public int method_25364() {
        return this.field_22759;
    }
}
