/*
 * Client-side panel that lists the constructs the player's power charge can pay for, in a
 * scrollable 5x5 grid with a search box and a craftable-only toggle. The parent calls init, which
 * records its size and calls reset; reset positions the panel and rebuilds the search field and
 * toggle button. Typing, toggling and crafting all go through updateFilteredConstructs, which
 * rebuilds filteredConstructs from the snapshot in availableConstructs and sets scrollOffset back
 * to zero. The render, click, tooltip and slot-lookup code all share filteredConstructs and
 * scrollOffset, so a grid slot maps to list index slot + scrollOffset * GRID_COLS. Clicking a
 * craftable construct with button 0 sends a construct packet, spends charge locally and refreshes
 * the list.
 */
package bond.thematic.mod.screen.widget;

import bond.thematic.api.abilities.corp.CorpsType;
import bond.thematic.api.abilities.corp.PowerCharge;
import bond.thematic.api.network.packet.C2SConstructPacket;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.item.construct.Construct;
import bond.thematic.api.registries.item.construct.ConstructItem;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.item.Constructs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2873;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_361;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.minecraft.class_6382;
import net.minecraft.class_7919;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Drawing, input and tooltips all do nothing unless shouldRender is true, so the panel stays inert
 * while the parent's check fails or no ring is active.
 */
@Environment(EnvType.CLIENT)
public class ConstructScreenWidget extends class_339 {
    protected static final class_2960 TEXTURE = new class_2960("textures/gui/recipe_book.png");

    private static final class_2561 SEARCH_HINT_TEXT = class_2561.method_43471("gui.recipebook.search_hint").method_27692(class_124.field_1056).method_27692(class_124.field_1080);
    private static final class_2561 TOGGLE_CRAFTABLE_TEXT = class_2561.method_43471("gui.recipebook.toggleRecipes.craftable");
    private static final class_2561 TOGGLE_ALL_TEXT = class_2561.method_43471("gui.recipebook.toggleRecipes.all");

    /**
     * Rows and columns must match the 147x166 background and SLOT_SIZE; the drawing, hit testing
     * and scroll limits all read these constants.
     */
    private static final int GRID_COLS = 5;
    private static final int GRID_ROWS = 5;
    private static final int SLOT_SIZE = 25;

    private static final int GRID_START_X = 11;
    private static final int GRID_START_Y = 31;

    private final class_490 parent;
    @Nullable private class_342 searchField;
    private class_361 toggleCraftableButton;
    private final class_2561 message;
    private int parentWidth;
    private int parentHeight;
    private final class_310 client;
    private boolean narrow;
    private int leftOffset;

    /**
     * Counted in grid rows, not items; the first visible index is scrollOffset * GRID_COLS.
     */
    private int scrollOffset = 0;
    private int maxScrollOffset = 0;

    private String searchText = "";
    private boolean searching;
    private boolean filtering = true;

    /**
     * Copied once from Constructs.constructs in the constructor, so later changes to that list are
     * not picked up by this panel.
     */
    private List<Construct> availableConstructs = new ArrayList<>();
    private List<Construct> filteredConstructs = new ArrayList<>();
    private Construct selectedConstruct = null;

    /**
     * Frames of selection animation left: set to 15 on click and reduced by the frame delta while
     * the selected slot is drawn.
     */
    private float bounce;

    private int selectedSlot = -1;
    /**
     * Slot under the mouse relative to the visible page (0 to 24), or -1; it is refreshed on every
     * rendered frame.
     */
    private int hoverSlot = -1;

    /**
     * updateFilteredConstructs runs here before any search field exists, so it relies on
     * searchText being empty and filtering being true.
     */
    public ConstructScreenWidget(class_490 parent, int width, int height, class_2561 message) {
        super(0, 0, width, height, message);
        this.parent = parent;
        this.message = message;
        this.client = class_310.method_1551();
        this.availableConstructs = new ArrayList<>(Constructs.constructs);
        updateFilteredConstructs();
    }

    /**
     * leftOffset of 86 moves the panel left of centre on wide screens; narrow layouts centre it.
     */
    public void init(int parentHeight, int parentWidth, boolean isNarrow) {
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
        this.narrow = isNarrow;

        this.leftOffset = this.narrow ? 0 : 86;
        this.reset();
    }

