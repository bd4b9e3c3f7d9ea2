package bond.thematic.mod.entity.living;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

/**
 * An invisible seat: whoever is put on it rides it where it stands, and it is gone once nobody
 * sits on it.
 */
public class EntityChair extends class_1297 {

    public EntityChair(class_1299<? extends EntityChair> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Server side only. Requiring age above 1 gives a rider the first two ticks to be seated
        // before an empty chair is removed.
        if (!method_37908().field_9236 && field_6012 > 1 && method_5685().isEmpty()) method_31472();
    }

    /**
     * A chair has no tracked data.
     */
    @Override
    protected void method_5693() {
    }

    /**
     * Nothing is read or written; the chair keeps no state of its own.
     */
    @Override
    protected void method_5749(class_2487 nbt) {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
    }
}
