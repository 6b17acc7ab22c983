/*
 * Shows a screen where the user rates a finished order with stars, picks feedback chips and writes
 * a comment, then sends the review through NewReviewOrderViewModel. Arguments from newInstance set
 * the starting rating, restaurant data and an initial state that decides which buttons appear.
 * onCreate reads these arguments first; onViewCreated then builds the views, wires observers and
 * listeners, and requests the order detail and chips. Order detail results replace the restaurant
 * fields, and chip results fill a flexbox list behind a shimmer cross-fade. The create-review
 * result finishes the activity with a result code chosen by the initial state, while the rating,
 * chosen chip ids and loaded order are state shared by these callbacks.
 */
package kz.ixtario.chocofoodapp.presentation.review_order

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import coil.load
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.SupportManager
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToPadding
import kz.ixtario.chocofoodapp.core.extensions.argumentNonNullDelegate
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.hide
import kz.ixtario.chocofoodapp.core.extensions.hideKeyboard
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.registerInAppReviewClient
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.show
import kz.ixtario.chocofoodapp.core.extensions.showKeyboard
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.extensions.visible
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.FragmentNewReviewOrderBinding
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.models.review.ReviewChipItem
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.dialog.DeliveredOrderDetailDialog
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.review_order.NewReviewOrderFragmentInitialState.AutoOpen
import kz.ixtario.chocofoodapp.presentation.review_order.NewReviewOrderFragmentInitialState.OrderDelivered
import kz.ixtario.chocofoodapp.presentation.review_order.NewReviewOrderFragmentInitialState.RatingSelected
import kz.ixtario.chocofoodapp.presentation.utils.inappreview.InAppReviewHelper

@AndroidEntryPoint(BaseFragment::class)
class NewReviewOrderFragment : Hilt_NewReviewOrderFragment(R.layout.fragment_new_review_order) {
    /**
     * Argument keys shared by newInstance, initializeArguments and the property delegates;
     * ORDER_ID and INITIAL_STATE are read through non-null delegates, so they must be present.
     */
    companion object {
        const val ORDER_ID = "order_id"
        const val INITIAL_STATE = "initial_state"
        const val RESTAURANT_ID = "restaurant_id"
        const val RESTAURANT_TITLE = "restaurant_title"
        const val RESTAURANT_IMAGE_URL = "restaurant_image_url"
        const val RATING = "rating"

        /**
         * Puts every value into the fragment arguments so that they are kept across recreation. A
         * rating of 0 means no stars are chosen, so chips and the comment box stay hidden until
         * the user rates. initialStateName must name a NewReviewOrderFragmentInitialState
         * constant, because initialState parses it with valueOf.
         */
        fun newInstance(
            orderID: Int,
            rating: Int = 0,
            restaurantID: String? = null,
            restaurantTitle: String? = null,
            restaurantImageURL: String? = null,
            initialStateName: String = AutoOpen.name
        ) = NewReviewOrderFragment().apply {
            arguments = Bundle().apply {
                putString(INITIAL_STATE, initialStateName)
                putString(RESTAURANT_ID, restaurantID)
                putInt(ORDER_ID, orderID)
                putString(RESTAURANT_TITLE, restaurantTitle)
                putString(RESTAURANT_IMAGE_URL, restaurantImageURL)
                putInt(RATING, rating)
            }
        }

        /**
         * Activity result codes set in setupCreateReview: RESULT_OK for the RatingSelected state,
         * RESULT_RESTAURANT for every other state.
         */
        const val RESULT_RESTAURANT = 2
        const val RESULT_OK = 1
        const val RESULT_REVIEW_SEND = "result_review_send"
    }

    private val binding by viewBindingWithBinder(FragmentNewReviewOrderBinding::bind)

    override fun initializeFragmentTag(): String = "javaClass"

    private val viewModel: NewReviewOrderViewModel by viewModels()

    @Inject
    lateinit var useDeskManager: SupportManager

    private val orderID: Int by argumentNonNullDelegate(ORDER_ID)
    private val initialStateName: String by argumentNonNullDelegate(INITIAL_STATE)

