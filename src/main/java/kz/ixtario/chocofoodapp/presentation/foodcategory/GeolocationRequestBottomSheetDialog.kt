/*
 * A bottom sheet with two image buttons that reports which one was tapped through the Fragment
 * Result API and then closes itself. Both clicks go through sendChoice, which sets the result
 * before dismissing, so the host's listener receives a single boolean: true for sharing the
 * geolocation, false for entering the address by hand. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.ixtario.chocofoodapp.databinding.FragmentRequestPermissionBinding
import kz.ixtario.chocofoodapp.presentation.dialog.LocationPermissionDialog

/**
 * Asks at the first start whether to share the geolocation or to set the address by hand; the
 * answer goes back to the host as a LOCATION_PERMISSION_CHOICE fragment result.
 */
class GeolocationRequestBottomSheetDialog : BottomSheetDialogFragment() {

    private var _binding: FragmentRequestPermissionBinding? = null
    /**
     * Non-null access that is valid only while the view exists; reading it after onDestroyView
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRequestPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivShareGeolocation.setOnClickListener { sendChoice(true) }
        binding.ivSetLocationManual.setOnClickListener { sendChoice(false) }
    }

    private fun sendChoice(goToLocationPermissions: Boolean) {
        // The result key and bundle key are LocationPermissionDialog's constants, so a host
        // listening under that key reads this answer the same way.
        setFragmentResult(
            LocationPermissionDialog.LOCATION_PERMISSION_CHOICE,
            bundleOf(LocationPermissionDialog.GO_TO_LOCATION_PERMISSIONS to goToLocationPermissions)
        )
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, because the dialog fragment instance
        // can outlive its view.
        _binding = null
    }
}
