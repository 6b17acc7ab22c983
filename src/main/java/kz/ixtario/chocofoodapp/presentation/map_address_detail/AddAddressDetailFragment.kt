/*
 * Screen for editing one address's detail fields and then saving or deleting it. It is built from
 * arguments holding an AddressItem and an optional from-map flag. It fills the form from that
 * item, and text listeners keep per-field flags that decide whether saving is allowed. On save it
 * writes the form into the item and sends it to the view model, whose events close the screen or
 * offer a retry. The keyboard resize mode is set on each resume and switched back to pan when the
 * view is destroyed.
 */
package kz.ixtario.chocofoodapp.presentation.map_address_detail

import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.RetryAction
import kz.ixtario.chocofoodapp.core.extensions.argumentDelegate
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.FragmentAddAddressDetailBinding
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

@AndroidEntryPoint(BaseFragment::class)
class AddAddressDetailFragment :
    Hilt_AddAddressDetailFragment(R.layout.fragment_add_address_detail) {
    
    companion object {
        private const val ADDRESS_ITEM = "addressItem"
        private const val ADDRESS_FROM_MAP = "ADDRESS_FROM_MAP"
        /**
         * Public result key; handleDeleteAddress posts it with an empty bundle so the previous
         * screen can react to a deletion.
         */
        const val ADDRESS_DELETE_STATE = "addressDeleteState"
        
        fun newInstance(addressItem: AddressItem?) =
            AddAddressDetailFragment().apply {
                arguments = bundleOf(ADDRESS_ITEM to addressItem)
            }
        
        /**
         * When fromMap is true, a successful save finishes the whole activity instead of only
         * stepping back.
         */
        fun newInstanceFromMap(addressItem: AddressItem?, fromMap: Boolean) =
            AddAddressDetailFragment().apply {
                arguments = bundleOf(
                    ADDRESS_ITEM to addressItem,
                    ADDRESS_FROM_MAP to fromMap
                )
            }
    }

    override fun initializeFragmentTag(): String = javaClass.simpleName
    override fun initializeExperimentToolbar(title: String) {
        // Hides the base activity's centered toolbar; the title is ignored because this layout has
        // its own back and delete buttons.
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    private val addressItem by argumentDelegate<AddressItem>()
    /**
     * Checked with == true, so only an explicit true changes navigation; newInstance never sets
     * this flag.
     */
    private val addressFromMap by argumentDelegate<Boolean>(ADDRESS_FROM_MAP)
    private val viewModel by viewModels<AddAddressDetailViewModel>()
    private val binding by viewBindingWithBinder(FragmentAddAddressDetailBinding::bind)

    /**
     * Each flag records whether its field is non-empty. Only the apartment, building and street
     * flags take part in handleButtonState.
     */
    private var isApartmentSet = false
    private var isBuildingSet = false
    private var isEntranceSet = false
    private var isFloorSet = false
    private var isStreetSet = false
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before the form is filled, so the setText calls in
        // initAddressData already set the flags and the save button state.
        initializeListeners()
        initAddressData()
        subscribeToObserver()
    }
    
    override fun onResume() {
        super.onResume()
        initToolbar()
        // Resize lets the keyboard shrink the layout so the lower fields and the save button stay
        // reachable; onDestroyView restores the pan mode.
        activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onDestroyView() {
        activity?.window?.setSoftInputMode(SOFT_INPUT_STATE_UNSPECIFIED or SOFT_INPUT_ADJUST_PAN)
        super.onDestroyView()
    }
    
    private fun initAddressData() {
        addressItem?.apply {
            binding.etAddressTitle.setText(title ?: "")

            binding.etAddress.setText(street)
            binding.etBuilding.setText(building)
            // Street and building are locked when the item already has them, and are editable only
            // when they are missing.
            binding.etAddress.isEnabled = street.isNullOrEmpty()
            binding.etBuilding.isEnabled = building.isNullOrEmpty()
            isBuildingSet = !building.isNullOrEmpty()
            isStreetSet = !street.isNullOrEmpty()

            binding.etApartment.setText(apartment ?: "")
            binding.etFloor.setText(floor ?: "")
            binding.etEntrance.setText(entrance ?: "")
            binding.etCommentToAddress.setText(comment ?: "")
            // Checking the box fires its listener, which hides and clears apartment, floor and
            // entrance right after they were filled above.
            if (this.iApartmentPrivateHouse(getString(R.string.viewholder_address_private_house))) {
                privateHouseChecked(true)
                binding.cbPrivateHouse.isChecked = true
            }
        }
    }

    private fun initializeListeners() {
        binding.backButton.setOnClickListener { mainActivity.onBackPressed() }

        binding.deleteBtn.setOnClickListener {
            // Does nothing when no item was passed; deletion uses server_ID.
            addressItem?.let { viewModel.deleteAddress(it.server_ID) }
        }
        binding.btnSaveAddress.setOnClickListener {
            AnalyticsEventsHelper.addressSave(AnalyticsEventsHelper.ScreenCategories.ADDRESS_DETAILS)
            // Form values must be copied into the item before it is handed to saveAddress.
            fillAddressItem()
            addressItem?.let { viewModel.saveAddress(it) }
        }

        binding.etEntrance.doOnTextChanged { text, _, _, _ ->
            isEntranceSet = !text.isNullOrEmpty()
            handleButtonState()
        }
        binding.etFloor.doOnTextChanged { text, _, _, _ ->
            isFloorSet = !text.isNullOrEmpty()
            handleButtonState()
        }
        binding.etApartment.doOnTextChanged { text, _, _, _ ->
            isApartmentSet = !text.isNullOrEmpty()
            handleButtonState()
        }
        binding.etAddress.doOnTextChanged { text, _, _, _ ->
            isStreetSet = !text.isNullOrEmpty()
            handleButtonState()
        }

        binding.etBuilding.doOnTextChanged { text, _, _, _ ->
            isBuildingSet = !text.isNullOrEmpty()
            handleButtonState()
        }

        // Clearing or refilling the fields triggers their text listeners, which run
        // handleButtonState again with the updated flags.
        binding.cbPrivateHouse.setOnCheckedChangeListener { _, isChecked ->
            handleButtonState()
            privateHouseChecked(isChecked)
            if (isChecked) clearAddressAdditionalData() else fillAddressAdditionalData()
        }
    }

    private fun privateHouseChecked(isChecked: Boolean) {
        binding.tilApartment.setVisible(!isChecked)
        binding.tilEntrance.setVisible(!isChecked)
        binding.tilFloor.setVisible(!isChecked)
    }

    private fun fillAddressAdditionalData() {
        addressItem?.apply {
            // An apartment that equals the private-house text is shown as empty, so the marker
            // never appears as a typed apartment when the box is unchecked.
            binding.etApartment.setText(
                apartment.takeUnless { it == getString(R.string.viewholder_address_private_house) } ?: ""
            )
            binding.etFloor.setText(floor ?: "")
            binding.etEntrance.setText(entrance ?: "")
        }
    }
    
    private fun fillAddressItem() {
        addressItem?.let {
            it.title = binding.etAddressTitle.text?.toString()
            // For a private house, the private-house string resource is stored as the apartment
            // value in place of the typed text.
            it.apartment = if (binding.cbPrivateHouse.isChecked) {
                getString(R.string.viewholder_address_private_house)
            } else {
                binding.etApartment.text?.toString()
            }
            it.floor = binding.etFloor.text.toString()
            it.entrance = binding.etEntrance.text.toString()
            it.comment = binding.etCommentToAddress.text?.toString()
            it.building = binding.etBuilding.text.toString()
            it.street = binding.etAddress.text.toString()
            // Coordinates are cut to their first 8 characters
            it.lat = it.lat.toString().take(8).toDouble()
            it.lon = it.lon.toString().take(8).toDouble()
        }
    }

    private fun clearAddressAdditionalData() {
        binding.etApartment.setText("")
        binding.etFloor.setText("")
        binding.etEntrance.setText("")
    }
    
    private fun subscribeToObserver() {
        viewModel.saveAddressEvent.observeEvent(viewLifecycleOwner, ::handleSaveAddress)
        viewModel.deleteAddressState.observe(viewLifecycleOwner, ::handleDeleteAddress)
    }

    /**
     * The result is not inspected, so every emitted state posts the delete result and goes back.
     */
    internal fun handleDeleteAddress(result: Result<Unit>) {
        setFragmentResult(ADDRESS_DELETE_STATE, bundleOf())
        mainActivity.onBackPressed()
    }

    /**
     * Failed shows the error message, or a generic text when there is none. Retry resends the item
     * as it is, without reading the form again.
     */
    internal fun handleSaveAddress(result: Result<Unit>) {
        when (result) {
            is Success -> if (addressFromMap == true) mainActivity.finish()
            else mainActivity.onBackPressed()
            is Failed -> showSnackbar(result.exception.message ?: getText(R.string.something_went_wrong_error),
                action = RetryAction { addressItem?.let { viewModel.saveAddress(it) } })
            else -> Unit
        }
    }

    private fun initToolbar() {
        // The delete button is shown only for an item with a non-zero server_ID. This check runs
        // again on every resume.
        addressItem?.let { binding.deleteBtn.setVisible(it.server_ID!=0) }
    }

    /**
     * Example: with the box checked, building "5" and street "Abay" are enough to enable saving;
     * with it unchecked, an apartment is also required.
     */
    private fun handleButtonState() {
        if (!binding.cbPrivateHouse.isChecked) {
            binding.btnSaveAddress.isEnabled = isApartmentSet
                    && isBuildingSet && isStreetSet
        } else binding.btnSaveAddress.isEnabled = isBuildingSet && isStreetSet
    }
}
