// Stand-in for GeckoLib 4's MolangParser, not the library's code: the Molang variables by name.
package software.bernie.geckolib.core.molang;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.DoubleSupplier;

public class MolangParser {
    public static final MolangParser INSTANCE = new MolangParser();
    private final Map<String, LazyVariable> variables = new ConcurrentHashMap<>();

    private MolangParser() {}

    public void register(LazyVariable variable) {
        variables.put(variable.getName(), variable);
    }

    /** A name not yet known gets a variable of value 0, as the game does. */
    public LazyVariable getVariable(String name) {
        return variables.computeIfAbsent(name, n -> new LazyVariable(n, 0));
    }

    public void setValue(String name, DoubleSupplier value) {
        getVariable(name).set(value);
    }
}
