/*
 * Shows the details of one past order: its status, date, price, ordered items, an optional promo
 * banner, and buttons to repeat the order, view it or leave a review. The fragment reads a history
 * item and a rate from its arguments, gets its presenter injected and attaches it, then asks it
 * for the order detail and the banners. The presenter answers through view callbacks such as
 * processOrderDetail, processOrderItems and processAdvertisementBanner. One check, based on the
 * history status and the active items of the loaded detail, decides whether the order can be
 * repeated, and it drives the button label, the click branch and the restaurant callback. Results
 * from launched screens and dialogs come back through onActivityResult, keyed by the companion
 * request codes.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.squareup.picasso.Picasso

import javax.inject.Inject

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.domain.models.AdvertisementBanner
import kz.ixtario.chocofoodapp.domain.models.AvailableReviewsItem
import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.domain.models.historyitem.StatusOfOrder
import kz.ixtario.chocofoodapp.domain.models.OrderReceipt
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity
import kz.ixtario.chocofoodapp.presentation.activities.CompletionOrderActivity
import kz.ixtario.chocofoodapp.presentation.activities.OrderReceiptActivity
import kz.ixtario.chocofoodapp.presentation.activities.OrderReviewCommentActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.base.FragmentResult
import kz.ixtario.chocofoodapp.presentation.dialog.ClearCartDialog
import kz.ixtario.chocofoodapp.presentation.dialog.DeliveryClosedDialog
import kz.ixtario.chocofoodapp.presentation.dialog.DialogMessage
import kz.ixtario.chocofoodapp.presentation.dialog.LoaderProjectDialog
import kz.ixtario.chocofoodapp.presentation.helpers.advertisement.AdvertisementBannerHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.Analitics
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.YandexMetricaHelper
import kz.ixtario.chocofoodapp.presentation.helpers.date.DateFormatterHelper
import kz.ixtario.chocofoodapp.presentation.helpers.screen.ScreenDensityHelper
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable

/**
 * Acts as its own click, refresh and menu-item listener, so onClick and onMenuItemClick are the
 * single entry points for user actions on this screen.
 */
class HistoryOrderFragment : BaseFragment(), View.OnClickListener, HistoryOrderFragmentContract.View, SwipeRefreshLayout.OnRefreshListener, MenuItem.OnMenuItemClickListener {

    @Inject
    lateinit var presenter: HistoryOrderFragmentPresenter

    /**
     * Backing list handed to the adapter; processOrderItems refills this same object in place
     * instead of replacing it.
     */
    var orderItems = ArrayList<OrderResponseItemHermes.OrderItem>()

    /**
     * Replaced by processAdvertisementBanner; the banner click and the click analytics read its
     * first element.
     */
    var advertisementItems = ArrayList<AdvertisementBanner>()

    /**
     * Set from arguments in onCreate; its id, code, status and restaurantPk feed the requests, the
     * toolbar title and the repeat check.
     */
    var historyItem: HistoryItem? = null

    /**
     * Null until the presenter delivers the order detail; while it is null, the receipt item and
     * review button stay hidden and no item counts as active.
     */
    var orderResponseItem: OrderResponseItemHermes? = null

    var complexRestaurant: ComplexRestaurant? = null

    var orderReceiptMenuItem: MenuItem? = null

    var orderItemsAdapter: HistoryOrderItemsAdapter? = null

    /**
     * Rate passed in arguments; any nonzero value makes initializeReviewView open the review
     * screen by itself, and the value is forwarded to that screen under the "rate" extra.
     */
    var orderRate: Int = 0

    var loader: LoaderProjectDialog = LoaderProjectDialog()

    /**
     * Default density label, overwritten by initializeScreenDensity before the first detail
     * request is sent.
     */
    var screen = "xxhdpi"



    /**
     * Request codes that tell results apart in onActivityResult; the review screen uses 0 and the
     * clear-cart dialog uses 993.
     */
    companion object {
        private const val REQUEST_ORDER_INFORMATION_CODE = 0
        private var REQUEST_CLICKED_BANNER_CODE = 123
        private var REQUEST_CLEAR_CART_CODE = 993
        private var REQUEST_REPEAT_ORDER_CODE = 994
    }

    /**
     * Fills the header from historyItem alone, so it works before any network data arrives; the
     * density is also computed here, and this must happen before the detail request in
     * onViewCreated.
     */
    override fun initializeViews() {
        initializeStatus()
        initializeDate()
        initializePrice()
        initializeScreenDensity()
    }

