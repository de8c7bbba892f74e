// Stand-in for the ads device signals message: t0 id, h0 id type, e0 opt-out, u0 integrity token.
package com.google.android.gms.internal.ads;

public final class j7 {
    public String id = "";
    public int idType;
    public boolean optOut;
    public String token = "";

    public String t0() {
        return id;
    }

    public int h0() {
        return idType;
    }

    public boolean e0() {
        return optOut;
    }

    public String u0() {
        return token;
    }
}
