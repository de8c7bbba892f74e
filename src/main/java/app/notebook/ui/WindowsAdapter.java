/*
 * One BaseAdapter serves two grids, chosen by mode. Mode 0 casts parent to EditData_Style_Windows
 * and shows style swatches whose top and bottom backgrounds come from PatellaColors. Any other
 * mode casts parent to Add_Windows and shows an icon and label from that window's arrays. Both
 * branches keep a holder in the row's tag so lookups happen once per inflated row. Each bind reads
 * the arrays by position, so a reused row shows the item for its new position.
 */
package app.notebook.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import notebook.ui.ItemViewHolder;

import pgws.project.notebook.EditData_Page.View.EditData_Style_Windows;
import pgws.project.notebook.Main_Page.View.Add_Windows;
import pgws.project.notebook.R;

public final class WindowsAdapter extends BaseAdapter {
    public final int mode;
    /**
     * Must be an EditData_Style_Windows when mode is 0 and an Add_Windows otherwise, or each
     * method throws ClassCastException on its cast.
     */
    public final ViewGroup parent;

    public WindowsAdapter(ViewGroup parent, int mode) {
        this.mode = mode;
        this.parent = parent;
    }

    @Override
    public final int getCount() {
        // In mode 0 the count is the length of styleTops. getView also indexes styleBottoms by
        // the same position, so styleBottoms must be at least as long. In other modes, labels sets the count
        // and iconResIds must be at least as long.
        switch (mode) {
            case 0:
                EditData_Style_Windows styleWindows = (EditData_Style_Windows) this.parent;
                Context context = styleWindows.context;
                // 背景資源
                int[] bgResources = PatellaColors.getInstance(context).styleTops;

                return bgResources.length;
            default:
                Add_Windows addWindows = (Add_Windows) this.parent;
                return addWindows.labels.length;
        }
    }

    @Override
    public final Object getItem(int position) {
        switch (mode) {
            case 0:
                EditData_Style_Windows styleWindows = (EditData_Style_Windows) this.parent;
                Context context = styleWindows.context;
                // 背景資源
                int[] bgResources = PatellaColors.getInstance(context).styleTops;

                // 取得
                return bgResources[position];
            default:
                Add_Windows addWindows = (Add_Windows) this.parent;
                // 取得
                return addWindows.labels[position];
        }
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal the position in both modes, so an id follows the order of the arrays rather
        // than the item itself.
        switch (mode) {
            case 0:
                return position;
            default:
                return position;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case 0:
                StyleViewHolder holder;
                View view;
                // A new row is inflated with a null root, so its layout gets no parent layout
                // params at inflation; its two child views are looked up once and kept in the tag.
                if (convertView == null) {
                    EditData_Style_Windows styleWindows = (EditData_Style_Windows) this.parent;
                    holder = new StyleViewHolder();
                    view = LayoutInflater.from(styleWindows.getContext())
                            .inflate(R.layout.edit_tool_styles_baseadapter, null);

                    holder.topView = view.findViewById(R.id.EditData_Style_Top);
                    holder.bottomView = view.findViewById(R.id.EditData_Style_Bottom);
                    view.setTag(holder);
                } else {
                    // This adapter puts a StyleViewHolder in the tag of every row it creates in
                    // mode 0, so the cast holds for rows it inflated.
                    holder = (StyleViewHolder) convertView.getTag();
                    view = convertView;
                }

                EditData_Style_Windows styleWindows = (EditData_Style_Windows) this.parent;
                // Each view is checked separately, so a layout without one of them still gets the
                // other's background.
                if (holder.topView != null) {
                    Context context = styleWindows.context;
                    int[] bgResources = PatellaColors.getInstance(context).styleTops;
                    // Both arrays are read at the same position: row 2 gets styleTops[2] on top
                    // and styleBottoms[2] below.
                    int bgResource = bgResources[position];
                    holder.topView.setBackgroundResource(bgResource);
                }

                if (holder.bottomView != null) {
                    Context context = styleWindows.context;
                    int[] catResources = PatellaColors.getInstance(context).styleBottoms;
                    int catResource = catResources[position];
                    holder.bottomView.setBackgroundResource(catResource);
                }

                // 切換時就先重整
                view.invalidate();
                return view;
            default:
                ItemViewHolder holder1;
                View view2;
                if (convertView == null) {
                    Add_Windows addWindows = (Add_Windows) this.parent;
                    holder1 = new ItemViewHolder();

                    view2 = LayoutInflater.from(addWindows.getContext())
                            .inflate(R.layout.add_windows, null);

                    holder1.icon = view2.findViewById(R.id.AddWindows_Img);
                    holder1.label = view2.findViewById(R.id.AddWindows_Title);

                    // Icon and label are written in both the new-row and reused-row branches, so a
                    // recycled row never keeps the content of its previous position.
                    holder1.icon.setImageResource(addWindows.iconResIds[position]);
                    holder1.label.setText(addWindows.labels[position]);

                    view2.setTag(holder1);  // 儲存 view和數據
                } else {
                    view2 = convertView;  // 重用 view
                    holder1 = (ItemViewHolder) convertView.getTag();  // 獲取 view和數據

                    Add_Windows addWindows = (Add_Windows) this.parent;
                    holder1.icon.setImageResource(addWindows.iconResIds[position]);
                    holder1.label.setText(addWindows.labels[position]);
                }

                // The label colour comes from labelColor() on every bind, including bind of reused views.
                if (holder1.label != null) {
                    Context context = ((Add_Windows) this.parent).getContext();
                    int labelColor = PatellaColors.getInstance(context).labelColor();
                    holder1.label.setTextColor(labelColor);
                }

                // Requests a redraw of the bound row before it is handed back to the grid.
                view2.invalidate();
                return view2;
        }
    }
}
