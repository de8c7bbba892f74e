package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pgws.project.notebook.Main_Page.View.ShowData_Sort3_Img;
import pgws.project.notebook.Main_Page.View.my_CheckBox;

/**
 * The views of one note row; a view the row's style does not have stays null. style is the list
 * style the row was inflated for.
 */
public final class ItemViewHolder {
    public int style;
    public View background;
    public View selection;
    public View badge;
    public ImageView icon;
    public ImageView tagIcon;
    public ImageView image;
    public TextView title;
    public TextView category;
    public TextView source;
    public TextView date;
    public TextView time;
    public my_CheckBox checkBox;
    public ShowData_Sort3_Img sort3;
}
