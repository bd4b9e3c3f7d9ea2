// Stand-in for GeckoLib 4's LazyVariable, not the library's code: a named Molang variable whose value is computed when read.
package software.bernie.geckolib.core.molang;

import java.util.function.DoubleSupplier;

public class LazyVariable {
    private final String name;
    private DoubleSupplier valueSupplier;

    public LazyVariable(String name, double value) {
        this.name = name;
        this.valueSupplier = () -> value;
    }

    public String getName() {
        return name;
    }

    public void set(DoubleSupplier valueSupplier) {
        this.valueSupplier = valueSupplier;
    }

    public double get() {
        return valueSupplier.getAsDouble();
    }
}
