/*
 * Routes a tapped advertisement banner's action to where it leads. processBanner drops actions
 * with an empty type, then branches on actionType. A web-view action opens
 * AdvertisementPromotionsActivity with url and title extras, open_url hands the URL to any
 * ACTION_VIEW handler, and open_app_section branches again on sectionName to a restaurant or the
 * promotions list. Each branch returns early when the field it needs is null or empty, and unknown
 * types or sections do nothing.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.advertisement

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.AdvertisementBanner
import kz.ixtario.chocofoodapp.presentation.AdvertisementWebView.AdvertisementPromotionsActivity
import kz.ixtario.chocofoodapp.presentation.AdvertisementWebView.AdvertisementPromotionsActivity as PromotionsActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity

class AdvertisementBannerHelper {

    companion object {

        ///////// ACTION TYPES
        val ACTION_TYPE_OPEN_URL = "open_url"
        val ACTION_TYPE_OPEN_SECTION = "open_app_section"
        val ACTION_TYPE_WEB_VIEW = "open_web_view"

        /////////// SECTION NAMES
        val ACTION_TYPE_RESTAURANT_SECTION_DETAIL = "restaurant__detail"
        val ACTION_TYPE_PROMOLIST_SECTION = "promotions__list"

        ///////// WEB_VIEW INTENT KEYS
        val ACTION_TYPE_WEBVIEW_URL = "advertisement_url"
        val ACTION_TYPE_WEBVIEW_TITLE = "advertisement_title"

        //////// INTERNAL IMPLEMENTATIONS BY TYPE OF ADVERTISEMENT BANNER //////////
        private fun initiateTranactionWebPage(context: Context?, bannerAction: AdvertisementBanner.Action) {
            val intent = Intent(context, AdvertisementPromotionsActivity::class.java)
            intent.putExtra(ACTION_TYPE_WEBVIEW_URL, bannerAction.url)
            intent.putExtra(ACTION_TYPE_WEBVIEW_TITLE, bannerAction.title)
            // With a null context nothing is started; a non-null context must be a BaseActivity or
            // the cast throws.
            if (context != null) {
                (context as BaseActivity).startActivity(intent)
                // Applies the app's own enter and exit animations in place of the default activity
                // transition.
                context.overridePendingTransition(R.anim.transition_to_top, R.anim.translation_not_going)
            }
        }

        private fun initiateTransactionRestaurant(fragment: Fragment?, bannerAction: AdvertisementBanner.Action) {
            // initiate callback for processing clicking
            fragment?.onActivityResult(123,
                1,
                Intent().putExtra("REST_SLUG", bannerAction.restaurantSlug))
        }

        private fun initiateTransactionPromotions(context: Context?) {
            // A null context gives null and skips the block; a non-null context that is not a
            // BaseActivity throws here.
            val activity = context as BaseActivity?
            activity?.let {
                // Order: restore the navigation views, initialize them with 1, then start the
                // promotions activity and apply its transition animation.
                it.initiateRestoreNavigationViews()
                it.initializeNavigationViews(1)
                it.initiateActivityTransition(PromotionsActivity::class.java)
                it.initializeTransitionAnimation(PromotionsActivity::class.java)
            }
        }


        /****
         * MAIN FUNCTION
         **/
        fun processBanner(fragment: Fragment?, context: Context?, bannerAction: AdvertisementBanner.Action?) {
            // Example: a null action, a null actionType or "" all give length 0 and return before
            // any branch.
            if ((bannerAction?.actionType?.length ?: 0) <= 0) return

            // processing of different banner types
            bannerAction?.actionType?.let {
                if (it == ACTION_TYPE_WEB_VIEW) {
                    // Example: open_web_view with a url of "" returns here and no intent is built.
                    if ((bannerAction.url?.length ?: 0) <= 0) return
                    // initiate web view transition
                    initiateTranactionWebPage(context, bannerAction)
                } else if (it == ACTION_TYPE_OPEN_URL) {
                    if ((bannerAction.url?.length ?: 0) <= 0) return
                    // initiate browser transition
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bannerAction.url))
                    // The browser intent is sent only when a context is present.
                    context?.startActivity(intent)
                } else if (it == ACTION_TYPE_OPEN_SECTION) {
                    if ((bannerAction.sectionName?.length ?: 0) <= 0) return

                    // internal section transitions
                    if (bannerAction.sectionName == ACTION_TYPE_RESTAURANT_SECTION_DETAIL) {
                        // restaurant screen transition
                        initiateTransactionRestaurant(fragment, bannerAction)
                    } else if (bannerAction.sectionName == ACTION_TYPE_PROMOLIST_SECTION) {
                        // promo-list promo
                        initiateTransactionPromotions(context)
                    }
                }
            }

        }

    }

}
