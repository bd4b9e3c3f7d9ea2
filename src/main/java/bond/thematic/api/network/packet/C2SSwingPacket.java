/*
 * Client-to-server packet naming the hand that swung; getHand returns that hand.
 */
package bond.thematic.api.network.packet;

import net.minecraft.class_1268;

public record C2SSwingPacket(class_1268 hand) {
    public class_1268 getHand() {
        return hand;
    }
}
