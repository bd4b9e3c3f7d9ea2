package bond.thematic.api.registries.network;

import bond.thematic.api.registries.armors.trail.LightningData;
import bond.thematic.api.registries.entity.EntitySpeedLine;

import io.netty.buffer.ByteBuf;

import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

/**
 * A custom {@link class_2540} that allows for writing of basic collections of data.
 *
 */
public class CustomPacketByteBuf extends class_2540 {

    public CustomPacketByteBuf(ByteBuf parent) {
        super(parent);
    }

    /**
     * Write a {@link LinkedList} of {@link EntitySpeedLine}s to a {@link class_2540}.
     * @param packetByteBuf The {@link class_2540} to write to.
     * @param list The {@link LinkedList} of {@link EntitySpeedLine}s to write.
     */

    public static void writeSpeedLines(class_2540 packetByteBuf, LinkedList<EntitySpeedLine> list){
        // The count comes first and is followed by one compound holding all elements under the
        // keys element0, element1 and so on, in list order.
        packetByteBuf.writeInt(list.size());

        class_2487 compound = new class_2487();
        int offset = 0;

        for(EntitySpeedLine element : list){
            class_2487 elementNBT = element.method_5647(new class_2487());
            compound.method_10566("element"+offset, elementNBT);
            offset++;
        }

        packetByteBuf.method_10794(compound);
    }

    /**
     * Reads a {@link LinkedList} of {@link EntitySpeedLine}s from a {@link class_2540}.
     * @param packetByteBuf The {@link class_2540} to read from.
     * @return The {@link LinkedList} of {@link EntitySpeedLine}s.
     */
    public static LinkedList<EntitySpeedLine> readSpeedLines(class_2540 packetByteBuf){
        LinkedList<EntitySpeedLine> list = new LinkedList<>();

        // Reads in the same order as writeSpeedLines: count, then the compound.
        int size = packetByteBuf.readInt();
        class_2487 compound = packetByteBuf.method_10798();

        for(int i = 0; i < size; i++){
            EntitySpeedLine speedLine = new EntitySpeedLine();
            // A missing key gives an empty compound, so a count larger than the stored entries
            // still yields default speed lines.
            speedLine.method_5651(compound.method_10562("element"+i));
            list.add(speedLine);
        }

        return list;
    }

    /**
     * Write a {@link LinkedList} of {@link LightningData}s to a {@link class_2540}.
     * @param packetByteBuf The {@link class_2540} to write to.
     * @param list The {@link LinkedList} of {@link LightningData}s to write.
     */

    public static void writeLightningData(class_2540 packetByteBuf, LinkedList<LightningData> list){
        packetByteBuf.writeInt(list.size());

        class_2487 compound = new class_2487();
        int offset = 0;

        for(LightningData element : list){
            class_2487 elementNBT = element.writeNbt(new class_2487());
            compound.method_10566("element"+offset, elementNBT);
            offset++;
        }

        packetByteBuf.method_10794(compound);
    }

    /**
     * Reads a {@link LinkedList} of {@link LightningData}s from a {@link class_2540}.
     * @param packetByteBuf The {@link class_2540} to read from.
     * @return The {@link LinkedList} of {@link LightningData}s.
     */
    public static LinkedList<LightningData> readLightningData(class_2540 packetByteBuf){
        LinkedList<LightningData> list = new LinkedList<>();

        int size = packetByteBuf.readInt();
        class_2487 compound = packetByteBuf.method_10798();

        for(int i = 0; i < size; i++){
            // A placeholder instance whose fields are then filled from the element's compound.
            LightningData lightningData = new LightningData(null, 0, 0, 0);
            lightningData.readNbt(lightningData, compound.method_10562("element"+i));
            list.add(lightningData);
        }

        return list;
    }

    /**
     * Write a {@link ConcurrentHashMap} of {@link class_2960} to {@link Integer} to a {@link class_2540}.
     * @param packetByteBuf The {@link class_2540} to write to.
     * @param stats The {@link ConcurrentHashMap} of {@link class_2960} to {@link Integer} to write.
     */

    public static void writeStats(class_2540 packetByteBuf, ConcurrentHashMap<class_2960, Integer> stats){
        // Entries are written in the map's iteration order; the reader does not rely on that order
        // because it rebuilds a map.
        packetByteBuf.writeInt(stats.size());

        for(Map.Entry<class_2960, Integer> entry : stats.entrySet()){
            packetByteBuf.method_10812(entry.getKey());
            packetByteBuf.writeInt(entry.getValue());
        }
    }

    /**
     * Reads a {@link ConcurrentHashMap} of {@link class_2960} to {@link Integer} from a {@link class_2540}.
     *
     * @param packetByteBuf the {@link class_2540} to read from
     * @return the {@link ConcurrentHashMap} of {@link class_2960} to {@link Integer}
     */

    public static ConcurrentHashMap<class_2960, Integer> readStats(class_2540 packetByteBuf){
        ConcurrentHashMap<class_2960, Integer> stats = new ConcurrentHashMap<>();

        int size = packetByteBuf.readInt();

        for(int i = 0; i < size; i++){
            class_2960 statIdentifier = packetByteBuf.method_10810();
            int value = packetByteBuf.readInt();

            // Null identifiers are dropped, so the result can hold fewer entries than the count
            // that was sent.
            if(statIdentifier != null) stats.put(statIdentifier, value);
        }

        return stats;
    }

    /**
     * Write a {@link TreeMap} of {@link String} to {@link Integer} to a {@link class_2540}.
     *
     * @param packetByteBuf the {@link class_2540} to write to
     * @param stats the {@link TreeMap} of {@link String} to {@link Integer} to write
     */
    public static void writeOrdered(class_2540 packetByteBuf, TreeMap<String, Integer> stats){
        // TreeMap iteration gives keys in sorted order, so the ids are written sorted and the
        // order is kept on reading.
        packetByteBuf.writeInt(stats.size());

        for(Map.Entry<String, Integer> entry : stats.entrySet()){
            packetByteBuf.method_10814(entry.getKey());
            packetByteBuf.writeInt(entry.getValue());
        }
    }

    /**
     * Reads a {@link TreeMap} of {@link String} to {@link Integer} from a {@link class_2540}.
     *
     * @param packetByteBuf the {@link class_2540} to read from
     * @return the {@link TreeMap} of {@link String} to {@link Integer}
     */

    public static TreeMap<String, Integer> readOrdered(class_2540 packetByteBuf){
        TreeMap<String, Integer> stats = new TreeMap<>();

        int size = packetByteBuf.readInt();

        for(int i = 0; i < size; i++){
            String statIdentifier = packetByteBuf.method_19772();
            int value = packetByteBuf.readInt();

            // A duplicate key overwrites the earlier value, so the last value read wins.
            if(statIdentifier != null) stats.put(statIdentifier, value);
        }

        return stats;
    }
}
