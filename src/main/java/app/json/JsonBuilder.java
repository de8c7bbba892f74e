/*
 * Keeps the type-to-encoder tables for the JSON writer. The constructor seeds builtinAdapters with
 * the shared String, Boolean and Date adapters, and registrations go into customAdapters. Each put
 * into one table removes the same class from the other, so through these methods a class sits in
 * only one table. The static adapters and fallbackAdapter are shared by every builder instance.
 */
package app.json;

import encoderconfig.JsonConfigurator;

import encoding.ObjectTypeEncoder;

import java.util.Date;
import java.util.HashMap;

public final class JsonBuilder implements JsonConfigurator {
    public static final IntegerEncoding defaultAdapter = new IntegerEncoding(0);
    public static final PrimitiveAdapter stringAdapter = new PrimitiveAdapter(0);
    public static final PrimitiveAdapter booleanAdapter = new PrimitiveAdapter(1);
    public static final DateAdapter dateAdapter = new DateAdapter();

    public final IntegerEncoding fallbackAdapter = defaultAdapter;
    public final HashMap customAdapters = new HashMap();
    public final HashMap builtinAdapters = new HashMap();
    public boolean serializeNulls = false;

    public JsonBuilder() {
        this.builtinAdapters.put(java.lang.String.class, stringAdapter);
        this.customAdapters.remove(java.lang.String.class);
        this.builtinAdapters.put(java.lang.Boolean.class, booleanAdapter);
        this.customAdapters.remove(java.lang.Boolean.class);
        this.builtinAdapters.put(Date.class, dateAdapter);
        this.customAdapters.remove(Date.class);
    }

    /**
     * Returns the builder so registrations can be chained. A later registration for the same class
     * replaces the earlier encoder.
     */
    public final JsonConfigurator registerTypeAdapter(Class cls, ObjectTypeEncoder encoder) {
        this.customAdapters.put(cls, encoder);
        this.builtinAdapters.remove(cls);
        return this;
    }
}
