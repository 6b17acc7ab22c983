/*
 * Drives the payment step of an ordering flow. It shows the order totals and lets the user pick
 * one of the payment methods the restaurant offers. A tap on the pay button becomes an
 * order-creation request through the presenter, which calls back into the View methods here.
 * processOrderRequest then routes the created order through external payment, 3-D Secure,
 * transaction-error and rahmet checks, and otherwise finishes with completion analytics and the
 * completion screen. Shared state lives in the mutable order, which collects payment type, change
 * amount, balance use and card data before it is sent, and in orderResponseItem, which the later
 * steps read.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.transition.TransitionManager
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.QuasaViaStatusItem
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes
import kz.ixtario.chocofoodapp.domain.models.OrderingItem
import kz.ixtario.chocofoodapp.domain.models.SecureRequestItem
import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant
import kz.ixtario.chocofoodapp.presentation.activities.BankCardActivity
import kz.ixtario.chocofoodapp.presentation.activities.CompletionOrderActivity
import kz.ixtario.chocofoodapp.activities.OrderingActivity
import kz.ixtario.chocofoodapp.presentation.activities.PaymentActivity
import kz.ixtario.chocofoodapp.presentation.activities.SecurePageActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.contracts.OrderingStepThreeFragmentContract
import kz.ixtario.chocofoodapp.presentation.dialog.DeliveryRushDialog
import kz.ixtario.chocofoodapp.presentation.dialog.DialogMessage
import kz.ixtario.chocofoodapp.presentation.dialog.InformationMessageDialog
import kz.ixtario.chocofoodapp.presentation.dialog.OrderingPayErrorDialog
import kz.ixtario.chocofoodapp.presentation.dialog.OrderingPayStatusDialog
import kz.ixtario.chocofoodapp.presentation.dialog.WarningDialog
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.Analitics
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AppsFlyerHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.YandexMetricaHelper
import kz.ixtario.chocofoodapp.presentation.helpers.animation.AnimationHelper
import kz.ixtario.chocofoodapp.presentation.helpers.typeface.TypefaceHelper
import kz.ixtario.chocofoodapp.presentation.presenter.OrderingStepThreeFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar
import kz.ixtario.chocofoodapp.presentation.views.CustomStepView
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own listener for clicks, the keyboard Done action, radio-group changes, edits of the
 * change field, keyboard visibility, the balance switch and focus, so each callback below tells
 * its sources apart by view id or by which radio button is checked.
 */
