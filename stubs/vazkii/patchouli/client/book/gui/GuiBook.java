// Stand-in for Patchouli's GuiBook, not the library's code: the screen of an open guide book.
package vazkii.patchouli.client.book.gui;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public abstract class GuiBook extends class_437 {
    protected GuiBook(class_2561 title) {
        super(title);
    }
}
