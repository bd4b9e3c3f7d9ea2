// Stand-in for Minecraft's EntityModelLayer (class_5601), not the game's code: a model id and layer name.
package net.minecraft;

public final class class_5601 {
    private final class_2960 field_27546;
    private final String field_27547;

    public class_5601(class_2960 id, String name) {
        this.field_27546 = id;
        this.field_27547 = name;
    }

    public class_2960 method_35743() {
        return this.field_27546;
    }

    public String method_35744() {
        return this.field_27547;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5601 layer && this.field_27546.equals(layer.field_27546) && this.field_27547.equals(layer.field_27547);
    }

    @Override
    public int hashCode() {
        return 31 * this.field_27546.hashCode() + this.field_27547.hashCode();
    }

    @Override
    public String toString() {
        return this.field_27546 + "#" + this.field_27547;
    }
}
