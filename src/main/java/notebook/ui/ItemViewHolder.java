/*
 * Holds one list row's label text view and icon view for reuse.
 */
package notebook.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public TextView label;
    public ImageView icon;

    public ItemViewHolder() {
    }
}
