package kz.ixtario.chocofoodapp.presentation.historyorder

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import coil.load
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.ui_view.ViewProvider
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriber
import kz.ixtario.chocofoodapp.core.extensions.getColorCompat
import kz.ixtario.chocofoodapp.core.extensions.getDrawableCompat
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.domain.models.CourierTrackNetworkItem
import kz.ixtario.chocofoodapp.domain.models.ETA
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.presentation.dialog.DialogActionButtonCallback
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.date.DateFormatterHelper
import kz.ixtario.chocofoodapp.presentation.historyorder.view.StateOfOrderStateView
import kz.ixtario.chocofoodapp.presentation.review_order.OrderReviewCallbackInterface

@AndroidEntryPoint
class OrderDetailFragment : Fragment(), OrderReviewCallbackInterface, DialogActionButtonCallback, CentrifugeSubscriber {

    private var userPlaceMarkObject: PlacemarkMapObject? = null
    private var courierPlaceMarkObject: PlacemarkMapObject? = null

    // Places the destination marker and the courier marker; an existing courier marker is moved smoothly
    private fun drawIcons(courierTrackNetworkItem: CourierTrackNetworkItem) {
        // A missing destination coordinate falls back to 0.0, so the marker lands at latitude 0,
        // longitude 0 instead of being skipped.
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
        // A missing courier, or missing coordinates, also falls back to (0.0, 0.0). Once the
        // courier marker exists, a later update with no courier animates it toward that point.
        val courierPoint = Point(
            courierTrackNetworkItem.courier?.latitude?.toDouble() ?: 0.0,
            courierTrackNetworkItem.courier?.longitude?.toDouble() ?: 0.0
        )
        val mapObjects = binding.mapView.map.mapObjects
        // Markers are created once and reused. Adding a new placemark on every tracking update
        // would stack duplicate icons on the map.
        if (userPlaceMarkObject == null) {
            userPlaceMarkObject = mapObjects.addPlacemark(destinationPoint, ViewProvider(destinationView))
        } else {
            userPlaceMarkObject?.geometry = destinationPoint
        }
        if (courierPlaceMarkObject == null) {
            courierPlaceMarkObject = mapObjects.addPlacemark(courierPoint, ViewProvider(courierView))
        } else {
            // Only the courier marker is animated on later updates; the destination marker is
            // simply moved to the new point.
            smoothAnimateCourierMark(interpolateCoordinates(courierPoint))
        }
    }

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

            // The bottom padding here is a fixed 16 px. The created and failed states instead use
            // the measured height of repeatOrderView.
            orderInfoLayout.setPaddingRelative(0, 24, 0, 16)
            statusIcon.setImageDrawable(
                requireContext().getDrawableCompat(R.drawable.ic_clock_gray)
            )

            // processOrderDetail resets the status colors to gray/black, so the state styling
            // below must not be set before it.
            processOrderDetail(orderDetail)
            handleDeliveryType(orderDetail)

            // The timeline shows the steps before the current one as ACTIVATED, the current step
            // as ACTIVE and the later ones as INACTIVE.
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


    private fun handleTransactionFailed(orderDetail: OrderDetailResponseItemV2) {
        // The user id and promocode are sent as empty strings when absent, because the analytics
        // call takes non-null values.
        AnalyticsEventsHelper.orderCallback(
            orderDetail,
            "failed",
            null,
            userId ?: "",
            promocode ?: "",
        )
        // This runs before the styling below because processOrderDetail resets the status
        // background to gray and the text to black. The purple/white failure colors must override
        // it afterwards.
        processOrderDetail(orderDetail)
        binding.apply {
            // If the view is already laid out with no pending layout, its height is final and can
            // be used now. Otherwise height could still be 0, so the padding waits for the next
            // layout pass.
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
                        // The listener removes itself after the first layout change, so the
                        // padding is set once and later relayouts don't keep resetting it.
                        v?.removeOnLayoutChangeListener(this)
                        orderInfoLayout.setPaddingRelative(0, 24, 0, repeatOrderView.height)
                    }
                })
            }
            // These purple/white colors depend on running after processOrderDetail. Moving
            // processOrderDetail below them would bring the gray styling back.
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

            // repayLabel is hidden a few lines above, so this only prepares its text. RAHMET
            // payments get their own failure message and every other payment type gets the generic
            // repay text.
            repayLabel.text =
                when (orderDetail.orderInfo?.paymentType) {
                    OrderDetailResponseItemV2.Payment.RAHMET -> getString(
                        R.string.order_detail_rakhmet_failure
                    )
                    else -> getString(R.string.fragment_repay_order_info)
                }
        }
    }

    private fun handleCreatedState(orderDetail: OrderDetailResponseItemV2) {
        // This logs a "success" callback every time the created state is shown, not only on the
        // first transition.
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
        binding.orderCodeTv.text = "\u2116${orderDetail.code}"
        adapter.submitList(orderDetail.orderItemList)
        binding.addressTv.text = orderDetail.deliveryAddress?.addressString
        // A missing person amount is passed as 0 to getPersonQuantityStr.
        binding.personQuantityTv.text = getPersonQuantityStr(orderDetail.orderInfo?.personAmount ?: 0)
        // The comment row is shown only for a non-null, non-empty comment. An empty string hides
        // it just like null does.
        binding.commentsGroup.setVisible(orderDetail.orderInfo?.comment.isNullOrEmpty().not())
        binding.commentsTv.text = orderDetail.orderInfo?.comment

        setupPrices(orderDetail)

        binding.paymentTypeTv.text  = orderDetail.orderInfo?.getPayment(requireContext())

        // CHOCOPAY and CASH have their own icons. Any other value, including a null payment type,
        // shows the card icon.
        when (orderDetail.orderInfo?.paymentType) {
            OrderDetailResponseItemV2.Payment.CHOCOPAY -> {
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

        val created = DateFormatterHelper.formatOrderDatetime(requireContext(), orderDetail.dateTimeCreated)
        binding.tvCreated.text = created
        // An empty formatted creation date hides the row instead of showing a blank label.
        binding.tvCreated.setVisible(created.isNotEmpty())
        val completed = DateFormatterHelper.formatOrderDatetime(requireContext(), orderDetail.dateTimeCompleted)
        // The completion row appears only for OD delivery and only when a completion time could be
        // formatted.
        binding.llCompleted.setVisible(completed.isNotEmpty() && orderDetail.deliveryType == OrderDetailResponseItemV2.DeliveringType.OD)
        binding.tvCompleted.text = completed

        // The separator flags are OR-ed together with FROM_HTML_MODE_COMPACT so each block element
        // is separated by a single line break instead of blank lines.
        binding.tvODLabel.text = HtmlCompat.fromHtml(
            getString(R.string.od_delivery),
            HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        // For non-completed statuses the delivered labels are not hidden here. They keep whatever
        // visibility an earlier state set, which is why handleTransactionFailed hides
        // deliveredLabelGroup itself.
        if (orderDetail.status == OrderDetailResponseItemV2.Status.COMPLETED) {
            binding.deliveredLabelGroup.setVisible(true)
            binding.llDeliveredVD.setVisible(orderDetail.deliveryType == OrderDetailResponseItemV2.DeliveringType.VD)
            binding.llDeliveredOD.setVisible(orderDetail.deliveryType == OrderDetailResponseItemV2.DeliveringType.OD)
        }
    }
}
