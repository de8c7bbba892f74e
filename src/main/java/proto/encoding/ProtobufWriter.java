/*
 * Writes objects in the protocol buffer wire format to out, choosing a path in encodeObject from
 * the value's runtime type. Each field's tag number and integer encoding come from the
 * ProtobufAttribute entry in its FieldDescriptor. Nested messages are written with a length prefix
 * by encodeNested. It encodes once into a CountingOutputStream to learn the size, then again into
 * the real stream. Object encoders receive this writer and write back through addValue and
 * addLong, which skip default values.
 */
package proto.encoding;

import app.json.IntegerEncoding;
import com.google.android.gms.internal.ads.rm0;
import encoders.DataEncoder;
import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufWriter implements DataEncoder {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Descriptors named key and value, each with its own ProtobufAttributeImpl under
     * ProtobufAttribute.class, which is where fieldNumber looks.
     */
    public static final FieldDescriptor FIELD_KEY;
    public static final FieldDescriptor FIELD_VALUE;
    /**
     * Used as the ObjectEncoder for every map entry.
     */
    public static final IntegerEncoding INT_ENCODING;

    static {
        FieldDescriptor fieldDescriptor;
        rm0 l8 = rm0.l();
        l8.k = 1;
        ProtobufAttributeImpl protobufAttribute = l8.j();
        HashMap hashMap = new HashMap();
        hashMap.put(ProtobufAttribute.class, protobufAttribute);
        fieldDescriptor = new FieldDescriptor("key", Collections.unmodifiableMap(new HashMap(hashMap)));
        FIELD_KEY = fieldDescriptor;

        rm0 l9 = rm0.l();
        l9.k = 2;
        ProtobufAttributeImpl protobufAttribute2 = l9.j();
        HashMap hashMap2 = new HashMap();
        hashMap2.put(ProtobufAttribute.class, protobufAttribute2);
        fieldDescriptor = new FieldDescriptor("value", Collections.unmodifiableMap(new HashMap(hashMap2)));
        FIELD_VALUE = fieldDescriptor;
        INT_ENCODING = new IntegerEncoding(1);
    }

    /**
     * One context is shared by every ValueEncoder call; encodeObject resets its fields before each
     * use.
     */
    public final EncodingContext context = new EncodingContext(this);
    /**
     * Not final because encodeNested swaps it for a counter during the measuring pass.
     */
    public OutputStream out;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    public ProtobufWriter(ByteArrayOutputStream out, Map objectEncoders, Map valueEncoders,
                          ObjectEncoder fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Throws EncodingException when the descriptor has no ProtobufAttribute entry.
     */
    public static int fieldNumber(FieldDescriptor field) {
        Annotation a = (Annotation) field.attributes.get(ProtobufAttribute.class);

        if (a == null)
            throw new EncodingException("Field has no @Protobuf config");

        return ((ProtobufAttributeImpl) a).tag;
    }

    /**
     * Returns this for chaining. Null is always omitted, and with ignoreDefault true so are empty
     * strings, empty byte arrays, zero numbers, false and nested messages that encode to nothing.
     */
    public final ProtobufWriter encodeObject(FieldDescriptor field, Object obj, boolean ignoreDefault) throws IOException {
        if (obj == null)
            return this;
        if (obj instanceof CharSequence) {
            CharSequence str = (CharSequence) obj;
            if (ignoreDefault && str.length() == 0)
                return this;
            // Wire type 2 is length-delimited: field 1 gives the key byte 0x0A, then the UTF-8
            // byte count, then the bytes. The count is in bytes, so "é" has length 2.
            writeVarint32((fieldNumber(field) << 3) | 2);
            byte[] bytes = str.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return this;
        } else if (obj instanceof java.util.Collection<?>) {
            // Each element is written as another occurrence of the same field with ignoreDefault
            // false, so zeros and empty strings in a list are kept; an empty collection writes
            // nothing.
            for (Object elem : (java.util.Collection<?>) obj) {
                this.encodeObject(field, elem, false);
            }
            return this;
        } else if (obj instanceof java.util.Map) {
            // Each entry becomes one length-delimited nested message under the map's field,
            // written even when it is empty.
            for (Map.Entry<?, ?> entry : ((java.util.Map<?, ?>) obj).entrySet())
                this.encodeNested(INT_ENCODING, field, entry, false);
            return this;
        } else if (obj instanceof Double) {
            double dbl = (Double) obj;
            // -0.0 == 0 is true, so negative zero is omitted too, while NaN is written.
            if (ignoreDefault && dbl == 0)
                return this;
            // Wire type 1 followed by eight little-endian bytes.
            writeVarint32((fieldNumber(field) << 3) | 1);
            this.out.write(ByteBuffer.allocate(Double.BYTES).order(ByteOrder.LITTLE_ENDIAN).putDouble(dbl).array());
            return this;
        } else if (obj instanceof Float) {
            float flt = (Float) obj;
            if (ignoreDefault && flt == 0)
                return this;
            writeVarint32((fieldNumber(field) << 3) | 5);
            this.out.write(ByteBuffer.allocate(Float.BYTES).order(ByteOrder.LITTLE_ENDIAN).putFloat(flt).array());
            return this;
        } else if (obj instanceof Number) {
            this.encodeLong(field, ((Number) obj).longValue(), ignoreDefault);
            return this;
        } else if (obj instanceof Boolean) {
            this.encodeInt(field, (Boolean) obj ? 1 : 0, ignoreDefault);
            return this;
        } else if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            if (ignoreDefault && bytes.length == 0)
                return this;
            writeVarint32((fieldNumber(field) << 3) | 2);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return this;
        } else {
            Class<?> clazz = obj.getClass();
            // The lookup uses the exact runtime class, so a subclass of a registered class finds
            // no entry.
            ObjectEncoder objEncoder = (ObjectEncoder) objectEncoders.get(clazz);
            if (objEncoder != null) {
                this.encodeNested(objEncoder, field, obj, ignoreDefault);
                return this;
            }
            clazz = obj.getClass();
            ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(clazz);
            if (valueEncoder != null) {
                // Reset here so nothing from the previous value carries over into this encoder's
                // writes.
                this.context.wrote = false;
                this.context.field = field;
                this.context.skipDefault = ignoreDefault;
                valueEncoder.encode(obj, this.context);
                return this;
            }
            if (obj instanceof NumberedEnum) {
                // Enums always skip their zero value, whatever ignoreDefault was.
                this.encodeInt(field, ((NumberedEnum) obj).getNumber(), true);
                return this;
            } else if (obj instanceof Enum) {
                this.encodeInt(field, ((Enum<?>) obj).ordinal(), true);
                return this;
            } else {
                // Anything left unmatched is written as a nested message by fallbackEncoder.
                this.encodeNested(fallbackEncoder, field, obj, ignoreDefault);
                return this;
            }
        }
    }

    /**
     * ignoreDefault is checked before the attribute, so a zero on a field without a
     * ProtobufAttribute returns instead of throwing.
     */
    public final void encodeInt(FieldDescriptor field, int val, boolean ignoreDefault) throws IOException {
        if (ignoreDefault && val == 0)
            return;
        Annotation annotation = (Annotation) field.attributes.get(ProtobufAttribute.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        ProtobufAttributeImpl prot = (ProtobufAttributeImpl) annotation;
        // DEFAULT writes the raw value; because writeVarint32 shifts with >>>, a negative int
        // takes five bytes.
        switch (prot.intEncoding) {
            case DEFAULT:
                writeVarint32(prot.tag << 3);
                writeVarint32(val);
                break;
            case ZIGZAG:
                writeVarint32(prot.tag << 3);
                // ZigZag maps 0, -1, 1, -2 to 0, 1, 2, 3. For -2, (-4) ^ (-1) = 3, so small
                // negatives stay short.
                writeVarint32((val << 1) ^ (val >> 31));
                break;
            case FIXED:
                // Wire type 5 followed by four little-endian bytes.
                writeVarint32((prot.tag << 3) | 5);
                out.write(ByteBuffer.allocate(Integer.BYTES).order(ByteOrder.LITTLE_ENDIAN).putInt(val).array());
                break;
        }
    }

    @Override
    public final DataEncoder addLong(FieldDescriptor field, long val) throws IOException {
        this.encodeLong(field, val, true);
        return this;
    }

    @Override
    public final DataEncoder addValue(FieldDescriptor field, Object val) throws IOException {
        // Callback for object encoders; default values are omitted.
        this.encodeObject(field, val, true);
        return this;
    }

    /**
     * The 64-bit form of encodeInt. DEFAULT and ZIGZAG use writeVarint64, so -1 under ZIGZAG
     * becomes 1, and FIXED writes wire type 1 with eight bytes.
     */
    public final void encodeLong(FieldDescriptor field, long val, boolean ignoreDefault) throws IOException {
        if (ignoreDefault && val == 0)
            return;
        Annotation annotation = (Annotation) field.attributes.get(ProtobufAttribute.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        ProtobufAttributeImpl prot = (ProtobufAttributeImpl) annotation;
        switch (prot.intEncoding) {
            case DEFAULT:
                writeVarint32(prot.tag << 3);
                writeVarint64(val);
                break;
            case ZIGZAG:
                writeVarint32(prot.tag << 3);
                writeVarint64((val << 1) ^ (val >> 63));
                break;
            case FIXED:
                writeVarint32((prot.tag << 3) | 1);
                out.write(ByteBuffer.allocate(Long.BYTES).order(ByteOrder.LITTLE_ENDIAN).putLong(val).array());
                break;
        }
    }

    // Measures the nested message first so its length can be written before it
    public final void encodeNested(ObjectEncoder encoder, FieldDescriptor field, Object val, boolean ignoreDefault) throws IOException {
        long size;
        // Closing the counter has nothing to release.
        try (CountingOutputStream nos = new CountingOutputStream()) {
            OutputStream oldOut = this.out;
            this.out = nos;
            try {
                encoder.encode(val, this);
            } finally {
                this.out = oldOut;
            }
            size = nos.count;
        }
        // An encoder that writes nothing gives size 0, and with ignoreDefault no tag is written at
        // all.
        if (ignoreDefault && size == 0)
            return;
        writeVarint32((fieldNumber(field) << 3) | 2);
        writeVarint64(size);
        // This second pass writes the real bytes. The encoder must produce the same output both
        // times or the length prefix will not match, and its side effects happen twice. Since each
        // level repeats this, a message nested d levels deep is encoded 2^d times.
        encoder.encode(val, this);
    }

    /**
     * Seven bits per byte, lowest group first, with the high bit set on all but the last byte: 300
     * gives 0xAC then 0x02.
     */
    public final void writeVarint32(int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value & 0x7F);
    }

    public final void writeVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((((int) value) & 0x7F) | 0x80);
            // The int cast keeps the low bits and the 0x7F mask trims them to the current group; a
            // negative long takes ten bytes.
            value >>>= 7;
        }
        out.write(((int) value) & 0x7F);
    }
}