    /**
     * The panel is 147x166 and centred, then moved left by leftOffset; with parentWidth 400 and a
     * wide layout, left = (400 - 147) / 2 - 86 = 40.
     */
    public void reset() {
        int left = (this.parentWidth - 147) / 2 - this.leftOffset;
        int top = (this.parentHeight - 166) / 2;
        this.method_46421(left);
        this.method_46419(top);
        this.field_22758 = 147;
        this.field_22759 = 166;
        // The search field is rebuilt on every reset, so its typed text is read first and restored
        // below to survive a resize.
        String previousText = this.searchField != null ? this.searchField.method_1882() : "";
        class_327 textRenderer = this.client.field_1772;
        int searchX = left + 25;
        int searchY = top + 14;
        this.searchField = new class_342(textRenderer, searchX, searchY, 80, 12, class_2561.method_43471("itemGroup.search"));
        this.searchField.method_1880(50);
        this.searchField.method_1862(true);
        this.searchField.method_1868(16777215);
        this.searchField.method_1852(previousText);
        this.searchField.method_47404(SEARCH_HINT_TEXT);
        this.toggleCraftableButton = new class_361(left + 110, top + 12, 26, 16, this.filtering);
        this.toggleCraftableButton.method_47400(this.filtering ? class_7919.method_47407(TOGGLE_CRAFTABLE_TEXT) : class_7919.method_47407(TOGGLE_ALL_TEXT));
        this.toggleCraftableButton.method_1962(152, 41, 28, 18, TEXTURE);
        this.updateFilteredConstructs();
    }

    /**
     * The render entry point; it defers to renderWidget only when shouldRender passes.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (this.shouldRender()) {
            this.renderWidget(context, mouseX, mouseY, delta);
        }
    }
    /**
     * Left empty so the base widget draws nothing of its own; all drawing goes through
     * renderWidget.
     */
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {}
    protected void renderWidget(class_332 context, int mouseX, int mouseY, float delta) {
        ThematicArmor armor = ThematicHelper.getArmor(client.field_1724);
        // The check comes before the matrix push, so this early return leaves the push/pop pairing
        // balanced.
        if(armor == null) return;
        context.method_51448().method_22903();
        context.method_51448().method_46416(0.0F, 0.0F, 100.0F);
        // The position is recomputed each frame with the same formula as reset, so the search
        // field and toggle are moved here to follow the panel.
        int left = (this.parentWidth - 147) / 2 - this.leftOffset;
        int top = (this.parentHeight - 166) / 2;

        context.method_25302(TEXTURE, left, top, 1, 1, 147, 166);

        this.searchField.method_46421(left + 25);
        this.searchField.method_46419(top + 14);
        this.searchField.method_25394(context, mouseX, mouseY, delta);
        this.toggleCraftableButton.method_48229(left + 110, top + 12);
        this.toggleCraftableButton.method_25394(context, mouseX, mouseY, delta);

        int totalConstructs = this.filteredConstructs.size();
        int constructsPerPage = GRID_COLS * GRID_ROWS;
        // Highest first row that still fills the last page; with 27 constructs (26 / 5) - 4 = 1,
        // and with 12 or even 0 constructs the result is clamped to 0.
        this.maxScrollOffset = Math.max(0, (totalConstructs - 1) / GRID_COLS - (GRID_ROWS - 1));

        // The list may have shrunk since the last frame, so the offset is clamped back into [0,
        // maxScrollOffset].
        this.scrollOffset = Math.max(0, Math.min(this.scrollOffset, this.maxScrollOffset));

        if (this.scrollOffset > 0) {
            context.method_25302(TEXTURE, left + 119, top + 31, 1, 208, 12, 12);
        }

        if (this.scrollOffset < this.maxScrollOffset) {
            context.method_25302(TEXTURE, left + 119, top + 104, 13, 208, 12, 12);
        }

        // Computed before the grid is drawn so this frame's highlight uses the current mouse
        // position.
        this.hoverSlot = getSlotAt(mouseX, mouseY, left, top);

        this.renderConstructGrid(context, left, top, mouseX, mouseY, delta);

        context.method_51448().method_22909();
    }

