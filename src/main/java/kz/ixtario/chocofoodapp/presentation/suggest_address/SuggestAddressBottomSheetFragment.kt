/*
 * Shows a bottom sheet where the user types an address within a city, lists matching suggestions,
 * and then either reports a chosen suggestion's coordinates to the activity or saves the address
 * it was given. Each text change is sent with the city title to the view model, and its
 * geocoded-list event fills the adapter. Tapping a suggestion fills the field, hides the sheet and
 * asks the view model for a point, and that point's event publishes a fragment result. The sheet
 * behavior is looked up once in initViews and is then shared by the peek-height, focus, click and
 * slide handlers. The list fades with the sheet's slide and is hidden when the sheet collapses.
 */
package kz.ixtario.chocofoodapp.presentation.suggest_address

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.geometry.Point
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.argumentDelegate
import kz.ixtario.chocofoodapp.core.extensions.argumentNonNullDelegate
import kz.ixtario.chocofoodapp.core.extensions.hideKeyboard
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.setLetterSpacingPx
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.extensions.visible
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.databinding.FragmentSuggestAddressBinding
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.CityItem
import kz.ixtario.chocofoodapp.domain.models.geocode.SuggestAddresses
import kz.ixtario.chocofoodapp.domain.models.toCoordinates
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.EditAddAddressFragment
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.StateAddress
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.map_address_chooser.adaptes.AddressAdapter
import kz.ixtario.chocofoodapp.presentation.views.RoundedSelectorBackgroundDrawable

