/*
 * Provides the shared shell for the app's tab screens: one layout with a fragment container and a
 * bottom navigation bar whose four tabs open other activities of this kind, bringing an existing
 * instance forward instead of making a new one. Subclasses supply the root fragment, the menu
 * layout and the drawer flag. This class runs the fragment back stack, where each entry's name
 * equals its fragment's tag, so the current and previous fragments can be found again. An injected
 * presenter, attached first in onCreate, supplies the cart contents for the badge and the stored
 * locale, and onResume recreates the activity when that locale has changed.
 */
package kz.ixtario.chocofoodapp.presentation.base

import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.transition.Fade
import androidx.transition.TransitionInflater
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.LogoutReceiver
import kz.ixtario.chocofoodapp.core.extensions.TextStyle
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToPadding
import kz.ixtario.chocofoodapp.core.extensions.hideKeyboard
import kz.ixtario.chocofoodapp.core.extensions.setTextStyle
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.databinding.ActivityBaseBinding
import kz.ixtario.chocofoodapp.domain.models.AppLocale
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity
import kz.ixtario.chocofoodapp.presentation.activities.FavoritesActivity
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.activities.ProfileActivity
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.AuthorizationListener
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.AuthorizationManager
import kz.ixtario.chocofoodapp.presentation.dialog.UpdateDialog
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.presenter.BaseActivityPresenter
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.utils.views.NotBackPressable

/**
 * Subclasses must implement the abstract hooks below. The activity also serves as the click
 * listener for every tab, as the authorization callback target and as the receiver of results from
 * screens that close themselves.
 */
abstract class BaseActivity : AppCompatActivity(), View.OnClickListener, AuthorizationListener, FragmentResult.OnFragmentResult {
    /**
     * Companion object
     */
    companion object : Tagger()

    /**
     * Gate for replaceFragment and displayFragment(Fragment, String). It is opened in onCreate,
     * onStart and onResume and closed in onPause, onSaveInstanceState and onStop, so those two
     * calls are silently dropped while the activity is not resumed or its state is saved.
     */
    private var allowTransaction: Boolean = false
    /**
     * Set only by onNewIntent when the activity was brought forward by
     * FLAG_ACTIVITY_REORDER_TO_FRONT, and read by finish to decide whether to move the task
     * forward.
     */
    private var restoredToTop: Boolean = false
    /**
     * View binding
     */
    internal val binding: ActivityBaseBinding by lazy(
        LazyThreadSafetyMode.NONE,
        BaseActivitySpecialInlinedViewBindingClosure(this)
    )

    /**
     * Dependencies
     */
    @Inject
    lateinit var presenter: BaseActivityPresenter
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var logoutReceiver: LogoutReceiver
    @Inject
    lateinit var authorizationManager: AuthorizationManager

    /**
     * Main realisation
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so content is laid out behind the system bars. For that
        // reason the bottom navigation below pads itself by the bottom inset.
        enableEdgeToEdge()

        // The lateinit injected fields must be set by the time initializePresenter runs below;
        // otherwise the first access throws UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)
        binding.activityBaseNavigation.let { navigation ->
            navigation.root.addSystemWindowInsetToPadding(
                bottom = true
            )
        }
        // Opened here as well as in onStart, so fragment calls guarded by the flag also work while
        // onCreate runs, before onStart.
        allowTransaction = true


        /**
         * Set content view
         */
        setContentView(binding.root)
        /**
         * Initialize presenter
         */
        initializePresenter()
        /**
         * Initialize listeners
         */
        initializeListeners()
        /**
         * Initialize navigation view
         */
        initializeNavigationView()
        /**
         * Initialize cart items
         */
        presenter.initiateExtractCartItems()
        /**
         * Validate current locale
         */
        if(getCurrentLocaleString().isNotBlank()) currentLocale = getCurrentLocaleString()
        /**
         * Check current fragment
         */
        if (getCurrentFragment() == null) {
            /**
             * Initialize fragment
             */
            displayFragment(initializeFragment()!!)
        }


