/*
 * Displays one review and its first reply inside a dialog that can only be closed with its two
 * buttons. The review arrives as a Parcelable argument, initializeArguments stores it, and
 * initializeViews copies the user, date, moderation state, rating, text and reply into an included
 * review layout. Dates go through outputFormattedDate, which measures a timestamp's age in whole
 * days, or in hours when it is under a day, and formats it with a string resource. Each time the
 * view is created, an injected use case stores "0" under key_review_id in shared preferences.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import dagger.hilt.android.AndroidEntryPoint

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import javax.inject.Inject

import kotlin.math.ceil

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.DialogAnsweredReviewBinding
import kz.ixtario.chocofoodapp.domain.models.ReviewItem
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog

@AndroidEntryPoint(BaseDialog.BaseComplexDialog::class)
class AnsweredReviewDialog: Hilt_AnsweredReviewDialog<DialogAnsweredReviewBinding>(), View.OnClickListener {
    companion object {
        var TAG = AnsweredReviewDialog::class.java.name
    }
    /**
     * Stays null when the argument key is absent, and initializeViews then only shows the
     * moderation label.
     */
    private var results: ReviewItem.Results? = null
    @Inject
    lateinit var saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase

    override fun initializeArguments() {
        arguments?.run {
            if(containsKey("BUNDLE_REVIEW_RESULT")) {
                results = getParcelable("BUNDLE_REVIEW_RESULT")
            }
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAnsweredReviewBinding {
        return DialogAnsweredReviewBinding.inflate(inflater, container, false)
    }

    override fun initializeDialog() {
        dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The back press and outside taps are disabled, so only the OK button and the close icon
        // dismiss the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun initializeListeners() {
        binding.run {
            buttonDialogAnsweredReviewOk.setOnClickListener(this@AnsweredReviewDialog)
            imageviewDialogAnsweredReviewClose.setOnClickListener(this@AnsweredReviewDialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        saveSharedPreferenceUseCase.initiateSaveSharedData("key_review_id", "0")
    }

    override fun initializeViews() {
        // Any exception thrown while binding, including one from date parsing, is caught and
        // ignored, and the views after the failing step stay unset.
        try {
            results?.run {
                user?.run {
                    binding.incluededViewholderReview.textviewViewholderReviewUsername.text = this
                }
                if(datetimeCreated != null) {
                    val date = datetimeCreated ?: ""
                    outputFormattedDate(date, binding.incluededViewholderReview.textviewViewholderReviewTerm)
                }

                // The label is shown only for reviews that are not yet approved.
                binding.incluededViewholderReview.textviewViewholderReviewModerated.visibility = if(approved) View.GONE else View.VISIBLE

                rating?.run {
                    // Rounds up to a whole star, so a rating of 3.2 is shown as 4.
                    binding.incluededViewholderReview.ratingbarViewholderReviewMark.rating = ceil(this.toDouble()).toFloat()
                }

                text?.run {
                    binding.incluededViewholderReview.textviewViewholderReviewDescription.text = this
                }

                if(replies != null) {
                    // This return leaves initializeViews entirely; it is the last step, so nothing
                    // else is skipped.
                    if(replies!!.isEmpty()) return
                    val reply: ReviewItem.ReviewreplySet = replies?.get(0) ?: ReviewItem.ReviewreplySet()
                    binding.incluededViewholderReview.textviewViewholderReviewReplyRespondent.text = reply.respondent
                    val replyNotNullDate = reply.datetimeCreated ?: ""
                    outputFormattedDate(replyNotNullDate, binding.incluededViewholderReview.textviewViewholderReviewReplyTerm)
                    binding.incluededViewholderReview.textviewViewholderReviewReplyDescription.text = reply.text
                }
            } ?: run {
                // Without a review the moderation label stays visible
                binding.incluededViewholderReview.textviewViewholderReviewModerated.visibility = View.VISIBLE
            }
        }
        catch (e: Exception) { }
    }

    /**
     * Both dates use the same pattern, and the current time is formatted and parsed back so that
     * it loses its milliseconds like the input. The difference is divided by 86,400,000 ms and
     * truncated, so 2 days 23 hours gives 2. A string that does not match the pattern leaves d2
     * null, and the !! below then throws.
     */
    private fun getDiffInDays(strDate: String): Int {
        val c = Calendar.getInstance()
        var d1: Date? = null
        var d2: Date? = null
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            d2 = sdf.parse(strDate)
            val formattedDate = sdf.format(c.time)
            d1 = sdf.parse(formattedDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val diff = d1!!.time - d2!!.time
        return (diff / (1000 * 60 * 60 * 24)).toInt()
    }

    private fun getDiffInHours(strDate: String): Int {
        val c = Calendar.getInstance()
        var d1: Date? = null
        var d2: Date? = null
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            d2 = sdf.parse(strDate)
            val formattedDate = sdf.format(c.time)
            d1 = sdf.parse(formattedDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val pureDiff = d1!!.time - d2!!.time
        // The millisecond difference is read as a UTC time of day, so HOUR_OF_DAY gives whole
        // hours modulo 24; a 5 h 40 min gap returns 5.
        val diffCal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = pureDiff
        }
        return diffCal[Calendar.HOUR_OF_DAY]
    }

    private fun outputFormattedDate(date: String, textview: TextView) {
        var diffInDays = getDiffInDays(date)
        var postfix: String? = null
        var postpostfix: String? = null

        // Day counts map to suffixes as follows: 1 takes text_day1, anything above 4 takes
        // text_days, and every other value, including 0, 2, 3 and 4, takes text_day2.
        if(diffInDays == 1) {
            postfix =  resources.getString(R.string.text_day1)
        }
        else if(diffInDays > 2 && diffInDays > 4) {
            postfix = if(diffInDays <= 4 && diffInDays != 0) null else resources.getString(R.string.text_days)
        }
        else {
            postfix =  resources.getString(R.string.text_day2)
        }

        // Under a full day, the count is replaced by hours and the day suffix by an hours word.
        if(diffInDays == 0) {
            diffInDays = getDiffInHours(date)
            postfix = "часов"
        }

        postpostfix = resources.getString(R.string.text_ago)
        // text_ago is used as a format string, with the number as the first argument and the
        // suffix as the second.
        val finale = String.format(postpostfix, diffInDays, postfix)
        textview.text = finale
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.button_dialog_answered_review_ok -> {
                dismiss()
            }

            R.id.imageview_dialog_answered_review_close -> {
                dismiss()
            }

        }
    }

}
