/*
 * Carries out the action attached to a tapped advertisement banner. processBanner reads the action
 * type and either opens the action's URL through an ACTION_VIEW intent or, for in-app sections,
 * opens the promotions list, the promo and voucher screens, or passes a restaurant slug to the
 * hosting fragment. The in-app paths assume the given context is an AdvancedActivity and cast it.
 * createIntent starts a screen and applies the slide-in animation.
 */
package kz.ixtario.chocofoodapp.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.activities.PromoActivity;
import kz.ixtario.chocofoodapp.presentation.AdvertisementWebView.AdvertisementPromotionsActivity;
import kz.ixtario.chocofoodapp.activities.VouchersActivity;
import kz.ixtario.chocofoodapp.base.AdvancedActivity;
import kz.ixtario.chocofoodapp.data.AdvertisementBannerItem;

public class AdvertisementBannerHelper {
    /**
     * Compared against the action's type; the values from ACTION_TYPE_PROMOLIST_SECTION down are
     * compared against its section name.
     */
    public static final String ACTION_TYPE_OPEN_URL = "open_url";
    public static final String ACTION_TYPE_OPEN_SECTION = "open_app_section";
    public static final String ACTION_TYPE_PROMOLIST_SECTION = "promotions__list";
    public static final String ACTION_TYPE_RESTAURANT_SECTION_DETAIL = "restaurant__detail";
    public static final String ACTION_TYPE_PROFILE_PROMOTION_SECTION = "profile__app_promotion";
    public static final String ACTION_TYPE_PROFILE_PROMOCODES_SECTION = "profile__promocodes";
    /**
     * Stored by the constructor; the static methods take their context as a parameter instead of
     * reading this field.
     */
    public Context mContext;

    public AdvertisementBannerHelper(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Starts a copy of the given intent, then casts the context to AdvancedActivity for the
     * slide-in transition, so any other context type throws ClassCastException after the activity
     * has already been launched.
     */
    public static void createIntent(Context context, Intent intentActivity) {
        Intent intent = new Intent(intentActivity);
        context.startActivity(intent);
        ((AdvancedActivity) context).overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);
    }

    public static void processBanner(Fragment fragment, Context context, AdvertisementBannerItem.Action mBannerAction) {
        // A null action, a null or empty type, an unknown type or an unknown section all return
        // without doing anything.
        if (mBannerAction == null) {
            return;
        }

        if (mBannerAction.getActionType() != null && mBannerAction.getActionType().length() > 0) {
            switch (mBannerAction.getActionType()) {
                case ACTION_TYPE_OPEN_URL:
                    if (mBannerAction.getUrl() != null && mBannerAction.getUrl().length() > 0) {
                        // The URL is parsed as given and started from the plain context, so no
                        // AdvancedActivity is needed on this path.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mBannerAction.getUrl()));
                        context.startActivity(browserIntent);
                    }
                    break;
                case ACTION_TYPE_OPEN_SECTION:
                    if (mBannerAction.getSectionName() != null && mBannerAction.getSectionName().length() > 0) {
                        switch (mBannerAction.getSectionName()) {
                            case ACTION_TYPE_PROMOLIST_SECTION:
                                ((AdvancedActivity) context).setBottomSelector(1);
                                ((AdvancedActivity) context).openNewIntent(AdvertisementPromotionsActivity.class);
                                break;
                            // This is the only branch that uses fragment, so other actions work
                            // with a null fragment but this one throws NullPointerException.
                            case ACTION_TYPE_RESTAURANT_SECTION_DETAIL:
                                // Hands the restaurant slug to the hosting fragment so it opens that restaurant
                                fragment.onActivityResult(123, 1, new Intent().putExtra("REST_SLUG", mBannerAction.getRestaurantSlug()));
                                break;
                            case ACTION_TYPE_PROFILE_PROMOTION_SECTION:
                                // Routed through createIntent so the promo and voucher screens get
                                // the same slide-in animation.
                                createIntent(context, PromoActivity.newIntent((AdvancedActivity) context));
                                break;
                            case ACTION_TYPE_PROFILE_PROMOCODES_SECTION:
                                createIntent(context, VouchersActivity.newIntent((AdvancedActivity) context));
                                break;
                        }
                    }
                    break;
            }
        }
    }
}
