/*
 * Supplies three restaurant tabs (menu, about, feedback) to a ViewPager and gives each fragment
 * the same restaurant details through one argument Bundle. The constructor builds all fragments
 * and titles up front in matching order, so getItem and getPageTitle index two parallel
 * three-entry lists and getCount reports that fixed size.
 */
package kz.ixtario.chocofoodapp.adapters;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.fragments.RestaurantTabAboutFragment;
import kz.ixtario.chocofoodapp.fragments.RestaurantTabFeedbackFragment;
import kz.ixtario.chocofoodapp.fragments.RestaurantTabMenuFragment;

public class RestaurantTabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Localized titles in tab order; index 0 pairs with the menu fragment in fragmentList.
     */
    private String[] tabTitle;
    private ArrayList<Fragment> fragmentList;
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }
    /**
     * mIsOwnDelivery is a Boolean handed to putBoolean, so a null value throws
     * NullPointerException on unboxing.
     */
    public RestaurantTabPagerAdapter(Context context, FragmentManager fm, int mRestaurantId, String mRestaurantName, Boolean mIsOwnDelivery, String mRestaurantSlug, int mRestaurantRate, int mBonusPayment, int mPromotions, int mIsWorkingNow, String mAlcoholLicense, String need_to_know) {
        super(fm);

        tabTitle = new String[]{context.getResources().getString(R.string.fragment_restaurant_tab_menu),
                                context.getResources().getString(R.string.fragment_restaurant_tab_about),
                                context.getResources().getString(R.string.fragment_restaurant_tab_feedback)};

        fragmentList = new ArrayList<>();

        // One Bundle instance becomes the arguments of all three fragments, so they all receive
        // the same keys and values.
        Bundle bundle = new Bundle();
        bundle.putInt("ID", mRestaurantId);
        bundle.putString("NAME", mRestaurantName);
        bundle.putBoolean("IS_OWN_DELIVERY", mIsOwnDelivery);
        bundle.putString("SLUG", mRestaurantSlug);
        bundle.putInt("RATE", mRestaurantRate);
        bundle.putInt("BUNDLE_BONUS_PAYMENT", mBonusPayment);
        bundle.putInt("BUNDLE_PROMOTIONS", mPromotions);
        bundle.putInt("IS_WORKING_NOW", mIsWorkingNow);
        bundle.putString("ALCOHOL_LICENSE", mAlcoholLicense);
        bundle.putString("NEED_TO_KNOW", need_to_know);
        System.out.println("SAVING "+need_to_know);

        RestaurantTabMenuFragment restaurantTabMenuFragment = new RestaurantTabMenuFragment();
        RestaurantTabAboutFragment restaurantTabAboutFragment = new RestaurantTabAboutFragment();
        RestaurantTabFeedbackFragment restaurantTabFeedbackFragment = new RestaurantTabFeedbackFragment();

        restaurantTabMenuFragment.setArguments(bundle);
        restaurantTabAboutFragment.setArguments(bundle);
        restaurantTabFeedbackFragment.setArguments(bundle);

        fragmentList.add(restaurantTabMenuFragment);
        fragmentList.add(restaurantTabAboutFragment);
        fragmentList.add(restaurantTabFeedbackFragment);
    }

    /**
     * Returns the prebuilt fragment rather than a new one; a position outside 0 to 2 throws
     * IndexOutOfBoundsException.
     */
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // Fixed to match the three fragments and titles added in the constructor, so the tab set
        // changes only if all three change together.
        return 3;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every page as changed, so after notifyDataSetChanged the pager
        // destroys and re-instantiates all pages instead of keeping the current ones.
        return POSITION_NONE;
    }
}
