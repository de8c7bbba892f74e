/*
 * Feeds the color grid of a Main_Patella_Windows with one cell for each entry of backgroundIds,
 * reading colors and proVisibilities at the same index. getView reuses recycled cells through a
 * PatellaViewHolder kept in the view's tag. It then rebinds every cell's background, the selection
 * border, the paint color and the pro badge.
 */
package notebook.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.notebook.db.AppSettings;

import androidx.core.content.ContextCompat;

import pgws.project.notebook.Main_Page.View.Main_Patella_Windows;
import pgws.project.notebook.R;

// BaseAdapter for the color selection grid
public final class PatellaAdapter extends BaseAdapter {
    /**
     * Its length drives getCount, so colors and proVisibilities must be at least as long or
     * getView throws ArrayIndexOutOfBoundsException.
     */
    public final int[] backgroundIds;
    public final int[] colors;
    public final boolean[] proVisibilities;
    public final Main_Patella_Windows windows;

    public PatellaAdapter(Main_Patella_Windows windows, int[] backgroundIds, int[] colors, boolean[] proVisibilities) {
        this.windows = windows;
        this.backgroundIds = backgroundIds;
        this.colors = colors;
        this.proVisibilities = proVisibilities;
    }

    @Override
    public final int getCount() {
        return this.backgroundIds.length;
    }

    @Override
    public final Object getItem(int position) {
        // The item is the background resource id, boxed as an Integer.
        return this.backgroundIds[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    // Binds background, color and pro badge of one grid item
    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        PatellaViewHolder holder;
        View resultView;

        Main_Patella_Windows windows = this.windows;
        Log.i(windows.logTag, "position:" + index);

        // Child views are looked up only on a fresh inflate; a recycled cell brings its holder
        // from the tag, which is why every field below is set again on each call.
        if (convertView == null) {
            holder = new PatellaViewHolder();
            Context context = windows.getContext();
            resultView = LayoutInflater.from(context).inflate(R.layout.main_patella_baseadapter, null);
            holder.root = resultView;
            holder.title = resultView.findViewById(R.id.mainPatella_showColor);
            holder.proIcon = resultView.findViewById(R.id.mainPatella_pro);
            resultView.setTag(holder);
        } else {
            resultView = convertView;
            holder = (PatellaViewHolder) resultView.getTag();
        }
        View root = holder.root;
        if (root != null) {
            root.setBackgroundResource(this.backgroundIds[index]);
            holder.root.setEnabled(true);
        }
        if (holder.title != null) {
            // patellaNumber counts from 1: with a saved value of 3 the cell at index 2 gets the
            // border. Every other cell clears it with resource 0, since a recycled cell may still
            // carry an old border.
            if (index == AppSettings.getInstance(windows.mContext).patellaNumber - 1) {
                holder.title.setBackgroundResource(R.drawable.border);
            } else {
                holder.title.setBackgroundResource(0);
            }

            // Paint the color
            holder.title.setPaintColor(ContextCompat.getColor(windows.getContext(), this.colors[index]));
        }
        ImageView proIcon = holder.proIcon;
        if (proIcon != null) {
            // GONE rather than INVISIBLE, so a hidden badge takes no room in the cell.
            if (this.proVisibilities[index]) {
                proIcon.setVisibility(View.VISIBLE);
            } else {
                proIcon.setVisibility(View.GONE);
            }
        }
        resultView.invalidate();

        return resultView;
    }
}
