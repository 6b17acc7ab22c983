/*
 * A base adapter that puts a fixed "no selection" row at position 0 ahead of the items, shifting
 * each item down by one. Subclasses supply only each item's title and id, and getView writes them
 * into the row.
 */
package kz.ixtario.chocofoodapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;

/**
 * Rows of a drop-down list: "no selection" first, then each item. A row's text view carries the
 * item's id as its tag, 0 for "no selection".
 */
public abstract class DropdownAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<T> mItems;

    protected DropdownAdapter(Context context, ArrayList<T> items) {
        mContext = context;
        mItems = items;
    }

    protected abstract String getTitle(T item);

    protected abstract int getId(T item);

    @Override
    public int getCount() {
        // One more than the item count, so an empty list still shows the "no selection" row.
        return mItems.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position p maps to item p − 1; for example, position 3 gives the item at index 2.
        return position == 0 ? null : mItems.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // This id is the row position; the item's own id is stored on the row's tag instead.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout's root must be a TextView, or this cast throws ClassCastException.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.l_item_dropdown, parent, false));
        if (position == 0) {
            row.setText(R.string.filter_no_selection);
            // The tag is an Integer 0, so an item whose own id is 0 carries the same tag as this
            // row.
            row.setTag(0);
        } else {
            T item = mItems.get(position - 1);
            row.setText(getTitle(item));
            row.setTag(getId(item));
        }
        return row;
    }
}
