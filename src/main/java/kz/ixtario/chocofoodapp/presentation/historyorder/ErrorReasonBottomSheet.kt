/*
 * Shows a bottom sheet with a cancellation reason title and one call-to-action button, configured
 * entirely through the arguments bundle built by newInstance. The delegated properties read those
 * arguments back when first used, inside onViewCreated and onResume. Tapping the button logs an
 * analytics event, closes the sheet and publishes the action method as a fragment result, which
 * the host receives under ERROR_REASON_RESULT.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.argumentNonNullDelegate
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.BottomSheetErrorReasonBinding
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

/**
 * Hilt generates Hilt_ErrorReasonBottomSheet as a subclass of BottomSheetDialogFragment, so this
 * class inherits the bottom sheet behaviour through it.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ErrorReasonBottomSheet : Hilt_ErrorReasonBottomSheet() {

    /**
     * Binds the view inflated in onCreateView rather than inflating it through the binding.
     */
    private val binding by viewBindingWithBinder(BottomSheetErrorReasonBinding::bind)

    private val reasonType: String by argumentNonNullDelegate()
    private val errorReason: String by argumentNonNullDelegate()
    private val cancelID: Int by argumentNonNullDelegate()
    private val reasonTitle: String by argumentNonNullDelegate()
    private val ctaText: String by argumentNonNullDelegate()
    private val ctaMethod: String by argumentNonNullDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the rounded theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundedDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_error_reason, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            tvErrorText.text = reasonTitle
            btnErrorReasonAction.text = ctaText

            btnErrorReasonAction.setOnClickListener {
                AnalyticsEventsHelper.orderCancelReasonsBackdropButtonClicked(
                    cancelID, reasonType, errorReason, ctaMethod,
                )
                dismiss()
                // The receiver reads CTA_METHOD from this bundle to decide which follow-up action
                // to run.
                setFragmentResult(ERROR_REASON_RESULT, bundleOf(CTA_METHOD to ctaMethod))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen logs the shown event again.
        AnalyticsEventsHelper.orderCancelReasonsShowed(cancelID, reasonType, errorReason, ctaMethod)
    }

    companion object {

        /**
         * Each key string matches the name of a delegated property above, so renaming one side
         * means renaming the other as well.
         */
        private const val CANCEL_ID = "cancelID"
        private const val REASON_TITLE = "reasonTitle"
        private const val REASON_TYPE = "reasonType"
        private const val ERROR_REASON = "errorReason"
        private const val CTA_TEXT = "ctaText"
        /**
         * CTA_METHOD and ERROR_REASON_RESULT stay public because result listeners need these keys.
         */
        const val CTA_METHOD = "ctaMethod"
        const val ERROR_REASON_RESULT = "errorReasonResult"

        fun newInstance(
            cancelID: Int,
            reasonTitle: String,
            reasonType: String,
            errorReason: String,
            ctaText: String,
            ctaMethod: String,
        ) = ErrorReasonBottomSheet().apply {
            arguments = bundleOf(
                CANCEL_ID to cancelID,
                REASON_TITLE to reasonTitle,
                REASON_TYPE to reasonType,
                ERROR_REASON to errorReason,
                CTA_TEXT to ctaText,
                CTA_METHOD to ctaMethod,
            )
        }
    }
}
