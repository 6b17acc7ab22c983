/*
 * Runs the profile screen: it shows the greeting, bonus amount and language hint from
 * ProfileViewModel, opens other screens from each row, and replays deep links by clicking rows for
 * the user. onCreate reads the deep-link flags from the arguments. onViewCreated subscribes the
 * observers, attaches the click handlers and then fires any pending deep-link clicks. Each
 * onResume hides badges for visited sections and asks the view model to reload the profile and the
 * locale. A successful profile result makes the view model extract the username and bonus, which
 * come back through the observed LiveData; a confirmed logout sends a local broadcast.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.SupportManager
import kz.ixtario.chocofoodapp.core.extensions.hideKeyboard
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.setOnClickListener
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToPadding
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.FragmentProfileBinding
import kz.ixtario.chocofoodapp.domain.models.AppLocale
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.aboutApp.AboutApplicationActivity
import kz.ixtario.chocofoodapp.presentation.activities.BankCardActivity
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.activities.MapAddressActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.bonus.BonusActivity
import kz.ixtario.chocofoodapp.presentation.dialog.ConfirmLogOutDialog
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.history.HistoryActivity
import kz.ixtario.chocofoodapp.presentation.presenter.ProfileViewModel
import kz.ixtario.chocofoodapp.presentation.profile.LanguagesDialogFragment
import kz.ixtario.chocofoodapp.presentation.promocodes.PromocodesFragment
import kz.ixtario.chocofoodapp.presentation.userinfo.UserInfoFragment

@AndroidEntryPoint(BaseFragment::class)
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile) {

    companion object {
        /**
         * Delay in milliseconds passed to the setOnClickListener extension overload used only for
         * the support row.
         */
        private const val DEBOUNCE_INTERVAL = 300L
    }

    @Inject
    lateinit var saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase

    private val profileViewModel: ProfileViewModel by viewModels()
    private val binding by viewBindingWithBinder(FragmentProfileBinding::bind)

    @Inject
    lateinit var supportManager: SupportManager

    /**
     * These flags are set from the arguments in initializeArguments and consumed once in
     * onViewCreated.
     */
    private var isDeepLinkPromocode: Boolean = false
    private var isDeepLinkBonus: Boolean = false
    private var isDeepLinkUserSupport: Boolean = false

    @Inject
    lateinit var gson: Gson

    /**
     * The tag is the fully qualified class name of this fragment.
     */
    override fun initializeFragmentTag(): String = ProfileFragment::class.java.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because onCreate runs once per fragment instance, the flags are read only once, and the
        // reset in onViewCreated keeps them false when the view is recreated.
        initializeArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeForObservers()
        initializeListeners()

        // The override ignores the title and only hides the activity's centered toolbar, so the
        // empty string has no effect.
        initializeExperimentToolbar("")
        // Deep-link clicks run only after initializeListeners has attached the click handlers;
        // performClick before that would do nothing. The flags are read once in onCreate and cleared
        // after use, so a view rebuilt from the back stack does not replay the click.
        processBonusDeeplink()
        processChatDeeplink()
        processPromocodeDeeplink()
        isDeepLinkBonus = false
        isDeepLinkUserSupport = false
        isDeepLinkPromocode = false

        binding.root.addSystemWindowInsetToPadding(top = true)
    }

    override fun onResume() {
        super.onResume()

        // These checks repeat on every resume so a badge disappears after the user returns from
        // that section; they only hide a badge and never show it again.
        initializeCallbackCentreVisited()
        initializeAboutApplicationVisited()

        // The result arrives through the userProfile event and is handled in handleUserProfile,
        // which also stops the refresh spinner.
        profileViewModel.initiateGetUserProfile()
        profileViewModel.getCurrentLocale()
    }

    override fun initializeExperimentToolbar(title: String) {
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    /**
     * Observers are bound to viewLifecycleOwner, so subscribing again after the view is recreated
     * does not stack observers. userProfile and deleteAllAddresses use the observeEvent extension,
     * while the other streams use plain observe.
     */
    private fun subscribeForObservers() {
        profileViewModel.initializeUsername.observe(viewLifecycleOwner, ::initializeUsername)
        profileViewModel.initializeBonusAmount.observe(viewLifecycleOwner, ::initializeBonusAmount)
        profileViewModel.userProfile.observeEvent(viewLifecycleOwner, ::handleUserProfile)
        profileViewModel.deleteAllAddresses.observeEvent(viewLifecycleOwner, ::handleDeleteAddresses)
        profileViewModel.languageTooltip.observe(viewLifecycleOwner, ::setLanguageTooltip)
    }

    /**
     * The tooltip is a JSON form of AppLocale. Only "kk" and "ru" change the hint text; any other
     * locale leaves the text already shown.
     */
    internal fun setLanguageTooltip(tooltip: String?) {
        val localeTooltip = gson.fromJson(tooltip, AppLocale::class.java).locale

        if (localeTooltip == "kk") {
            binding.textFragmentProfileLanguagesHint.setText(R.string.profile_languages_kazakh_primary_text)

        } else if (localeTooltip == "ru") {
            binding.textFragmentProfileLanguagesHint.setText(R.string.profile_languages_russian_primary_text)
        }
    }

    /**
     * The Unit payload is ignored: each delivered event restarts the food screen.
     */
    internal fun handleDeleteAddresses(isDone: Unit) = transitionRestaurants()

    /**
     * The spinner is cleared before branching, so it also stops for results other than Success or
     * Failed.
     */
    internal fun handleUserProfile(result: Result<UserProfile>) {
        profileProgressRefresh(false)
        when (result) {
            is Success -> {
                profileViewModel.initiateExtractUsername()
                profileViewModel.initiateExtractBonusAmount()
                profileViewModel.initiateExtractUserId()
            }
            is Failed -> {
                // A failure with no exception message still shows a snackbar, but with empty text.
                val message = result.exception.message.orEmpty()
                displayMessage(message)
            }
            else -> Unit
        }
    }

    private fun initializeListeners() {

        // This listener is registered on the activity's fragment manager with the view lifecycle,
        // so any fragment posting this key there triggers a profile reload while the view exists.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "RESULT_CODE_PROFILE_DATA_CHANGED",
            viewLifecycleOwner
        ) { _, _ ->
            profileViewModel.initiateGetUserProfile()
        }

        // ConfirmLogOutDialog is shown in childFragmentManager, so its result lands here. The
        // fragment itself is the lifecycle owner, and the reaction is only a local broadcast of
        // the logout action.
        childFragmentManager.setFragmentResultListener(
            "LOGOUT_EVENT",
            this
        ) { _, _ ->
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent("kz.ixtario.ACTION_LOGOUT"))
        }

        // A pull-to-refresh only triggers the reload; the spinner is turned off when the result
        // reaches handleUserProfile.
        binding.swiperefreshFragmentProfile.setOnRefreshListener {
            profileViewModel.initiateGetUserProfile()
        }

        binding.relativelayoutFragmentProfileBankCards.setOnClickListener {
            AnalyticsEventsHelper.cardsClick(AnalyticsEventsHelper.ScreenCategories.PROFILE)
            initiateActivityTransition(BankCardActivity.newIntent(mainActivity))
        }

        binding.relativelayoutFragmentProfileBonuses.setOnClickListener {
            AnalyticsEventsHelper.bonusesClick()
            initiateActivityTransition(BonusActivity.newIntent(mainActivity))
        }

        binding.relativelayoutFragmentProfileAddressBook.setOnClickListener {
            AnalyticsEventsHelper.addressesClick(AnalyticsEventsHelper.ScreenCategories.PROFILE)
            initiateActivityTransition(MapAddressActivity.newIntent(mainActivity))
        }

        binding.relativelayoutFragmentProfileLogout.setOnClickListener {
            AnalyticsEventsHelper.logEvent("account_exit", null)
            displayLogoutDialog()
        }

        binding.relativelayoutFragmentProfileHistoryOrders.setOnClickListener {
            AnalyticsEventsHelper.allOrdersClick(AnalyticsEventsHelper.ScreenCategories.PROFILE)
            initiateActivityTransition(HistoryActivity.newIntent(mainActivity))
        }

        binding.relativelayoutFragmentProfileAboutApplication.setOnClickListener {
            AnalyticsEventsHelper.appInfoClick()
            initiateActivityTransition(AboutApplicationActivity.newIntent(mainActivity))
        }

        // The debounced overload keeps rapid taps from opening support several times.
        binding.realtivelayoutFragmentProfileCallbackCentre.setOnClickListener(DEBOUNCE_INTERVAL) {
            navigateToUseDesk()
        }

        // The switch only logs an analytics event; no setting is changed here.
        binding.switchFragmentProfileNotificationsSettings.setOnCheckedChangeListener { _, isEnabled ->
            AnalyticsEventsHelper.notificationClick("PROFILE", isEnabled)
        }

        binding.relativelayoutFragmentProfileInfo.setOnClickListener {
            AnalyticsEventsHelper.profileInfoClick()
            mainActivity.displayFragment(UserInfoFragment())
        }

        binding.relativelayoutFragmentProfilePromocode.setOnClickListener {
            AnalyticsEventsHelper.promocodesClick(AnalyticsEventsHelper.ScreenCategories.PROFILE)
            openPromocodes()
        }

        binding.relativelayoutFragmentProfileLanguages.setOnClickListener {
            displayLanguagesDialog()
        }
    }

    /**
     * The dialog gets an empty argument bundle and is shown in the child manager under its own
     * TAG.
     */
    private fun displayLanguagesDialog() =
        LanguagesDialogFragment().apply {
            arguments = Bundle()
        }.show(childFragmentManager, LanguagesDialogFragment.TAG)

    private fun openPromocodes() {
        // The promo code from the deep link is passed once and then removed, so later taps open
        // promocodes without it. It is null when absent.
        val code = arguments?.getString("PROMOCODE_VALUE")
        arguments?.remove("PROMOCODE_VALUE")

        mainActivity.displayFragment(PromocodesFragment.newInstance(code))
    }

    private fun initializeArguments() {
        // getBoolean returns false for a missing key, and the elvis operator covers a fragment
        // with no arguments.
        isDeepLinkBonus = arguments?.getBoolean("IS_DEEP_LINK_BONUS") ?: false
        isDeepLinkUserSupport = arguments?.getBoolean("IS_DEEP_LINK_USER_SUPPORT") ?: false
        isDeepLinkPromocode = arguments?.getBoolean("IS_DEEP_LINK_PROMOCODE") ?: false
    }

    private fun displayMessage(message: String) {
        // The keyboard is hidden first so it does not cover the snackbar.
        binding.swiperefreshFragmentProfile.hideKeyboard()
        showSnackbar(message)
    }

    private fun processBonusDeeplink() {
        if (isDeepLinkBonus) {
            binding.relativelayoutFragmentProfileBonuses.performClick()
        }
    }

    private fun processChatDeeplink() {
        if (isDeepLinkUserSupport) {
            binding.realtivelayoutFragmentProfileCallbackCentre.performClick()
        }
    }

    private fun processPromocodeDeeplink() {
        if (isDeepLinkPromocode) {
            binding.relativelayoutFragmentProfilePromocode.performClick()
        }
    }

    private fun initializeCallbackCentreVisited() {
        val isCallbackVisited = profileViewModel.initiateExtractCallbackVisitedState()
        if (isCallbackVisited) {
            binding.imageviewFragmentProfileCallbackCentreState.visibility = View.INVISIBLE
        }
    }

    private fun initializeAboutApplicationVisited() {
        val isAboutVisited = profileViewModel.initiateExtractAboutVisitedState()
        if (isAboutVisited) {
            binding.imageviewFragmentProfileAboutApplicationState.visibility = View.INVISIBLE
        }
    }

    private fun initiateActivityTransition(activityIntent: Intent) {
        // The copy constructor starts a duplicate of the prepared intent.
        startActivity(Intent(activityIntent))
    }

    private fun displayLogoutDialog() =
        ConfirmLogOutDialog().show(childFragmentManager, ConfirmLogOutDialog::class.java.name)

    internal fun initializeUsername(username: String?) {
        binding.textviewFragmentProfileName.text = getString(R.string.profile_greetings, username)
    }

    internal fun initializeBonusAmount(bonuses: String?) {
        // A null bonus is shown as "0". The view is made visible only once the first value
        // arrives.
        binding.textviewFragmentProfileBonusAmount.text =
            getString(R.string.profile_text_bonuses, bonuses ?: "0")

        binding.textviewFragmentProfileBonusAmount.visibility = View.VISIBLE
    }

    private fun profileProgressRefresh(isShow: Boolean = false) {
        binding.swiperefreshFragmentProfile.isRefreshing = isShow
    }

    private fun transitionRestaurants() {
        val restaurantIntent = Intent(context, FoodActivity::class.java)
        // NEW_TASK with CLEAR_TASK makes FoodActivity the only activity in a fresh task, so Back
        // cannot return to this profile.
        restaurantIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(restaurantIntent)
    }

    private fun navigateToUseDesk() {
        // Support is logged with the NONE order status because it is opened from the profile and
        // not from an order.
        AnalyticsEventsHelper.supportClick(
            "PROFILE",
            OrderDetailResponseItemV2.Status.NONE.value
        )

        // The centered toolbar is hidden before handing control to SupportManager.
        if (mainActivity.binding.centeredtoolbarActivityBase.visibility == View.VISIBLE) {
            mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
        }
        supportManager.openSupport(mainActivity)
    }
}
