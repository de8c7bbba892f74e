// Stand-in for AppCompat's package-private AlertController: its buttons with the messages they
// send, handler and dialog, the list (i) and scroll (e_3) views, and a (scroll indicators), which
// does nothing here.
package f;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

public final class k_2 {
    public Object b;
    public Button f;
    public Button g;
    public Button h;
    public Message fMessage;
    public Message gMessage;
    public Message hMessage;
    public Handler w;
    public View i;
    public View e_3;

    public static void a(View content, View top, View bottom) {
    }
}
