package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.onesignal.OneSignal
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.RetryAction
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.setLetterSpacingPx
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.FragmentChooseAddressListBinding
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.presentation.activities.MapAddressActivity
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.adapter.AddressChooserAdapter
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.views.RoundedSelectorBackgroundDrawable

@AndroidEntryPoint
class ChooseAddressFromListFragment : Hilt_ChooseAddressFromListFragment(R.layout.fragment_choose_address_list) {

    /**
     * Lazy so the adapter is built once per fragment and reused across view recreation.
     */
    private val addressAdapter by lazy {
        AddressChooserAdapter(this::processChosenAddress, this::onEditAddress)
    }

    private val viewModel: ChooseAddressFromListViewModel by viewModels()

    private val binding by viewBindingWithBinder(FragmentChooseAddressListBinding::bind)

    private var mapOpenSource: String? = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initializeAdapter()
        subscribeToObservers()
        initializeListeners()
        // Runs after the observers are attached, but before any click can open the map, so
        // mapOpenSource holds the argument value by the time displayMapFragment reads it.
        initializeArguments()
        viewModel.initiateGetAddressList()
    }

    private fun initViews() = with(binding) {
        btnAddNewAddress.background = RoundedSelectorBackgroundDrawable.createRoundedSelector(
            cornerRadiusDp = resources.getDimension(R.dimen.cr_radius_xlarge),
            normalColor = resources.getColor(R.color.color_bg_сontent),
            pressedColor = resources.getColor(R.color.color_bg_сontent),
            strokeWidthDp = 1f,
            strokeColor = resources.getColor(R.color.color_divider)
        )
        btnAddNewAddress.setLetterSpacingPx(0.15f)
    }

    private fun initializeArguments() {
        // A missing argument becomes the literal text "null", not a null value, because toString()
        // is called on a nullable String; so mapOpenSource is never null after this and the null
        // check in displayMapFragment always passes.
        mapOpenSource = arguments?.getString("map_open_source").toString()
    }

    private fun subscribeToObservers() = with(viewModel) {
        allAddresses.observe(viewLifecycleOwner, ::handleAllAddresses)
        loading.observe(viewLifecycleOwner, ::handleLoading)
        // Events are consumed once, so a retry snackbar or dismissal is not replayed when the view
        // is recreated.
        addressListState.observeEvent(viewLifecycleOwner, ::handleAddressListState)
        selectedAddressState.observeEvent(viewLifecycleOwner, ::handleSelectedAddressState)
    }

    private fun handleAllAddresses(addressList: List<AddressItem>) {
        addressAdapter.submitList(addressList)
    }

    private fun handleSelectedAddressState(result: Result<AddressItem>) {
        when (result) {
            is Success -> result.data.setPropertiesForNewAddress()
            is Failed -> {
                showSnackbar(
                    text = result.exception.message
                            ?: getString(R.string.map_address_page_snackbar_raw_address_missed),
                    duration = Snackbar.LENGTH_LONG
                )
            }
            else -> Unit
        }
    }

    private fun AddressItem.setPropertiesForNewAddress() {
        // Analytics and push tags are set only when the chosen address has a city; the sheet still
        // closes without one.
        city?.let { city ->
            AnalyticsEventsHelper.ixtaRioAmplitude.setUserProperty("client_city" to city)
            OneSignal.User.addTag("client_city", city)
        }

        // The sheet closes only on success; a failure keeps it open and shows a snackbar so
        // another address can be chosen.
        dismiss()
    }

    private fun handleLoading(loading: Boolean) {
        binding.progressBar.setVisible(loading)
    }

    private fun handleAddressListState(result: Result<List<AddressItem>>) {
        if (result is Failed) {
            showSnackbar(
                text = result.exception.message ?: getString(R.string.something_went_wrong_error),
                duration = Snackbar.LENGTH_INDEFINITE,
                RetryAction {
                    viewModel.initiateGetAddressList()
                }
            )
        }
    }

    private fun processChosenAddress(adapterPosition: Int) {
        // Clicks report an adapter position, which can be stale after a submitList diff; getOrNull
        // drops an out-of-range position instead of throwing.
        val address = addressAdapter.currentList.getOrNull(adapterPosition) ?: return
        viewModel.processAddressClickAction(address)
    }

    private fun onEditAddress(adapterPosition: Int) {
        val address = addressAdapter.currentList.getOrNull(adapterPosition) ?: return
        // The parent reads this result under EDIT_ADDRESS_KEY and the address under
        // EDIT_ADDRESS_ITEM; both keys must match on the receiving side.
        setFragmentResult(EDIT_ADDRESS_KEY, bundleOf(EDIT_ADDRESS_ITEM to address))
        dismiss()
    }

    private fun initializeAdapter() = with(binding) {
        recyclerViewAddressListBook.adapter = addressAdapter
    }

    private fun displayMapFragment() {
        mapOpenSource?.let {
            AnalyticsEventsHelper.addressMapOpen(it)
        }
        val intent: Intent = MapAddressActivity.newIntentForMap(
            requireContext(), editAddress = true,
            mapOpenSource = mapOpenSource
        )

        startActivity(intent)
    }

    private fun initializeListeners() = with(binding) {
        btnAddNewAddress.setOnClickListener {
            // The map activity is started before dismissing, while requireContext() still returns
            // the attached context.
            displayMapFragment()
            dismiss()
        }

        ivClose.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val EDIT_ADDRESS_KEY = "editAddressKey"
        const val EDIT_ADDRESS_ITEM = "editAddressItem"
    }
}
