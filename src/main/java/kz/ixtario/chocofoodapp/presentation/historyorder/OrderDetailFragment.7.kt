package kz.ixtario.chocofoodapp.presentation.historyorder

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.PlacemarkMapObject
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriber
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.GeoUtil
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse
import kz.ixtario.chocofoodapp.domain.models.SecureRequestItem
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.activities.OrderReceiptActivity
import kz.ixtario.chocofoodapp.presentation.activities.PaymentStatusActivity
import kz.ixtario.chocofoodapp.presentation.activities.SecurePageActivity
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.collections.CollectionsFragment
import kz.ixtario.chocofoodapp.presentation.dialog.DialogActionButtonCallback
import kz.ixtario.chocofoodapp.presentation.dialog.DialogBuilder
import kz.ixtario.chocofoodapp.presentation.dialog.OrderingPayErrorDialog
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailIIntent
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment
import kz.ixtario.chocofoodapp.presentation.review_order.OrderReviewCallbackInterface

private const val CANCEL_ORDER_CALLBACK = 5

private const val KEY_ORDER_ITEM = "ORDER_ITEM_KEY"

private const val KEY_USER_ID = "USER_ID_KEY"

private const val KEY_PROMOCODE = "PROMOCODE_KEY"

private const val KEY_CANCEL_REASON = "ORDER_CANCEL_REASON"

private const val KEY_CANCEL_REASON_ID = "ORDER_CANCEL_REASON_ID"

private const val KEY_ORDER_ID = "ORDER_ID"

private const val PROVIDER_IOKA = "IOKA"

private const val PROVIDER_CLOUD_PAYMENTS = "QUASAVIA"

private const val PROVIDER_RAHMET = "RAHMET"

private const val PROVIDER_LANRALIA = "LANRALIA"

