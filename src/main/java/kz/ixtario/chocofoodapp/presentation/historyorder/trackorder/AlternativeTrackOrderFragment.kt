/*
 * Runs a live order-tracking screen: a map with client, restaurant and courier placemarks sits
 * behind a bottom sheet that hosts a nested HistorySingleFragment. onViewCreated sets up margins,
 * the nested fragment, the sheet and the listeners, then registers for courier-coordinate pushes,
 * and onDestroyView removes those registrations. The nested fragment reports back through
 * TrackOrderDelegate. changeStateHeight resizes the sheet states, and setOrderDetailData stores
 * the order, places the markers and frames the camera, then finishes the activity with a result
 * once the order is cancelled or completed. Coordinate pushes move the courier marker and reframe
 * the map while delivering, and a map gesture collapses the sheet.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder.trackorder

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.ui_view.ViewProvider

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.CentrifugoManager
import kz.ixtario.chocofoodapp.core.SupportManager
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriber
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriptionType
import kz.ixtario.chocofoodapp.core.extensions.addBottomSheetCallbackAware
import kz.ixtario.chocofoodapp.core.extensions.argumentNonNullDelegate
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.getPhoneBottomBarHeightInPx
import kz.ixtario.chocofoodapp.core.extensions.getStatusBarHeight
import kz.ixtario.chocofoodapp.core.extensions.isNightMode
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.databinding.TrackOrderBinding
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2.Status
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeCourierCoordinatesData
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.history.HistorySingleFragment
import kz.ixtario.chocofoodapp.presentation.history.HistorySingleFragmentNestedBottomSheetInterface
import kz.ixtario.chocofoodapp.presentation.history.HistorySinglePresentationType
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

@AndroidEntryPoint(BaseFragment::class)
class AlternativeTrackOrderFragment : Hilt_AlternativeTrackOrderFragment(
    R.layout.track_order
), TrackOrderDelegate, CentrifugeSubscriber, CameraListener {

    /*
    *
    * Variables
    *
    * */

    private val binding by viewBindingWithBinder(TrackOrderBinding::bind)

    /**
     * Read from the fragment arguments under ORDER_ID, which newInstance writes. It is handed to
     * the nested fragment and returned in the result intent when the order ends.
     */
    val orderID: Int by argumentNonNullDelegate(String.empty())
    /**
     * Set once in setOrderDetailData when the order is cancelled or completed. After that,
     * changeStateHeight ignores height reports, so the sheet stays expanded while the activity
     * closes.
     */
    private var isFinishing = false

    /**
     * Only courier coordinate pushes are requested, and they arrive in courierCoordinatesChanged.
     */
    override fun getSubscriptionTypes(): Set<CentrifugeSubscriptionType> =
        setOf(CentrifugeSubscriptionType.COURIER_COORDINATES)

    /*
     *
     * Delegate responses
     *
     * */

    var orderDetail: OrderDetailResponseItemV2? = null
    /**
     * Derived from orderDetail, so the code is null until setOrderDetailData has run at least
     * once.
     */
    override fun getSubscriptionOrderCode() = orderDetail?.code

    /**
     * Holds the nested fragment from initNestedFragment until onDestroyView clears it. Every call
     * goes through ?. so it becomes a no-op after teardown.
     */
    var nestedBottomSheetInterface: HistorySingleFragmentNestedBottomSheetInterface? = null

    /*
    *
    * Bottom sheet
    *
    * */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private val initialHeight = 160.dpToPx
    /**
     * Starting value in px. changeStateHeight later replaces it with the nested content height
     * plus the detail bar height, and setupBackViewAlpha uses it as the lower bound of the dimming
     * range.
     */
    private var halfStateHeight = 240.dpToPx
    private val topOffset = 100.dpToPx
    /**
     * Replaced in initMargins by the phone bottom bar height, which setupBackViewAlpha subtracts
     * when measuring how much of the sheet is visible.
     */
    private var bottomOffset = 24.dpToPx

    /*
    *
    *    Placemarks
    *
    * */
    private var userPlacemark: PlacemarkMapObject? = null
    /**
     * Created once in initPlaceMarks. After that, later order details and coordinate pushes only
     * move it or change its opacity.
     */
    private var courierPlacemark: PlacemarkMapObject? = null
    private var restaurantPlacemark: PlacemarkMapObject? = null

    /*
    *
    *    Dependencies
    *
    * */
    @Inject
    lateinit var supportManager: SupportManager

    @Inject
    lateinit var centrifugoManager: CentrifugoManager

    /*
    *
    *    LifeCycle
    *
    * */

    override fun onStart() {
        super.onStart()
        // The map view and MapKitFactory are started and stopped together with the fragment,
        // matching onStop below.
        binding.mapView.onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initMargins runs first so bottomOffset is set before any slide callback. commit in
        // initNestedFragment is asynchronous, so the nested fragment's delegate calls that use
        // bottomSheetBehavior arrive after setupBottomSheetBehavior has initialized it.
        initMargins()
        initNestedFragment()
        setupBottomSheetBehavior()
        initializeListeners()
        centrifugoManager.addSubscriber(this)
        // letterSpacing is measured in ems, so dividing by textSize gives a fixed 0.5 px. For
        // example, a 28 px text size gives about 0.0179 em, which is 0.5 px.
        binding.fabSupport.letterSpacing = 0.5f / binding.fabSupport.textSize
        binding.fabOpenMap.letterSpacing = 0.5f / binding.fabOpenMap.textSize
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so the map follows the activity's current night mode.
        binding.mapView.mapWindow.map.isNightModeEnabled = requireActivity().isNightMode()
    }

    override fun onDestroyView() {
        // Teardown runs before super so that binding and the map are still reachable when the
        // camera listener is removed.
        centrifugoManager.removeSubscriber(this)
        binding.mapView.mapWindow.map.removeCameraListener(this)
        removeNestedFragment()
        this.nestedBottomSheetInterface = null
        super.onDestroyView()
    }

    private fun removeNestedFragment() {
        val fragment = childFragmentManager.fragments.firstOrNull { it is HistorySingleFragment }
        if (fragment != null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.remove(fragment)
            // commitAllowingStateLoss lets the removal go through even when the fragment state has
            // already been saved.
            transaction.commitAllowingStateLoss()
        }
    }

    private fun initMargins() {
        val bottomCardViewLayout = binding.clSingleOrder.layoutParams as ViewGroup.MarginLayoutParams
        // The card sits 18dp above the phone's bottom bar.
        bottomCardViewLayout.bottomMargin = mainActivity.getPhoneBottomBarHeightInPx() + 18.dpToPx
        this.bottomOffset = mainActivity.getPhoneBottomBarHeightInPx()
        binding.clSingleOrder.layoutParams = bottomCardViewLayout

        binding.clSingleOrder.apply {
            background = GradientDrawable().apply {
                cornerRadius = binding.clSingleOrder.resources.getDimension(R.dimen.cr_radius_large)
            }
            clipToOutline = true
        }

        binding.singleOrderFragment.apply {
            background = GradientDrawable().apply {
                cornerRadius = binding.singleOrderFragment.resources.getDimension(R.dimen.cr_radius_large)
            }
            clipToOutline = true
        }

        // The detail bar uses the modal background colour and rounds only its bottom corners.
        binding.flOrderDetail.apply {
            background = GradientDrawable().apply {
                setColor(binding.flOrderDetail.resources.getColor(R.color.color_bg_modal))
                cornerRadii = floatArrayOf(
                    0f, 0f, // top-left corner (don't round)
                    0f, 0f, // top-right corner (don't round, completely square)
                    binding.flOrderDetail.resources.getDimension(R.dimen.cr_radius_large),
                    binding.flOrderDetail.resources.getDimension(R.dimen.cr_radius_large), // bottom-right corner
                    binding.flOrderDetail.resources.getDimension(R.dimen.cr_radius_large),
                    binding.flOrderDetail.resources.getDimension(R.dimen.cr_radius_large) // bottom-left corner
                )
            }
            clipToOutline = true
        }

        val supportButtonLayout = binding.fabSupport.layoutParams as ViewGroup.MarginLayoutParams
        // Both top buttons sit 16dp below the status bar.
        supportButtonLayout.topMargin = mainActivity.getStatusBarHeight() + 16.dpToPx
        binding.fabSupport.layoutParams = supportButtonLayout

        val closeButtonLayout = binding.fabClose.layoutParams as ViewGroup.MarginLayoutParams
        closeButtonLayout.topMargin = mainActivity.getStatusBarHeight() + 16.dpToPx
        binding.fabClose.layoutParams = closeButtonLayout
    }

    private fun initializeListeners() {
        binding.fabClose.setOnClickListener {
            // Closing finishes the host activity without setting a result, unlike the
            // finished-order path in setOrderDetailData.
            mainActivity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_from_top)
            mainActivity.finish()
        }

        binding.fabSupport.setOnClickListener {
            supportManager.openSupport(mainActivity)
        }

        // Tapping the detail bar expands the sheet. The STATE_EXPANDED callback then hides the bar
        // again and shows fabOpenMap.
        binding.flOrderDetail.setOnClickListener {
            binding.flOrderDetail.setVisible(false)
            nestedBottomSheetInterface?.expandStatusView()
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Returns the sheet to the half state, where the callback restores the detail bar.
        binding.fabOpenMap.setOnClickListener {
            binding.fabOpenMap.setVisible(false)
            nestedBottomSheetInterface?.scrollToTop()
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }

        // Registered here and removed in onDestroyView.
        binding.mapView.mapWindow.map.addCameraListener(this)
    }

    private fun setupBottomSheetBehavior() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.singleOrderFragment)
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.skipCollapsed = true
        // When fully expanded, the sheet's top stays topOffset below the status bar.
        bottomSheetBehavior.expandedOffset = topOffset + mainActivity.getStatusBarHeight()
        bottomSheetBehavior.maxHeight = mainActivity.resources.displayMetrics.heightPixels - topOffset
        bottomSheetBehavior.peekHeight = initialHeight
        // Initial ratio of the half state. For example, at density 3 on a 2400 px screen: 720 /
        // (2400 − 300) ≈ 0.343.
        bottomSheetBehavior.halfExpandedRatio = (halfStateHeight / bottomSheetBehavior.maxHeight.toFloat())
        // With isFitToContents off, the sheet has separate half-expanded and expanded positions,
        // and it starts at the half-expanded one.
        bottomSheetBehavior.isFitToContents = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED

        bottomSheetBehavior.addBottomSheetCallbackAware(viewLifecycleOwner, object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // Callbacks can arrive after the view is gone, and binding needs a live
                        // view, so each branch returns early in that case.
                        view ?: return
                        binding.flOrderDetail.setVisible(false)
                        // fabOpenMap is shown only when fully expanded, and the detail bar only in
                        // the half and collapsed states. The collapsed state shrinks the status
                        // view, while the other states expand it.
                        binding.fabOpenMap.setVisible(true)
                        nestedBottomSheetInterface?.scrollToTop()
                        nestedBottomSheetInterface?.expandStatusView()
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        view ?: return
                        binding.flOrderDetail.setVisible(true)
                        binding.fabOpenMap.setVisible(false)
                        nestedBottomSheetInterface?.scrollToTop()
                        nestedBottomSheetInterface?.expandStatusView()
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        view ?: return
                        binding.flOrderDetail.setVisible(true)
                        binding.fabOpenMap.setVisible(false)
                        nestedBottomSheetInterface?.scrollToTop()
                        nestedBottomSheetInterface?.shrinkStatusView()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Dimming follows the sheet's current top y on every slide frame.
                setupBackViewAlpha(bottomSheet.y)
            }
        })
    }


    /**
     * Visible sheet height is the root height minus y, bottomOffset and the status bar. It is
     * clamped to the range from halfStateHeight to maxHeight and mapped linearly to an alpha from
     * 0 to 0.4. Example: root 2400, y 1200, offsets 100 and 80 give 1020; with half 720 and max
     * 2100, (1020 − 720) / 1380 ≈ 0.217, so alpha ≈ 0.087. At or below the half height the alpha
     * is 0.
     */
    private fun setupBackViewAlpha(y: Float) {
        view ?: return
        val alphaAmount = (binding.root.height - y - bottomOffset - mainActivity.getStatusBarHeight())
        val alpha = max(min(alphaAmount, bottomSheetBehavior.maxHeight.toFloat()), halfStateHeight.toFloat())
        val result = (alpha - halfStateHeight) / (bottomSheetBehavior.maxHeight - halfStateHeight)
        binding.backView.alpha = result * 0.4f
    }

    private fun initNestedFragment() {
        // NESTED presentation places the order details inside the sheet container, which is the
        // same view the bottom sheet behaviour was built from.
        val fragment = HistorySingleFragment.newInstance(orderId = orderID, presentationType = HistorySinglePresentationType.NESTED)
        this.nestedBottomSheetInterface = fragment

        // The delegate is set before the transaction, so the nested fragment can report heights
        // and order data as soon as it starts.
        fragment.setTrackOrderDelegate(this)
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.single_order_fragment, fragment)
        transaction.commit()
    }

    /**
     * Adds the detail bar height to both states. Example: half 600 and bar 150 give
     * halfStateHeight 750, which is a ratio of 0.3125 on a 2400 px display. The peek height also
     * adds 16dp for the gap.
     */
    override fun changeStateHeight(halfHeight: Int, collapseHeight: Int) {
        if (isFinishing) return
        this.halfStateHeight = (halfHeight + binding.flOrderDetail.height)
        bottomSheetBehavior.halfExpandedRatio = (halfStateHeight.toFloat() / mainActivity.resources.displayMetrics.heightPixels.toFloat())
        bottomSheetBehavior.peekHeight = (collapseHeight + binding.flOrderDetail.height + 16.dpToPx)
        binding.clSingleOrder.requestLayout()
    }

    /**
     * The order is always stored, which is what getSubscriptionOrderCode and
     * courierCoordinatesChanged read. When the order has ended, the sheet expands, the order id is
     * returned with RESULT_OK and the activity finishes, but the map is still updated below.
     * activity?. skips the result if the fragment is detached.
     */
    override fun setOrderDetailData(orderDetail: OrderDetailResponseItemV2) {
        this.orderDetail = orderDetail
        if (orderDetail.status == Status.CANCELLED || orderDetail.status == Status.COMPLETED) {
            isFinishing = true
            nestedBottomSheetInterface?.scrollToTop()
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            val intent = Intent()
            intent.putExtra(ORDER_ID, orderID)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
        initPlaceMarks(orderDetail)
        focusMap(orderDetail)
    }

    /**
     * The client and restaurant markers are created and positioned only from the first order
     * detail, so later details do not move them. Their anchor at (0.5, 1) puts the bottom-centre
     * of the icon on the point, while the courier icon is centred.
     */
    private fun initPlaceMarks(orderDetail: OrderDetailResponseItemV2) {
        if (userPlacemark == null) {
            val userView = View(requireActivity()).apply {
                background = ContextCompat.getDrawable(context, R.drawable.ic_client)
            }
            userPlacemark = binding.mapView.mapWindow.map.mapObjects.addPlacemark()
            userPlacemark?.setView(ViewProvider(userView), IconStyle().apply {
                anchor = PointF(0.5f, 1f)
            })
            orderDetail.orderInfo?.geoCoordinates?.let {
                userPlacemark?.geometry = Point(it.getClientLat(), it.getClientLon())
            }
        }
        if (restaurantPlacemark == null) {
            val restView = View(requireActivity()).apply {
                background = ContextCompat.getDrawable(context, R.drawable.ic_rest)
            }
            restaurantPlacemark = binding.mapView.mapWindow.map.mapObjects.addPlacemark()
            restaurantPlacemark?.setView(ViewProvider(restView), IconStyle().apply {
                anchor = PointF(0.5f, 1f)
            })
            orderDetail.orderInfo?.geoCoordinates?.let {
                restaurantPlacemark?.geometry = Point(it.getRestLat(), it.getRestLon())
            }
        }
        if (courierPlacemark == null) {
            val courierView = View(requireActivity()).apply {
                background = ContextCompat.getDrawable(context, R.drawable.ic_courier_track)
            }
            courierPlacemark = binding.mapView.mapWindow.map.mapObjects.addPlacemark()
            courierPlacemark?.setView(ViewProvider(courierView), IconStyle().apply {
                anchor = PointF(0.5f, 0.5f)
            })
            orderDetail.deliveryOrder?.courier?.let {
                courierPlacemark?.geometry = Point(it.latitude, it.longitude)
            }
        } else {
            orderDetail.deliveryOrder?.courier?.let {
                courierPlacemark?.geometry = Point(it.latitude, it.longitude)
            }
        }

        // The courier marker is hidden with opacity rather than removed, so it keeps its position
        // for later updates.
        courierPlacemark?.opacity = if (orderDetail.isCourierShown) 1.0f else 0.0f
    }


    /**
     * While delivering, the camera frames the client and the courier; otherwise it frames the
     * client and the restaurant. Without geoCoordinates the camera does not move.
     */
    private fun focusMap(orderDetail: OrderDetailResponseItemV2) {
        if (orderDetail.deliveryOrder?.isDelivering == true) {
            orderDetail.orderInfo?.geoCoordinates?.let {
                val center = Point(it.getClientLat(), it.getClientLon())
                val other = Point(orderDetail.deliveryOrder?.courier?.latitude ?: 0.0, orderDetail.deliveryOrder?.courier?.longitude ?: 0.0)
                initializeBoundingArea(
                    firstPoint = center,
                    secondPoint = other,
                )
            }

        } else {
            orderDetail.orderInfo?.geoCoordinates?.let {
                val center = Point(it.getClientLat(), it.getClientLon())
                val other = Point(it.getRestLat(), it.getRestLon())
                initializeBoundingArea(
                    firstPoint = center,
                    secondPoint = other,
                )
            }
        }
    }


    /**
     * diagonal is the straight-line distance in degrees. For (43.20, 76.90) and (43.23, 76.94) it
     * is sqrt(0.03² + 0.04²) = 0.05. The box runs from the minimum corner to the maximum corner,
     * and moveToSouth is applied to both with that diagonal.
     */
    private fun initializeBoundingArea(
        firstPoint: Point,
        secondPoint: Point,
    ) {
        val diagonal = sqrt((firstPoint.latitude - secondPoint.latitude).pow(2) + (firstPoint.longitude - secondPoint.longitude).pow(2))
        val boundingArea = Geometry.fromBoundingBox(
            BoundingBox(
                Point(min(firstPoint.latitude, secondPoint.latitude), min(firstPoint.longitude, secondPoint.longitude)).moveToSouth(diagonal),
                Point(max(firstPoint.latitude, secondPoint.latitude), max(firstPoint.longitude, secondPoint.longitude)).moveToSouth(diagonal)
            )
        )
        // The map computes a camera that fits the box. Zoom is then reduced by 1.1 to zoom out
        // beyond the fitted box, azimuth and tilt are reset to 0, and the move animates smoothly
        // over 1.5 s.
        val newCameraPosition = binding.mapView.mapWindow.map.cameraPosition(boundingArea)
        binding.mapView.mapWindow.map.move(
            CameraPosition(
                newCameraPosition.target,
                newCameraPosition.zoom - 1.1f,
                0f,
                0f
            ),
            Animation(Animation.Type.SMOOTH, 1.5f),
            null
        )
    }

    companion object : Tagger() {

        const val ORDER_ID = "orderID"

        /**
         * The same ORDER_ID key is read by orderID and written into the result intent.
         */
        fun newInstance(orderID: Int) = AlternativeTrackOrderFragment().apply {
            this.arguments = bundleOf(ORDER_ID to orderID)
        }
    }

    override fun initializeFragmentTag(): String = AlternativeTrackOrderFragment::class.java.simpleName

    /**
     * Initializes the toolbar and hides the activity's centered toolbar
     */
    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar(title)
        // Hides the activity's centered toolbar after the base toolbar is set up.
        mainActivity.binding.centeredtoolbarActivityBase.setVisible(false)
    }

    /**
     * Opacity follows the latest stored order detail, and the camera reframes only while
     * delivering, which keeps the client and the moving courier in view.
     */
    override fun courierCoordinatesChanged(data: CentrifugeCourierCoordinatesData) {
        view ?: return
        courierPlacemark?.opacity = if (orderDetail?.isCourierShown == true) 1f else 0f
        courierPlacemark?.geometry = Point(data.latitude, data.longitude)
        if (orderDetail?.deliveryOrder?.isDelivering == true) {
            orderDetail?.orderInfo?.geoCoordinates?.let {
                initializeBoundingArea(
                    firstPoint = Point(it.getClientLat(), it.getClientLon()),
                    secondPoint = Point(data.latitude, data.longitude),
                )
            }
        }
    }

    override fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, reason: CameraUpdateReason, finished: Boolean) {
        // Only user gestures collapse the sheet. Camera moves started by initializeBoundingArea
        // report a different reason, so they leave the sheet as it is.
        if (reason == CameraUpdateReason.GESTURES) {
            nestedBottomSheetInterface?.shrinkStatusView()
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
