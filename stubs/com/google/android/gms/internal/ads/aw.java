// Stand-in for a Play services ads type that b_2 only passes around.
package com.google.android.gms.internal.ads;

public final class aw {
}
