/*
 * Turns user actions and order data from screens into named analytics events and sends each event
 * to every registered logger. Nearly every public method builds a Bundle, with keys from
 * EventsParams and a name from EventsName or a literal, and hands it to log. log passes it to
 * Firebase and, once init has run, to Amplitude; dishAdd alone uses logWithAppsFlyer, which also
 * reaches AppsFlyer. The logger lists are state shared by this singleton, so init must run once,
 * early, before any event meant for Amplitude and before setUserPropertyClientCity. Some methods
 * derive values before sending, such as price differences, capped bonus amounts or list positions
 * across pages, and the nested objects and enums hold the strings they send.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.analytics

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kz.ixtario.chocofoodapp.core.extensions.put
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.models.OrderItem
import kz.ixtario.chocofoodapp.domain.models.OrderingItem
import kz.ixtario.chocofoodapp.domain.models.analytics.OrderItemAndOrderCreateResonse
import kz.ixtario.chocofoodapp.domain.models.analytics.OrderItemAndOrderCreateResponseStormy
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionContent
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionType
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.cart.UpsellManager
import kz.ixtario.chocofoodapp.presentation.utils.analitycs.IxtaRioAmplitude
import kz.ixtario.chocofoodapp.presentation.utils.analitycs.IxtaRioApsFlyer
import kz.ixtario.chocofoodapp.presentation.utils.analitycs.IxtaRioFirebase
import kz.ixtario.chocofoodapp.presentation.utils.analitycs.IxtaRioLogger
import kotlin.math.max

/**
 * A single shared instance, so all callers in the process share the same logger lists and the same
 * Gson.
 */
object AnalyticsEventsHelper : Tagger() {

    /**
     * Set only by init. Because the property is lateinit, reading it earlier, as
     * setUserPropertyClientCity does, throws UninitializedPropertyAccessException.
     */
    lateinit var ixtaRioAmplitude: IxtaRioAmplitude
    /**
     * Created with the object itself, so Firebase receives events even before init has run.
     */
    val ixtaRioFirebase =  IxtaRioFirebase()


    private val ixtaRioApsFlyer = IxtaRioApsFlyer()
    val gson = Gson()

    /**
     * Loggers used by log. The list starts with Firebase alone and gains Amplitude in init,
     * because the Amplitude logger is built from the Application passed there.
     */
    private val listLoggers = mutableListOf<IxtaRioLogger>(ixtaRioFirebase)
    /**
     * Holds a reference to listLoggers, not a copy, and is flattened on every call, so the
     * Amplitude logger added later by init is included too. In the flattened order AppsFlyer comes
     * first, then Firebase, then Amplitude.
     */
    private val listLoggersWithAppsFlyer = listOf(
        listOf(ixtaRioApsFlyer), listLoggers
    )

    /**
     * Call once per process, before any event that should reach Amplitude. Each call builds a new
     * Amplitude logger and appends it, so a second call leaves two Amplitude loggers and every
     * later event reaches Amplitude twice, while ixtaRioAmplitude points only to the newest one.
     */
    fun init(context: Application) {
        ixtaRioAmplitude = IxtaRioAmplitude(context)
        listLoggers.add(ixtaRioAmplitude)
    }

    //region private global
    private fun log(event: String, params: Bundle? = null, customerId: Long? = null) {
        // Calls logEvent on each logger in list order: Firebase first, then Amplitude if init has
        // run. customerId is forwarded unchanged, and no call in this object passes one, so it
        // always arrives as null.
        listLoggers.forEach { logger ->
            logger.logEvent(event, params, customerId)
        }
    }

    private fun logWithAppsFlyer(event: String, params: Bundle? = null) {
        // Builds the flat list again on each call from AppsFlyer plus the current listLoggers.
        // Unlike log, it calls the two-argument logEvent, so no customer id is forwarded.
        listLoggersWithAppsFlyer.flatten().forEach { logger ->
            logger.logEvent(event, params)
        }

    }

    /**
     * The event name and keys here are literals whose text matches EventsName.FAVORITE_ADD and the
     * common EventsParams keys, so changing the constants does not change what this sends.
     */
    fun handleAddFavorite(screen: String, restaurantId: String, restaurantName: String) {
        log(
            "favourite_add", bundleOf(
                "source" to screen,
                "restaurant_id" to restaurantId,
                "restaurant_name" to restaurantName
            )
        )
    }

    fun handleRemoveFavorite(restaurantId: String, restaurantName: String) {
        log(
            "favourite_remove", bundleOf(
                "restaurant_id" to restaurantId,
                "restaurant_name" to restaurantName
            )
        )
    }

    /**
     * Sends order_details with literal keys. Every value is passed as given except payment_type,
     * which is rewritten below.
     */
    fun handleOrderDetailsEvent(
        screen: String,
        orderStatus: String,
        orderId: Int,
        orderCode: Int,
        restaurantName: String,
        restaurantId: String,
        itemsCount: Int,
        totalPrice: Int,
        paymentType: String,
        reviewAvailable: Boolean,
        isRepayable: Boolean,
        promocodePrice: Int
    ) {
        log(
            "order_details", bundleOf(
                "source" to screen,
                "order_status" to orderStatus,
                "order_id" to orderId,
                "order_code" to orderCode,
                "restaurant_name" to restaurantName,
                "restaurant_id" to restaurantId,
                "items_count" to itemsCount,
                "total_price" to totalPrice,
                "payment_type" to (paymentType.let { type ->
                    val builder = StringBuilder(if (type == "BALANCE") "BONUS" else type)
                    // The type is first mapped so that BALANCE reads as BONUS, and a promocode
                    // discount then adds a second label. Type CARD with promocodePrice 500 gives
                    // "CARD ,PROMOCODE"; BALANCE with promocodePrice 0 gives just "BONUS".
                    if (promocodePrice > 0) {
                        builder.append(" ,")
                        builder.append("PROMOCODE")
                    }
                    builder.toString()
                }),
                "review_available" to reviewAvailable,
                "is_repayable" to isRepayable
            )
        )
    }

    fun inAppPushClicked(
        clickName: String,
        clickUrl: String,
    ) {
        // Fills the Bundle by hand with putString, which for two string values gives the same
        // contents as bundleOf.
        val params = Bundle()
        params.putString(EventsParams.CLICK_NAME, clickName)
        params.putString(EventsParams.CLICK_URL, clickUrl)
        log(
            EventsName.IN_APP_PUSH_CLICKED, params = params
        )
    }

    fun foodcategoryDeliveryAddressSelect(isCorrect: Boolean) {
        val params = Bundle()
        // The Boolean is sent as the text ok or decline, not as true or false.
        params.putString(EventsParams.ANSWER, if (isCorrect) EventsValues.OK else EventsValues.DECLINE)
        log(EventsName.ADDRESS_CONFIRMATION_ANSWER, params = params)
    }

    //order register
    fun orderRegister(orderItemAndOrderResp: OrderItemAndOrderCreateResonse) {
        // Revenue is the dish price parsed as an integer plus delivery. dishes_price "2500" with
        // delivery_price 500 gives 3000; a missing or non-numeric dishes_price counts as 0 and
        // gives 500. The price string is forwarded as received, or as an empty string when null.
        val revenue =
            (orderItemAndOrderResp.orderingItem.dishes_price?.toIntOrNull()
                ?: 0) + orderItemAndOrderResp.orderingItem.delivery_price
        val price = orderItemAndOrderResp.orderingItem.dishes_price ?: ""
        val orderCode = orderItemAndOrderResp.orderCreateResponseItems.code
        // orderItemsList must be a non-null ArrayList at runtime, because the cast throws
        // otherwise.
        orderStepThreeOrderProcessed(
            price,
            revenue.toString(),
            orderItemAndOrderResp.orderingItem.orderItemsList as ArrayList<OrderItem>,
            orderCode
        )
    }

