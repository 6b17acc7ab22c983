/*
 * Asks whether the user wants to go to location permissions, logs the dialog's opening and the
 * answer to analytics, and passes the answer on as a fragment result. Each button logs "ok" or
 * "decline", publishes a Bundle under LOCATION_PERMISSION_CHOICE whose boolean is stored under
 * GO_TO_LOCATION_PERMISSIONS, and then dismisses. A listener for that request key has to be
 * registered on the dialog's parent fragment manager to receive the answer.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import kz.ixtario.chocofoodapp.databinding.DialogLocationPermBinding
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

class LocationPermissionDialog : BaseDialog.BaseComplexDialog<DialogLocationPermBinding>() {

    override fun initializeArguments() {
    }

    override fun initializeDialog() {
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogLocationPermBinding {
        return DialogLocationPermBinding.inflate(inflater, container, false)
    }

    override fun initializeListeners() {
        binding.btnYes.setOnClickListener {
            AnalyticsEventsHelper.locationPermissionAnswer("ok")
            // The result is set before dismiss() so it is published while the dialog still has its
            // parent fragment manager.
            setFragmentResult(
                LOCATION_PERMISSION_CHOICE,
                bundleOf(
                    GO_TO_LOCATION_PERMISSIONS to true,
                )
            )
            dismiss()
        }
        binding.btnNo.setOnClickListener {
            AnalyticsEventsHelper.locationPermissionAnswer("decline")
            setFragmentResult(
                LOCATION_PERMISSION_CHOICE,
                bundleOf(
                    GO_TO_LOCATION_PERMISSIONS to false,
                )
            )
            dismiss()
        }
    }

    override fun onClick(v: View) {
    }

    override fun initializeViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs again whenever the fragment is recreated, for example after rotation, so
        // the open event can be logged more than once for one showing.
        AnalyticsEventsHelper.locationPermissionOpen()
    }

    companion object {
        /**
         * Both keys are public so the listening fragment can match the request key and read the
         * boolean with the same strings.
         */
        const val LOCATION_PERMISSION_CHOICE = "LOCATION_PERMISSION_CHOICE"
        const val GO_TO_LOCATION_PERMISSIONS = "GO_TO_LOCATION_PERMISSIONS"
    }
}
