/*
 * Feeds a ViewPager one LottieAnimationView per asset name. instantiateItem returns the view
 * itself as the page key, which is why isViewFromObject compares by equality and destroyItem casts
 * the key back to a View.
 */
package kz.ixtario.chocofoodapp.presentation.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.airbnb.lottie.LottieAnimationView

/**
 * The authorization tutorial's pages: one looping animation each, named by its asset file; an
 * empty name gives an empty page.
 */
class AuthorizationLottieAdapter(
    private val context: Context,
    private val animations: List<String>
) : PagerAdapter() {

    override fun getCount() = animations.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LottieAnimationView(context)
        // An empty name still adds a blank view, so the page count always equals the list size.
        if (animations[position].isNotEmpty()) {
            page.setAnimation(animations[position])
            // -1 repeats the animation without end.
            page.repeatCount = -1
            page.playAnimation()
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)

    override fun isViewFromObject(view: View, item: Any) = view == item
}
