// Stand-in for GeckoLib 4's DataTicket, not the library's code: a typed key for animation data.
package software.bernie.geckolib.core.object;

public class DataTicket<D> {
    private final String id;
    private final Class<? extends D> objectType;

    public DataTicket(String id, Class<? extends D> objectType) {
        this.id = id;
        this.objectType = objectType;
    }

    public String id() {
        return id;
    }

    public Class<? extends D> objectType() {
        return objectType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataTicket<?> t && id.equals(t.id) && objectType == t.objectType;
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + objectType.hashCode();
    }
}
