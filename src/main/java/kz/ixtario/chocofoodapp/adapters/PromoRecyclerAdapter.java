/*
 * Lists promos from l_item_promo, each row showing a logo loaded by Picasso, a title and a
 * description. Binding fills the views from the list at that position. The holder attaches the
 * details-button listener once and works out the position only when the button is pressed, so a
 * click reports where the row is now rather than where it was bound.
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
import kz.ixtario.chocofoodapp.data.PromoItem;
import kz.ixtario.chocofoodapp.interfaces.IPromoClickListener;

/**
 * The promos: logo, title and description of each, and a details button that hands the button and
 * the promo's position to the listener.
 */
public class PromoRecyclerAdapter extends RecyclerView.Adapter<PromoRecyclerAdapter.PromoHolder> {

    private final Context mContext;
    private final ArrayList<PromoItem> mPromoItems;
    private final IPromoClickListener mListener;

    public PromoRecyclerAdapter(Context context, ArrayList<PromoItem> promoItems, IPromoClickListener listener) {
        mContext = context;
        mPromoItems = promoItems;
        mListener = listener;
    }

    @Override
    public PromoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PromoHolder(LayoutInflater.from(mContext).inflate(R.layout.l_item_promo, parent, false));
    }

    @Override
    public void onBindViewHolder(PromoHolder holder, int position) {
        PromoItem item = mPromoItems.get(position);
        holder.mTitle.setText(item.getTitle());
        holder.mDescription.setText(item.getDescription());
        // A null or empty logo skips the network load and sets the fallback icon directly; this
        // reset also keeps a reused row from showing an earlier promo's logo.
        if (item.getLogo() != null && !item.getLogo().isEmpty()) {
            // The same fallback icon is shown while the image loads and when loading fails.
            Picasso.with(mContext).load(item.getLogo()).placeholder(R.drawable.icon_norestimg).error(R.drawable.icon_norestimg).into(holder.mLogo);
        } else {
            holder.mLogo.setImageResource(R.drawable.icon_norestimg);
        }
    }

    @Override
    public int getItemCount() {
        return mPromoItems.size();
    }

    class PromoHolder extends RecyclerView.ViewHolder {
        final ImageView mLogo;
        final TextView mTitle, mDescription;

        PromoHolder(View itemView) {
            super(itemView);
            mLogo = itemView.findViewById(R.id.promo_item_logo_image);
            mTitle = itemView.findViewById(R.id.promo_item_title);
            mDescription = itemView.findViewById(R.id.promo_item_description);
            itemView.findViewById(R.id.promo_item_details_button).setOnClickListener(v -> {
                // NO_POSITION comes back when the row is being removed, or when the adapter has
                // changed and layout has not run yet; such clicks are dropped instead of reaching
                // the listener with -1.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    mListener.onViewClicked(v, position);
                }
            });
        }
    }
}
