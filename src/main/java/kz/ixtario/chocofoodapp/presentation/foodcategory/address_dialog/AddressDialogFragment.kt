/*
 * Shows a bottom-sheet dialog that asks the user to confirm a delivery address over a small,
 * non-interactive map preview. A fragment result under ADDRESS_KEY on the parent fragment manager
 * supplies an AddressItem. If that item gives a non-empty address string, the dialog shows Yes/No
 * buttons and centres the map on the item's coordinates; otherwise it shows a "not detected"
 * prompt with a select button. The title, No and Select paths post ADDRESS_CHOOSE=true under the
 * same key to the activity's fragment manager and then dismiss, while Yes only logs analytics and
 * dismisses.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.address_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.hide
import kz.ixtario.chocofoodapp.core.extensions.isNightMode
import kz.ixtario.chocofoodapp.core.extensions.setLetterSpacingPx
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentAddressBottomBinding
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.ChooseAddressFromListFragment
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.views.RoundedSelectorBackgroundDrawable

/**
 * The annotation names BottomSheetDialogFragment as the class the Hilt_AddressDialogFragment
 * superclass extends, which makes this a bottom sheet with Hilt injection.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class AddressDialogFragment : Hilt_AddressDialogFragment() {

    /**
     * Usable only once onCreateView has returned the inflated fragment_address_bottom layout, so
     * every access happens from onViewCreated or later callbacks.
     */
    private val binding: FragmentAddressBottomBinding by viewBindingWithBinder(FragmentAddressBottomBinding::bind)

    companion object {

        // Used both as the key this dialog listens on and the key it posts its dismissal result
        // under.
        const val ADDRESS_KEY = "address_key"
        const val ADDRESS_ITEM = "address_item"
        const val ADDRESS_CHOOSE = "address_choose"

        fun newInstance() = AddressDialogFragment()
    }

    /**
     * Returns the layout without attaching it, since the dialog attaches the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_address_bottom, container, false)
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    /**
     * initViews and subscribeListeners run before any address result arrives, so the title keeps
     * the basic send-and-dismiss click handler until addressTitleClickListener replaces or clears
     * it.
     */
    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)

        initViews()
        subscribeObservers()
        subscribeListeners()
    }

    /**
     * MapView needs these start and stop calls forwarded from the host lifecycle to run its
     * rendering.
     */
    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        // The map is stopped before super.onStop, which reverses the start order.
        binding.mapView.onStop()
        super.onStop()
    }

    private fun initViews() {
        binding.buttonFragmentFoodcategoryAddressNo.background = RoundedSelectorBackgroundDrawable.createRoundedSelector(
            resources.getDimension(R.dimen.cr_radius_xlarge),
            resources.getColor(R.color.color_bg_сontent),
            resources.getColor(R.color.color_bg_сontent),
            1F,
            resources.getColor(R.color.color_divider)
        )
        binding.buttonFragmentFoodcategorySelectAddress.background = RoundedSelectorBackgroundDrawable.createRoundedSelector(
            resources.getDimension(R.dimen.cr_radius_xlarge),
            resources.getColor(R.color.color_bg_сontent),
            resources.getColor(R.color.color_bg_сontent),
            1F,
            resources.getColor(R.color.color_divider)
        )
        binding.buttonFragmentFoodcategoryAddressYes.background = RoundedSelectorBackgroundDrawable.createRoundedSelector(
            resources.getDimension(R.dimen.cr_radius_xlarge),
            resources.getColor(R.color.color_accent_food),
            resources.getColor(R.color.color_accent_food)
        )

        // All gestures are turned off, so the map stays a static preview that only
        // moveCameraToLocation repositions.
        val map = binding.mapView.map
        // The map follows the activity's night mode so it matches the rest of the themed UI.
        map.isNightModeEnabled = requireActivity().isNightMode()
        binding.mapView.map.isRotateGesturesEnabled = false
        binding.mapView.map.isTiltGesturesEnabled = false
        binding.mapView.map.isScrollGesturesEnabled = false
        binding.mapView.map.isZoomGesturesEnabled = false

        binding.tvAddressQuestion.setLetterSpacingPx(0.5f)
        binding.buttonFragmentFoodcategoryAddressNo.setLetterSpacingPx(0.15f)
        binding.buttonFragmentFoodcategoryAddressYes.setLetterSpacingPx(0.15f)
    }

    private fun subscribeListeners() = with(binding) {

        linearlayoutFragmentFoodcategoryAddressTitle.setOnClickListener {
            sendResultToDismissDialog()
            dismiss()
        }

        // No and Yes both report the choice to analytics, but only No posts the ADDRESS_CHOOSE
        // result before dismissing.
        buttonFragmentFoodcategoryAddressNo.setOnClickListener {
            AnalyticsEventsHelper.foodcategoryDeliveryAddressSelect(false)
            sendResultToDismissDialog()
            dismiss()
        }

        buttonFragmentFoodcategoryAddressYes.setOnClickListener {
            AnalyticsEventsHelper.foodcategoryDeliveryAddressSelect(true)
            dismiss()
        }

        buttonFragmentFoodcategorySelectAddress.setOnClickListener {
            sendResultToDismissDialog()
            dismiss()
        }
    }

    private fun subscribeObservers() {
        // Registered with viewLifecycleOwner, so results are delivered only while the view is
        // started and the listener is removed when the view is destroyed. A bundle without
        // ADDRESS_ITEM yields null and leads to the question section.
        parentFragmentManager.setFragmentResultListener(
            ADDRESS_KEY,
            viewLifecycleOwner
        ) { _, bundle ->
            initializeAddressField(bundle.getParcelable(ADDRESS_ITEM))
        }
    }

    /**
     * The result goes to the activity's fragment manager, so any listener registered there for
     * ADDRESS_KEY receives a bundle holding only ADDRESS_CHOOSE=true.
     */
    private fun sendResultToDismissDialog() {
        requireActivity().supportFragmentManager.setFragmentResult(
            ADDRESS_KEY,
            bundleOf(ADDRESS_CHOOSE to true)
        )
    }

    private fun chooseAddressFromAvailableAddresses() {
        ChooseAddressFromListFragment()
            .show(childFragmentManager, ChooseAddressFromListFragment::class.simpleName)
    }

    private fun initializeAddressField(addressItem: AddressItem?) {
        val addressString = addressItem?.getAddressString(requireContext())
        // Both a null item and an item whose string is empty count as no address.
        if (!addressString.isNullOrEmpty()) {
            showAddressChooserSection(addressString = addressString)
            moveCameraToLocation(addressItem)
        } else {
            showAddressQuestionSection()
        }
    }

    private fun moveCameraToLocation(addressItem: AddressItem?) {
        // The camera moves only for a partially valid item with both lat and lon present;
        // otherwise the map keeps its current position.
        addressItem ?: return

        val latitude = addressItem.lat
        val longitude = addressItem.lon

        if (addressItem.isPartiallyValid() && latitude != null && longitude != null) {
            // Target at zoom 14 with azimuth and tilt 0. A SMOOTH animation of duration 0 makes
            // the jump instant, and a null callback means completion is not observed.
            binding.mapView.map.move(
                CameraPosition(Point(latitude, longitude), 14.0f, 0f, 0f),
                Animation(Animation.Type.SMOOTH, 0f),
                null
            )
        }
    }

    /**
     * In this state the title becomes tappable and the Yes/No pair replaces the Select button.
     */
    private fun showAddressChooserSection(addressString: String) = with(binding) {
        tvAddressQuestion.text = getString(R.string.address_question)
        textviewFragmentFoodcategoryAddressTitle.text = addressString
        addressTitleClickListener(true)
        buttonFragmentFoodcategoryAddressNo.setVisible(true)
        buttonFragmentFoodcategoryAddressYes.setVisible(true)
        buttonFragmentFoodcategorySelectAddress.hide(true)
    }

    /**
     * In this state the title is disabled and only Select is shown, since there is no address to
     * confirm.
     */
    private fun showAddressQuestionSection() = with(binding) {
        tvAddressQuestion.text = getString(R.string.address_where_to_locate_question)
        textviewFragmentFoodcategoryAddressTitle.text = getString(R.string.address_is_not_detected)
        addressTitleClickListener(false)
        buttonFragmentFoodcategorySelectAddress.setVisible(true)
        buttonFragmentFoodcategoryAddressYes.hide(true)
        buttonFragmentFoodcategoryAddressNo.hide(true)
    }

    private fun addressTitleClickListener(isClickable: Boolean) =
        with(binding.linearlayoutFragmentFoodcategoryAddressTitle) {
            if (isClickable) {
                // A tapped title opens the address list on childFragmentManager, then posts the
                // dismissal result and closes this dialog.
                setOnClickListener {
                    chooseAddressFromAvailableAddresses()
                    sendResultToDismissDialog()
                    dismiss()
                }
            } else {
                setOnClickListener(null)
            }
            // Disabling the view blocks clicks even when setOnClickListener(null) has not changed
            // clickability, and alpha 0.3 dims the title to show that.
            isEnabled = isClickable
            alpha = if (isClickable) 1f else 0.3f
        }
}
