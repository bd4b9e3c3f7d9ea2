// Stand-in for REI's BasicDisplay, not the library's code: a display keeping its inputs and outputs.
package me.shedaniel.rei.api.common.display.basic;

import java.util.List;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

public abstract class BasicDisplay implements Display {
    protected final List<EntryIngredient> inputs;
    protected final List<EntryIngredient> outputs;

    public BasicDisplay(List<EntryIngredient> inputs, List<EntryIngredient> outputs) {
        this.inputs = inputs;
        this.outputs = outputs;
    }

    @Override
    public List<EntryIngredient> getInputEntries() {
        return inputs;
    }

    @Override
    public List<EntryIngredient> getOutputEntries() {
        return outputs;
    }
}
