/*
 * Shows one placed order, with its details, delivery status timeline, receipt and ad banner, while
 * a presenter fetches the data and calls back into the view methods here. onCreate injects the
 * presenter and reads the order id from the arguments. onViewCreated attaches the presenter, wires
 * the listeners and fires the first requests; swipe-to-refresh and a local push broadcast repeat
 * the order and status requests. Fetched data is cached in orderResponseItem, orderStatuses and
 * advertisementBanners, so the presenter must call initializeOrderResponseItem before the repay
 * and receipt view methods, and initializeBannerList before any banner event. Navigation either
 * starts new activities or hands fragments to mainActivity.displayFragment.
 */
package kz.ixtario.chocofoodapp.presentation.completionorder

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.squareup.picasso.Picasso

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.domain.models.AdvertisementBanner
import kz.ixtario.chocofoodapp.domain.models.OrderItemStatus
import kz.ixtario.chocofoodapp.domain.models.OrderReceipt
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.activities.OrderReceiptActivity
import kz.ixtario.chocofoodapp.presentation.activities.ProfileActivity
import kz.ixtario.chocofoodapp.presentation.activities.TrackOrderActivity as TrackCourierActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.dialog.ClearCartDialog
import kz.ixtario.chocofoodapp.presentation.dialog.DeliveryClosedDialog
import kz.ixtario.chocofoodapp.presentation.dialog.DialogMessage
import kz.ixtario.chocofoodapp.presentation.helpers.advertisement.AdvertisementBannerHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.Analitics
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.YandexMetricaHelper
import kz.ixtario.chocofoodapp.presentation.helpers.animation.AnimationHelper
import kz.ixtario.chocofoodapp.presentation.helpers.notification.NotificationHelper
import kz.ixtario.chocofoodapp.presentation.repayorder.RepayOrderFragment
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar
import kz.ixtario.chocofoodapp.presentation.views.CourierCustomView

/**
 * Implements the contract's View so the presenter can drive the screen, and acts as its own click
 * and refresh listener, dispatching clicks by view id in onClick.
 */
