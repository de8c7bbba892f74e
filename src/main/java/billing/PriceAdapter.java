/*
 * Feeds the buy window's list: each row is inflated once from buy_windows_baseadapter and then
 * reused through an ItemViewHolder kept in the view's tag. The row count comes from name alone, so
 * imageId must have at least as many entries, or getView throws for the extra positions.
 */
package billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import notebook.ui.ItemViewHolder;

import pgws.project.notebook.R;
import pgws.project.notebook.View.mBuy_Windows;

/**
 * Rows of the buy window: icon i beside benefit name i.
 */
public final class PriceAdapter extends BaseAdapter {
    public final mBuy_Windows windows;
    public final int[] imageId;
    public final String[] name;

    public PriceAdapter(mBuy_Windows windows, int[] imageId, String[] name) {
        this.windows = windows;
        this.imageId = imageId;
        this.name = name;
    }

    @Override
    public final int getCount() {
        return name.length;
    }

    @Override
    public final Object getItem(int position) {
        return name[position];
    }

    @Override
    public final long getItemId(int position) {
        // The position itself serves as the row id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ItemViewHolder holder;
        if (view == null) {
            // The row is inflated with a null parent, so the layout_ attributes on the row's root
            // in XML are not applied.
            view = LayoutInflater.from(windows.getContext()).inflate(R.layout.buy_windows_baseadapter, null);
            holder = new ItemViewHolder();
            holder.icon = view.findViewById(R.id.buyItemImg);
            holder.label = view.findViewById(R.id.buyItemTxv);
            view.setTag(holder);
        } else {
            // A recycled row already carries its holder, so the findViewById lookups are skipped.
            holder = (ItemViewHolder) view.getTag();
        }
        holder.icon.setImageResource(imageId[position]);
        holder.label.setText(name[position]);
        return view;
    }
}
