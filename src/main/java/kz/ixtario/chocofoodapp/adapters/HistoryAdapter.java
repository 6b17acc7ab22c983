/*
 * Shows a list of past orders, one row per HistoryItem, built from l_item_history. The adapter
 * reads the caller's list directly, so that list's size and contents at bind time decide what is
 * drawn. Each holder wires its row's click to the shared listener once, when the holder is
 * created, and binding only refreshes the texts and the code view's tag.
 */
package kz.ixtario.chocofoodapp.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.data.HistoryItem;
import kz.ixtario.chocofoodapp.interfaces.IMyClickListener;

/**
 * The user's past orders. A tap hands the row to the listener; the row's order code view carries
 * the row's position as its tag.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryHolder> {

    private final Context mContext;
    private final ArrayList<HistoryItem> mItems;
    private final IMyClickListener mListener;

    /**
     * The list is kept by reference, not copied, so rows follow later changes the caller makes to
     * it once the adapter is notified.
     */
    public HistoryAdapter(Context context, ArrayList<HistoryItem> items, IMyClickListener listener) {
        mContext = context;
        mItems = items;
        mListener = listener;
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(mContext).inflate(R.layout.l_item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryHolder holder, int position) {
        HistoryItem item = mItems.get(position);
        holder.mCode.setText("№ " + item.getCode());
        // Reset on every bind, so a reused row carries its new position rather than the one it was
        // created for.
        holder.mCode.setTag(position);
        holder.mRestaurant.setText(item.getRestaurant_name());
        // Joins the formatted date, the price with "тг" and the status with commas; e.g. a total
        // of 2500 shows as "<date>, 2500 тг, <status>".
        holder.mInfo.setText(item.getDatetime_created_formated() + ", " + item.getTotal_price() + " тг, " + item.getStatus());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class HistoryHolder extends RecyclerView.ViewHolder {
        final TextView mCode, mRestaurant, mInfo;

        HistoryHolder(View itemView) {
            super(itemView);
            mCode = itemView.findViewById(R.id.item_order_code);
            mRestaurant = itemView.findViewById(R.id.item_rest_name);
            mInfo = itemView.findViewById(R.id.item_order_info);
            // The listener receives the whole row view; the position tag sits on its mCode child,
            // not on this view.
            itemView.setOnClickListener(v -> mListener.onViewClicked(v));
        }
    }
}
