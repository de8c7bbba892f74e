// Stand-in for the Play Billing library's Purchase: its JSON (c) and its product ids (a()).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    public final JSONObject c;

    public Purchase(String json) {
        try {
            this.c = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public List<String> a() {
        return Collections.singletonList(c.optString("productId"));
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + c;
    }
}
