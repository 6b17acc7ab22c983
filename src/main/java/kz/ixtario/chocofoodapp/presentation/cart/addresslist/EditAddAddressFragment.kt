/*
 * A bottom sheet that edits a stored address or creates a new one, depending on the state
 * argument. onViewCreated fills the form from addressItem first, then attaches listeners, then
 * observes the view model. The save button validates, copies the form into the same addressItem
 * object and sends it to saveAddress. In NEW state a successful save then calls selectAddress, and
 * only that result closes the sheet. Saves and deletes post ADDRESS_CHANGED_KEY on the parent
 * fragment manager, and the delete button asks for confirmation before deleting.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.onesignal.OneSignal
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.TweakableOutlineProvider
import kz.ixtario.chocofoodapp.core.extensions.RetryAction
import kz.ixtario.chocofoodapp.core.extensions.ToastType
import kz.ixtario.chocofoodapp.core.extensions.argumentNonNullDelegate
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.setLetterSpacingPx
import kz.ixtario.chocofoodapp.core.extensions.setOnScrollChangeListenerLifecycleAware
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.showToast
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.databinding.FragmentEditAddressBinding
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty
import kz.ixtario.chocofoodapp.presentation.views.RoundedSelectorBackgroundDrawable

/**
 * With the base class named here, Hilt_EditAddAddressFragment sits between this class and
 * BottomSheetDialogFragment, so dialog, dismiss() and the Hilt view model are available.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class EditAddAddressFragment : Hilt_EditAddAddressFragment(R.layout.fragment_edit_address) {

	private val binding by viewBindingWithBinder(FragmentEditAddressBinding::bind)

	/**
	 * The object read from arguments is the one fillAddressItem writes into and that saveAddress,
	 * selectAddress and the retry actions receive. It is also the baseline the change listeners
	 * compare against.
	 */
	internal val addressItem: AddressItem by argumentNonNullDelegate()
	/**
	 * EDIT or NEW; this picks the title, the button text, whether delete shows and what a
	 * successful save does next.
	 */
	private val state: StateAddress by argumentNonNullDelegate()

	private val viewModel by viewModels<EditAddressViewModel>()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initViews()
		initializeListeners()
		subscribeToObserver()
	}

	/**
	 * The dialog window is reached here, not in onViewCreated. The attributes are assigned back so
	 * the 0.7 dim amount takes effect alongside FLAG_DIM_BEHIND.
	 */
	override fun onStart() {
		super.onStart()
		dialog?.run {
			window?.let { window ->
				window.attributes.run {
					dimAmount = 0.7f;
					window.attributes = this
				}
				window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
			}
		}
	}

	private fun subscribeToObserver() {
		viewModel.saveAddressEvent.observeEvent(viewLifecycleOwner, this::handleSaveAddress)
		viewModel.deleteAddressState.observe(viewLifecycleOwner, this::handleDeleteAddress)
		viewModel.selectedAddressState.observeEvent(viewLifecycleOwner, this::handleSelectedAddressState)
	}

	/**
	 * Reached only through viewModel.selectAddress, which handleSaveAddress calls for a NEW
	 * address. Success closes the sheet; failure shows the exception message or the raw-address
	 * fallback text.
	 */
	internal fun handleSelectedAddressState(result: Result<AddressItem>) {
		when (result) {
			is Success -> {
				setPropertiesForNewAddress(result.data)
				// Posted on the activity's fragment manager rather than the parent one used for
				// ADDRESS_CHANGED_KEY, so only listeners registered on the activity receive it.
				requireActivity().supportFragmentManager.setFragmentResult(ADDRESS_CREATED_KEY, bundleOf())
				dismiss()
			}
			is Failed -> {
				showSnackbar(result.exception.message
						?: getString(R.string.map_address_page_snackbar_raw_address_missed), 0)
			}
			else -> Unit
		}
	}

	private fun setPropertiesForNewAddress(addressItem: AddressItem) {
		// With a null city both the analytics property and the push tag are skipped.
		addressItem.city?.let { city ->
			AnalyticsEventsHelper.ixtaRioAmplitude.setUserProperty("client_city" to city)
			OneSignal.User.addTag("client_city", city)
		}
	}

	private fun initializeListeners() {
		binding.run {
			// Marks which fields differ from the stored address; saving is enabled while any does
			val booleans = Array(6) { false }

			// Each field sets its own slot: 0 title, 1 comment, 2 entrance, 3 floor, 4 apartment,
			// 5 private switch. For example, title "Home" edited to "Home1" sets slot 0 true and
			// the count 1 enables saving; editing back to "Home" clears it again. A null stored
			// value never equals the text, so editing such a field counts as a change even if it
			// ends up empty.
			etAddressTitleValue.doOnTextChanged { text, start, before, count ->
				booleans[0] = text.toString() != addressItem.title
				btnSaveEdits.isEnabled = booleans.count { it } > 0
			}
			etAddressCommentValue.doOnTextChanged { text, start, before, count ->
				booleans[1] = text.toString() != addressItem.comment
				btnSaveEdits.isEnabled = booleans.count { it } > 0
			}
			etApartmentEntranceValue.doOnTextChanged { text, start, before, count ->
				booleans[2] = text.toString() != addressItem.entrance
				btnSaveEdits.isEnabled = booleans.count { it } > 0
			}
			etApartmentFloorValue.doOnTextChanged { text, start, before, count ->
				booleans[3] = text.toString() != addressItem.floor
				btnSaveEdits.isEnabled = booleans.count { it } > 0
			}
			etApartmentNumberValue.doOnTextChanged { text, start, before, count ->
				etApartmentNumber.isErrorEnabled = false
				booleans[4] = text.toString() != addressItem.apartment
				btnSaveEdits.isEnabled = booleans.count { it } > 0
			}
			// Slot 5 compares the switch with the stored private-house status. Checking it hides
			// the apartment details and clears the apartment text, which fires the apartment
			// listener and updates slot 4 before the button state is recomputed here.
			switchPrivateProperty.setOnCheckedChangeListener { compoundButton, b ->
				booleans[5] = addressItem.iApartmentPrivateHouse(getString(R.string.viewholder_address_private_house)) != b
				groupAddressDetail.setVisible(!b)
				etApartmentNumberValue.setText(String.empty())
				btnSaveEdits.isEnabled = booleans.count { it } > 0
			}

			// Confirming calls deleteAddress with server_ID; the outcome arrives in
			// handleDeleteAddress.
			btnDelete.setOnClickListener {
				MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded)
						.setTitle(getString(R.string.remove_address))
						.setMessage(getString(R.string.sure_to_delete_addresss_wth_name, addressItem.getStreetAndBuilding()))
						.setNegativeButton(getString(R.string.dialog_text_logout_no)) { dialog, _ -> dialog.dismiss() }
						.setPositiveButton(getString(R.string.text_remove)) { dialog, _ ->
							viewModel.deleteAddress(addressItem.server_ID)
							dialog.dismiss()
						}.create()
						.apply {
							// The alert dialog has its own window, so the same dimming as in
							// onStart is applied once it is shown.
							setOnShowListener {
								window?.let { window ->
									window.attributes.run {
										dimAmount = 0.7f;
										window.attributes = this
									}
									window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
								}
							}
						}.show()
			}
			btnSaveEdits.setOnClickListener {
				// Nothing is written to addressItem when validation fails.
				if (validateForm().not()) return@setOnClickListener

				fillAddressItem()
				// A new address is always marked selected; an edited one keeps its current flag.
				addressItem.isSelected = state == StateAddress.NEW || addressItem.isSelected
				viewModel.saveAddress(addressItem)
			}
			ivClose.setOnClickListener {
				dismiss()
			}

			// The header gets a 10dp shadow while content is scrolled away from the top, and the
			// footer while more content lies below.
			scrollView.setOnScrollChangeListenerLifecycleAware(viewLifecycleOwner) { _, _, _, _, _ ->
				if (scrollView.canScrollVertically(-1)) llHeader.elevation = 10.dpToPx.toFloat()
				else llHeader.elevation = 0f
				if (scrollView.canScrollVertically(1)) llFooter.elevation = 10.dpToPx.toFloat()
				else llFooter.elevation = 0f
			}

		}
	}

	/**
	 * The apartment number is required unless the private-house switch is on, and it must parse as
	 * an Int: "12" passes, while "", "12a" or a value too large for Int fail and show a red stroke
	 * and error text.
	 */
	private fun validateForm(): Boolean {
		binding.run {
			if (switchPrivateProperty.isChecked.not() && etApartmentNumberValue.text.toString().toIntOrNull() == null) {
				etApartmentNumberValue.background = getBackgroundLayout(true)
				etApartmentNumber.isErrorEnabled = true
				etApartmentNumber.error = getString(R.string.enter_appartment_number)
				return false
			}
			return true
		}
	}

	/**
	 * Writes the form into the argument object, so the change listeners' baseline becomes the
	 * submitted values. With the switch on, the apartment field stores the private-house string,
	 * the same string later passed to iApartmentPrivateHouse.
	 */
	private fun fillAddressItem() {
		binding.run {
			addressItem.let { addressItem ->
				addressItem.title = etAddressTitleValue.text.toString()
				addressItem.apartment = if (switchPrivateProperty.isChecked) getString(R.string.viewholder_address_private_house) else etApartmentNumberValue.text.toString()
				addressItem.floor = etApartmentFloorValue.text.toString()
				addressItem.entrance = etApartmentEntranceValue.text.toString()
				addressItem.comment = etAddressCommentValue.text?.toString()

			}
		}
	}

	/**
	 * Runs before initializeListeners, so the setText and switch changes made here do not trigger
	 * the change tracking or clear the apartment field.
	 */
	private fun initViews() {
		binding.run {
			addressItem.let { addressItem ->
				tvViewTitle.text = when (state) {
					StateAddress.EDIT -> getString(R.string.edit_address)
					StateAddress.NEW -> getString(R.string.new_address)
				}
				btnDelete.setVisible(state == StateAddress.EDIT)
				btnSaveEdits.text = when (state) {
					StateAddress.EDIT -> getString(R.string.save_edits)
					StateAddress.NEW -> getString(R.string.save_new_address)
				}

				btnSaveEdits.background = RoundedSelectorBackgroundDrawable.createRoundedSelector(resources.getDimension(R.dimen.cr_radius_xlarge),
						resources.getColor(R.color.color_accent_food),
						resources.getColor(R.color.color_accent_food),
						disabledColor = resources.getColor(R.color.color_bg_overlay)
				)
				// Stays disabled until a listener sees a field differ from addressItem.
				btnSaveEdits.isEnabled = false

				btnDelete.paintFlags = btnDelete.paintFlags or Paint.UNDERLINE_TEXT_FLAG

				etAddressTitle.run {
					background = getBackgroundLayout()
					defaultHintTextColor = getHintColor()
				}

				etAddressTitleValue.setText(addressItem.title ?: "")

				etAddressContainer.run {
					background = getBackgroundLayoutDisabled()
				}

				etAddress.run {
					setDefaultHintTextColor(getHintColor())
				}
				etAddressValue.run {
					setText(addressItem.getStreetAndBuilding())
					isEnabled = false
				}

				// The switch is only ever turned on here; an address that is not a private house
				// keeps the layout defaults.
				if (addressItem.iApartmentPrivateHouse(getString(R.string.viewholder_address_private_house))) {
					switchPrivateProperty.isChecked = true
					groupAddressDetail.setVisible(false)
				}

				etApartmentNumber.run {
					setDefaultHintTextColor(getHintColor())
				}
				etApartmentNumberValue.run {
					setText(addressItem.apartment ?: "")
					background = getBackgroundLayout()
				}

				etApartmentFloor.run {
					setDefaultHintTextColor(getHintColor())
				}
				etApartmentFloorValue.run {
					setText(addressItem.floor ?: "")
					background = getBackgroundLayout()
				}

				etApartmentEntrance.run {
					setDefaultHintTextColor(getHintColor())
				}
				etApartmentEntranceValue.run {
					setText(addressItem.entrance ?: "")
					background = getBackgroundLayout()
				}

				etAddressComment.run {
					background = getBackgroundLayout()
					defaultHintTextColor = getHintColor()
				}

				etAddressCommentValue.run {
					setText(addressItem.comment ?: "")
				}

				llHeader.run {
					outlineProvider = TweakableOutlineProvider(0f, 1f, 1f, -5)
					clipToOutline = false
				}
				etApartmentNumberValue.requestFocus()

				llFooter.run {
					outlineProvider = TweakableOutlineProvider(0f, 1.1f, 1.1f, -5)
					clipToOutline = false
				}

				btnSaveEdits.setLetterSpacingPx(.15f)
				tvPrivateHouse.setLetterSpacingPx(.5f)
				etAddressTitleValue.setLetterSpacingPx(.5f)
				etApartmentNumberValue.setLetterSpacingPx(.5f)
				etApartmentFloorValue.setLetterSpacingPx(.5f)
				etApartmentEntranceValue.setLetterSpacingPx(.5f)
				etAddressCommentValue.setLetterSpacingPx(.5f)
				etAddressValue.setLetterSpacingPx(.5f)


				// Sets the initial header and footer shadows with the same rule the scroll
				// listener uses.
				if (scrollView.canScrollVertically(-1)) llHeader.elevation = 10.dpToPx.toFloat()
				else llHeader.elevation = 0f
				if (scrollView.canScrollVertically(1)) llFooter.elevation = 10.dpToPx.toFloat()
				else llFooter.elevation = 0f

			}
		}
	}

	/**
	 * Focused and unfocused hints both use the secondary text color.
	 */
	private fun getHintColor(): ColorStateList {
		return ColorStateList(
				arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf(-android.R.attr.state_focused)),

				intArrayOf(
						resources.getColor(R.color.color_text_secondary),
						resources.getColor(R.color.color_text_secondary)
				)
		)
	}

	/**
	 * The stroke is blue while focused or hovered and uses the divider color otherwise; with
	 * isError it is the error color in every state.
	 */
	internal fun getBackgroundLayout(isError: Boolean = false): GradientDrawable {
		val colorStateList = if (isError) ColorStateList.valueOf(resources.getColor(R.color.color_error))
		else {
			ColorStateList(
					arrayOf(
							intArrayOf(android.R.attr.state_focused),
							intArrayOf(android.R.attr.state_hovered),
							intArrayOf()
					),
					intArrayOf(
							resources.getColor(R.color.color_blue),
							resources.getColor(R.color.color_blue),
							resources.getColor(R.color.color_divider)
					)
			)
		}
		return GradientDrawable().apply {
			this.setColor(resources.getColor(R.color.color_bg_сontent))
			this.cornerRadius = resources.getDimension(R.dimen.cr_radius_medium)
			this.setStroke(resources.getDimensionPixelSize(R.dimen.divider_width), colorStateList)
		}
	}

	/**
	 * Used for the read-only street field: overlay fill with a divider stroke.
	 */
	private fun getBackgroundLayoutDisabled(): GradientDrawable {
		return GradientDrawable().apply {
			this.setColor(resources.getColor(R.color.color_bg_overlay))
			this.cornerRadius = resources.getDimension(R.dimen.cr_radius_medium)
			this.setStroke(resources.getDimensionPixelSize(R.dimen.divider_width), resources.getColor(R.color.color_divider))
		}
	}

	/**
	 * For EDIT a success shows a toast and closes the sheet. For NEW it calls selectAddress and
	 * leaves closing to handleSelectedAddressState. On failure the retry action resends the
	 * already filled addressItem.
	 */
	internal fun handleSaveAddress(result: Result<Unit>) {
		when (result) {
			is Success -> {
				when (state) {
					StateAddress.EDIT -> {
						showToast(getString(R.string.edits_in_address_saved), ToastType.ADDRESS)
						dismiss()
					}
					StateAddress.NEW -> {
						viewModel.selectAddress(addressItem)
					}
					else -> Unit
				}
				// Posted for both states, so listeners on the parent fragment manager learn of any
				// saved address.
				setFragmentResult(ADDRESS_CHANGED_KEY, bundleOf())
			}
			is Failed -> showSnackbar(result.exception.message
					?: getText(R.string.something_went_wrong_error), action = RetryAction {
				addressItem?.let { viewModel.saveAddress(it) }
			})
			else -> Unit
		}
	}

	/**
	 * Success closes the sheet and notifies the parent; failure offers a retry that deletes the
	 * same server_ID.
	 */
	internal fun handleDeleteAddress(result: Result<Unit>) {
		when (result) {
			is Success -> {
				dismiss()
				setFragmentResult(ADDRESS_CHANGED_KEY, bundleOf())
			}
			is Failed -> showSnackbar(result.exception.message
					?: getText(R.string.something_went_wrong_error), action = RetryAction {
				viewModel.deleteAddress(addressItem.server_ID)
			})
			else -> Unit
		}
	}

	/**
	 * The two public keys are the fragment-result keys other screens listen for. The argument keys
	 * equal the names of the addressItem and state properties.
	 */
	companion object : Tagger() {
		const val ADDRESS_CHANGED_KEY = "addressChangedKey"
		const val ADDRESS_CREATED_KEY = "addressCreated"
		private const val ADDRESS_ITEM = "addressItem"
		private const val STATE_KEY = "state"

		/**
		 * bundleOf throws IllegalArgumentException for values it cannot store, so AddressItem and
		 * StateAddress must be types a Bundle accepts.
		 */
		fun newInstance(addressItem: AddressItem, state: StateAddress): EditAddAddressFragment {
			return EditAddAddressFragment().apply {
				arguments = bundleOf(
						ADDRESS_ITEM to addressItem,
						STATE_KEY to state
				)
			}
		}
	}

}