class OrderingStepThreeFragment : BaseFragment(), OrderingStepThreeFragmentContract.View,
        View.OnClickListener, TextView.OnEditorActionListener, RadioGroup.OnCheckedChangeListener, TextWatcher,
        KeyboardVisibilityEventListener, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener {

    /**
     * Row that holds the use-balance switch. It is inflated without a parent so it can be inserted
     * into and removed from the payment radio group whenever the selected method changes.
     */
    private var balanceUseView: View? = null

    /**
     * Switch inside balanceUseView; its checked state is copied into order.useBalance by the
     * CompoundButton checked-change handler.
     */
    private var balanceSwitch: SwitchCompat? = null

    /**
     * Order being built, read from the arguments in onCreate and mutated by the payment choices
     * until it is passed to the presenter. Several methods use order!!, so they require the
     * argument to have been supplied through newInstance.
     */
    private var order: OrderingItem? = null

    /**
     * Dishes price plus delivery price, fixed in initializeArguments; for example dishes 2500 and
     * delivery 500 give 3000. Used for the shown totals, the bonus checks and analytics.
     */
    private var totalSum = 0

    /**
     * Response of the create-order request; null until processOrderRequest runs, after which the
     * payment checks, completion, analytics and several activity results read it.
     */
    private var orderResponseItem: OrderResponseItemHermes? = null

    /**
     * US locale with a grouping pattern, so the separator is always a comma whatever the device
     * locale: 1234567 formats as "1,234,567". The change field relies on this when it strips
     * commas back out.
     */
    private val formatter: DecimalFormat = (NumberFormat.getInstance(Locale.US) as DecimalFormat).apply {
        applyPattern("#,###,###,###")
    }

    /**
     * Set to true only by displayBonusPaymentType and never reset; it decides whether
     * initiateAddBalanceView inserts the balance row at all.
     */
    private var payableWithBonuses: Boolean = false

    private var paymentErrorDialog: OrderingPayErrorDialog? = null

    /**
     * Kept so dismissPaymentStatusDialog and the external-payment branch can reach the dialog
     * shown by displayPaymentStatusDialog; it stays null until that runs.
     */
    private var paymentStatusDialog: OrderingPayStatusDialog? = null

    @Inject
    lateinit var presenter: OrderingStepThreeFragmentPresenter

    /**
     * The payment constants are the values written to order.paymentType and sent to analytics; the
     * request codes tell activity results apart in onActivityResult.
     */
    companion object {
        val PAYMENT_CONSTANT_CASH = "cash"
        val PAYMENT_CONSTANT_BONUS = "balance"
        /**
         * Stored by both the bank-card and the visa radio buttons, and compared against in
         * initiateCheckPaymentType to start the card flow.
         */
        val PAYMENT_CONSTANT_CASHLESS = "card"
        val PAYMENT_CONSTANT_VISA = "visa_premium"
        val PAYMENT_CONSTANT_RAHMET = "rahmet"

        val ARG_ORDERING_DATA = "arg_ordering_data"

        /**
         * Request code for the payment activity; onActivityResult treats every return under this
         * code as a failed payment.
         */
        val REQUEST_ERROR_PAYMENT = 0
        val REQUEST_3D_SECURE_CODE = 991
        val REQUEST_CHOOSE_BANK_CARD_CODE = 992

        /**
         * Puts the order into the arguments bundle so it survives fragment recreation;
         * initializeArguments reads it back under the same key.
         */
        fun newInstance(orderingItem: OrderingItem): OrderingStepThreeFragment {

            val args = Bundle()
            args.putParcelable(ARG_ORDERING_DATA, orderingItem)

            val fragment = OrderingStepThreeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Life cycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before anything touches presenter, and the arguments must be read
        // before initializeOrderInformation uses totalSum in onViewCreated.
        initializeDependencies()
        initializeArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Returns the rootView held by the base class; no inflation happens here.
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before the restaurant request so the presenter has a view to call back with
        // payment types.
        presenter.attach(this)
        // initializeViews must come before initializeListeners: it inflates the row holding
        // balanceSwitch, and in the other order the switch would get no listener.
        initializeViews()
        initializeListeners()
        // Payment types arrive later through processPaymentTypes; a missing slug is sent as an
        // empty string.
        presenter.initiateRequestRestaurantInformation(order?.restaurantSlug ?: "")
    }

    override fun initializeViews() {
        initializeUseBalanceViews()
        initializeOrderInformation()
    }

    override fun initializeUseBalanceViews() {
        // Not attached here; initiateAddBalanceView places it into the radio group when a card,
        // rahmet or visa method is chosen.
        balanceUseView = layoutInflater.inflate(R.layout.item_project_use_balance, null)
        balanceSwitch = balanceUseView?.findViewById(R.id.switch_fragment_ordering_step_three_usebalance)
    }

    override fun initializeOrderInformation() {
        // Every price is passed through the comma formatter and given the literal " тг" suffix, so
        // a totalSum of 3000 appears as "3,000 тг" in both total fields.
        val totalSumFormatted = formatter.format(totalSum)
        val itemPriceFormatted = formatter.format(order?.dishes_price?.toInt()?.toLong())
        val deliveryCostFormatted = formatter.format(order?.delivery_price?.toLong())
        rootView.findViewById<TextView>(R.id.textview_fragment_ordering_step_three_total_price)?.text = totalSumFormatted + " тг"
        rootView.findViewById<TextView>(R.id.textview_fragment_ordering_step_three_order_price_value)?.text = totalSumFormatted + " тг"
        rootView.findViewById<AppCompatTextView>(R.id.textview_fragment_ordering_step_three_item_price)?.text = itemPriceFormatted + " тг"
        rootView.findViewById<AppCompatTextView>(R.id.textview_fragment_ordering_step_three_delivery_price)?.text = deliveryCostFormatted + " тг"

        // A surged delivery price is highlighted and made clickable, which opens the delivery rush
        // dialog through onClick. Otherwise the highlight and the click listener are cleared, so
        // an earlier surged state does not linger.
        if ((order?.isSurged == true)) {
            rootView.findViewById<LinearLayout>(R.id.linearlayout_fragment_ordering_step_three_delivery_price)?.background = ContextCompat.getDrawable(context(), R.drawable.rounded_circled_red_gradient_background)
            rootView.findViewById<AppCompatTextView>(R.id.textview_fragment_ordering_step_three_delivery_price)?.setTextColor(ContextCompat.getColor(context(), R.color.choco_color2))
            rootView.findViewById<ImageView>(R.id.imageview_fragment_ordering_step_three_delivery_rush)?.visibility = View.VISIBLE
            rootView.findViewById<LinearLayout>(R.id.linearlayout_fragment_ordering_step_three_delivery_price)?.setOnClickListener(this)
        } else {
            rootView.findViewById<LinearLayout>(R.id.linearlayout_fragment_ordering_step_three_delivery_price)?.background = null
            rootView.findViewById<AppCompatTextView>(R.id.textview_fragment_ordering_step_three_delivery_price)?.setTextColor(ContextCompat.getColor(context(), R.color.choco_color6))
            rootView.findViewById<ImageView>(R.id.imageview_fragment_ordering_step_three_delivery_rush)?.visibility = View.GONE
            rootView.findViewById<LinearLayout>(R.id.linearlayout_fragment_ordering_step_three_delivery_price)?.setOnClickListener(null)
        }
    }

    override fun initializeListeners() {
        rootView.findViewById<Button>(R.id.button_fragment_ordering_step_three_pay)?.setOnClickListener(this)
        rootView.findViewById<Button>(R.id.button_fragment_ordering_step_three_back)?.setOnClickListener(this)
        // The change field gets both the Done-action handler and the text watcher that regroups
        // its digits.
        rootView.findViewById<EditText>(R.id.edittext_fragment_ordering_step_three_change_value)?.setOnEditorActionListener(this)
        rootView.findViewById<EditText>(R.id.edittext_fragment_ordering_step_three_change_value)?.addTextChangedListener(this)
        rootView.findViewById<RadioGroup>(R.id.radiogroup_fragment_ordering_step_three_payment)?.setOnCheckedChangeListener(this)
        // balanceSwitch is null unless initializeUseBalanceViews ran first, in which case no
        // listener is set.
        balanceSwitch?.setOnCheckedChangeListener(this)

    }

    override fun initializeArguments() {
        order = arguments?.getParcelable(ARG_ORDERING_DATA)
        // Missing prices count as zero, and the dishes price is truncated to Int before the
        // delivery price is added.
        totalSum = (order?.dishes_price?.toInt() ?: 0) + (order?.delivery_price ?: 0)
    }

    override fun canBeAddedMultipleTimes(): Boolean {
        return false
    }

    override fun initializeFragmentTag(): String {
        return OrderingStepThreeFragment::class.java.name
    }

    /**
     * Styles the host's shared toolbar for this step and sets the step indicator to 3. The
     * navigation button closes the whole ordering activity with an exit animation. The final cast
     * requires the host to be OrderingActivity.
     */
    override fun initializeActionBar() {
        activity?.findViewById<CenteredToolbar>(R.id.toolbar_activity_ordering)?.title = getString(R.string.fragment_ordering_title)
        activity?.findViewById<CenteredToolbar>(R.id.toolbar_activity_ordering)?.setTitleTextColor(ContextCompat.getColor(context(), R.color.choco_color2))
        activity?.findViewById<CenteredToolbar>(R.id.toolbar_activity_ordering)?.setBackgroundColor(ContextCompat.getColor(context(), R.color.choco_color_main_red))
        mainActivity.setSupportActionBar(activity?.findViewById<CenteredToolbar>(R.id.toolbar_activity_ordering))
        mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.findViewById<CenteredToolbar>(R.id.toolbar_activity_ordering)?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.finish()
                activity?.overridePendingTransition(R.anim.translation_not_going, R.anim.exit_to_right)
            }
        })
        activity?.findViewById<CustomStepView>(R.id.stepview_activity_ordering)?.initiateStep(3)
        (activity as OrderingActivity).initializeStatusColor(3)
    }

    /**
     * Alternative toolbar styling with a tinted close icon, custom title color and typeface.
     * Navigation still finishes the host activity, and the step indicator is again set to 3.
     */
    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar(title)

        mainActivity.setSupportActionBar(activity?.findViewById<CenteredToolbar>(R.id.toolbar_activity_ordering))
        activity?.findViewById<CenteredToolbar>(R.id.toolbar_activity_ordering)?.setTitle(getString(R.string.fragment_ordering_title))
        activity?.findViewById<CenteredToolbar>(R.id.toolbar_activity_ordering)?.setBackgroundColor(ContextCompat.getColor(mainActivity.applicationContext, R.color.choco_color2))
        activity?.findViewById<CenteredToolbar>(R.id.toolbar_activity_ordering)?.setCustomTitleColor(context(), R.color.choco_color31)
        activity?.findViewById<CenteredToolbar>(R.id.toolbar_activity_ordering)?.setTypeface(TypefaceHelper.getAvenirDemi(context()))
        activity?.findViewById<CenteredToolbar>(R.id.toolbar_activity_ordering)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.close, R.color.choco_color31)
        activity?.findViewById<CenteredToolbar>(R.id.toolbar_activity_ordering)?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.finish()
                activity?.overridePendingTransition(R.anim.translation_not_going, R.anim.exit_to_right)
            }
        })
        activity?.findViewById<CustomStepView>(R.id.stepview_activity_ordering)?.initiateStep(3)
        (activity as OrderingActivity).initializeStatusColor(3)
    }

    override fun displayMessage(message: String) {
        DialogLauncher.show(mainActivity as AppCompatActivity, DialogMessage(message), DialogMessage.TAG)
    }

    /**
     * Falls back to the application context when the fragment is detached, so callers of context()
     * never get null.
     */
    override fun context(): Context {
        return context ?: AppController.instance.applicationContext
    }

    /**
     * Builds the component with a database module bound to context() and injects presenter into
     * this fragment.
     */
    override fun initializeDependencies() {
        DaggerRepositoryComponent
                .builder()
                .databaseModule(DatabaseModule(context()))
                .repositoryModule(RepositoryModule())
                .build()
                .inject(this)
    }

    /**
     * Presenter logic
     */

    override fun initiateTransactionBankCards() {
        // The bank-card screen is opened with the "order" action. Its result comes back in
        // onActivityResult under REQUEST_CHOOSE_BANK_CARD_CODE and is read by
        // processReturnedBankCardData.
        val intent = Intent(context(), BankCardActivity::class.java)
        intent.action = "order"
        startActivityForResult(intent, REQUEST_CHOOSE_BANK_CARD_CODE)
    }

    override fun processSecureRequest(secureRequestItem: SecureRequestItem) {
        initiateTransaction3DSecurePage(secureRequestItem)
    }

    /**
     * Only reached for card payments. "on" re-enables pay and sends the user to choose a card
     * first. "off" creates the order at once, with false as the second argument. Any other status
     * does nothing.
     */
    override fun processQuasaViaStatus(quasaViaStatus: QuasaViaStatusItem) {
        when (quasaViaStatus.status) {
            "on" -> {
                initiateEnablePayButton()
                initiateTransactionBankCards()
            }
            "off" -> {
                AnalyticsEventsHelper.orderStepThreeOrderRegister(order?.paymentType ?: "")
                presenter.initiateRequestCreateOrder(order!!, false)
            }
        }
    }

    override fun processOrderRequest(orderResponseItem: OrderResponseItemHermes) {
        // Stored first because every check below, and the completion path, reads the field rather
        // than the parameter.
        this.orderResponseItem = orderResponseItem
        AnalyticsEventsHelper.orderStepThreeOrderCreate(
                orderResponseItem.id,
                orderResponseItem.code,
                false,
                orderResponseItem.payment.toString(),
                orderResponseItem.restaurant.toString(),
                orderResponseItem.personAmount)


        // The checks run in this order and the first that returns true ends handling: external
        // payment page, 3-D Secure, transaction error, then rahmet. Only when none applies is the
        // order treated as finished. For example, a response with both a secure3D value and a
        // transaction_error goes to 3-D Secure only.
        if (
                checkEpayPayment()
                || check3DSecureRequered()
                || checkTransactionError()
                || checkRahmetPayment()
        ) return

        processCreatedOrder()
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun processPaymentTypes(paymentTypes: Restaurant.PaymentMethods) {
        // The order matters. The empty check may disable pay. The available buttons are then
        // shown. Finally the default click on the bank-card button fires onCheckedChanged, which
        // re-enables pay and records the card type. If no method is offered, no default click
        // happens and pay stays disabled.
        initiateCheckPaymentTypesEmpty(paymentTypes)
        initializePaymentTypes(paymentTypes)
        initializeDefaultPaymentType(paymentTypes)
    }

    override fun displayPaymentTypesProgress() {
        rootView.findViewById<ProgressBar>(R.id.progressbar_fragment_ordering_step_three_payment_loader)?.visibility = View.VISIBLE
    }

    override fun dismissPaymentTypesProgress() {
        rootView.findViewById<ProgressBar>(R.id.progressbar_fragment_ordering_step_three_payment_loader)?.visibility = View.GONE
    }

    override fun initiateTransaction3DSecurePage(secureRequestItem: SecureRequestItem) {
        startActivityForResult(
                SecurePageActivity.newIntent(
                        context(),
                        secureRequestItem.html,
                        secureRequestItem.accessUrl),
                REQUEST_3D_SECURE_CODE
        )
    }

    /**
     * Passes the created order id, then finishes the ordering activity so going back does not
     * return to the payment step.
     */
    private fun initiateTransactionCompletionOrder() {
        val intent = Intent(activity, CompletionOrderActivity::class.java)
        intent.putExtra(CompletionOrderActivity.EXTRA_ORDER_ID, orderResponseItem?.id)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.translation_not_going)
        activity?.finish()
    }

    override fun initiateAttachPaymentType(paymentType: String) {
        // This is the value initiateCheckPaymentTypeSelected tests for null before it allows
        // payment.
        order?.paymentType = paymentType
    }

    private fun initiateCheckPaymentTypesEmpty(paymentMethods: Restaurant.PaymentMethods) {
        // Only when all four flags are false is the empty-state text shown and pay disabled; the
        // visa option plays no part in this check.
        if (!paymentMethods.card && !paymentMethods.cash && !paymentMethods.bonus && !paymentMethods.rakhmet) {
            rootView.findViewById<TextView>(R.id.textview_fragment_ordering_step_three_payment_empty)?.visibility = View.VISIBLE
            initiateDisablePayButton()
        }
    }

    private fun initializeDefaultPaymentType(paymentMethods: Restaurant.PaymentMethods) {
        // performClick checks the radio button, which fires the group's listener just as a user
        // tap would.
        if (paymentMethods.card) rootView.findViewById<RadioButton>(R.id.radiobutton_fragment_ordering_step_three_bankcard)?.performClick()
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun initializePaymentTypes(paymentMethods: Restaurant.PaymentMethods) {
        // Animates the buttons appearing. Each method is made visible only if its flag is set;
        // buttons not offered are left as the layout has them.
        TransitionManager.beginDelayedTransition(rootView.findViewById<RelativeLayout>(R.id.relativelayout_fragment_ordering_step_three_basic))
        if (paymentMethods.cash) displayCashPaymentType()
        if (paymentMethods.bonus) displayBonusPaymentType()
        if (paymentMethods.rakhmet) displayRahmetPaymentType()
        if (paymentMethods.card) {
            displayBankCardPaymentType()
        }
    }

    override fun displayBankCardPaymentType() {
        rootView.findViewById<RadioButton>(R.id.radiobutton_fragment_ordering_step_three_bankcard)?.visibility = View.VISIBLE
    }

    override fun displayBonusPaymentType() {
        rootView.findViewById<RadioButton>(R.id.radiobutton_fragment_ordering_step_three_bonuses)?.visibility = View.VISIBLE
        payableWithBonuses = true
    }

    override fun displayCashPaymentType() {
        rootView.findViewById<RadioButton>(R.id.radiobutton_fragment_ordering_step_three_cash)?.visibility = View.VISIBLE
    }

    override fun displayRahmetPaymentType() {
        rootView.findViewById<RadioButton>(R.id.radiobutton_fragment_ordering_step_three_rahmet)?.visibility = View.VISIBLE
    }

    override fun displayVisaPremiumPaymentType() {
        // Visa is shown only when order.cashless equals 1; any other value, including a missing
        // order, hides it.
        if (order?.cashless == 1) {
            rootView.findViewById<RadioButton>(R.id.radiobutton_fragment_ordering_step_three_visa)?.visibility = View.VISIBLE
        } else {
            rootView.findViewById<RadioButton>(R.id.radiobutton_fragment_ordering_step_three_visa)?.visibility = View.GONE
        }
    }

    override fun initializePayButtonText(text: String) {
        // The pay label changes through an animated text switch rather than a plain setText.
        AnimationHelper.switchTextAnimation(rootView.findViewById<Button>(R.id.button_fragment_ordering_step_three_pay), text)
    }

    private fun initiateTransactionPayment() {
        val intent = Intent(context(), PaymentActivity::class.java)
        // The order response travels to the payment screen under the "order_item" extra; the
        // result returns under REQUEST_ERROR_PAYMENT.
        intent.putExtra("order_item", orderResponseItem)
        startActivityForResult(intent, REQUEST_ERROR_PAYMENT)
        activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.translation_not_going)
    }

    override fun displayCreateOrderErrorDialog(message: String) {
        val dialog = InformationMessageDialog()

        val args = Bundle()
        // The message reaches the dialog through its arguments under
        // Constants.BUNDLE_ERROR_MESSAGE.
        args.putString(Constants.BUNDLE_ERROR_MESSAGE, message)
        dialog.arguments = args
        DialogLauncher.show(mainActivity as AppCompatActivity, dialog, InformationMessageDialog.TAG)
    }

    override fun displayPaymentStatusDialog() {
        paymentStatusDialog = OrderingPayStatusDialog.newInstance()
        // Shown through the activity's fragmentManager rather than through DialogLauncher like the
        // other dialogs.
        paymentStatusDialog?.show(activity?.fragmentManager, OrderingPayStatusDialog.TAG)
    }

    override fun dismissPaymentStatusDialog() {
        // Dismisses only a dialog that is currently visible, so calling this when none was shown,
        // or after it closed, does nothing.
        if (paymentStatusDialog != null && paymentStatusDialog!!.isVisible) {
            paymentStatusDialog!!.dismiss()
        }
    }

    override fun displayPaymentErrorDialog(message: String) {
        paymentErrorDialog = OrderingPayErrorDialog()
        val args = Bundle()
        args.putString(Constants.BUNDLE_PAY_ERROR_BODY, message)
        paymentErrorDialog!!.arguments = args
        // Not cancelable, so the user has to act inside the dialog; the target fragment lets the
        // dialog report back to this fragment under the repay request code.
        paymentErrorDialog!!.isCancelable = false
        paymentErrorDialog!!.setTargetFragment(this@OrderingStepThreeFragment, Constants.TARGET_REQUEST_ORDER_REPAY_DIALOG)
        DialogLauncher.show(mainActivity as AppCompatActivity, paymentErrorDialog!! as DialogFragment, OrderingPayErrorDialog.TAG)
    }

    override fun initiateAddBalanceView(radioButton: RadioButton) {
        if (payableWithBonuses) {
            // Inserts the row directly after the chosen radio button: a button at index 2 puts the
            // row at index 3. If the button is not in the group, indexOfChild gives -1 and the row
            // goes to index 0. A view that already has a parent cannot be added again, which is
            // why onCheckedChanged removes the row before any add.
            rootView.findViewById<RadioGroup>(R.id.radiogroup_fragment_ordering_step_three_payment)?.addView(balanceUseView, (rootView.findViewById<RadioGroup>(R.id.radiogroup_fragment_ordering_step_three_payment)?.indexOfChild(radioButton) ?: 0) + 1)
            rootView.findViewById<RadioGroup>(R.id.radiogroup_fragment_ordering_step_three_payment)?.requestLayout()
        }
    }

    override fun initiateRemoveBalanceView() {
        // Removing a row that is not currently in the group leaves the group unchanged.
        rootView.findViewById<RadioGroup>(R.id.radiogroup_fragment_ordering_step_three_payment)?.removeView(balanceUseView)
    }

    override fun initiateAttachChangeFrom() {
        val changeFrom: String? = rootView.findViewById<EditText>(R.id.edittext_fragment_ordering_step_three_change_value)?.text?.toString()

        // An empty field leaves order.changeFrom as it was. Otherwise the commas added by the
        // formatter are stripped, so "12,345" is stored as 12345.
        if ((changeFrom?.length ?: 0) > 0)
            order?.changeFrom = rootView.findViewById<EditText>(R.id.edittext_fragment_ordering_step_three_change_value)?.text.toString().replace(",".toRegex(), "").toInt()
    }

    override fun initiateCheckPaymentType() {
        // Card payments first ask the presenter for the QuasaVia status, whose answer arrives in
        // processQuasaViaStatus. Every other type creates the order right away, with true as the
        // second argument.
        if (order?.paymentType == PAYMENT_CONSTANT_CASHLESS) {
            presenter.initiateRequestQuasaViaStatus()
        } else {
            AnalyticsEventsHelper.orderStepThreeOrderRegister(order?.paymentType ?: "")
            presenter.initiateRequestCreateOrder(order!!, true)
        }
    }

    override fun initiateCheckPaymentTypeSelected() {
        // paymentType stays null until a radio button is checked, so pressing pay before choosing
        // only shows an error message.
        if (order?.paymentType == null) {
            displayMessage(getString(R.string.fragment_ordering_step_three_payment_error))
        } else {
            initiateCheckPaymentType()
        }
    }

    /**
     * Views logic
     */

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_fragment_ordering_step_three_pay -> {
                AnalyticsEventsHelper.orderStepThreeOrder()
                // The change amount is copied into the order before the type check, so it is part
                // of whichever order request is sent.
                initiateAttachChangeFrom()
                initiateCheckPaymentTypeSelected()
            }
            R.id.linearlayout_fragment_ordering_step_three_delivery_price -> displayDeliveryRushDialog()
            R.id.button_fragment_ordering_step_three_back -> {
                AnalyticsEventsHelper.orderStepThreeBack()
                mainActivity.onBackPressed()
            }
        }
    }

    override fun displayDeliveryRushDialog() {
        DialogLauncher.show(mainActivity as AppCompatActivity, DeliveryRushDialog(), DeliveryRushDialog.TAG)
    }

    /**
     * The disabled state uses a dark red background; initiateEnablePayButton restores a green one.
     */
    override fun initiateDisablePayButton() {
        rootView.findViewById<Button>(R.id.button_fragment_ordering_step_three_pay)?.background = ContextCompat.getDrawable(context(), R.drawable.rounded_circled_dark_red_background)
        rootView.findViewById<Button>(R.id.button_fragment_ordering_step_three_pay)?.isEnabled = false
    }

    override fun initiateEnablePayButton() {
        rootView.findViewById<Button>(R.id.button_fragment_ordering_step_three_pay)?.background = ContextCompat.getDrawable(context(), R.drawable.rounded_circled_green_background)
        rootView.findViewById<Button>(R.id.button_fragment_ordering_step_three_pay)?.isEnabled = true
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onCheckedChanged(group: RadioGroup, @IdRes checkedId: Int) {
        TransitionManager.beginDelayedTransition(rootView.findViewById<RelativeLayout>(R.id.relativelayout_fragment_ordering_step_three_basic))
        this.initiateEnablePayButton()

        this.initiateRemoveBalanceView()
        initializePayButtonText(getString(R.string.text_button_pay))
        if (rootView.findViewById<RadioButton>(R.id.radiobutton_fragment_ordering_step_three_cash)?.isChecked == true) {
            AnalyticsEventsHelper.orderStepThreePaymentType(PAYMENT_CONSTANT_CASH)
            rootView.findViewById<LinearLayout>(R.id.linearlayout_fragment_ordering_step_three_change)?.visibility = View.VISIBLE
            rootView.findViewById<RelativeLayout>(R.id.relativelayout_fragment_ordering_step_three_order_price)?.visibility = View.VISIBLE
            rootView.findViewById<RelativeLayout>(R.id.relativelayout_fragment_ordering_step_three_lack_bonuses)?.visibility = View.GONE
            this.initiateAttachPaymentType(PAYMENT_CONSTANT_CASH)
            this.initiateRestoreUseBalanceView()
            // Cash replaces the default label set above with its own ordering label.
            initializePayButtonText(getString(R.string.text_button_ordering))
        }
        if (rootView.findViewById<RadioButton>(R.id.radiobutton_fragment_ordering_step_three_bankcard)?.isChecked == true) {
            AnalyticsEventsHelper.orderStepThreePaymentType(PAYMENT_CONSTANT_CASHLESS)
            rootView.findViewById<LinearLayout>(R.id.linearlayout_fragment_ordering_step_three_change)?.visibility = View.GONE
            rootView.findViewById<RelativeLayout>(R.id.relativelayout_fragment_ordering_step_three_order_price)?.visibility = View.GONE
            rootView.findViewById<RelativeLayout>(R.id.relativelayout_fragment_ordering_step_three_lack_bonuses)?.visibility = View.GONE
            this.initiateAttachPaymentType(PAYMENT_CONSTANT_CASHLESS)
            this.initiateAddBalanceView(rootView.findViewById(R.id.radiobutton_fragment_ordering_step_three_bankcard))
        }
        if (rootView.findViewById<RadioButton>(R.id.radiobutton_fragment_ordering_step_three_rahmet)?.isChecked == true) {
            AnalyticsEventsHelper.orderStepThreePaymentType(PAYMENT_CONSTANT_RAHMET)
            rootView.findViewById<LinearLayout>(R.id.linearlayout_fragment_ordering_step_three_change)?.visibility = View.GONE
            rootView.findViewById<RelativeLayout>(R.id.relativelayout_fragment_ordering_step_three_order_price)?.visibility = View.GONE
            rootView.findViewById<RelativeLayout>(R.id.relativelayout_fragment_ordering_step_three_lack_bonuses)?.visibility = View.GONE
            this.initiateAttachPaymentType(PAYMENT_CONSTANT_RAHMET)
            this.initiateAddBalanceView(rootView.findViewById(R.id.radiobutton_fragment_ordering_step_three_rahmet))
        }
        if (rootView.findViewById<RadioButton>(R.id.radiobutton_fragment_ordering_step_three_visa)?.isChecked == true) {
            AnalyticsEventsHelper.orderStepThreePaymentType(PAYMENT_CONSTANT_VISA)
            rootView.findViewById<LinearLayout>(R.id.linearlayout_fragment_ordering_step_three_change)?.visibility = View.GONE
            rootView.findViewById<RelativeLayout>(R.id.relativelayout_fragment_ordering_step_three_order_price)?.visibility = View.GONE
            rootView.findViewById<RelativeLayout>(R.id.relativelayout_fragment_ordering_step_three_lack_bonuses)?.visibility = View.GONE
            this.initiateAttachPaymentType(PAYMENT_CONSTANT_CASHLESS)
            this.initiateAddBalanceView(rootView.findViewById(R.id.radiobutton_fragment_ordering_step_three_visa))
        }
        if (rootView.findViewById<RadioButton>(R.id.radiobutton_fragment_ordering_step_three_bonuses)?.isChecked == true) {
            AnalyticsEventsHelper.orderStepThreePaymentType(PAYMENT_CONSTANT_BONUS)
            rootView.findViewById<LinearLayout>(R.id.linearlayout_fragment_ordering_step_three_change)?.visibility = View.GONE
            rootView.findViewById<RelativeLayout>(R.id.relativelayout_fragment_ordering_step_three_order_price)?.visibility = View.GONE
            rootView.findViewById<RelativeLayout>(R.id.relativelayout_fragment_ordering_step_three_lack_bonuses)?.visibility = View.VISIBLE
            this.initiateAttachPaymentType(PAYMENT_CONSTANT_BONUS)
            this.initiateRestoreUseBalanceView()
            // May disable pay again if the bonus balance does not cover the total.
            this.initializeBalanceAmountView()
        }
    }

    override fun initiateRestoreUseBalanceView() {
        // When the switch was on, unchecking it runs the switch listener, which also enables pay
        // and resets the shown total.
        balanceSwitch?.isChecked = false
        order?.useBalance = false
    }

    override fun initializeBalanceAmountView() {
        // Paying by bonus needs the balance to cover the whole total. With 3000 due and 1200 in
        // bonuses, the shortfall of 1800 is shown and pay is disabled. With 5000, the balance and
        // the 3000 to be used are shown on two lines.
        if (presenter.initiateExtractBonusAmount() < totalSum) {
            rootView.findViewById<TextView>(R.id.textview_fragment_ordering_step_three_lackbonus_amount)?.text = getString(R.string.text_lacks_bonus, totalSum - presenter.initiateExtractBonusAmount())
            this.initiateDisablePayButton()
        } else {
            rootView.findViewById<TextView>(R.id.textview_fragment_ordering_step_three_lackbonus_amount)?.text = getString(R.string.fragment_ordering_step_three_bonus_amount, presenter.initiateExtractBonusAmount()) + "\n" + getString(R.string.fragment_ordering_step_three_bonus_used, totalSum)
        }
    }

    override fun initiateSendPurhaseEvent() {
        // Asks the presenter for the cart items, then reports revenue and the purchase through the
        // analytics helpers with the order code, totals and payment data. order!! requires the
        // order to be present.
        presenter.initiateExtractCartItems()
        YandexMetricaHelper.sendRevenueReport(order?.restaurantSlug ?: "", orderResponseItem?.code ?: 0, orderResponseItem?.totalPrice ?: "", "USD", "Android")
        YandexMetricaHelper.sendPurchaseEvent(orderResponseItem?.code?.toString(), totalSum.toString(), orderResponseItem?.payment, order!!.useBalance.toString(), order?.restaurantSlug)
        AppsFlyerHelper.sendPurchaseEventHelper(context(), totalSum.toFloat(), order?.orderItemsList, orderResponseItem?.code?.toString() ?: "", totalSum.toString())
    }

    private fun initiateCompletionOrderProcess() {
        // Analytics are sent before the transition, because the transition finishes the activity.
        initiateSendPurhaseEvent()
        AnalyticsEventsHelper.orderStepThreeOrderProcessed(totalSum.toString(), totalSum.toString(), ArrayList(order?.orderItemsList.orEmpty()), orderResponseItem?.code ?: 0)
        initiateTransactionCompletionOrder()
    }

    private fun checkEpayPayment(): Boolean {
        // A payment URL means payment must be completed on the payment screen. If a status dialog
        // exists, it is first switched to its external-payment state.
        if (orderResponseItem?.paymentProcessUrl != null) {
            paymentStatusDialog?.showEpay(true)
            initiateTransactionPayment()
            return true
        } else {
            return false
        }
    }

    private fun check3DSecureRequered(): Boolean {

        // Any secure3D value with non-empty text is sent to the presenter. processSecureRequest
        // opens the 3-D Secure page for the resulting SecureRequestItem.
        if (orderResponseItem?.secure3D?.toString()?.length ?: 0 > 0) {
            presenter.initiateRequestSecure(orderResponseItem?.secure3D!!)
            return true
        } else {
            return false
        }
    }

    private fun checkTransactionError(): Boolean {
        // A non-empty error closes the status dialog and shows the message in the non-cancelable
        // error dialog.
        if (orderResponseItem?.transaction_error?.length ?: 0 > 0) {
            dismissPaymentStatusDialog()
            displayPaymentErrorDialog(orderResponseItem?.transaction_error!!)
            return true
        } else {
            return false
        }
    }

    private fun checkRahmetPayment(): Boolean {
        // Only a response with neither transaction_error nor secure3D set is checked for rahmet
        // data.
        if (orderResponseItem?.transaction_error == null && orderResponseItem?.secure3D == null) {
            if (orderResponseItem?.rahmet != null) {
                processRahmetPayment()
                return true
            }
        }
        return false
    }

    /**
     * Always returns true; processOrderRequest does not use the value.
     */
    private fun processCreatedOrder(): Boolean {
        dismissPaymentStatusDialog()
        initiateCompletionOrderProcess()
        return true
    }

    private fun processRahmetPayment() {
        // A present rahmet result marked as successful opens its URL. Any other case shows its
        // message, or an empty one, in the error dialog. The status dialog is dismissed on both
        // paths.
        if (orderResponseItem != null && orderResponseItem?.rahmet != null && orderResponseItem?.rahmet!!.success) {
            dismissPaymentStatusDialog()
            initiateTransitionRahmet()
        } else {
            dismissPaymentStatusDialog()
            displayRahmetFailedDialog()
        }
    }

    private fun initiateTransitionRahmet() {
        // Opens the URL with ACTION_VIEW, so the system chooses the app; the fragment itself stays
        // open.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(orderResponseItem?.rahmet?.url)
        startActivity(intent)
    }

    private fun displayRahmetFailedDialog() {
        // Reuses the create-order error dialog, with an empty message when the rahmet result
        // carries none.
        displayCreateOrderErrorDialog(orderResponseItem?.rahmet?.message ?: "")
    }

    override fun displayWarningDialog() {
        DialogLauncher.show(mainActivity as AppCompatActivity, WarningDialog.newInstance(getString(R.string.fragment_ordering_step_three_delivery_cost_decreased)), "WarningDialog")
    }

    /**
     * Additional logic
     */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are matched by request code only, and resultCode is ignored. Any return from the
        // payment screen re-enables pay, closes the status dialog and shows a generic payment
        // error.
        if (requestCode == REQUEST_ERROR_PAYMENT) {
            initiateEnablePayButton()
            dismissPaymentStatusDialog()
            displayPaymentErrorDialog(getString(R.string.message_payment_error))
            return
        }
        if (requestCode == REQUEST_3D_SECURE_CODE) {
            processPaymentStatus(data)
            return
        }
        // After the card screen returns, pay is disabled while the order request goes out. Without
        // usable card data nothing is sent, and the button stays disabled.
        if (requestCode == REQUEST_CHOOSE_BANK_CARD_CODE) {
            initiateDisablePayButton()
            processReturnedBankCardData(data)
        } else if (requestCode == Constants.TARGET_REQUEST_ORDER_ERROR_DIALOG && orderResponseItem != null) {
            initiateCompletionOrderProcess()
        }
    }

    override fun processPaymentStatus(data: Intent?) {
        // The result carries a JSON string under "json". "ok" completes the order if a response
        // exists, and "error" re-enables pay and shows the returned message. Other statuses are
        // ignored. Malformed JSON or a missing key raises JSONException, which is caught and only
        // printed.
        if (data?.getStringExtra("json") != null) {
            try {
                val paymentResult = JSONObject(data.getStringExtra("json"))
                when {
                    paymentResult.getString("payment_status") == "ok" -> if (orderResponseItem != null) {
                        dismissPaymentStatusDialog()
                        initiateCompletionOrderProcess()
                    }
                    paymentResult.getString("payment_status") == "error" -> {
                        val errorMessage = paymentResult.getString("message")
                        initiateEnablePayButton()
                        dismissPaymentStatusDialog()
                        displayPaymentErrorDialog(errorMessage)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun processReturnedBankCardData(data: Intent?) {
        // card_crypto takes precedence over token, and the optional card_save value is copied only
        // when present. Both paths create the order with false as the second argument.
        if (data != null && data.hasExtra("card_crypto")) {
            if (data.getStringExtra("card_save") != null) order?.cardSaveBoolean = data.getStringExtra("card_save")
            order?.cardCrypto = data.getStringExtra("card_crypto")
            AnalyticsEventsHelper.orderStepThreeOrderRegister(order?.paymentType ?: "")
            presenter.initiateRequestCreateOrder(order!!, false)
        } else if (data != null && data.hasExtra("token")) {
            order?.cardToken = data.getStringExtra("token")
            AnalyticsEventsHelper.orderStepThreeOrderRegister(order?.paymentType ?: "")
            presenter.initiateRequestCreateOrder(order!!, false)
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returns true for every action, so the field's editor actions are all consumed; only Done
        // also hides the keyboard.
        if (v?.id == R.id.edittext_fragment_ordering_step_three_change_value)
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dismissKeyboard(v)
            }
        return true
    }

    override fun onVisibilityChanged(isOpen: Boolean) {
        when {
            // The order sum bar is hidden while the keyboard is open and shown again when it
            // closes.
            isOpen -> rootView.findViewById<LinearLayout>(R.id.linearlayout_fragment_ordering_step_three_order_sum)?.visibility = View.GONE
            !isOpen -> rootView.findViewById<LinearLayout>(R.id.linearlayout_fragment_ordering_step_three_order_sum)?.visibility = View.VISIBLE
        }
    }

    /**
     * Required by TextWatcher; all the work happens in afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * Regroups the digits: typing "12345" becomes "12,345", with the cursor moved to the end. An
     * emptied field or a value beyond Long range throws NumberFormatException, which is caught so
     * the text stays as typed. A null editable is written back as "0".
     */
    override fun initiateFormatChangeFromValue(editable: Editable?) {
        try {
            // Strip grouping separators before re-formatting the entered amount
            val originalString = editable?.toString()?.replace(",".toRegex(), "")

            val longval: Long = originalString?.toLong() ?: 0L

            rootView.findViewById<EditText>(R.id.edittext_fragment_ordering_step_three_change_value)?.setText(formatter.format(longval))

            rootView.findViewById<EditText>(R.id.edittext_fragment_ordering_step_three_change_value)?.let { it.setSelection(it.length()) }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // The watcher is removed while setText runs and added back afterwards; otherwise setText
        // would fire afterTextChanged again and reformat without end.
        rootView.findViewById<EditText>(R.id.edittext_fragment_ordering_step_three_change_value)?.removeTextChangedListener(this)
        this.initiateFormatChangeFromValue(s)
        rootView.findViewById<EditText>(R.id.edittext_fragment_ordering_step_three_change_value)?.addTextChangedListener(this)
    }

    override fun initiateAttachIsUseBonus(state: Boolean) {
        // Written by the switch handler and cleared by initiateRestoreUseBalanceView; it is sent
        // along with the order request.
        order?.useBalance = state
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only the balance switch is handled here; radio-group changes go to the other
        // onCheckedChanged overload. Turning the switch on shows how many bonuses are used and the
        // reduced total. Turning it off writes the plain totalSum back into the total field and
        // hides the bonus section.
        if (buttonView?.id == R.id.switch_fragment_ordering_step_three_usebalance) {
            TransitionManager.beginDelayedTransition(rootView.findViewById<RelativeLayout>(R.id.relativelayout_fragment_ordering_step_three_basic))
            this.initiateEnablePayButton()
            initiateAttachIsUseBonus(isChecked)

            when {
                isChecked -> {
                    AnalyticsEventsHelper.orderStepThreeUseBonus()
                    this.initializeBonusesUsedView()
                    this.initiateCalculateBonusesWillBeUsed()
                    rootView.findViewById<RelativeLayout>(R.id.relativelayout_fragment_ordering_step_three_lack_bonuses)?.visibility = View.VISIBLE
                }
                else -> {
                    rootView.findViewById<TextView>(R.id.textview_fragment_ordering_step_three_total_price)?.text = totalSum.toString()
                    rootView.findViewById<RelativeLayout>(R.id.relativelayout_fragment_ordering_step_three_lack_bonuses)?.visibility = View.GONE
                }
            }
        }
    }

    override fun initializeBonusesUsedView() {
        // With a total of 3000: a balance of 0 shows the no-bonuses text, 5000 shows 3000 used,
        // and 1200 shows 1200 used.
        if (presenter.initiateExtractBonusAmount() <= 0) {
            rootView.findViewById<TextView>(R.id.textview_fragment_ordering_step_three_lackbonus_amount)?.text = getString(R.string.fragment_ordering_step_three_no_bonuses)
        } else if (presenter.initiateExtractBonusAmount() >= totalSum) {
            rootView.findViewById<TextView>(R.id.textview_fragment_ordering_step_three_lackbonus_amount)?.text = getString(R.string.fragment_ordering_step_three_bonus_used, totalSum)
        } else if (presenter.initiateExtractBonusAmount() < totalSum) {
            rootView.findViewById<TextView>(R.id.textview_fragment_ordering_step_three_lackbonus_amount)?.text = getString(R.string.fragment_ordering_step_three_bonus_used, presenter.initiateExtractBonusAmount())
        }
    }

    override fun initiateCalculateBonusesWillBeUsed() {
        // Remaining amount after bonuses, never below zero: 3000 with 1200 in bonuses shows
        // "1800", and with 5000 it shows "0". The text is written without the grouping and suffix
        // used at start.
        if (totalSum - presenter.initiateExtractBonusAmount() > 0) {
            rootView.findViewById<TextView>(R.id.textview_fragment_ordering_step_three_total_price)?.text = (totalSum - presenter.initiateExtractBonusAmount()).toString()
        } else {
            rootView.findViewById<TextView>(R.id.textview_fragment_ordering_step_three_total_price)?.text = "0"
        }
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // The event is reported only when the change field loses focus.
        if (view.id == R.id.edittext_fragment_ordering_step_three_change_value) {
            if (!hasFocus) {
                AnalyticsEventsHelper.orderStepThreeChange()
            }
        }
    }

    override fun setNewArgs(args: Bundle?) {

    }

    override fun initializeLayout(): Int {
        return R.layout.fragment_ordering_step_three
    }

    override fun isDrawerDisabled(): Boolean {
        return false
    }

    /**
     * Left empty; payment-type loading shows its own progress bar through
     * displayPaymentTypesProgress.
     */
    override fun displayProgress() {

    }

    override fun dismissProgress() {

    }

    override fun initializeToolbarShadow() {

    }

    override fun initiateAnalyticsTransaction(cartItems: ArrayList<CartItem>) {
        // Both calls require orderResponseItem to be set, as it is once processOrderRequest has
        // run.
        Analitics.sendTransaction(context(), orderResponseItem!!, cartItems)
        Analitics.sendFirebaseTransaction(context(), orderResponseItem!!)
    }

    override fun onResume() {
        super.onResume()
        // Attaches again on every resume, matching presenter.onStop in onStop. The step "3"
        // order-creation event is also sent on every resume, not just once.
        presenter.attach(this)
        this.initiateSendOrderCreationEvent()
    }



    override fun initiateSendOrderCreationEvent() {
        YandexMetricaHelper.sendOrderCreationEvent("3")
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }
}
