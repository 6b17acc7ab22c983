package kz.ixtario.chocofoodapp.presentation.historyorder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.ui_view.ViewProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriber
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriptionType
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.domain.models.ExceptionMessage
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeCourierCoordinatesData
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeDeliveryOrderData
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeOrderData
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugePaymentData
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.dialog.DialogActionButtonCallback
import kz.ixtario.chocofoodapp.presentation.favorites.helpers.FavoriteAction
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.ListCollection
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.ListCollectionRestaurant
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.review_order.OrderReviewCallbackInterface
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

@AndroidEntryPoint
class OrderDetailFragment : Hilt_OrderDetailFragment(), OrderReviewCallbackInterface, DialogActionButtonCallback, CentrifugeSubscriber {

    /**
     * Builds the fragment with its arguments in a bundle, so they are restored when the system
     * recreates the fragment. The bundle keys must match the keys used when reading the arguments
     * back.
     */
    companion object : Tagger("historyDetailView") {
        fun getInstance(
            orderId: Int,
            userId: String? = null,
            promocode: String? = null,
            screenSource: String
        ): OrderDetailFragment {
            val fragment = OrderDetailFragment()
            val bundle = bundleOf(
                "ORDER_ID_KEY" to orderId,
                "USER_INFO_REQUEST_KEY" to userId,
                "PROMOCODE_VALUE" to promocode,
                "SCREEN_SOURCE" to screenSource
            )

            fragment.arguments = bundle
            return fragment
        }
    }

    internal lateinit var screenSource: String

    private var collectionJob: Job? = null

    private fun subscribeToFavoriteUpdates() {
        viewLifecycleOwner.lifecycleScope.launch {
            favoritesManager.registerListener(initializeFragmentTag())
                ?.collectLatest(OrderDetailFragmentSubscribeToFavoriteUpdatesClosure1x1(this@OrderDetailFragment))
        }
    }

    private var courierPlaceMarkObject: PlacemarkMapObject? = null
    private var userPlaceMarkObject: PlacemarkMapObject? = null

    internal fun onFavoriteActionReceived(action: FavoriteAction) {
        when (action) {
            is FavoriteAction.OnFavoriteAdded -> updateCollectionFavoritesOnClick(action.favoriteId.toString(), true)
            is FavoriteAction.OnFavoriteRemoved -> updateCollectionFavoritesOnClick(action.favoriteId.toString(), false)
            is FavoriteAction.OnExceptionHandle -> {
                // A NoSuchElementException means there is no matching item to restore, so only the
                // error message is shown. For any other failure the cell is reset to unselected:
                // isAllowed = false forces the favorite flag to false.
                if ((action.exception) !is NoSuchElementException) {
                    updateCollectionFavoritesOnClick(action.favoriteId.toString(), action.isSelected, isAllowed = false)
                }
                // Falls back to the general error text when the exception or its message is null.
                val errorMessage = action.exception?.message ?: AppController.errors.generalError
                displayErrorMessage(errorMessage)
            }
        }
    }

