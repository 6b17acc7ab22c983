/*
 * Shows the user's saved addresses and lets them open one for editing or add a new one from a map
 * screen. On view creation it registers observers on the presenter's loading, list and state
 * streams, sets click and fragment-result listeners, attaches the adapter, and only then asks the
 * presenter to load addresses. Edits made in the dialog or deletions come back as fragment results
 * and trigger the same reload. Loading toggles the progress bar, and a failed load shows a
 * snackbar whose retry repeats the request.
 */
package kz.ixtario.chocofoodapp.presentation.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.RetryAction
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToPadding
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.databinding.FragmentAddressListBookBinding
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.presentation.activities.MapAddressActivity
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.ChooseAddressFromListFragment
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.EditAddAddressFragment
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.StateAddress
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

@AndroidEntryPoint(BaseFragment::class)
class AddressListBookFragment :
    Hilt_AddressListBookFragment(R.layout.fragment_address_list_book) {

    /**
     * Lazy so the adapter is built once and reused across view recreation; item clicks pass only a
     * position, which selectAddress resolves against the adapter's current list.
     */
    private val addressAdapter: AddressAdapter by lazy {
        AddressAdapter(this::selectAddress)
    }
    private val presenter by viewModels<AddressListBookFragmentPresenter>()
    private val binding by viewBindingWithBinder(FragmentAddressListBookBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToObservers()
        setListeners()
        initializeViews()
        // Runs after observers and the adapter are in place, so the first result is shown as soon
        // as it arrives.
        presenter.getUserSuggestAddresses()
        binding.root.addSystemWindowInsetToPadding(top = true, bottom = true)
    }
    private fun initializeViews() {
        val divider = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        binding.recyclerViewAddressListBook.addItemDecoration(divider)
        binding.recyclerViewAddressListBook.adapter = addressAdapter

    }

    private fun subscribeToObservers() {
        presenter.allAddresses.observe(viewLifecycleOwner, this::handleAllAddresses)
        presenter.addressListState.observeEvent(viewLifecycleOwner, AddressListBookFragmentSubscribeToObserversClosure2(this))
        presenter.loading.observe(viewLifecycleOwner, AddressListBookFragmentSubscribeToObserversClosure3(this))
    }

    internal fun handleLoading(isLoading: Boolean) {
        binding.progressBar.setVisible(isLoading)
    }

    /**
     * A failure uses the exception message, or the generic error string when that message is null;
     * any other result state is ignored.
     */
    internal fun handleAddressListState(addressItemListState: Result<List<AddressItem>>) {
        when (addressItemListState) {
            is Failed -> {
                showSnackbar(
                    text = addressItemListState.exception.message
                        ?: getString(R.string.something_went_wrong_error),
                    action = RetryAction { presenter.getUserSuggestAddresses() })
            }
            is Success -> {
                // Submitting null first empties the list, so the new data is applied as a full
                // replacement rather than diffed against the old items.
                addressAdapter.submitList(null)
                addressAdapter.submitList(addressItemListState.data)
            }
            else -> Unit
        }
    }
    /**
     * The list and the empty placeholder are mutually exclusive; with zero addresses only the
     * empty container is visible.
     */
    internal fun handleAllAddresses(addressItems: List<AddressItem>) {
        binding.recyclerViewAddressListBook.setVisible(addressItems.isNotEmpty())
        binding.frameLayoutAddressBookEmptyContainer.setVisible(addressItems.isEmpty())
        addressAdapter.submitList(null)
        addressAdapter.submitList(addressItems)
    }
    private fun setListeners() {

        binding.addAddressButton.setOnClickListener {
            displayMapFragment()
        }
        binding.backButton.setOnClickListener {
            mainActivity.onBackPressed()
        }
        // This listener is registered on the parent fragment manager, while the one below uses the
        // child manager, where selectAddress shows the edit dialog.
        setFragmentResultListener("addressDeleteState") { _, _ ->
            presenter.getUserSuggestAddresses()
        }
        childFragmentManager.setFragmentResultListener("addressChangedKey", viewLifecycleOwner) { _, _ ->
            presenter.getUserSuggestAddresses()
        }


    }

    override fun initializeFragmentTag(): String {
       return AddressListBookFragment::class.java.name
    }

    override fun initializeExperimentToolbar(title: String) {
        // The title is not used; the base toolbar is hidden because this layout supplies its own
        // back button.
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    /**
     * A position outside the current list yields null and returns early, so no analytics event is
     * logged and no dialog opens.
     */
    internal fun selectAddress(position: Int){
        val address: AddressItem? = addressAdapter.currentList.getOrNull(position)
        address?: return
        AnalyticsEventsHelper.addressDetailsOpen(AnalyticsEventsHelper.ScreenCategories.ADDRESS_MAP)
        // Shown on the child fragment manager so that its "addressChangedKey" result reaches the
        // listener set in setListeners.
        EditAddAddressFragment.newInstance(
            addressItem = address,
            state = StateAddress.EDIT
        ).show(childFragmentManager, ChooseAddressFromListFragment::class.simpleName)
    }

    /**
     * Tags the map screen with the profile category so analytics can tell where the add flow
     * started.
     */
    private fun displayMapFragment() {
        startActivity(
            MapAddressActivity.newIntentForMap(
            requireContext(), true, AnalyticsEventsHelper.ScreenCategories.PROFILE.value)
        )
    }

    companion object: Tagger()

}
