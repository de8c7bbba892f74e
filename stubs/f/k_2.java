// Stand-in for AppCompat's package-private AlertController: its buttons, handler and dialog, the
// list (i) and scroll (e_3) views, and a (scroll indicators), which does nothing here.
package f;

import android.os.Handler;
import android.view.View;
import android.widget.Button;

public final class k_2 {
    public Object b;
    public Button f;
    public Button g;
    public Button h;
    public Handler w;
    public View i;
    public View e_3;

    public static void a(View content, View top, View bottom) {
    }
}