@AndroidEntryPoint
class OrderDetailFragment : Hilt_OrderDetailFragment(), OrderReviewCallbackInterface, DialogActionButtonCallback,
    CentrifugeSubscriber {

    private var courierPlaceMarkObject: PlacemarkMapObject? = null

    private val paymentProviderActionMap: MutableMap<String, (OrderPaymentStatusResponse) -> Unit> = mutableMapOf()

    private fun parseOrderCancelReason(data: Bundle?) {
        val orderCancelReason = data?.getString(KEY_CANCEL_REASON)
        // Bundle.getInt never returns null and gives 0 when the key is missing, so the null check
        // only fails when the whole bundle is null; a missing id is sent as 0.
        val orderCancelReasonId = data?.getInt(KEY_CANCEL_REASON_ID)

        // Both the reason text and a non-null bundle are needed to request the cancel; anything
        // else shows the generic cancel error instead.
        if (orderCancelReason != null && orderCancelReasonId != null)
            lifecycleScope.launch { viewModel.intents.send(OrderDetailIIntent.RequestCancelOrder(orderCancelReason, orderCancelReasonId)) }
        else
            showCancelOrderError()
    }

    private fun showCancelOrderError() {
        val cancelErrorString = getString(R.string.order_detail_cancel_order_error)
        showSnackbar(cancelErrorString)
    }

    // Error handling
    private fun showErrorDialog(response: OrderPaymentStatusResponse) {
        // A null or empty message shows no dialog at all, so the user gets no feedback for that
        // response.
        response.errorMessage?.let { errorMessage ->
            if (errorMessage.isNotEmpty())
                displayPaymentErrorDialog(errorMessage)
        }
    }

    private fun getOrderDetail() {
        lifecycleScope.launch {
            // When the argument is absent, order id 0 is requested.
            viewModel.intents.send(OrderDetailIIntent.GetOrderDetail(orderId = orderIdArg ?: 0))
        }
    }

    // New Order receipt
    private fun initiateOrderReceiptTransition(orderId: String) {
        val intent = OrderReceiptActivity.newIntent(requireContext(), orderId)
        startActivity(Intent(intent))
    }

    internal fun initiateNewOrderReceiptTransition(isReceiptOld: Void?) {
        val intent = OrderReceiptActivity.newIntent(requireContext())
        // This passes the order id as an extra under KEY_ORDER_ID, while the other receipt path
        // gives it to newIntent directly.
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

    private fun handlePostSecureEvent(result: Result<SecureRequestItem>) {
        when (result) {
            is Success -> result.data.let { secureRequestItem ->
                initiateTransaction3DSecurePage(secureRequestItem)
            }

            is Failed -> result.exception.message?.let { errorMessage ->
                displayPaymentErrorDialog(errorMessage)
            }
                ?: displayPaymentErrorDialog(getString(R.string.something_went_wrong_error))
        }
    }

    private fun displayPaymentErrorDialog(errorMessage: String) {
        OrderingPayErrorDialog().apply {
            // Add error body argument
            arguments = Bundle().apply {
                putString("error_body", errorMessage)
            }
            // The dialog cannot be dismissed by back or outside taps; it reports back to this
            // fragment through the target fragment with request code CANCEL_ORDER_CALLBACK.
            isCancelable = false
            setTargetFragment(this@OrderDetailFragment, CANCEL_ORDER_CALLBACK)
        }.let { errorDialog -> DialogLauncher.show(getMainActivity() as AppCompatActivity, errorDialog, OrderingPayErrorDialog.TAG) }
    }

    private fun initiateTransaction3DSecurePage(secureRequestItem: SecureRequestItem) {
        // A missing order id or order code is passed as 0, because the secure page takes non-null
        // ints.
        val intent = SecurePageActivity.newIntent(requireContext(), secureRequestItem.html, secureRequestItem.accessUrl, orderIdArg ?: 0, viewModel.orderDetailV2.value?.code ?: 0).apply {
            putExtra(KEY_ORDER_ITEM, viewModel.orderDetailV2.value)
            putExtra(KEY_USER_ID, userId)
            putExtra(KEY_PROMOCODE, promocode)
        }
        activityForResult3DSecure.launch(intent)
    }

    private fun initiateTransactionPaymentStatus(ioka: OrderPaymentStatusResponse) {
        val intent = PaymentStatusActivity.newIntent(requireContext(), ioka).apply {
            // The order, user id and promocode extras are added only once order details have
            // loaded; otherwise the status screen gets just the response.
            viewModel.orderDetailV2.value?.let { orderItem ->
                putExtra(KEY_ORDER_ITEM, orderItem)
                putExtra(KEY_USER_ID, userId)
                putExtra(KEY_PROMOCODE, promocode)
            }
        }
        activityForResultIOKA.launch(intent)
    }

    /**
     * Registered as a property initializer so it happens before the fragment reaches STARTED,
     * which the Activity Result API requires; only RESULT_OK is handled, and cancellations are
     * ignored.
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
     * Both the 3-D Secure and the payment status screens return the payment outcome in their
     * result extras, and those extras are parsed the same way.
     */
    private fun onActivityResultPayment(result: ActivityResult?) {
        parseCentrifugoResponseFromIntent(result?.data?.extras)
    }

    // Order review response
    override fun onActivityResultOrderReview(result: ActivityResult) {
        val reviewResultDialogBuilder = DialogBuilder().setTitleText(getString(R.string.leave_review_accepted))
            .setDescriptionText(getString(R.string.leave_review_accepted_description))
            .setImage(R.drawable.review_success)

        // Result code 1 shows a plain confirmation, 2 adds a button that leads to the restaurant
        // list via dialogButtonActionPressed, and any other code shows nothing.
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

    override fun dialogButtonActionPressed() {
        getMainActivity().initiateActivityTransition(FoodActivity::class.java, bundleOf("restaurants" to "no_params"))
    }

    private fun smoothAnimateCourierMark(coords: List<Point>) {
        // The animator steps through list indexes from 0 to size - 1 over one second, each tick
        // moving the mark to that point; an empty list gives ofInt(0, -1), whose first index, 0,
        // is out of range.
        val animator = ValueAnimator.ofInt(0, coords.size - 1)
        animator.duration = 1 * 1000L
        animator.addUpdateListener {
            courierPlaceMarkObject?.geometry = coords[it.animatedValue as Int]
        }
        animator.start()
    }

    private fun interpolateCoordinates(endPoint: Point): List<Point> {
        // With no courier mark yet, the path starts from a default Point rather than the mark's
        // last position, and every update is silently dropped because the mark is null.
        val startPoint: Point = courierPlaceMarkObject?.geometry ?: Point()
        val bearing = GeoUtil.calculateBearing(startPoint, endPoint)
        return GeoUtil.getLocations(1, bearing, startPoint, endPoint)
    }

    // Collections
    internal fun foodCollectionClick(collectionFood: CollectionFood, collection: Collection) {
        // This screen gets the ids as strings plus a search flag, while the restaurant click below
        // passes only the pk under "ID".
        val bundle = bundleOf("ID" to collectionFood.restaurantID.toString(), "FOOD" to collectionFood.id.toString(), "is_from_search" to false)
        getMainActivity().displayFragment(RestaurantDetailFragment().also { it.arguments = bundle })
    }

    internal fun restCollectionClick(complexRestaurant: ComplexRestaurant, collection: Collection, position: Int) {
        val bundle = bundleOf("ID" to complexRestaurant.restaurant.pk)
        getMainActivity().displayFragment(RestaurantDetailFragment().also { it.arguments = bundle })
    }

    internal fun collectionCollectionsClick(collection: Collection) {
        // The restaurant id is stored as a string; if it is missing or not numeric, the click does
        // nothing.
        viewModel.orderDetailV2.value?.orderInfo?.restaurantId?.toIntOrNull()?.let { restaurantId ->
            getMainActivity().displayFragment(CollectionsFragment.newInstanceFromRestID(collection, restaurantId))
        }
    }

}
