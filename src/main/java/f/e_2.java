/*
 * Runnable that calls the static k_2.a with the host's field i when kind is 0, or with its field
 * e_3 for any other kind, passing the stored views k and l.
 */
package f;

import android.view.View;

public final class e_2 implements Runnable {

    public final int j;
    public final k_2 m;
    public final View k;
    public final View l;

    public e_2(k_2 host, View view, View anchor, int kind) {
        this.j = kind;
        this.m = host;
        this.k = view;
        this.l = anchor;
    }

    @Override
    public void run() {
        switch (j) {
            case 0:
                k_2.a(m.i, k, l);
                break;
            default:
                k_2.a(m.e_3, k, l);
                break;
        }
    }
}
