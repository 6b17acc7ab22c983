/*
 * Shows a bottom sheet where the user picks how to pay for a restaurant order: saved bank cards, a
 * ChocoPayment option or cash, depending on which methods the restaurant accepts. The arguments
 * carry the restaurant, an optional card provider and the payment chosen so far. onViewCreated
 * reads the restaurant's payment methods, builds the views and adapters, and only then observes
 * the view model's bank card stream. listPayments is shared by adapter setup, the card result
 * handler and click handling, so a clicked position indexes into it. Every choice is reported as a
 * "CHOOSE_PAYMENT" fragment result, and the sheet then closes.
 */
package kz.ixtario.chocofoodapp.presentation.cart.paymentlist

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.snackbar.BaseTransientBottomBar
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.RetryAction
import kz.ixtario.chocofoodapp.core.extensions.argumentDelegate
import kz.ixtario.chocofoodapp.core.extensions.argumentNonNullDelegate
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.setLetterSpacingPx
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.payment_provider.CardProvider
import kz.ixtario.chocofoodapp.core.payment_provider.Provider
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.databinding.PaymentChooserFragmentBinding
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.BankCard
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.payment.CardPayment
import kz.ixtario.chocofoodapp.domain.models.payment.CashPayment
import kz.ixtario.chocofoodapp.domain.models.payment.ChocoPayment
import kz.ixtario.chocofoodapp.domain.models.payment.Payment
import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant
import kz.ixtario.chocofoodapp.presentation.cart.paymentlist.adapter.BankCardChooserAdapter
import kz.ixtario.chocofoodapp.presentation.cart.paymentlist.adapter.CommonPaymentAdapter
import kz.ixtario.chocofoodapp.presentation.cart.paymentlist.adapter.PaymentsAdapter
import kz.ixtario.chocofoodapp.presentation.views.RoundedSelectorBackgroundDrawable

