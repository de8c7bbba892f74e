/*
 * Supplies grid cells for two lists, chosen by mode: the settings page's text rows and the main
 * page's note cards. Items are read straight from the list passed in, item ids are positions, and
 * a null list counts as empty. Rows are recycled through view holders kept as view tags. A note
 * cell is inflated again whenever the grid's style differs from the one the recycled cell was
 * built for, and ShowData_GridView.bindItem then fills it.
 */
package notebook.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import app.notebook.db.CardItem;

import pgws.project.notebook.Main_Page.View.ShowData_GridView;
import pgws.project.notebook.R;

/**
 * Mode 0: the main page's notes (host a ShowData_GridView, items CardItems) in the grid's list
 * style 1 to 4, bound by ShowData_GridView.bindItem. Mode 1: the settings page's options (host the
 * activity, items their labels).
 */
public final class GridAdapter extends BaseAdapter {
    /**
     * Indexed by style − 1, so style 1 uses main_showdata_style1 and style 4 uses
     * main_showdata_style4.
     */
    public static final int[] ROWS = {R.layout.main_showdata_style1, R.layout.main_showdata_style2,
            R.layout.main_showdata_style3, R.layout.main_showdata_style4};
    public final Object host;
    public final ArrayList items;
    public final int mode;

    public GridAdapter(Object host, ArrayList items, int mode) {
        this.host = host;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so the grid asks for no items and getItem is not
        // reached.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mode == 1) {
            ItemViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_row, parent, false);
                holder = new ItemViewHolder();
                holder.label = convertView.findViewById(R.id.SettingRow_Title);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }
            // Any item type works here, because the label is its string form.
            holder.label.setText(String.valueOf(items.get(position)));
            return convertView;
        }
        ShowData_GridView grid = (ShowData_GridView) host;
        // An out-of-range viewType such as 0 or 5 falls back to style 1, which keeps ROWS[style -
        // 1] within bounds.
        int style = grid.viewType >= 1 && grid.viewType <= 4 ? grid.viewType : 1;
        ui.ItemViewHolder holder = convertView == null ? null : (ui.ItemViewHolder) convertView.getTag();
        // A recycled cell built for another style has the wrong layout. After the grid switches
        // from style 1 to style 3, an old style-1 cell is replaced by a new inflation, not reused.
        if (holder == null || holder.style != style) {
            convertView = LayoutInflater.from(grid.getContext()).inflate(ROWS[style - 1], parent, false);
            holder = new ui.ItemViewHolder();
            holder.style = style;
            // findViewById returns null for an id that the inflated layout does not contain, so a
            // holder can have null fields.
            holder.background = convertView.findViewById(R.id.ShowData_Background);
            holder.selection = convertView.findViewById(R.id.ShowData_Selection);
            holder.badge = convertView.findViewById(R.id.ShowData_Badge);
            holder.icon = convertView.findViewById(R.id.ShowData_Icon);
            holder.tagIcon = convertView.findViewById(R.id.ShowData_TagIcon);
            holder.image = convertView.findViewById(R.id.ShowData_Image);
            holder.title = convertView.findViewById(R.id.ShowData_Title);
            holder.category = convertView.findViewById(R.id.ShowData_Category);
            holder.source = convertView.findViewById(R.id.ShowData_Source);
            holder.date = convertView.findViewById(R.id.ShowData_Date);
            holder.time = convertView.findViewById(R.id.ShowData_Time);
            holder.checkBox = convertView.findViewById(R.id.ShowData_CheckBox);
            holder.sort3 = convertView.findViewById(R.id.ShowData_Sort3);
            convertView.setTag(holder);
        }
        ShowData_GridView.bindItem(grid, holder, (CardItem) items.get(position));
        return convertView;
    }
}