    /**
     * Parsed on every read; an initialStateName that names no constant makes valueOf throw
     * IllegalArgumentException.
     */
    private val initialState: NewReviewOrderFragmentInitialState
        get() = NewReviewOrderFragmentInitialState.valueOf(initialStateName)

    /**
     * Each chip tap goes to chipClicked, which toggles that chip's id in checkedChipIds.
     */
    private var reviewChipAdapter: NewReviewChipAdapter = NewReviewChipAdapter { chip ->
        chipClicked(chip)
    }

    @Inject
    lateinit var inAppReview: InAppReviewHelper

    /**
     * Set from arguments in initializeArguments and overwritten from the loaded order in
     * handleOrderDetail; restaurantID must be non-null before a review can be sent.
     */
    private var restaurantID: String? = null
    private var restaurantTitle: String? = null
    private var restaurantImageURL: String? = null
    /**
     * Current whole-star rating from 0 to 5; 0 means none is chosen and hides the review controls.
     */
    private var rating: Int = 0
    /**
     * Ids of the selected chips, sent with the review; cleared whenever chips are fetched for a
     * new rating.
     */
    private var checkedChipIds: MutableSet<Int> = mutableSetOf()
    /**
     * Set only after a successful order detail load; until then the order detail button does
     * nothing and analytics that read it use empty values or are skipped.
     */
    private var orderItem: OrderDetailResponseItemV2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the arguments before onViewCreated so that setupViews can use the rating and
        // restaurant fields.
        initializeArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are set up before observers and listeners, and data is requested last, so results
        // find the adapter and layout managers already in place.
        setupViews()
        setupObservers()
        setupListeners()
        getInitialData()
    }

    private fun getInitialData() {
        // Hidden again by handleOrderDetail; while it is visible, the send button ignores taps.
        binding.progressBar.show()
        viewModel.markReviewViewed(orderID)
        viewModel.getOrderDetail(orderID)
        // Does nothing when no rating was passed in; chips load later, once the user rates.
        getChips()
    }

    private fun setupViews() {
        binding.root.addSystemWindowInsetToPadding(top = true, bottom = true)

        setupRestaurantInfo()

        binding.apply {
            ratingBar.rating = rating.toFloat()
        }

        // Hides the host activity's toolbar, because this screen shows its own close button.
        mainActivity.binding.framelayoutActivityBaseToolbar.visibility = View.GONE
        binding.backButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_24))

        binding.recyclerView.apply {
            layoutManager = FlexboxLayoutManager(mainActivity).apply {
                justifyContent = JustifyContent.CENTER
                alignItems = AlignItems.CENTER
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            adapter = reviewChipAdapter
        }

        // The shimmer list gets the same flexbox layout so that its placeholders line up with the
        // real chips during the cross-fade.
        binding.shimmerRecyclerView.apply {
            layoutManager = FlexboxLayoutManager(mainActivity).apply {
                justifyContent = JustifyContent.CENTER
                alignItems = AlignItems.CENTER
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
        }

        binding.reviewCommentTextInputEdit.focusable = View.FOCUSABLE_AUTO

        // AutoOpen offers the skip and order detail buttons; the other two states offer the
        // undelivered-order support button instead.
        when (initialState) {
            AutoOpen -> {
                binding.undeliveredOrderButton.visibility = View.GONE
                binding.skipButton.visibility = View.VISIBLE
                binding.orderDetailButton.visibility = View.VISIBLE
            }

            OrderDelivered -> {
                binding.undeliveredOrderButton.visibility = View.VISIBLE
                binding.skipButton.visibility = View.GONE
                binding.orderDetailButton.visibility = View.GONE
            }

            RatingSelected -> {
                binding.undeliveredOrderButton.visibility = View.VISIBLE
                binding.skipButton.visibility = View.GONE
                binding.orderDetailButton.visibility = View.GONE
            }

            else -> {}
        }

        // Runs after the state switch, so a preset rating above 0 hides skip and order detail even
        // in AutoOpen.
        ratingChanged()
    }

    private fun setupRestaurantInfo() {
        binding.restaurantTitle.text = restaurantTitle
        binding.restaurantImage.load(restaurantImageURL)
    }

    internal fun chipClicked(chip: ReviewChipItem) {
        // Toggles the selection: Set.add returns false when the id is already present, so a second
        // tap removes it.
        if (!checkedChipIds.add(chip.id)) {
            checkedChipIds.remove(chip.id)
        }
    }

    private fun ratingChanged() {
        // Only a 5-star rating gets the liked prompt; 1 to 4 stars get the not-liked prompt.
        binding.textViewImprove.text = getString(
            if (rating == 5) {
                R.string.leave_review_did_like_order
            } else {
                R.string.leave_review_did_not_like_order
            }
        )

        // Skip and order detail are hidden once a rating exists, and this method does not show
        // them again when the rating is 0.
        if (rating > 0) {
            binding.apply {
                recyclerView.visibility = View.VISIBLE
                reviewCommentTextInputLayout.visibility = View.VISIBLE
                sendReviewButtonFrameLayout.visibility = View.VISIBLE
                textViewImprove.visibility = View.VISIBLE

                skipButton.visibility = View.GONE
                orderDetailButton.visibility = View.GONE
            }
        } else {
            binding.apply {
                recyclerView.visibility = View.GONE
                reviewCommentTextInputLayout.visibility = View.GONE
                sendReviewButtonFrameLayout.visibility = View.GONE
                textViewImprove.visibility = View.GONE
            }
        }
    }

    private fun setupListeners() {
        binding.reviewCommentTextInputEdit.apply {
            // A focused field gets 8dp top and bottom padding. Losing focus with no text shrinks
            // it to 4dp top and 12dp bottom, while a field with text keeps the focused padding.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.reviewCommentTextInputEdit.setPadding(
                        0,
                        8.dpToPx,
                        0,
                        8.dpToPx
                    )
                    binding.reviewCommentTextInputEdit.showKeyboard()
                } else if (binding.reviewCommentTextInputEdit.text.isNullOrEmpty()) {
                    binding.reviewCommentTextInputEdit.setPadding(
                        0,
                        4.dpToPx,
                        0,
                        12.dpToPx
                    )
                }
            }
        }

        // Snaps any star value to a whole rating. The ranges are checked in order, so a boundary
        // such as 2.0 falls into the lower range and gives 2, while 2.5 gives 3; 0.0 also gives 1,
        // so this listener never produces a rating of 0.
        binding.ratingBar.setOnRatingBarChangeListener { _, stars, _ ->
            binding.reviewCommentTextInputEdit.hideKeyboard()

            // Round partial stars up to a whole rating
            val newRating = when (stars) {
                in 0.0f..1.0f -> 1
                in 1.0f..2.0f -> 2
                in 2.0f..3.0f -> 3
                in 3.0f..4.0f -> 4
                in 4.0f..5.0f -> 5
                else -> 0
            }

            // Writing the snapped value back notifies this listener again with the same value; the
            // equality check below ends that second pass and skips all work when the rating is
            // unchanged.
            binding.ratingBar.rating = newRating.toFloat()

            if (rating == newRating) {
                return@setOnRatingBarChangeListener
            }
            // A new rating updates the visible controls and refetches chips, which also clears the
            // chosen chip ids.
            rating = newRating
            ratingChanged()
            getChips()
        }

        // Closing and skipping both log the review as ignored and then finish the whole activity,
        // not only this fragment.
        binding.backButton.setOnClickListener {
            AnalyticsEventsHelper.orderReviewIgnored(orderID, orderItem?.deliveryType?.toString().orEmpty())
            mainActivity.finish()
        }

        binding.reviewCommentTextInputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                scrollToTextEdit()
            }
        })

        // Whenever the layout changes while the comment field has focus, scrolls again so the
        // field stays in view after the size change.
        binding.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (binding.reviewCommentTextInputEdit.isFocused) {
                scrollToTextEdit()
            }
        }

        // Tapping the background hides the keyboard only if the comment field is focused.
        binding.mainLayout.setOnClickListener {
            if (binding.reviewCommentTextInputEdit.isFocused) {
                binding.reviewCommentTextInputEdit.hideKeyboard()
            }
        }

        binding.sendReviewButton.setOnClickListener {
            // A visible progress bar means a load or a send is running, so the tap is ignored.
            // restaurantID stays null until the arguments or a loaded order supply it, and this
            // check keeps the !! below from failing.
            if (binding.progressBar.visible || restaurantID == null) return@setOnClickListener

            binding.reviewCommentTextInputEdit.hideKeyboard()

            binding.progressBar.show()
            viewModel.createOrderReview(
                orderID,
                restaurantID!!,
                rating,
                binding.reviewCommentTextInputEdit.text.toString(),
                checkedChipIds.toList()
            )
        }

        // Logs a support click only when the order status is known, but opens support either way;
        // the undelivered-order button below does the same.
        binding.userSupportButton.setOnClickListener {
            orderItem?.status?.let {
                AnalyticsEventsHelper.supportClick(source = "REVIEW", orderStatus = it.value)
            }
            useDeskManager.openSupport(mainActivity)
        }

        binding.skipButton.setOnClickListener {
            AnalyticsEventsHelper.orderReviewIgnored(orderID, orderItem?.deliveryType?.toString().orEmpty())
            mainActivity.finish()
        }

        binding.undeliveredOrderButton.setOnClickListener {
            orderItem?.status?.let {
                AnalyticsEventsHelper.supportClick(source = "REVIEW", orderStatus = it.value)
            }
            useDeskManager.openSupport(mainActivity)
        }

        // Does nothing until the order detail has loaded.
        binding.orderDetailButton.setOnClickListener {
            orderItem?.let { item ->
                DeliveredOrderDetailDialog.newInstance(item).show(
                    childFragmentManager,
                    "DeliveredOrderDetailDialog"
                )
            }
        }
    }

    /**
     * Scrolls the view's top to the bottom edge of the comment layout (its y plus its height): for
     * example, y 600 px and height 120 px give 720 px. smoothScrollTo limits the value to the
     * maximum scroll range.
     */
    private fun scrollToTextEdit() {
        binding.scrollView.smoothScrollTo(
            0, (binding.reviewCommentTextInputLayout.y + binding.reviewCommentTextInputLayout.height).toInt()
        )
    }

    private fun setupObservers() {
        // Binds each view-model event stream to the view lifecycle and sends it to its handler
        // below.
        viewModel.getChipEvent.observeEvent(
            viewLifecycleOwner,
            ::setupChips
        )

        viewModel.createOrderReview.observeEvent(
            viewLifecycleOwner,
            ::setupCreateReview
        )

        viewModel.getOrderDetailEvent.observeEvent(
            viewLifecycleOwner,
            ::handleOrderDetail
        )

        // The in-app review client receives availability and submission callbacks; availability is
        // requested in handleOrderDetail with the order code.
        val inAppReviewClient = NewReviewOrderFragmentSetupObserversInlinedRegisterInAppReviewClientClosure(this)
        inAppReview.registerInAppReviewClient(viewLifecycleOwner, inAppReviewClient::onReviewAvailable, inAppReviewClient::onReviewSubmitted)
    }

    /**
     * On success, replaces the restaurant fields taken from the arguments with the order's own
     * values, even where the order has nulls. It then refreshes the header and keeps the order for
     * the buttons and analytics.
     */
    internal fun handleOrderDetail(result: Result<OrderDetailResponseItemV2>) {
        binding.progressBar.hide()

        when (result) {
            is Success -> {
                restaurantID = result.data.orderInfo?.restaurantId
                restaurantTitle = result.data.orderInfo?.restaurantTitle
                restaurantImageURL = result.data.orderInfo?.restaurantImage
                inAppReview.requestInAppReviewAvailability(result.data.code)

                setupRestaurantInfo()
                AnalyticsEventsHelper.reviewOpen(result.data)
                orderItem = result.data
            }

            is Failed -> {
                // Cancelled loads are ignored without a message; any other failure shows the
                // exception message or a generic error.
                if (result.exception is CancellationException) return

                showSnackbar(
                    result.exception.message ?: getString(R.string.something_went_wrong_error),
                    Snackbar.LENGTH_SHORT
                )
            }
            else -> Unit
        }
    }

    /**
     * On success, finishes the activity with a result code chosen by initialState; on failure, it
     * keeps the screen open and shows the error message.
     */
    internal fun setupCreateReview(result: Result<Unit>) {
        binding.progressBar.hide()

        when (result) {
            is Success -> {
                // The send event is logged only if the order detail has loaded; screenSource is
                // "system" for AutoOpen and "manual" for every other state.
                orderItem?.let {
                    AnalyticsEventsHelper.reviewSend(
                        orderId = orderID,
                        orderCode = it.code,
                        restaurantId = it.orderInfo?.restaurantId.orEmpty(),
                        restaurantName = it.orderInfo?.restaurantTitle.orEmpty(),
                        deliveryType = it.deliveryType?.value.orEmpty(),
                        rating = rating.toFloat(),
                        screenSource = if (initialState == AutoOpen) {
                            "system"
                        } else {
                            "manual"
                        }
                    )
                }

                when (initialState) {
                    RatingSelected -> {
                        activity?.setResult(RESULT_OK)
                    }

                    else -> {
                        activity?.setResult(RESULT_RESTAURANT)
                    }
                }
                activity?.finish()
            }

            is Failed -> {
                showSnackbar(result.exception.message ?: "")
            }
            else -> Unit
        }
    }

    /**
     * The shimmer is hidden in the submitList commit callback, so the fade to the real chips
     * starts once the new list is applied. The prompt text shows only when at least one chip
     * exists.
     */
    internal fun setupChips(result: Result<List<ReviewChipItem>>) {
        when (result) {
            is Success -> {
                reviewChipAdapter.submitList(result.data) {
                    hideShimmer()

                    binding.textViewImprove.setVisible(result.data.isNotEmpty())
                }
            }

            is Failed -> {
                // On failure, the chip list is emptied before the error snackbar appears, so chips
                // from a previous rating do not remain.
                reviewChipAdapter.submitList(emptyList()) {
                    hideShimmer()
                }
                showSnackbar(result.exception.message ?: "")
            }
            else -> Unit
        }
    }

    /**
     * Skipped for rating 0. Otherwise it shows the shimmer, drops chip selections that belonged to
     * the previous rating's chips and requests chips for the current rating.
     */
    private fun getChips() {
        if (rating > 0) {
            showShimmer()
            checkedChipIds = mutableSetOf()
            viewModel.getChips(rating)
        }
    }

    /**
     * Cross-fades from chips to shimmer over 250 ms; at the halfway point both lists are at alpha
     * 0.5, and at the end the real list is hidden. The Animation changes no transform; its
     * applyTransformation only sets the two alphas.
     */
    private fun showShimmer() {
        binding.shimmerRecyclerView.visibility = View.VISIBLE

        val animation = object : Animation() {
            override fun willChangeBounds() = true
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                binding.recyclerView.alpha = 1f - interpolatedTime
                binding.shimmerRecyclerView.alpha = interpolatedTime

                if (interpolatedTime == 1f) {
                    binding.recyclerView.visibility = View.GONE
                }
            }
        }.apply {
            duration = 250
        }

        binding.root.startAnimation(animation)
    }

    /**
     * Mirror of showShimmer: fades the chips in and the shimmer out over 250 ms, then hides the
     * shimmer list at the end.
     */
    private fun hideShimmer() {
        binding.recyclerView.visibility = View.VISIBLE

        val animation = object : Animation() {
            override fun willChangeBounds() = true
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                binding.recyclerView.alpha = interpolatedTime
                binding.shimmerRecyclerView.alpha = 1f - interpolatedTime

                if (interpolatedTime == 1f) {
                    binding.shimmerRecyclerView.visibility = View.GONE
                }
            }
        }.apply {
            duration = 250
        }

        binding.root.startAnimation(animation)
    }

    /**
     * Missing keys read as 0 or null; orderID and initialStateName are read through their own
     * delegates instead.
     */
    private fun initializeArguments() {
        rating = arguments?.getInt(RATING) ?: 0
        restaurantID = arguments?.getString(RESTAURANT_ID)
        restaurantTitle = arguments?.getString(RESTAURANT_TITLE)
        restaurantImageURL = arguments?.getString(RESTAURANT_IMAGE_URL)
    }
}