    /**
     * Each visible construct gets two item draws with the slot background drawn between them; the
     * first stack also carries the ThematicComponentType tag for the active corps.
     */
    private void renderConstructGrid(class_332 context, int x, int y, int mouseX, int mouseY, float delta) {
        int constructsPerRow = GRID_COLS;
        // With scrollOffset 2 the page covers indices 10 to 34, cut off at the list size.
        int startIndex = this.scrollOffset * constructsPerRow;
        int endIndex = Math.min(this.filteredConstructs.size(), startIndex + (GRID_COLS * GRID_ROWS));

        for (int index = startIndex; index < endIndex; ++index) {
            int relativIndex = index - startIndex;
            int row = relativIndex / GRID_COLS;
            int col = relativIndex % GRID_COLS;
            int slotX = x + GRID_START_X + col * SLOT_SIZE;
            int slotY = y + GRID_START_Y + row * SLOT_SIZE;
            Construct construct = this.filteredConstructs.get(index);
            boolean isSelected = this.selectedConstruct == construct;
            // hoverSlot is page-relative; at -1 the right side equals startIndex - 1, which no
            // index in the loop can match.
            boolean isHovered = index == this.hoverSlot + this.scrollOffset * constructsPerRow;
            int textureX = 29;
            int textureY = 206;
            // The slot background is taken from a 25-pixel-wide cell further along the texture
            // when the construct is too expensive.
            if (!this.canCraft(construct)) {
                textureX += SLOT_SIZE;
            }
            if (this.filteredConstructs.size() > 1) {
                textureY += SLOT_SIZE;
            }
            boolean bouncing = isSelected && this.bounce > 0.0F;
            if (bouncing) {
                // Scale follows a half sine over the 15-frame bounce: at 15 it is 1.0, at 7.5 it
                // reaches 1.1, and it returns to 1.0 near 0, pivoting on the slot centre (slot
                // origin + 12).
                float scale = 1.0F + 0.1F * (float) Math.sin(this.bounce / 15.0F * 3.1415927F);
                context.method_51448().method_22903();
                context.method_51448().method_46416(slotX + 12, slotY + 12, 0.0F);
                context.method_51448().method_22905(scale, scale, 1.0F);
                context.method_51448().method_46416(-(slotX + 12), -(slotY + 12), 0.0F);
                // The bounce counter is reduced by the frame delta only in the second pass below,
                // so both draws take the same scale and the counter loses one delta per frame.
            }
            // The colour falls back to a fixed value when no corps is found, for example when the
            // player or armor is missing.
            class_1799 displayStack = new class_1799(construct.itemConvertible());
            class_2487 compound = displayStack.method_7948();
            CorpsType corpsType = getLanternCorpsType();
            if (corpsType != null) {
                compound.method_10569("color", getCorpsColor(corpsType));
                compound.method_10582("ThematicComponentType", "equip_" + corpsType.getPrefix() + "_ring");
            } else {
                compound.method_10569("color", 52275);
            }
            displayStack.method_7980(compound);
            context.method_51445(displayStack, slotX + 4, slotY + 4);
            if (bouncing) {
                context.method_51448().method_22909();
            }
            // The second stack has only the colour tag; its corps colour defaults to 0 but is
            // overwritten whenever a corps exists.
            displayStack = new class_1799(construct.itemConvertible());
            compound = displayStack.method_7948();
            corpsType = getLanternCorpsType();
            int corpsColor = 0x000000;
            if (corpsType != null) {
                corpsColor = getCorpsColor(corpsType);
                compound.method_10569("color", corpsColor);
            } else {
                compound.method_10569("color", 52275);
            }
            displayStack.method_7980(compound);
            // Background cell of 25x25 from the shared texture at the offsets chosen above.
            context.method_25302(TEXTURE, slotX, slotY, textureX, textureY, 25, 25);
            bouncing = isSelected && this.bounce > 0.0F;
            if (bouncing) {
                float scale = 1.0F + 0.1F * (float) Math.sin(this.bounce / 15.0F * 3.1415927F);
                context.method_51448().method_22903();
                context.method_51448().method_46416(slotX + 12, slotY + 12, 0.0F);
                context.method_51448().method_22905(scale, scale, 1.0F);
                context.method_51448().method_46416(-(slotX + 12), -(slotY + 12), 0.0F);
                this.bounce -= delta;
            }
            context.method_51445(displayStack, slotX + 4, slotY + 4);
            if (bouncing) {
                context.method_51448().method_22909();
            }
        }
    }

