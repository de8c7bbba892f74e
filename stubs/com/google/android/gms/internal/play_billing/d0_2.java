// Stand-in for the Play Billing library's shaded immutable-list copy (ImmutableList.copyOf).
package com.google.android.gms.internal.play_billing;

import java.util.List;

import collect.ImmutableArrayList;

public final class d0_2 {
    public static List q(List list) {
        return new ImmutableArrayList(list.toArray());
    }
}
