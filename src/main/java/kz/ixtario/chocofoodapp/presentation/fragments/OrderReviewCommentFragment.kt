/*
 * Shows a screen where the user rates a finished order and writes a comment, then hands the text
 * and star count to the presenter to create a review. The order list, restaurant slug and starting
 * rating arrive through the bundle built by newInstance and are read in onCreate. Dependencies are
 * injected in onCreateView, and onViewCreated then attaches the presenter, fills the order code,
 * date and stars, sets the send button state and wires the listeners. When the presenter reports a
 * created review, the order id goes back to the host activity as a result and the activity
 * finishes.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import java.io.Serializable
import javax.inject.Inject
import kotlin.math.ceil
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.domain.models.AvailableReviewsItem
import kz.ixtario.chocofoodapp.domain.models.ReviewCreate
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.contracts.OrderReviewCommentFragmentContract
import kz.ixtario.chocofoodapp.presentation.dialog.DialogMessage
import kz.ixtario.chocofoodapp.presentation.dialog.LoaderProjectDialog
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.presenter.OrderReviewCommentFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar

class OrderReviewCommentFragment : BaseFragment(),
    View.OnClickListener,
    SimpleRatingBar.OnRatingBarChangeListener,
    OrderReviewCommentFragmentContract.View ,
    View.OnKeyListener,
    TextWatcher{

    companion object {
        private val ARG_DATA = "arg_data"
        private val ARG_REST_SLUG = "arg_rest_slug"
        private val ARG_RATE = "rate"
        /**
         * Public key under which processCreatedReview puts the reviewed order id in the result
         * intent, so the receiving activity must read it with this same constant.
         */
        val EXTRA_COMMENT_ORDER_ID = "kz.ixtario.chocofoodapp.presentation.fragments.extra_comment_order_id"

        /**
         * Packs the items, slug and rate into the arguments bundle, where initializeArguments
         * reads them back under the same private keys.
         */
        fun newInstance(availableReviewsItems: ArrayList<AvailableReviewsItem>,restSlug: String, rate: Int): OrderReviewCommentFragment {

            val orderReviewCommentFragment = OrderReviewCommentFragment()
            val args = Bundle()
            args.putParcelableArrayList(ARG_DATA, availableReviewsItems)
            args.putString(ARG_REST_SLUG , restSlug)
            args.putInt(ARG_RATE, rate)
            orderReviewCommentFragment.arguments = args
            return orderReviewCommentFragment
        }
    }

    @Inject
    lateinit var presenter : OrderReviewCommentFragmentPresenter

    /**
     * Order review items
     */
    private var reviews : ArrayList<AvailableReviewsItem>? = null
    private var orderRate : Int = 0
    private var restaurantSlug : String? = null
    private var reviewItem : AvailableReviewsItem? = null
    /**
     * Holds the whitespace-split tokens of the comment text, rebuilt by initiateResetWordsCount.
     */
    private var currentWordsCount: Array<String>? = null
    /**
     * Number of tokens of three or more characters; it only grows inside
     * initiateCountAllowedWords, so it must be zeroed before each recount.
     */
    private var allowedWordsCounts: Int = 0

    /**
     * One dialog instance is reused for every progress display, so dismissProgress can check
     * whether this same object is currently added.
     */
    var loader = LoaderProjectDialog()

    /**
     * Uses view!!, so it must run only after the view exists, as it does at the end of
     * onViewCreated.
     */
    override fun initializeListeners() {
        view!!.findViewById<Button>(R.id.button_fragment_order_review_comment_send)?.setOnClickListener(this)
        view!!.findViewById<SimpleRatingBar>(R.id.ratingbar_fragment_order_review_comment_rate)?.setOnRatingBarChangeListener(this)
        view!!.findViewById<EditText>(R.id.edittext_fragment_order_review_comment).setOnKeyListener(this)

    }

    override fun initializeArguments() {
        reviews = arguments?.getParcelableArrayList<AvailableReviewsItem>(ARG_DATA)
        restaurantSlug = arguments?.getString(ARG_REST_SLUG)
        // A missing rate key gives 0, which leaves the bar empty.
        orderRate = arguments?.getInt(ARG_RATE) ?: 0
        // Only the first item is used for this screen; the list must hold at least one item, since
        // get(0) on an empty list throws.
        reviewItem = reviews?.get(0)

    }

    override fun setNewArgs(args: Bundle?) {
    }

    override fun displayProgress() {
        DialogLauncher.show(mainActivity as AppCompatActivity, loader, LoaderProjectDialog.TAG)
    }

    override fun dismissProgress() {
        // Both checks keep dismiss from running on a detached fragment or on a loader that was
        // never shown.
        if (isAdded) {
            if (loader.isAdded) {
                loader?.dismiss()
            }
        }
    }

    override fun displayMessage(message: String) {
        DialogLauncher.show(mainActivity as AppCompatActivity, DialogMessage(message) , DialogMessage.TAG)
    }

    override fun context(): Context {
        // Falls back to the application context when the fragment is not attached, so callers
        // always get a non-null context.
        return context ?: AppController.instance.applicationContext
    }

    override fun initializeFragmentTag(): String {
        return OrderReviewCommentFragment::class.java.name
    }

    override fun initializeActionBar() {
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setBackgroundColor(ContextCompat.getColor(context(), R.color.choco_color_main_red))
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setTitleTextColor(ContextCompat.getColor(context(), R.color.choco_color_main_red))
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.title = getString(R.string.text_comment_header)
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.close, R.color.choco_color2)
        // The toolbar is styled first and then installed as the support action bar, after which
        // the home display and close handler are set on it.
        mainActivity.setSupportActionBar(activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base))
        mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setNavigationOnClickListener { mainActivity.onBackPressed() }
    }

    override fun initializeExperimentToolbar(title: String) {
        // The given title is ignored and the comment header is always used.
        super.initializeExperimentToolbar(getString(R.string.text_comment_header))
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.close, R.color.choco_color31)
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setNavigationOnClickListener {  activity?.onBackPressed() }
    }

    override fun initializeToolbarShadow() {
        initiateToolbarShadowStatus(true)
    }

    override fun isDrawerDisabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Injection happens here so the lateinit presenter is set before onViewCreated calls
        // attach on it; reading it earlier would throw.
        initializeDependencies()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached again in onResume, pairing with the onStop call to the presenter.
        presenter.attach(this)
        initializeViews()
        initializeBasicInformation()
        initializeReviewButtonState()
        initializeListeners()
    }

    override fun canBeAddedMultipleTimes(): Boolean {
        return true
    }

    override fun initializeLayout(): Int {
        return R.layout.fragment_order_review_comment
    }

    override fun initializeDependencies() {
        val orderLocalDataSources = DaggerRepositoryComponent.builder()
                .databaseModule(DatabaseModule(context()))
                .repositoryModule(RepositoryModule())
                .build()
        orderLocalDataSources.inject(this)
    }

    override fun initializeViews() {

    }

    override fun initializeBasicInformation() {

        // Formats the order code after a number sign, e.g. code 1234 gives "№ 1234".
        view!!.findViewById<AppCompatTextView>(R.id.textview_fragment_order_review_comment_code)?.text = String.format("№ %d",reviewItem?.order_code)
        view!!.findViewById<AppCompatTextView>(R.id.textview_fragment_order_review_comment_date)?.text = reviewItem?.dateFormat
        // Shows the rating passed in; this call is not from the user, so initializeRating leaves
        // it unrounded.
        view!!.findViewById<SimpleRatingBar>(R.id.ratingbar_fragment_order_review_comment_rate)?.setRating(orderRate.toFloat())
    }

    /**
     * Switches the send button's clickable flag and uses the red background as the active look.
     */
    override fun enableCommentButton() {
        view!!.findViewById<Button>(R.id.button_fragment_order_review_comment_send)?.setClickable(true)
        view!!.findViewById<Button>(R.id.button_fragment_order_review_comment_send)?.background = ContextCompat.getDrawable(context(), R.drawable.rounded_red_button)
    }

    override fun disableCommentButton() {
        view!!.findViewById<Button>(R.id.button_fragment_order_review_comment_send)?.setClickable(false)
        view!!.findViewById<Button>(R.id.button_fragment_order_review_comment_send)?.background = ContextCompat.getDrawable(context(), R.drawable.rounded_circled_light_grey_background)
    }

    /**
     * The result is set only when an activity is attached; the order id is cast to Serializable so
     * it can be put as an extra, and it is null if there is no review item.
     */
    override fun processCreatedReview(review: ReviewCreate) {
        activity?.let {
            val intent = Intent()
            intent.putExtra(EXTRA_COMMENT_ORDER_ID, reviewItem?.order_id as Serializable?)
            it.setResult(Activity.RESULT_OK, intent)
        }
        activity?.finish()

    }

    override fun onClick(v: View) {
        AnalyticsEventsHelper.reviewPageSend()
        // Missing values fall back to an empty slug, order id 0 and rating 0; the float rating is
        // truncated by toInt, so 4.0 stars sends 4.
        presenter.initiateRequestCreateReview(restaurantSlug ?: "",
                reviewItem?.order_id ?: 0,
                view!!.findViewById<EditText>(R.id.edittext_fragment_order_review_comment)?.text.toString(),
                view!!.findViewById<SimpleRatingBar>(R.id.ratingbar_fragment_order_review_comment_rate)?.rating?.toInt() ?: 0)
    }

    /**
     * Each rating change first rounds a user touch to whole stars and then rechecks whether the
     * send button should be active.
     */
    override fun onRatingChanged(simpleRatingBar: SimpleRatingBar?, rating: Float, fromUser: Boolean) {
        initializeRating(fromUser, rating)
        initializeReviewButtonState()
    }

    override fun initializeRating(fromUser: Boolean, rating: Float) {
        if (fromUser)
            // Rounds up a partial star from a touch, e.g. 2.3 becomes 3.0, so the value later sent
            // is a whole number of stars.
            view!!.findViewById<SimpleRatingBar>(R.id.ratingbar_fragment_order_review_comment_rate)?.setRating(ceil(rating.toDouble()).toFloat())
    }

    override fun initializeReviewButtonState() {
        // A missing rating bar counts as 0, so the button stays inactive until at least a fraction
        // of a star is set.
        if (view!!.findViewById<SimpleRatingBar>(R.id.ratingbar_fragment_order_review_comment_rate)?.rating ?: 0f > 0f) {
            enableCommentButton()
        } else {
            disableCommentButton()
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Recounts from scratch on each edit: tokens are rebuilt and the counter zeroed before words
     * are counted again.
     */
    override fun afterTextChanged(editable: Editable) {
        initiateResetWordsCount()
        initiateCountAllowedWords()
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // The key code is compared with the IME done action; a match hides the keyboard and
            // consumes the event.
            EditorInfo.IME_ACTION_DONE -> {
                dismissKeyboard()
                true
            }
            // Other keys are reported as not handled so they reach the field and the activity.
            else -> false
        }
    }

    override fun initiateResetWordsCount() {
        allowedWordsCounts = 0
        val input: String = view!!.findViewById<EditText>(R.id.edittext_fragment_order_review_comment)?.text.toString()
        // Splits on runs of whitespace and drops trailing empty strings, e.g. "great food  ok "
        // gives ["great", "food", "ok"]; leading whitespace still leaves one empty first token.
        currentWordsCount = input.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    }

    override fun initiateCountAllowedWords() {
        currentWordsCount?.forEach {
            // Only tokens of at least three characters count, so for ["great", "food", "ok"] the
            // count becomes 2.
            if (it.length >= 3) {
                allowedWordsCounts += 1
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Lets the presenter stop its work while the screen is not visible; onResume attaches the
        // view again.
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
    }
}