    override fun initializeListeners() {
        swiperefreshlayout_fragment_history_order?.setOnRefreshListener(this)
        button_fragment_history_order_action?.setOnClickListener(this)
        button_fragment_history_order_review?.setOnClickListener(this)
        imageview_dialog_main_banner_close?.setOnClickListener(this)
        imageview_dialog_main_banner_image?.setOnClickListener(this)
    }

    override fun displayProgress() {
        swiperefreshlayout_fragment_history_order?.isRefreshing = true
    }

    override fun dismissProgress() {
        swiperefreshlayout_fragment_history_order?.isRefreshing = false
    }

    /**
     * getInt yields 0 when the key is absent, so -1 appears only when the fragment has no
     * arguments at all.
     */
    override fun initializeArguments() {
        historyItem = arguments?.getParcelable(Constants.BUNDLE_HISTORY_ITEM)
        orderRate = arguments?.getInt(Constants.BUNDLE_ORDER_RATE) ?: -1
    }

    override fun displayMessage(message: String) {
        DialogLauncher.show(mainActivity as AppCompatActivity, DialogMessage(message), DialogMessage.TAG)
    }

    override fun context(): Context {
        // Falls back to the application context while the fragment is detached, so view callbacks
        // that arrive late still get a usable Context.
        return context ?: AppController.instance.applicationContext
    }

    override fun initializeToolbarShadow() {
        initiateToolbarShadowStatus(true)
    }

    override fun initializeFragmentTag(): String {
        return HistoryOrderFragment::class.java.name
    }