/**
 * Hilt injects this fragment through the Hilt_PaymentChooserFragment base, which takes
 * BottomSheetDialogFragment as its superclass, so the screen opens as a bottom sheet dialog.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class PaymentChooserFragment : Hilt_PaymentChooserFragment(R.layout.payment_chooser_fragment) {

    /**
     * The public keys and type strings are shared with whoever reads the "CHOOSE_PAYMENT" result;
     * the private ones only name this fragment's own arguments.
     */
    companion object : Tagger() {
        private const val COMPLEX_RESTAURANT = "COMPLEX_RESTAURANT"
        private const val PROVIDER = "provider"
        const val PAYMENT_DATA = "PAYMENT_DATA"
        const val PAYMENT_TYPE = "PAYMENT_TYPE"
        const val BANK_CARD_ITEM = "BANK_CARD_ITEM"
        const val PAYMENT_TYPE_BONUSES = "balance"
        const val PAYMENT_TYPE_CARD = "card"
        const val PAYMENT_TYPE_CASH = "cash"
        const val PAYMENT_TYPE_RAKHMET = "rakhmet"
        const val PAYMENT_TYPE_RAHMET = "rahmet"
        const val ADD_BANK_CARD = "ADD_BANK_CARD"

        /**
         * Builds the fragment with its arguments set; provider and payment may be null and are
         * read back through nullable argument delegates.
         */
        fun showPaymentChooserFragment(
            restaurant: ComplexRestaurant,
            provider: Provider?,
            payment: Payment? = null
        ): PaymentChooserFragment {
            val fragment = PaymentChooserFragment()
            fragment.arguments = bundleOf(
                COMPLEX_RESTAURANT to restaurant,
                PROVIDER to provider,
                PAYMENT_DATA to payment
            )
            return fragment
        }
    }

    /**
     * Tells a PaymentsAdapter which fixed payment row it renders.
     */
    sealed class Option {
        object ChocoPaymentType : Option()
        object CashPaymentType : Option()
    }

    private val binding by viewBindingWithBinder(PaymentChooserFragmentBinding::bind)
    private val viewModel: PaymentChooserViewModel by viewModels()

    private val provider by argumentDelegate<CardProvider>()
    private val bankCardsAdapter: BankCardChooserAdapter by lazy {
        BankCardChooserAdapter(::bankCardClickedListener)
    }
    private val adapter: CommonPaymentAdapter by lazy {
        CommonPaymentAdapter(::handleClickPayment)
    }
    /**
     * Stays null until onViewCreated; while it is null, no sections or fixed payments are added.
     */
    private var restaurantsAvailable: Restaurant.PaymentMethods? = null

    private val restaurant by argumentNonNullDelegate<ComplexRestaurant>(COMPLEX_RESTAURANT)
    /**
     * Row order: ChocoPayment and CashPayment are appended during setup, and cards are inserted in
     * front of them when they load.
     */
    private val listPayments: MutableList<Payment> = mutableListOf()
    private val payment by argumentDelegate<Payment>(PAYMENT_DATA)
    private val bankCards: MutableList<BankCard> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initializeAdapters and processUserBankCards, which both read these
        // flags.
        restaurantsAvailable = restaurant.restaurant.paymentMethods
        initView()
        initListeners()
        // Runs before the observer is attached, so the fixed rows are already in listPayments when
        // the cards are put in front of them.
        initializeAdapters()
        subscribeToObservers()
    }

    private fun initListeners() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnAddCard.setOnClickListener { addCard() }
    }

    private fun initView() {
        with(binding.btnAddCard) {
            val colorSecondary50 = resources.getColor(R.color.color_bg_сontent)
            val colorDivider = resources.getColor(R.color.color_bg_сontent)
            // Rounded selector background using the xlarge corner radius, with a 1dp stroke in the
            // divider color.
            background = RoundedSelectorBackgroundDrawable.createRoundedSelector(
                resources.getDimension(R.dimen.cr_radius_xlarge),
                colorSecondary50,
                colorDivider,
                strokeWidthDp = 1f,
                strokeColor = resources.getColor(R.color.color_divider)
            )
        }
        binding.btnAddCard.setLetterSpacingPx(0.15f)
    }

    private fun subscribeToObservers() {
        viewModel.userBankCardState.observeEvent(viewLifecycleOwner, ::processUserBankCards)
    }

    /**
     * On Success, bankCards is replaced with the response (or emptied when the response list is
     * null), and each card is inserted at index 0 of listPayments if the restaurant takes cards.
     * Example: cards A then B become B, A, Choco, Cash. listPayments is not cleared first, so each
     * later Success adds its cards in front of any added before. Failed shows an indefinite
     * snackbar whose action asks the view model to reload the cards; any other state hides the
     * list.
     */
    internal fun processUserBankCards(result: Result<BaseResponse<List<BankCard>>>) {
        when (result) {
            is Success -> {
                bankCards.clear()
                bankCards.addAll(result.data.result ?: emptyList())
                bankCardsAdapter.submitList(result.data.result)
                if (restaurantsAvailable?.card == true) {
                    result.data.result?.forEach { card ->
                        listPayments.add(0, CardPayment(card))
                    }
                }
                adapter.submitList(listPayments)
                binding.mainRecyclerView.setVisible(true)
            }
            is Failed -> {
                showSnackbar(
                    text = result.exception.message ?: getString(R.string.something_went_wrong_error),
                    duration = BaseTransientBottomBar.LENGTH_INDEFINITE,
                    action = RetryAction { viewModel.getUserBankCards() }
                )
            }
            else -> binding.mainRecyclerView.setVisible(false)
        }
    }

    private fun initializeAdapters() {
        val concatAdapter = ConcatAdapter()

        // For each payment method the restaurant enables, a section is added to the concat
        // adapter; Choco and cash also get a fixed entry in listPayments. The add card button is
        // shown only when cards are accepted.
        restaurantsAvailable?.let { pm ->
            if (pm.card) concatAdapter.addAdapter(bankCardsAdapter)
            if (pm.rakhmet) concatAdapter.addAdapter(PaymentsAdapter(Option.ChocoPaymentType, ::chocoPaymentClickedListener))
            if (pm.cash) concatAdapter.addAdapter(PaymentsAdapter(Option.CashPaymentType, ::cashPaymentClickedListener))
            setAddCardView(pm.card)
            if (pm.rakhmet) listPayments.add(ChocoPayment)
            if (pm.cash) listPayments.add(CashPayment)
        }
        binding.mainRecyclerView.adapter = adapter
        // Marks as selected the row whose title matches the passed payment's title, resolved
        // through the activity.
        adapter.updateSelected(payment?.getTitle(requireActivity()) ?: "")
        adapter.submitList(listPayments)
    }

    private fun setAddCardView(isVisible: Boolean) {
        // Uses the provider's label when there is one and falls back to the default add card
        // string otherwise.
        binding.btnAddCard.setText(
            provider?.newCardLabelResource ?: R.string.fragment_payment_chooser_add_card
        )
        binding.btnAddCard.setVisible(isVisible)
    }

    /**
     * Reports the chosen card together with the card payment type.
     */
    internal fun bankCardClickedListener(bankCardItem: BankCard) {
        val bundle = bundleOf(
            BANK_CARD_ITEM to bankCardItem,
            PAYMENT_TYPE to PAYMENT_TYPE_CARD
        )
        setFragmentResultAndDismiss(bundle)
    }

    internal fun cashPaymentClickedListener() {
        val bundle = bundleOf(PAYMENT_TYPE to PAYMENT_TYPE_CASH)
        setFragmentResultAndDismiss(bundle)
    }

    internal fun chocoPaymentClickedListener() {
        val bundle = bundleOf(PAYMENT_TYPE to PAYMENT_TYPE_RAHMET)
        setFragmentResultAndDismiss(bundle)
    }

    /**
     * Sends only the ADD_BANK_CARD flag, with no PAYMENT_TYPE, so the receiver can tell this
     * request apart from a payment choice.
     */
    private fun addCard() {
        val bundle = bundleOf(
            ADD_BANK_CARD to true
        )
        setFragmentResultAndDismiss(bundle)
    }

    private fun setFragmentResultAndDismiss(bundle: Bundle) {
        // The result is set before dismiss so that it is delivered even though this fragment is
        // closing.
        setFragmentResult("CHOOSE_PAYMENT", bundle)
        dismiss()
    }

    internal fun handleClickPayment(position: Int) {
        // Positions outside listPayments are ignored, and the sheet stays open.
        val payment = listPayments.getOrNull(position) ?: return

        // Any other Payment subtype is sent with an empty type string.
        val paymentName = when (payment) {
            is CardPayment -> PAYMENT_TYPE_CARD
            is CashPayment -> PAYMENT_TYPE_CASH
            is ChocoPayment -> PAYMENT_TYPE_RAHMET
            else -> ""
        }

        // Match the selected card payment back to its bank card by the displayed title
        val paymentCard = if (payment is CardPayment) {
            // Rebuilds the card title format to find the matching card; e.g. cardType value "VISA"
            // with lastFour "1234" gives "Visa *1234". If two cards share a type and last four
            // digits, the first one wins; if no title matches, the card is null.
            bankCards.find { bankCard ->
                payment.getTitle(requireActivity()) == "${bankCard.cardType?.value?.lowercase()?.capitalize()} *${bankCard.lastFour}"
            }
        } else {
            null
        }

        // Sends the type, the payment itself and the matched card, which is null for non-card
        // payments.
        setFragmentResult(
            "CHOOSE_PAYMENT",
            bundleOf(
                PAYMENT_TYPE to paymentName,
                PAYMENT_DATA to payment,
                BANK_CARD_ITEM to paymentCard
            )
        )
        dismiss()
    }
}
