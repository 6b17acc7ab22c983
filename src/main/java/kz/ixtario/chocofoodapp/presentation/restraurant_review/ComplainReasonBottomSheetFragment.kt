/*
 * Shows a bottom sheet where the user picks why a review is being reported, then logs the report
 * and opens support with a prefilled message. newInstance packs the reviewer, review text,
 * restaurant id and restaurant name into arguments, which the lazy delegates read back once the
 * view exists. The checked radio button sets both the support message and the analytics report
 * type, and Send reads that pair when it is tapped.
 */
package kz.ixtario.chocofoodapp.presentation.restraurant_review

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.SupportManager
import kz.ixtario.chocofoodapp.databinding.FragmentReviewComplainReasonBinding
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ComplainReasonBottomSheetFragment : Hilt_ComplainReasonBottomSheetFragment() {

    lateinit var binding: FragmentReviewComplainReasonBinding

    @Inject
    lateinit var supportManager: SupportManager

    /**
     * These are read lazily from arguments, so they are first touched in initializeData, and a
     * fragment built without newInstance throws there.
     */
    private val user by ArgumentNonNullProvider(COMPLAIN_USER)
    private val message by ArgumentNonNullProvider(COMPLAIN_MESSAGE)
    private val restaurantId by ArgumentNonNullProvider(COMPLAIN_RESTAURANT_ID)
    private val restaurantName by ArgumentNonNullProvider(COMPLAIN_RESTAURANT_NAME)

    /**
     * The defaults match the spam choice, so Send works before any radio change, and
     * initializeData fills in the spam text.
     */
    private var clientInitMessage = ""
    private var reportType = AnalyticsEventsHelper.ReviewReportType.SPAM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the rounded dialog theme, and setStyle must run before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.RoundedDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReviewComplainReasonBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeData()
        initializeListeners()
    }

    private fun initializeData() {
        // This is built here rather than in the field initializer because getString needs an
        // attached context and the argument values.
        clientInitMessage = getString(R.string.spam_message, user, message)
    }

    private fun initializeListeners() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // Each case rewrites the message and the report type together, and an unmatched id leaves
        // the previous pair unchanged.
        binding.radioGroupComplain.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.btnSpam -> {
                    clientInitMessage = getString(R.string.spam_message, user, message)
                    reportType = AnalyticsEventsHelper.ReviewReportType.SPAM
                }
                R.id.btnSlander -> {
                    clientInitMessage = getString(R.string.slander_message, user, message)
                    reportType = AnalyticsEventsHelper.ReviewReportType.FALSE_INFO
                }
                R.id.btnInsultThreat -> {
                    clientInitMessage = getString(R.string.insult_message, user, message)
                    reportType = AnalyticsEventsHelper.ReviewReportType.VIOLENCE
                }
                R.id.btnOther -> {
                    clientInitMessage = getString(R.string.other_message, user, message)
                    reportType = AnalyticsEventsHelper.ReviewReportType.OTHER
                }
            }
        }

        binding.btnSend.setOnClickListener {
            AnalyticsEventsHelper.reportReviewSend(
                restaurantId = restaurantId,
                restaurantName = restaurantName,
                reviewText = message,
                reportType = reportType
            )
            // The cast throws if there is no parent fragment or its activity is not a
            // BaseActivity, because casting null to a non-null type fails.
            supportManager.openSupport(parentFragment?.activity as BaseActivity, clientInitMessage)
            dismiss()
        }
    }

    companion object {
        private const val COMPLAIN_USER = "user"
        private const val COMPLAIN_MESSAGE = "message"
        private const val COMPLAIN_RESTAURANT_ID = "restaurantId"
        private const val COMPLAIN_RESTAURANT_NAME = "restaurantName"

        fun newInstance(
            user: String,
            message: String,
            restaurantID: String,
            restaurantName: String
        ): ComplainReasonBottomSheetFragment {
            return ComplainReasonBottomSheetFragment().apply {
                // These keys must match the ones the delegates read, and the restaurantID
                // parameter is stored under restaurantId.
                arguments = bundleOf(
                    COMPLAIN_USER to user,
                    COMPLAIN_MESSAGE to message,
                    COMPLAIN_RESTAURANT_ID to restaurantID,
                    COMPLAIN_RESTAURANT_NAME to restaurantName
                )
            }
        }
    }
}
