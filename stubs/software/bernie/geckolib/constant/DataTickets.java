// Stand-in for GeckoLib 4's DataTickets, not the library's code: the data tickets GeckoLib itself fills.
package software.bernie.geckolib.constant;

import net.minecraft.class_1297;
import software.bernie.geckolib.core.object.DataTicket;
import software.bernie.geckolib.model.data.EntityModelData;

public final class DataTickets {
    public static final DataTicket<class_1297> ENTITY = new DataTicket<>("entity", class_1297.class);
    public static final DataTicket<EntityModelData> ENTITY_MODEL_DATA = new DataTicket<>("entity_model_data", EntityModelData.class);

    private DataTickets() {}
}
