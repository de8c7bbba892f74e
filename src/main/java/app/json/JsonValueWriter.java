/*
 * Writes Java values as JSON through an Android JsonWriter wrapped around the given
 * BufferedWriter. The same instance serves as the object context for object encoders and as the
 * value context for value encoders. encodeObject picks a form from the runtime type and recurses
 * into arrays, collections and maps. encodeField writes a field name and applies the null-skipping
 * rule before delegating to encodeObject. Encoders call back into addLong, addObject, valueString
 * and valueBoolean on this instance, so all output lands in one stream.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import encoding.EncodingFailedException;
import encoding.FieldKey;
import encoding.ObjectTypeEncoder;
import encoding.ObjectWriteContext;
import encoding.TypeEncoder;
import encoding.ValueTypeEncoder;
import encoding.ValueWriteContext;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements ObjectWriteContext, ValueWriteContext {
    public final JsonWriter writer;
    /**
     * The encoder maps are stored as passed, not copied, so entries added to those maps later are
     * seen here.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectTypeEncoder fallbackEncoder;
    /**
     * When true, null fields and null map values are left out entirely, name included. Array and
     * collection elements are not affected, because they go through encodeObject directly.
     */
    public final boolean skipNulls;
    public boolean contextOpen = true;

    public JsonValueWriter(BufferedWriter writer, HashMap objectEncoders, HashMap valueEncoders, IntegerEncoding fallbackEncoder, boolean skipNulls) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNulls = skipNulls;
    }

    @Override
    public final ValueWriteContext valueString(java.lang.String value) throws IOException {
        this.checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueWriteContext valueBoolean(boolean value) throws IOException {
        this.checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectWriteContext addLong(FieldKey fieldDesc, long longValue) throws IOException {
        java.lang.String fieldName = fieldDesc.name;
        this.checkOpen();
        this.writer.name(fieldName);
        this.checkOpen();
        this.writer.value(longValue);
        return this;
    }

    @Override
    public final ObjectWriteContext addObject(FieldKey fieldDesc, Object objValue) throws IOException {
        java.lang.String fieldName = fieldDesc.name;
        return this.encodeField(objValue, fieldName);
    }

    /**
     * Dispatch order matters: null, Number, arrays, Collection and Map are handled before any
     * encoder lookup, so an encoder registered for a List class is never used. Lookups use the
     * exact runtime class, so a subclass does not pick up its parent's encoder. An encoder
     * registered for an enum class wins over the name form.
     */
    public final JsonValueWriter encodeObject(Object value) throws IOException {
        if (value == null) {
            this.writer.nullValue();
            return this;
        }
        if (value instanceof java.lang.Number) {
            java.lang.Number number = (java.lang.Number) value;
            this.writer.value(number);
            return this;
        }
        boolean isArray = value.getClass().isArray();
        if (isArray) {
            if (value instanceof byte[]) {
                byte[] byteArr = (byte[]) value;
                this.checkOpen();
                // A byte[] becomes one Base64 string rather than a JSON array. Flag 2 is
                // Base64.NO_WRAP, so no line breaks are added; for example {1,2,3} is written as
                // "AQID".
                String base64 = Base64.encodeToString(byteArr, 2);
                this.writer.value(base64);
                return this;
            }
            this.writer.beginArray();
            if (value instanceof int[]) {
                int[] intArr = (int[]) value;
                for (int i : intArr) {
                    this.writer.value(i);
                }
            } else if (value instanceof long[]) {
                long[] longArr = (long[]) value;
                for (long l : longArr) {
                    this.checkOpen();
                    this.writer.value(l);
                }
            } else if (value instanceof double[]) {
                double[] doubleArr = (double[]) value;
                for (double d : doubleArr) {
                    this.writer.value(d);
                }
            } else if (value instanceof boolean[]) {
                boolean[] boolArr = (boolean[]) value;
                for (boolean b : boolArr) {
                    this.writer.value(b);
                }
            } else if (value instanceof java.lang.Number[]) {
                java.lang.Number[] numArr = (java.lang.Number[]) value;
                for (java.lang.Number num : numArr) {
                    this.encodeObject(num);
                }
            } else {
                java.lang.Object[] objArr = (java.lang.Object[]) value;
                for (Object item : objArr) {
                    this.encodeObject(item);
                }
            }
            this.writer.endArray();
            return this;
        }
        if (value instanceof Collection) {
            Collection col = (Collection) value;
            this.writer.beginArray();
            for (Object item : col) {
                this.encodeObject(item);
            }
            this.writer.endArray();
            return this;
        }
        if (value instanceof Map) {
            Map map = (Map) value;
            this.writer.beginObject();
            Set entries = map.entrySet();
            // Each entry becomes a field named by its key. A non-String key raises
            // EncodingFailedException naming the key and its class, wrapping the
            // ClassCastException.
            for (Object entryObj : entries) {
                Map.Entry entry = (Map.Entry) entryObj;
                Object key = entry.getKey();
                try {
                    this.encodeField(entry.getValue(), (java.lang.String) key);
                } catch (ClassCastException cce) {
                    throw new EncodingFailedException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), cce);
                }
            }
            this.writer.endObject();
            return this;
        }

        Class clazz = value.getClass();
        // The braces are opened and closed here, so an object encoder only adds fields.
        TypeEncoder objectEncoder = (ObjectTypeEncoder) this.objectEncoders.get(clazz);
        if (objectEncoder != null) {
            this.writer.beginObject();
            objectEncoder.encode(value, this);
            this.writer.endObject();
            return this;
        }

        clazz = value.getClass();
        TypeEncoder valueEncoder = (ValueTypeEncoder) this.valueEncoders.get(clazz);
        // A value encoder writes one bare value with no surrounding braces.
        if (valueEncoder != null) {
            valueEncoder.encode(value, this);
            return this;
        }

        // An enum without a registered encoder is written as its name() string, so a constant RED
        // becomes "RED".
        if (value instanceof java.lang.Enum) {
            Enum enumVal = (Enum) value;
            java.lang.String name = enumVal.name();
            this.checkOpen();
            this.writer.value(name);
            return this;
        }

        this.writer.beginObject();
        this.fallbackEncoder.encode(value, this);
        this.writer.endObject();
        return this;
    }

    /**
     * For {a=null, b=1}, the output is {"b":1} when skipNulls is set and {"a":null,"b":1}
     * otherwise.
     */
    public final JsonValueWriter encodeField(Object value, java.lang.String fieldName) throws IOException {
        if (this.skipNulls) {
            if (value == null) {
                return this;
            }
            this.checkOpen();
            this.writer.name(fieldName);
            return this.encodeObject(value);
        }

        this.checkOpen();
        this.writer.name(fieldName);
        if (value == null) {
            this.writer.nullValue();
            return this;
        }
        return this.encodeObject(value);
    }

    /**
     * Only reads contextOpen and throws IllegalStateException once it is false. It guards the
     * writes that call it.
     */
    public final void checkOpen() {
        if (this.contextOpen) return;
        throw new java.lang.IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    }
}
