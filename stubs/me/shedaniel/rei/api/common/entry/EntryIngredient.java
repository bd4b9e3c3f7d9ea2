// Stand-in for REI's EntryIngredient, not the library's code: the stacks that may fill one recipe slot.
package me.shedaniel.rei.api.common.entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface EntryIngredient extends List<EntryStack<?>> {
    static EntryIngredient of(EntryStack<?>... stacks) {
        class Ingredient extends ArrayList<EntryStack<?>> implements EntryIngredient {
        }
        Ingredient ingredient = new Ingredient();
        Collections.addAll(ingredient, stacks);
        return ingredient;
    }
}