    internal fun onLikeClick(
        complex: ComplexRestaurant,
        isLike: Boolean,
        collectionPos: Int,
        parentGlobalCategoryName: String
    ) {

        val like = isLike
        // A restaurant pk that is not numeric becomes id 0 rather than throwing.
        handleLikeClick(like, complex.restaurant.pk.toIntOrNull() ?: 0, complex.restaurant.title)
    }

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
            // The branches are crossed: isLike == true logs a removal and false logs an addition.
            // Keep them in step with what isLike means at the call site.
            AnalyticsEventsHelper.handleRemoveFavorite(restaurantId.toString(), deliveryFoodTitle)
        } else {
            AnalyticsEventsHelper.handleAddFavorite(
                "MAIN",
                restaurantId.toString(),
                deliveryFoodTitle
            )
        }
    }

    private fun updateCollectionFavoritesOnClick(favoriteId: String, isLike: Boolean, isAllowed: Boolean = true) {

        // Only the latest favorite update may run. Cancelling the previous job keeps an older
        // toggle from overwriting a newer one.
        collectionJob?.cancel()

        // The favorite flag is set on the model and the adapters are notified from the main
        // thread, because RecyclerView adapters may only be touched there.
        collectionJob = lifecycleScope.launch(Dispatchers.Main) {
            val currentList = compositeAdapter.currentList

            currentList.forEach { item ->

                if (item is ListCollection) {
                    // An item that passes the ListCollection check but is not a
                    // ListCollectionRestaurant, or whose result is null, is skipped.
                    val result = (item as? ListCollectionRestaurant)?.response?.result ?: return@forEach
                    // Ищем объект ресторана в текущем списке по ID
                    val targetIndex = result.indexOfFirst {
                        it.restaurant.pk == favoriteId
                    }

                    // A negative index means this collection does not contain the restaurant.
                    if (targetIndex >= 0) {
                        val restaurant = result[targetIndex].restaurant
                        // Обновляем признак избранного у найденного ресторана
                        restaurant.setFavorite(isAllowed && isLike)

                        // Применяем изменения сразу ко всей видимой иерархии (дочерние RecyclerView)
                        binding.rvCollections.layoutManager?.apply {
                            // The loop runs from 0 through childCount inclusive. getChildAt
                            // returns null for the last index, and the safe cast turns that into a
                            // no-op.
                            childCount.let { count ->
                                for (i in 0..count) {
                                    // Only RecyclerViews that are currently laid out are notified.
                                    // They get targetIndex with the payload true so they can
                                    // rebind just the favorite state instead of the whole cell.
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

    private fun displayErrorMessage(errorMessage: String) {
        var message: String = errorMessage
        try {
            // The error text may be a JSON body with a message field. If parsing fails, the raw
            // text is shown unchanged.
            val customMessage = Gson().fromJson(errorMessage, ExceptionMessage::class.java)
            message = customMessage.message
        } catch (e: Exception) {
        }
        showSnackbar(message)
    }

    private fun handleLoadingState() {

    }

    override fun getSubscriptionOrderCode(): Int? {
        // The order code is null until the order detail has loaded.
        return viewModel.orderDetailV2.value?.code
    }

    override fun getSubscriptionTypes(): Set<CentrifugeSubscriptionType>
        = setOf(
            CentrifugeSubscriptionType.ORDER,
            CentrifugeSubscriptionType.DELIVERY_ORDER,
            CentrifugeSubscriptionType.PAYMENT,
            CentrifugeSubscriptionType.COURIER_COORDINATES
        )

    override fun orderStatusChanged(data: CentrifugeOrderData) {
        getOrderDetail()
    }

    override fun paymentChanged(data: CentrifugePaymentData) {
        // A payment event reloads both the order and the payment status, because it can change
        // both.
        getOrderDetail()
        getPaymentStatus()
    }

    override fun deliveryOrderChanged(data: CentrifugeDeliveryOrderData) {
        getOrderDetail()
    }

    override fun courierCoordinatesChanged(data: CentrifugeCourierCoordinatesData) {
        val point = Point(data.latitude, data.longitude)
        // The courier placemark is created lazily on the first coordinate update and reused after
        // that. Only its position changes afterwards.
        if (courierPlaceMarkObject == null) {
            val iconView = View(requireActivity())
            iconView.background = ContextCompat.getDrawable(iconView.context, R.drawable.ic_courier_icon)
            courierPlaceMarkObject = binding.mapView.map.mapObjects.addPlacemark(point, ViewProvider(iconView))
        }

        // Intermediate points between the old and new positions let the marker glide instead of
        // jumping.
        val routeStartPoints = this.interpolateCoordinates(point)

        smoothAnimateCourierMark(routeStartPoints)

        // The visible area is recalculated only while the fragment still has a view. A missing
        // placemark falls back to a default Point().
        if (view != null) {
            initializeBoundingArea(courierPlaceMarkObject?.geometry ?: Point(), userPlaceMarkObject?.geometry ?: Point())
        }
    }
}
