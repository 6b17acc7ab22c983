/*
 * Runs the screen for paying again for an existing order, acting as the view half of
 * RepayOrderFragmentContract. On view creation it attaches the presenter, disables the pay button
 * and requests the order by id. The presenter then calls back processOrderInformation, which fills
 * the prices and requests the restaurant, and then processPaymentTypes, which shows the allowed
 * payment radio buttons. Choosing a type enables the button. Clicking it sends a repay request
 * either directly or after a card-selection screen, and processRepayOrder routes the response.
 * Results from the launched payment activities return through onActivityResult, keyed by the
 * companion request codes.
 */
package kz.ixtario.chocofoodapp.presentation.repayorder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import javax.inject.Inject

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.domain.models.QuasaViaStatusItem
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes
import kz.ixtario.chocofoodapp.domain.models.SecureRequestItem
import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant
import kz.ixtario.chocofoodapp.presentation.activities.BankCardActivity
import kz.ixtario.chocofoodapp.presentation.activities.CompletionOrderActivity
import kz.ixtario.chocofoodapp.presentation.activities.PaymentActivity
import kz.ixtario.chocofoodapp.presentation.activities.SecurePageActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.dialog.DialogMessage
import kz.ixtario.chocofoodapp.presentation.dialog.OrderingPayErrorDialog
import kz.ixtario.chocofoodapp.presentation.dialog.OrderingPayStatusDialog
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar

import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as the contract view, as the listener for the payment-type radio group and as the click
 * listener for the pay button.
 */
