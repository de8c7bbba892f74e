/*
 * Caches the root, color title and pro badge views of one color grid cell.
 */
package notebook.ui;

import android.view.View;
import android.widget.ImageView;

import pgws.project.notebook.Main_Page.View.Title;

// View holder for PatellaAdapter items
public final class PatellaViewHolder {
    public View root;
    public Title title;
    public ImageView proIcon;

    public PatellaViewHolder() {
    }
}