    /**
     * Sends the checkout view with one map per cart line, holding its title, id, selected count
     * and price. ITEMS_QUANTITY is the sum of the selected counts, so two lines with counts 2 and
     * 3 give 5 while the dish list has two entries. The payment method is wrapped in a one-element
     * list of maps.
     */
    fun clientCheckoutView(
        cartItems: List<CartItem>,
        restaurantName: String,
        restaurantId: String,
        subTotal: Int,
        deliveryCost: Int,
        serviceFee: Int,
        bonus: Int,
        paymentType: String,
        charity: Boolean
    ) {
        log(
            EventsName.CLIENT_CHECKOUT_VIEW, bundleOf(
                EventsParams.SELECTED_DISHES to cartItems.map {item->
                    mapOf(
                        EventsParams.SELECTED_DISH_NAME to item.title,
                        EventsParams.SELECTED_DISH_ID to item.id,
                        EventsParams.QUANTITY to item.selectedCount,
                        EventsParams.PRICE to item.price
                    )
                },
                EventsParams.RESTAURANT_NAME to restaurantName,
                EventsParams.RESTAURANT_ID to restaurantId,
                EventsParams.ITEMS_QUANTITY to cartItems.sumOf { it.selectedCount },
                EventsParams.SUB_TOTAL to subTotal,
                EventsParams.DELIVERY_COST to deliveryCost,
                EventsParams.SERVICE_FEE to serviceFee,
                EventsParams.BONUS_AMOUNT to bonus,
                EventsParams.PAYMENT_METHOD to listOf(
                    mapOf(EventsParams.PAYMENT_METHOD_SELECTED to paymentType)
                ),
                EventsParams.CHARITY to charity,
                EventsParams.PRODUCT to "android",
            )
        )
    }

    fun stormyOrderRegister(orderItemAndOrderResp: OrderItemAndOrderCreateResponseStormy) {
        // Uses the same revenue and price derivation as orderRegister above, for the response
        // model that carries the order code inside result.
        val revenue =
            (orderItemAndOrderResp.orderingItem.dishes_price?.toIntOrNull()
                ?: 0) + orderItemAndOrderResp.orderingItem.delivery_price
        val price = orderItemAndOrderResp.orderingItem.dishes_price ?: ""
        // result must be non-null here; the !! throws NullPointerException when the response has
        // no result.
        val orderCode = orderItemAndOrderResp.orderCreateResponseItems.result!!.orderCode
        // As in orderRegister, orderItemsList must be a non-null ArrayList at runtime or the cast
        // throws.
        orderStepThreeOrderProcessed(
            price,
            revenue.toString(),
            orderItemAndOrderResp.orderingItem.orderItemsList as ArrayList<OrderItem>,
            orderCode
        )
    }

    /**
     * Fires order_pay_process for a placed order. Both money values travel as strings, exactly as
     * received. QUANTITY is always 1 per order, ORDER_ITEMS lists each line's foodId, and
     * ORDER_ITEMS_QUANTITY adds up the line counts, so lines with counts 2 and 1 give two ids and
     * a quantity of 3.
     */
    fun orderStepThreeOrderProcessed(
        revenue: String,
        price: String,
        orderItems: ArrayList<OrderItem>,
        orderCode: Int,
    ) {
        val orderItemsIDs = arrayListOf<String>()
        orderItems.forEach {
            orderItemsIDs.add(it.foodId)
        }
        val params = Bundle()
        params.putString(EventsParams.REVENUE, revenue)
        params.putString(EventsParams.PRICE, price)
        params.putInt(EventsParams.QUANTITY, 1)
        params.putStringArrayList(EventsParams.ORDER_ITEMS, orderItemsIDs)
        params.putInt(EventsParams.ORDER_ITEMS_QUANTITY, orderItems.sumOf { it.count })
        params.putInt(EventsParams.ORDER_CODE, orderCode)
        log(EventsName.ORDER_STEP_THREE_ORDER_PROCESSED, params = params)
    }

    /**
     * The order id is converted to a String here, while the other order events send it as a
     * number.
     */
    fun orderReviewIgnored(orderId: Int, deliveryType: String) {
        log(
            EventsName.ORDER_REVIEW_IGNORED, bundleOf(
                EventsParams.ORDER_ID to orderId.toString(),
                EventsParams.DELIVERY_TYPE to deliveryType
            )
        )
    }

    /**
     * Sends order_register for the order being placed. When the caller passes no campaign, a
     * single name random and a single id 0 are sent. A missing restaurant slug, title or payment
     * type becomes an empty string, FOOD_TAG is always null, and ITEMS_QUANTITY sums the line
     * counts, or is 0 when the list is null.
     */
    fun orderRegister(
        userId: Int,
        orderingItem: OrderingItem,
        promocode: String,
        bonusUsed: Int,
        campaignName: List<String> = listOf("random"),
        campaignId: List<Int> = listOf(0),
        charityActive : Boolean,
        charityAmount : Int
    ) {
        // ORDER_PRICE leaves delivery out: totalSum 3500 with delivery_price 500 sends 3000.
        log(
            EventsName.ORDER_REGISTER, bundleOf(
                EventsParams.SOURCE to ScreenCategories.ORDER_DETAILS,
                EventsParams.RESTAURANT_ID to (orderingItem.restaurantSlug ?: ""),
                EventsParams.RESTAURANT_NAME to (orderingItem.restaurantTitle ?: ""),
                EventsParams.FOOD_TAG to null,
                EventsParams.USER_ID to userId,
                EventsParams.ITEMS_QUANTITY to (orderingItem.orderItemsList?.sumOf { it.count }
                    ?: 0),
                EventsParams.ORDER_PRICE to orderingItem.totalSum - orderingItem.delivery_price,
                EventsParams.DELIVERY_PRICE to orderingItem.delivery_price,
                EventsParams.PAYMENT_TYPE to (orderingItem.paymentType ?: ""),
                EventsParams.BONUS_USED to kotlin.run {
                    // Caps the reported bonus at the order total. On a totalSum of 3000, bonusUsed
                    // 5000 sends 3000, and bonusUsed 800 sends 800.
                    if (orderingItem.totalSum <= bonusUsed) {
                        orderingItem.totalSum
                    } else {
                        bonusUsed
                    }
                },
                EventsParams.PROMOCODE to promocode,
                EventsParams.UPSELL_NAME to campaignName,
                EventsParams.UPSELL_ID to campaignId,
                EventsParams.CHARITY_BUTTON_ACTIVE to charityActive,
                EventsParams.CHARITY_AMOUNT to charityAmount
            )
        )
    }

    /**
     * Reports the result of creating an order, passing nullable response fields through. A missing
     * orderInfo leaves the restaurant and payment values null. ITEMS_QUANTITY counts order lines,
     * not units. ORDER_PRICE is totalPrice minus deliveryCost, with a missing cost counted as 0,
     * and stays null when totalPrice is null. The upsell values are always null here.
     */
    fun orderCallback(
        orderResponse: OrderDetailResponseItemV2,
        answer: String,
        errorMessage: String?,
        userId: String,
        promocode: String
    ) {
        log(
            EventsName.ORDER_CALLBACK, bundleOf(
                EventsParams.SOURCE to ScreenCategories.ORDER_DETAILS,
                EventsParams.ORDER_ID to orderResponse.id,
                EventsParams.ORDER_CODE to orderResponse.code,
                EventsParams.ANSWER to answer,
                EventsParams.ERROR_MESSAGE to errorMessage,
                EventsParams.RESTAURANT_ID to orderResponse.orderInfo?.restaurantId,
                EventsParams.RESTAURANT_NAME to orderResponse.orderInfo?.restaurantTitle,
                EventsParams.DELIVERY_TYPE to orderResponse.deliveryType,
                EventsParams.FOOD_TAG to null,
                EventsParams.USER_ID to userId,
                EventsParams.ITEMS_QUANTITY to (orderResponse.orderItemList?.size
                    ?: 0),
                EventsParams.ORDER_PRICE to orderResponse.totalPrice?.minus(orderResponse.deliveryCost ?: 0),
                EventsParams.PAYMENT_TYPE to orderResponse.orderInfo?.paymentType?.value,
                EventsParams.BONUS_USED to orderResponse.usedBonusAmount,
                EventsParams.PROMOCODE to promocode,
                EventsParams.UPSELL_NAME to null,
                EventsParams.UPSELL_ID to null
            )
        )
    }

    /**
     * Sent when payment opens for an order. ORDER_PRICE follows the same totalPrice minus
     * deliveryCost rule as orderCallback, and DELIVERY_PRICE may be null.
     */
    fun paymentOpen(
        orderItem: OrderDetailResponseItemV2,
        userId: String,
        providerType: String,
        promocode: String
    ) {
        log(
            EventsName.PAYMENT_OPEN, bundleOf(
                EventsParams.ORDER_ID to orderItem.id,
                EventsParams.ORDER_CODE to orderItem.code,
                EventsParams.USER_ID to userId,
                EventsParams.ORDER_PRICE to orderItem.totalPrice?.minus(orderItem.deliveryCost ?: 0),
                EventsParams.DELIVERY_PRICE to orderItem.deliveryCost,
                EventsParams.PAYMENT_TYPE to orderItem.orderInfo?.paymentType?.value.let { paymentType ->
                    val builder =
                        StringBuilder(if (paymentType == "BALANCE") "BONUS" else orderItem.orderInfo?.paymentType?.value
                            ?: "")
                    // A BONUS suffix is added only when usedBonusAmount is non-null and non-zero.
                    // Payment type CARD with 300 bonus used gives "CARD ,BONUS", while a null or
                    // zero amount leaves just "CARD". BALANCE is shown as BONUS, and a missing
                    // payment type as an empty string.
                    if ((orderItem.usedBonusAmount == null || orderItem.usedBonusAmount != 0) && orderItem.usedBonusAmount != null) {
                        builder.append(" ,")
                        builder.append("BONUS")
                    }
                    builder.toString()
                },
                EventsParams.PROVIDER_TYPE to providerType,
                EventsParams.BONUS_USED to orderItem.usedBonusAmount,
                EventsParams.PROMOCODE to promocode
            )
        )
    }