class RepayOrderFragment : BaseFragment(),
        RepayOrderFragmentContract.View,
        RadioGroup.OnCheckedChangeListener,
        View.OnClickListener {

    /**
     * The three strings are sent as payment_type and compared against paymentType; the three
     * integers tell the launched activities apart in onActivityResult.
     */
    companion object {
        val PAYMENT_CONSTANT_CASH = "cash"
        val PAYMENT_CONSTANT_RAHMET = "rahmet"
        val PAYMENT_CONSTANT_CASHLESS = "card"
        /**
         * Request code 0 marks a return from PaymentActivity, and onActivityResult treats every
         * such return as a failed payment whatever its resultCode.
         */
        val REQUEST_ERROR_PAYMENT = 0
        val REQUEST_BANK_CARDS_CHOOSE_CODE = 992
        val REQUEST_PAYMENT_STATUS_CODE = 991
    }

    /**
     * Injected by initializeDependencies during onCreate, so it is set before onViewCreated
     * attaches it.
     */
    @Inject
    lateinit var presenter: RepayOrderFragmentPresenter

    /**
     * Taken from the arguments, and 0 when none is given; sent to the presenter and to the
     * completion screen.
     */
    var orderId: Int = 0
    /**
     * The order as loaded; its code becomes order_code in every repay request. Payment types are
     * requested only after this is set, and the radio buttons appear only after that, so the pay
     * button cannot be used before it exists.
     */
    var orderResponseItem: OrderResponseItemHermes? = null
    /**
     * The response of the latest repay request, read by all the process and transaction methods
     * that follow it.
     */
    var orderResponseItemPayed: OrderResponseItemHermes? = null
    /**
     * Stays empty until a radio button is checked; with an empty value initiateRequestRepayOrder
     * matches no branch and does nothing.
     */
    var paymentType: String = ""
    /**
     * Whole-number prices, truncated toward zero by initializePriceValues, so 1250.75 becomes
     * 1250; a missing value gives 0.
     */
    var totalRepayOnlinePrice: Int = 0
    var totalPrice: Int = 0
    var deliveryPrice: Int = 0
    var orderItemsPrice: Int = 0
    /**
     * Created once with the fragment and reused for every show and dismiss; the visibility and
     * isAdded checks keep it from being shown twice or dismissed when absent.
     */
    var paymentStatusDialog: OrderingPayStatusDialog? = OrderingPayStatusDialog.newInstance()
    /**
     * Assigned only in displayPaymentErrorDialog, which builds a fresh dialog on every call.
     */
    lateinit var paymentErrorDialog: OrderingPayErrorDialog

    /**
     * Dependencies come before arguments, and both are ready before onViewCreated uses the
     * presenter and orderId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeDependencies()
        initializeArguments()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes every item already in the menu, so this screen shows no options.
        menu?.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return rootView
    }

    /**
     * Listeners are set before the button is disabled, and the order request runs last, so the
     * views exist when presenter callbacks arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        this.presenter.attach(this)
        initializeViews()
        initializeListeners()
        initiateDisablePayButton()
        initiateRequestOrderInformation()
    }

    override fun initializeViews() {}

    override fun initializeListeners() {
        requireView().findViewById<RadioGroup>(R.id.radiogroup_fragment_repay_payment_types)
                .setOnCheckedChangeListener(this)
        requireView().findViewById<Button>(R.id.button_fragment_repay_action)
                .setOnClickListener(this)
    }

    override fun initializeArguments() {
        this.orderId = arguments?.getInt(Constants.BUNDLE_ORDER_ITEM_ID) ?: 0
    }

    /**
     * Builds a new repository component per fragment, with the database module bound to the
     * current context, and injects the presenter.
     */
    override fun initializeDependencies() {
        val repositoryComponent = DaggerRepositoryComponent
                .builder()
                .repositoryModule(RepositoryModule())
                .databaseModule(DatabaseModule(this.context()))
                .build()
        repositoryComponent.inject(this)
    }

    override fun setNewArgs(args: Bundle?) {}

    override fun displayProgress() {}

    override fun dismissProgress() {}

    override fun displayMessage(message: String) {
        DialogLauncher.show(mainActivity as AppCompatActivity, DialogMessage(message), DialogMessage.TAG)
    }

    /**
     * Falls back to the application context when the fragment is detached, so late presenter
     * callbacks can still load drawables.
     */
    override fun context(): Context {
        return context ?: AppController.instance.applicationContext
    }

    override fun initializeLayout(): Int { return R.layout.fragment_repay_order }

    override fun initializeFragmentTag(): String { return RepayOrderFragment::class.java.name }

    override fun initializeToolbarShadow() {}

    override fun isDrawerDisabled(): Boolean { return false }

    override fun canBeAddedMultipleTimes(): Boolean { return false }

    /**
     * orderItemList is force-unwrapped, so a response without an item list throws here.
     */
    private fun initializePriceValues(orderResponseItem: OrderResponseItemHermes) {
        this.totalRepayOnlinePrice = orderResponseItem.onlinePaymentPrice?.toDouble()?.toInt() ?: 0
        this.totalPrice = orderResponseItem.totalPrice?.toDouble()?.toInt() ?: 0
        this.deliveryPrice = orderResponseItem.deliveryCost?.toDouble()?.toInt() ?: 0
        // The item sum comes back as a string and is parsed again: items priced 500 and 750 give
        // "1250", then 1250.
        this.orderItemsPrice = initializeOrderPrice(orderResponseItem.orderItemList!!).toDouble().toInt()
    }

    /**
     * The total shows the online payment price, not totalPrice; all three lines use the same price
     * format string.
     */
    override fun initializePrices() {
        requireView().findViewById<TextView>(R.id.textview_fragment_repay_total_sum)
                .text = getString(R.string.fragment_repay_order_price,
                this.totalRepayOnlinePrice.toString())

        requireView().findViewById<TextView>(R.id.textview_fragment_repay_delivery_price)
                .text = getString(R.string.fragment_repay_order_price,
                deliveryPrice.toString())

        requireView().findViewById<TextView>(R.id.textview_fragment_repay_order_price)
                .text = getString(R.string.fragment_repay_order_price,
                orderItemsPrice.toString())
    }

    /**
     * Adds each item's integer totalPrice; an empty list gives "0".
     */
    private fun initializeOrderPrice(orderItems: List<OrderResponseItemHermes.OrderItem>): String {
        return orderItems
                .sumBy {
                    it.totalPrice
                }
                .toString()
    }

    /**
     * Sets the title and a tinted close icon on the shared toolbar, makes it the support action
     * bar, and makes the close button log the event and go back.
     */
    override fun initializeActionBar() {
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)
                ?.let {
                    it.title = getString(R.string.fragment_repay_order_title)
                }
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)
                ?.let {
                    it.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.close, R.color.choco_color2)
                }
        mainActivity.setSupportActionBar(activity?.findViewById(R.id.centeredtoolbar_activity_base))
        mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                AnalyticsEventsHelper.repayClose()
                mainActivity.onBackPressed()
            }
        })
    }

    /**
     * Always passes the screen's own title to the base toolbar and ignores the given title, then
     * sets a differently tinted close icon with the same close action.
     */
    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar(getString(R.string.fragment_repay_order_title))
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)
                ?.let {
                    it.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.close, R.color.choco_color31)
                    it.setNavigationOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            AnalyticsEventsHelper.repayClose()
                            activity?.onBackPressed()
                        }
                    })
                }
    }

    /**
     * Only ever makes buttons visible; a false flag leaves its button as the layout left it.
     */
    private fun initializePaymentTypes(paymentTypes: Restaurant.PaymentMethods) {
        if (paymentTypes.cash) {
            requireView().findViewById<RadioButton>(R.id.radiobutton_fragment_repay_cash_type)
                    .visibility = View.VISIBLE
        }
        if (paymentTypes.card) {
            requireView().findViewById<RadioButton>(R.id.radiobutton_fragment_repay_bank_card_type)
                    .visibility = View.VISIBLE
        }
        if (paymentTypes.rakhmet) {
            requireView().findViewById<RadioButton>(R.id.radiobutton_fragment_repay_order_rahmet)
                    .visibility = View.VISIBLE
        }
    }

    /**
     * With no method allowed, the radio group is hidden and the alert is shown; otherwise the
     * reverse, so exactly one of the two is visible.
     */
    private fun initiateCheckPaymentTypesAvailable(paymentTypes: Restaurant.PaymentMethods) {
        if (!paymentTypes.card && !paymentTypes.rakhmet && !paymentTypes.cash) {
            requireView().findViewById<RadioGroup>(R.id.radiogroup_fragment_repay_payment_types)
                    .visibility = View.GONE
            requireView().findViewById<TextView>(R.id.textview_fragment_repay_payment_alert)
                    .visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.textview_fragment_repay_payment_alert)
                    .visibility = View.GONE
            requireView().findViewById<RadioGroup>(R.id.radiogroup_fragment_repay_payment_types)
                    .visibility = View.VISIBLE
        }
    }

    /**
     * The enabled state and the green background always change together, just as disabling pairs
     * with grey below.
     */
    override fun initiateEnablePayButton() {
        requireView().findViewById<Button>(R.id.button_fragment_repay_action)
                .isEnabled = true
        requireView().findViewById<Button>(R.id.button_fragment_repay_action)
                .background = ContextCompat.getDrawable(context(), R.drawable.rounded_circled_green_background)
    }

    override fun initiateDisablePayButton() {
        requireView().findViewById<Button>(R.id.button_fragment_repay_action)
                .isEnabled = false
        requireView().findViewById<Button>(R.id.button_fragment_repay_action)
                .background = ContextCompat.getDrawable(context(), R.drawable.rounded_circled_grey_background)
    }

    /**
     * Shows through the activity's platform fragmentManager, and only when the dialog is not
     * already visible.
     */
    override fun displayPaymentStatusDialog() {
        if (paymentStatusDialog != null && !paymentStatusDialog!!.isVisible) {
            paymentStatusDialog?.show(mainActivity?.fragmentManager, OrderingPayStatusDialog.TAG)
        }
    }

    /**
     * The isAdded check skips a dialog that was never shown; dismissing with state loss allowed
     * lets this run while results return from other activities.
     */
    override fun dismissPaymentStatusDialog() {
        if (paymentStatusDialog != null && paymentStatusDialog!!.isAdded) {
            paymentStatusDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * Each error gets a new non-cancelable dialog whose target is this fragment with
     * TARGET_REQUEST_ORDER_REPAY_DIALOG, so its result comes back here.
     */
    override fun displayPaymentErrorDialog(message: String) {
        paymentErrorDialog = OrderingPayErrorDialog()
        val args = Bundle()
        args.putString(Constants.BUNDLE_PAY_ERROR_BODY, message)
        paymentErrorDialog.arguments = args
        paymentErrorDialog.isCancelable = false
        paymentErrorDialog.setTargetFragment(this@RepayOrderFragment, Constants.TARGET_REQUEST_ORDER_REPAY_DIALOG)
        DialogLauncher.show(mainActivity as AppCompatActivity, paymentErrorDialog, OrderingPayErrorDialog.TAG)
    }

    /**
     * The safe call on visibility lets the loader calls run even where the progress bar is absent.
     */
    override fun displayPaymentTypesLoader() {
        requireView().findViewById<ProgressBar>(R.id.progressbar_fragment_repay_payment_type_loader)
                ?.visibility = View.VISIBLE
    }

    override fun dismissPaymentTypesLoader() {
        requireView().findViewById<ProgressBar>(R.id.progressbar_fragment_repay_payment_type_loader)
                ?.visibility = View.GONE
    }

    override fun initiateRequestQuasaViaStatus() {
        presenter.initiateRequestQuasaViaStatus()
    }

    override fun initiateRequestOrderInformation() {
        presenter.initiateRequestOrderInformation(this.orderId)
    }

    /**
     * Used for cash and rahmet, and for card when processQuasaViaStatus reports "off"; in that
     * case payment_type is sent as "card" with no card data.
     */
    override fun initiateRepayOrderStandart() {
        val params = hashMapOf<String, Any>()
        params["order_code"] = orderResponseItem?.code.toString()
        params["payment_type"] = paymentType
        presenter.initiateRequestRepayOrder(params)
    }

    /**
     * Pays with a saved card token; card_stick is always false.
     */
    override fun initiateRepayOrderToken(data: Intent) {
        val params = hashMapOf<String, Any>()
        params["order_code"] = orderResponseItem?.code.toString()
        params["payment_type"] = PAYMENT_CONSTANT_CASHLESS
        val cardData = hashMapOf<String, Any?>()
        cardData["card_stick"] = false
        cardData["token"] = data.getStringExtra("token")
        params["card"] = cardData
        presenter.initiateRequestRepayOrder(params)
    }

    /**
     * Pays with a new card cryptogram; card_save is parsed with toBoolean, so only "true", in any
     * letter case, saves the card, and any other value or a missing extra gives false.
     */
    override fun initiateRepayOrderCardCrypto(data: Intent) {
        val params = hashMapOf<String, Any>()
        params["order_code"] = orderResponseItem?.code.toString()
        params["payment_type"] = PAYMENT_CONSTANT_CASHLESS
        val cardData = hashMapOf<String, Any?>()
        cardData["card_stick"] = data.getStringExtra("card_save").toBoolean()
        cardData["card_cryptogram"] = data.getStringExtra("card_crypto")
        params["card"] = cardData
        presenter.initiateRequestRepayOrder(params)
    }

    /**
     * Cash and rahmet send the request at once; card first asks the presenter for the QuasaVia
     * status, which decides between the card screen and a plain request.
     */
    override fun initiateRequestRepayOrder() {
        if (paymentType == PAYMENT_CONSTANT_CASH) {
            initiateRepayOrderStandart()
        } else if (paymentType == PAYMENT_CONSTANT_CASHLESS) {
            initiateRequestQuasaViaStatus()
        } else if (paymentType == PAYMENT_CONSTANT_RAHMET) {
            initiateRepayOrderStandart()
        }
    }

    override fun initiateRequestSecure() {
        // Reached only from processRepayOrder after secure3D was checked to be non-null, so the
        // force-unwrap holds on that path.
        presenter.initiateRequestSecure(orderResponseItemPayed?.secure3D!!)
    }

    /**
     * Prices are filled before the restaurant is requested; a missing slug is sent as an empty
     * string.
     */
    override fun processOrderInformation(orderResponseItem: OrderResponseItemHermes) {
        this.orderResponseItem = orderResponseItem
        initializePriceValues(this.orderResponseItem!!)
        initializePrices()
        presenter.initiateRequestRestaurantInformation(orderResponseItem.restaurantSlug ?: "")
    }

    /**
     * Shows the allowed buttons first, then decides between the radio group and the no-methods
     * alert.
     */
    override fun processPaymentTypes(paymentTypes: Restaurant.PaymentMethods) {
        initializePaymentTypes(paymentTypes)
        initiateCheckPaymentTypesAvailable(paymentTypes)
    }

    override fun processQuasaViaStatus(cloudPaymentStatus: QuasaViaStatusItem) {
        // Any status other than "on" or "off" leaves the flow without any further step.
        when (cloudPaymentStatus.status) {
            "on" -> initiateTransactionBankCards()
            "off" -> initiateRepayOrderStandart()
        }
    }

    /**
     * Opens the secure page with the returned HTML and access URL; its result comes back under
     * REQUEST_PAYMENT_STATUS_CODE and goes to processPaymentStatus.
     */
    override fun processSecureRequest(secureItem: SecureRequestItem) {
        startActivityForResult(SecurePageActivity
                .newIntent(context, secureItem.html, secureItem.accessUrl), REQUEST_PAYMENT_STATUS_CODE)
    }

    /**
     * Branches are checked in priority order: payment URL, 3-D Secure, non-empty transaction
     * error, rahmet, then success. A response with both secure3D and rahmet takes the 3-D Secure
     * path. A response whose transaction_error is an empty string and that has no secure3D matches
     * no branch, so nothing happens.
     */
    override fun processRepayOrder(orderResponseItem: OrderResponseItemHermes) {
        this.orderResponseItemPayed = orderResponseItem
        if (orderResponseItemPayed?.paymentProcessUrl != null) {
            processEpayPayment()
        } else if (orderResponseItemPayed?.secure3D != null) {
            process3DSecureRequered()
        } else if (orderResponseItemPayed?.transaction_error?.isNotEmpty() == true) {
            processTransactionError()
        } else if (orderResponseItemPayed?.transaction_error == null && orderResponseItemPayed?.secure3D == null && orderResponseItemPayed?.rahmet != null) {
            processRahmetPayment()
        } else if (orderResponseItemPayed?.transaction_error == null && orderResponseItemPayed?.secure3D == null) {
            processSuccessedTransaction()
        }
    }

    /**
     * Switches the status dialog to its epay mode, then opens PaymentActivity.
     */
    override fun processEpayPayment() {
        paymentStatusDialog?.showEpay(true)
        initiateTransactionPayment()
    }

    override fun process3DSecureRequered() { initiateRequestSecure() }

    /**
     * A missing message is passed as an empty string.
     */
    override fun processTransactionError() {
        dismissPaymentStatusDialog()
        displayPaymentErrorDialog(orderResponseItemPayed?.transaction_error ?: "")
    }

    override fun processSuccessedTransaction() {
        dismissPaymentStatusDialog()
        initiateTransactionCompletionActivity() }

    /**
     * rahmet.success is force-unwrapped; true opens the rahmet URL, and false shows rahmet's
     * message in the error dialog.
     */
    override fun processRahmetPayment() {
        dismissPaymentStatusDialog()
        if (orderResponseItemPayed?.rahmet?.success!!) initiateTransactionRahmet() else displayRahmetFailedDialog()
    }

    /**
     * The "order" action is sent to BankCardActivity; the chosen card comes back under
     * REQUEST_BANK_CARDS_CHOOSE_CODE.
     */
    override fun initiateTransactionBankCards() {
        val intent = Intent(context, BankCardActivity::class.java)
        intent.action = "order"
        startActivityForResult(intent, REQUEST_BANK_CARDS_CHOOSE_CODE)
    }

    /**
     * Hands the rahmet URL to any app that can view it; no result is awaited.
     */
    override fun initiateTransactionRahmet() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(orderResponseItemPayed?.rahmet?.url)
        startActivity(intent)
    }

    override fun displayRahmetFailedDialog() {
        displayPaymentErrorDialog(orderResponseItemPayed?.rahmet?.message ?: "")
    }

    /**
     * Passes the order id to the completion screen and finishes the host activity, so Back does
     * not return to the payment screen.
     */
    override fun initiateTransactionCompletionActivity() {
        val intent = CompletionOrderActivity.newIntent(context())
        intent.putExtra(CompletionOrderActivity.EXTRA_ORDER_ID, this.orderId)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.translation_not_going)
        activity?.finish()
    }

    /**
     * The paid response is cast to Parcelable and passed under "order_item"; any return from this
     * activity lands in the REQUEST_ERROR_PAYMENT branch.
     */
    override fun initiateTransactionPayment() {
        val intent = Intent(context, PaymentActivity::class.java)
        intent.putExtra("order_item", orderResponseItemPayed as Parcelable?)
        startActivityForResult(intent, REQUEST_ERROR_PAYMENT)
        activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.translation_not_going)
    }

    /**
     * For the card screen, the button is disabled only when card data came back, so the request
     * cannot be sent twice; a cancel without data leaves the button enabled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ERROR_PAYMENT) {
            initiateEnablePayButton()
            dismissPaymentStatusDialog()
            displayPaymentErrorDialog(getString(R.string.message_payment_error))
        } else if (requestCode == REQUEST_BANK_CARDS_CHOOSE_CODE) {
            if (data != null && (data.hasExtra("card_crypto") || data.hasExtra("token"))) initiateDisablePayButton()
            processReturnedBankCardData(data)
        } else if (requestCode == REQUEST_PAYMENT_STATUS_CODE) {
            processPaymentStatus(data)
        }
    }

    /**
     * A cryptogram wins over a token when both extras are present; with neither, nothing is sent.
     */
    override fun processReturnedBankCardData(data: Intent?) {
        if (data != null && data.hasExtra("card_crypto")) {
            initiateRepayOrderCardCrypto(data)
        } else if (data != null && data.hasExtra("token")) {
            initiateRepayOrderToken(data)
        }
    }

    /**
     * Reads the "json" extra from the secure page. "ok" completes only when the order is loaded;
     * "error" re-enables the button and shows the message. Any other status, and a malformed JSON
     * body, are ignored except for the printed stack trace.
     */
    override fun processPaymentStatus(data: Intent?) {
        if (data != null && data.getStringExtra("json") != null) {
            try {
                val json = JSONObject(data.getStringExtra("json"))
                when (json.getString("payment_status")) {
                    "ok" -> {
                        if (orderResponseItem != null) {
                            dismissPaymentStatusDialog()
                            initiateTransactionCompletionActivity()
                        }
                    }
                    "error" -> {
                        val message = json.getString("message")
                        initiateEnablePayButton()
                        dismissPaymentStatusDialog()
                        displayPaymentErrorDialog(message)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Checks each radio button in turn, and the last checked one sets paymentType. Because a radio
     * group holds one checked button, exactly one assignment applies. The button is enabled on any
     * change.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        initiateEnablePayButton()
        if (requireView().findViewById<RadioButton>(R.id.radiobutton_fragment_repay_cash_type).isChecked) paymentType = PAYMENT_CONSTANT_CASH
        if (requireView().findViewById<RadioButton>(R.id.radiobutton_fragment_repay_bank_card_type).isChecked) paymentType = PAYMENT_CONSTANT_CASHLESS
        if (requireView().findViewById<RadioButton>(R.id.radiobutton_fragment_repay_order_rahmet).isChecked) paymentType = PAYMENT_CONSTANT_RAHMET
        AnalyticsEventsHelper.repayPaymentType(paymentType)
    }

    /**
     * Logs the tap, then dispatches by the current paymentType.
     */
    override fun onClick(v: View) {
        AnalyticsEventsHelper.repay()
        initiateRequestRepayOrder()
    }

    /**
     * Attaches the presenter again after onStop notified it, so callbacks reach this view after
     * returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        this.presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        this.presenter.onStop()
    }
}
