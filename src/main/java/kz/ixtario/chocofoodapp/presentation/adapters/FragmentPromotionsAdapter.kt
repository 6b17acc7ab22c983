/*
 * Supplies a two-page pager. Page 0 is a PromotionsFragment that is given the promotion id, and
 * page 1 is a CouponsFragment flagged as not opened from the profile. Page titles come from string
 * resources and are upper-cased. getItem, getPageTitle and getCount must agree on this order and
 * count.
 */
package kz.ixtario.chocofoodapp.presentation.adapters

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.fragments.CouponsFragment
import kz.ixtario.chocofoodapp.fragments.PromotionsFragment
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants

class FragmentPromotionsAdapter(
        var context: Context,
        var promotionId: String,
        fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    /**
     * A new fragment is built on each call. Its arguments go in a Bundle, which Android keeps when
     * it recreates the fragment.
     */
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> {
                val fragment: Fragment = PromotionsFragment()
                val bundle = Bundle()
                bundle.putString(Constants.BUNDLE_TYPE_ITEM, promotionId)
                fragment.arguments = bundle
                return fragment
            }
            else -> {
                val couponsFragment = CouponsFragment()
                val bundle = Bundle()
                bundle.putBoolean(Constants.KEY_COUPONS_FROM_PROFILE, false)
                couponsFragment.arguments = bundle
                return couponsFragment
            }
        }
    }

    /**
     * Position 0 gets the promotions title and any other position gets the coupons title, matching
     * the branches in getItem.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        when (position) {
            0 -> return context.getString(R.string.fragment_promotions_title)?.uppercase()
        }
        return context.getString(R.string.fragment_promotions_coupons_title)?.uppercase()
    }

    /**
     * Raising this count without adding branches to getItem would show extra coupon pages.
     */
    override fun getCount(): Int {
        return 2
    }
}
