// Stand-in for Point Blank's FireModeInstance, not the library's code: one fire mode of a gun, with its id.
package com.vicmatskiv.pointblank.item;

import java.util.UUID;

public class FireModeInstance {
    private final UUID id;
    private final FireMode type;

    public FireModeInstance(UUID id, FireMode type) {
        this.id = id;
        this.type = type;
    }

    public UUID getId() {
        return id;
    }

    public FireMode getType() {
        return type;
    }
}
