/*
 * Hosts the main food screen, which starts on a FoodCategoryFragment, and turns intent extras and
 * AppsFlyer deep links into navigation. On every onStart and onNewIntent, handleIntent runs a
 * fixed chain of handlers over the current extras. Most handlers pass their value to the root
 * FoodCategoryFragment, while restaurant ids and slugs go to the FoodActivityPresenter, whose
 * restaurantState later opens a RestaurantDetailFragment. pendingFoodTypeId carries data from the
 * intent pass to that later result. Order-review results and operator answers to reviews come back
 * as dialogs.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.appsflyer.AppsFlyerLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.domain.models.ReviewItem
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.base.HiltBaseActivity
import kz.ixtario.chocofoodapp.presentation.dialog.AnsweredReviewDialog
import kz.ixtario.chocofoodapp.presentation.dialog.DeliveryClosedDialog
import kz.ixtario.chocofoodapp.presentation.dialog.DialogActionButtonCallback
import kz.ixtario.chocofoodapp.presentation.dialog.DialogBuilder
import kz.ixtario.chocofoodapp.presentation.dialog.DialogMessage
import kz.ixtario.chocofoodapp.presentation.foodcategory.FoodCategoryFragment
import kz.ixtario.chocofoodapp.presentation.foodcategory.categories.MultipleCategoriesFragment
import kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist.PromotionsListFragment
import kz.ixtario.chocofoodapp.presentation.fooddetail.FoodDetailFragment
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.Analytics
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.DeeplinkMapper
import kz.ixtario.chocofoodapp.presentation.presenter.FoodActivityPresenter
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment
import kz.ixtario.chocofoodapp.presentation.review_order.NewReviewOrderFragmentInitialState
import kz.ixtario.chocofoodapp.presentation.review_order.OrderReviewCallbackInterface
import kz.ixtario.chocofoodapp.presentation.review_order.OrderReviewResultCallback
import kz.ixtario.chocofoodapp.presentation.search.SearchFragment

/**
 * Hilt generates Hilt_FoodActivity on top of HiltBaseActivity, as named in the annotation. The
 * activity is also the target for order-review results and for the review-done dialog's button.
 */
@AndroidEntryPoint(HiltBaseActivity::class)
class FoodActivity : Hilt_FoodActivity(), OrderReviewCallbackInterface, DialogActionButtonCallback {
    /**
     * Hilt field-injects this in super.onCreate, so it is set before handleAppsflyerDeeplink
     * registers the callback that uses it.
     */
    @Inject
    lateinit var deeplinkMapper: DeeplinkMapper

    private val viewModel: FoodActivityPresenter by viewModels()

