/*
 * Shows the user's saved bank cards, lets the user delete one after a confirmation dialog, and
 * starts adding a card through the payment provider the view model reports. Lifecycle hooks,
 * pull-to-refresh and button clicks call the view model, and its one-shot events come back through
 * the handle methods wired in subscribeToObservers. bankCardItems is the fragment's copy of the
 * cards shown, and delete positions from the adapter index into it. paymentProvider, set by
 * handlePaymentProvider, decides which add-card flow the button starts, and the button stays
 * hidden until it is known.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.transition.TransitionManager
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToMargin
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToPadding
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.payment_provider.CardProvider
import kz.ixtario.chocofoodapp.core.payment_provider.Provider
import kz.ixtario.chocofoodapp.core.payment_provider.ProviderCreator
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.FragmentBankCardsBinding
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.BankCard
import kz.ixtario.chocofoodapp.presentation.adapters.BankCardAdapter
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.dialog.ConfirmDeleteDialog
import kz.ixtario.chocofoodapp.presentation.dialog.WarningDialog
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.interfaces.DialogConfirmClickListener
import kz.ixtario.chocofoodapp.presentation.presenter.BankCardsFragmentViewModel
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.jalsavo.android.ioka.api.FlowResult
import kz.jalsavo.android.ioka.api.Ioka
import kz.lanralia.msdk.ui.LanraLiaPaymentInfo
import kz.lanralia.msdk.ui.LanraLiaPaymentSDK
import kz.lanralia.msdk.ui.paymentOptions

@AndroidEntryPoint(kz.ixtario.chocofoodapp.presentation.base.BaseFragment::class)
class BankCardsFragment: Hilt_BankCardsFragment(R.layout.fragment_bank_cards), DialogConfirmClickListener {

    companion object {
        fun newInstance(): BankCardsFragment = BankCardsFragment()
    }

    private val viewModel by viewModels<BankCardsFragmentViewModel>()

    private val binding: FragmentBankCardsBinding by viewBindingWithBinder(FragmentBankCardsBinding::bind)

    private var cardsAdapter: BankCardAdapter? = null
    /**
     * Holds only the cards that passed the payment-data filter, in the same order the adapter last
     * received them, so adapter positions map directly onto this list.
     */
    private val bankCardItems: MutableList<BankCard> = mutableListOf()

    private var fromOrder: Boolean = false

    /**
     * Captured when the delete icon is tapped and read when the deletion is confirmed. It stores
     * the card id rather than the position, so a reload between the two steps cannot change which
     * card is deleted.
     */
    private var cardDeleteId: String? = null

    /**
     * Stays null until the first provider event arrives. While it is null, the add button is
     * hidden and a click does nothing.
     */
    private var paymentProvider: Provider.Type? = null

    /**
     * The launcher is registered as a property initializer so the registration happens before the
     * fragment starts, which the Activity Result API requires.
     */
    private val lanraLiaAddCardActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // Result codes returned by the LanraLia SDK activity
        when (result.resultCode) {
            // Result code 1 reloads the card list from the view model. The other codes only show a
            // message.
            1 -> {
                viewModel.getUserBankCards()
            }
            100 -> {
                showSnackbar(getString(R.string.occured_payment_general_error))
            }
            200 -> {
                showSnackbar(getString(R.string.cancel_by_user))
            }
            else -> {
                showSnackbar(getString(R.string.occured_internal_error))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the host activity's intent action here, so it is read once per fragment instance
        // and before any view exists.
        initializeArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeAdapter()
        initializeViews()
        initializeListeners()
        subscribeToObservers()

        // The host activity's toolbar takes the top system inset as margin, and this fragment's
        // root takes the bottom inset as padding.
        mainActivity.binding.centeredtoolbarActivityBase.addSystemWindowInsetToMargin(top = true)
        binding.root.addSystemWindowInsetToPadding(bottom = true)
    }

    override fun onResume() {
        super.onResume()
        // Cards and provider are fetched on every resume, so returning from either add-card screen
        // also refreshes the list.
        initiateGetBankCardItems()
        viewModel.getAvailableProvider()
    }

    override fun initializeFragmentTag(): String {
        return BankCardsFragment::class.java.name
    }

    override fun initializeExperimentToolbar(title: String) {
        // The passed title is ignored, and the page title string is always used. The back icon
        // finishes the whole host activity, not just this fragment.
        super.initializeExperimentToolbar(getString(R.string.fragment_bank_cards_page_title))
        mainActivity.binding.centeredtoolbarActivityBase.apply {
            navigationIcon = ColorDrawable.applyColorToDrawable(
                mainActivity, R.drawable.icon_back, R.color.choco_color31)
            setNavigationOnClickListener { activity?.finish() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the Ioka save-card flow is handled here. The list reloads only when the result code
        // is RESULT_OK and the extra is FlowResult.Succeeded; any other outcome is dropped without
        // a message.
        if (requestCode == 1101) { // This request code is used while you use startSaveCardFlow() for tokenize your customer's card
            val result = data?.getParcelableExtra<FlowResult>("IOKA_EXTRA_RESULT_NAME")
            when {
                resultCode == Activity.RESULT_OK && result is FlowResult.Succeeded -> {
                    viewModel.getUserBankCards()
                }
            }
        }
    }

    private fun subscribeToObservers() {
        viewModel.availableCardEvent.observeEvent(viewLifecycleOwner, ::handleAvailableCards)
        viewModel.deleteCardEvent.observeEvent(viewLifecycleOwner, ::handleDeleteCard)
        viewModel.paymentProvider.observeEvent(viewLifecycleOwner, ::handlePaymentProvider)
        viewModel.iokaAccessToken.observeEvent(viewLifecycleOwner, ::handleIokaAccessToken)
        viewModel.lanraLiaSignature.observeEvent(viewLifecycleOwner, ::handleLanraLiaSignature)
    }

    internal fun handleIokaAccessToken(accessToken: String) {
        // Requires the fragment to be attached, because `activity!!` throws if it is not.
        Ioka.startSaveCardFlow(activity!!, accessToken)
    }

    internal fun handleLanraLiaSignature(info: LanraLiaPaymentInfo) {
        val paymentSdk = LanraLiaPaymentSDK(
            activity = requireActivity(),
            paymentOptions = paymentOptions {
                setPaymentInfo(info)
            },
        )
        lanraLiaAddCardActivityForResult.launch(paymentSdk.intent)
    }

    internal fun handlePaymentProvider(provider: String) {
        // valueOf throws IllegalArgumentException when the string is not exactly a Provider.Type
        // constant name.
        paymentProvider = Provider.Type.valueOf(provider)

        // The add button is shown only when the provider supports adding cards, and it is never
        // shown for QUASAVIA.
        binding.btnAddNewCard.setVisible(
            (ProviderCreator.getOrCreate(provider) as? CardProvider)?.isNewCardAddAllowed == true
                    && paymentProvider != Provider.Type.QUASAVIA
        )
    }

    internal fun handleDeleteCard(result: Result<*>) {
        // A successful delete triggers a full reload rather than removing the card locally. A
        // failure with a null message falls back to the generic error text, and any other Result
        // type is ignored.
        when (result) {
            is Success -> initiateGetBankCardItems()
            is Failed -> result.exception.message?.let { processBankCardError(it) } ?: processBankCardError(getString(R.string.something_went_wrong_error))
            else -> Unit
        }
    }

    internal fun handleAvailableCards(result: Result<BaseResponse<List<BankCard>>>) {
        when (result) {
            is Success -> processBankCardItems(result.data.result ?: emptyList())
            is Failed -> result.exception.message?.let { processBankCardError(it) } ?: processBankCardError(getString(R.string.something_went_wrong_error))
            else -> Unit
        }
    }

    private fun initializeViews() {
        // The button starts hidden so it cannot be clicked before handlePaymentProvider decides
        // whether adding is allowed.
        binding.btnAddNewCard.setVisible(false)

    }

    private fun initializeListeners() {
        binding.btnAddNewCard.setOnClickListener {
            AnalyticsEventsHelper.logEvent("bank_card_add", null)
            // Only IOKA and LANRALIA start a flow. They reply through the iokaAccessToken and
            // lanraLiaSignature events. Any other provider only logs the analytics event.
            when (paymentProvider) {
                Provider.Type.IOKA -> viewModel.getAccessToken()
                Provider.Type.LANRALIA -> viewModel.getSignatureForLanralia()
                else -> {}
            }
        }

        binding.refreshlayoutFragmentBankCards.setOnRefreshListener {
            displayProgress()
            initiateGetBankCardItems()
            viewModel.getAvailableProvider()
        }
    }

    private fun initializeArguments() {
        activity?.let {
            it.intent.action?.let { intentAction ->
                if (intentAction == "order") fromOrder = true
            }
        }

    }

    private fun displayProgress() {
        // Turns the swipe-refresh spinner off immediately, so no indicator stays visible while the
        // reload runs.
        binding.refreshlayoutFragmentBankCards.isRefreshing = false
    }

    /**
     * The adapter passes a position in the list it was last given, which matches bankCardItems.
     */
    internal fun onDeleteClick(position: Int) {
        AnalyticsEventsHelper.logEvent("bank_card_delete", null)
        initializeCardDeleteId(position)
        displayConfirmDeleteDialog()
    }

    override fun onYesConfirmClick() {
        // If no card id was captured, confirming does nothing.
        cardDeleteId?.let {
            viewModel.deleteUserBankCard(it)
        }
    }

    private fun initializeAdapter() {
        // The adapter reports delete taps through onDeleteClick and has no other link back to the
        // fragment.
        cardsAdapter = BankCardAdapter(::onDeleteClick)
        binding.recyclerviewFragmentBankCards.apply {
            this.adapter = cardsAdapter
            setHasFixedSize(true)
            this.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            )
        }
    }

    private fun displayEmptyBankCards() {
        // beginDelayedTransition animates the visibility swap between the empty-state layout and
        // the list.
        TransitionManager.beginDelayedTransition(binding.relativelayoutFragmentBankCards)
        binding.linearlayoutFragmentBankCardsEmpty.visibility = View.VISIBLE
        binding.recyclerviewFragmentBankCards.visibility = View.GONE
    }

    private fun dismissEmptyBankCards() {
        TransitionManager.beginDelayedTransition(binding.relativelayoutFragmentBankCards)
        binding.linearlayoutFragmentBankCardsEmpty.visibility = View.GONE
        binding.recyclerviewFragmentBankCards.visibility = View.VISIBLE
    }

    private fun initiateCheckBankCardsEmpty() {
        // Decides from the filtered list. If every card returned lacks payment data, the empty
        // state shows even though the server returned cards.
        if (bankCardItems.isNotEmpty()) dismissEmptyBankCards() else displayEmptyBankCards()
    }

    private fun initializeCardDeleteId(position: Int) {
        // Throws IndexOutOfBoundsException if the position is outside bankCardItems.
        cardDeleteId = bankCardItems[position].getCardId()
    }

    private fun displayConfirmDeleteDialog() {
        val dialog: ConfirmDeleteDialog = ConfirmDeleteDialog
            .newInstance(getString(R.string.fragment_bank_card_remove_card_from_list))
        // The target is looked up by the same tag that initializeFragmentTag returns. If no
        // fragment with that tag is found in the activity's manager, the target is null.
        dialog.setTargetFragment(
            activity?.supportFragmentManager?.findFragmentByTag(BankCardsFragment::class.java.name),
            0
        )
        DialogLauncher.show(mainActivity, dialog, "ConfirmDeleteDialog")
    }

    private fun initiateClearBankCardItems() {
        bankCardItems.clear()
        // The adapter gets a copy of the cleared list, not the mutable list that is then refilled.
        // processBankCardItems submits a new copy after refilling, so the adapter ends up with the
        // new contents.
        cardsAdapter?.submitList(bankCardItems.toList())
        // Also drops the RecyclerView's current child views right away instead of waiting for the
        // adapter's diff.
        binding.recyclerviewFragmentBankCards.removeAllViews()
    }

    private fun initiateGetBankCardItems() {
        viewModel.getUserBankCards()
    }

    private fun processBankCardItems(cardItems: List<BankCard>) {
        // The list is emptied before refilling, so repeated loads replace the cards instead of
        // adding duplicates.
        initiateClearBankCardItems()
        // Example: the server returns 3 cards and 1 fails isCardHasPaymentData. bankCardItems then
        // holds 2 cards at positions 0 and 1, and those are the only positions the adapter can
        // report.
        bankCardItems.addAll(
            cardItems.filter {
                it.isCardHasPaymentData()
            }
        )
        cardsAdapter?.submitList(bankCardItems.toList())
        initiateCheckBankCardsEmpty()
    }

    private fun processBankCardError(errorString: String) {
        // Both load and delete failures end up here as a warning dialog with the given text.
        DialogLauncher.show(
            mainActivity,
            WarningDialog.newInstance(errorString),
            "WarningDialog"
        )
    }

}
