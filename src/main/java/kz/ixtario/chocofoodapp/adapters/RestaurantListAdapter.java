/*
 * Lists restaurants and, optionally, one footer row after them. The footer flag decides the count:
 * positions below the list size are restaurants and the position equal to the list size is the
 * footer. getItemViewType, onCreateViewHolder and onBindViewHolder all split on that boundary.
 * Restaurant rows get their texts and a Picasso logo on bind; the footer is inflated with its
 * button listener and is never bound.
 */
package kz.ixtario.chocofoodapp.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.data.RestaurantItem;
import kz.ixtario.chocofoodapp.interfaces.IMyClickListener;

/**
 * The restaurants of a list. A tap hands the row to the listener with the restaurant's position
 * as its tag. addLoadingFooter, called once the last page has come, ends the list with the
 * "suggest a restaurant" button, which is handed to the listener too.
 */
public class RestaurantListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_RESTAURANT = 0;
    private static final int TYPE_FOOTER = 1;

    private final ArrayList<RestaurantItem> mItems;
    private final IMyClickListener mListener;
    private final Context mContext;
    /**
     * Nothing here ever clears it; while set it adds one row to getItemCount.
     */
    private boolean mHasFooter = false;

    public RestaurantListAdapter(ArrayList<RestaurantItem> items, IMyClickListener listener, Context context) {
        mItems = items;
        mListener = listener;
        mContext = context;
    }

    public void addLoadingFooter() {
        // Only the flag changes, and getItemCount and getItemViewType pick up the extra row from
        // then on; e.g. with 20 restaurants the count becomes 21 and position 20 gets TYPE_FOOTER.
        mHasFooter = true;
    }

    @Override
    public int getItemViewType(int position) {
        return position < mItems.size() ? TYPE_RESTAURANT : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_FOOTER) {
            View footer = inflater.inflate(R.layout.l_item_restaurant_footer, parent, false);
            footer.findViewById(R.id.user_suggest_button).setOnClickListener(v -> mListener.onViewClicked(v));
            // RecyclerView.ViewHolder is abstract, so the footer uses an empty anonymous subclass,
            // and its button listener is set here because nothing is bound later.
            return new RecyclerView.ViewHolder(footer) { };
        }
        return new RestaurantHolder(inflater.inflate(R.layout.l_item_restaurant, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The footer holder has nothing to bind, and the early return also keeps mItems.get away
        // from the position equal to the list size.
        if (!(viewHolder instanceof RestaurantHolder)) {
            return;
        }
        RestaurantHolder holder = (RestaurantHolder) viewHolder;
        RestaurantItem item = mItems.get(position);
        // The click handler passes this row view itself, so its tag is refreshed on every bind to
        // follow reuse.
        holder.itemView.setTag(position);
        holder.mTitle.setText(item.getTitle());
        holder.mCuisines.setText(item.getCuisines());
        // E.g. a minimum cost of 1500 shows as "<delivery time>, 1500 тг".
        holder.mDelivery.setText(item.getDeliveryTime() + ", " + item.getCostMin() + " тг");
        if (item.getLogoUrl() != null && !item.getLogoUrl().isEmpty()) {
            Picasso.with(mContext).load(item.getLogoUrl()).placeholder(R.drawable.icon_norestimg).error(R.drawable.icon_norestimg).into(holder.mLogo);
        } else {
            holder.mLogo.setImageResource(R.drawable.icon_norestimg);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size() + (mHasFooter ? 1 : 0);
    }

    class RestaurantHolder extends RecyclerView.ViewHolder {
        final ImageView mLogo;
        final TextView mTitle, mCuisines, mDelivery;

        RestaurantHolder(View itemView) {
            super(itemView);
            mLogo = itemView.findViewById(R.id.restaurant_item_logo);
            mTitle = itemView.findViewById(R.id.restaurant_item_title);
            mCuisines = itemView.findViewById(R.id.restaurant_item_cuisines);
            mDelivery = itemView.findViewById(R.id.restaurant_item_delivery);
            itemView.setOnClickListener(v -> mListener.onViewClicked(v));
        }
    }
}
