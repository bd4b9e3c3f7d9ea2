package bond.thematic.mod.entity.sprite;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The screen sprites alive now (client only).
 */
public class SpriteManager {
    /**
     * A plain ArrayList, not thread safe. The live list is handed out, not a copy.
     */
    private static final List<SpriteEntity> ENTITIES = new ArrayList<>();

    public static Collection<SpriteEntity> getEntities() {
        return ENTITIES;
    }
}
