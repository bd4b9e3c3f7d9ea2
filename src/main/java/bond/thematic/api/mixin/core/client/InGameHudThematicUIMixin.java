/*
 * Replaces the targeted HUD's health bar and its food-bar section with flat textured bars, and
 * draws extra layers once the HUD's render has finished. Each bar override returns early unless
 * its config flag is on and the local player has both a ThematicArmor and a non-null armor stack.
 * When those checks pass, it draws through drawBar and cancels the original code. After render
 * returns, it draws status-effect overlays, sprites, ability icons and a gadget slot column inside
 * one pushed matrix frame. It then fires RenderInGameHudCallback when the armor and stack are
 * present, with field_2011 and field_2029 serving as the horizontal and vertical extents for all
 * placement.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.abilities.passive.inventory.AbilityInventorySelect;
import bond.thematic.api.callbacks.RenderInGameHudCallback;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.BarComponent;
import bond.thematic.api.registries.data.bars.BarType;
import bond.thematic.api.registries.data.bars.SpeedComponent;
import bond.thematic.api.registries.data.inventory.NBTInventory;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.api.util.ThematicHelperClient;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.sprite.SpriteEntity;
import bond.thematic.mod.entity.sprite.SpriteManager;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3545;
import net.minecraft.class_746;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public abstract class InGameHudThematicUIMixin {
    /**
     * Atlas for every bar. drawBar samples the empty bar at the given (u, v) and the filled bar
     * from the row 5 pixels below it.
     */
    @Unique
    public final class_2960 CUSTOM_ICONS = class_2960.method_43902("thematic", "textures/gui/bars.png");

    @Shadow
    private int field_2029;

    @Shadow
    private int field_2011;

    @Shadow @Final private class_918 field_2024;

    @Shadow @Final private class_310 field_2035;

    @Shadow
    private class_1799 field_2031;

    /**
     * Takes the length of the velocity vector, scales it and rounds it to one decimal; a null
     * player gives 0. For example, a scaled value of 4.37 becomes 43.7, rounds to 44 and returns
     * 4.4.
     */
    @Unique
    private static double getPlayerSpeed(class_1657 player) {
        if (player == null) return 0;

        // Use the velocity vector for speed calculation
        double movementSpeed = player.method_18798().method_37267();

        // Convert movement speed to approximate blocks per second
        // Note: This is still an approximation, adjust scaling factor as needed
        double blocksPerSecond = movementSpeed * 36.6285;

        return (double)Math.round(blocksPerSecond * 10) / 10;
    }

    @Shadow
    public abstract class_327 method_1756();

    /**
     * Runs at the head of renderHealthBar. Every early return leaves ci uncancelled, so the
     * vanilla hearts still draw whenever the custom bar is skipped.
     */
    @Inject(method = "renderHealthBar", at = @At("HEAD"), cancellable = true)
    public void thematic$overrideHealthBar(class_332 context, class_1657 player, int x, int y, int lines, int regeneratingHeartIndex, float maxHealth, int lastHealth, int health, int absorption, boolean blinking, CallbackInfo ci) {
        if(!Thematic.config.overrideHealthBarUI()) return;

        // Starts the bar 91 pixels left of the screen centre; drawBar draws it 81 pixels wide.
        int newBarX = context.method_51421() / 2 - 91;

        class_746 clientPlayerEntity = class_310.method_1551().field_1724;
        if(clientPlayerEntity == null) return;

        ThematicArmor armor = ThematicHelper.getArmor(clientPlayerEntity);

        if(armor == null) return;

        class_1799 armorStack = ThematicHelper.getArmorStack(clientPlayerEntity);

        if(armorStack == null) return;

        // The shown number is health times 50, truncated; for example, 7.5 health is displayed as
        // 375.
        int healthFormatted = (int) (clientPlayerEntity.method_6032() * 50);

        float totalWidth = 162;
        // The bar sits 4 pixels below the vanilla y, and its number is drawn 8 pixels above the
        // bar.
        int newBarY = y + 4;
        // The fill is scaled against 162 and drawBar halves it; for example, 10 of 20 health gives
        // 81, which draws 40 pixels of the 81-pixel bar.
        int barFilled = (int)((clientPlayerEntity.method_6032() / clientPlayerEntity.method_6063()) * totalWidth);
        drawBar(context, newBarX, newBarY, 0, 39, (int)totalWidth, 5, barFilled);
        context.method_27535(method_1756(), class_2561.method_30163(""+healthFormatted).method_27661().method_27692(class_124.field_1061), newBarX, newBarY-8, 0xD9347E);

        // Cancelling only after drawing means the hearts are replaced only when the custom bar was
        // actually drawn.
        ci.cancel();
    }

    // Override the food bar UI section
    @Inject(
            method = "renderStatusBars",
            at = @At(value = "INVOKE_STRING", target = "Lnet/minecraft/util/profiler/Profiler;swap(Ljava/lang/String;)V", args = "ldc=food"),
            cancellable = true
    )
    public void thematic$overrideFoodBar(class_332 context, CallbackInfo ci) {
        // Injected where renderStatusBars switches its profiler section to "food". Cancelling
        // there returns from renderStatusBars, so everything from that point on in the method is
        // skipped.
        if(!Thematic.config.overrideFoodBarUI()) return;

        class_746 clientPlayerEntity = class_310.method_1551().field_1724;
        if(clientPlayerEntity == null) return;

        ThematicArmor armor = ThematicHelper.getArmor(clientPlayerEntity);

        if(armor == null) return;

        class_1799 armorStack = ThematicHelper.getArmorStack(clientPlayerEntity);

        if(armorStack == null) return;

        float totalWidth = 162;
        // Places the bar 35 pixels above the bottom edge and 10 pixels right of centre, with the
        // text one pixel further right.
        int y = context.method_51443() - 32 - 3;
        int x = (int)(context.method_51421() * 0.5) + 10;

        int barX = (int)(context.method_51421() * 0.5f) + 11;


        BarComponent bar = EntityComponents.BAR.get(clientPlayerEntity);

        // Speed bar special handling
        if (bar.getCurrentlySelectedBar() == BarType.SPEED) {
            // For the SPEED bar, the value supplier, text and 1..99 bounds are set again on every
            // frame before getFilledAmount and getDisplayText are read. The text shows the
            // player's current speed from getPlayerSpeed.
            bar.setBarValueSupplier(BarType.SPEED, () ->
                    EntityComponents.SPEED.get(clientPlayerEntity).getModifier()
            );
            bar.setText(class_2561.method_30163(getPlayerSpeed(clientPlayerEntity) + " bps").method_27661()
                    .method_27692(class_124.field_1054));

            bar.setBarBoundsSupplier(BarType.SPEED, () -> new class_3545<>(1, 99));
        }


        // This amount is halved by drawBar, just like the health fill.
        int barFilled = bar.getFilledAmount();
        drawBar(context, x, y, bar.getCurrentlySelectedBar().getUOffset(), bar.getCurrentlySelectedBar().getVOffset(), (int)totalWidth, 5, barFilled);


        context.method_27535(this.method_1756(), bar.getDisplayText(), barX, y-8, bar.getCurrentlySelectedBar().getColor());


        ci.cancel();
    }


    /**
     * Draws the empty bar, which is width/2 pixels wide, then overlays barFilled/2 pixels of the
     * fill row. A zero or negative fill draws only the background. The "bar" profiler push is
     * closed by the pop at the end, which keeps the profiler sections balanced.
     */
    @Unique
    public void drawBar(class_332 context, int x, int y, int uOffset, int vOffset, int width, int height, int barFilled) {
        this.field_2035.method_16011().method_15396("bar");

        RenderSystem.setShaderTexture(0, CUSTOM_ICONS);
        context.method_25302(CUSTOM_ICONS, x, y, uOffset, vOffset, width / 2, height);

        if (barFilled > 0) {
            context.method_25302(CUSTOM_ICONS, x, y, uOffset, vOffset + 5, barFilled / 2, height);
        }

        this.field_2035.method_16011().method_15407();
    }




    /**
     * Stretches the whole texture over the screen at z -90. Depth testing and depth writes are off
     * while it draws, and both are restored afterwards along with the white shader colour and the
     * default blend function.
     */
    @Unique
    private void renderOverlay(class_332 context, class_2960 texture, int scaledWidth, int scaledHeight) {
        RenderSystem.enableBlend();
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
        context.method_25291(texture, 0, 0, -90, 0.0F, 0.0F, scaledWidth, scaledHeight, scaledWidth, scaledHeight);
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.defaultBlendFunc();
    }

    @Unique
    public class_2960 getIcon() {
        return class_2960.method_43902("thematic", "textures/gui/detective_work.png");
    }

    /**
     * Runs at the end of render, so everything here is drawn over the vanilla HUD.
     */
    @Inject(method = "render", at = @At("RETURN"))
    public void thematic$render(class_332 context, float tickDelta, CallbackInfo ci) {
        // This push is matched by the pop before the callback; the two must stay paired.
        context.method_51448().method_22903();

        class_746 playerEntity = class_310.method_1551().field_1724;

        if (playerEntity.method_6059(ThematicStatusEffects.INVADED)) {
            renderOverlay(context, getIcon(), context.method_51421(), context.method_51443());
        }
        if (playerEntity.method_6059(ThematicStatusEffects.CRIPPLE)) {
            renderOverlay(context, class_2960.method_43902("thematic", "textures/gui/cripple.png"), context.method_51421(), context.method_51443());
        }

        // The ability column offset is 3% of field_2029; for example, 480 gives 14. It grows by
        // 240 when option field_1866 is set.
        int offset = (int) (field_2029 * 0.03);
        // Iterating a copy means a change to SpriteManager's collection during a sprite's render
        // cannot disturb this loop.
        List<SpriteEntity> renderList = new ArrayList<>(SpriteManager.getEntities());
        for (SpriteEntity sprite : renderList)
            if (sprite != null) sprite.render(context, method_1756(), field_2011, field_2029);

        class_310 client = class_310.method_1551();

        class_746 player = client.field_1724;

        ThematicArmor tArmor = ThematicHelper.getArmor(player);


        if(tArmor != null) {


            class_1799 armorItem = ThematicHelper.getArmorStack(player);
            // The ability icons and gadget column appear only when the armor stack passes
            // method_7985.
            if(armorItem != null && armorItem.method_7985()) {



                if (client.field_1690.field_1866) {
                    offset = offset + 240;
                    ThematicHelperClient.displayAbilities(method_1756(), context, playerEntity, offset, (int) (context.method_51421() * 0.015), true);
                } else {
                    ThematicHelperClient.displayAbilities(method_1756(), context, playerEntity, offset, (int) (context.method_51421() * 0.015), false);
                }


                AbilityInventorySelect abilityInventorySelect = (AbilityInventorySelect) ThematicHelper.getInstanceOf(tArmor, AbilityInventorySelect.class);
                if (abilityInventorySelect != null && abilityInventorySelect.isDisplay()) {
                    class_1263 inventory = abilityInventorySelect.getInventory(player);
                    int displaySize = abilityInventorySelect.getLevel();
                    // The slot column sits at 96% of field_2011; for example, 500 gives 480.
                    int width = (int) (field_2011 - field_2011 * 0.04);

                    if(inventory instanceof NBTInventory nInv) {

                        // Calculate how many slots we actually have content for
                        int effectiveSize = Math.min(displaySize, nInv.getItems().size());

                        // Render each slot
                        for (int i = 0; i < effectiveSize; i++) {
                            // Calculate y position dynamically based on the number of shown slots
                            int y = (field_2029 / 2) - ((effectiveSize * 17) / 2) + (i * 17);


                            class_1799 gadgetItem = nInv.method_5438(i);

                            // The item is drawn first and its overlay second, both at the same
                            // slot position.
                            context.method_51423(player, gadgetItem, width, y, 0);
                            context.method_51431(method_1756(), gadgetItem, width, y);
                        }

                        // Render selection cursor
                        int selected = nInv.selectedSlot;
                        // Uses the same centring formula as the slots, moved up 2 pixels so that
                        // the 22x22 cursor frames the 16-pixel item.
                        int selectedY = (field_2029 / 2) - ((effectiveSize * 17) / 2) + (selected * 17) - 2;
                        context.method_25290(
                                class_2960.method_43902("thematic", "textures/item/" + "cursor" + ".png"),
                                (int) (field_2011 - field_2011 * 0.044),
                                selectedY,
                                0, 0,
                                22, 22, 22, 22
                        );
                    }
                }
            }
        }


        // Popping before the callback means listeners receive the matrix stack without this
        // method's push.
        context.method_51448().method_22909();

        // Listeners run only when both the armor and its stack exist, and they receive the
        // extents, the field_2024 renderer and the text renderer.
        class_1799 armorStack = ThematicHelper.getArmorStack(playerEntity);
        ThematicArmor armor = ThematicHelper.getArmor(playerEntity);

        if (armor == null) return;
        if (armorStack == null) return;

        RenderInGameHudCallback.EVENT.invoker().interact(context, armor, armorStack, playerEntity, context.method_51448(), tickDelta, field_2011, field_2029, field_2024, method_1756());
    }

}