    /**
     * Returns a page-relative slot index, or -1 when the point is above or left of the grid, past
     * its five columns or rows, or on an empty slot of the last page.
     */
    private int getSlotAt(int mouseX, int mouseY, int startX, int startY) {
        int gridX = startX + GRID_START_X;
        int gridY = startY + GRID_START_Y;

        // Checked first because integer division would round small negative offsets to column or
        // row 0.
        if (mouseX < gridX || mouseY < gridY) return -1;

        int relX = mouseX - gridX;
        int relY = mouseY - gridY;
        int col = relX / SLOT_SIZE;
        int row = relY / SLOT_SIZE;

        if (col >= GRID_COLS || row >= GRID_ROWS) return -1;

        int slot = row * GRID_COLS + col;

        // Slots at or past the number of items left from this page's start are empty; with 7 items
        // and scrollOffset 0, slots 7 and up return -1.
        if (slot >= this.filteredConstructs.size() - this.scrollOffset * GRID_COLS) return -1;

        return slot;
    }

    /**
     * Click order is search field, toggle button, grid slot, then scroll arrows; the first to
     * handle the click returns true.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!this.shouldRender()) return false;
        int left = (this.parentWidth - 147) / 2 - this.leftOffset;
        int top = (this.parentHeight - 166) / 2;
        // The search field is tried before the grid, so a click on it focuses it and skips all
        // other handling.
        if (this.searchField.method_25402(mouseX, mouseY, button)) {
            this.searchField.method_25365(true);
            return true;
        }

        // Flipping the filter also updates the button's state and tooltip text and rebuilds the
        // list, which resets scrolling.
        if (this.toggleCraftableButton.method_25402(mouseX, mouseY, button)) {
            this.filtering = !this.filtering;
            this.toggleCraftableButton.method_1964(this.filtering);
            this.toggleCraftableButton.method_47400(this.filtering ? class_7919.method_47407(TOGGLE_CRAFTABLE_TEXT) : class_7919.method_47407(TOGGLE_ALL_TEXT));
            this.updateFilteredConstructs();
            return true;
        }
        // Because slots are tested before the arrows, a click inside a filled slot that also lies
        // in an arrow's area selects the construct.
        int slot = getSlotAt((int)mouseX, (int)mouseY, left, top);
        if (slot >= 0) {
            int index = slot + this.scrollOffset * GRID_COLS;
            if (index < this.filteredConstructs.size()) {
                Construct construct = this.filteredConstructs.get(index);

                this.selectedConstruct = construct;
                this.selectedSlot = slot;
                this.bounce = 15.0F;

                if (button == 0 && this.canCraft(construct)) {
                    this.craftConstruct(construct);
                }
                return true;
            }
        }

        // Arrow hit boxes are the same 12x12 areas drawn in renderWidget: the up arrow at top + 31
        // and the down arrow at top + 104.
        if (mouseX >= left + 119 && mouseX <= left + 131) {
            if (mouseY >= top + 31 && mouseY <= top + 43 && this.scrollOffset > 0) {
                this.scrollOffset--;
                return true;
            } else if (mouseY >= top + 104 && mouseY <= top + 116 && this.scrollOffset < this.maxScrollOffset) {
                this.scrollOffset++;
                return true;
            }
        }

        return false;
    }

    /**
     * A negative amount (wheel pulled toward the user) moves one row down, a positive one moves
     * one row up, each limited to [0, maxScrollOffset].
     */
    public boolean method_25401(double mouseX, double mouseY, double verticalAmount) {
        if (!this.shouldRender()) return false;

        if (verticalAmount < 0 && this.scrollOffset < this.maxScrollOffset) {
            this.scrollOffset++;
            return true;
        } else if (verticalAmount > 0 && this.scrollOffset > 0) {
            this.scrollOffset--;
            return true;
        }

        return false;
    }