    private fun sendError(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * Sends search_success with counts as nullable strings. searchSuccess below sends the same
     * event name with numeric counts and other keys, so both shapes arrive under one event name.
     */
    fun searchResultSuccess(
        query: String,
        restaurantCount: String?,
        dishCount: String?,
        searchType: String
    ) {
        log(
            EventsName.SEARCH_SUCCESS, bundleOf(
                EventsParams.SEARCH_TEXT to query,
                EventsParams.REST_COUNT to restaurantCount,
                EventsParams.DISH_COUNT to dishCount,
                EventsParams.SEARCH_TYPE to searchType
            )
        )
    }

    /**
     * REST_COUNT has the same key text as RESTAURANT_COUNT, so in reports this value sits under
     * the same key as the filter_results restaurant count.
     */
    fun searchSuccess(
        query: String,
        availableRestCount: Int,
        restCount: Int,
        restWithDishCount: Int
    ) {
        log(
            EventsName.SEARCH_SUCCESS, bundleOf(
                EventsParams.SEARCH_TEXT to query,
                EventsParams.AVAILABLE_REST_COUNT to availableRestCount,
                EventsParams.REST_COUNT to restCount,
                EventsParams.REST_WITH_DISH_COUNT to restWithDishCount
            )
        )
    }

    //region public global
    fun logEvent(eventName: String, bundle: Bundle? = null) {
        // Public entry point for events built elsewhere. It passes the name and bundle straight to
        // log, with no check on either.
        log(eventName, bundle)
    }

    fun logEvent(eventName: String, bundle: Bundle?=null, timestamp: Long) {
        log(eventName, bundle)
    }
    //endregion

    //region category
    fun categoryAll(screen: ScreenCategories) {
        // Sends the enum's value string as source, for example category_all for CATEGORY_ALL.
        log(
            EventsName.FILTER_ALL, bundleOf(
                EventsParams.SOURCE to screen.value
            )
        )
    }

    /**
     * TYPE is always category, and position is sent exactly as the caller gives it.
     */
    fun categoryClick(screen: ScreenCategories, categoryName: String, position: Int) {
        log(
            EventsName.FILTER_CLICK, bundleOf(
                EventsParams.SOURCE to screen.value,
                EventsParams.TYPE to EventsValues.CATEGORY,
                EventsParams.FILTER to categoryName,
                EventsParams.POSITION to position
            )
        )
    }

    fun categoryShow(categoryCount: Int, restaurantCount: Int, categoryName: String) {
        log(
            EventsName.FILTER_RESULTS, bundleOf(
                EventsParams.FILTER to categoryName,
                EventsParams.CATEGORY_COUNT to categoryCount,
                EventsParams.RESTAURANT_COUNT to restaurantCount
            )
        )
    }

    /**
     * Maps each source screen to the text sent as source. MAIN takes EventsValues.MAIN, so it
     * sends main, the same text as ScreenRestaurants.MAIN.
     */
    enum class ScreenCategories(val value: String) {
        MAIN(EventsValues.MAIN),
        CATEGORY_ALL("category_all"),
        CATEGORY_FILTER("category_filter"),
        FILTER("filter"),
        FILTER_RESULTS("filter_results"),
        MY_ORDERS("my_orders"),
        EXTERNAL("external"),
        PROFILE("profile"),
        CART("cart"),
        REVIEW("review"),
        ORDER_DETAILS("order_details"),
        MY_PROMOCODES("my_promocodes"),
        MY_PROMOCODES_CART("my_promocodes_cart"),
        ADDRESS_MAP("address_map"),
        ADDRESS_DETAILS("address_details"),
        SYSTEM("system"),
        MANUAL("manual"),
        PUSH("push"),
        ADDRESS("address")
    }
    //endregion

    enum class ScreenRestaurants(val screen: String) {
        /**
         * Sources for restaurant_page events. The two listing values contain a space, and only
         * those two make restaurantClick add collection or compilation keys.
         */
        PROMOTION_MAIN("promotion_main"),
        PROMOTION_ALL("promotion_all"),
        COLLECTION_MAIN("collection_main"),
        COLLECTION_ALL("collection_all"),
        CATEGORY("category"),
        SEARCH("search"),
        SEARCH_RESTAURANT("search_restaurant"),
        SEARCH_DISH("search_dish"),
        MAIN(EventsValues.MAIN),
        RESTAURANT_DETAILS("restaurant_details"),
        LIST_COLLECTION("listing collection"),
        LIST_COMPILATION("listing compilation")
    }

    /**
     * Sends restaurant_page. Optional arguments left null are still written into the bundle, as
     * null values. RESTAURANT_ID goes as an Int when the id parses as one and as the original
     * String otherwise, so "42" sends 42 and "abc" sends "abc".
     */
    fun restaurantClick(
        screen: ScreenRestaurants,
        collectionName: String? = null,
        categoryName: String? = null,
        restaurantId: String,
        restaurantName: String,
        position: Int? = null,
        searchType: String? = null,
        collection: Collection? = null
    ) {
        val bundle = bundleOf(
            EventsParams.SOURCE to screen.screen,
            EventsParams.COLLECTION_NAME to collectionName,
            EventsParams.CATEGORY_NAME to categoryName,
            EventsParams.RESTAURANT_ID to (restaurantId.toIntOrNull() ?: restaurantId),
            EventsParams.RESTAURANT_NAME to restaurantName,
            EventsParams.POSITION to position,
            EventsParams.SEARCH_TYPE to searchType
        )

        // Only the two listing screens add the Collection's id and title: under collection keys
        // for LIST_COLLECTION and under compilation keys for LIST_COMPILATION. collection may be
        // null here, and other screens ignore it.
        when(screen){
            ScreenRestaurants.LIST_COLLECTION -> {
                bundle.put(EventsParams.COLLECTION_ID, collection?.id)
                bundle.put(EventsParams.MEGA_COLLECTION_NAME, collection?.title)
            }
            ScreenRestaurants.LIST_COMPILATION -> {
                bundle.put(EventsParams.COMPILATION_ID, collection?.id)
                bundle.put(EventsParams.COMPILATION_NAME, collection?.title)
            }
            else -> Unit
        }

        log(EventsName.RESTAURANT_CLICK, bundle)
    }

    enum class ScreenAccountDelete(val screen: String) {
        PROFILE("profile"),
        COMPLETE("account_delete")
    }

    /**
     * source is the screen text, either profile or account_delete.
     */
    fun accountDelete(screen: ScreenAccountDelete, userId: String) {
        log(
            EventsName.ACCOUNT_DELETE, bundleOf(
                EventsParams.SOURCE to screen.screen,
                EventsParams.USER_ID to userId,
            )
        )
    }

    fun accountDeleteConfirmationOpen() = log(EventsName.ACCOUNT_DELETE_CONFIRMATION_OPEN)
    fun accountDeleteSuccess() = log(EventsName.ACCOUNT_DELETE_SUCCESS)
    fun smsConfirm() = log(EventsName.SMS_CONFIRM, bundleOf(EventsParams.SOURCE to ScreenAccountDelete.COMPLETE))
    fun accountRestore(remainingDays: String) = log(EventsName.ACCOUNT_RESTORE, bundleOf(EventsParams.TIME_TO_DELETE to remainingDays))
    fun accountRestoreSuccess(userId: String) = log(EventsName.ACCOUNT_RESTORE_SUCCESS, bundleOf(EventsParams.USER_ID to userId))
    fun authorizarionOpen() = log(EventsName.AUTHORIZATION_OPEN)
    fun accountDeleteError() = log(EventsName.ACCOUNT_DELETE_ERROR)
    fun myOrdersClick() = log(EventsName.MY_ORDERS_CLICK, bundleOf(EventsParams.SOURCE to EventsValues.ACCOUNT_DELETE_ERROR))

    //region dish detail
    enum class DishDetailSource(val source: String) {
        // The text of each value is what dishDetail and dishAdd send as source. COMPILATION and
        // COLLECTION also choose which extra keys dishDetail adds.
        UPSELL("upsell"),
        RESTAURANT_PAGE("restaurant_page"),
        CART("cart"),
        DISH_DETAIL("dish_details"),
        COMPILATION("listing compilation"),
        COLLECTION("collection")
    }

    /**
     * Sends dish_details for a dish reached through food, cartItem or collectionFood. Id and name
     * each come from the first non-null of the three in that order, so food wins over the others.
     * DISH_TAG is always empty, and the defaults send upsell id 0 and name random.
     */
    fun dishDetail(
        source: DishDetailSource,
        food: Food? = null,
        cartItem: CartItem? = null,
        collectionFood: CollectionFood? = null,
        position: Int? = null,
        upsaleId: Int = 0,
        upsellName: String = "random",
        collectionID: Int? = null,
        collectionName: String? = null
    ) {
        val dishId = food?.oid ?: cartItem?.idDish ?: collectionFood?.id
        val dishName = food?.title ?: cartItem?.title ?: collectionFood?.title
        val dishTag = ""
        var hasModification = false

        // hasModification ends true when any modification of food, or otherwise any additional of
        // cartItem, has a minimum of 0 or more. With only collectionFood given it stays false.
        // return@forEach just moves on to the next element, and once the flag is true it stays
        // true.
        if (food != null && food.modifications != null) {
            food.modifications?.forEach { modification ->
                if (modification.minOfChoices >= 0) {
                    hasModification = true
                    return@forEach
                }
            }
        } else if (cartItem != null) {
            cartItem.additionalsArrayList?.forEach { additionals ->
                if (additionals.min_supplement_count >= 0) {
                    hasModification = true
                    return@forEach
                }
            }
        }

        val bundle = bundleOf(
            EventsParams.SOURCE to source.source,
            EventsParams.DISH_ID to dishId,
            EventsParams.DISH_NAME to dishName,
            EventsParams.DISH_TAG to dishTag,
            EventsParams.UPSELL_ID to upsaleId,
            EventsParams.UPSELL_NAME to upsellName,
            EventsParams.HAS_MODIFICATION to hasModification,
            EventsParams.POSITION to position
        )

        // COLLECTION and COMPILATION add collectionID and collectionName under the matching key
        // pair, as restaurantClick does for listing screens. Other sources add neither.
        when(source){
            DishDetailSource.COLLECTION -> {
                bundle.put(EventsParams.COLLECTION_ID, collectionID)
                bundle.put(EventsParams.MEGA_COLLECTION_NAME, collectionName)
            }
            DishDetailSource.COMPILATION -> {
                bundle.put(EventsParams.COMPILATION_ID, collectionID)
                bundle.put(EventsParams.COMPILATION_NAME, collectionName)
            }
            else -> Unit
        }

        // Restaurant keys are added only for dishes that come from a collection; a missing title
        // is sent as an empty string.
        collectionFood?.let {
            bundle.put(EventsParams.RESTAURANT_ID, it.restaurantID)
            bundle.put(EventsParams.RESTAURANT_NAME, it.restaurantTitle ?: "")
        }

        log(
            EventsName.DISH_DETAIL, bundle
        )
    }

    /**
     * Sends dish_add to AppsFlyer as well as to Firebase and Amplitude; it is the only event here
     * that goes through logWithAppsFlyer. Id and name come from food first, then from cartItem.
     */
    fun dishAdd(
        source: DishDetailSource,
        food: Food? = null,
        cartItem: CartItem? = null,
        position: Int? = null
    ) {
        val dishId = food?.oid ?: cartItem?.idDish
        val dishName = food?.title ?: cartItem?.title

        // Finds the dish in UpsellManager's current upsell list by comparing each entry's id, as a
        // string, with the dish id. The first match supplies the campaign id and name, and no
        // match leaves both null. The list is read at call time, so the result depends on what
        // UpsellManager holds at that moment.
        val upsell = UpsellManager.upsell

        val id =
            upsell.find { it.id.toString() == food?.oid || it.id.toString() == cartItem?.idDish }?.campaignId
        val name =
            upsell.find { it.id.toString() == food?.oid || it.id.toString() == cartItem?.idDish }?.campaignName

        // The flag has three states. It is null when there are neither food modifications nor
        // cartItem additionals, and false when they exist but none qualifies. It is true when any
        // has a minimum of 0 or more and a maximum above 0, so a choice with minimum 0 and maximum
        // 0 does not count.
        var hasModification: Boolean? = null
        if (food != null && food.modifications != null) {
            hasModification = false
            food.modifications?.forEach { modification ->
                if (modification.minOfChoices >= 0 && modification.maxOfChoices > 0) {
                    hasModification = true
                    return@forEach
                }
            }
        } else if (cartItem != null && cartItem.additionalsArrayList != null) {
            hasModification = false
            cartItem.additionalsArrayList?.forEach { additionals ->
                if (additionals.min_supplement_count >= 0 && additionals.max_supplement_count > 0) {
                    hasModification = true
                    return@forEach
                }
            }
        }

        logWithAppsFlyer(
            EventsName.DISH_ADD, bundleOf(
                EventsParams.SOURCE to source.source,
                EventsParams.DISH_ID to dishId,
                EventsParams.DISH_NAME to dishName,
                EventsParams.UPSELL_ID to id,
                EventsParams.UPSELL_NAME to name,
                EventsParams.HAS_MODIFICATION to hasModification,
                EventsParams.POSITION to position
            )
        )
    }
    //endregion

    fun upsellShown(
        restaurant: CartItem,
        cartItems: List<CartItem>,
        campaignName: List<String> = listOf("random"),
        campaignId: List<Int> = listOf(0),
    ) {
        // Dish ids are joined with the default comma and space, so ids 3 and 7 give "3, 7". Null
        // titles are left out of the name string, but every id stays. Restaurant id and name come
        // from the restaurant item's slug and title.
        val dishId = cartItems.joinToString { it.id.toString() }
        val dishName = cartItems.mapNotNull { it.title }.joinToString()
        log(
            EventsName.UPSALE_SHOWN, bundleOf(
                EventsParams.UPSELL_ID to campaignId,
                EventsParams.UPSELL_NAME to campaignName,
                EventsParams.DISH_ID to dishId,
                EventsParams.DISH_NAME to dishName,
                EventsParams.RESTAURANT_ID to restaurant.restSlug,
                EventsParams.RESTAURANT_NAME to restaurant.restTitle
            )
        )
    }


    fun smsSend() = log(EventsName.SMS_SEND)

    /**
     * These onboarding events send product as ixtario. The order cancel events use both ixtario
     * and Android, and checkout uses android, so the value is not uniform across events.
     */
    fun authorizationChangeNumber() = log(
        EventsName.CLIENT_ONBOARDING_SMS_PAGE_NUMBER_CHANGE, bundleOf(
            EventsParams.PRODUCT to "ixtario"
        )
    )

    fun continueAuthorization() = log(
        EventsName.CLIENT_MAIN_ONBOARDING_PROCEED, bundleOf(
            EventsParams.PRODUCT to "ixtario"
        )
    )

    fun locationPermissionOpen() {
        log(EventsName.ACCESS_TO_GEO)
    }

    fun locationPermissionAnswer(answer: String) {
        log(EventsName.ACCESS_TO_GEO_ANSWER, bundleOf(EventsParams.ANSWER to answer))
    }

    fun addressMapOpen(source: String) {
        log(EventsName.ADDRESS_MAP_OPEN, bundleOf(EventsParams.SOURCE to source))
    }

    fun addressDetailsOpen(source: ScreenCategories) {
        log(EventsName.ADDRESS_DETAILS_OPEN, bundleOf(EventsParams.SOURCE to source))
    }

    fun addressSave(source: ScreenCategories) {
        log(EventsName.ADDRESS_SAVE, bundleOf(EventsParams.SOURCE to source))
    }

    fun profileInfoClick() {
        log(EventsName.MY_INFO_CLICK, bundleOf(EventsParams.SOURCE to ScreenCategories.PROFILE))
    }

    fun bonusesClick() {
        log(EventsName.MY_BONUSES_CLICK)
    }

    fun allOrdersClick(source: ScreenCategories) {
        log(EventsName.MY_ORDERS_CLICK, bundleOf(EventsParams.SOURCE to source))
    }

    fun addressesClick(source: ScreenCategories) {
        log(EventsName.MY_ADDRESSES_CLICK, bundleOf(EventsParams.SOURCE to source))
    }

    fun cardsClick(source: ScreenCategories) {
        log(EventsName.MY_CARDS_CLICK, bundleOf(EventsParams.SOURCE to source))
    }

    fun promocodesClick(source: ScreenCategories) {
        log(EventsName.MY_PROMOCODES_CLICK, bundleOf(EventsParams.SOURCE to source))
    }

    fun activatePromocode(source: String, promocode: String, status: String) {
        log(
            EventsName.PROMOCODE_ACTIVATE, bundleOf(
                EventsParams.SOURCE to source,
                EventsParams.PROMOCODE to promocode,
                EventsParams.STATUS to status
            )
        )
    }

    /**
     * The toggle state is sent as the text on or off.
     */
    fun notificationClick(source: String, status: Boolean) {
        log(
            EventsName.NOTIFICATION_CLICK, bundleOf(
                EventsParams.SOURCE to source,
                EventsParams.STATUS to if (status) "on" else "off"
            )
        )
    }

    fun supportClick(source: String, orderStatus: String) {
        log(
            EventsName.SUPPORT_CLICK, bundleOf(
                EventsParams.SOURCE to source,
                EventsParams.ORDER_STATUS to orderStatus
            )
        )
    }

    fun appInfoClick() {
        log(EventsName.APP_INFO_CLICK, bundleOf(EventsParams.SOURCE to ScreenCategories.PROFILE))
    }

    /**
     * All values come from the order detail response; a missing status or orderInfo sends null for
     * the keys that depend on it.
     */
    fun courierCall(orderItem: OrderDetailResponseItemV2) {
        log(
            EventsName.COURIER_CALL, bundleOf(
                EventsParams.ORDER_STATUS to orderItem.status?.value,
                EventsParams.ORDER_ID to orderItem.id,
                EventsParams.ORDER_CODE to orderItem.code,
                EventsParams.RESTAURANT_ID to orderItem.orderInfo?.restaurantId,
                EventsParams.RESTAURANT_NAME to orderItem.orderInfo?.restaurantTitle
            )
        )
    }

    /**
     * Takes a full order response. The orderRepeat(orderCode) overload further down sends the same
     * order_repeat name with only order_code.
     */
    fun orderRepeat(orderItem: OrderDetailResponseItemV2) {
        log(EventsName.ORDER_REPEAT, bundleOf(
            EventsParams.ORDER_ID to orderItem.id,
            EventsParams.ORDER_CODE to orderItem.code,
            EventsParams.RESTAURANT_ID to orderItem.orderInfo?.restaurantId,
            EventsParams.RESTAURANT_NAME to orderItem.orderInfo?.restaurantTitle,
            EventsParams.DELIVERY_TYPE to orderItem.deliveryType?.value
        ))
    }

    fun orderCancelIntent(orderItem: OrderDetailResponseItemV2) {
        // Each missing amount counts as 0. The subtotal takes bonus and promocode off totalPrice,
        // and the reported total adds delivery to totalPrice. Price 5000, bonus 1000, promocode
        // 500 and delivery 700 give a subtotal of 3500 and a total of 5700.
        val price = orderItem.totalPrice ?: 0
        val bonusAmount = orderItem.usedBonusAmount ?: 0
        val promoCode = orderItem.promocodePrice ?: 0
        val deliveryCost = orderItem.deliveryCost ?: 0
        val subTotal = price - bonusAmount - promoCode

        var itemQuantity = 0
        val selectedDishIDs = mutableListOf<Map<String, Any>>()
        val selectedDishNames = mutableListOf<Map<String, Any>>()
        // Each order line adds its count to itemQuantity and adds a one-entry map to each list:
        // oid to count, and item name to count. A null orderItemList leaves the quantity at 0 and
        // both lists empty.
        orderItem.orderItemList?.forEach {
            itemQuantity += it.count
            selectedDishIDs.add(hashMapOf(it.oid to it.count))
            selectedDishNames.add(hashMapOf(it.item to it.count))
        }

        log(
            EventsName.ORDER_CANCEL_INTENT, bundleOf(
                EventsParams.ORDER_ID to orderItem.id,
                EventsParams.ORDER_CODE to orderItem.code,
                EventsParams.RESTAURANT_ID to orderItem.orderInfo?.restaurantId,
                EventsParams.RESTAURANT_NAME to orderItem.orderInfo?.restaurantTitle,
                EventsParams.ITEMS_QUANTITY to itemQuantity,
                EventsParams.SELECTED_DISH_IDS to selectedDishIDs,
                EventsParams.SELECTED_DISH_NAME to selectedDishNames,
                EventsParams.SUB_TOTAL to subTotal,
                EventsParams.BONUS_AMOUNT to bonusAmount,
                EventsParams.BONUS_USED to (bonusAmount > 0),
                EventsParams.PROMOCODE_USED to (promoCode > 0),
                EventsParams.PROMOCODE_AMOUNT to promoCode,
                EventsParams.DELIVERY_COST to deliveryCost,
                EventsParams.TOTAL_SUM to price + deliveryCost,
                EventsParams.ORDER_STATUS to orderItem.status?.value,
                EventsParams.PAYMENT_METHOD to orderItem.orderInfo?.paymentType?.value,
                EventsParams.PRODUCT to "ixtario",
            )
        )
    }

    /**
     * Derives the same amounts and dish lists as orderCancelIntent and adds the chosen reason id,
     * so a change to one derivation has to be repeated in the other.
     */
    fun orderCancelComplete(orderItem: OrderDetailResponseItemV2, selectedReasonID: Int) {
        val price = orderItem.totalPrice ?: 0
        val bonusAmount = orderItem.usedBonusAmount ?: 0
        val promoCode = orderItem.promocodePrice ?: 0
        val deliveryCost = orderItem.deliveryCost ?: 0
        val subTotal = price - bonusAmount - promoCode

        var itemQuantity = 0
        val selectedDishIDs = mutableListOf<Map<String, Any>>()
        val selectedDishNames = mutableListOf<Map<String, Any>>()
        orderItem.orderItemList?.forEach {
            itemQuantity += it.count
            selectedDishIDs.add(hashMapOf(it.oid to it.count))
            selectedDishNames.add(hashMapOf(it.item to it.count))
        }

        log(
            EventsName.ORDER_CANCEL_COMPLETE, bundleOf(
                EventsParams.ORDER_ID to orderItem.id,
                EventsParams.ORDER_CODE to orderItem.code,
                EventsParams.RESTAURANT_ID to orderItem.orderInfo?.restaurantId,
                EventsParams.RESTAURANT_NAME to orderItem.orderInfo?.restaurantTitle,
                EventsParams.ITEMS_QUANTITY to itemQuantity,
                EventsParams.SELECTED_DISH_IDS to selectedDishIDs,
                EventsParams.SELECTED_DISH_NAME to selectedDishNames,
                EventsParams.SUB_TOTAL to subTotal,
                EventsParams.BONUS_AMOUNT to bonusAmount,
                EventsParams.BONUS_USED to (bonusAmount > 0),
                EventsParams.PROMOCODE_USED to (promoCode > 0),
                EventsParams.PROMOCODE_AMOUNT to promoCode,
                EventsParams.DELIVERY_COST to deliveryCost,
                EventsParams.TOTAL_SUM to price + deliveryCost,
                EventsParams.ORDER_STATUS to orderItem.status?.value,
                EventsParams.PAYMENT_METHOD to orderItem.orderInfo?.paymentType?.value,
                EventsParams.SELECTED_REASON_ID to selectedReasonID,
                EventsParams.PRODUCT to "ixtario",
            )
        )
    }

    fun orderCancelReasonClicked() {
        log(
            EventsName.ORDER_CANCEL_REASON_CLICK,
            bundleOf(EventsParams.PRODUCT to "Android")
        )
    }

    fun orderCancelReasonsShowed(
        cancelID: Int,
        errorType: String,
        errorReason: String,
        ctaMethod: String
    ) {
        // Keys in this event and the backdrop button event are literals rather than EventsParams
        // constants, and both events send the same four values.
        log(
            EventsName.ORDER_CANCEL_REASON_BACKDROP_VIEW, bundleOf(
                "cancel_id" to cancelID,
                "error_type" to errorType,
                "error_reason" to errorReason,
                "cta_method" to ctaMethod,
                EventsParams.PRODUCT to "Android",
            )
        )
    }

    fun orderCancelReasonsBackdropButtonClicked(
        cancelID: Int,
        errorType: String,
        errorReason: String,
        ctaMethod: String
    ) {
        log(
            EventsName.ORDER_CANCEL_REASON_BACKDROP_BUTTON_CLICK, bundleOf(
                "cancel_id" to cancelID,
                "error_type" to errorType,
                "error_reason" to errorReason,
                "cta_method" to ctaMethod,
                EventsParams.PRODUCT to "Android",
            )
        )
    }

    fun reviewOpen(orderItem: OrderDetailResponseItemV2) {
        log(
            EventsName.REVIEW_OPEN, bundleOf(
                EventsParams.SOURCE to ScreenCategories.ORDER_DETAILS,
                EventsParams.ORDER_ID to orderItem.id,
                EventsParams.ORDER_CODE to orderItem.code,
                EventsParams.RESTAURANT_ID to orderItem.orderInfo?.restaurantId,
                EventsParams.RESTAURANT_NAME to orderItem.orderInfo?.restaurantTitle,
                EventsParams.DELIVERY_TYPE to orderItem.deliveryType?.value
            )
        )
    }

    /**
     * The rating is sent as a Float, and source comes from the caller as a plain string.
     */
    fun reviewSend(
        orderId: Int,
        orderCode: Int,
        restaurantId: String,
        restaurantName: String,
        deliveryType: String,
        rating: Float,
        screenSource : String
    ) {
        log(
            EventsName.REVIEW_SEND, bundleOf(
                EventsParams.SOURCE to screenSource,
                EventsParams.ORDER_ID to orderId,
                EventsParams.ORDER_CODE to orderCode,
                EventsParams.RESTAURANT_ID to restaurantId,
                EventsParams.RESTAURANT_NAME to restaurantName,
                EventsParams.DELIVERY_TYPE to deliveryType,
                EventsParams.RATING to rating
            )
        )
    }

    fun addressOpen(source : String) {
        log(
            EventsName.ADDRESS_OPEN, bundleOf(
                EventsParams.SOURCE to source
            )
        )
    }
    /**
     * Overload that takes the Source enum. addressMapOpen(String) above sends the same event name
     * with a raw string.
     */
    fun addressMapOpen(source : Source) {
        log(
            EventsName.ADDRESS_MAP_OPEN, bundleOf(
                EventsParams.SOURCE to source.screen
            )
        )
    }
    fun addressUsePoint() {
        log(EventsName.ADDRESS_USE_THIS_POINT)
    }

    fun addressManualInput() {
        log(EventsName.ADDRESS_MANUAL_INPUT)
    }

    fun appReviewAvailable(available: Boolean) {
        // The answer here is a Boolean, while locationPermissionAnswer sends a String under the
        // same key.
        log(EventsName.INAPP_REVIEW_AVAILABLE, bundleOf(EventsParams.ANSWER to available))
    }

    fun appReviewCallBack(available: Boolean) {
        log(EventsName.INAPP_REVIEW_COMPLETED,bundleOf(EventsParams.ANSWER to available))
    }

    fun languageSelected(language: String) {
        log(EventsName.LANGUAGE_SELECT, bundleOf(EventsParams.LANGUAGE to language))
    }

    fun returnToPayment(orderCode: Int, provider: String) {
        log(
            EventsName.RETURN_TO_PAYMENT,
            bundleOf(
                EventsParams.ORDER_CODE to orderCode,
                EventsParams.PAYMENT_PROVIDER to provider
            )
        )
    }

    fun reportReviewClicked(
        source: String = "review",
        restaurantId: String,
        restaurantName: String,
        reviewText: String
    ) {
        log(
            EventsName.REPORT_CLICK,
            bundleOf(
                EventsParams.SOURCE to source,
                EventsParams.RESTAURANT_ID to restaurantId,
                EventsParams.RESTAURANT_NAME to restaurantName,
                EventsParams.REVIEW_TEXT to reviewText
            )
        )
    }

    fun reportReviewSend(
        source: String = "review",
        restaurantId: String,
        restaurantName: String,
        reviewText: String,
        reportType: ReviewReportType
    ) {
        log(
            EventsName.REVIEW_REPORT_SEND,
            bundleOf(
                EventsParams.SOURCE to source,
                EventsParams.RESTAURANT_ID to restaurantId,
                EventsParams.RESTAURANT_NAME to restaurantName,
                EventsParams.REVIEW_TEXT to reviewText,
                EventsParams.REPORT_TYPE to reportType.value
            )
        )
    }

    fun clearSearchHistory() {
        log(EventsName.SEARCH_STORY_CLEAR)
    }

    fun storyClick(storyId: Int, storyName: String?) {
        log(
            EventsName.STORY_CLICK,
            bundleOf(
                EventsParams.STORY_ID to storyId,
                EventsParams.STORY_NAME to storyName
            )
        )
    }

    /**
     * Reports the items shown on one page of a collection. An empty page sends nothing. Each
     * result element must be the subtype that matches collection.typeOf, because the casts below
     * throw ClassCastException otherwise.
     */
    fun compilationView(
        collection: Collection,
        result: List<CollectionContent>,
        page: Int = 1
    ) {
        if (result.isEmpty()) return
        // Page size used to number positions: the actual result count on page 1 and a fixed 10 on
        // later pages. On page 3, the third item gets position 2 + 2 * 10 + 1 = 23.
        val requestSize = if (page == 1) result.size else 10

        // The when is an expression with no else branch, so a new CollectionType value fails to
        // compile here until a branch is added for it.
        val shownResult: List<Map<String, Any>> = when (collection.typeOf) {
            CollectionType.COLLECTION -> generateCollectionAnalytics(
                collection,
                result.map { it as Collection },
                page,
                requestSize
            )

            CollectionType.FOOD -> generateFoodAnalytics(
                collection,
                result.map { it as CollectionFood },
                page,
                requestSize
            )

            CollectionType.RESTAURANT -> generateRestaurantAnalytics(
                collection,
                result.map { it as ComplexRestaurant },
                page,
                requestSize
            )
        }

        // Uses megaCollection unless it is null or empty; otherwise uses collectionTitle.
        val compilation = collection.megaCollection.takeUnless { it.isNullOrEmpty() }
            ?: collection.collectionTitle

        log(
            EventsName.CLIENT_LISTING_COMPILATION_VIEW, bundleOf(
                EventsParams.PRODUCT to "Android",
                EventsParams.TYPE to collection.getMegaCollectionType(),
                "shown result" to shownResult,
                "compilation" to compilation
            )
        )
    }

    /**
     * Builds one map per child collection, with a one-based position that continues across pages.
     * max turns page 0 or below into no offset, so positions there start at 1.
     */
    private fun generateCollectionAnalytics(
        collection: Collection,
        list: List<Collection>,
        page: Int,
        requestSize: Int
    ): List<Map<String, Any>> = buildList {
        list.forEachIndexed { index, item ->
            add(
                mapOf(
                    "collection" to (collection.title ?: ""),
                    EventsParams.POSITION to index + max(page - 1, 0) * requestSize + 1,
                    EventsParams.COMPILATION_NAME to (item.title ?: ""),
                    EventsParams.COMPILATION_ID to item.id
                )
            )
        }
    }

    /**
     * Same position rule as for collections, with dish and restaurant fields added. Keys here use
     * spaces, unlike the underscore keys of most other events.
     */
    private fun generateFoodAnalytics(
        collection: Collection,
        list: List<CollectionFood>,
        page: Int,
        requestSize: Int
    ): List<Map<String, Any>> = buildList {
        list.forEachIndexed { index, item ->
            add(
                mapOf(
                    "collection" to (collection.title ?: ""),
                    EventsParams.POSITION to index + max(page - 1, 0) * requestSize + 1,
                    "restaurant id" to item.restaurantID,
                    "restaurant name" to (item.restaurantTitle ?: ""),
                    "dish name" to item.title,
                    "dish id" to item.id,
                    "price" to item.price,
                )
            )
        }
    }

    /**
     * Position is written as (index + 1) plus the page offset, which gives the same numbers as the
     * other two builders. A missing rating is sent as 0.0.
     */
    private fun generateRestaurantAnalytics(
        collection: Collection,
        list: List<ComplexRestaurant>,
        page: Int,
        requestSize: Int
    ): List<Map<String, Any>> = buildList {
        list.forEachIndexed { index, restaurantItem ->
            add(
                mapOf(
                    "collection" to (collection.title ?: ""),
                    EventsParams.POSITION to (index + 1) + max(page - 1, 0) * requestSize,
                    "restaurant id" to restaurantItem.restaurant.pk.apply { toIntOrNull() },
                    "restaurant name" to restaurantItem.restaurant.title,
                    EventsParams.RATING to (restaurantItem.restaurant.ratingOutOfFive
                        ?: 0.0),
                    "delivery time" to restaurantItem.getDeliveryLimitList(),
                    "delivery cost" to restaurantItem.delivery.deliveryMinCost,
                )
            )
        }
    }

    //region MVP screens (middle version): one event each, named after the action

    fun approveAddressAdd() = log("approve_address_add")
    /**
     * Events in this region use literal names with no constant in EventsName, and they send no
     * parameters unless a bundle is shown.
     */
    fun approveAddressFlat() = log("approve_address_flat")
    fun approveAddressFloor() = log("approve_address_floor")
    fun approveAddressPorch() = log("approve_address_porch")
    fun approveAddressPrivateHouse() = log("approve_address_private_house")
    fun repay() = log("repay")
    fun repayClose() = log("repay_close")
    fun reviewPageSend() = log("review_page_send")

    fun repayPaymentType(paymentType: String) = log("repay_payment_type", bundleOf("payment_type" to paymentType))

    fun restaurantDetailPromoOk(promotionId: String) =
        log("restaurant_detail_promo_ok", bundleOf("promotion_id" to promotionId))

    /**
     * Goes only to Amplitude, as a user property rather than through log, and throws if init has
     * not run. The key has the same text as PropertiesName.AMPLITUDE_CLIENT_CITY.
     */
    fun setUserPropertyClientCity(city: String) = ixtaRioAmplitude.setUserProperty("client_city" to city)

    fun addressSearchEnter() = log("address_search_enter")
    fun addressSearchPointOnMap() = log("address_search_point_on_map")
    fun addressSearchSelect() = log("address_search_select")
    fun addressSearchVoiceEvent() = log("address_search_voice")
    fun callBackEmailToDeveloper() = log("call_back_email_to_developer")
    fun callBackWhatsapp() = log("call_back_whatsapp")
    fun orderDetailPayAgain() = log("order_detail_pay_again")
    fun orderDetailTrackCourier() = log("order_detail_track_courier")
    fun orderPromoBanner() = log("order_promo_banner")
    fun orderStepOneContinue() = log("order_step_one_continue")
    fun orderStepOneEditAddress() = log("order_step_one_edit_address")
    fun orderStepThreeBack() = log("order_step_three_back")
    fun orderStepThreeChange() = log("order_step_three_change")
    fun orderStepThreeOrder() = log("order_step_three_order")
    fun orderStepThreeUseBonus() = log("order_step_three_use_bonus")
    fun payOrderAgain() = log("pay_order_again")
    fun payOrderAgainCancel() = log("pay_order_again_cancel")
    fun payOrderAgainClose() = log("pay_order_again_close")
    fun reviewDialogClose() = log("review_dialog_close")
    fun reviewDialogShowOrder() = log("review_dialog_show_order")
    fun reviewDialogWrite() = log("review_dialog_write")
    fun reviewDialogWriteExpanded() = log("review_dialog_write_expanded")

    fun addressSearchChooseCity(city: String) = log("address_search_choose_city", bundleOf("city" to city))
    fun orderStepThreePaymentType(paymentType: String) =
        log("order_step_three_payment_type", bundleOf("payment_type" to paymentType))
    fun orderStepThreeOrderRegister(paymentType: String) =
        log("order_step_three_order_register", bundleOf("payment_type" to paymentType))
    /**
     * Overload chosen by its Int parameter. Its literal order_repeat has the same text as
     * EventsName.ORDER_REPEAT, so both overloads report under one event name.
     */
    fun orderRepeat(orderCode: Int) = log("order_repeat", bundleOf("order_code" to orderCode))
    fun orderView(orderCode: Int) = log("order_view", bundleOf("order_code" to orderCode))

    /**
     * Sends order_step_three_order_create with literal keys. Its name differs from the text of
     * EventsName.ORDER_STEP_THREE_ORDER_CREATE, which is order_create.
     */
    fun orderStepThreeOrderCreate(orderId: Int, orderCode: Int, isRepay: Boolean, payment: String, restaurant: String, personAmount: Int) =
        log("order_step_three_order_create", bundleOf("order_id" to orderId, "order_code" to orderCode, "repay" to isRepay,
            "payment" to payment, "restaurant" to restaurant, "person_amount" to personAmount))
    //endregion

    enum class ReviewReportType(val value: String) {
        // value is the text reportReviewSend sends under REPORT_TYPE.
        SPAM("spam"),
        VIOLENCE("violence"),
        FALSE_INFO("false_info"),
        OTHER("other")
    }

    enum class Source(val screen : String){
        /**
         * screen is the text addressMapOpen(Source) sends as source.
         */
        MAP("map")
    }

    /**
     * Names of user properties rather than events.
     */
    object PropertiesName {
        const val AMPLITUDE_GEO_ACCESS = "geo_access"
        const val AMPLITUDE_CLIENT_CITY = "client_city"
        const val FIREBASE_AUTH_TOKE = "firebase_auth_token"
        const val USERNAME = "username"
        const val RESTAURANT_DETAIL_V2 = "restaurant_detail_v2"
        const val LANGUAGE = "language"
    }

    /**
     * The constant name and its text can differ: ORDER_STEP_THREE_ORDER_PROCESSED sends
     * order_pay_process and RESTAURANT_CLICK sends restaurant_page. Search for the text when
     * matching an event seen in reports.
     */
    object EventsName {
        //onboarding
        const val AUTHORIZATION_OPEN = "authorization_open"
        const val SMS_SEND = "sms_send"
        const val SMS_CONFIRM = "sms_confirm"
        const val ACCOUNT_RESTORE = "account_restore"
        const val ACCOUNT_RESTORE_SUCCESS = "account_restore_success"
        const val CLIENT_ONBOARDING_SMS_PAGE_NUMBER_CHANGE = "client_onboarding_sms_page_number_change"
        const val CLIENT_MAIN_ONBOARDING_PROCEED = "client_main_onboarding_proceed"
        const val LANGUAGE_SELECT = "language_select"
        const val FREEDOM_OPEN_CARD_CLICK = "freedombank_open_card_click"

        //orders
        const val ORDER_DETAILS = "order_details"
        const val ORDER_STEP_THREE_ORDER_PROCESSED = "order_pay_process"
        const val ORDER_STEP_THREE_ORDER_CREATE = "order_create"
        const val CART_CLEAR = "cart_clear"
        const val CART_CLEAR_ANSWER = "cart_clear_answer"
        const val ORDER_REVIEW_IGNORED = "order_review_ignored"
        const val RETURN_TO_PAYMENT = "return_to_payment"
        const val ORDER_REGISTER = "order_register"
        const val ORDER_CALLBACK= "order_callback"
        const val PAYMENT_OPEN = "payment_open"
        const val PAYMENT_TYPE_CLICK = "payment_type_click"
        const val ONLINE_PAYMENT_ERROR_OK = "error_online_payment_ok"
        const val ORDER_REPEAT = "order_repeat"
        const val ORDER_CANCEL_INTENT = "client_cancel_order_button_click"
        const val ORDER_CANCEL_COMPLETE = "client_cancel_order_complete"
        const val ORDER_CANCEL_REASON_CLICK = "client_cancel_order_reason_click"
        const val ORDER_CANCEL_REASON_BACKDROP_VIEW = "client_cancel_order_reason_backdrop_view"
        const val ORDER_CANCEL_REASON_BACKDROP_BUTTON_CLICK = "client_cancel_order_reason_backdrop_button_click"

        //reviews
        const val REVIEW_OPEN = "review_open"
        const val REVIEW_SEND = "review_send"

        //account
        const val ACCOUNT_DELETE = "account_delete"
        const val ACCOUNT_DELETE_CONFIRMATION_OPEN = "account_delete_confirmation_open"
        const val ACCOUNT_DELETE_SUCCESS = "account_delete_success"
        const val ACCOUNT_DELETE_ERROR = "account_delete_error"
        const val PROFILE_CLICK = "profile_click"
        const val MY_INFO_CLICK = "my_info_click"
        const val MY_BONUSES_CLICK = "my_bonuses_click"
        const val MY_ADDRESSES_CLICK = "my_addresses_click"
        const val MY_BANK_CARD_ADD = "bank_card_add"
        const val MY_BANK_CARD_CHOOSE = "bank_card_choose"
        const val MY_BANK_CARD_DELETE = "bank_card_delete"
        const val ADD_BANK_CARD_READY = "add_bank_card_ready"
        const val ADD_BANK_CARD_SCAN = "add_bank_card_scan"
        const val MY_PROMOCODES_CLICK = "my_promocodes_click"
        const val NOTIFICATION_CLICK = "notification_click"
        const val SUPPORT_CLICK = "support_click"
        const val APP_INFO_CLICK = "appinfo_click"
        const val ACCOUNT_LOGOUT = "account_exit"
        const val COURIER_CALL = "courier_call"
        const val MY_ORDERS_CLICK = "my_orders_click"
        const val MY_CARDS_CLICK = "my_cards_click"

        //onboarding
        const val PROMOCODE_ACTIVATE = "promocode_activate"
        const val ACCESS_TO_GEO = "access_to_geo"
        const val ACCESS_TO_GEO_ANSWER = "access_to_geo_answer"

        //address
        const val ADDRESS_OPEN = "address_open"
        const val ADDRESS_MAP_OPEN = "address_map_open"
        const val ADDRESS_USE_THIS_POINT = "address_use_this_point"
        const val ADDRESS_MANUAL_INPUT = "address_manual_input"
        const val ADDRESS_DETAILS_OPEN = "address_details_open"
        const val ADDRESS_SAVE = "address_save"
        const val ADDRESS_CONFIRMATION_ANSWER = "address_confirmation_answer"

        //restaurants
        const val PROMOTION_ALL = "promotion_all"
        const val COLLECTION_ALL = "collection_all"
        const val SEARCH_CLICK = "search_click"
        const val SEARCH_SUCCESS = "search_success"
        const val MAIN_CLICK = "main_click"
        const val CART_CLICK = "cart_click"
        const val RESTAURANT_CLICK = "restaurant_page"
        const val FILTER_CLICK = "filter_click"
        const val FILTER_ALL = "filter_all"
        const val FILTER_RESULTS = "filter_results"
        const val RESTAURANT_RATING_CLICK = "restaurant_rating_click"


        //review ingerapp
        const val INAPP_REVIEW_AVAILABLE = "review_available"
        const val INAPP_REVIEW_COMPLETED = "review_callback"

        //restauranat page
        const val FAVORITE_ADD = "favourite_add"
        const val FAVORITE_REMOVE = "favourite_remove"
        const val FAVORITE_CLICK = "favourites_click"

        //dish detail
        const val DISH_ADD = "dish_add"
        const val DISH_DETAIL = "dish_details"
        const val DISH_DETAIL_CLOSE = "dish_close"
        const val UPSALE_SHOWN = "upsell_shown"

        const val CLIENT_PUSH_RECEIVED = "client_push_notification_received"
        const val CLIENT_PUSH_CLICKED = "client_push_notification_click"

        const val CLIENT_LISTING_COMPILATION_VIEW = "client_listing_compilation_view"
        const val CLIENT_CHECKOUT_VIEW = "client_checkout_view"


        const val SEARCH_STORY_CLEAR = "search_story_clear"

        const val IN_APP_PUSH_CLICKED = "in_app_push_clicked"
        const val REPORT_CLICK = "report_click"
        const val REVIEW_REPORT_SEND = "review_report_send"
        const val STORY_CLICK = "story_click"
    }

    /**
     * Some keys contain spaces or capitals, such as selected dish name or promocode_Amount.
     * REST_COUNT and RESTAURANT_COUNT share the same text, so both write to one key.
     */
    object EventsParams {
        //client checkout
        const val SELECTED_DISHES = "selected_dishes"
        const val SELECTED_DISH_NAME = "selected dish name"
        const val SELECTED_DISH_ID = "selected dish id"
        const val SUB_TOTAL = "subtotal"
        const val DELIVERY_COST = "delivery_cost"
        const val SERVICE_FEE = "service_fee"
        const val BONUS_AMOUNT = "bonus_amount"
        const val PAYMENT_METHOD_SELECTED = "payment method selected"
        const val PAYMENT_METHOD = "payment_method"
        const val CHARITY = "charity"
        const val PRODUCT = "product"

        //common
        const val ANSWER = "answer"
        const val SOURCE = "source"
        const val ORDER_ID = "order_id"
        const val ORDER_CODE = "order_code"
        const val RESTAURANT_ID = "restaurant_id"
        const val RESTAURANT_NAME = "restaurant_name"
        const val DELIVERY_TYPE = "delivery_type"
        const val FOOD_TAG = "food_tag"
        const val USER_ID = "user_id"
        const val ITEMS_QUANTITY = "items_quantity"
        const val ORDER_PRICE = "order_price"
        const val DELIVERY_PRICE = "delivery_price"
        const val PAYMENT_TYPE = "payment_type"
        const val PROMOCODE = "promocode"
        const val BONUS_USED = "bonus_used"
        const val UPSELL_NAME = "upsell_name"
        const val UPSELL_ID = "upsell_id"
        const val PROVIDER_TYPE = "provider_type"
        const val STATUS = "status"
        const val RESTAURANT_COUNT = "restaurant_count"
        const val DISH_COUNT = "dish_count"
        const val SEARCH_TYPE = "search_type"
        const val TIME_TO_DELETE = "time_to_delete"
        const val LANGUAGE = "language"
        /**
         * The backslash escapes the dollar sign, so the key text starts with a literal $ and is
         * not read as a string template.
         */
        const val QUANTITY = "\$quantity"
        const val PRICE = "\$price"
        const val REVENUE = "\$revenue"
        const val ORDER_ITEMS = "order_items"
        const val ORDER_ITEMS_QUANTITY = "order_items_quantity"
        const val ORDER_STATUS = "order_status"
        const val ERROR_MESSAGE = "error_message"
        const val PAYMENT_PROVIDER = "payment_provider"
        const val RATING = "rating"

        //categories
        const val FILTER = "filter"
        const val TYPE = "type"
        const val POSITION = "position"
        const val CATEGORY_COUNT = "category_count"

        //restaurants
        const val COLLECTION_NAME = "collection_name"
        const val CATEGORY_NAME = "category_name"
        const val SEARCH_TEXT = "search_text"
        const val AVAILABLE_REST_COUNT = "availible_restaurant_count"
        const val REST_COUNT = "restaurant_count"
        const val REST_WITH_DISH_COUNT = "restaurant_with_dish_count"

        //dish
        const val DISH_ID = "dish_id"
        const val DISH_NAME = "dish_name"
        const val DISH_TAG = "dish_tag"
        const val HAS_MODIFICATION = "has_modifications"

        //Order details
        const val ORDER_DETAILS = "order_details"
        const val TOTAL_PRICE = "total_price"
        const val IS_REPAYABLE = "is_repayable"
        const val REVIEW_AVAILABLE = "review_available"
        const val ITEMS_COUNT = "items_count"

        //banner
        const val CLICK_NAME = "click_name"
        const val CLICK_URL = "click_url"


        const val SELECTED_REASON_ID = "selected_reason_id"
        const val CHARITY_BUTTON_ACTIVE = "charity button active"
        const val CHARITY_AMOUNT = "charity amount"
        const val TOTAL_SUM = "total_sum"
        const val PROMOCODE_USED = "promocode_used"
        const val PROMOCODE_AMOUNT = "promocode_Amount"
        const val SELECTED_DISH_IDS = "selected_dish_ids"

        const val REVIEW_TEXT = "review_text"
        const val REPORT_TYPE = "report_type"
        const val STORY_ID = "story_id"
        const val STORY_NAME = "story_name"
        const val COMPILATION_NAME = "compilation name"
        const val COMPILATION_ID = "compilation id"
        const val COLLECTION_ID = "collection id"
        /**
         * Same words as COLLECTION_NAME, but with a space instead of an underscore, so the two are
         * separate keys.
         */
        const val MEGA_COLLECTION_NAME = "collection name"
        const val RESTAURANT_RATING = "restaurant_rating"
    }

    /**
     * Fixed parameter values. OK and DECLINE are the only two answers
     * foodcategoryDeliveryAddressSelect sends.
     */
    object EventsValues {
        const val OK = "ok"
        const val DECLINE = "decline"
        const val CART = "cart"
        const val RESTAURANT_PAGE = "restaurant_page"
        const val CHEAP_DELIVERY = "cheap_delivery"
        const val DELIVERED = "delivered"
        const val SUCCESS = "success"
        const val FAILED = "failed"
        const val TAB = "tab"
        const val ACCOUNT_DELETE_ERROR = "account_delete_error"
        const val MAIN = "main"
        const val RESTAURANT_DETAILS = "restaurant_details"
        const val RESTAURANT = "restaurant"
        const val BANNER = "banner"
        const val CATEGORY = "category"
        const val DISH = "dish"
    }
}
