// Stand-in for Patchouli's BookPage, not the library's code: one page type of a guide book.
package vazkii.patchouli.client.book;

import net.minecraft.class_332;

public abstract class BookPage {
    /** The open book draws its visible pages each frame. */
    public void render(class_332 graphics, int mouseX, int mouseY, float pticks) {
    }
}
