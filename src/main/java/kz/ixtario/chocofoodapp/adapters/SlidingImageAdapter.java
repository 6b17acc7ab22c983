/*
 * Feeds a ViewPager with promotion banners. Each page is inflated on demand, loads its banner
 * image with Picasso and reports taps to the listener together with its position. The adapter
 * keeps the caller's list itself, so clearImages empties that same list.
 */
package kz.ixtario.chocofoodapp.adapters;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.data.PromotionItem;
import kz.ixtario.chocofoodapp.interfaces.IPromoClickListener;

public class SlidingImageAdapter extends PagerAdapter {

    public ArrayList<PromotionItem> mPromoItems;
    public Context mContext;
    public IPromoClickListener mListener;

    public SlidingImageAdapter(Context context, ArrayList<PromotionItem> promoItems, IPromoClickListener listener) {
        mPromoItems = promoItems;
        mContext = context;
        mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return (mPromoItems != null) ? mPromoItems.size() : 0;
    }

    /**
     * Empties the list in place; the pager only redraws after notifyDataSetChanged is called.
     */
    public void clearImages() {
        mPromoItems.clear();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the root view returned by instantiateItem, so an identity check is
        // enough; the cast requires that root to be a FrameLayout.
        return view == ((FrameLayout) object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page's root view when the pager drops that page.
        container.removeView((View) object);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final View myImageLayout = LayoutInflater.from(container.getContext()).inflate(R.layout.slidingimages_layout, container, false);
        FrameLayout mPromoImageLayout = (FrameLayout) myImageLayout.findViewById(R.id.promo_item_logo);
        ImageView myImage = (ImageView) myImageLayout.findViewById(R.id.image);

        // The slug tag tells the listener which restaurant the banner belongs to, and the lambda
        // captures the page position for the callback.
        mPromoImageLayout.setTag(mPromoItems.get(position).getRestaurantSlug());
        mPromoImageLayout.setOnClickListener(v -> mListener.onViewClicked(v, position));

        Picasso.with(mContext)
                .load(mPromoItems.get(position).getMobileBanner())
                .placeholder(R.drawable.menu_no_image)
                .error(R.drawable.menu_no_image)
                .into(myImage);

        // The inflated root is both added to the pager and returned as the page key that
        // isViewFromObject and destroyItem match against.
        container.addView(myImageLayout, 0);
        return myImageLayout;
    }
}
