/*
 * Hosts an AdvertisementWebViewFragment, passing on the title and URL received as intent extras.
 * initializeFragment first reads the extras into activityTitle and activityUrl, then builds the
 * fragment's argument bundle from them. That order matters, because building first would store the
 * empty defaults. Menu, drawer and finish animation are disabled.
 */
package kz.ixtario.chocofoodapp.presentation.AdvertisementWebView

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment

@AndroidEntryPoint(BaseActivity::class)
class AdvertisementPromotionsActivity : Hilt_AdvertisementPromotionsActivity() {

    /**
     * Assigned only by initializeTransaction; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var advertisementWebViewFragment: AdvertisementWebViewFragment

    internal var activityTitle = ""
    internal var activityUrl = ""

    override fun onSelectedMenuId() = -1
    override fun initializeMenuLayout() = R.menu.menu_empty
    override fun isFinishWithAnimation() = false
    override fun isEnabledDrawer() = false

    override fun initializeFragment(): BaseFragment {
        initializeArguments()
        initializeTransaction()
        return advertisementWebViewFragment
    }

    fun initializeTransaction() {
        val advertisementWebViewFragment = AdvertisementWebViewFragment()
        val arguments = Bundle()
        arguments.putString("advertisement_title", activityTitle)
        arguments.putString("advertisement_url", activityUrl)
        advertisementWebViewFragment.arguments = arguments
        this.advertisementWebViewFragment = advertisementWebViewFragment
    }

    fun initializeArguments() {
        // A missing intent or extra falls back to an empty string, so the fragment's arguments
        // never hold null.
        activityTitle = intent?.getStringExtra("advertisement_title") ?: ""
        activityUrl = intent?.getStringExtra("advertisement_url") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
    }
}
