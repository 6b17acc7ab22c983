package kz.ixtario.chocofoodapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.data.FoodCategoryItem;

/**
 * Rows of the food type drop-down: "no selection" first, then each food type. A row's text view
 * carries the food type's id as its tag, 0 for "no selection".
 */
public class DropdownAdapterFoodType extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<FoodCategoryItem> mItems;

    public DropdownAdapterFoodType(Context context, ArrayList<FoodCategoryItem> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : mItems.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.l_item_dropdown, parent, false));
        if (position == 0) {
            row.setText(R.string.filter_no_selection);
            row.setTag(0);
        } else {
            FoodCategoryItem item = mItems.get(position - 1);
            row.setText(item.getTitle());
            row.setTag(item.getId());
        }
        return row;
    }
}
