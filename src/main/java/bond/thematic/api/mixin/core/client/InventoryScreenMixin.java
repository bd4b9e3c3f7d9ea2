/*
 * Adds a ConstructScreenWidget to the targeted inventory screen. The widget is created at
 * construction, laid out and registered on each init, drawn after render, and offered mouse,
 * scroll, key and character input before the screen handles it. While the client player's ring is
 * active and field_2929's method_2605 is false, field_2776 is reset from the widget's findLeftEdge
 * at construction, init and every tick.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.screen.widget.ConstructScreenWidget;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_485;
import net.minecraft.class_490;
import net.minecraft.class_507;
import net.minecraft.class_518;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_490.class)
public abstract class InventoryScreenMixin extends class_485<class_1723> implements class_518 {
    /**
     * Every handler below dereferences this field, so the constructor injection must have run
     * before any of them.
     */
    @Unique private ConstructScreenWidget constructWidget;
    @Shadow @Final private class_507 field_2929;
    @Shadow private boolean field_2931;

    public InventoryScreenMixin(class_1723 screenHandler, class_1661 playerInventory, class_2561 text) {
        super(screenHandler, playerInventory, text);
    }

    @Inject(at = @At("RETURN"), method = "<init>")
    public void thematic$initWidgets(CallbackInfo ci) {
        this.constructWidget = new ConstructScreenWidget((class_490)(Object)this, this.field_22789, this.field_22790, class_2561.method_43471("container.thematic.construct"));

        if (this.field_22787 != null && !field_2929.method_2605() && ThematicHelper.isRingActive(this.field_22787.field_1724)) {
            // Overrides the screen's left edge so there is room for the widget.
            this.field_2776 = this.constructWidget.findLeftEdge(this.field_22789, this.field_2792);
        }
    }

    @Inject(at = @At("RETURN"), method = "init")
    public void thematic$init(CallbackInfo ci) {
        // The left edge is recomputed before the widget's init, which receives the current extents
        // and field_2931.
        if (this.field_22787 != null && !field_2929.method_2605() && ThematicHelper.isRingActive(this.field_22787.field_1724)) {
            this.field_2776 = this.constructWidget.findLeftEdge(this.field_22789, this.field_2792);
        }
        this.constructWidget.init(this.field_22790, this.field_22789, this.field_2931);
        // The widget is registered again on each init, because init can run more than once for the
        // same screen.
        this.method_37063(this.constructWidget);
    }

    /**
     * If the visible widget consumes the click, it takes focus and the screen returns true, which
     * skips the original handler; otherwise the click falls through unchanged.
     */
    @Inject(at = @At("HEAD"), method = "mouseClicked", cancellable = true)
    public void thematic$mouseClicked(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        if (this.constructWidget.shouldRender() && this.constructWidget.method_25402(mouseX, mouseY, button)) {
            this.method_25395(this.constructWidget);
            cir.setReturnValue(true);
        }
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // Scroll, key and character input all follow the same order: the widget gets the event
        // first and super runs only if the widget declines.
        if (this.constructWidget.shouldRender() && this.constructWidget.method_25401(mouseX, mouseY, amount)) {
            return true;
        }

        return super.method_25401(mouseX, mouseY, amount);
    }

    @Inject(at = @At("RETURN"), method = "render", cancellable = false)
    public void thematic$render(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // The widget body is drawn only under the ring condition.
        if (this.field_22787 != null && !field_2929.method_2605()&& ThematicHelper.isRingActive(this.field_22787.field_1724)) {
            this.constructWidget.method_25394(context, mouseX, mouseY, delta);
        } else if (this.field_22787 != null && ThematicHelper.isRingActive(this.field_22787.field_1724)) {
        }

        // drawTooltip runs on every render, whatever method_2605 returns.
        if (field_2929.method_2605()) {
            this.constructWidget.drawTooltip(context, mouseX, mouseY);
        } else {
            this.constructWidget.drawTooltip(context, mouseX, mouseY);
        }
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (this.constructWidget.shouldRender() && this.constructWidget.method_25404(keyCode, scanCode, modifiers)) {
            return true;
        }

        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (this.constructWidget.shouldRender() && this.constructWidget.method_25400(chr, modifiers)) {
            return true;
        }

        return super.method_25400(chr, modifiers);
    }

    @Inject(at = @At("RETURN"), method = "handledScreenTick")
    public void thematic$handledTick(CallbackInfo ci) {
        // Re-applying the left edge on every tick keeps it in sync after anything else moves it.
        if (this.field_22787 != null && !field_2929.method_2605() && ThematicHelper.isRingActive(this.field_22787.field_1724)) {
            this.field_2776 = this.constructWidget.findLeftEdge(this.field_22789, this.field_2792);
        }
    }
}