class CompletionOrderFragment: BaseFragment(), CompletionOrderFragmentContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * CLEAR_CART_CODE tags the clear-cart dialog's result, and onActivityResult treats
     * PROCESSED_BANNER_CODE as a banner-processing result. EXTRA_ORDER_ID is the argument key the
     * order id is read from as an Int.
     */
    companion object {
        private var CLEAR_CART_CODE = 991
        private var EXTRA_ORDER_ID = "extra_order_id"
        private var PROCESSED_BANNER_CODE = 123
    }

    /**
     * Filled in initializeDependencies during onCreate; touching it earlier throws because it is
     * lateinit.
     */
    @Inject lateinit var presenter: CompletionOrderFragmentPresenter

    private var orderItemsAdapter: OrderItemAdapter? = null
    /**
     * Kept as a decimal string and parsed with toInt on every request; a push broadcast can
     * replace it with a different order's id.
     */
    private var orderId: String? = null
    /**
     * Each map holds the keys "status" and "time" for one step and is handed to the status view by
     * setStepList; element 0 also supplies the payment-failure time.
     */
    private var orderStatuses: ArrayList<HashMap<String, String>> = ArrayList()
    private var orderResponseItem: OrderResponseItemHermes? = null
    /**
     * Only element 0 is ever read, for the banner action and analytics, so any banner access needs
     * a non-empty list.
     */
    private var advertisementBanners: ArrayList<AdvertisementBanner>? = null

    override fun initializeFragmentTag() = CompletionOrderFragment::class.java.name!!

    override fun displayMessage(message: String) {
        DialogLauncher.show(mainActivity!! as AppCompatActivity, DialogMessage(message), DialogMessage.TAG)
    }

    /**
     * Progress is the swipe-refresh spinner itself; when the view is already gone, both methods do
     * nothing.
     */
    override fun dismissProgress() {
        view?.findViewById<SwipeRefreshLayout?>(R.id.swiperefresh_fragment_completion_order)?.isRefreshing = false
    }

    override fun displayProgress() {
        view?.findViewById<SwipeRefreshLayout?>(R.id.swiperefresh_fragment_completion_order)?.isRefreshing = true
    }

    /**
     * Width in pixels; initializeViews passes half of it so the current status step lands
     * mid-screen.
     */
    val displayWidth: Int
        get() {
            val displayMetrics = context().resources.displayMetrics
            return displayMetrics.widthPixels
        }

    /**
     * Dependencies come first so the presenter exists before onViewCreated uses it; arguments must
     * be read before any request is sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeDependencies()
        initializeArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the base class's rootView instead of inflating here, and logs the screen for
        // analytics on every view creation.
        super<BaseFragment>.onCreateView(inflater, container, savedInstanceState)
        Analitics.sendDataScreen(context(), getString(R.string.screen_order_look))
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseFragment>.onViewCreated(view, savedInstanceState)
        // Attaching before the requests ensures the presenter's callbacks reach this view.
        presenter.attach(this)
        initializeViews()
        initializeListeners()
        presenter.initiateClearCart()
        presenter.initiateRequestAdvertisementBanners()
        // A null id sends 0; toInt throws NumberFormatException on a non-numeric string.
        presenter.initiateRequestOrderInformation(orderId?.toInt() ?: 0)
        presenter.initiateRequestOrderStatuses(orderId?.toInt() ?: 0)
    }

    /**
     * Falls back to the application context when detached, so presenter callbacks arriving late
     * still get a Context.
     */
    override fun context(): Context {
        return context ?: AppController.instance.applicationContext
    }

    override fun displayClearCartDialog() {
        val dialog = ClearCartDialog()
        // Setting the target fragment routes the dialog's answer back through onActivityResult
        // with CLEAR_CART_CODE.
        dialog.setTargetFragment(this, CLEAR_CART_CODE)
        DialogLauncher.show(mainActivity!! as AppCompatActivity, dialog, "ClearCartDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == PROCESSED_BANNER_CODE) {
            // A missing slug or a null intent passes an empty string; the presenter answers
            // through initiateRestaurantTransition.
            presenter.initiateRequestRestaurantInformation(data?.getStringExtra("REST_SLUG") ?: "")
        } else if (requestCode == CLEAR_CART_CODE && resultCode == Constants.BTN_OK) {
            presenter.initiateClearCart()
        }
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.textview_fragment_completion_order_code -> initiateCopyOrderCode()
            R.id.button_fragment_completion_order_track_courier -> {
                AnalyticsEventsHelper.orderDetailTrackCourier()
                initiateTrackCourierTransition()
            }
            R.id.linearlayout_fragment_completion_order_receipt -> {
                // The presenter replies through initiateOrderReceiptTransition with the receipt
                // URL.
                presenter.initiateRequestOrderReceipt(orderId?.toInt() ?: 0)
            }
            R.id.button_fragment_completion_order_repay -> {
                AnalyticsEventsHelper.orderDetailPayAgain()
                initiateRepayOrderTransition()
            }
            R.id.imageview_dialog_main_banner_close -> {
                // The analytics event is sent before the banner is hidden or processed, and both
                // read the first cached banner.
                initializeBannerCloseEvents()
                dismissBanner()
            }
            R.id.imageview_dialog_main_banner_image -> {
                initializeBannerClickEvents()
                initiateProcessBanner()
            }
        }
    }

    override fun initiateOrderReceiptTransition(orderReceipt: OrderReceipt) {
        startActivity(OrderReceiptActivity.newIntent(context(), orderReceipt.receiptUrl))
    }

    /**
     * Repeats the banner, order and status requests but not the cart clearing; the presenter stops
     * the spinner through dismissProgress.
     */
    override fun onRefresh() {
        presenter.initiateRequestAdvertisementBanners()
        presenter.initiateRequestOrderInformation(orderId?.toInt() ?: 0)
        presenter.initiateRequestOrderStatuses(orderId?.toInt() ?: 0)
    }

    /**
     * Intentionally empty, so a reused instance keeps its current orderId.
     */
    override fun setNewArgs(args: Bundle?) {

    }

    override fun canBeAddedMultipleTimes(): Boolean {
        return false
    }

    override fun isDrawerDisabled(): Boolean = false

    override fun onResume() {
        super.onResume()
        // Re-attaches after presenter.onStop ran in onStop, so callbacks work again once the
        // screen returns.
        presenter.attach(this)
        // The push receiver is registered only between onResume and onPause, so broadcasts sent
        // while paused are not seen.
        initiateRegisterPushReceiver()
    }

    override fun onPause() {
        super.onPause()
        initiateUnregisterPushReceiver()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun initializeLayout(): Int = R.layout.fragment_completion_order

    override fun initializeExperimentToolbar(title: String) {
        // Ignores the passed title and always uses the order header; the close icon leads to the
        // profile screen.
        super.initializeExperimentToolbar(getString(R.string.text_header_completion_order))
        activity?.findViewById<CenteredToolbar?>(R.id.centeredtoolbar_activity_base)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.close, R.color.choco_color31)
        activity?.findViewById<CenteredToolbar?>(R.id.centeredtoolbar_activity_base)?.setNavigationOnClickListener {
            initiateProfileTransition()
        }
    }

    override fun initializeToolbarShadow() {

    }

    override fun initializeActionBar() {
        activity?.findViewById<CenteredToolbar?>(R.id.centeredtoolbar_activity_base)?.title = getString(R.string.text_header_completion_order)
        activity?.findViewById<CenteredToolbar?>(R.id.centeredtoolbar_activity_base)?.setTitleTextColor(ContextCompat.getColor(context(), R.color.choco_color2))
        activity?.findViewById<CenteredToolbar?>(R.id.centeredtoolbar_activity_base)?.setBackgroundColor(ContextCompat.getColor(context(), R.color.choco_color_main_red))
        activity?.findViewById<CenteredToolbar?>(R.id.centeredtoolbar_activity_base)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.close, R.color.choco_color2)
        // Installs the toolbar as the support action bar after styling it; the navigation listener
        // is set afterwards.
        mainActivity!!.setSupportActionBar(activity?.findViewById<CenteredToolbar?>(R.id.centeredtoolbar_activity_base))
        mainActivity!!.supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.findViewById<CenteredToolbar?>(R.id.centeredtoolbar_activity_base)?.setNavigationOnClickListener {
            initiateProfileTransition()
        }
    }

    override fun initiateProfileTransition() {
        val intent = Intent(activity, ProfileActivity::class.java)
        // CLEAR_TASK with NEW_TASK discards the whole task, so the profile becomes the only
        // activity, and this activity also finishes itself.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        activity?.finish()
        activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.translation_not_going)
    }

    override fun initiateRestaurantTransition(complexRestaurant: ComplexRestaurant) {
        val restaurantDetailFragment = RestaurantDetailFragment()
        val restaurantDetailFragmentBundle = Bundle()
        restaurantDetailFragmentBundle.putParcelable("COMPLEX_REST", complexRestaurant)
        restaurantDetailFragment.arguments = restaurantDetailFragmentBundle
        mainActivity!!.displayFragment(restaurantDetailFragment)
    }

    override fun initiateRestaurantListTransition() {
        val intent = Intent(activity, FoodActivity::class.java)
        // Clears the task the same way but does not call finish.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.translation_not_going)
    }

    override fun initiateTrackCourierTransition() {
        val intent = Intent(activity, TrackCourierActivity::class.java)
        // The uuid may be null; the track button's container is shown only when
        // initializeCourierTrackView found a non-empty uuid.
        intent.putExtra("uuid", orderResponseItem?.uuid)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.translation_not_going)
    }

    override fun initiateRepayOrderTransition() {
        // Does nothing unless the cached order is marked repayable, so initializeOrderResponseItem
        // must have run first.
        if(orderResponseItem?.is_repayable == true) {
            val repayOrderFragment = RepayOrderFragment()
            val repayOrderFragmentBundle = Bundle()
            repayOrderFragmentBundle.putInt(Constants.BUNDLE_ORDER_ITEM_ID, orderId?.toInt() ?: 0)
            repayOrderFragment.arguments = repayOrderFragmentBundle
            mainActivity!!.displayFragment(repayOrderFragment)
        }
    }

    override fun initiateCopyOrderCode() {
        val clipboard: ClipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies whatever the code text view shows, which initializeOrderBasicData filled with the
        // order code.
        val clip: ClipData = ClipData.newPlainText("order", view?.findViewById<AppCompatTextView>(R.id.textview_fragment_completion_order_code)?.text.toString())
        clipboard.primaryClip = clip
        Toast.makeText(context, getString(R.string.completion_order_number_copied), Toast.LENGTH_SHORT).show()
    }

    override fun initializeArguments() {
        // getInt returns 0 for a missing key, so an id of 42 becomes "42" and a missing one
        // becomes "0".
        orderId = arguments?.getInt(EXTRA_ORDER_ID).toString()
    }

    override fun initializeDependencies() {
        DaggerRepositoryComponent.builder()
                .databaseModule(DatabaseModule(context!!))
                .repositoryModule(RepositoryModule())
                .build().inject(this)
    }

    override fun initializeViews() {
        initializeStatusView()
        // Runs before any statuses arrive, so it scrolls against the current (possibly empty) step
        // list, 1000 ms later.
        initiateScrollToStatus(displayWidth / 2, 1000)
    }

    override fun initializeListeners() {
        view?.findViewById<AppCompatTextView?>(R.id.textview_fragment_completion_order_code)?.setOnClickListener(this)
        view?.findViewById<Button?>(R.id.button_fragment_completion_order_track_courier)?.setOnClickListener(this)
        view?.findViewById<Button?>(R.id.button_fragment_completion_order_repay)?.setOnClickListener(this)
        view?.findViewById<SwipeRefreshLayout?>(R.id.swiperefresh_fragment_completion_order)?.setOnRefreshListener(this)
        view?.findViewById<ImageView?>(R.id.imageview_dialog_main_banner_close)?.setOnClickListener(this)
        view?.findViewById<ImageView?>(R.id.imageview_dialog_main_banner_image)?.setOnClickListener(this)
        view?.findViewById<LinearLayout?>(R.id.linearlayout_fragment_completion_order_receipt)?.setOnClickListener(this)
    }

    override fun initializeCartBadge(count: Int) {
        // Updates both badge forms and then animates the badge.
        mainActivity!!.initializeCartBadgeIcon(count)
        mainActivity!!.initializeCartBadgeView(count)
        mainActivity!!.initiateBadgeAnimation()
    }

    override fun initializeStatusView() {
        view?.findViewById<CourierCustomView?>(R.id.statusview_fragment_completion_order)?.setStepList(orderStatuses)
    }

    override fun displayDeliveryClosed() {
        DialogLauncher.show(mainActivity!! as AppCompatActivity, DeliveryClosedDialog(), "ClosedRestDialog")
    }

    override fun initializeCourierTrackView(orderResponseItem: OrderResponseItemHermes) {
        val uuid = orderResponseItem.uuid
        // A null or empty uuid hides the courier tracking block.
        if (uuid?.isNotEmpty() == true) {
            view?.findViewById<FrameLayout?>(R.id.framelayout_fragment_completion_order_track_courier)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<FrameLayout?>(R.id.framelayout_fragment_completion_order_track_courier)?.visibility = View.GONE
        }
    }

    override fun initializeOrderItemsAdapter(orderResponseItem: OrderResponseItemHermes) {
        // Missing delivery cost or total price default to "0"; orderItemList must be non-null or
        // !! throws.
        val deliveryCost = orderResponseItem.deliveryCost ?: "0"
        val totalPrice = orderResponseItem.totalPrice ?: "0"
        // A new adapter is built on every call and replaces the old one on the list.
        orderItemsAdapter = OrderItemAdapter(orderResponseItem.orderItemList!!.toMutableList(), context(), deliveryCost, totalPrice)
        // Footer is added before the header on the fresh adapter before it is attached.
        orderItemsAdapter?.initiateAddFooter()
        orderItemsAdapter?.initiateAddHeader()
        view?.findViewById<RecyclerView?>(R.id.recyclerview_fragment_completion_order_items)?.layoutManager = LinearLayoutManager(activity)
        view?.findViewById<RecyclerView?>(R.id.recyclerview_fragment_completion_order_items)?.adapter = orderItemsAdapter
    }

    override fun initializeOrderBasicData(orderResponseItem: OrderResponseItemHermes) {
        view?.findViewById<AppCompatTextView?>(R.id.textview_fragment_completion_order_code)?.text = "${orderResponseItem.code}"
        view?.findViewById<AppCompatTextView?>(R.id.textview_fragment_completion_ordering_time)?.text = orderResponseItem.deliveryKind?.dateTime
        view?.findViewById<AppCompatTextView?>(R.id.textview_fragment_completion_order_restaurant_title)?.text = orderResponseItem.restaurant
        view?.findViewById<AppCompatTextView?>(R.id.textview_fragment_completion_order_pay)?.text = orderResponseItem.payment
        // The delivery cost text always carries the fixed currency suffix.
        view?.findViewById<AppCompatTextView?>(R.id.textview_fragment_completion_order_delivery_cost)?.text = "${orderResponseItem.deliveryCost} тг"
        view?.findViewById<AppCompatTextView?>(R.id.textview_fragment_completion_order_address)?.text = orderResponseItem.deliveryAddress?.deliveryAddress
        view?.findViewById<AppCompatTextView?>(R.id.textview_fragment_completion_order_phone)?.text = orderResponseItem.phone
    }

    /**
     * A repayable order hides the status strip, shows the repay panel and paints the payment row
     * dark red with light text; otherwise the reverse. Both containers must exist because of !!.
     */
    override fun initializeRepayableViews() {
        if (orderResponseItem?.is_repayable == true) {
            AnimationHelper.animationGone(view?.findViewById<HorizontalScrollView?>(R.id.horizontalscroll_fragment_completion_order_statuses)!!)
            AnimationHelper.animationVisible(view?.findViewById<LinearLayout?>(R.id.linearlayout_fragment_completion_order_repay)!!)
            view?.findViewById<RelativeLayout?>(R.id.relativelayout_fragment_completion_order_pay_type)?.setBackgroundColor(ContextCompat.getColor(context(), R.color.choco_color_dark_red))
            view?.findViewById<AppCompatTextView?>(R.id.textview_fragment_completion_order_pay)?.setTextColor(ContextCompat.getColor(context(), R.color.choco_color2))
            view?.findViewById<AppCompatTextView?>(R.id.textview_fragment_completion_order_pay_status)?.setTextColor(ContextCompat.getColor(context(), R.color.choco_color2))
        } else {
            AnimationHelper.animationGone(view?.findViewById<LinearLayout?>(R.id.linearlayout_fragment_completion_order_repay)!!)
            AnimationHelper.animationVisible(view?.findViewById<HorizontalScrollView?>(R.id.horizontalscroll_fragment_completion_order_statuses)!!)
            view?.findViewById<RelativeLayout?>(R.id.relativelayout_fragment_completion_order_pay_type)?.setBackgroundColor(ContextCompat.getColor(context(), R.color.choco_color2))
            view?.findViewById<AppCompatTextView?>(R.id.textview_fragment_completion_order_pay)?.setTextColor(ContextCompat.getColor(context(), R.color.choco_color11))
            view?.findViewById<AppCompatTextView?>(R.id.textview_fragment_completion_order_pay_status)?.setTextColor(ContextCompat.getColor(context(), R.color.choco_color27))
        }
    }

    override fun initializeRepayableTime() {
        // Shows the first status step's time as the failure time; nothing is written when the list
        // is empty or the order is not repayable.
        if (orderResponseItem?.is_repayable == true && orderStatuses.size > 0) {
            view?.findViewById<AppCompatTextView?>(R.id.textview_fragment_completion_order_pay_failure_time)?.text = orderStatuses[0]["time"]
        }
    }

    override fun processOrderStatuses(orderStatuses: ArrayList<OrderItemStatus>) {
        // Clear before adding so the list is replaced rather than appended, then the view is
        // refreshed from it.
        initiateClearOrderStatuses()
        initializeOrderStatuses(orderStatuses)
        initializeStatusView()
        // An offset of 0 puts the current step at the left edge instead of centering it.
        initiateScrollToStatus(0, 1000)
    }

    /**
     * The delay lets the status view lay out first. The target is currentStepPosition minus the
     * offset: a step at 900 px with a 1080 px screen gives 900 − 540 = 360, which centers it; the
     * view is looked up again when the delayed block runs.
     */
    override fun initiateScrollToStatus(halfScreenWidth: Int, delay: Int) {
        view?.findViewById<HorizontalScrollView?>(R.id.horizontalscroll_fragment_completion_order_statuses)?.postDelayed({
            view?.findViewById<HorizontalScrollView?>(R.id.horizontalscroll_fragment_completion_order_statuses)?.smoothScrollTo((view?.findViewById<CourierCustomView?>(R.id.statusview_fragment_completion_order)?.currentStepPosition?.toInt() ?: 0) - halfScreenWidth, 0)
        }, delay.toLong())
    }

    /*Adds in arraylist*/
    override fun initializeOrderStatuses(orderStatuses: ArrayList<OrderItemStatus>) {
        // Null titles or times become empty strings, so every map always has both keys.
        orderStatuses.forEach { status ->
            this.orderStatuses.add(hashMapOf(Pair("status", status.title ?: ""), Pair("time", status.datetimeField ?: "")))
        }
    }

    override fun initiateClearOrderStatuses() {
        orderStatuses.clear()
    }

    /**
     * Callers must set this before the repay and receipt methods, which read the cached item.
     */
    override fun initializeOrderResponseItem(orderResponseItem: OrderResponseItemHermes) {
        this.orderResponseItem = orderResponseItem
    }

    override fun initializeFiscalCheckView() {
        // The receipt row is visible only when the cached order exists and reports a receipt as
        // available.
        if (orderResponseItem != null && orderResponseItem?.isReceiptAvailable == true) {
            view?.findViewById<LinearLayout?>(R.id.linearlayout_fragment_completion_order_receipt)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<LinearLayout?>(R.id.linearlayout_fragment_completion_order_receipt)?.visibility = View.GONE
        }
    }

    override fun initiateRegisterPushReceiver() {
        // Registered with the local broadcast manager, so only in-app broadcasts with
        // NotificationHelper.ACTION_PUSH arrive here.
        LocalBroadcastManager.getInstance(context()).registerReceiver(pushesReceiver, IntentFilter(NotificationHelper.ACTION_PUSH))
    }

    override fun initiateUnregisterPushReceiver() {
        LocalBroadcastManager.getInstance(context()).unregisterReceiver(pushesReceiver)
    }

    /**
     * Only RESULT_OK broadcasts count; their value replaces orderId, switching the screen to that
     * order, and statuses are requested before order details.
     */
    private val pushesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if(intent.getIntExtra(NotificationHelper.EXTRA_RESULT_CODE, Activity.RESULT_CANCELED) == Activity.RESULT_OK) {
                orderId = intent.getStringExtra(NotificationHelper.EXTRA_RESULT_VALUE)
                presenter.initiateRequestOrderStatuses(orderId?.toInt() ?: 0)
                presenter.initiateRequestOrderInformation(orderId?.toInt() ?: 0)
            }
        }
    }

    override fun initiateProcessBanner() {
        // Passes the first banner's action; a null list passes null, and an empty list throws on
        // get(0).
        AdvertisementBannerHelper.processBanner(this, context, advertisementBanners?.get(0)?.action)
    }

    override fun displayBanner() {
        view?.findViewById<RelativeLayout?>(R.id.relativelayout_dialog_main_banner)?.visibility = View.VISIBLE
    }

    override fun dismissBanner() {
        view?.findViewById<RelativeLayout?>(R.id.relativelayout_dialog_main_banner)?.visibility = View.GONE
    }

    override fun initializeBanner(advertisementBanner: AdvertisementBanner) {
        // The placeholder shows while loading and also replaces the image when loading fails.
        Picasso.with(context).load(advertisementBanner.banner)
                .placeholder(R.drawable.all_image_placeholder)
                .error(R.drawable.all_image_placeholder)
                .into(view?.findViewById<ImageView?>(R.id.imageview_dialog_main_banner_image))
    }

    override fun initializeBannerList(advertisementBanners: ArrayList<AdvertisementBanner>) {
        this.advertisementBanners = advertisementBanners
    }

    override fun initializeBannerCloseEvents() {
        YandexMetricaHelper.sendAdsClosedEvent(Constants.ORDER_CREATION_BANNER)
    }

    override fun initializeBannerViewEvents() {
        // Sends the first banner's id as a string and its title; either may be null.
        YandexMetricaHelper.sendAdsViewEvent(advertisementBanners?.get(0)?.id?.toString(), advertisementBanners?.get(0)?.title, Constants.ORDER_CREATION_BANNER)
    }

    override fun initializeBannerClickEvents() {
        // The nested also blocks only capture the first banner's id and title, possibly null, and
        // forward them in one click event.
        advertisementBanners?.get(0)?.id?.toString().also { id ->
            advertisementBanners?.get(0)?.title.also {title ->
                YandexMetricaHelper.sendAdsClickEvent(id, title, Constants.ORDER_CREATION_BANNER)
            }
        }
    }
}
