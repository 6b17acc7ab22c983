/*
 * Shows promotion banners, one image per PromotionItem, loaded by Picasso from its mobile banner
 * URL. The row's root view is the banner itself. Binding sets its tag and image, and the single
 * click listener attached in the holder passes that same view, so the listener reads the
 * restaurant slug straight from the clicked view's tag.
 */
package kz.ixtario.chocofoodapp.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.data.PromotionItem;
import kz.ixtario.chocofoodapp.interfaces.IMyClickListener;

/**
 * Banners of the restaurants' promotions. A tap hands the banner to the listener; its tag is the
 * slug of the promotion's restaurant.
 */
public class PromotionsRecViewAdapter extends RecyclerView.Adapter<PromotionsRecViewAdapter.PromotionHolder> {

    private final ArrayList<PromotionItem> mItems;
    private final Context mContext;
    private final IMyClickListener mListener;

    public PromotionsRecViewAdapter(ArrayList<PromotionItem> items, Context context, IMyClickListener listener) {
        mItems = items;
        mContext = context;
        mListener = listener;
    }

    @Override
    public PromotionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PromotionHolder(LayoutInflater.from(mContext).inflate(R.layout.l_item_promotion_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(PromotionHolder holder, int position) {
        PromotionItem item = mItems.get(position);
        // Set on every bind, so a recycled banner never keeps the slug of the promotion it showed
        // before.
        holder.mBanner.setTag(item.getRestaurantSlug());
        // A null or empty banner URL sets the fallback icon without a request, the same icon that
        // is shown when a load fails.
        if (item.getMobileBanner() != null && !item.getMobileBanner().isEmpty()) {
            Picasso.with(mContext).load(item.getMobileBanner()).placeholder(R.drawable.icon_norestimg).error(R.drawable.icon_norestimg).into(holder.mBanner);
        } else {
            holder.mBanner.setImageResource(R.drawable.icon_norestimg);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class PromotionHolder extends RecyclerView.ViewHolder {
        final ImageView mBanner;

        PromotionHolder(View itemView) {
            super(itemView);
            // The cast needs the root of l_item_promotion_banner to be an ImageView; any other
            // root fails here with ClassCastException.
            mBanner = (ImageView) itemView;
            mBanner.setOnClickListener(v -> mListener.onViewClicked(v));
        }
    }
}