    override fun initializeMenuLayout(): Int {
        return R.menu.menu_food
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_food, menu)
        return true
    }

    override fun initializeFragment(): BaseFragment {
        return FoodCategoryFragment()
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity reaches STARTED as the Activity Result API requires. This activity is passed to
     * OrderReviewResultCallback as the OrderReviewCallbackInterface.
     */
    private val activityResultForOrderReview = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        OrderReviewResultCallback(this)
    )

    internal var restaurantSlug: String = ""

    /**
     * Food type carried from an intent to the restaurant screen that opens after the presenter
     * answers asynchronously. It is overwritten only by intents that have extras.
     */
    private var pendingFoodTypeId: String? = null

    /**
     * Observers are attached before onStart runs handleIntent, so restaurant requests made by the
     * deep-link handlers always have a listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeToObservers()
        // DeepLinks
        handleAppsflyerDeeplink()
        // Request Remote Config
        presenter.initiateRequestRemoteConfigs()
    }

    /**
     * Runs on every start, not only the first one. Repeat starts do nothing because handleIntent
     * empties the extras after handling them.
     */
    override fun onStart() {
        super.onStart()
        handleIntent(intent)
    }

    /**
     * Handle all the opening actions on Main Food screen provided as the bundle arguments.
     */
    private fun handleIntent(intent: Intent) {
        printIntentKeys(intent)
        // An intent with extras but no FOOD_TYPE_PK sets the field to null. An intent with no
        // extras keeps the previous value.
        if (intent.extras?.isEmpty == false) {
            pendingFoodTypeId = intent.getStringExtra("FOOD_TYPE_PK")
        }
        handleStoryDeeplink(intent)
        handleCollectionDeeplink(intent)
        handleSearchQueryDeeplink(intent)
        handleCategoryDeeplink(intent)
        handleRestSlugPushDeeplink(intent)
        handleRestDeeplink(intent)
        handlePromotionRestaurantDeeplink(intent)
        handlePromotionListDeeplink(intent)
        handleTrackOrderDeepLink(intent)
        handleBundleArguments(intent)
        // Reads the activity's intent property rather than the parameter. onNewIntent calls
        // setIntent first, so both refer to the same intent.
        parseOrderReview()
        // Replacing the extras with an empty bundle makes every handler above return early on the
        // next pass. A value a handler skipped, for example because the root fragment was not
        // found, is dropped as well.
        intent.replaceExtras(bundleOf())
    }

    private fun handleCollectionDeeplink(intent: Intent) {
        val collectionId: String = intent.getStringExtra("COLLECTION_ID") ?: return
        val foodCategoryFragment = findRootFragment() ?: return
        // Non-numeric ids are ignored: "12" opens collection 12, and "12a" does nothing.
        collectionId.toIntOrNull()?.let { foodCategoryFragment.processCollectionDeeplink(it) }
    }

    private fun handleTrackOrderDeepLink(intent: Intent) {
        // Set at the top level by OrderHistoryDeeplink.
        val orderId = intent.getIntExtra("order_id", 0)
        if (orderId <= 0) return
        val fragment = findRootFragment() ?: return
        // The stack is reset to the root before the root fragment opens the active order, so the
        // order screen is not placed on top of other screens.
        popToRootFragment()
        fragment.handleActiveOrderDeepLink(orderId)
    }

    private fun handleBundleArguments(intent: Intent) {
        val arguments = intent.getBundleExtra("ARGS") ?: return
        // Only the value "no_params" is acted on, by popping to the root. The method then
        // continues to the ID check either way.
        when (arguments.getString("restaurants")) {
            "no_params" -> popToRootFragment()
        }
        // This ID comes from the nested "ARGS" bundle. handlePromotionRestaurantDeeplink reads an
        // ID at the top level, so one intent can trigger two restaurant requests.
        val restaurantID = arguments.getString("ID") ?: return
        viewModel.requestRestaurantInformation(restaurantID)
    }

    private fun handlePromotionListDeeplink(intent: Intent) {
        // Logs an analytics event with source "banner" and then opens the promotions list. Any
        // other value, or no value, is ignored.
        when (intent.getStringExtra("promotions")) {
            "no_params" -> {
                val bundle = bundleOf("source" to "banner")
                AnalyticsEventsHelper.logEvent("promotion_all", bundle)
                displayFragment(PromotionsListFragment())
            }
        }
    }

    private fun handlePromotionRestaurantDeeplink(intent: Intent) {
        val restaurantId = intent.getStringExtra("ID") ?: return
        viewModel.requestRestaurantInformation(restaurantId)
    }

    private fun handleRestDeeplink(intent: Intent) {
        val slug = intent.getStringExtra("SLUG_ITEM") ?: return
        viewModel.requestRestaurantInformation(slug)
    }

    private fun handleRestSlugPushDeeplink(intent: Intent) {
        val slug = intent.getStringExtra("REST_SLUG") ?: return
        val fragment = findRootFragment() ?: return
        supportFragmentManager.apply {
            // An existing RestaurantDetailFragment is found by its class-name tag and removed in
            // its own transaction before the root fragment receives the slug. commit() schedules
            // the removal instead of running it at once.
            val compareFragment = this.findFragmentByTag(RestaurantDetailFragment::class.java.name)
            if (compareFragment != null) {
                val trans = beginTransaction()
                trans.remove(compareFragment)
                trans.commit()
            }
        }
        fragment.processRestaurantSlug(slug)
    }

    private fun handleCategoryDeeplink(intent: Intent) {
        val foodType = intent.getStringExtra("TYPE") ?: return
        val fragment = findRootFragment() ?: return
        supportFragmentManager.apply {
            // Same removal pattern as the slug handler, applied to MultipleCategoriesFragment
            // before the category is processed.
            val compareFragment = this.findFragmentByTag(MultipleCategoriesFragment::class.java.name)
            if (compareFragment != null) {
                val trans = beginTransaction()
                trans.remove(compareFragment)
                trans.commit()
            }
        }
        fragment.processHandleCategory(foodType)
    }

    private fun handleSearchQueryDeeplink(intent: Intent) {
        val query = intent.getStringExtra("QUERY") ?: return
        val fragment = findRootFragment() ?: return
        supportFragmentManager.apply {
            // If a SearchFragment is present, a back press is dispatched on its host activity
            // before the root fragment runs the new query.
            val compareFragment = this.findFragmentByTag(SearchFragment::class.java.name)
            if (compareFragment != null) {
                val frag = compareFragment.activity
                if (frag != null) {
                    frag.onBackPressed()
                }
            }
        }
        fragment.processSearchDeeplink(query)
    }

    private fun handleStoryDeeplink(intent: Intent) {
        val sid = intent.getStringExtra("STORY_ID") ?: return
        val fragment = findRootFragment() ?: return
        sid.toIntOrNull()?.let { fragment.processStoryDeeplink(it) }
    }

    private fun findRootFragment(): FoodCategoryFragment? {
        // Looks up the fragment by its class name used as a tag. It returns null when no fragment
        // has that tag or the fragment is of another type, and each caller then skips its deep
        // link.
        return supportFragmentManager.findFragmentByTag(FoodCategoryFragment::class.java.name) as? FoodCategoryFragment
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before handleIntent because parseOrderReview reads the activity's
        // intent, not the argument.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        initiateRestoreNavigationViews()
        initializeNavigationViews(0)
        // Checked on every resume. A non-zero review id from the presenter triggers a request, and
        // its answer arrives through operatorsReviewState.
        processAnsweredReview()
    }

    private fun subscribeToObservers() {
        viewModel.apply {
            // Both streams are observed with this activity as lifecycle owner. Results reach the
            // handlers below only while the activity is active.
            operatorsReviewState.observeEvent(this@FoodActivity, this@FoodActivity::handleOperatorReview)
            restaurantState.observeEvent(this@FoodActivity, this@FoodActivity::handleRestaurantState)
        }
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    private fun handleRestaurantState(result: Result<ComplexRestaurant>) {
        when (result) {
            is Success -> {
                processRestaurantInformation(result.data)
            }
            is Failed -> {
                // A failure whose message equals this exact text shows the delivery-closed dialog.
                // Other failures show their own message, or the generic error text when the
                // message is null. Results that are neither Success nor Failed are ignored.
                if (result.exception.message == "Нет доставки по текущему адресу") {
                    displayDeliveryClosedDialog()
                } else {
                    displayMessage(result.exception.message ?: getString(R.string.something_went_wrong_error))
                }
            }
            else -> {}
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to each fragment currently held by supportFragmentManager,
        // whatever its request code.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Only successful answers open the dialog; failures are dropped silently.
     */
    private fun handleOperatorReview(result: Result<ReviewItem.Results>) {
        if (result is Success) {
            processOperatorReview(result.data)
        }
    }

    private fun processOperatorReview(reviewResult: ReviewItem.Results) {
        displayAnsweredReviewDialog(reviewResult)
    }

    private fun processRestaurantInformation(complexRestaurant: ComplexRestaurant) {
        val currentFragment = getCurrentFragment()
        // The restaurant id of the visible screen is read only for the two detail fragments; any
        // other screen gives "". Example: RestaurantDetailFragment with restaurantPK 42 and an
        // incoming pk "42" keeps the screen. An incoming pk "43" opens a new
        // RestaurantDetailFragment. A visible FoodCategoryFragment always opens one.
        val currentRestaurantId = if ((currentFragment?.javaClass?.name) == RestaurantDetailFragment::class.java.name) {
            (currentFragment as RestaurantDetailFragment).restaurantPK.toString()
        } else if ((currentFragment?.javaClass?.name) == FoodDetailFragment::class.java.name) {
            (currentFragment as FoodDetailFragment).getRestaurantId()
        } else ""
        if (currentFragment?.javaClass?.name == RestaurantDetailFragment::class.java.name || currentFragment?.javaClass?.name == FoodDetailFragment::class.java.name) {
            if (complexRestaurant.restaurant.pk != currentRestaurantId) {
                initiateRestaurantTransition(complexRestaurant)
            }
        } else initiateRestaurantTransition(complexRestaurant)
    }

    private fun displayMessage(message: String) {
        DialogLauncher.show(this, DialogMessage(message), DialogMessage.TAG)
    }

    private fun displayDeliveryClosedDialog() {
        DialogLauncher.show(this, DeliveryClosedDialog(), "ClosedRestDialog")
    }

    private fun initiateRestaurantTransition(complexRestaurant: ComplexRestaurant) {
        // The pending food type is copied into the arguments only when it is non-empty. The field
        // is not cleared here, so a later restaurant result can reuse it.
        val foodTypeId = pendingFoodTypeId
        val bundle = Bundle().apply {
            putString("ID", complexRestaurant.restaurant.pk)
            if (!foodTypeId.isNullOrEmpty()) {
                putString("FOOD_TYPE_PK", foodTypeId)
            }
        }
        val restaurantDetailFragment = RestaurantDetailFragment()
        restaurantDetailFragment.arguments = bundle
        displayFragment(restaurantDetailFragment)
    }

    /**
     * Reads "review_order_id" from the activity intent; handleIntent calls it before it clears the
     * extras, so the review screen opens once per intent.
     */
    private fun parseOrderReview() {
        // A missing or non-numeric value returns early: "17" opens the review for order 17, and
        // "abc" does nothing.
        val orderId = intent?.getStringExtra("review_order_id")?.toIntOrNull() ?: return
        val intent = OrderReviewCommentActivity.newIntent(
            this,
            orderID = orderId,
            initialState = NewReviewOrderFragmentInitialState.AutoOpen
        )
        activityResultForOrderReview.launch(intent)
        // Sets the slide-up enter animation for the review screen just launched.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
    }

    private fun parseOpenRestaurantDeepLink() {
        var array: Array<String>? = null
        val data = intent.data
        val scheme = data?.scheme?.lowercase(Locale.getDefault())
        if (scheme == "https" || scheme == "http") {
            Analytics.sendCampaign(this, data)
            val path = data?.path
            if (path != null) {
                val inputList: MutableList<String> =
                    path.split(Regex("[/,.]")).toMutableList()
                val outputList = mutableListOf<String>()
                for (index in inputList.indices.reversed()) {
                    val item = inputList[index]
                    if (item.isEmpty()) continue
                    outputList.addAll(inputList.take(index + 1))
                    break
                }
                array = outputList.toTypedArray()
            }
            if (array != null && array!!.size > 3) restaurantSlug = array!![3]
        }
    }

    private fun processAnsweredReview() {
        val reviewId = viewModel.extractReviewId()
        if (reviewId != 0) viewModel.requestOperatorsAnsweredReview()
    }

    private fun displayAnsweredReviewDialog(reviewResult: ReviewItem.Results) {
        // The answered review is passed to the dialog as a Parcelable under
        // "BUNDLE_REVIEW_RESULT".
        val bundle = Bundle().apply { putParcelable("BUNDLE_REVIEW_RESULT", reviewResult) }
        val answeredReviewDialog = AnsweredReviewDialog().apply { arguments = bundle }
        DialogLauncher.show(this, answeredReviewDialog, AnsweredReviewDialog.TAG)
    }

    private fun handleAppsflyerDeeplink() {
        // Each deep link AppsFlyer reports is turned into a Uri from its deep-link value and
        // passed to deeplinkMapper.
        AppsFlyerLib.getInstance().subscribeForDeepLink {
            val deepLinkIntentUri = Uri.parse(it.getDeepLink().getDeepLinkValue())
            deeplinkMapper.dispatchIntent(deepLinkIntentUri)
        }
    }

    override fun authorizationClosed() {
        // The authorization state is rechecked only when the root category screen is current.
        if (getCurrentFragment() is FoodCategoryFragment) {
            (getCurrentFragment() as FoodCategoryFragment).checkAuthorizationStatus()
        }
    }

    override fun onActivityResultOrderReview(result: ActivityResult) {
        val dialog = DialogBuilder().setTitleText(getString(R.string.leave_review_accepted))
            .setDescriptionText(getString(R.string.leave_review_accepted_description))
            .setImage(R.drawable.review_success)

        // Result code 1 shows the dialog with a plain confirmation button. Code 2 adds a button
        // that calls dialogButtonActionPressed. Any other code shows no dialog.
        when (result.resultCode) {
            1 -> {
                dialog.setButtonText(getString(R.string.excellent))
            }

            2 -> {
                dialog.setButtonText(getString(R.string.leave_review_go_to_restaurants))
                dialog.setButtonActionCallback(this)
            }

            else -> return
        }

        dialog.build().show(supportFragmentManager, "REVIEW_DONE")
    }

    override fun dialogButtonActionPressed() {
        // Starts FoodActivity again with "restaurants" set to "no_params".
        initiateActivityTransition(FoodActivity::class.java, bundleOf("restaurants" to "no_params"))
    }

    @Suppress("unused")
    private fun printIntentKeys(intent: Intent) {}

    override fun isEnabledDrawer(): Boolean = true

    override fun isFinishWithAnimation(): Boolean = true

    override fun onSelectedMenuId(): Int {
        return -1
    }

    companion object : Tagger("FoodActivityTag")
}
