/*
 * Builds a container screen for editing the handler's ability list and range with owo-lib
 * components. build lays out a dark panel holding a collapsible, scrollable list of abilities, a
 * text field with an Add button, and a range field. Each control writes straight to the handler
 * through addAbility, removeAbility or setRange. After any add or remove, refreshAbilitiesList
 * rebuilds the list from the handler's abilities, so the view matches the handler's state.
 */
package bond.thematic.mod.screen;

import io.wispforest.owo.ui.base.BaseOwoHandledScreen;
import io.wispforest.owo.ui.component.ButtonComponent;
import io.wispforest.owo.ui.component.Components;
import io.wispforest.owo.ui.component.TextAreaComponent;
import io.wispforest.owo.ui.container.CollapsibleContainer;
import io.wispforest.owo.ui.container.Containers;
import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.container.ScrollContainer;
import io.wispforest.owo.ui.core.OwoUIAdapter;
import io.wispforest.owo.ui.core.Positioning;
import io.wispforest.owo.ui.core.Sizing;
import io.wispforest.owo.ui.core.Surface;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

import org.jetbrains.annotations.NotNull;

public class PowerDampenerScreen extends BaseOwoHandledScreen<FlowLayout, PowerDampenerHandler> {

    protected PowerDampenerScreen(PowerDampenerHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @NotNull
    @Override
    protected OwoUIAdapter<FlowLayout> createAdapter() {
        // The root is a vertical flow; build then adds the single panel to it.
        return OwoUIAdapter.create(this, Containers::verticalFlow);
    }

    @Override
    protected void build(FlowLayout rootComponent) {
        // The panel takes 66 percent of the root's width and height.
        FlowLayout base = Containers.verticalFlow(Sizing.fill(66), Sizing.fill(66));
        // Placed at an absolute offset of 50 on each axis instead of flowing with other root
        // children.
        base.positioning(Positioning.absolute(50, 50));
        base.surface(Surface.DARK_PANEL);

        // Abilities List with Remove Button
        CollapsibleContainer abilityListSection = Containers.collapsible(Sizing.fill(100), Sizing.content(),
                class_2561.method_43471("Abilities"), true);

        // The list scrolls inside a fixed height of 200; its inner vertical flow grows with its
        // entries, and it is the container that refreshAbilitiesList clears and refills.
        ScrollContainer<FlowLayout> abilitiesScroll = Containers.verticalScroll(Sizing.fill(100), Sizing.fixed(200),
                Containers.verticalFlow(Sizing.fill(100), Sizing.content()));

        // Dynamically add each ability to the scroll
        refreshAbilitiesList(base, abilitiesScroll);

        abilityListSection.child(abilitiesScroll);

        // Add Ability Section
        FlowLayout addAbilityLayout = Containers.horizontalFlow(Sizing.content(), Sizing.content());
        TextAreaComponent addAbilityField = Components.textArea(Sizing.fixed(120), Sizing.fixed(20), "");
        ButtonComponent addAbilityButton = Components.button(class_2561.method_30163("Add"), button -> {
            String newAbility = addAbilityField.method_44405();
            // Empty input is ignored, but text made only of spaces is not empty and is added as it
            // stands.
            if (newAbility != null && !newAbility.isEmpty()) {
                field_2797.addAbility(newAbility);
                addAbilityField.method_44400(""); // Clear the input field after adding
                refreshAbilitiesList(base, abilitiesScroll); // Refresh ability list after adding
            }
        }).configure(button -> button.sizing(Sizing.fixed(60), Sizing.fixed(20)));

        addAbilityLayout.child(addAbilityField);
        addAbilityLayout.child(addAbilityButton);

        // Range Field Layout
        FlowLayout rangeLayout = Containers.horizontalFlow(Sizing.content(), Sizing.content());
        // The field starts out showing the handler's current range as text.
        TextAreaComponent rangeField = Components.textArea(Sizing.fixed(120), Sizing.fixed(20), String.valueOf(field_2797.range));
        // Runs on every edit, so each intermediate text that parses is applied at once; for
        // example, typing 15 first sets the range to 1, then to 15.
        rangeField.onChanged().subscribe(text -> {
            try {
                if (text != null && !text.isEmpty()) {
                    // Empty text is skipped, and non-numeric text such as 12a or a number beyond
                    // int range makes parseInt throw, so the range stays unchanged. Negative text
                    // such as -5 parses and is passed to setRange.
                    field_2797.setRange(Integer.parseInt(text));
                }
            } catch (NumberFormatException e) {
                // Non-numeric input is ignored
            }
        });

        rangeLayout.child(Components.label(class_2561.method_30163("Range:")));
        rangeLayout.child(rangeField);

        // Children stack top to bottom in the order added: the list, the add label, the add row,
        // the range label, then the range row.
        base.child(abilityListSection);
        base.child(Components.label(class_2561.method_43471("gui.dampener.add.ability")));
        base.child(addAbilityLayout);
        base.child(Components.label(class_2561.method_43471("gui.dampener.add.range")));
        base.child(rangeLayout);
        rootComponent.child(base);
    }

    /**
     * This method refreshes the ability list UI whenever abilities are added or removed.
     */
    private void refreshAbilitiesList(FlowLayout baseLayout, ScrollContainer<FlowLayout> abilitiesScroll) {
        // The scroll's list is emptied first, so each refresh lists the handler's current abilities
        // once each, in order.
        abilitiesScroll.child().clearChildren();
        // Each remove lambda captures its own ability string. Removal runs later, on click, after
        // this loop has finished, so the list is never changed while it is being iterated.
        field_2797.abilities.forEach(ability -> {
            // Each row spans the full list width at a fixed height of 20, matching the 20 by 20
            // remove button.
            FlowLayout abilityEntry = Containers.horizontalFlow(Sizing.fill(100), Sizing.fixed(20));

            // Add ability name
            abilityEntry.child(Components.label(class_2561.method_30163(ability)));

            // Add "Remove" button for the ability
            abilityEntry.child(Components.button(class_2561.method_30163("X"), button -> {
                // Removes the ability by its string value; the whole list is then rebuilt rather
                // than only this row being detached.
                field_2797.removeAbility(ability);
                refreshAbilitiesList(baseLayout, abilitiesScroll);
            }).configure(button -> button.sizing(Sizing.fixed(20), Sizing.fixed(20))));

            // Add the entry to the scrollable list
            abilitiesScroll.child().child(abilityEntry);
        });
    }

}