    /**
     * The title is the format string filled with the order code; the back arrow reports
     * RETURN_REVIEW to the hosting activity instead of going back directly.
     */
    override fun initializeActionBar() {
        activity?.centeredtoolbar_activity_base?.visibility = View.VISIBLE
        activity?.centeredtoolbar_activity_base?.title = String.format(resources.getString(R.string.fragment_history_order_title), historyItem?.code)
        activity?.centeredtoolbar_activity_base?.setBackgroundColor(ContextCompat.getColor(context(), R.color.choco_color_main_red))
        activity?.centeredtoolbar_activity_base?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity as Context, R.drawable.icon_back, R.color.choco_color2)
        mainActivity.setSupportActionBar(activity?.centeredtoolbar_activity_base)
        mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.centeredtoolbar_activity_base?.setNavigationOnClickListener {
            mainActivity.onFragmentResult(FragmentResult.RETURN_REVIEW, Bundle(), this.javaClass.name)
        }
    }

    /**
     * Ignores the incoming title and passes the formatted order-code title to the base
     * implementation, then recolors the back arrow.
     */
    override fun initializeExperimentToolbar(title: String) {
        val name = String.format(resources.getString(R.string.fragment_history_order_title), historyItem?.code)
        super.initializeExperimentToolbar(name)
        activity?.centeredtoolbar_activity_base?.let {
            it.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity as Context, R.drawable.icon_back, R.color.choco_color31)
            it.setNavigationOnClickListener(HistoryOrderFragmentInitializeExperimentToolbarInlinedApplyLambda1(it, this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before onCreateView, so historyItem and orderRate are ready for
        // the toolbar and the views.
        initializeArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        Analitics.sendDataScreen(context(), getString(R.string.screen_list_history_orders))
        // Injection has to come before attach, since attach reads the lateinit presenter.
        initializeDependencies()
        presenter.attach(this)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Order matters: views and density first, then adapter and layout manager, then listeners,
        // and only then the requests whose answers touch those views.
        initializeViews()
        initializeHistoryOrderItemsAdapter()
        initializeHistoryOrderItemsLayoutManager()
        initializeListeners()
        // A missing history item sends id 0.
        presenter.initiateRequestOrderDetail(historyItem?.id ?: 0, screen)
        presenter.initiateRequestBanner()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.menu_history_order_receipt, menu)
        orderReceiptMenuItem = menu?.findItem(R.id.action_order_receipt)
        orderReceiptMenuItem?.icon?.setColorFilter(ContextCompat.getColor(context(), R.color.choco_color2), PorterDuff.Mode.SRC_ATOP)
        orderReceiptMenuItem?.setOnMenuItemClickListener(this)
        // The receipt item starts hidden here; processOrderDetail calls the same method again, so
        // the item's visibility reflects whichever of menu creation and detail arrival happens
        // last.
        initializeReceiptMenuView()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Requests the receipt for the current order, using id 0 when there is no history item;
        // returning false leaves the click unconsumed by this listener.
        presenter.initiateRequestOrderReceipt(historyItem?.id ?: 0)
        return false
    }

    override fun initializeReceiptMenuView() {
        // Visible only when the detail is loaded and reports a receipt as available; a null flag
        // counts as unavailable.
        orderReceiptMenuItem?.isVisible = (orderResponseItem != null && orderResponseItem?.isReceiptAvailable == true)
    }

    /**
     * The review button shows only when the loaded detail allows a review. When orderRate is
     * nonzero, for example 4 or the -1 from missing arguments, a click is simulated so the review
     * screen opens at once; with 0 the user must tap it.
     */
    override fun initializeReviewView() {
        if(orderResponseItem != null && orderResponseItem?.isReview_available == true) {
            button_fragment_history_order_review?.visibility = View.VISIBLE
            if(orderRate != 0) {
                button_fragment_history_order_review?.performClick()
            }
        }
        else button_fragment_history_order_review?.visibility = View.GONE
    }

    override fun initializeHistoryOrderItemsAdapter() {
        // The adapter is built with a reference to orderItems, which is why later updates go
        // through that list.
        orderItemsAdapter = HistoryOrderItemsAdapter(context(), orderItems)
        recyclerview_fragment_history_order_items?.adapter = orderItemsAdapter
    }

    override fun initializeHistoryOrderItemsLayoutManager() {
        recyclerview_fragment_history_order_items?.layoutManager = LinearLayoutManager(context())
    }

    override fun initializeScreenDensity() {
        screen = ScreenDensityHelper.getScreenDensityString(context())
    }

    override fun displayLoader() {
        DialogLauncher.show(mainActivity as AppCompatActivity, loader, LoaderProjectDialog.TAG)
    }

    override fun dismissLoader() {
        // Both checks avoid dismissing a loader that was never shown, or dismissing it after the
        // fragment has left its activity.
        if(isAdded && loader.isAdded) loader.dismiss()
    }

    override fun initializeBannerClickEvent() {
        // Reads the first stored banner, the same one that initializeBanner displayed.
        YandexMetricaHelper.sendAdsClickEvent(advertisementItems[0].id.toString(), advertisementItems[0].title, Constants.ORDER_DETAILS_BANNER)
    }

    override fun initializeBannerCloseEvent() {
        YandexMetricaHelper.sendAdsClosedEvent(Constants.ORDER_DETAILS_BANNER)
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.button_fragment_history_order_action -> {

                // Need to check both order status and active items
                if(initiateCheckOrderActive()) {
                    // Repeatable orders log the repeat and request the restaurant by its pk, or by
                    // an empty string when it is absent.
                    AnalyticsEventsHelper.orderRepeat(historyItem?.code ?: 0)
                    presenter.initiateRequestRestaurantInformation(historyItem?.restaurantPk ?: "")
                }
                else {
                    // Other orders log a view and open the completion screen directly.
                    AnalyticsEventsHelper.orderView(historyItem?.code ?: 0)
                    initiateCompletionOrderTransition()
                }
            }
            R.id.button_fragment_history_order_review -> {
                initiateOrderReviewTransition()
            }
            R.id.imageview_dialog_main_banner_close -> {
                initializeBannerCloseEvent()
                dismissBanner()
            }
            R.id.imageview_dialog_main_banner_image -> {
                AnalyticsEventsHelper.orderPromoBanner()
                initializeBannerClickEvent()
                // The banner action goes to the helper with this fragment passed in; a
                // REQUEST_CLICKED_BANNER_CODE result that carries REST_SLUG later starts the
                // restaurant request.
                AdvertisementBannerHelper.processBanner(this, context, advertisementItems[0].action)
            }
        }
    }

    override fun displayClearCartDialog() {
        // The target fragment and REQUEST_CLEAR_CART_CODE route the dialog's answer back to
        // onActivityResult, where BTN_OK clears the cart.
        DialogLauncher.show(mainActivity as AppCompatActivity, ClearCartDialog().apply { setTargetFragment(this@HistoryOrderFragment, REQUEST_CLEAR_CART_CODE) }, "ClearCartDialog")
    }

    override fun initializeDependencies() {
        // Builds a new component on each call with the current context; context!! requires the
        // fragment to be attached.
        val component = DaggerRepositoryComponent.builder()
                .databaseModule(DatabaseModule(context!!))
                .repositoryModule(RepositoryModule())
                .build()
        component.inject(this)
    }

    override fun initializeOrderItems() {
        // Precondition: processOrderDetail must already have stored the detail, since the non-null
        // assertion throws otherwise.
        presenter.initiateInsertOrderItems(orderResponseItem!!)
    }

    override fun initiateCountActiveFoods(): Int {
        // Counts items whose state string equals the active enum name. Example: three items with
        // states active, removed and active give 2; no loaded detail gives 0.
        return orderResponseItem?.orderItemList?.filter { it.state == OrderResponseItemHermes.OrderItem.State.active.name }?.size ?: 0
    }

    /**
     * Called once a detail arrives; onRefresh disables the button, so it stays inert while a
     * reload is in flight.
     */
    override fun initiateEnableActionButton() {
        button_fragment_history_order_action?.isEnabled = true
        button_fragment_history_order_action?.background = ContextCompat.getDrawable(context(), R.drawable.project_rounded_red_outlined_5dp)
        button_fragment_history_order_action?.setTextColor(ContextCompat.getColor(context(), R.color.choco_color_main_red))
    }

    override fun initiateDisableActionButton() {
        button_fragment_history_order_action?.isEnabled = false
        button_fragment_history_order_action?.background = ContextCompat.getDrawable(context(), R.drawable.project_rounded_grey_outlined_5dp)
        button_fragment_history_order_action?.setTextColor(ContextCompat.getColor(context(), R.color.choco_color27))
    }

    override fun displayDeliveryClosed() {
        DialogLauncher.show(mainActivity as AppCompatActivity, DeliveryClosedDialog(), "ClosedRestDialog")
    }

    override fun initiateCartTransition() {
        startActivity(Intent(activity, CartActivity::class.java))
        mainActivity.overridePendingTransition(R.anim.enter_from_right, R.anim.translation_not_going)
    }

    override fun initiateOrderReviewTransition() {
        val reviews = arrayListOf<AvailableReviewsItem>()
        reviews.add(AvailableReviewsItem().apply {
            // The non-null assertions require that the arguments carried a history item.
            order_id = historyItem!!.id
            order_code = historyItem!!.code
            datetime_created = historyItem!!.datetimeCreated
        })
        // Uses the single entry's order id; the other fields set on the list item are not read
        // here.
        val intent = OrderReviewCommentActivity.newIntent(context(), reviews[0].order_id, restaurantID = historyItem?.restaurantPk ?: "")
        intent.putExtra("rate", orderRate)
        // Code 0 returns through onActivityResult, where RESULT_OK reloads the history orders.
        startActivityForResult(intent, REQUEST_ORDER_INFORMATION_CODE)
        mainActivity.overridePendingTransition(R.anim.transition_to_top, R.anim.translation_not_going)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Requests are told apart only by requestCode, and the success values differ: the dialogs
        // answer with BTN_OK and the review screen with RESULT_OK.
        if(requestCode == REQUEST_CLICKED_BANNER_CODE) {
            if(data != null) {
                val restSlug = data.getStringExtra("REST_SLUG")
                if(restSlug != null) {
                    presenter.initiateRequestRestaurantInformation(restSlug)
                }
            }
        }
        else if(requestCode == REQUEST_CLEAR_CART_CODE) {
            if(resultCode == Constants.BTN_OK) {
                presenter.initiateClearCart()
            }
        }
        else if(requestCode == REQUEST_REPEAT_ORDER_CODE) {
            if(resultCode == Constants.BTN_OK) {
                initiateCartTransition()
            }
        }
        else if(requestCode == REQUEST_ORDER_INFORMATION_CODE) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                presenter.initiateRequestHistoryOrders()
            }
        }
    }

    override fun initializeAction() {
        // Uses the same check as the click handler, so the label and the action stay in step:
        // "repeat" for repeatable orders and "order details" for all others.
        if(initiateCheckOrderActive()) {
            button_fragment_history_order_action?.text = resources.getString(R.string.fragment_history_order_btn_repeat)
        }
        else button_fragment_history_order_action?.text = resources.getString(R.string.fragment_history_order_btn_order_details)
    }

    override fun initializeDate() {
        // A missing creation date is passed on as an empty string.
        textview_viewholder_history_order_date?.text = DateFormatterHelper.formatDateToShort(historyItem?.datetimeCreated ?: "")
    }

    override fun initializePrice() {
        textview_fragment_history_order_price?.text = getString(R.string.text_format_price, historyItem?.totalPrice?.toInt())
    }

    override fun initializeStatus() {
        // Compares the raw status with each StatusOfOrder value in turn; an unmatched or null
        // status leaves the text view unchanged.
        val status = historyItem?.status
        if(status == StatusOfOrder.CANCELLED.value) textview_fragment_history_order_status?.text = resources.getString(R.string.fragment_history_order_status_cancelled)
        else if(status == StatusOfOrder.CANCELLED_PROCESS.value) textview_fragment_history_order_status?.text = resources.getString(R.string.fragment_history_order_status_cancelled_process)
        else if(status == StatusOfOrder.COMPLETED.value) textview_fragment_history_order_status?.text = resources.getString(R.string.fragment_history_order_status_completed)
        else if(status == StatusOfOrder.APPROVED.value) textview_fragment_history_order_status?.text = resources.getString(R.string.fragment_history_order_status_approved)
        else if(status == StatusOfOrder.DELIVERED.value) textview_fragment_history_order_status?.text = resources.getString(R.string.fragment_history_order_status_delivered)
        else if(status == StatusOfOrder.NEW.value) textview_fragment_history_order_status?.text = resources.getString(R.string.fragment_history_order_status_new)
        else if(status == StatusOfOrder.PROCESS.value) textview_fragment_history_order_status?.text = resources.getString(R.string.fragment_history_order_status_process)
        else if(status == StatusOfOrder.RESTAURANT.value) textview_fragment_history_order_status?.text = resources.getString(R.string.fragment_history_order_status_restaurant)
        else if(status == StatusOfOrder.PAYMENT_PROCESS.value) textview_fragment_history_order_status?.text = resources.getString(R.string.fragment_history_order_status_payment_process)
    }

    override fun initiateCompletionOrderTransition() {
        activity?.let {
            val intent = Intent(it, CompletionOrderActivity::class.java)
            // Passes the order id; with no history item the extra is null.
            intent.putExtra(CompletionOrderActivity.EXTRA_ORDER_ID, historyItem?.id)
            it.startActivity(intent)
        }
        // The animation override runs after startActivity so it applies to that transition; with
        // no activity both steps are skipped.
        activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.translation_not_going)
    }

    override fun initiateOrderReceiptTransition(orderReceipt: OrderReceipt) {
        startActivity(Intent(OrderReceiptActivity.newIntent(context(), orderReceipt.receiptUrl)))
    }

    override fun displayBanner() {
        relativelayout_dialog_main_banner?.visibility = View.VISIBLE
    }

    override fun dismissBanner() {
        relativelayout_dialog_main_banner?.visibility = View.GONE
    }

    override fun initializeBanner(advertisementBanner: AdvertisementBanner) {
        // The placeholder drawable covers both loading and failure.
        Picasso.with(context)
                .load(advertisementBanner.banner)
                .placeholder(R.drawable.all_image_placeholder)
                .error(R.drawable.all_image_placeholder)
                .into(imageview_dialog_main_banner_image)
    }

    override fun initializeEvents(advertisementBanner: AdvertisementBanner) {
        YandexMetricaHelper.sendAdsViewEvent(advertisementBanner.id.toString(), advertisementBanner.title, Constants.ORDER_DETAILS_BANNER)
    }

    override fun processSavedHistoryItems() {
        // While attached, tells the target fragment that the history changed, using
        // TARGET_REQUEST_HISTORY_ORDER and RESULT_OK, then goes back.
        if(isAdded) {
            targetFragment?.onActivityResult(Constants.TARGET_REQUEST_HISTORY_ORDER, AppCompatActivity.RESULT_OK, Intent())
            activity?.onBackPressed()
        }
    }

    override fun isDrawerDisabled(): Boolean {
        return true
    }

    override fun processAdvertisementBanner(advertisementBanners: ArrayList<AdvertisementBanner>) {
        // Keeps the whole list for later clicks, then shows and reports only the first banner.
        advertisementItems = advertisementBanners
        initializeBanner(advertisementBanners[0])
        initializeEvents(advertisementBanners[0])
    }

    override fun processOrderItems(historyOrderItems: List<OrderResponseItemHermes.OrderItem>) {
        // clear and addAll keep the adapter's list object, and notifyDataSetChanged redraws every
        // row.
        orderItems.clear()
        orderItems.addAll(historyOrderItems)
        orderItemsAdapter?.notifyDataSetChanged()
    }

    override fun processOrderDetail(orderResponseItem: OrderResponseItemHermes) {
        // Stores the detail first, because every step after it reads orderResponseItem.
        this.orderResponseItem = orderResponseItem
        initiateEnableActionButton()
        initializeAction()
        initializeReviewView()
        initializeReceiptMenuView()
    }

    override fun processRestaurantInformation(complexRestaurant: ComplexRestaurant) {
        this.complexRestaurant = complexRestaurant

        // Need to check both order status and active items
        if(initiateCheckOrderActive()) {
            // Repeatable orders go on to the presenter's cart check; any clear-cart answer returns
            // through REQUEST_CLEAR_CART_CODE.
            presenter.initiateCheckCart()
        }

        // Otherwise open the order completion screen
        else {
            initiateCompletionOrderTransition()
        }
    }

    /**
     * True only for completed, cancelled or cancelling orders that still have at least one active
     * item. Example: COMPLETED with 2 active items gives true; COMPLETED before the detail loads
     * gives false, because the count is 0; APPROVED gives false whatever the items.
     */
    override fun initiateCheckOrderActive(): Boolean {
        val status = historyItem?.status
        if(status == StatusOfOrder.COMPLETED.value || status == StatusOfOrder.CANCELLED_PROCESS.value || status == StatusOfOrder.CANCELLED.value) {
            return initiateCountActiveFoods() > 0
        }
        return false
    }

    override fun canBeAddedMultipleTimes(): Boolean {
        return false
    }

    /**
     * Left empty, so new arguments do not change historyItem or orderRate.
     */
    override fun setNewArgs(args: Bundle?) {

    }

    override fun onRefresh() {
        // Disables the action button until processOrderDetail enables it again, then reloads the
        // detail with the stored density.
        initiateDisableActionButton()
        presenter.initiateRequestOrderDetail(historyItem?.id ?: 0, screen)
    }

    override fun onStop() {
        super.onStop()
        // Paired with attach in onResume; on first display attach also runs in onCreateView, so it
        // happens twice.
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
    }

    override fun initializeLayout(): Int {
        return R.layout.fragment_history_order
    }
}

