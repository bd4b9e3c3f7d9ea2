// Stand-in for Minecraft's PacketByteBuf (class_2540), not the game's code: a ByteBuf over a wrapped one, with the game's typed writes and reads.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.util.ByteProcessor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.channels.GatheringByteChannel;
import java.nio.channels.ScatteringByteChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class class_2540 extends ByteBuf {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) {
        this.parent = parent;
    }

    public class_2540 method_10804(int value) {
        while ((value & -128) != 0) {
            parent.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        parent.writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift > 28) {
                throw new IllegalStateException("VarInt too big");
            }
            byte b = parent.readByte();
            value |= (b & 127) << shift;
            if ((b & 128) == 0) {
                return value;
            }
        }
    }

    /**
     * Writes any length without a bound; the game's writeString throws an EncoderException for
     * strings over its maximum of 32767 characters.
     */
    public class_2540 method_10814(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        parent.writeBytes(bytes);
        return this;
    }

    /**
     * Takes whatever length the VarInt gives, and a negative one fails when the array is made; the
     * game's readString checks the length against its maximum and throws a DecoderException
     * instead.
     */
    public String method_19772() {
        byte[] bytes = new byte[method_10816()];
        parent.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public <T> void method_34062(Collection<T> collection, class_7462<? super T> writer) {
        method_10804(collection.size());
        for (T value : collection) writer.accept(this, value);
    }

    public <T> List<T> method_34066(class_7461<T> reader) {
        List<T> list = new ArrayList<>();
        for (int size = method_10816(); list.size() < size; ) list.add(reader.apply(this));
        return list;
    }

    public class_2540 method_10812(class_2960 id) {
        return method_10814(id.toString());
    }

    public class_2960 method_10810() {
        return new class_2960(method_19772());
    }

    public class_2540 method_10797(UUID uuid) {
        parent.writeLong(uuid.getMostSignificantBits());
        parent.writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID method_10790() {
        return new UUID(parent.readLong(), parent.readLong());
    }

    public class_2540 method_10817(Enum<?> value) {
        return method_10804(value.ordinal());
    }

    public <T extends Enum<T>> T method_10818(Class<T> type) {
        return type.getEnumConstants()[method_10816()];
    }

    /** Writes type byte 0 for null, else 10 and the compound's payload. */
    public class_2540 method_10794(class_2487 nbt) {
        try {
            parent.writeByte(nbt == null ? 0 : 10);
            if (nbt != null) {
                nbt.method_10713(new ByteBufOutputStream(parent));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /**
     * Reads with no size limit; the game's readNbt caps the compound it reads at 2 MiB and fails
     * past that.
     */
    public class_2487 method_10798() {
        try {
            byte type = parent.readByte();
            return type == 0 ? null : (class_2487) class_2487.read(type, new ByteBufInputStream(parent));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Writes the whole stack as one compound via method_7953, with type byte 0 for an empty stack;
     * the game's writeItemStack writes a presence boolean, the item's raw registry id as a VarInt,
     * the count as one byte and then only the stack's own NBT, so these bytes do not match the
     * game's layout.
     */
    public class_2540 method_10793(class_1799 stack) {
        return method_10794(stack.method_7960() ? null : stack.method_7953(new class_2487()));
    }

    /**
     * Reads only the layout method_10793 writes, not the game's item layout; a null compound gives
     * the empty stack.
     */
    public class_1799 method_10819() {
        class_2487 nbt = method_10798();
        return nbt == null ? class_1799.field_8037 : class_1799.method_7915(nbt);
    }

    /** Chained calls hand back this buffer, not the wrapped one. */
    private ByteBuf t(ByteBuf result) {
        return result == parent ? this : result;
    }

    public int capacity() { return parent.capacity(); }
    public ByteBuf capacity(int a) { return t(parent.capacity(a)); }
    public int maxCapacity() { return parent.maxCapacity(); }
    public ByteBufAllocator alloc() { return parent.alloc(); }
    public ByteOrder order() { return parent.order(); }
    public ByteBuf order(ByteOrder a) { return t(parent.order(a)); }
    public ByteBuf unwrap() { return t(parent.unwrap()); }
    public boolean isDirect() { return parent.isDirect(); }
    public boolean isReadOnly() { return parent.isReadOnly(); }
    public ByteBuf asReadOnly() { return t(parent.asReadOnly()); }
    public int readerIndex() { return parent.readerIndex(); }
    public ByteBuf readerIndex(int a) { return t(parent.readerIndex(a)); }
    public int writerIndex() { return parent.writerIndex(); }
    public ByteBuf writerIndex(int a) { return t(parent.writerIndex(a)); }
    public ByteBuf setIndex(int a, int b) { return t(parent.setIndex(a, b)); }
    public int readableBytes() { return parent.readableBytes(); }
    public int writableBytes() { return parent.writableBytes(); }
    public int maxWritableBytes() { return parent.maxWritableBytes(); }
    public boolean isReadable() { return parent.isReadable(); }
    public boolean isReadable(int a) { return parent.isReadable(a); }
    public boolean isWritable() { return parent.isWritable(); }
    public boolean isWritable(int a) { return parent.isWritable(a); }
    public ByteBuf clear() { return t(parent.clear()); }
    public ByteBuf markReaderIndex() { return t(parent.markReaderIndex()); }
    public ByteBuf resetReaderIndex() { return t(parent.resetReaderIndex()); }
    public ByteBuf markWriterIndex() { return t(parent.markWriterIndex()); }
    public ByteBuf resetWriterIndex() { return t(parent.resetWriterIndex()); }
    public ByteBuf discardReadBytes() { return t(parent.discardReadBytes()); }
    public ByteBuf discardSomeReadBytes() { return t(parent.discardSomeReadBytes()); }
    public ByteBuf ensureWritable(int a) { return t(parent.ensureWritable(a)); }
    public int ensureWritable(int a, boolean b) { return parent.ensureWritable(a, b); }
    public boolean getBoolean(int a) { return parent.getBoolean(a); }
    public byte getByte(int a) { return parent.getByte(a); }
    public short getUnsignedByte(int a) { return parent.getUnsignedByte(a); }
    public short getShort(int a) { return parent.getShort(a); }
    public short getShortLE(int a) { return parent.getShortLE(a); }
    public int getUnsignedShort(int a) { return parent.getUnsignedShort(a); }
    public int getUnsignedShortLE(int a) { return parent.getUnsignedShortLE(a); }
    public int getMedium(int a) { return parent.getMedium(a); }
    public int getMediumLE(int a) { return parent.getMediumLE(a); }
    public int getUnsignedMedium(int a) { return parent.getUnsignedMedium(a); }
    public int getUnsignedMediumLE(int a) { return parent.getUnsignedMediumLE(a); }
    public int getInt(int a) { return parent.getInt(a); }
    public int getIntLE(int a) { return parent.getIntLE(a); }
    public long getUnsignedInt(int a) { return parent.getUnsignedInt(a); }
    public long getUnsignedIntLE(int a) { return parent.getUnsignedIntLE(a); }
    public long getLong(int a) { return parent.getLong(a); }
    public long getLongLE(int a) { return parent.getLongLE(a); }
    public char getChar(int a) { return parent.getChar(a); }
    public float getFloat(int a) { return parent.getFloat(a); }
    public double getDouble(int a) { return parent.getDouble(a); }
    public ByteBuf getBytes(int a, ByteBuf b) { return t(parent.getBytes(a, b)); }
    public ByteBuf getBytes(int a, ByteBuf b, int c) { return t(parent.getBytes(a, b, c)); }
    public ByteBuf getBytes(int a, ByteBuf b, int c, int d) { return t(parent.getBytes(a, b, c, d)); }
    public ByteBuf getBytes(int a, byte[] b) { return t(parent.getBytes(a, b)); }
    public ByteBuf getBytes(int a, byte[] b, int c, int d) { return t(parent.getBytes(a, b, c, d)); }
    public ByteBuf getBytes(int a, ByteBuffer b) { return t(parent.getBytes(a, b)); }
    public ByteBuf getBytes(int a, OutputStream b, int c) throws IOException { return t(parent.getBytes(a, b, c)); }
    public int getBytes(int a, GatheringByteChannel b, int c) throws IOException { return parent.getBytes(a, b, c); }
    public int getBytes(int a, FileChannel b, long c, int d) throws IOException { return parent.getBytes(a, b, c, d); }
    public CharSequence getCharSequence(int a, int b, Charset c) { return parent.getCharSequence(a, b, c); }
    public ByteBuf setBoolean(int a, boolean b) { return t(parent.setBoolean(a, b)); }
    public ByteBuf setByte(int a, int b) { return t(parent.setByte(a, b)); }
    public ByteBuf setShort(int a, int b) { return t(parent.setShort(a, b)); }
    public ByteBuf setShortLE(int a, int b) { return t(parent.setShortLE(a, b)); }
    public ByteBuf setMedium(int a, int b) { return t(parent.setMedium(a, b)); }
    public ByteBuf setMediumLE(int a, int b) { return t(parent.setMediumLE(a, b)); }
    public ByteBuf setInt(int a, int b) { return t(parent.setInt(a, b)); }
    public ByteBuf setIntLE(int a, int b) { return t(parent.setIntLE(a, b)); }
    public ByteBuf setLong(int a, long b) { return t(parent.setLong(a, b)); }
    public ByteBuf setLongLE(int a, long b) { return t(parent.setLongLE(a, b)); }
    public ByteBuf setChar(int a, int b) { return t(parent.setChar(a, b)); }
    public ByteBuf setFloat(int a, float b) { return t(parent.setFloat(a, b)); }
    public ByteBuf setDouble(int a, double b) { return t(parent.setDouble(a, b)); }
    public ByteBuf setBytes(int a, ByteBuf b) { return t(parent.setBytes(a, b)); }
    public ByteBuf setBytes(int a, ByteBuf b, int c) { return t(parent.setBytes(a, b, c)); }
    public ByteBuf setBytes(int a, ByteBuf b, int c, int d) { return t(parent.setBytes(a, b, c, d)); }
    public ByteBuf setBytes(int a, byte[] b) { return t(parent.setBytes(a, b)); }
    public ByteBuf setBytes(int a, byte[] b, int c, int d) { return t(parent.setBytes(a, b, c, d)); }
    public ByteBuf setBytes(int a, ByteBuffer b) { return t(parent.setBytes(a, b)); }
    public int setBytes(int a, InputStream b, int c) throws IOException { return parent.setBytes(a, b, c); }
    public int setBytes(int a, ScatteringByteChannel b, int c) throws IOException { return parent.setBytes(a, b, c); }
    public int setBytes(int a, FileChannel b, long c, int d) throws IOException { return parent.setBytes(a, b, c, d); }
    public ByteBuf setZero(int a, int b) { return t(parent.setZero(a, b)); }
    public int setCharSequence(int a, CharSequence b, Charset c) { return parent.setCharSequence(a, b, c); }
    public boolean readBoolean() { return parent.readBoolean(); }
    public byte readByte() { return parent.readByte(); }
    public short readUnsignedByte() { return parent.readUnsignedByte(); }
    public short readShort() { return parent.readShort(); }
    public short readShortLE() { return parent.readShortLE(); }
    public int readUnsignedShort() { return parent.readUnsignedShort(); }
    public int readUnsignedShortLE() { return parent.readUnsignedShortLE(); }
    public int readMedium() { return parent.readMedium(); }
    public int readMediumLE() { return parent.readMediumLE(); }
    public int readUnsignedMedium() { return parent.readUnsignedMedium(); }
    public int readUnsignedMediumLE() { return parent.readUnsignedMediumLE(); }
    public int readInt() { return parent.readInt(); }
    public int readIntLE() { return parent.readIntLE(); }
    public long readUnsignedInt() { return parent.readUnsignedInt(); }
    public long readUnsignedIntLE() { return parent.readUnsignedIntLE(); }
    public long readLong() { return parent.readLong(); }
    public long readLongLE() { return parent.readLongLE(); }
    public char readChar() { return parent.readChar(); }
    public float readFloat() { return parent.readFloat(); }
    public double readDouble() { return parent.readDouble(); }
    public ByteBuf readBytes(int a) { return t(parent.readBytes(a)); }
    public ByteBuf readSlice(int a) { return t(parent.readSlice(a)); }
    public ByteBuf readRetainedSlice(int a) { return t(parent.readRetainedSlice(a)); }
    public ByteBuf readBytes(ByteBuf a) { return t(parent.readBytes(a)); }
    public ByteBuf readBytes(ByteBuf a, int b) { return t(parent.readBytes(a, b)); }
    public ByteBuf readBytes(ByteBuf a, int b, int c) { return t(parent.readBytes(a, b, c)); }
    public ByteBuf readBytes(byte[] a) { return t(parent.readBytes(a)); }
    public ByteBuf readBytes(byte[] a, int b, int c) { return t(parent.readBytes(a, b, c)); }
    public ByteBuf readBytes(ByteBuffer a) { return t(parent.readBytes(a)); }
    public ByteBuf readBytes(OutputStream a, int b) throws IOException { return t(parent.readBytes(a, b)); }
    public int readBytes(GatheringByteChannel a, int b) throws IOException { return parent.readBytes(a, b); }
    public CharSequence readCharSequence(int a, Charset b) { return parent.readCharSequence(a, b); }
    public int readBytes(FileChannel a, long b, int c) throws IOException { return parent.readBytes(a, b, c); }
    public ByteBuf skipBytes(int a) { return t(parent.skipBytes(a)); }
    public ByteBuf writeBoolean(boolean a) { return t(parent.writeBoolean(a)); }
    public ByteBuf writeByte(int a) { return t(parent.writeByte(a)); }
    public ByteBuf writeShort(int a) { return t(parent.writeShort(a)); }
    public ByteBuf writeShortLE(int a) { return t(parent.writeShortLE(a)); }
    public ByteBuf writeMedium(int a) { return t(parent.writeMedium(a)); }
    public ByteBuf writeMediumLE(int a) { return t(parent.writeMediumLE(a)); }
    public ByteBuf writeInt(int a) { return t(parent.writeInt(a)); }
    public ByteBuf writeIntLE(int a) { return t(parent.writeIntLE(a)); }
    public ByteBuf writeLong(long a) { return t(parent.writeLong(a)); }
    public ByteBuf writeLongLE(long a) { return t(parent.writeLongLE(a)); }
    public ByteBuf writeChar(int a) { return t(parent.writeChar(a)); }
    public ByteBuf writeFloat(float a) { return t(parent.writeFloat(a)); }
    public ByteBuf writeDouble(double a) { return t(parent.writeDouble(a)); }
    public ByteBuf writeBytes(ByteBuf a) { return t(parent.writeBytes(a)); }
    public ByteBuf writeBytes(ByteBuf a, int b) { return t(parent.writeBytes(a, b)); }
    public ByteBuf writeBytes(ByteBuf a, int b, int c) { return t(parent.writeBytes(a, b, c)); }
    public ByteBuf writeBytes(byte[] a) { return t(parent.writeBytes(a)); }
    public ByteBuf writeBytes(byte[] a, int b, int c) { return t(parent.writeBytes(a, b, c)); }
    public ByteBuf writeBytes(ByteBuffer a) { return t(parent.writeBytes(a)); }
    public int writeBytes(InputStream a, int b) throws IOException { return parent.writeBytes(a, b); }
    public int writeBytes(ScatteringByteChannel a, int b) throws IOException { return parent.writeBytes(a, b); }
    public int writeBytes(FileChannel a, long b, int c) throws IOException { return parent.writeBytes(a, b, c); }
    public ByteBuf writeZero(int a) { return t(parent.writeZero(a)); }
    public int writeCharSequence(CharSequence a, Charset b) { return parent.writeCharSequence(a, b); }
    public int indexOf(int a, int b, byte c) { return parent.indexOf(a, b, c); }
    public int bytesBefore(byte a) { return parent.bytesBefore(a); }
    public int bytesBefore(int a, byte b) { return parent.bytesBefore(a, b); }
    public int bytesBefore(int a, int b, byte c) { return parent.bytesBefore(a, b, c); }
    public int forEachByte(ByteProcessor a) { return parent.forEachByte(a); }
    public int forEachByte(int a, int b, ByteProcessor c) { return parent.forEachByte(a, b, c); }
    public int forEachByteDesc(ByteProcessor a) { return parent.forEachByteDesc(a); }
    public int forEachByteDesc(int a, int b, ByteProcessor c) { return parent.forEachByteDesc(a, b, c); }
    public ByteBuf copy() { return t(parent.copy()); }
    public ByteBuf copy(int a, int b) { return t(parent.copy(a, b)); }
    public ByteBuf slice() { return t(parent.slice()); }
    public ByteBuf retainedSlice() { return t(parent.retainedSlice()); }
    public ByteBuf slice(int a, int b) { return t(parent.slice(a, b)); }
    public ByteBuf retainedSlice(int a, int b) { return t(parent.retainedSlice(a, b)); }
    public ByteBuf duplicate() { return t(parent.duplicate()); }
    public ByteBuf retainedDuplicate() { return t(parent.retainedDuplicate()); }
    public int nioBufferCount() { return parent.nioBufferCount(); }
    public ByteBuffer nioBuffer() { return parent.nioBuffer(); }
    public ByteBuffer nioBuffer(int a, int b) { return parent.nioBuffer(a, b); }
    public ByteBuffer internalNioBuffer(int a, int b) { return parent.internalNioBuffer(a, b); }
    public ByteBuffer[] nioBuffers() { return parent.nioBuffers(); }
    public ByteBuffer[] nioBuffers(int a, int b) { return parent.nioBuffers(a, b); }
    public boolean hasArray() { return parent.hasArray(); }
    public byte[] array() { return parent.array(); }
    public int arrayOffset() { return parent.arrayOffset(); }
    public boolean hasMemoryAddress() { return parent.hasMemoryAddress(); }
    public long memoryAddress() { return parent.memoryAddress(); }
    public String toString(Charset a) { return parent.toString(a); }
    public String toString(int a, int b, Charset c) { return parent.toString(a, b, c); }
    public int hashCode() { return parent.hashCode(); }
    public boolean equals(Object a) { return parent.equals(a); }
    public int compareTo(ByteBuf a) { return parent.compareTo(a); }
    public String toString() { return parent.toString(); }
    public ByteBuf retain(int a) { return t(parent.retain(a)); }
    public ByteBuf retain() { return t(parent.retain()); }
    public ByteBuf touch() { return t(parent.touch()); }
    public ByteBuf touch(Object a) { return t(parent.touch(a)); }
    public int refCnt() { return parent.refCnt(); }
    public boolean release() { return parent.release(); }
    public boolean release(int a) { return parent.release(a); }

    public interface class_7461<T> extends Function<class_2540, T> {
    }

    public interface class_7462<T> extends BiConsumer<class_2540, T> {
    }
}
