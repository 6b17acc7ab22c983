/*
 * Renders the detail screen of one order: its items, prices, payment method, address, a progress
 * strip and, depending on the order's state, a live courier map, a review prompt or a cancel or
 * repeat action. User actions, lifecycle callbacks and realtime push events are turned into
 * OrderDetailIIntent messages sent to OrderDetailViewModel. Results come back two ways: uiState is
 * rendered by handleUiState, which finishes with handleMainViews, and one-off effects go through
 * handleEffects. A payment still in WAITING status continues by looking up the bill's provider in
 * paymentProviderActionMap, and two atomic flags stop its payment screen from opening twice. Push
 * subscription lasts from onResume to onDestroyView, while state listening lasts only from
 * onResume to onStop.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.doOnLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.ui_view.ViewProvider
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.CentrifugoManager
import kz.ixtario.chocofoodapp.core.SupportManager
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriber
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriptionType
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToMargin
import kz.ixtario.chocofoodapp.core.extensions.argumentDelegate
import kz.ixtario.chocofoodapp.core.extensions.argumentDelegateWithDefault
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.getColorCompat
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.getDrawableCompat
import kz.ixtario.chocofoodapp.core.extensions.hide
import kz.ixtario.chocofoodapp.core.extensions.pinToolTip
import kz.ixtario.chocofoodapp.core.extensions.postLifecycleAware
import kz.ixtario.chocofoodapp.core.extensions.setAllOnClickListener
import kz.ixtario.chocofoodapp.core.extensions.setOnScrollChangeListenerLifecycleAware
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.GeoUtil
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.databinding.FragmentHistoryOrderBinding
import kz.ixtario.chocofoodapp.domain.models.Bill
import kz.ixtario.chocofoodapp.domain.models.CourierTrackNetworkItem
import kz.ixtario.chocofoodapp.domain.models.ETA
import kz.ixtario.chocofoodapp.domain.models.ErrorReason
import kz.ixtario.chocofoodapp.domain.models.ExceptionMessage
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse
import kz.ixtario.chocofoodapp.domain.models.SecureRequestItem
import kz.ixtario.chocofoodapp.domain.models.ServiceFee
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeCourierCoordinatesData
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeDeliveryOrderData
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeOrderData
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugePaymentData
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.order.OrderCancelReason
import kz.ixtario.chocofoodapp.domain.models.promocodes.DiscountType
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.activities.OrderReceiptActivity
import kz.ixtario.chocofoodapp.presentation.activities.OrderReviewCommentActivity
import kz.ixtario.chocofoodapp.presentation.activities.PaymentStatusActivity
import kz.ixtario.chocofoodapp.presentation.activities.SecurePageActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.collections.CollectionsFragment
import kz.ixtario.chocofoodapp.presentation.completionorder.CompletionOrderBottomSheetContainerFragment
import kz.ixtario.chocofoodapp.presentation.delegateadapter.CompositeAdapter
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.dialog.ClearCartDialog
import kz.ixtario.chocofoodapp.presentation.dialog.DeliveryClosedDialog
import kz.ixtario.chocofoodapp.presentation.dialog.DialogActionButtonCallback
import kz.ixtario.chocofoodapp.presentation.dialog.DialogBuilder
import kz.ixtario.chocofoodapp.presentation.dialog.OrderingPayErrorDialog
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager
import kz.ixtario.chocofoodapp.presentation.favorites.helpers.FavoriteAction
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.ListCollectionCollectionsAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.ListCollectionFoodAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.ListCollectionRestaurantAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.TitleOfCollectionAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.ListCollection
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.ListCollectionRestaurant
import kz.ixtario.chocofoodapp.presentation.fragments.ChocoWebPayFragment
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.Analytics
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.date.DateFormatterHelper
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailEffect
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailIIntent
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailState
import kz.ixtario.chocofoodapp.presentation.historyorder.orderCancel.OrderCancelFragment
import kz.ixtario.chocofoodapp.presentation.historyorder.view.StateOfOrderStateView
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment
import kz.ixtario.chocofoodapp.presentation.review_order.NewReviewOrderFragmentInitialState
import kz.ixtario.chocofoodapp.presentation.review_order.OrderReviewCallbackInterface
import kz.ixtario.chocofoodapp.presentation.review_order.OrderReviewResultCallback
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty
import kz.ixtario.chocofoodapp.presentation.utils.tooltip.ToolTip
import kz.ixtario.chocofoodapp.presentation.utils.tooltip.ToolTipInfo

/**
 * Request code set on the payment error dialog through setTargetFragment in
 * displayPaymentErrorDialog.
 */
private const val CANCEL_ORDER_CALLBACK = 5
/**
 * Extra keys under which the loaded order, the user id and the promocode are attached to the 3-D
 * Secure and payment status intents.
 */
private const val KEY_ORDER_ITEM = "ORDER_ITEM_KEY"
private const val KEY_USER_ID = "USER_ID_KEY"
private const val KEY_PROMOCODE = "PROMOCODE_KEY"
/**
 * Bundle keys read from the cancel-reason fragment result; parseOrderCancelReason needs both of
 * them to request the cancellation.
 */
private const val KEY_CANCEL_REASON = "ORDER_CANCEL_REASON"
private const val KEY_CANCEL_REASON_ID = "ORDER_CANCEL_REASON_ID"
/**
 * Extra key that carries the order id to the receipt screen opened by
 * initiateNewOrderReceiptTransition.
 */
private const val KEY_ORDER_ID = "ORDER_ID"
/**
 * Keys of paymentProviderActionMap, compared with Bill.provider in processOrderPayment; a provider
 * string that is not among these four triggers no action.
 */
private const val PROVIDER_IOKA = "IOKA"
private const val PROVIDER_CLOUD_PAYMENTS = "QUASAVIA"
private const val PROVIDER_RAHMET = "RAHMET"
private const val PROVIDER_LANRALIA = "LANRALIA"

