package kz.ixtario.chocofoodapp.presentation.historyorder

import android.graphics.PorterDuff
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.getColorCompat
import kz.ixtario.chocofoodapp.core.extensions.getDrawableCompat
import kz.ixtario.chocofoodapp.core.extensions.hide
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.databinding.FragmentHistoryOrderBinding
import kz.ixtario.chocofoodapp.domain.models.CourierTrackNetworkItem
import kz.ixtario.chocofoodapp.domain.models.ETA
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.dialog.DialogActionButtonCallback
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailIIntent
import kz.ixtario.chocofoodapp.presentation.historyorder.view.StateOfOrderStateView
import kz.ixtario.chocofoodapp.presentation.review_order.OrderReviewCallbackInterface
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriber

@AndroidEntryPoint
class OrderDetailFragment :
    Hilt_OrderDetailFragment(FragmentHistoryOrderBinding::inflate),
    OrderReviewCallbackInterface, DialogActionButtonCallback, CentrifugeSubscriber {

    private fun handleCancelled(
        orderDetail: OrderDetailResponseItemV2,
        collections: List<DelegateAdapterItem>
    ): Unit = with(binding) {
        processOrderDetail(orderDetail)
        handleDeliveryType(orderDetail)
        handleCollections(collections)
        // Leave room at the bottom for the repeat-order panel once its height is known
        repeatOrderView.doOnLayout {
            orderInfoLayout.setPadding(0.dpToPx, 24, 0.dpToPx, it.height)
        }
        orderStatusLayout.setPaddingRelative(0, 0, 0, 16)
        // Passing null hides the ETA block, since a cancelled order has no arrival time.
        handleEta(null)
        statusDescTv.text = getString(R.string.order_detail_cancelled)
        statusDescTv.setVisible(true)
        vdLabelTv.setVisible(false)
        repayBtn.setVisible(false)
        repayLabel.setVisible(false)
        reviewLayout.setVisible(false)
        initBottomSheet()
        statusIcon.setImageDrawable(
            requireContext().getDrawableCompat(R.drawable.ic_cancel_gray))
        receiptGroup.hide(true)
        // Cancel reasons are fetched through the view model channel. send suspends, so it runs
        // inside lifecycleScope and is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.intents.send(OrderDetailIIntent.GetOrderCancelReasons(orderDetail.code))
        }
    }

    private fun handleCollections(collections: List<DelegateAdapterItem>) {
        // An empty list leaves the adapter's current content in place instead of clearing it.
        if (collections.isEmpty()) return
        // Clearing the list first makes the adapter drop its old items, so the new list is diffed
        // against an empty one and every row is rebuilt.
        compositeAdapter.submitList(null)
        compositeAdapter.submitList(collections)
        binding.rvCollections.apply {
            isNestedScrollingEnabled = false
            // Runs after the RecyclerView has laid out its children, since child views only exist
            // after layout. Nested horizontal lists found among them have nested scrolling turned
            // off so they don't compete with the outer scroll.
            post {
                val layoutManager = layoutManager ?: return@post
                // The range 0..childCount goes one past the last child. getChildAt returns null
                // for that index, which ends the loop through the return.
                for (i in 0..layoutManager.childCount) {
                    val child = layoutManager.getChildAt(i) ?: return@post
                    if (child is RecyclerView) child.isNestedScrollingEnabled = false
                }
            }
        }
    }

    /**
     * Always returns true once the delivered state has been drawn.
     */
    private fun handleDelivered(orderDetail: OrderDetailResponseItemV2): Boolean =
        with(binding) {
            // The move to the review screen starts before the status views are filled in. This
            // screen is still fully set up underneath it.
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
        // Without track data the courier row and the location button are hidden. With track data
        // the courier row shows only when a courier is present and has accepted the order.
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

    private fun handleEta(eta: ETA?) = with(binding) {
        if (eta != null && eta.isActive) {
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

    private fun trackPosition(courierTrackNetworkItem: CourierTrackNetworkItem) =
        with(binding) {
            // While the courier is on the way, the camera frames the courier and the customer.
            // Otherwise it frames the restaurant and the customer.
            if (courierTrackNetworkItem.isDelivering) {
                initiateFocusUser(courierTrackNetworkItem)
            } else {
                focusRestaurantAndHome(courierTrackNetworkItem)
            }
        }

    private fun initiateFocusUser(courierTrackNetworkItem: CourierTrackNetworkItem) {
        // A missing destination coordinate falls back to 0.0, which puts that side of the frame at
        // the equator or prime meridian.
        val userPoint = Point(
            courierTrackNetworkItem.latitudeTo?.toDouble() ?: 0.0,
            courierTrackNetworkItem.longitudeTo?.toDouble() ?: 0.0
        )
        // If the courier has no position, the camera is left where it is.
        initializeCourierPoint(courierTrackNetworkItem)?.let {
            initializeBoundingArea(it, userPoint)
        }
    }

    private fun moveToUserHouse(courierTrackNetworkItem: CourierTrackNetworkItem) {
        val userPoint = Point(
            courierTrackNetworkItem.latitudeTo?.toDouble() ?: 0.0,
            courierTrackNetworkItem.longitudeTo?.toDouble() ?: 0.0
        )
        // Zoom 15.5 gives a fixed, street-level view centred on the destination, with a 1.5-second
        // smooth animation.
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

    private fun focusRestaurantAndHome(courierTrackNetworkItem: CourierTrackNetworkItem) {
        // Missing coordinates here fall back to 0.02, not the 0.0 used elsewhere.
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

    private fun initializeBoundingArea(firstPoint: Point, secondPoint: Point) {
        val geometryBox: Geometry =
            Geometry.fromBoundingBox(
                BoundingBox(
                    firstPoint,
                    secondPoint
                )
            )
        // Asks the map for the camera position that fits both points into the view. The target is
        // the centre of the box.
        val box = binding.mapView.map.cameraPosition(geometryBox)
        // Zooming out by one level doubles the visible span, so markers at the box corners keep a
        // margin from the screen edges. For example, a fitting zoom of 14.0 becomes 13.0.
        val updatedZoom = box.zoom - 1f

        // Tilt and azimuth are reset to 0, so the map is shown flat and north-up after every
        // refocus.
        binding.mapView.map?.move(
            CameraPosition(box.target, updatedZoom, 0f, 0f),
            Animation(Animation.Type.SMOOTH, 1.5F),
            null
        )
    }


}
