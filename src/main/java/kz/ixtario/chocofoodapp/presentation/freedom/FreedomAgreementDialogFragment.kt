/*
 * Shows a bottom sheet that offers the user a cashback agreement, with the percent taken from the
 * FreedomUser passed in through newInstance. The accept and decline buttons only forward to the
 * view model, and the sheet reacts once the view model emits a result event through
 * handleAgreement. On Success the sheet posts an empty fragment result under AGREEMENT_RESULT and
 * then dismisses; on any other result it dismisses without posting. The description text is built
 * from an annotated string resource, and each annotated span opens the rules page in a web view.
 */
package kz.ixtario.chocofoodapp.presentation.freedom

import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.TextStyle
import kz.ixtario.chocofoodapp.core.extensions.argumentNonNullDelegate
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.setTextStyle
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.FragmentFreedomAgreementBinding
import kz.ixtario.chocofoodapp.domain.models.FreedomUser
import kz.ixtario.chocofoodapp.presentation.activities.FragmentContainerActivity
import kz.ixtario.chocofoodapp.presentation.views.CommonWebViewFragment

/**
 * The Hilt_ base class is generated from this annotation and extends BottomSheetDialogFragment
 * with the given layout.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class FreedomAgreementDialogFragment : Hilt_FreedomAgreementDialogFragment
    (R.layout.fragment_freedom_agreement) {

    private val binding by viewBindingWithBinder(FragmentFreedomAgreementBinding::bind)

    private val viewModel by viewModels<FreedomAgreementViewModel>()

    // Read from the arguments under FREEDOM_USER, which only newInstance sets.
    private val freedomUser : FreedomUser by argumentNonNullDelegate(FREEDOM_USER)

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    // Views are set up before listeners and observers, so clicks and results always act on a fully
    // styled sheet.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initListeners()
        observeViewModels()
    }

    private fun observeViewModels() {
        viewModel.result.observeEvent(viewLifecycleOwner, ::handleAgreement)
    }

    // The result bundle is empty, so a parent learns only that the user accepted. Failures and
    // every non-Success result close the sheet without any fragment result.
    internal fun handleAgreement(result: Result<Unit>) {
        if (result is Success) {
            setFragmentResult(AGREEMENT_RESULT, bundleOf())
            dismiss()
        } else {
            dismiss()
        }
    }

    private fun initListeners() {
        binding.apply {
            btnAccept.setOnClickListener { viewModel.accept() }
            btnDecline.setOnClickListener { viewModel.decline() }

            // Closing the sheet by any route, including a swipe or an outside tap, also calls
            // decline on the view model.
            dialog?.setOnDismissListener { viewModel.decline() }
        }
    }

    private fun initViews() {
        binding.apply {
            ivBanner.layoutParams.apply {
                // Makes the banner a square half the app screen width: a 1080 px wide screen gives
                // 540 x 540.
                width = ScreenUtils.getAppScreenWidth() / 2
                height = ScreenUtils.getAppScreenWidth() / 2
            }

            tvTitle.apply {
                setTextStyle(TextStyle.HeadlineSmall, R.color.color_text_primary)
                // The percent is rounded to a whole number before formatting, so 4.5 shows as "5"
                // and 2.4 as "2".
                text =
                    resources.getString(
                        R.string.pay_freedom_ang_get_cashbak,
                        freedomUser.getCashBackPercent().roundToInt().toString()
                    )
            }

            tvDescription.apply {
                setTextStyle(TextStyle.BodyLarge)

                // The cast holds only while the resource contains markup such as annotations; a
                // plain string resource comes back as a String and the cast throws.
                val spanned = getText(R.string.privacy_policy_text_description) as SpannedString
                val annotations = spanned.getSpans(0, spanned.length, Annotation::class.java)
                SpannableString(spanned).apply {
                    // Every "color" annotation becomes a link to the rules page
                    for (annotation in annotations) {
                        if ("color" == annotation.key) {
                            // Only the value "blue" gets the blue link color; any other value
                            // falls back to the primary text color.
                            val colorRes = if (annotation.value == "blue") {
                                resources.getColor(R.color.color_blue)
                            } else {
                                resources.getColor(R.color.color_text_primary)
                            }
                            // The offsets come from the original spanned, and they still fit the
                            // copy because SpannableString keeps the same text.
                            setSpan(object : ClickableSpan() {

                                override fun onClick(widget: View) {

                                    // The URL is rebuilt on each click with the query parameter
                                    // pk=1 appended.
                                    val uri = Uri.parse("https://food-service.example/rules-mobile/").buildUpon()
                                        .appendQueryParameter("pk","1").toString()

                                    FragmentContainerActivity.start(requireActivity(), CommonWebViewFragment::class.java, CommonWebViewFragment.getBundle(uri))
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    // Drops the default link underline and replaces the default
                                    // link color with the annotation's color.
                                    ds.isUnderlineText = false
                                    ds.color = colorRes
                                }
                            }, spanned.getSpanStart(annotation), spanned.getSpanEnd(annotation), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }

                    // Without LinkMovementMethod, the ClickableSpan would never receive touch
                    // events.
                    movementMethod = LinkMovementMethod.getInstance()
                    text = this
                }
            }

            btnAccept.apply {
                // The rounded background replaces the button's default one. Clearing
                // stateListAnimator removes the press elevation animation.
                val bg = GradientDrawable().apply {
                    cornerRadius = resources.getDimension(R.dimen.cr_radius_xlarge)
                    setColor(resources.getColor(R.color.color_accent_food))
                }
                setTextStyle(TextStyle.TitleMedium, R.color.color_text_primary_white)
                background = bg
                stateListAnimator = null
            }

            btnDecline.apply {
                val bg = GradientDrawable().apply {
                    cornerRadius = resources.getDimension(R.dimen.cr_radius_xlarge)
                    setColor(resources.getColor(R.color.color_bg_сontent))
                }
                setTextStyle(TextStyle.TitleMedium, R.color.color_text_primary)
                // The stroke width is in pixels, so the border stays 1 px at every screen density.
                bg.setStroke(1, resources.getColor(R.color.color_divider))
                background = bg
                stateListAnimator = null
            }
        }
    }

    companion object {

        /**
         * Parents register a fragment result listener under this key to learn that the user
         * accepted.
         */
        const val AGREEMENT_RESULT = "agreementResult"

        private const val FREEDOM_USER = "freedomUser"

        /**
         * Use this instead of the constructor, because freedomUser is read only from these
         * arguments.
         */
        fun newInstance(freedomUser: FreedomUser): FreedomAgreementDialogFragment =
            FreedomAgreementDialogFragment().apply {
                arguments = bundleOf(
                    FREEDOM_USER to freedomUser
                )
            }
    }
}
