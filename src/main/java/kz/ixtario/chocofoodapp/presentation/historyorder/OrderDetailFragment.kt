package kz.ixtario.chocofoodapp.presentation.historyorder

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.map.PlacemarkMapObject
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.CentrifugoManager
import kz.ixtario.chocofoodapp.core.SupportManager
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriber
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToMargin
import kz.ixtario.chocofoodapp.core.extensions.argumentDelegate
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentHistoryOrderBinding
import kz.ixtario.chocofoodapp.domain.models.ErrorReason
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.presentation.collections.CollectionsFragment
import kz.ixtario.chocofoodapp.presentation.delegateadapter.CompositeAdapter
import kz.ixtario.chocofoodapp.presentation.dialog.DialogActionButtonCallback
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.ListCollectionCollectionsAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.ListCollectionFoodAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.ListCollectionRestaurantAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.TitleOfCollectionAdapter
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.Analytics
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailIIntent
import kz.ixtario.chocofoodapp.presentation.review_order.OrderReviewCallbackInterface
import kz.ixtario.chocofoodapp.presentation.review_order.OrderReviewResultCallback

@AndroidEntryPoint
class OrderDetailFragment : Hilt_OrderDetailFragment(R.layout.fragment_history_order),
    OrderReviewCallbackInterface,
    DialogActionButtonCallback,
    CentrifugeSubscriber {

    internal lateinit var screenSource: String
    internal fun allCollectionClick(collection: Collection) {
        ((viewModel.orderDetailV2.value?.orderInfo?.restaurantId)?.toIntOrNull())?.let {
            getMainActivity().displayFragment(
                CollectionsFragment.newInstanceFromRestID(collection,
                    it)
            )
        }
    }
    private fun initializeArguments() {
        val arguments = this.arguments
        // A missing argument makes this the string "null", since toString on a null String?
        // returns "null"; screenSource is therefore never left uninitialized after onCreate.
        screenSource = arguments?.getString(SCREEN_SOURCE).toString()
    }

    override fun initializeFragmentTag(): String {
        return OrderDetailFragment::class.java.name
    }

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

    companion object : Tagger() {
        private const val CHOCO_PAYMENT = "choco"
        const val ORDER_ID_KEY = "ORDER_ID_KEY"
        const val ORDER_ITEM_KEY = "ORDER_ITEM_KEY"
        const val USER_ID_KEY = "USER_ID_KEY"
        const val ORDER_CANCEL_REASON_ID = "ORDER_CANCEL_REASON_ID"
        const val ORDER_CANCEL_REASON = "ORDER_CANCEL_REASON"
        const val PAYMENT_STATUS_RESULT = "paymentResult"
        const val PROMOCODE_KEY = "PROMOCODE_KEY"
        const val SCREEN_SOURCE = "SCREEN_SOURCE"

        /**
         * Camera settings for centering the map on the order: no rotation or tilt, a street-level
         * zoom, and a 1.5 second animation.
         */
        private const val CAMERA_AZIMUTH = 0f
        private const val CAMERA_ZOOM = 15.5f
        private const val CAMERA_TILT = 0f
        private const val CORNER_RADIUS_OFFSET = 10
        private const val CAMERA_ANIMATION_DURATION = 1.5f

        /**
         * Both request codes hold the same value, so results tagged with them cannot be told apart
         * by code alone.
         */
        private const val REQUEST_3D_SECURE_CODE = 993
        private const val REQUEST_CLEAR_CART_CODE = 993
    }

    @Inject
    lateinit var favoritesManager: FavoritesManager
    @Inject
    lateinit var gson: Gson

    internal val viewModel: OrderDetailViewModel by viewModels()

    internal val binding: FragmentHistoryOrderBinding by viewBindingWithBinder(
        OrderDetailFragmentBindingClosure2
    )
    private val orderIdArg: Int? by argumentDelegate(ORDER_ID_KEY)
    private val adapter: OrderItemsAdapter by lazy(OrderDetailFragmentAdapterClosure2)
    @Inject
    lateinit var centrifugoManager: CentrifugoManager

    @Inject
    lateinit var supportManager: SupportManager

    private val paymentProviderActionMap = mutableMapOf<String, (OrderPaymentStatusResponse) -> Unit>()

    /**
     * Atomic flags keep a payment result from being processed twice when results and status
     * updates arrive close together.
     */
    private var isPaymentResultHandled = AtomicBoolean(false)
    private var isPaymentViewWasShown = AtomicBoolean(false)

    /**
     * Result launchers must be registered while the fragment is being created, which is why they
     * are property initializers rather than set up on click.
     */
    private val activityForResult3DSecure = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onActivityResultPayment(it)
    }

    /**
     * Both payment flows share one result handler, so any provider-specific branching has to
     * happen inside onActivityResultPayment.
     */
    private val activityForResultIOKA = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onActivityResultPayment(it)
    }

    private val activityResultForOrderReview = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        OrderReviewResultCallback(this)
    )

    private var cancelErrorReason: ErrorReason? = null
    private var courierPlaceMarkObject: PlacemarkMapObject? = null
    private var userPlaceMarkObject: PlacemarkMapObject? = null
    private var reviewShowed = false
    private var collectionJob: Job? = null
    /**
     * Empty string when the argument is absent.
     */
    private val userId: String by argumentDelegate(defaultValue = "")
    private val promocode : String by argumentDelegate(defaultValue = "")

    /**
     * Arguments are read and the payment provider actions are filled before any view exists, so
     * later callbacks can rely on both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
        fillPaymentProvidersAction()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
        MapKitFactory.getInstance().onStart()
    }

    /**
     * Subscribing on resume and listening for state updates only while visible keeps realtime
     * updates off while another screen covers this one.
     */
    override fun onResume() {
        super.onResume()
        centrifugoManager.addSubscriber(this)
        startListeningForStateUpdates()
    }

    /**
     * Unsubscribing here pairs with the subscription in onResume; a subscriber left registered
     * would keep receiving updates after the view it writes to is gone.
     */
    override fun onDestroyView() {
        centrifugoManager.removeSubscriber(this)
        super.onDestroyView()
    }

    /**
     * Stopping the map view and MapKit together with the fragment mirrors onStart, so the map does
     * not keep running in the background.
     */
    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        stopListeningForStateUpdates()
    }

    // Hides the shared centered toolbar of the main activity on this screen.
    override fun initializeExperimentToolbar(title: String) {
        getMainActivity().binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    /**
     * Order matters: views must exist before states are observed, and listeners are in place
     * before the payment status request can produce a result.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.sendDataScreen(requireContext(), getString(R.string.screen_list_history_orders))

        initViews()
        observeStates()
        observeForAnalyticEvent()
        setupListeners()
        fragmentResultListen()
        // Requests the current payment status without a repay attempt as soon as the screen
        // appears.
        getPaymentStatus()

        subscribeToFavoriteUpdates()
        // Both top buttons are pushed below the status bar by the system window inset.
        binding.backBtn.addSystemWindowInsetToMargin(top = true)
        binding.supportBtn.addSystemWindowInsetToMargin(top = true)
    }

    /**
     * A missing order id is sent as 0 rather than skipping the request; repay defaults to false
     * for a plain status check.
     */
    private fun getPaymentStatus(repay: Boolean = false) {
        // Sending through the intents channel may suspend, so it runs in the lifecycle scope and
        // is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.intents.send(
                OrderDetailIIntent.GetOrderPaymentStatus(
                    orderIdArg ?: 0,
                    repay
                )
            )
        }
    }

}