    /**
     * Keys reach the search field only while it has focus; a handled key can change the text, so
     * results are refreshed.
     */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!this.shouldRender()) return false;
        if (this.searchField.method_25370() && this.searchField.method_25404(keyCode, scanCode, modifiers)) {
            this.refreshSearchResults();
            return true;
        } else {
            return super.method_25404(keyCode, scanCode, modifiers);
        }
    }

    /**
     * Unlike key presses, typed characters go to the search field without a focus check here.
     */
    public boolean method_25400(char chr, int modifiers) {
        if (!this.shouldRender()) return false;
        if (this.searchField.method_25400(chr, modifiers)) {
            this.refreshSearchResults();
            return true;
        } else {
            return super.method_25400(chr, modifiers);
        }
    }

    /**
     * Lowercases with Locale.ROOT and rebuilds only when the text actually changed, so cursor
     * moves do not reset scrolling.
     */
    private void refreshSearchResults() {
        String text = this.searchField.method_1882().toLowerCase(Locale.ROOT);

        if (!text.equals(this.searchText)) {
            this.searchText = text;
            this.updateFilteredConstructs();
        }
    }

    /**
     * Steps run in a fixed order: copy all constructs, keep those whose display name contains
     * searchText, then keep only craftable ones if filtering is on.
     */
    private void updateFilteredConstructs() {
        this.filteredConstructs = new ArrayList<>(this.availableConstructs);
        if (!this.searchText.isEmpty()) {
            this.filteredConstructs = this.filteredConstructs.stream().filter((construct) -> {
                class_1799 stack = new class_1799(construct.itemConvertible());
                return stack.method_7964().getString().toLowerCase().contains(this.searchText);
            }).collect(Collectors.toList());
        }
        // The craftable check reads the player's current charge, so this result goes stale as
        // charge changes until the next rebuild.
        if (this.filtering) {
            this.filteredConstructs = this.filteredConstructs.stream().filter(this::canCraft).collect(Collectors.toList());
        }
        // The list may now be shorter, so scrolling restarts at the first row.
        this.scrollOffset = 0;
    }

    /**
     * False when there is no player, armor or power charge; otherwise true when the charge is at
     * least the cost, so a zero-cost construct qualifies whenever a charge exists.
     */
    private boolean canCraft(Construct construct) {
        PowerCharge powerCharge = getLanternCharge();
        if (powerCharge == null) return false;

        int cost = construct.getPowerCost();
        int currentCharge = powerCharge.getCharge(this.client.field_1724);

        return currentCharge >= cost;
    }

    /**
     * The construct packet is sent before local charge is spent; the list is rebuilt after each
     * step because spending charge can drop constructs from the craftable set.
     */
    private void craftConstruct(Construct construct) {
        if (!this.canCraft(construct)) return;

        PowerCharge powerCharge = getLanternCharge();
        if (powerCharge == null) return;

        class_1799 constructStack = createConstructStack(construct);

        int cost = construct.getPowerCost();

        // The packet carries the full stack built by createConstructStack, including corps colour,
        // component tag and any lore.
        C2SConstructPacket constructPacket = new C2SConstructPacket(constructStack, construct.getPowerCost());
        Thematic.THEMATIC_NETWORK.clientHandle().send(constructPacket);
        updateFilteredConstructs();

        // Only when consumeCharge reports success does the creative-mode slot update run and the
        // list get rebuilt again.
        if (powerCharge.consumeCharge(this.client.field_1724, cost)) {
            if (this.client.field_1724 != null && this.client.field_1724.method_7337()) {
                // Creative mode: place the stack into the selected hotbar slot (slot index 36 + selected)
                this.client.field_1724.field_3944.method_2883(new class_2873(36 + this.client.field_1724.method_31548().field_7545, constructStack));
            }
            updateFilteredConstructs();
        }
    }

    /**
     * Builds the stack that is both crafted and shown as a tooltip, so any change here affects
     * both.
     */
    private class_1799 createConstructStack(Construct construct) {
        class_1799 stack = new class_1799(construct.itemConvertible());
        class_2487 compound = getConstructCompound(stack);
        // Only items that are not ConstructItem get a coloured name and a cost lore line;
        // ConstructItem stacks get only the corps tags.
        if (!(construct.itemConvertible() instanceof ConstructItem)) {
            class_2487 displayCompound;
            // An existing display compound and Lore list are reused so earlier lore entries stay;
            // otherwise empty ones are created and attached.
            if (compound.method_10573("display", 10)) {
                displayCompound = compound.method_10562("display");
            } else {
                displayCompound = new class_2487();
                compound.method_10566("display", displayCompound);
            }
            class_2499 loreList;
            if (displayCompound.method_10573("Lore", 9)) {
                loreList = displayCompound.method_10554("Lore", 8);
            } else {
                loreList = new class_2499();
                displayCompound.method_10566("Lore", loreList);
            }
            // The name colour is read back from the stack after getConstructCompound has set its
            // colour tag.
            int hexColor = ConstructItem.getColorFromStack(stack);
            class_2583 coloredStyle = class_2583.field_24360.method_27703(class_5251.method_27717(hexColor));
            class_5250 itemName = stack.method_7964().method_27661();
            itemName.method_10862(coloredStyle);
            stack.method_7977(itemName);
            class_2561 costText = class_2561.method_43470(
                    "Power Cost: " + construct.getPowerCost()
            ).method_27692(class_124.field_1080);
            // Lore entries are stored as JSON text strings, so the cost line is serialised before
            // being added.
            String costJson = class_2561.class_2562.method_10867(costText);
            loreList.add(class_2519.method_23256(costJson));
        }
        stack.method_7980(compound);

        return stack;
    }

    /**
     * Writes into the stack's own tag compound, which is always returned even when no corps is
     * active and only the fallback colour is set.
     */
    @NotNull
    private class_2487 getConstructCompound(class_1799 stack) {
        class_2487 compound = stack.method_7948();
        CorpsType corpsType = this.getLanternCorpsType();

        if (corpsType != null) {
            int color = getCorpsColor(corpsType);
            compound.method_10569("color", color);
            compound.method_10582("ThematicComponentType", "equip_" + corpsType.getPrefix() + "_ring");

        } else {
            int color = 0x00CC33;
            compound.method_10569("color", color);
        }
        return compound;
    }
    private boolean isLanternRingEquipped() {
        return ThematicHelper.isRingActive(client.field_1724);
    }
    /**
     * Returns null when there is no player or no armor, which callers treat as nothing craftable
     * and no corps colour.
     */
    private PowerCharge getLanternCharge() {
        if (this.client.field_1724 == null) return null;
        ThematicArmor armor = ThematicHelper.getArmor(this.client.field_1724);
        if (armor == null) return null;
        return ThematicHelper.getPowerCharge(this.client.field_1724);
    }
    private CorpsType getLanternCorpsType() {
        PowerCharge powerCharge = this.getLanternCharge();
        if (powerCharge == null) return null;
        return powerCharge.getCorpsType();
    }
    /**
     * A switch expression over the enum with no default, so any new CorpsType constant needs a
     * case here or this will not compile.
     */
    private int getCorpsColor(CorpsType corpsType) {
        return switch (corpsType) {
            case GREEN -> 0x00CC33;
            case RED -> 0xDD0000;
            case YELLOW -> 0xFFDD00;
            case BLUE -> 0x0066FF;
            case INDIGO -> 0x6600CC;
            case VIOLET -> 0xFF66FF;
            case ORANGE -> 0xFF6600;
            case BLACK -> 0x222222;
            case WHITE -> 0xFFFFFF;
        };
    }
    protected void method_47399(class_6382 builder) {
        // No selection narration for this type of widget
    }

    /**
     * The panel shows only when parent.method_2659().method_2605() returns false and a ring is
     * active for the player.
     */
    public boolean shouldRender() {
        return !parent.method_2659().method_2605() && isLanternRingEquipped();
    }
    /**
     * Uses the same slot-to-index mapping as clicks, with the stack from createConstructStack so
     * the tooltip shows the lore cost line.
     */
    public void drawTooltip(class_332 context, int mouseX, int mouseY) {
        if (!shouldRender()) return;
        int left = (this.parentWidth - 147) / 2 - this.leftOffset;
        int top = (this.parentHeight - 166) / 2;
        int slot = getSlotAt(mouseX, mouseY, left, top);
        if (slot >= 0) {
            int index = slot + this.scrollOffset * GRID_COLS;
            if (index < this.filteredConstructs.size()) {
                Construct construct = this.filteredConstructs.get(index);
                class_1799 stack = createConstructStack(construct);
                context.method_51434(this.client.field_1772, class_437.method_25408(this.client, stack), mouseX, mouseY);
            }
        }
    }
    /**
     * Gives the parent's left edge: shifted right to make room when the panel is shown on a wide
     * layout, centred otherwise; with width 400 and backgroundWidth 176 that is 177 + 12 = 189
     * versus 112.
     */
    public int findLeftEdge(int width, int backgroundWidth) {
        if (this.shouldRender() && !this.narrow) {
            return 177 + (width - backgroundWidth - 200) / 2;
        } else {
            return (width - backgroundWidth) / 2;
        }
    }
}