        /**
         * Initialize database cart items ingest
         */
        lifecycleScope.launch {
            // The collector lives as long as lifecycleScope, which ends when the activity is
            // destroyed. With collectLatest, work on an older cart list is cancelled when a newer
            // list arrives.
            presenter.allCartItems.collectLatest(BaseActivityOnCreateClosure1x1(this@BaseActivity))
        }
        // Registration is local to the app process and matches the unregister in onDestroy. Only
        // broadcasts with exactly this action string reach logoutReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            logoutReceiver, IntentFilter("kz.ixtario.ACTION_LOGOUT")
        )
    }


    override fun onDestroy() {
        // Unregistered before super.onDestroy, so the receiver gets no further logout broadcasts
        // during or after teardown.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver)
        super.onDestroy()
    }

    /**
     * Inflate menu layout
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The layout comes from the subclass. Returning true makes the inflated menu show.
        menuInflater.inflate(initializeMenuLayout(), menu)
        return true
    }

    open fun initializeLayout() = R.layout.activity_base

    /**
     * Internal, so other code in this module can hand over a cart list. The badge shows the number
     * of list entries, not the summed quantities; for example, two entries of three pieces each
     * show 2.
     */
    internal fun processDatabaseCartItems(cartItems: List<CartItem>) {
        initializeCartBadgeView(count = cartItems.size)
    }

    /**
     * Parses the presenter's stored locale, a JSON form of AppLocale, and returns its locale
     * field. A blank stored value gives an empty string, which onCreate and onResume treat as "no
     * locale chosen".
     */
    private fun getCurrentLocaleString(): String {
        /**
         * Process display current locale
         */
        presenter.getCurrentLocale().let { currentLocale ->
            if (currentLocale.isNotBlank())
                // Gson throws on malformed JSON, so a corrupt stored value fails here rather than
                // falling back to the empty string.
                gson.fromJson(currentLocale, AppLocale::class.java).let { appLocale ->
                    return appLocale.locale
                }
        }
        return ""
    }

    /**
     * Initialize listeners
     */
    private fun initializeListeners() {
        // All four tabs share this activity as their listener; onClick tells them apart by view
        // id.
        binding.activityBaseNavigation.let { navigation ->
            navigation.linearlayoutBottomNavigationViewRestaurant.setOnClickListener(this)
            navigation.relativelayoutBottomNavigationViewCart.setOnClickListener(this)
            navigation.linearlayoutBottomNavigationViewFavorites.setOnClickListener(this)
            navigation.relativelayoutBottomNavigationViewAccount.setOnClickListener(this)
        }
    }

    /**
     * Decides whether the bottom navigation bar is shown. It is read in onCreate and again in
     * onRestart through initializeNavigationView.
     */
    protected abstract fun isEnabledDrawer(): Boolean

    protected abstract fun isFinishWithAnimation(): Boolean

    /**
     * Initialize navigation view
     */
    private fun initializeNavigationView() {
        // Sets the bar's visibility, then applies the caption text style to all four tab titles.
        // It runs again on every restart, so a later showBottom or hideBottom lasts only until
        // then.
        binding.activityBaseNavigation.let { navigation ->
            navigation.linearlayoutBottomNavigationViewBasic.setVisible(visible = isEnabledDrawer())
            binding.activityBaseNavigation.let { navigation ->
                navigation.textviewBottomNavigationViewCartConst.setTextStyle(TextStyle.CaptionRegular)
                navigation.textviewBottomNavigationViewRestaurantConst.setTextStyle(TextStyle.CaptionRegular)
                navigation.textviewBottomNavigationViewFavoritesConst.setTextStyle(TextStyle.CaptionRegular)
                navigation.textviewBottomNavigationViewAccountConst.setTextStyle(TextStyle.CaptionRegular)
            }
        }
    }

    /**
     * Show bottom navigation view
     */
    fun showBottom() {
        binding.activityBaseNavigation.let { navigation ->
            navigation.linearlayoutBottomNavigationViewBasic.setVisible(visible = true)
        }
    }

    /**
     * Hide bottom navigation view
     */
    fun hideBottom() {
        binding.activityBaseNavigation.let { navigation ->
            navigation.linearlayoutBottomNavigationViewBasic.setVisible(visible = false)
        }
    }

    /**
     * Initialize presenter
     */
    private fun initializePresenter() {
        // Must run before any other presenter call in onCreate, including the cart extraction and
        // the locale read that follow.
        presenter.attach(view = this)
    }

    /**
     * Resource id of the options menu that onCreateOptionsMenu inflates.
     */
    protected abstract fun initializeMenuLayout(): Int

    protected abstract fun onSelectedMenuId(): Int

    override fun onBackPressed() {
        // Every back press, including the ones popToRootFragment issues, goes through the same
        // veto and finish-or-pop logic.
        popBackStack()
    }

    /**
     * The MVP screens close themselves through here: the top screen is popped as by the back key;
     * no screen below takes their result.
     */
    override fun onFragmentResult(result: Int, args: Bundle, tag: String) = popBackStack()

    // This method will show the fragment if it is already added, otherwise it will add it
    fun reorderFragmentToFront(fragment: BaseFragment) {
        // Looks up the fragment by the tag it would be added under, so one instance per tag is
        // kept.
        val existingFragment = supportFragmentManager.findFragmentByTag(fragment.initializeFragmentTag())
        supportFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            // An existing fragment is shown but not moved, other fragments are not hidden, and no
            // back stack entry is added. If it is already visible, the transaction commits with no
            // operations.
            if (existingFragment != null) {
                // Fragment is already added
                if (!existingFragment.isVisible) {
                    // If the fragment is not visible, show it
                    show(existingFragment)
                }
            } else {
                // Fragment is not added yet, so add it
                add(R.id.relativelayout_activity_base_fragment_container, fragment, fragment.initializeFragmentTag())
                // The back stack entry name equals the tag, which lets getCurrentFragment and
                // getPreviousFragment find the fragment again.
                addToBackStack(fragment.initializeFragmentTag())
            }
            commit()
        }
    }

    /**
     * Display fragment
     */
    fun displayFragment(fragment: BaseFragment) {
        // Not checked against allowTransaction; onCreate relies on this method to put the root
        // fragment in place.
        supportFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            add(R.id.relativelayout_activity_base_fragment_container, fragment, fragment.initializeFragmentTag())
            addToBackStack(fragment.initializeFragmentTag())
            commit()
        }
    }
    /**
     * Replace fragment
     */
    fun replaceFragment(fragment: BaseFragment) {
        // Only runs while the activity is between start/resume and pause/save. A call outside that
        // window does nothing, so a commit never happens after the state is saved.
        if (allowTransaction == true) {
            supportFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                // replace removes every fragment in the container. Popping this entry later
                // restores them.
                replace(R.id.relativelayout_activity_base_fragment_container, fragment, fragment.initializeFragmentTag())
                addToBackStack(fragment.initializeFragmentTag())
                commit()
            }
        }
    }
    /**
     * Display fragment
     */
    fun displayFragment(fragment: Fragment, tag: String) {
        // Same guard as replaceFragment. It takes any Fragment with an explicit tag, so the tag
        // must be unique for the back stack lookups to find it.
        if (allowTransaction == true) {
            supportFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                add(R.id.relativelayout_activity_base_fragment_container, fragment, tag)
                addToBackStack(tag)
                commit()
            }
        }
    }

    /**
     * Adds a fragment with a shared element transition from the given view to its counterpart. The
     * view's transitionName must be set and match a view in the new fragment's layout.
     */
    fun addFragmentShared(fragment: BaseFragment, view: View, tag: String? = null) {
        fragment.apply {
            // The move transition animates the shared view's position and size in both directions.
            // The Fade enter and exit transitions cover the rest of the layout.
            sharedElementEnterTransition = TransitionInflater.from(view.context)
                .inflateTransition(android.R.transition.move)

            enterTransition = Fade()
            exitTransition = Fade()
            sharedElementReturnTransition = TransitionInflater.from(view.context)
                .inflateTransition(android.R.transition.move)
        }

        // Hides the fragment that findFragmentById reports for the container, if any, rather than
        // removing it. It stays alive and shows again when this entry is popped.
        supportFragmentManager.beginTransaction().also { fragmentTransaction ->
            getContainerFragment()?.let { fragmentTransaction.hide(it) }
            fragmentTransaction.add(R.id.relativelayout_activity_base_fragment_container, fragment, fragment.initializeFragmentTag())
            fragmentTransaction.addToBackStack(fragment.initializeFragmentTag())
            fragmentTransaction.addSharedElement(view, view.transitionName)
            fragmentTransaction.commit()
        }
    }

    private fun getContainerFragment(): Fragment? {
        // Returns null when nothing is in the container.
        return supportFragmentManager.findFragmentById(R.id.relativelayout_activity_base_fragment_container)
    }

    /**
     * Back button
     */
    private fun popBackStack() {
        /**
         * Take the last added fragment
         */
        val fragment = supportFragmentManager.fragments.last() ?: return
        // A NotBackPressable fragment can veto the press; in that case nothing is popped or
        // finished.
        if (isBackPressedAllowed(fragment)) {
            // With one or no entries the activity finishes rather than emptying its container. For
            // example, a count of 1 calls finish, and a count of 3 pops to 2.
            if (supportFragmentManager.backStackEntryCount <= 1) {
                finish()
            } else {
                // The keyboard is closed through the outgoing fragment's view before it is
                // removed. A fragment without a view skips this step.
                fragment.view?.hideKeyboard()
                popCurrentFragment()
            }
        }
    }

    fun popToRootFragment() {
        // Counts every fragment in the manager, not back stack entries. For example, 4 fragments
        // loop over i = 4, 3, 2, which is three back presses, meant to leave one root fragment.
        val fragmentCount = supportFragmentManager.fragments.size
        if (fragmentCount > 1) {
            // Keep the root fragment
            for (i in fragmentCount downTo 2) {
                // Each call can be vetoed by a NotBackPressable fragment or can finish the
                // activity, so the loop does not check what is left afterwards.
                onBackPressed()
            }
        }
    }

    private fun isBackPressedAllowed(fragment: Fragment): Boolean {
        // Any fragment not marked NotBackPressable always allows back.
        return fragment !is NotBackPressable ||
                fragment.onBackPressAvailable()
    }

    private fun popCurrentFragment() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // The fragment about to be uncovered is notified before the pop, so it can prepare its
            // state while the current fragment is still on top.
            getPreviousFragment()?.let { fragment ->
                fragment.fragmentRestoredOnBackNavigation()
            }
            // Pops synchronously, so the back stack count and current fragment reflect the change
            // as soon as this returns.
            supportFragmentManager.popBackStackImmediate()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Re-applies the bar's visibility and refreshes the cart count, since another tab activity
        // may have changed the cart while this one was stopped.
        initializeNavigationView()
        /**
         * Initialize cart items
         */
        presenter.initiateExtractCartItems()
    }

    fun displayUpdateDialog(type: String) {
        val dialog = UpdateDialog.newInstance(type)
        // The target is whatever fragment carries FoodActivity's class name as its tag, or null if
        // none does. The request code is 0.
        dialog.setTargetFragment(supportFragmentManager.findFragmentByTag(FoodActivity::class.java.name), 0)
        DialogLauncher.show(this, dialog, "UpdateDialog")
    }



    /**
     * Count cart and update cart badge and their visibilities
     */
    fun initializeCartBadgeView(count: Int) {
        /**
         * Initialize badge view
         */
        binding.activityBaseNavigation.activityBaseNavigationBadge.textviewBottomNavigationBadgeCount.text =
            "$count"
        /**
         * Initialize cart badge visibility
         */
        initializeCartBadgeVisibility(count = count)
    }

    /**
     * The MVP screens' form: the cart tab's icon, the filled one while the cart holds something.
     */
    fun initializeCartBadgeIcon(count: Int) = binding.activityBaseNavigation.imageviewBottomNavigationViewCartIcon
        .setImageResource(if (count > 0) R.drawable.cart_active else R.drawable.cart)

    /**
     * Initialize cart badge visibility
     */
    private fun initializeCartBadgeVisibility(count: Int) {
        // The badge is visible only for a positive count. For example, 0 hides it with the text
        // "0", and 3 shows "3".
        binding.activityBaseNavigation.activityBaseNavigationBadge.also { navigation ->
            navigation.framelayoutBottomNavigationBadgeBasic.setVisible(visible = count > 0)
        }
    }

    /**
     * Initialize badge animation
     */
    fun initiateBadgeAnimation() {
        // Plays the basket animation resource on the cart icon. It does not change the badge count
        // or visibility.
        binding.activityBaseNavigation.imageviewBottomNavigationViewCartIcon.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.bottom_basket_animation
            )
        )
    }

    /**
     * Resets all four tabs to their inactive look. onClick and authorizationCompleted call it
     * before highlighting one tab, so only one tab ever appears active.
     */
    fun initiateRestoreNavigationViews() {
        binding.activityBaseNavigation.let { navigation ->
            /**
             * Initialize states for all tabs as false and remove custom frames
             */
            initializeTabState(navigation.imageviewBottomNavigationViewRestaurantIcon, navigation.textviewBottomNavigationViewRestaurantConst, navigation.containerRest, false, R.drawable.rest, R.drawable.rest_active)
            initializeTabState(navigation.imageviewBottomNavigationViewFavoritesIcon, navigation.textviewBottomNavigationViewFavoritesConst, navigation.containerFav, false, R.drawable.fav, R.drawable.fav_active)
            initializeTabState(navigation.imageviewBottomNavigationViewAccountIcon, navigation.textviewBottomNavigationViewAccountConst, navigation.containerProfile, false, R.drawable.profile, R.drawable.profile_active)
            initializeTabState(navigation.imageviewBottomNavigationViewCartIcon, navigation.textviewBottomNavigationViewCartConst, navigation.containerCart, false, R.drawable.cart, R.drawable.cart_active)
        }
    }

    /**
     * The active look uses the active icon, an accent tint, a light red rounded rectangle of large
     * corner radius behind it, and an accent title. The inactive look uses the plain icon, the
     * primary tint, a transparent container and the primary text color. The SRC_IN filter replaces
     * the icon's own colors with the tint.
     */
    private fun initializeTabState(iconView: ImageView?, title: TextView?, container: FrameLayout, state: Boolean, icon: Int, iconActive: Int) {
        if (state) {
            iconView?.setImageResource(iconActive)
            iconView?.setColorFilter(ContextCompat.getColor(this, R.color.color_accent_food), android.graphics.PorterDuff.Mode.SRC_IN)
            val background = GradientDrawable().apply {
                setColor(resources.getColor(R.color.color_red_light))
                cornerRadius = resources.getDimension(R.dimen.cr_radius_large)
                shape = GradientDrawable.RECTANGLE
            }
            container.background = background
            title?.setTextColor(ContextCompat.getColor(this, R.color.color_accent_food))
        } else {
            iconView?.setImageResource(icon)
            iconView?.setColorFilter(ContextCompat.getColor(this, R.color.color_icon_primary), android.graphics.PorterDuff.Mode.SRC_IN)
            container.setBackgroundColor(Color.TRANSPARENT)
            title?.setTextColor(ContextCompat.getColor(this, R.color.color_text_primary))
        }
    }

    /**
     * Index 0 is restaurant, 2 is account, 3 is cart and 4 is favorites. Any other index, such as
     * 1, highlights no tab, but the cart refresh below still runs.
     */
    fun initializeNavigationViews(tabIndex: Int) {
        binding.activityBaseNavigation.let { navigation ->
            when(tabIndex) {
                0 -> {initializeTabState(navigation.imageviewBottomNavigationViewRestaurantIcon, navigation.textviewBottomNavigationViewRestaurantConst, navigation.containerRest, true, R.drawable.rest, R.drawable.rest_active)}
                2 -> {initializeTabState(navigation.imageviewBottomNavigationViewAccountIcon, navigation.textviewBottomNavigationViewAccountConst, navigation.containerProfile, true, R.drawable.profile, R.drawable.profile_active)}
                3 -> {initializeTabState(navigation.imageviewBottomNavigationViewCartIcon, navigation.textviewBottomNavigationViewCartConst, navigation.containerCart, true, R.drawable.cart, R.drawable.cart_active)}
                4 -> {initializeTabState(navigation.imageviewBottomNavigationViewFavoritesIcon, navigation.textviewBottomNavigationViewFavoritesConst, navigation.containerFav, true, R.drawable.fav, R.drawable.fav_active)}
            }
        }
        // Refreshes the cart so the badge is current after every tab switch.
        presenter.initiateExtractCartItems()
    }

    /**
     * Selects where authorizationCompleted goes next: AUTHORIZATION_PROFILE_RESULT_CODE opens
     * profile, AUTHORIZATION_CART_RESULT_CODE opens cart, and other values do nothing.
     * presentAuthorization always sets AUTHORIZATION_PROFILE_RESULT_CODE.
     */
    private var authorizationResultCode: Int = Constants.AUTHORIZATION_PROFILE_RESULT_CODE
    /**
     * Override onClick()
     */
    override fun onClick(view: View) {
        // Each tab logs its analytics event first, then resets all tabs, highlights its own, and
        // starts its activity. Starting its own activity is a no-op through
        // initiateActivityTransition.
        when (view.id) {
            /**
             * Start restaurant screen
             */
            R.id.linearlayout_bottom_navigation_view_restaurant -> {
                AnalyticsEventsHelper.logEvent("main_click", null)
                initiateRestoreNavigationViews()

                initializeNavigationViews(0)
                initiateActivityTransition(activityClass = FoodActivity::class.java)
            }

            /**
             * Start profile screen
             */
            R.id.relativelayout_bottom_navigation_view_account -> {
                // The event is logged before the authorization check, so guests who are sent to
                // authorization are counted too.
                AnalyticsEventsHelper.logEvent("profile_click", null)
                // A guest who taps profile gets the authorization flow instead. On completion it
                // continues to the profile through AUTHORIZATION_PROFILE_RESULT_CODE.
                if (presenter.initiateCheckUserAuthorized()) {
                    initiateRestoreNavigationViews()

                    initializeNavigationViews(2)
                    initiateActivityTransition(activityClass = ProfileActivity::class.java)
                } else {
                    presentAuthorization()
                }
            }

            /**
             * Start cart screen
             */
            R.id.relativelayout_bottom_navigation_view_cart -> {
                // Only the cart event carries a parameter, marking the tab as the source of the
                // click.
                val bundle = bundleOf("source" to "tab")
                AnalyticsEventsHelper.logEvent("cart_click", bundle)

                initiateRestoreNavigationViews()
                initializeNavigationViews(3)
                initiateActivityTransition(activityClass = CartActivity::class.java)
            }

            /**
             * Start favorites screen
             */
            R.id.linearlayout_bottom_navigation_view_favorites -> {
                AnalyticsEventsHelper.logEvent("favourites_click", null)

                initiateRestoreNavigationViews()

                initializeNavigationViews(4)
                initiateActivityTransition(activityClass = FavoritesActivity::class.java)
            }

            /**
             * No case
             */
            else -> {
            }
        }
    }

    fun presentAuthorization() {
        // Reset to the profile code on every call, so completing authorization from here always
        // continues to the profile.
        authorizationResultCode = Constants.AUTHORIZATION_PROFILE_RESULT_CODE
        authorizationManager.presentAuthorization(supportFragmentManager, this, this)
    }

    override fun authorizationClosed() {

    }

    override fun authorizationCompleted() {
        // Any code other than the two handled here leaves the screen as it is.
        when(authorizationResultCode) {
            Constants.AUTHORIZATION_CART_RESULT_CODE -> {
                initiateRestoreNavigationViews()

                initializeNavigationViews(3)
                initiateActivityTransition(activityClass = CartActivity::class.java)
            }
            Constants.AUTHORIZATION_PROFILE_RESULT_CODE -> {
                initiateRestoreNavigationViews()

                initializeNavigationViews(2)
                initiateActivityTransition(activityClass = ProfileActivity::class.java)
            }
        }
    }

    /**
     * Initiate activity transition
     */
    fun initiateActivityTransition(activityClass: Class<*>, bundle: Bundle? = null) {
        /**
         * Avoid repeated screen opening
         */
        if (this.javaClass.name == activityClass.name)
            // Comparing class names stops a tab from starting the activity that is already
            // showing, which would otherwise stack a reorder and a fade on itself.
            return
        /**
         * Initialize intent
         */
        Intent(applicationContext, activityClass).also { intent ->
            intent.putExtra("ARGS", bundle)
            /**
             * Bring an existing instance of the activity to the front instead of creating a new one
             */
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

            /**
             * Start activity transition
             */
            startActivityForResult(intent, 104, bundle)
            /**
             * Process transition animation
             */
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /**
     * The MVP screens' form: the fade of a tab switch, once the activity of the given class is
     * started (none when it is this one).
     */
    fun initializeTransitionAnimation(activityClass: Class<*>) {
        // Applies the fade only when the target class differs from this one, the same rule
        // initiateActivityTransition uses.
        if (javaClass.name != activityClass.name) overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Supplies the root fragment when the back stack is empty in onCreate. Returning null there
     * throws, because of the !! at the call site.
     */
    protected abstract fun initializeFragment(): BaseFragment?

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only reorder-to-front deliveries, such as those from initiateActivityTransition, set the
        // flag. Other new intents leave it unchanged.
        if (intent.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0) {
            restoredToTop = true
        }
    }

    fun getCurrentFragment(): Fragment? {
        // Works because every add or replace above names its back stack entry with the fragment's
        // tag.
        val backStackCount = supportFragmentManager.backStackEntryCount
        if (backStackCount > 0) {
            // An unnamed entry gives the empty string, whose lookup normally finds no fragment.
            val fragmentName: String =
                supportFragmentManager.getBackStackEntryAt(backStackCount - 1).name ?: ""

            return supportFragmentManager.findFragmentByTag(fragmentName)
        }
        return null
    }

    private fun getPreviousFragment(): BaseFragment? {
        val backStackCount = supportFragmentManager.backStackEntryCount
        // The previous fragment is the entry just below the top; for example, with a count of 3 it
        // is index 1. A non-BaseFragment there gives null, and popCurrentFragment then skips its
        // notification.
        if (backStackCount > 1) {
            val fragmentName: String =
                supportFragmentManager.getBackStackEntryAt(backStackCount - 2).name ?: ""

            val fragment = supportFragmentManager.findFragmentByTag(fragmentName)

            if (fragment is BaseFragment) {
                return fragment
            }
        }
        return null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Closed after the state is saved, because a commit from that point on would throw
        // IllegalStateException.
        allowTransaction = false
    }

    private var currentLocale: String = ""
    override fun onResume() {
        // currentLocale holds the locale seen at creation. For example, "ru" stored at creation
        // and "kk" stored now gives a mismatch, so the activity restarts in the new language.
        // Blank at both times gives "" == "" and nothing happens.
        if(currentLocale != getCurrentLocaleString()) {
            currentLocale = getCurrentLocaleString()
            recreateActivity(this)
        }
        super.onResume()
        allowTransaction = true
    }

    fun recreateActivity(activity: BaseActivity) {
        // The new intent carries only the class, so the original intent's extras and flags are not
        // passed to the restarted instance.
        val intent = Intent(activity, activity.javaClass)
        finish()
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onStop() {
        super.onStop()
        allowTransaction = false
    }

    override fun onPause() {
        super.onPause()
        allowTransaction = false
    }

    override fun onStart() {
        super.onStart()
        allowTransaction = true
    }

    override fun finish() {
        super.finish()
        // Runs only for an activity that was brought forward by reorder and is not the task's
        // root; it then moves its own task to the front.
        if (!isTaskRoot && restoredToTop) {
            val am: ActivityManager =
                getSystemService(ACTIVITY_SERVICE) as ActivityManager
            am.moveTaskToFront(taskId, 0x00000002)
        }
    }

    override fun attachBaseContext(context: Context) {
        // Runs before onCreate, so the injected presenter is not yet available. The locale comes
        // from AppController and falls back to "kk" when it has none.
        val currentLocale: String =
            AppController.getInstance().currentLocale?.locale ?: "kk"
        super.attachBaseContext(
            ContextWrapper(context.setAppLocale(currentLocale))
        )
    }
}
