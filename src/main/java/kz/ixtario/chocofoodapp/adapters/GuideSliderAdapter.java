/*
 * Creates one blank, see-through page per string and removes it again when the pager destroys it.
 * The page object is the view itself, so identity is enough to match views to pages.
 */
package kz.ixtario.chocofoodapp.adapters;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the guide over the about screen, one per entry. A page is empty and see-through: the
 * guide dialog draws each page's description over the item it highlights.
 */
public class GuideSliderAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<String> mPages;

    public GuideSliderAdapter(Context context, List<String> pages) {
        mContext = context;
        mPages = pages;
    }

    @Override
    public int getCount() {
        // The page count is all this adapter takes from the strings; their text is never read
        // here.
        return mPages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new empty view is created for each page and added to the container. destroyItem
        // removes that same view.
        View page = new View(mContext);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}
