// Stand-in for Patchouli's BookPage, not the library's code: one page type of a guide book.
package vazkii.patchouli.client.book;

public abstract class BookPage {
}