@AndroidEntryPoint(BaseFragment::class)
class OrderDetailFragment : Hilt_OrderDetailFragment(R.layout.fragment_history_order),
    OrderReviewCallbackInterface,
    DialogActionButtonCallback,
    CentrifugeSubscriber {

    /**
     * Set in onCreate and not before, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var screenSource: String
    /**
     * Opens the collections screen scoped to this order's restaurant. If the order detail is not
     * loaded yet, or its restaurantId is not an integer string, toIntOrNull yields null and
     * nothing happens.
     */
    internal fun allCollectionClick(collection: Collection) {
        ((viewModel.orderDetailV2.value?.orderInfo?.restaurantId)?.toIntOrNull())?.let {
            mainActivity.displayFragment(
                CollectionsFragment.newInstanceFromRestID(collection,
                    it)
            )
        }
    }
    /**
     * Kotlin's toString on a null String? returns the text "null", so a missing SCREEN_SOURCE
     * argument leaves screenSource as "null" rather than failing.
     */
    private fun initializeArguments() {
        val arguments = this.arguments
        screenSource = arguments?.getString(SCREEN_SOURCE).toString()
    }

    /**
     * The class name serves as the fragment tag and as the key under which favourites updates are
     * registered in subscribeToFavoriteUpdates.
     */
    override fun initializeFragmentTag(): String {
        return OrderDetailFragment::class.java.name
    }

    /**
     * Lazy, so the delegate adapters are created on first use in initViews, once a view exists.
     * Each delegate handles one kind of collection row (title, food list, restaurant list, nested
     * collections) and receives this fragment through its click closures.
     */
    private val compositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(TitleOfCollectionAdapter(OrderDetailFragmentCompositeAdapterClosure2x1(this)))
            .add(
                ListCollectionFoodAdapter(
                    OrderDetailFragmentCompositeAdapterClosure2x2(this),
                    OrderDetailFragmentCompositeAdapterClosure2x3(this)
                )
            )
            .add(
                ListCollectionRestaurantAdapter(
                    OrderDetailFragmentCompositeAdapterClosure2x4(this),
                    OrderDetailFragmentCompositeAdapterClosure2x5(this),
                    OrderDetailFragmentCompositeAdapterClosure2x6(this)
                )
            )
            .add(
                ListCollectionCollectionsAdapter(
                    OrderDetailFragmentCompositeAdapterClosure2x7(this),
                    OrderDetailFragmentCompositeAdapterClosure2x8(this)
                )
            )
            .build()
    }

    /**
     * The companion object extends Tagger; log.e in parseCentrifugoResponseFromIntent is called
     * inside this class without any other declaration of log.
     */
    companion object : Tagger("historyDetailView") {
        /**
         * Builds the fragment with its arguments Bundle. The order id goes under ORDER_ID_KEY,
         * which orderIdArg reads, and the screen source goes under SCREEN_SOURCE, which
         * initializeArguments reads.
         */
        fun getInstance(
            orderId: Int,
            userId: String? = null,
            promocode: String? = null,
            screenSource: String
        ): OrderDetailFragment {
            val fragment = OrderDetailFragment()
            // bundleOf accepts nulls, so a null userId or promocode is stored as a null entry
            // instead of being left out.
            val bundle = bundleOf(
                "ORDER_ID_KEY" to orderId,
                "USER_INFO_REQUEST_KEY" to userId,
                "PROMOCODE_VALUE" to promocode,
                "SCREEN_SOURCE" to screenSource
            )

            fragment.arguments = bundle
            return fragment
        }

        private const val CHOCO_PAYMENT = "choco"
        const val ORDER_ID_KEY = "ORDER_ID_KEY"
        const val ORDER_ITEM_KEY = "ORDER_ITEM_KEY"
        const val USER_ID_KEY = "USER_ID_KEY"
        const val ORDER_CANCEL_REASON_ID = "ORDER_CANCEL_REASON_ID"
        const val ORDER_CANCEL_REASON = "ORDER_CANCEL_REASON"
        const val PAYMENT_STATUS_RESULT = "paymentResult"
        const val PROMOCODE_KEY = "PROMOCODE_KEY"
        const val SCREEN_SOURCE = "SCREEN_SOURCE"

        private const val CAMERA_AZIMUTH = 0f
        private const val CAMERA_ZOOM = 15.5f
        private const val CAMERA_TILT = 0f
        private const val CORNER_RADIUS_OFFSET = 10
        private const val CAMERA_ANIMATION_DURATION = 1.5f

        private const val REQUEST_3D_SECURE_CODE = 993
        /**
         * Request code that onActivityResult compares with the clear-cart dialog's result; it is
         * set on that dialog in displayClearCartDialog.
         */
        private const val REQUEST_CLEAR_CART_CODE = 993
    }

    @Inject
    lateinit var favoritesManager: FavoritesManager
    @Inject
    lateinit var gson: Gson

    /**
     * Scoped to this fragment by viewModels(), so its state outlives view recreation but not
     * removal of the fragment.
     */
    internal val viewModel: OrderDetailViewModel by viewModels()

    internal val binding: FragmentHistoryOrderBinding by viewBindingWithBinder(
        OrderDetailFragmentBindingClosure2
    )
    /**
     * Nullable because the argument may be absent; each request built from it falls back to order
     * id 0.
     */
    private val orderIdArg: Int? by argumentDelegate(ORDER_ID_KEY)
    private val adapter: OrderItemsAdapter by lazy(OrderDetailFragmentAdapterClosure2)
    @Inject
    lateinit var centrifugoManager: CentrifugoManager

    @Inject
    lateinit var supportManager: SupportManager

    /**
     * Filled once in onCreate by fillPaymentProvidersAction, before any payment status can arrive;
     * processOrderPayment reads it for every WAITING response.
     */
    private val paymentProviderActionMap = mutableMapOf<String, (OrderPaymentStatusResponse) -> Unit>()

    /**
     * isPaymentResultHandled becomes true when a payment result cannot be parsed and false when a
     * result carries no response. isPaymentViewWasShown becomes true when a provider action runs
     * and false only when the repay button is pressed. While either flag is true,
     * processOrderPayment returns without doing anything.
     */
    private var isPaymentResultHandled = AtomicBoolean(false)
    private var isPaymentViewWasShown = AtomicBoolean(false)

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED. Results are passed to OrderReviewResultCallback, which
     * receives this fragment.
     */
    private val activityResultForOrderReview = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        OrderReviewResultCallback(this)
    )

    /**
     * Set by handleOrderCancelReason. The tvGetErrorReason click handler reads it and does nothing
     * while it is null.
     */
    private var cancelErrorReason: ErrorReason? = null
    /**
     * Each map marker is created once and then moved. The courier marker is moved by animation in
     * drawIcons and courierCoordinatesChanged, and the destination marker by setting its geometry
     * directly.
     */
    private var courierPlaceMarkObject: PlacemarkMapObject? = null
    private var userPlaceMarkObject: PlacemarkMapObject? = null
    /**
     * After the first review screen opens, later automatic openings from handleDelivered are
     * skipped; only calls with isForce can open it again.
     */
    private var reviewShowed = false
    /**
     * Holds the last favourites refresh so that a newer one can cancel it before it runs.
     */
    private var collectionJob: Job? = null
    /**
     * Default to an empty string when the argument is missing, so the `?: ""` fallbacks applied to
     * them later never take effect.
     */
    private val userId: String by argumentDelegateWithDefault(defaultValue = "")
    private val promocode : String by argumentDelegateWithDefault(defaultValue = "")

    /**
     * initializeArguments runs first so screenSource is set before anything else; the provider map
     * is filled next so it is ready before the first payment status request in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
        fillPaymentProvidersAction()
    }

    override fun onStart() {
        super.onStart()
        // MapKit expects both the MapView and MapKitFactory to be told about start and stop;
        // onStop below makes the matching calls.
        binding.mapView.onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onResume() {
        super.onResume()
        // The fragment subscribes to push updates and starts state listening on every resume.
        // State listening is stopped in onStop, but the subscriber is removed only in
        // onDestroyView.
        centrifugoManager.addSubscriber(this)
        startListeningForStateUpdates()
    }

    override fun onDestroyView() {
        centrifugoManager.removeSubscriber(this)
        super.onDestroyView()
    }

    /**
     * Besides stopping the map, this stops state updates so the view model does not keep listening
     * while the screen is not visible.
     */
    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        stopListeningForStateUpdates()
    }

    // Hides the shared centered toolbar of the main activity on this screen.
    override fun initializeExperimentToolbar(title: String) {
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the screen view each time the view is created, including after returning from the
        // back stack.
        Analytics.sendDataScreen(requireContext(), getString(R.string.screen_list_history_orders))

        initViews()
        observeStates()
        observeForAnalyticEvent()
        setupListeners()
        fragmentResultListen()
        // Asks for the payment status on every view creation, so an unpaid order can reopen its
        // payment flow if the flags allow it.
        getPaymentStatus()

        subscribeToFavoriteUpdates()
        // Both top buttons move down by the status bar inset so they are not drawn under it.
        binding.backBtn.addSystemWindowInsetToMargin(top = true)
        binding.supportBtn.addSystemWindowInsetToMargin(top = true)
    }

    /**
     * A missing order id is sent as 0 rather than skipping the request; repay defaults to false
     * for a plain status check.
     */
    // The stars given on this screen open the review of the order with that rating.
    private suspend fun submitRating(rating: Int) {
        viewModel.intents.send(OrderDetailIIntent.LeaveReview(rating))
    }

    // A finished order goes back into the cart as it was.
    private suspend fun repeatOrderFirst(orderDetail: OrderDetailResponseItemV2) {
        viewModel.intents.send(OrderDetailIIntent.RepeatOrder)
    }

    // An order still in progress is cancelled first: the reasons to choose from are asked for.
    private suspend fun repeatOrderSecond(orderDetail: OrderDetailResponseItemV2) {
        viewModel.intents.send(OrderDetailIIntent.CancelOrder)
    }

    /**
     * The status is requested with repay set to true only from the repay button; every other
     * caller checks with the default false.
     */
    private fun getPaymentStatus(repay: Boolean = false) {
        lifecycleScope.launch {
            viewModel.intents.send(
                OrderDetailIIntent.GetOrderPaymentStatus(
                    orderIdArg ?: 0,
                    repay
                )
            )
        }
    }




    /**
     * "paymentResult" is received through the parent fragment manager for as long as the fragment
     * itself lives. The other three results come from child fragments and are tied to
     * viewLifecycleOwner, so they stop with the view.
     */
    private fun fragmentResultListen() {
        setFragmentResultListener("paymentResult") { _, data ->
            parseCentrifugoResponseFromIntent(data)
        }

        // The cancel-reason sheet shown by handleTransactionToOrderCancel delivers the reason the
        // user chose under this key.
        childFragmentManager.setFragmentResultListener("ORDER_CANCEL_REASON", viewLifecycleOwner) { _, data ->
            parseOrderCancelReason(data)
        }

        childFragmentManager.setFragmentResultListener("errorReasonResult", viewLifecycleOwner) { _, data ->
            parseErrorReason(data)
        }

        // When the web payment sheet finishes, both the order and its payment status are fetched
        // again, because either may have changed.
        childFragmentManager.setFragmentResultListener("choco_web_pay_completed", viewLifecycleOwner) { _, _ ->
            getOrderDetail()
            getPaymentStatus()
        }
    }

    /**
     * Maps the CTA chosen in the error-reason sheet to an existing button press or screen. A
     * missing ctaMethod returns at once, and a value matching none of the three methods does
     * nothing.
     */
    private fun parseErrorReason(bundle: Bundle) {
        val ctaMethod: String = bundle.getString("ctaMethod") ?: return
        if (ctaMethod == ErrorReason.CtaMethod.SUPPORT.value) {
            binding.supportBtn.performClick()
        } else if (ctaMethod == ErrorReason.CtaMethod.LIST.value) {
            mainActivity.initiateActivityTransition(FoodActivity::class.java)
        } else if (ctaMethod == ErrorReason.CtaMethod.REPEAT.value) {
            binding.repeatOrderBtn.performClick()
        }
    }

    /**
     * Every listener reads the current order from viewModel.orderDetailV2.value when it fires, so
     * clicks made before the order has loaded either do nothing or fall back to defaults.
     */
    private fun setupListeners() {
        binding.orderInfoLayout.isNestedScrollingEnabled = true
        // Used only when this fragment sits inside CompletionOrderBottomSheetContainerFragment.
        // canScrollVertically(-1) is true once the content is scrolled away from its top, and the
        // container is told each time the scroll changes.
        binding.orderInfoLayout.setOnScrollChangeListenerLifecycleAware(viewLifecycleOwner,
            { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                    if (parentFragment != null && parentFragment is CompletionOrderBottomSheetContainerFragment) {
                        val canScroll: Boolean = binding.orderInfoLayout.canScrollVertically(-1)

                        (parentFragment as CompletionOrderBottomSheetContainerFragment).canScrollVertically(canScroll)

                        // A larger scrollY means the user scrolled the content downward, so the
                        // enclosing bottom sheet is fully expanded instead of staying at its peek
                        // height.
                        if (scrollY > oldScrollY) {
                            (parentFragment as CompletionOrderBottomSheetContainerFragment).dialog?.let {
                                (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }
                    }
            })

        // The analytics event is sent only when the order and its status are loaded. Support opens
        // either way, and the enclosing sheet, if there is one, is then dismissed.
        binding.supportBtn.setOnClickListener {
            val orderDetail: OrderDetailResponseItemV2? = viewModel.orderDetailV2.value
            orderDetail?.status?.let { status ->
                AnalyticsEventsHelper.supportClick("ORDER_DETAILS", status.value)
            }
            supportManager.openSupport(mainActivity)

            (parentFragment as? CompletionOrderBottomSheetContainerFragment)?.dismiss()
        }
        // Resetting the rating to 0 at the end calls this listener again with 0, and the early
        // return keeps that second call from submitting anything.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating: Float, _ ->
            if (rating == 0F) {
                return@setOnRatingBarChangeListener
            }
            var rate = 0
            // A fractional rating is rounded up to the next whole star: 3.5 becomes 4 and 1.0
            // stays 1. Since 0 has already returned, the first branch in practice covers values
            // above 0 up to 1.
            when {
                rating >= 0F && rating <= 1F -> rate = 1
                rating > 1F && rating <= 2F -> rate = 2
                rating > 2F && rating <= 3F -> rate = 3
                rating > 3F && rating <= 4F -> rate = 4
                rating > 4F && rating <= 5F -> rate = 5
            }
            lifecycleScope.launch {
                submitRating(rate)
            }
            binding.ratingBar.rating = 0F
        }
        binding.backBtn.setOnClickListener {
            if (parentFragment != null && parentFragment is CompletionOrderBottomSheetContainerFragment) {
                (parentFragment as CompletionOrderBottomSheetContainerFragment).dismiss()
            } else
                if (mainActivity.isTaskRoot) {
                    // When this screen is the task root, for example after opening from a
                    // notification, FoodActivity is started before going back so the user lands on
                    // the main screen instead of leaving the app.
                    requireContext().startActivity(Intent(requireContext(), FoodActivity::class.java))
                    mainActivity.onBackPressed()
                } else {
                    mainActivity.onBackPressed()
                }
        }
        // Copies the displayed order code; see copyOrderCode for how the prefix character is
        // removed.
        binding.copyBtn.setOnClickListener {
            copyOrderCode()
        }
        // ACTION_DIAL only fills in the number in the dialer and does not place the call, so the
        // CALL_PHONE permission is not needed. The number comes from the view model's courierInfo
        // at click time.
        binding.callCourierBtn.setOnClickListener {
            val orderDetail: OrderDetailResponseItemV2? = viewModel.orderDetailV2.value
            orderDetail?.let { AnalyticsEventsHelper.courierCall(it) }
            val intent = Intent(Intent.ACTION_DIAL)
            val courierTrackNetworkItem: CourierTrackNetworkItem? = viewModel.courierInfo
            val phoneNumber = "tel:${courierTrackNetworkItem?.courier?.phone}"
            intent.data = Uri.parse(phoneNumber)
            startActivity(intent)
        }
        // Recentres the map on the delivery address. Does nothing until tracking data exists.
        binding.currentLocationBtn.setOnClickListener {
            viewModel.courierInfo?.let { courierTrackNetworkItem: CourierTrackNetworkItem ->
                moveToUserHouse(courierTrackNetworkItem)
            }
        }
        // Clearing isPaymentViewWasShown first allows processOrderPayment to run the provider
        // action again for the fresh status, which is requested with repay set to true.
        binding.repayBtn.setOnClickListener {
            isPaymentViewWasShown.set(false)
            getPaymentStatus(true)
        }
        // setAllOnClickListener attaches the same receipt request to every view in the group.
        binding.receiptGroup.setAllOnClickListener {
            sendGetReceiptIntent()
        }
        // The button's label is set in handleMainViews: "repeat" for Delivered and Cancelled,
        // "cancel" for Created and TransactionFailed. Which action a press actually sends is
        // decided here from the order status.
        binding.repeatOrderBtn.setOnClickListener {
            val orderDetail: OrderDetailResponseItemV2? = viewModel.orderDetailV2.value
            orderDetail?.let {
                // Declined, cancelled and payment-error orders send RepeatOrder. The pending,
                // accepted, picking, courier and tracking statuses send CancelOrder. Completed and
                // near-client-order statuses, and any status not listed, do nothing.
                when (orderDetail.status) {
                    CompletionOrderConstants.ORDER_DECLINE_STATUS,
                    CompletionOrderConstants.ORDER_CANCEL_STATUS,
                    CompletionOrderConstants.ORDER_PAYMENT_ERROR -> {
                        lifecycleScope.launch { repeatOrderFirst(orderDetail) }
                    }

                    CompletionOrderConstants.ORDER_PENDING_STATUS,
                    CompletionOrderConstants.ORDER_PAYMENT_PENDING,
                    CompletionOrderConstants.ORDER_ACCEPT_BY_REST,
                    CompletionOrderConstants.PICKING_ITEM_STATUS,
                    CompletionOrderConstants.ORDER_PICK_COMPLETE_STATUS,
                    CompletionOrderConstants.NEAR_CLIENT_STATUS,
                    CompletionOrderConstants.COURIER_STARTED_STATUS,
                    CompletionOrderConstants.COURIER_CHANGE,
                    CompletionOrderConstants.COURIER_UNASSIGN,
                    CompletionOrderConstants.TRACKING_TO_FALSE,
                    -> {
                        lifecycleScope.launch { repeatOrderSecond(orderDetail) }
                    }

                    CompletionOrderConstants.NEAR_CLIENT_ORDER_STATUS,
                    CompletionOrderConstants.ORDER_COMPLETE_STATUS,
                    CompletionOrderConstants.ORDER_COMPLETED_STATUS,
                    -> {
                        // do nothing
                    }

                    else -> {}
                }
            }
        }
        // Opens the sheet that explains why the order was cancelled; it stays hidden until
        // handleOrderCancelReason has stored a reason.
        binding.tvGetErrorReason.setOnClickListener {
            if (cancelErrorReason == null) {
                return@setOnClickListener
            }

            AnalyticsEventsHelper.orderCancelReasonClicked()

            // Every field of the stored reason must be non-null here, because each one is
            // unwrapped with `!!` and a null would throw NullPointerException.
            ErrorReasonBottomSheet.newInstance(
                cancelErrorReason!!.id!!,
                cancelErrorReason!!.title!!,
                cancelErrorReason!!.errorType!!,
                cancelErrorReason!!.errorReason!!,
                cancelErrorReason!!.ctaText!!,
                cancelErrorReason!!.ctaMethod!!.value
            ).show(childFragmentManager, null)
        }
    }

    /**
     * ClipboardManager comes from the host activity; the copied text carries the label "order".
     */
    private fun copyOrderCode() {
        val clipboard: ClipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // processOrderDetail writes the code with one prefix character in front, and substring(1)
        // removes it. For code 12345 the view shows the prefix followed by 12345, and 12345 is
        // copied. The text must contain at least that one character.
        val clip: ClipData = ClipData.newPlainText("order", binding.orderCodeTv.text.toString().substring(1))
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            context,
            getString(R.string.completion_order_number_copied),
            Toast.LENGTH_SHORT,
        ).show()
    }

    /**
     * The receipt comes back as a ViewOrderReceipt effect, which handleEffects opens with
     * initiateOrderReceiptTransition.
     */
    private fun sendGetReceiptIntent() {
        lifecycleScope.launch {
            viewModel.intents.send(OrderDetailIIntent.GetReceipt(orderIdArg ?: 0))
        }
    }

    private fun initViews() {
        // Sizes are set from the scroll container's width once it is known: with a width of 1080
        // px, the restaurant image becomes 540 px high and the map 1080 px, a square.
        binding.orderInfoLayout.doOnLayout {
            binding.restImage.layoutParams.height = it.width / 2
            binding.mapView.layoutParams.height = it.width
            binding.restImage.requestLayout()
            binding.mapView.requestLayout()
        }
        binding.orderItemsRv.adapter = adapter
        binding.orderStatusLayout.postLifecycleAware(viewLifecycleOwner) {
            it.requestLayout()
        }
        // The top padding of 24 is raw pixels and the bottom of 60 is converted from dp. The state
        // handlers later replace this padding.
        binding.orderInfoLayout.setPaddingRelative(0, 24, 0, 60.dpToPx)
        binding.rvCollections.adapter = compositeAdapter
    }

    /**
     * Called by each state handler. doOnLayout runs at once if the view is already laid out, so
     * repeated calls simply recompute the peek height.
     */
    private fun initBottomSheet() {
        val behavior: BottomSheetBehavior<NestedScrollView> = BottomSheetBehavior.from(binding.orderInfoLayout)
        binding.orderInfoLayout.doOnLayout {
            // The sheet peeks at whatever height the status header leaves free: with a 2000 px
            // coordinator and a 400 px status layout, peekHeight is 1600 px.
            behavior.peekHeight = binding.coordinatorLayout.measuredHeight - binding.orderStatusLayout.measuredHeight
        }
    }



    /**
     * Both requests go to the view model through the same intents channel; onResume starts the
     * listening and onStop stops it.
     */
    private fun startListeningForStateUpdates() {
        lifecycleScope.launch { viewModel.intents.send(OrderDetailIIntent.StartListeningForStateUpdates(orderIdArg ?: 0)) }
    }

    private fun stopListeningForStateUpdates() {
        lifecycleScope.launch { viewModel.intents.send(OrderDetailIIntent.StopListeningForStateUpdates) }
    }

    /**
     * Runs on the view lifecycle while started. The AtomicReference is created once per collection
     * and handed to the collector closure together with the fragment.
     */
    private fun observeForAnalyticEvent() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // state kept by the collector across emissions
            val eventReference = AtomicReference<OrderDetailResponseItemV2?>(null)
            viewModel.orderDetailV2.collectLatest(
                OrderDetailFragmentObserveForAnalyticEventClosure1x1(eventReference, this@OrderDetailFragment)
            )
        }
    }

    /**
     * The uiState LiveData and the isReceiptOld() LiveData are bound to viewLifecycleOwner. The
     * effect flow is collected in the fragment's own lifecycleScope while it is started.
     */
    private fun observeStates() = with(viewModel) {
        uiState.observe(
            viewLifecycleOwner,
            OrderDetailFragmentSamAndroidxLifecycleObserverClosure0(OrderDetailFragmentObserveStatesClosure(this@OrderDetailFragment))
        )
        // This collection lives in the fragment's scope, not the view's, so it continues across
        // view recreation for as long as the fragment lifecycle is started.
        lifecycleScope.launchWhenStarted { effect.collect(OrderDetailFragmentObserveStatesClosure2x1(this@OrderDetailFragment)) }
        isReceiptOld().observe(
            viewLifecycleOwner,
            OrderDetailFragmentSamAndroidxLifecycleObserverClosure0(OrderDetailFragmentObserveStatesClosure3(this@OrderDetailFragment))
        )
    }

    /**
     * Dispatches each one-off effect to its handler. The when expression covers every
     * OrderDetailEffect case shown, including the payment, review, cart and cancellation effects.
     */
    internal fun handleEffects(effect: OrderDetailEffect) {
        when (effect) {
            is OrderDetailEffect.ShowErrorMessage -> showSnackbar(
                effect.message.message
                    ?: getString(R.string.something_went_wrong_error)
            )
            is OrderDetailEffect.ViewOrderReceipt -> initiateOrderReceiptTransition(effect.receipt)
            is OrderDetailEffect.TransitionToCart -> initiateCartTransition()
            is OrderDetailEffect.TransitionToReview -> transitionToReview(
                effect.orderID,
                effect.rating,
                effect.restId,
                effect.restTitle,
                effect.restImageURL,
                true
            )
            is OrderDetailEffect.ClearCart -> displayClearCartDialog()
            is OrderDetailEffect.HandlePaymentStatus -> handlePaymentStatus(effect.paymentStatusResponse)
            is OrderDetailEffect.Handle3DSecure -> handlePostSecureEvent(effect.paymentStatusResponse)
            is OrderDetailEffect.HandleRahmet -> handleRahmet(effect.rahmetUrl)
            is OrderDetailEffect.TransitionToOrderCancel -> handleTransactionToOrderCancel(effect.orderCancelReasons)
            is OrderDetailEffect.CancelOrderError -> showCancelOrderError()
            is OrderDetailEffect.ShowOrderCancelReason -> handleOrderCancelReason(effect.orderCancelReason)
        }
    }

    /**
     * Stores the reason for the tvGetErrorReason click handler and shows that link; nothing else
     * is redrawn.
     */
    private fun handleOrderCancelReason(cancelReason: ErrorReason) {
        cancelErrorReason = cancelReason
        with(binding) { tvGetErrorReason.visibility = View.VISIBLE}
    }

    /**
     * Only a Success holding the reason list opens the cancel sheet; any other Result shows the
     * cancel error snackbar.
     */
    private fun handleTransactionToOrderCancel(orderCancelReasons: Result<ArrayList<OrderCancelReason>>) {
        if (orderCancelReasons is Success) {
            OrderCancelFragment.showOrderCancelReasons(orderCancelReasons.data)
                .show(childFragmentManager, OrderCancelFragment::class.simpleName)
        } else {
            showCancelOrderError()
        }
    }

    /**
     * Opens the web payment sheet, then sends the payment-open analytics event if the order has
     * loaded.
     */
    private fun handleRahmet(url: String) {
        // If any child fragment is already showing, for example the payment sheet from an earlier
        // effect, a second sheet is not opened.
        if (childFragmentManager.fragments.isNotEmpty()) return
        ChocoWebPayFragment.newInstance(url)
            .show(childFragmentManager, ChocoWebPayFragment::class.simpleName)

        (viewModel.orderDetailV2.value)?.let { orderDetail ->
            AnalyticsEventsHelper.paymentOpen(
                orderDetail,
                userId ?: "",
                "choco",
                promocode ?: ""
            )
        }
    }

    /**
     * The repay button is visible exactly while the status is WAITING. WAITING with a bill
     * continues the payment, SUCCESS reloads the order, FAILED shows the error dialog, and any
     * other status leaves the screen as it is.
     */
    private fun handlePaymentStatus(paymentStatusResponse: OrderPaymentStatusResponse) = with(binding) {
        binding.repayBtn.setVisible(paymentStatusResponse.status == OrderPaymentStatusResponse.PaymentStatus.WAITING)
        when (paymentStatusResponse.status) {
            OrderPaymentStatusResponse.PaymentStatus.WAITING -> paymentStatusResponse.responseBill?.let { bill ->
                processOrderPayment(
                    bill,
                    paymentStatusResponse
                )
            }
            OrderPaymentStatusResponse.PaymentStatus.SUCCESS -> getOrderDetail()
            OrderPaymentStatusResponse.PaymentStatus.FAILED -> showErrorDialog(
                paymentStatusResponse
            )
            else -> Unit
        }
    }

    /**
     * Continues a pending payment through the action registered for the bill's provider. It
     * returns without action when the provider is null, when either flag is set, or when the bill
     * has no response body.
     */
    private fun processOrderPayment(bill: Bill, orderStatus: OrderPaymentStatusResponse): Unit =
        with(bill) {
            val providerKey = provider ?: return
            // Without these checks, every push-driven status refresh of a WAITING order would
            // reopen the payment screen.
            if (isPaymentResultHandled.get() || isPaymentViewWasShown.get()) return
            if (responseBody == null) return
            // The flag is set before the lookup, so even a provider with no entry in the map
            // blocks further attempts until repay is pressed.
            isPaymentViewWasShown.set(true)
            paymentProviderActionMap[providerKey]?.invoke(orderStatus)
        }


    /**
     * Each state first runs its own handler, and handleMainViews then applies the shared
     * visibility rules.
     */
    internal fun handleUiState(state: OrderDetailState) {

        when (state) {
            is OrderDetailState.Loading -> handleLoadingState()
            is OrderDetailState.Failed -> handleFailedState(state.exception)
            is OrderDetailState.Created -> handleCreatedState(state.orderDetail)
            is OrderDetailState.Prepare -> handlePrepareState(state.orderDetail, state.eta)
            is OrderDetailState.Cancelled -> {
                // A cancelled order no longer changes, so state listening stops before the view is
                // rendered.
                stopListeningForStateUpdates()
                handleCancelled(state.orderDetail, state.collections)
            }
            is OrderDetailState.TransactionFailed -> {
                handleTransactionFailed(state.orderDetail)
                // Each TransactionFailed render asks for the payment status again, so the repay
                // button and the payment flow follow the current bill.
                getPaymentStatus()
            }
            is OrderDetailState.Delivered -> {
                if (!handleDelivered(state.orderDetail)) return
            }
            is OrderDetailState.Delivering -> {
                handleDelivering(state.orderDetail, state.courierInfo, state.eta)
            }
        }

        // Runs after the state handler, so wherever both set the same view, the value chosen here
        // wins.
        handleMainViews(state)
    }

    /**
     * Shared visibility for every state. For Created, for example: progress hidden, content shown,
     * the repeat panel shown with the cancel label, restaurant image and map hidden, status and
     * progress strip shown, courier hidden.
     */
    private fun handleMainViews(state: OrderDetailState) = with(binding) {
        val isLoadingVisible = state is OrderDetailState.Loading
        progressBar.setVisible(isLoadingVisible)
        orderInfoLayout.setVisible(!isLoadingVisible && state !is OrderDetailState.Failed)
        // The repeat panel is shown only in the four states that have an action for it; the
        // button's label is chosen right below.
        repeatOrderView.setVisible(state is OrderDetailState.Delivered || state is OrderDetailState.Cancelled || state is OrderDetailState.Created || state is OrderDetailState.TransactionFailed)
        if (state is OrderDetailState.Delivered || state is OrderDetailState.Cancelled) repeatOrderBtn.text =
            getString(R.string.order_detail_repeat_order)
        else if (state is OrderDetailState.Created || state is OrderDetailState.TransactionFailed) repeatOrderBtn.text =
            getString(R.string.order_detail_cancel_order)
        restImage.setVisible(state is OrderDetailState.Delivered)
        mapGroup.setVisible(state is OrderDetailState.Delivering)
        statusGroup.setVisible(state !is OrderDetailState.Delivered && state !is OrderDetailState.Delivering && !isLoadingVisible)
        statesGroup.setVisible(state !is OrderDetailState.Cancelled && state !is OrderDetailState.Delivered && state !is OrderDetailState.TransactionFailed)
        // The courier block is hidden in every state except Delivering; in Delivering,
        // handleDelivering decides.
        if (state !is OrderDetailState.Delivering) courierGroup.setVisible(false)
    }


    /**
     * Renders a cancelled order: content, delivery type and any recommendation collections, then
     * requests the cancel reasons by order code.
     */
    private fun handleCancelled(
        orderDetail: OrderDetailResponseItemV2,
        collections: List<DelegateAdapterItem>
    ): Unit = with(binding) {
        // processOrderDetail resets the status colours, so it runs before this handler sets the
        // cancelled text and icon.
        processOrderDetail(orderDetail)
        handleDeliveryType(orderDetail)
        handleCollections(collections)
        // Leave room at the bottom for the repeat-order panel once its height is known
        repeatOrderView.doOnLayout {
            orderInfoLayout.setPadding(0.dpToPx, 24, 0.dpToPx, it.height)
        }
        orderStatusLayout.setPaddingRelative(0, 0, 0, 16)
        // Passing null hides the ETA block.
        handleEta(null)
        statusDescTv.text = getString(R.string.order_detail_cancelled)
        statusDescTv.setVisible(true)
        vdLabelTv.setVisible(false)
        repayBtn.setVisible(false)
        repayLabel.setVisible(false)
        reviewLayout.setVisible(false)
        // The bottom sheet's peek height is computed after the status texts have been set.
        initBottomSheet()
        statusIcon.setImageDrawable(
            requireContext().getDrawableCompat(R.drawable.ic_cancel_gray))
        receiptGroup.hide(true)
        // The reason is requested by order code; when a ShowOrderCancelReason effect arrives,
        // handleOrderCancelReason stores it.
        lifecycleScope.launch {
            viewModel.intents.send(OrderDetailIIntent.GetOrderCancelReasons(orderDetail.code))
        }
    }

    /**
     * An empty list returns early and keeps whatever collections are already shown.
     */
    private fun handleCollections(collections: List<DelegateAdapterItem>) {
        if (collections.isEmpty()) return
        // Submitting null first empties the adapter before the new items go in.
        compositeAdapter.submitList(null)
        compositeAdapter.submitList(collections)
        binding.rvCollections.apply {
            isNestedScrollingEnabled = false
            // Posted so that the child rows exist. Each child that is itself a RecyclerView gets
            // nested scrolling turned off, like the outer list, and the loop ends at the first
            // missing child.
            post {
                val layoutManager = layoutManager ?: return@post
                for (i in 0..layoutManager.childCount) {
                    val child = layoutManager.getChildAt(i) ?: return@post
                    if (child is RecyclerView) child.isNestedScrollingEnabled = false
                }
            }
        }
    }

    /**
     * Renders a delivered order with all progress steps completed and the delivered step active.
     */
    private fun handleDelivered(orderDetail: OrderDetailResponseItemV2): Boolean =
        with(binding) {
            // The review screen opens automatically without isForce, so this happens at most once
            // per fragment instance because of reviewShowed.
            if (orderDetail.isReviewAvailable)
                transitionToReview(orderDetail.id)
            processOrderDetail(orderDetail)
            handleDeliveryType(orderDetail)
            repeatOrderView.doOnLayout {
                orderInfoLayout.setPaddingRelative(0, 24, 0, it.height)
            }
            orderStatusLayout.setPaddingRelative(0, 0, 0, 16)
            repayBtn.setVisible(false)
            repayLabel.setVisible(false)
            vdLabelTv.setVisible(false)
            statusGroup.setVisible(false)
            handleEta(null)
            initBottomSheet()
            // The first three steps are marked ACTIVATED (completed) and their connecting dots are
            // tinted, while the last step is ACTIVE.
            createdState.setState(StateOfOrderStateView.ACTIVATED)
            prepareState.setState(StateOfOrderStateView.ACTIVATED)
            dot1.setColorFilter(
                requireContext().getColorCompat(R.color.choco_color_black_title),
                PorterDuff.Mode.SRC_IN
            )
            dot2.setColorFilter(
                requireContext().getColorCompat(R.color.choco_color_black_title),
                PorterDuff.Mode.SRC_IN
            )
            dot3.setColorFilter(
                requireContext().getColorCompat(R.color.choco_color_black_title),
                PorterDuff.Mode.SRC_IN
            )
            courierState.setState(StateOfOrderStateView.ACTIVATED)
            deliveredState.setState(StateOfOrderStateView.ACTIVE)
            reviewLayout.setVisible(orderDetail.isReviewAvailable)
            return true
        }

    /**
     * Renders the courier stage. Without tracking data the courier block and the location button
     * are hidden; with it, the markers are drawn and the camera is moved.
     */
    private fun handleDelivering(
        orderDetail: OrderDetailResponseItemV2,
        courierTrackNetworkItem: CourierTrackNetworkItem?,
        eta: ETA?
    ) = with(binding) {
        processOrderDetail(orderDetail)
        handleDeliveryType(orderDetail)
        repayBtn.setVisible(false)
        repayLabel.setVisible(false)
        reviewLayout.setVisible(false)
        initBottomSheet()
        orderInfoLayout.setPaddingRelative(0, 24, 0, 16)
        orderStatusLayout.setPaddingRelative(0, 0, 0, 0)
        statusIcon.setImageDrawable(
            requireContext().getDrawableCompat(R.drawable.ic_clock_gray))
        createdState.setState(StateOfOrderStateView.ACTIVATED)
        prepareState.setState(StateOfOrderStateView.ACTIVATED)
        dot1.setColorFilter(
            requireContext().getColorCompat(R.color.choco_color_black_title),
            PorterDuff.Mode.SRC_IN
        )
        dot2.setColorFilter(
            requireContext().getColorCompat(R.color.choco_color_black_title),
            PorterDuff.Mode.SRC_IN
        )
        courierState.setState(StateOfOrderStateView.ACTIVE)
        deliveredState.setState(StateOfOrderStateView.INACTIVE)
        // The courier block is shown only when a courier is assigned and has accepted the order;
        // the map markers are drawn in either case.
        courierTrackNetworkItem?.let {
            courierGroup.setVisible(it.courier != null && courierTrackNetworkItem.isAccepted)
            courierNameTv.text = it.courier?.title
            drawIcons(it)
            trackPosition(it)
        } ?: run {
            handleCourierIsNotAvailable()
        }
        handleEta(eta)
        return@with
    }

    /**
     * The ETA block is shown only for an ETA that exists and reports itself active.
     */
    private fun handleEta(eta: ETA?) = with(binding) {
        if (eta != null && eta.isActive()) {
            etaGroup.setVisible(true)
            etaView.setEtaWithListener(eta)
        } else {
            etaGroup.setVisible(false)
        }
    }

    private fun handleCourierIsNotAvailable() = with(binding) {
        courierGroup.setVisible(false)
        currentLocationBtn.setVisible(false)
    }

    /**
     * While the courier is delivering, the camera frames the courier and the customer; before
     * that, it frames the restaurant and the customer.
     */
    private fun trackPosition(courierTrackNetworkItem: CourierTrackNetworkItem) =
        with(binding) {
            if (courierTrackNetworkItem.isDelivering) {
                initiateFocusUser(courierTrackNetworkItem)
            } else {
                focusRestaurantAndHome(courierTrackNetworkItem)
            }
        }

    /**
     * If the courier's coordinates are missing, initializeCourierPoint returns null and the camera
     * does not move.
     */
    private fun initiateFocusUser(courierTrackNetworkItem: CourierTrackNetworkItem) {
        val userPoint = Point(
            courierTrackNetworkItem.latitudeTo?.toDouble() ?: 0.0,
            courierTrackNetworkItem.longitudeTo?.toDouble() ?: 0.0
        )
        initializeCourierPoint(courierTrackNetworkItem)?.let {
            initializeBoundingArea(it, userPoint)
        }
    }

    /**
     * Moves the camera straight to the delivery address at zoom 15.5, animated smoothly over 1.5
     * seconds. Missing coordinates fall back to 0.0.
     */
    private fun moveToUserHouse(courierTrackNetworkItem: CourierTrackNetworkItem) {
        val userPoint = Point(
            courierTrackNetworkItem.latitudeTo?.toDouble() ?: 0.0,
            courierTrackNetworkItem.longitudeTo?.toDouble() ?: 0.0
        )
        binding.mapView.map?.move(
            CameraPosition(userPoint, 15.5f, 0f, 0f),
            Animation(Animation.Type.SMOOTH, 1.5F),
            null
        )
    }

    private fun initializeCourierPoint(courierTrackNetworkItem: CourierTrackNetworkItem): Point? {
        if (courierTrackNetworkItem.courier?.latitude.isNullOrEmpty() ||
            courierTrackNetworkItem.courier?.longitude.isNullOrEmpty()) return null
        return Point(
            courierTrackNetworkItem.courier?.latitude?.toDouble() ?: 0.0,
            courierTrackNetworkItem.courier?.longitude?.toDouble() ?: 0.0,
        )
    }

    /**
     * Missing restaurant or customer coordinates fall back to fixed defaults so that a box can
     * still be built.
     */
    private fun focusRestaurantAndHome(courierTrackNetworkItem: CourierTrackNetworkItem) {
        initializeBoundingArea(
            Point(
                courierTrackNetworkItem.latitudeFrom?.toDouble() ?: 0.02,
                courierTrackNetworkItem.longitudeFrom?.toDouble() ?: 0.02
            ),
            Point(
                courierTrackNetworkItem.latitudeTo?.toDouble() ?: 0.02,
                courierTrackNetworkItem.longitudeTo?.toDouble() ?: 0.02
            )
        )
    }

    /**
     * The corners are ordered with min and max, so the two points can be passed in any order. For
     * (43.25, 76.85) and (43.20, 76.90), the box runs from (43.20, 76.85) to (43.25, 76.90).
     */
    private fun initializeBoundingArea(firstPoint: Point, secondPoint: Point) {
        val geometryBox: Geometry =
            Geometry.fromBoundingBox(
                BoundingBox(
                    Point(minOf(firstPoint.latitude, secondPoint.latitude), minOf(firstPoint.longitude, secondPoint.longitude)),
                    Point(maxOf(firstPoint.latitude, secondPoint.latitude), maxOf(firstPoint.longitude, secondPoint.longitude))
                )
            )
        val box = binding.mapView.map.cameraPosition(geometryBox)
        // The camera that fits the box is zoomed out by one level, from 14 to 13 for example, so
        // both points keep a margin from the edges.
        val updatedZoom = box.zoom - 1f

        binding.mapView.map?.move(
            CameraPosition(box.target, updatedZoom, 0f, 0f),
            Animation(Animation.Type.SMOOTH, 1.5F),
            null
        )
    }



    // Places the destination marker and the courier marker; an existing courier marker is moved smoothly
    private fun drawIcons(courierTrackNetworkItem: CourierTrackNetworkItem) {
        // Coordinates that are missing become 0.0.
        val destinationPoint = Point(
            courierTrackNetworkItem.latitudeTo?.toDouble() ?: 0.0,
            courierTrackNetworkItem.longitudeTo?.toDouble() ?: 0.0
        )
        val destinationView = View(context).apply {
            background = ContextCompat.getDrawable(context, R.drawable.ic_home_icon_destination)
        }
        val courierView = View(context).apply {
            background = ContextCompat.getDrawable(context, R.drawable.ic_courier_icon)
        }
        val courierPoint = Point(
            courierTrackNetworkItem.courier?.latitude?.toDouble() ?: 0.0,
            courierTrackNetworkItem.courier?.longitude?.toDouble() ?: 0.0
        )
        // Each marker is added only once; on later calls its geometry is updated instead, so the
        // map never holds duplicate markers.
        val mapObjects = binding.mapView.map.mapObjects
        if (userPlaceMarkObject == null) {
            userPlaceMarkObject = mapObjects.addPlacemark(destinationPoint, ViewProvider(destinationView))
        } else {
            userPlaceMarkObject?.geometry = destinationPoint
        }
        // The first courier position appears without animation; every later one slides from the
        // marker's current position.
        if (courierPlaceMarkObject == null) {
            courierPlaceMarkObject = mapObjects.addPlacemark(courierPoint, ViewProvider(courierView))
        } else {
            smoothAnimateCourierMark(interpolateCoordinates(courierPoint))
        }
    }

    /**
     * Renders the preparing stage: created is completed, preparing is active, and the courier and
     * delivered steps are inactive.
     */
    private fun handlePrepareState(
        orderDetail: OrderDetailResponseItemV2,
        eta: ETA? = null
    ) {
        binding.apply {
            statusDescTv.text = getString(R.string.order_detail_preparing)
            repayBtn.setVisible(false)
            repayLabel.setVisible(false)
            reviewLayout.setVisible(false)

            initBottomSheet()

            orderInfoLayout.setPaddingRelative(0, 24, 0, 16)
            statusIcon.setImageDrawable(
                requireContext().getDrawableCompat(R.drawable.ic_clock_gray)
            )

            processOrderDetail(orderDetail)
            handleDeliveryType(orderDetail)

            createdState.setState(StateOfOrderStateView.ACTIVATED)
            prepareState.setState(StateOfOrderStateView.ACTIVE)
            dot1.setColorFilter(
                requireContext().getColorCompat(R.color.choco_color_black_title),
                PorterDuff.Mode.SRC_IN
            )
            courierState.setState(StateOfOrderStateView.INACTIVE)
            deliveredState.setState(StateOfOrderStateView.INACTIVE)

            handleEta(eta)
        }
    }


    /**
     * Renders a failed payment: analytics "failed", order content, then a purple status header
     * that overrides the grey set by processOrderDetail.
     */
    private fun handleTransactionFailed(orderDetail: OrderDetailResponseItemV2) {
        AnalyticsEventsHelper.orderCallback(
            orderDetail,
            "failed",
            null,
            userId ?: "",
            promocode ?: "",
        )
        processOrderDetail(orderDetail)
        binding.apply {
            // If the repeat panel already has its size, the padding is applied now. Otherwise a
            // one-time layout listener applies it and then removes itself, so it does not run on
            // every later layout.
            if (repeatOrderView.isLaidOut && !repeatOrderView.isLayoutRequested) {
                orderInfoLayout.setPaddingRelative(0, 24, 0, repeatOrderView.height)
            } else {
                repeatOrderView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v?.removeOnLayoutChangeListener(this)
                        orderInfoLayout.setPaddingRelative(0, 24, 0, repeatOrderView.height)
                    }
                })
            }
            // This runs after processOrderDetail, because that method resets the header to grey
            // and would otherwise replace the purple.
            orderStatusLayout.setBackgroundColor(
                requireContext().getColorCompat(
                    R.color.choco_color_purple
                )
            )

            statusDescTv.setTextColor(requireContext().getColorCompat(R.color.white))
            statusIcon.setImageDrawable(
                requireContext().getDrawableCompat(R.drawable.ic_clock_white)
            )

            mapGroup.setVisible(false)
            statusGroup.setVisible(true)
            statusDescTv.text =
                getString(R.string.order_detail_payment_processing)
            vdLabelTv.setVisible(false)
            statesGroup.setVisible(false)
            courierGroup.setVisible(false)
            etaGroup.setVisible(false)
            restImage.setVisible(false)
            deliveredLabelGroup.setVisible(false)
            reviewLayout.setVisible(false)
            repayLabel.setVisible(false)

            initBottomSheet()

            // The label text depends on the payment type: a Rahmet-paid order gets its own failure
            // text and every other type gets the generic repay text.
            repayLabel.text =
                when (orderDetail.orderInfo?.paymentType) {
                    OrderDetailResponseItemV2.Payment.RAHMET -> getString(
                        R.string.order_detail_rakhmet_failure
                    )
                    else -> getString(R.string.fragment_repay_order_info)
                }
        }
    }

    /**
     * Renders a newly created order, with only the first progress step active and the rest
     * inactive.
     */
    private fun handleCreatedState(orderDetail: OrderDetailResponseItemV2) {
        // The "success" analytics event is sent on every Created render, so each re-emission of
        // this state sends it again.
        AnalyticsEventsHelper.orderCallback(
            orderDetail,
            "success",
            null,
            userId ?: "",
            promocode ?: "",
        )
        binding.apply {
            repayLabel.setVisible(false)
            reviewLayout.setVisible(false)

            initBottomSheet()

            if (repeatOrderView.isLaidOut && !repeatOrderView.isLayoutRequested) {
                orderInfoLayout.setPaddingRelative(0, 24, 0, repeatOrderView.height)
            } else {
                repeatOrderView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v?.removeOnLayoutChangeListener(this)
                        orderInfoLayout.setPaddingRelative(0, 24, 0, repeatOrderView.height)
                    }
                })
            }

            statusIcon.setImageDrawable(
                requireContext().getDrawableCompat(R.drawable.ic_clock_gray)
            )
            statusDescTv.text =
                getString(R.string.order_detail_created)

            processOrderDetail(orderDetail)
            handleDeliveryType(orderDetail)

            createdState.setState(StateOfOrderStateView.ACTIVE)
            prepareState.setState(StateOfOrderStateView.INACTIVE)
            courierState.setState(StateOfOrderStateView.INACTIVE)
            deliveredState.setState(StateOfOrderStateView.INACTIVE)

        }
    }

    /**
     * Fills the content shared by all states and resets the status header to grey with black text;
     * state handlers that need other colours set them after this call.
     */
    private fun processOrderDetail(orderDetail: OrderDetailResponseItemV2) {
        binding.restImage.load(orderDetail.orderInfo?.restaurantImage) {
            crossfade(true)
            error(R.drawable.all_image_placeholder)
            placeholder(R.drawable.all_image_placeholder)
        }
        binding.orderStatusLayout.setBackgroundColor(
            requireContext().getColorCompat(
                R.color.choco_delivery_time_gray
            )
        )
        binding.statusDescTv.setTextColor(requireContext().getColorCompat(R.color.choco_color_black_title))
        binding.restTitleTv.text = orderDetail.orderInfo?.restaurantTitle
        // The code is written after one prefix character; copyOrderCode depends on that character
        // being exactly one character long.
        binding.orderCodeTv.text = "\u2116${orderDetail.code}"
        adapter.submitList(orderDetail.orderItemList)
        binding.addressTv.text = orderDetail.deliveryAddress?.addressString
        // A missing person amount becomes 0; the wording comes from getPersonQuantityStr.
        binding.personQuantityTv.text = getPersonQuantityStr(orderDetail.orderInfo?.personAmount ?: 0)
        binding.commentsGroup.setVisible(orderDetail.orderInfo?.comment.isNullOrEmpty().not())
        binding.commentsTv.text = orderDetail.orderInfo?.comment

        setupPrices(orderDetail)

        binding.paymentTypeTv.text  = orderDetail.orderInfo?.getPayment(requireContext())

        when (orderDetail.orderInfo?.paymentType) {
            OrderDetailResponseItemV2.Payment.RAHMET -> {
                binding.paymentImageIv.setImageResource(R.drawable.choco_24)
            }
            OrderDetailResponseItemV2.Payment.CASH -> {
                binding.paymentImageIv.setImageResource(R.drawable.ic_cash_24)
            }
            else -> {
                binding.paymentImageIv.setImageResource(R.drawable.ic_credit_card_24)
            }
        }

        binding.receiptGroup.setVisible(orderDetail.isReceiptShow)

        // Empty formatted dates hide their rows. The completion row also requires delivery type
        // OD.
        val created = DateFormatterHelper.formatOrderDatetime(requireContext(), orderDetail.dateTimeCreated)
        binding.tvCreated.text = created
        binding.tvCreated.setVisible(created.isNotEmpty())
        val completed = DateFormatterHelper.formatOrderDatetime(requireContext(), orderDetail.dateTimeCompleted)
        // For 12:30 and an OD order the row is shown; for a VD order, or when formatting returns
        // an empty string, it is hidden.
        binding.llCompleted.setVisible(completed.isNotEmpty() && orderDetail.deliveryType == OrderDetailResponseItemV2.DeliveringType.OD)
        binding.tvCompleted.text = completed

        binding.tvODLabel.text = HtmlCompat.fromHtml(
            getString(R.string.od_delivery),
            HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        // The delivered labels are only ever shown here, for COMPLETED orders, with the VD or OD
        // variant chosen by delivery type; other statuses leave the group unchanged.
        if (orderDetail.status == OrderDetailResponseItemV2.Status.COMPLETED) {
            binding.deliveredLabelGroup.setVisible(true)
            binding.llDeliveredVD.setVisible(orderDetail.deliveryType == OrderDetailResponseItemV2.DeliveringType.VD)
            binding.llDeliveredOD.setVisible(orderDetail.deliveryType == OrderDetailResponseItemV2.DeliveringType.OD)
        }
    }



    /**
     * Missing amounts count as 0. The promocode and bonus rows are hidden when their amount is 0,
     * and orderPriceTv shows the item total alone.
     */
    private fun setupPrices(orderDetail: OrderDetailResponseItemV2) {
        val total = orderDetail.totalPrice ?: 0
        val promocodePrice = orderDetail.promocodePrice ?: 0
        val deliveryPrice = orderDetail.deliveryCost ?: 0
        val bonusPoints = orderDetail.usedBonusAmount ?: 0
        val serviceFee = handleServiceFee(orderDetail)

        binding.orderPriceTv.text =
            requireContext().getString(R.string.fragment_repay_order_price, total.toString())
        // Example: total 5000, delivery 500, bonus 200, promocode 6000 and service fee 100 give
        // 5000 + 500 - 200 - 5000 + 100 = 400.
        val serviceFeeValue = serviceFee?.amount?.toInt() ?: 0
        // the promocode discount never exceeds the order total
        val totalPriceValue = total +
                deliveryPrice -
                bonusPoints -
                (if (promocodePrice > total) total else promocodePrice) + serviceFeeValue

        binding.totalPriceTv.text =
            requireContext().getString(R.string.fragment_repay_order_price, totalPriceValue.toString())
        binding.deliveryPriceTv.text =
            requireContext().getString(R.string.text_format_price_delivery, deliveryPrice)

        // The row is styled according to whether the promocode discounts the order or the
        // delivery; any other discount type keeps the existing styling.
        binding.promocodeContainer.setVisible(promocodePrice != 0)
        binding.promocodePriceTv.text =
            getString(R.string.fragment_repay_order_price_bonuses, promocodePrice.toString())
        when (orderDetail.discountType) {
            DiscountType.FIXED, DiscountType.PERCENT -> {
                binding.promocodeContainer.background =
                    requireContext().getDrawableCompat(R.drawable.rounded_corners_color_36_radius_8)
                binding.promocodeLabel.setTextColor(requireContext().getColor(R.color.choco_color3))
                binding.promocodeLabel.text = getString(R.string.fragment_cart_promocode_order_type)
                binding.promocodePriceTv.setTextColor(requireContext().getColor(R.color.choco_color3))
            }
            DiscountType.DELIVERY_FIXED, DiscountType.DELIVERY_PERCENT -> {
                binding.promocodeContainer.background =
                    requireContext().getDrawableCompat(
                        R.drawable.rounded_corners_color_purple_background_radius_8
                    )
                binding.promocodeLabel.setTextColor(requireContext().getColor(R.color.choco_color_purple2))
                binding.promocodeLabel.text = getString(R.string.fragment_cart_promocode_delivery_type)
                binding.promocodePriceTv.setTextColor(requireContext().getColor(R.color.choco_color_purple2))
            }
            else -> {}
        }

        binding.bonusGroup.setVisible(bonusPoints != 0)
        binding.bonusPriceTv.text =
            getString(R.string.fragment_repay_order_price_bonuses, bonusPoints.toString())
    }

    /**
     * Returns the fee to add to the total only when the city, the fee and the delivery type are
     * all known, and the order is not VD or the fee is not disabled for VD. A null isEnabledForVd
     * counts as enabled. When null is returned, the fee views are left untouched.
     */
    private fun handleServiceFee(orderDetail: OrderDetailResponseItemV2): ServiceFee? {
        val cityByCoordinates = orderDetail.cityByCoordinates
        if (cityByCoordinates != null) {
            val serviceFee: ServiceFee? = cityByCoordinates.serviceFee
            if (serviceFee != null) {
                val deliveryType = orderDetail.deliveryType ?: return null
                // The fee row stays hidden when the amount is 0, but the fee is still returned, so
                // setupPrices adds 0.
                if (deliveryType != OrderDetailResponseItemV2.DeliveringType.VD || serviceFee.isEnabledForVd != false) {
                    binding.serviceFeeGroup.setVisible(
                        (serviceFee.amount?.toInt() != 0)
                    )
                    binding.tvServiceFee.text = serviceFee.title
                    binding.tvServiceFeeLableAmount.text =
                        getString(
                            R.string.text_format_price_delivery,
                            serviceFee.amount?.toInt()
                        )
                    binding.ivServiceFeeLable.setOnClickListener {
                        handleServiceFeeTooltipClick(it, serviceFee)
                    }
                    return serviceFee
                } else {
                    return null
                }
            } else {
                return null
            }
        } else {
            return null
        }
    }

    /**
     * Shows the service fee explanation as a tooltip pinned to the icon, with the width of the
     * fragment's view.
     */
    private fun handleServiceFeeTooltipClick(it: View, serviceFee: ServiceFee) {
        val toolTip = ToolTip.TextToolTip(
            ToolTipInfo(
                color = resources.getColor(
                    R.color.choco_color3
                ), displayingViewWidth = requireView().width
            )
        )
        // The touch listener has to be created before pinToolTip returns the pinned view, so it
        // reads that view from this reference, which is filled right after.
        val toolTipPin = AtomicReference<View?>()
        toolTipPin.set(
            it.pinToolTip(
                toolTip,
                viewInitBlock = OrderDetailFragmentHandleServiceFeeTooltipClickClosure(serviceFee, this),
                touchListener = OrderDetailFragmentHandleServiceFeeTooltipClickClosure2(toolTipPin)
            )
        )
    }

    /**
     * Only the "ru" locale chooses among three word forms by the last digit. Any other locale,
     * including a null locale, uses one fixed suffix.
     */
    private fun getPersonQuantityStr(personAmount: Int): String {
        var result = ""
        if (viewModel.getCurrentLocale()?.locale == "ru") {
            result += "на $personAmount "
            when {
                // Last digit 1 (1, 21) takes the first form, 2 to 4 (3, 24) the second, and
                // everything else (5, 10, 25) the third.
                personAmount % 10 == 1 -> {
                    result += "персону"
                }
                personAmount % 10 in 2..4 -> {
                    result += "персоны"
                }
                else -> {
                    result += "персон"
                }
            }
        } else {
            result += " $personAmount тұлғаға"
        }
        return result
    }

    /**
     * VD orders show the VD label in place of the status text and hide the map, progress strip,
     * courier and ETA. Other delivery types are left unchanged.
     */
    private fun handleDeliveryType(orderDetail: OrderDetailResponseItemV2) {
        if (orderDetail.deliveryType == OrderDetailResponseItemV2.DeliveringType.VD) {
            binding.mapGroup.setVisible(false)
            binding.statusGroup.setVisible(true)
            binding.statusDescTv.setVisible(false)
            binding.vdLabelTv.setVisible(true)
            binding.statesGroup.setVisible(false)
            binding.courierGroup.setVisible(false)
            binding.etaGroup.setVisible(false)
        }
    }

    /**
     * Shows the exception message, or the generic error text when the exception has no message.
     */
    private fun handleFailedState(exception: Throwable) {
        showSnackbar(exception.message ?: getString(R.string.something_went_wrong_error))
    }

    /**
     * The target fragment with REQUEST_CLEAR_CART_CODE is how the dialog's button result reaches
     * onActivityResult.
     */
    private fun displayClearCartDialog() {
        DialogLauncher.show(
            mainActivity as AppCompatActivity,
            ClearCartDialog().apply {
                setTargetFragment(this@OrderDetailFragment, REQUEST_CLEAR_CART_CODE)
            },
            ClearCartDialog.TAG
        )
    }

    /**
     * Shows the delivery-closed dialog on the host activity under its own tag.
     */
    private fun displayDeliveryClosed() {
        DialogLauncher.show(
            mainActivity as AppCompatActivity,
            DeliveryClosedDialog(),
            DeliveryClosedDialog.TAG
        )
    }

    /**
     * The host activity is finished so that going back from the cart does not return to this
     * screen.
     */
    private fun initiateCartTransition() {
        startActivity(Intent(activity, CartActivity::class.java))
        activity?.finish()
    }

    /**
     * Opens the review screen. A rating above 0, given by tapping a star, starts with that rating
     * selected; 0, from automatic opening, starts in the delivered state. Example: tapping 4 stars
     * uses isForce and opens even after an earlier automatic opening.
     */
    private fun transitionToReview(
        orderID: Int,
        rating: Int = 0,
        restId: String? = null,
        restTitle: String? = null,
        restImageURL: String? = null,
        isForce: Boolean = false
    ) {
        if (reviewShowed and !isForce) return
        reviewShowed = true
        // The result returns through activityResultForOrderReview to onActivityResultOrderReview.
        val intent = OrderReviewCommentActivity.newIntent(
            requireContext(),
            orderID = orderID,
            rating = rating,
            restaurantTitle = restTitle,
            restaurantImageURL = restImageURL,
            restaurantID = restId,
            initialState = if (rating > 0) NewReviewOrderFragmentInitialState.RatingSelected else NewReviewOrderFragmentInitialState.OrderDelivered
        )
        activityResultForOrderReview.launch(intent)
        activity?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only Constants.BTN_OK from the clear-cart dialog clears the cart; any other result
        // leaves the cart as it is.
        if ((requestCode == REQUEST_CLEAR_CART_CODE) && (resultCode == Constants.BTN_OK)) {
            lifecycleScope.launch {
                viewModel.intents.send(OrderDetailIIntent.ClearCart)
            }
        }
    }

    /**
     * Reads the payment result JSON. FAILED shows the error dialog, any other status reloads the
     * order, malformed JSON reloads and sets isPaymentResultHandled, and a missing string clears
     * that flag.
     */
    private fun parseCentrifugoResponseFromIntent(data: Bundle?) {
        val responseStr = data?.getString("CENTRIFUGO_RESPONSE")
        if (responseStr != null) {
            try {
                // Gson maps the JSON string onto OrderPaymentStatusResponse; JSON that does not
                // fit it throws JsonSyntaxException, handled below.
                val orderStatus = gson.fromJson(responseStr, OrderPaymentStatusResponse::class.java)
                if (orderStatus.status == OrderPaymentStatusResponse.PaymentStatus.FAILED) {
                    showErrorDialog(orderStatus)
                } else {
                    getOrderDetail()
                }
            } catch (e: JsonSyntaxException) {
                // Once isPaymentResultHandled is set, processOrderPayment will not open a payment
                // screen again until a later result without a response string clears it.
                log.e("error on parsing json", e)
                getOrderDetail()
                isPaymentResultHandled.set(true)
            }
        } else {
            // A result without a response string, including a null bundle, clears the flag so that
            // the next WAITING status can continue the payment.
            isPaymentResultHandled.set(false)
        }
    }




    /**
     * Sends the cancellation with the chosen reason; if the result bundle is null, the cancel
     * error snackbar is shown.
     */
    private fun parseOrderCancelReason(data: Bundle?) {
        val orderCancelReason = data?.getString(KEY_CANCEL_REASON)
        // Bundle.getInt returns 0 for a missing key, so the id is null only when the whole bundle
        // is null.
        val orderCancelReasonId = data?.getInt(KEY_CANCEL_REASON_ID)

        if (orderCancelReason != null && orderCancelReasonId != null)
            lifecycleScope.launch { viewModel.intents.send(OrderDetailIIntent.RequestCancelOrder(orderCancelReason, orderCancelReasonId)) }
        else
            showCancelOrderError()
    }

    /**
     * The same snackbar is used for a failed cancel-reason request, a missing cancel result and
     * the CancelOrderError effect.
     */
    private fun showCancelOrderError() {
        val cancelErrorString = getString(R.string.order_detail_cancel_order_error)
        showSnackbar(cancelErrorString)
    }

    // Error handling
    private fun showErrorDialog(response: OrderPaymentStatusResponse) {
        // A null or empty error message shows no dialog at all.
        response.errorMessage?.let { errorMessage ->
            if (errorMessage.isNotEmpty())
                displayPaymentErrorDialog(errorMessage)
        }
    }

    /**
     * Asks the view model to load the order again; the new state arrives through uiState.
     */
    private fun getOrderDetail() {
        lifecycleScope.launch {
            viewModel.intents.send(OrderDetailIIntent.GetOrderDetail(orderId = orderIdArg ?: 0))
        }
    }

    // New Order receipt
    private fun initiateOrderReceiptTransition(orderId: String) {
        // Opens the receipt screen for the given order id in a copy of the intent.
        val intent = OrderReceiptActivity.newIntent(requireContext(), orderId)
        startActivity(Intent(intent))
    }

    /**
     * Opens the receipt screen with the order id passed as an extra under KEY_ORDER_ID; the
     * incoming Void? argument is not read.
     */
    internal fun initiateNewOrderReceiptTransition(isReceiptOld: Void?) {
        val intent = OrderReceiptActivity.newIntent(requireContext())
        intent.putExtra(KEY_ORDER_ID, orderIdArg)
        startActivity(Intent(intent))
    }

    private fun fillPaymentProvidersAction() {
        // Each provider key maps to what happens after a payment status response; IOKA and LANRALIA
        // open the payment status screen only when their own checkout or payment page URL is
        // present.
        paymentProviderActionMap[PROVIDER_IOKA] = { orderPaymentStatusResponse ->
            if (!orderPaymentStatusResponse.responseBody?.order?.checkoutUrl.isNullOrEmpty())
                initiateTransactionPaymentStatus(orderPaymentStatusResponse)
        }

        // These two providers hand the response to coroutines launched in the fragment's
        // lifecycleScope, with the fragment and the response passed into the closures.
        paymentProviderActionMap[PROVIDER_CLOUD_PAYMENTS] = { orderPaymentStatusResponse ->
            lifecycleScope.launch(block = OrderDetailFragmentFillPaymentProvidersActionClosure2x1(this@OrderDetailFragment, orderPaymentStatusResponse))
        }

        paymentProviderActionMap[PROVIDER_RAHMET] = { orderPaymentStatusResponse ->
            lifecycleScope.launch(block = OrderDetailFragmentFillPaymentProvidersActionClosure3x1(this@OrderDetailFragment, orderPaymentStatusResponse))
        }

        paymentProviderActionMap[PROVIDER_LANRALIA] = { orderPaymentStatusResponse ->
            if (!orderPaymentStatusResponse.responseBody?.paymentPageUrlLanraLia.isNullOrEmpty())
                initiateTransactionPaymentStatus(orderPaymentStatusResponse)
        }
    }

    /**
     * A Success carrying a request opens the 3-D Secure page, and a Success carrying null does
     * nothing. A Failed shows its message or the generic error text.
     */
    private fun handlePostSecureEvent(result: Result<SecureRequestItem?>) {
        when (result) {
            is Success -> result.data?.let { secureRequestItem ->
                initiateTransaction3DSecurePage(secureRequestItem)
            }

            is Failed -> result.exception.message?.let { errorMessage ->
                displayPaymentErrorDialog(errorMessage)
            }
                ?: displayPaymentErrorDialog(getString(R.string.something_went_wrong_error))

            else -> Unit
        }
    }

    /**
     * The message travels to the dialog under the "error_body" argument.
     */
    private fun displayPaymentErrorDialog(errorMessage: String) {
        OrderingPayErrorDialog().apply {
            // Add error body argument
            arguments = Bundle().apply {
                putString("error_body", errorMessage)
            }
            // Not cancelable, so the dialog stays until one of its own buttons closes it.
            isCancelable = false
            setTargetFragment(this@OrderDetailFragment, CANCEL_ORDER_CALLBACK)
        }.let { errorDialog -> DialogLauncher.show(mainActivity as AppCompatActivity, errorDialog, OrderingPayErrorDialog.TAG) }
    }

    /**
     * The 3-D Secure page receives the HTML, the access URL, the order id (0 if missing) and the
     * order code (0 if not loaded), plus the order, user id and promocode as extras.
     */
    private fun initiateTransaction3DSecurePage(secureRequestItem: SecureRequestItem) {
        val intent = SecurePageActivity.newIntent(requireContext(), secureRequestItem.html, secureRequestItem.accessUrl, orderIdArg ?: 0, viewModel.orderDetailV2.value?.code ?: 0).apply {
            putExtra(KEY_ORDER_ITEM, viewModel.orderDetailV2.value)
            putExtra(KEY_USER_ID, userId)
            putExtra(KEY_PROMOCODE, promocode)
        }
        activityForResult3DSecure.launch(intent)
    }

    /**
     * The order, user id and promocode extras are added only when the order detail has loaded;
     * otherwise only the payment response is passed.
     */
    private fun initiateTransactionPaymentStatus(ioka: OrderPaymentStatusResponse) {
        val intent = PaymentStatusActivity.newIntent(requireContext(), ioka).apply {
            viewModel.orderDetailV2.value?.let { orderItem ->
                putExtra(KEY_ORDER_ITEM, orderItem)
                putExtra(KEY_USER_ID, userId)
                putExtra(KEY_PROMOCODE, promocode)
            }
        }
        activityForResultIOKA.launch(intent)
    }

    /**
     * Both launchers are property initializers so that registration happens before the fragment
     * starts. Only RESULT_OK results are parsed; any other result is ignored.
     */
    private val activityForResult3DSecure = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { res: ActivityResult ->
        if (res.resultCode == Activity.RESULT_OK)
            onActivityResultPayment(res)
    }

    private val activityForResultIOKA = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { res: ActivityResult ->
        if (res.resultCode == Activity.RESULT_OK)
            onActivityResultPayment(res)
    }

    /**
     * The returned extras are parsed as a payment result; a null result or missing extras clear
     * isPaymentResultHandled.
     */
    private fun onActivityResultPayment(result: ActivityResult?) {
        parseCentrifugoResponseFromIntent(result?.data?.extras)
    }

    // Order review response
    override fun onActivityResultOrderReview(result: ActivityResult) {
        // Title, description and image are the same for both outcomes; only the button differs by
        // result code.
        val reviewResultDialogBuilder = DialogBuilder().setTitleText(getString(R.string.leave_review_accepted))
            .setDescriptionText(getString(R.string.leave_review_accepted_description))
            .setImage(R.drawable.review_success)

        // Result code 1 shows the dialog with a plain confirmation button. Code 2 makes the button
        // open the restaurant list through dialogButtonActionPressed. Any other code shows no
        // dialog.
        when (result.resultCode) {
            1 -> {
                // OK
                reviewResultDialogBuilder.setButtonText(getString(R.string.excellent))
            }

            2 -> {
                reviewResultDialogBuilder.setButtonText(getString(R.string.leave_review_go_to_restaurants))
                reviewResultDialogBuilder.setButtonActionCallback(this)
            }

            else -> return
        }

        reviewResultDialogBuilder.build().show(childFragmentManager, "REVIEW_DONE")
    }

    /**
     * Opens FoodActivity with the "restaurants" extra set to "no_params".
     */
    override fun dialogButtonActionPressed() {
        mainActivity.initiateActivityTransition(FoodActivity::class.java, bundleOf("restaurants" to "no_params"))
    }

    /**
     * Moves the courier marker through the interpolated points over one second. The index runs
     * from 0 to size - 1, so 5 points give indices 0 to 4. The list needs at least one point.
     */
    private fun smoothAnimateCourierMark(coords: List<Point>) {
        val animator = ValueAnimator.ofInt(0, coords.size - 1)
        animator.duration = 1 * 1000L
        animator.addUpdateListener {
            courierPlaceMarkObject?.geometry = coords[it.animatedValue as Int]
        }
        animator.start()
    }

    /**
     * The path starts at the marker's current position, or at Point() when there is no marker yet,
     * and ends at the new point; GeoUtil builds the intermediate points from the bearing between
     * the two.
     */
    private fun interpolateCoordinates(endPoint: Point): List<Point> {
        val startPoint: Point = courierPlaceMarkObject?.geometry ?: Point()
        val bearing = GeoUtil.calculateBearing(startPoint, endPoint)
        return GeoUtil.getLocations(1, bearing, startPoint, endPoint)
    }

    // Collections
    internal fun foodCollectionClick(collectionFood: CollectionFood, collection: Collection) {
        // Opens the restaurant with the tapped dish preselected, marked as not coming from search.
        val bundle = bundleOf("ID" to collectionFood.restaurantID.toString(), "FOOD" to collectionFood.id.toString(), "is_from_search" to false)
        mainActivity.displayFragment(RestaurantDetailFragment().also { it.arguments = bundle })
    }

    internal fun restCollectionClick(complexRestaurant: ComplexRestaurant, collection: Collection, position: Int) {
        // Opens the restaurant by its pk alone; the collection and position arguments are not put
        // into the bundle.
        val bundle = bundleOf("ID" to complexRestaurant.restaurant.pk)
        mainActivity.displayFragment(RestaurantDetailFragment().also { it.arguments = bundle })
    }

    /**
     * Same navigation as allCollectionClick: nothing happens unless the restaurantId parses as an
     * integer.
     */
    internal fun collectionCollectionsClick(collection: Collection) {
        viewModel.orderDetailV2.value?.orderInfo?.restaurantId?.toIntOrNull()?.let { restaurantId ->
            mainActivity.displayFragment(CollectionsFragment.newInstanceFromRestID(collection, restaurantId))
        }
    }



    /**
     * Registers under the fragment tag and collects in the view's scope, so updates stop with the
     * view; a null listener means nothing is collected.
     */
    private fun subscribeToFavoriteUpdates() {
        viewLifecycleOwner.lifecycleScope.launch {
            favoritesManager.registerListener(initializeFragmentTag())
                ?.collectLatest(OrderDetailFragmentSubscribeToFavoriteUpdatesClosure1x1(this@OrderDetailFragment))
        }
    }


    /**
     * An added or removed favourite updates the matching restaurant in the collections. On an
     * error other than NoSuchElementException the heart is forced off, and in every error case a
     * message is shown.
     */
    internal fun onFavoriteActionReceived(action: FavoriteAction) {
        when (action) {
            is FavoriteAction.OnFavoriteAdded -> updateCollectionFavoritesOnClick(action.favoriteId.toString(), true)
            is FavoriteAction.OnFavoriteRemoved -> updateCollectionFavoritesOnClick(action.favoriteId.toString(), false)
            is FavoriteAction.OnExceptionHandle -> {
                // Passing isAllowed = false makes updateCollectionFavoritesOnClick store false
                // whatever isSelected is.
                if ((action.exception) !is NoSuchElementException) {
                    updateCollectionFavoritesOnClick(action.favoriteId.toString(), action.isSelected, isAllowed = false)
                }
                val errorMessage = action.exception?.message ?: AppController.errors.generalError
                displayErrorMessage(errorMessage)
            }
        }
    }

    /**
     * A pk that is not an integer becomes restaurant id 0.
     */
    internal fun onLikeClick(
        complex: ComplexRestaurant,
        isLike: Boolean,
        collectionPos: Int,
        parentGlobalCategoryName: String
    ) {

        handleLikeClick(isLike, complex.restaurant.pk.toIntOrNull() ?: 0, complex.restaurant.title)
    }

    /**
     * favoritesManager.toggle sets the restaurant's favourite flag to isLike under the given
     * global category, empty by default. The result later returns as a FavoriteAction through
     * subscribeToFavoriteUpdates.
     */
    private fun handleLikeClick(
        isLike: Boolean,
        restaurantId: Int,
        deliveryFoodTitle: String,
        parentGlobalCategoryName: String = String.empty()
    ) {
        // Обновляем избранное
        favoritesManager.toggle(
            favoriteId = restaurantId,
            globalCategory = parentGlobalCategoryName,
            isFavorite = isLike
        )

        // Аналитика
        if (isLike) {
            AnalyticsEventsHelper.handleRemoveFavorite(restaurantId.toString(), deliveryFoodTitle)
        } else {
            AnalyticsEventsHelper.handleAddFavorite(
                "MAIN",
                restaurantId.toString(),
                deliveryFoodTitle
            )
        }
    }

    /**
     * Updates the favourite flag in the current collection data and refreshes the visible rows.
     */
    private fun updateCollectionFavoritesOnClick(favoriteId: String, isLike: Boolean, isAllowed: Boolean = true) {

        // Cancelling the previous job means that when updates arrive in quick succession, only the
        // latest one runs.
        collectionJob?.cancel()

        collectionJob = lifecycleScope.launch(Dispatchers.Main) {
            val currentList = compositeAdapter.currentList

            currentList.forEach { item ->

                if (item is ListCollection) {
                    // Only restaurant collections are searched; other collection kinds are
                    // skipped.
                    val result = (item as? ListCollectionRestaurant)?.response?.result ?: return@forEach
                    // Ищем объект ресторана в текущем списке по ID
                    val targetIndex = result.indexOfFirst {
                        it.restaurant.pk == favoriteId
                    }

                    // The flag is isAllowed && isLike, so isLike = true with isAllowed = false
                    // stores false. The data object is changed in place.
                    if (targetIndex >= 0) {
                        val restaurant = result[targetIndex].restaurant
                        // Обновляем признак избранного у найденного ресторана
                        restaurant.favorite = isAllowed && isLike

                        // Применяем изменения сразу ко всей видимой иерархии (дочерние RecyclerView)
                        binding.rvCollections.layoutManager?.apply {
                            // Every visible child RecyclerView is told that targetIndex changed,
                            // with payload true, so rows update without full rebinding.
                            childCount.let { count ->
                                for (i in 0..count) {
                                    val childView = getChildAt(i)
                                    (childView as? RecyclerView)?.let { targetRv ->
                                        targetRv.adapter?.notifyItemChanged(targetIndex, true)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A JSON object with a message field shows that message. Text that does not parse, or a JSON
     * object without a message, shows the raw text; any parse exception is swallowed.
     */
    private fun displayErrorMessage(errorMessage: String) {
        var message: String = errorMessage
        try {
            val customMessage = Gson().fromJson(errorMessage, ExceptionMessage::class.java)
            message = customMessage.message ?: errorMessage
        } catch (e: Exception) {
        }
        showSnackbar(message)
    }

    /**
     * Loading visuals come from handleMainViews, which shows the progress bar and hides the
     * content for this state.
     */
    private fun handleLoadingState() {

    }

    /**
     * Returns null until the order detail has loaded.
     */
    override fun getSubscriptionOrderCode(): Int? {
        return viewModel.orderDetailV2.value?.code
    }

    /**
     * Subscribes to four event types, each handled by one of the four callbacks below.
     */
    override fun getSubscriptionTypes(): Set<CentrifugeSubscriptionType>
        = setOf(
            CentrifugeSubscriptionType.ORDER,
            CentrifugeSubscriptionType.DELIVERY_ORDER,
            CentrifugeSubscriptionType.PAYMENT,
            CentrifugeSubscriptionType.COURIER_COORDINATES
        )

    /**
     * Order and delivery changes just reload the order; the new state then arrives through
     * uiState.
     */
    override fun orderStatusChanged(data: CentrifugeOrderData) {
        getOrderDetail()
    }

    /**
     * A payment change reloads the order and asks for the payment status too, so a WAITING bill
     * can continue its payment.
     */
    override fun paymentChanged(data: CentrifugePaymentData) {
        getOrderDetail()
        getPaymentStatus()
    }

    override fun deliveryOrderChanged(data: CentrifugeDeliveryOrderData) {
        getOrderDetail()
    }

    /**
     * Moves the courier marker to the pushed coordinates, creating the marker first if needed,
     * then refits the camera on the courier and the customer.
     */
    override fun courierCoordinatesChanged(data: CentrifugeCourierCoordinatesData) {
        val point = Point(data.latitude, data.longitude)
        // The first push can arrive before drawIcons has run, so the marker is created here.
        if (courierPlaceMarkObject == null) {
            val iconView = View(requireActivity())
            iconView.background = ContextCompat.getDrawable(iconView.context, R.drawable.ic_courier_icon)
            courierPlaceMarkObject = binding.mapView.map.mapObjects.addPlacemark(point, ViewProvider(iconView))
        }

        // Right after creation, the marker already stands at the pushed point, so start and end
        // are the same.
        val routeStartPoints = this.interpolateCoordinates(point)

        smoothAnimateCourierMark(routeStartPoints)

        // The camera is refit only while the fragment has a view. A missing destination marker
        // falls back to Point() for that corner of the box.
        if (view != null) {
            initializeBoundingArea(courierPlaceMarkObject?.geometry ?: Point(), userPlaceMarkObject?.geometry ?: Point())
        }
    }
}
