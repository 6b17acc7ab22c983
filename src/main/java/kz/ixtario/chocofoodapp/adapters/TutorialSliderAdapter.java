/*
 * Supplies tutorial pages to a ViewPager. Each page is a plain ImageView created when the pager
 * asks for it, added to the container and returned as the page's key, and the same view is removed
 * when the pager drops that page.
 */
package kz.ixtario.chocofoodapp.adapters;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pages of a tutorial: one picture each, given as drawable resource ids.
 */
public class TutorialSliderAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<Integer> mImages;

    public TutorialSliderAdapter(Context context, List<Integer> images) {
        mContext = context;
        mImages = images;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(mContext);
        image.setImageResource(mImages.get(position));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The identity check works because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