// The view lookups the synthetic-views plugin generated for the ids this screen names.
private val Activity.centeredtoolbar_activity_base get() = findViewById<kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar>(R.id.centeredtoolbar_activity_base)
/**
 * Each getter searches the view tree on every read, and requireView throws when the fragment has
 * no view, so these may only be read between onCreateView and onDestroyView; the safe calls at the
 * use sites only cover an id missing from the layout.
 */
private val HistoryOrderFragment.button_fragment_history_order_action get() = requireView().findViewById<android.widget.Button>(R.id.button_fragment_history_order_action)
private val HistoryOrderFragment.button_fragment_history_order_review get() = requireView().findViewById<android.widget.Button>(R.id.button_fragment_history_order_review)
private val HistoryOrderFragment.imageview_dialog_main_banner_close get() = requireView().findViewById<android.widget.ImageView>(R.id.imageview_dialog_main_banner_close)
private val HistoryOrderFragment.imageview_dialog_main_banner_image get() = requireView().findViewById<android.widget.ImageView>(R.id.imageview_dialog_main_banner_image)
private val HistoryOrderFragment.recyclerview_fragment_history_order_items get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview_fragment_history_order_items)
private val HistoryOrderFragment.relativelayout_dialog_main_banner get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.relativelayout_dialog_main_banner)
private val HistoryOrderFragment.swiperefreshlayout_fragment_history_order get() = requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swiperefreshlayout_fragment_history_order)
private val HistoryOrderFragment.textview_fragment_history_order_price get() = requireView().findViewById<android.widget.TextView>(R.id.textview_fragment_history_order_price)
private val HistoryOrderFragment.textview_fragment_history_order_status get() = requireView().findViewById<android.widget.TextView>(R.id.textview_fragment_history_order_status)
private val HistoryOrderFragment.textview_viewholder_history_order_date get() = requireView().findViewById<android.widget.TextView>(R.id.textview_viewholder_history_order_date)