/**
 * Hilt generates the named base class on top of BottomSheetDialogFragment, so this class extends
 * that generated class instead of the dialog fragment directly.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SuggestAddressBottomSheetFragment : Hilt_SuggestAddressBottomSheetFragment(R.layout.fragment_suggest_address) {

    private val binding by viewBindingWithBinder(FragmentSuggestAddressBinding::bind)
    /**
     * Null until initViews finds the dialog's sheet container, and every use goes through a safe
     * call, so state changes made before then, or without a dialog, do nothing.
     */
    private var behavior: BottomSheetBehavior<View>? = null
    override fun getTheme() = R.style.AppBottomSheetDialogTheme
    private val viewModel by viewModels<SuggestAddressViewModel>()

    private val addressAdapter: AddressAdapter by lazy {
        AddressAdapter(::handleAddressClick)
    }

    /**
     * Required argument from newInstance, and its title is sent with every typed query so
     * suggestions stay within that city.
     */
    private val city by argumentNonNullDelegate<CityItem>()
    /**
     * Optional argument that prefills the search field and is what the add button acts on.
     */
    private val address by argumentDelegate<AddressItem>()

    override fun onStart() {
        super.onStart()
        // remove dim effect from background
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before initListeners, so rvAddress has its adapter and the behavior
        // lookup has run before any listener or observer is attached.
        initViews()
        initListeners()
        subscribeToObserver()
    }

    /**
     * Collapsing right after setting the peek height makes the sheet settle at exactly that
     * height.
     */
    private fun setPeekHeight(peekHeight: Int) {
        behavior?.peekHeight = peekHeight
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun subscribeToObserver() {
        // Both streams are bound to viewLifecycleOwner, so they stop delivering once the
        // fragment's view is destroyed.
        viewModel.getGeocodedAddressEvent.observeEvent(viewLifecycleOwner, ::handleGeocodedAddress)
        viewModel.pointCoordinates.observeEvent(viewLifecycleOwner, ::navigate)
    }

    private fun handleGeocodedAddress(geocodedAddressList: List<SuggestAddresses.SuggestAddress>) {
        addressAdapter.submitList(geocodedAddressList)
    }

    private fun navigate(point: Point?) {
        // A null point publishes nothing, so listeners only ever receive real coordinates.
        if (point == null) return
        // The result goes to the activity's fragment manager, so the listener must be registered
        // there under NAVIGATE_KEY, and it reads the converted coordinates from
        // NAVIGATE_COORDINATES_KEY.
        requireActivity().supportFragmentManager.setFragmentResult(
            NAVIGATE_KEY,
            bundleOf(NAVIGATE_COORDINATES_KEY to point.toCoordinates())
        )
    }

    private fun initListeners() {
        binding.btnAddAddress.setOnClickListener {
            AnalyticsEventsHelper.addressSave(AnalyticsEventsHelper.ScreenCategories.ADDRESS_MAP)
            AnalyticsEventsHelper.addressDetailsOpen(AnalyticsEventsHelper.ScreenCategories.ADDRESS)
            // With no address argument, a click only logs the two analytics events.
            address?.let {
                // Authorized users get the edit dialog as a child of this fragment with the
                // address in NEW state. Other users have the address marked selected, saved
                // through the view model, and the screen closed by a back press.
                if (viewModel.isUserAuthorized()) {
                    EditAddAddressFragment.newInstance(it, StateAddress.NEW)
                        .show(childFragmentManager, null)
                } else {
                    it.isSelected = true
                    viewModel.saveAddress(it)
                    activity?.onBackPressed()
                }
            }
        }

        binding.etSearchQuery.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Fires on every change after this watcher is attached, including the setText
                    // in handleAddressClick, so picking a suggestion also sends its title as a new
                    // query.
                    viewModel.geocodeAddress(s, city.title)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // Only the done action is consumed to hide the keyboard, and returning false for other
            // actions leaves their default handling in place.
            setOnEditorActionListener { _, actionId, _ ->
                return@setOnEditorActionListener when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        view?.hideKeyboard()
                        true
                    }
                    else -> false
                }
            }

            // Gaining focus expands the sheet so the suggestion list has room, and losing focus
            // leaves the sheet state as it is.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    AnalyticsEventsHelper.addressManualInput()
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            isFocusable = true
            isFocusableInTouchMode = true
        }
    }

    private fun initViews() {
        binding.apply {
            btnAddAddress.apply {
                background = RoundedSelectorBackgroundDrawable.createRoundedSelector(
                    resources.getDimension(R.dimen.cr_radius_xlarge),
                    resources.getColor(R.color.color_accent_food),
                    resources.getColor(R.color.color_accent_food)
                )
                setLetterSpacingPx(0.15f)
            }

            setAddressBackground()
            rvAddress.adapter = addressAdapter

            etSearchQuery.apply {
                // This runs before initListeners attaches the TextWatcher, so the prefill does not
                // start a geocode request. A null address leaves the field empty.
                setText(address?.getStreetAndBuilding())
                setLetterSpacingPx(0.5f)
            }

        }

        // If the dialog or its design_bottom_sheet view is missing, behavior stays null and none
        // of the settings below apply.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
            behavior = BottomSheetBehavior.from(bottomSheet)
            behavior?.apply {
                isHideable = true
                skipCollapsed = false
                // Caps the expanded sheet at 90% of the app screen height, so on a 2000 px screen
                // the cap is 1800 px.
                maxHeight = (ScreenUtils.getAppScreenHeight() * 0.9).roundToInt()
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Collapsing removes the list entirely, dragging makes it visible again so
                        // the slide fade can be seen, and reaching expanded restores full opacity.
                        when (newState) {
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                binding.rvAddress.alpha = 1f
                            }
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                binding.rvAddress.visible = false
                            }
                            BottomSheetBehavior.STATE_DRAGGING -> {
                                if (!binding.rvAddress.visible) {
                                    binding.rvAddress.visible = true
                                }
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // Between collapsed and expanded, the offset goes from 0 to 1, so the list
                        // fades in as the sheet rises and is at 0.5 alpha halfway up.
                        binding.rvAddress.alpha = slideOffset
                    }
                })
            }
        }

        // The view's height is only known after the first layout pass. The listener removes itself
        // on its first call, so the peek height is set once to that measured height.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val height = view?.height ?: return
                setPeekHeight(height)
            }
        })
    }

    private fun setAddressBackground(hasFocus: Boolean = false) {
        binding.tilAddress.apply {
            background = getBackgroundDrawable()
            setDefaultHintTextColor(getHintColor())
        }
    }

    /**
     * For the stroke, the first matching row of the state list wins. Focused or hovered gives
     * blue, and the empty row, which matches any state, gives the divider color, so it must stay
     * last.
     */
    private fun getBackgroundDrawable() = GradientDrawable().also {
        it.setColor(resources.getColor(R.color.color_bg_сontent))
        it.cornerRadius = resources.getDimension(R.dimen.cr_radius_medium)
        it.setStroke(
            resources.getDimensionPixelSize(R.dimen.divider_width),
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
        )
    }

    /**
     * A negated attribute matches when that state is absent, so these two rows cover both the
     * focused and the unfocused hint.
     */
    private fun getHintColor() = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_focused),
        ),
        intArrayOf(
            resources.getColor(R.color.color_text_secondary),
            resources.getColor(R.color.color_text_secondary)
        )
    )

    private fun handleAddressClick(suggestAddress: SuggestAddresses.SuggestAddress) {
        binding.etSearchQuery.setText(suggestAddress.title)
        // The cursor is moved to the end of the new text, and a null title gives position 0.
        binding.etSearchQuery.setSelection(suggestAddress.title?.length ?: 0)
        // Hiding is allowed because isHideable is set to true in initViews.
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        binding.etSearchQuery.hideKeyboard()
        // The resolved point comes back through pointCoordinates into navigate.
        viewModel.parseUriFromYandexSuggest(suggestAddress)
    }

    companion object : Tagger() {
        private const val CITY_KEY = "city"
        private const val ADDRESS = "address"
        const val NAVIGATE_KEY = "navigateTo"
        const val NAVIGATE_COORDINATES_KEY = "navigateTo"

        /**
         * Both items go into the argument bundle, so their types must be ones that bundleOf
         * accepts, or it throws when the fragment is built.
         */
        fun newInstance(
            cityItem: CityItem,
            address: AddressItem? = null
        ) = SuggestAddressBottomSheetFragment().apply {
            arguments = bundleOf(
                CITY_KEY to cityItem,
                ADDRESS to address,
            )
        }
    }
}
