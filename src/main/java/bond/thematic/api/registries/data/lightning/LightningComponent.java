/*
 * Declares an empty class with no fields or methods.
 */
package bond.thematic.api.registries.data.lightning;

public class LightningComponent {

}
