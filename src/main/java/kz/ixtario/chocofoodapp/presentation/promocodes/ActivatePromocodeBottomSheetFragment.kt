/*
 * Shows a bottom sheet where the user enters a promo code and sends it to
 * ActivatePromocodeViewModel for activation. onCreate reads an optional prefilled code from the
 * arguments, and onViewCreated then attaches listeners, subscribes to the view model and styles
 * the views. Tapping the button or pressing IME Done sends the current text and records it in
 * promocodeInput. The view model's event reaches onSuccessPromocodeActivation. On success it logs
 * analytics, publishes the activated promo under two fragment result keys and dismisses. On
 * failure it shows an error and a red stroke, which stay until the next edit.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.argumentDelegate
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.FragmentPromocodeActivatePromocodeBinding
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.views.RoundedSelectorBackgroundDrawable

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ActivatePromocodeBottomSheetFragment :
    Hilt_ActivatePromocodeBottomSheetFragment(R.layout.fragment_promocode_activate_promocode) {
    private val activatePromocodeViewModel: ActivatePromocodeViewModel by viewModels()
    /**
     * Prefilled code from the arguments, or null when none was passed. It seeds the field and
     * decides whether failures are reported to analytics.
     */
    private var promocode: String? = null
    private val binding: FragmentPromocodeActivatePromocodeBinding by viewBindingWithBinder(
        FragmentPromocodeActivatePromocodeBinding::bind
    )
    /**
     * May be null, in which case analytics receives an empty string as the source.
     */
    private val screenSource by argumentDelegate<String>("activate_promocode_bs_sources")
    /**
     * Text of the most recent activation request, reported in failure analytics.
     */
    private var promocodeInput: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are read here, before any view exists, so initializeViews can prefill the
        // field.
        initializeArguments()
        setStyle(STYLE_NORMAL, R.style.RoundedDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {

            // The sheet opens fully expanded and skips the collapsed state, so dragging it down
            // hides it instead of leaving it at peek height.
            if (this is BottomSheetDialog) {
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before initializeViews calls setText, so the text watcher also
        // sees the prefilled value.
        initializeListeners()
        subscribeToObservers()
        initializeViews()
    }

    private fun initializeViews() {
        binding.etPromcode.setText(promocode ?: "")
        // The button state comes from the prefilled text. For example, with no argument the text
        // is "" and the button starts disabled.
        setActivateButtonState(binding.etPromcode.text)
        binding.btnAddPromocode.apply {
            background = RoundedSelectorBackgroundDrawable.createRoundedSelector(
                resources.getDimension(R.dimen.cr_radius_xlarge),
                resources.getColor(R.color.color_accent_food),
                resources.getColor(R.color.color_accent_food),
                0f, Color.TRANSPARENT,
                resources.getColor(R.color.color_bg_overlay)
            )
            // A ColorStateList uses the first state set that matches, and the empty set matches
            // every state, so the disabled entry must come first: disabled text gets the secondary
            // colour, anything else gets white.
            setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf()
                    ),
                    intArrayOf(
                        resources.getColor(R.color.color_text_secondary),
                        resources.getColor(R.color.color_text_primary_white)
                    )
                )
            )
        }
        binding.etPromcode.background = getBackgroundPromocode()
        // Focused and unfocused map to the same colour, so the hint keeps one colour whether or
        // not the field has focus.
        binding.tilPromocode.setDefaultHintTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(-android.R.attr.state_focused)
                ),
                intArrayOf(
                    resources.getColor(R.color.color_text_secondary),
                    resources.getColor(R.color.color_text_secondary)
                )
            )
        )
    }

    /**
     * With isError the stroke is the error colour in every state. Otherwise it is blue when
     * focused or hovered, the error colour when activated, and the divider colour in all other
     * cases, matched in that order.
     */
    private fun getBackgroundPromocode(isError: Boolean = false): GradientDrawable {
        val strokeColor = if (isError) {
            ColorStateList.valueOf(resources.getColor(R.color.color_error))
        } else ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_hovered),
                intArrayOf(android.R.attr.state_activated),
                intArrayOf()
            ),
            intArrayOf(
                resources.getColor(R.color.color_blue),
                resources.getColor(R.color.color_blue),
                resources.getColor(R.color.color_error),
                resources.getColor(R.color.color_divider)
            )
        )
        return GradientDrawable().apply {
            setColor(resources.getColor(R.color.color_bg_сontent))
            cornerRadius = resources.getDimension(R.dimen.cr_radius_medium)
            setStroke(
                resources.getDimensionPixelSize(R.dimen.divider_width),
                strokeColor
            )
        }
    }

    private fun initializeListeners() {
        binding.btnAddPromocode.setOnClickListener {
            activatePromocode()
        }

        binding.etPromcode.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // After a failure, the first edit clears the error and restores the normal
                    // background. The check skips rebuilding the drawable on every later
                    // keystroke.
                    if (!binding.tilPromocode.error.isNullOrBlank()) {
                        binding.tilPromocode.apply {
                            error = null
                            isErrorEnabled = false
                        }
                        binding.etPromcode.background = getBackgroundPromocode()
                    }
                    setActivateButtonState(text)
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // Done starts the same activation as the button. Returning true consumes the action,
            // and any other action is left to the default handling.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    activatePromocode()
                    true
                } else false
            }
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    private fun setActivateButtonState(text: CharSequence?) {
        // Only null or empty text disables the button. Whitespace-only text still enables it.
        binding.btnAddPromocode.isEnabled = !text.isNullOrEmpty()
    }

    private fun subscribeToObservers() {
        // The subscription is scoped to viewLifecycleOwner, the view's lifecycle rather than the
        // fragment's, and the closure is handed this fragment.
        activatePromocodeViewModel.activatePromocode.observeEvent(
            viewLifecycleOwner,
            ActivatePromocodeBottomSheetFragmentSubscribeToObserversClosure(this)
        )
    }

    /**
     * Handles both outcomes despite its name. Result types other than Success and Failed are
     * ignored.
     */
    internal fun onSuccessPromocodeActivation(result: Result<BaseResponse<PromocodeV2>>) {
        when (result) {
            is Success -> {
                // If the response has no result, code.toString() on the null-safe chain logs the
                // string "null".
                AnalyticsEventsHelper.activatePromocode(
                    screenSource ?: "",
                    result.data.result?.code.toString(),
                    "success"
                )
                // The same bundle is published under two request keys, so listeners registered on
                // either one receive the activated promo before the sheet closes.
                setFragmentResult(
                    KEY_SUCCESS_PROMOCODE_ACTIVATED,
                    bundleOf(KEY_SUCCESS_SELECTED_PROMOCODE_ACTIVATED to result.data.result)
                )
                setFragmentResult(
                    ACTIVATE_PROMO,
                    bundleOf(KEY_SUCCESS_SELECTED_PROMOCODE_ACTIVATED to result.data.result)
                )
                dismiss()
            }
            is Failed -> {
                // Failure analytics is sent only when the sheet was opened with a prefilled code.
                // The value reported is the text actually submitted, which may differ from the
                // prefill.
                if (promocode != null)
                    AnalyticsEventsHelper.activatePromocode(
                        screenSource ?: "", promocodeInput, "failed"
                    )
                binding.tilPromocode.apply {
                    isErrorEnabled = true
                    // Falls back to the app's general error text when the exception carries no
                    // message.
                    this.error = result.exception.message ?: AppController.errors.generalError
                }
                // The red stroke stays until onTextChanged restores the default background.
                binding.etPromcode.background = getBackgroundPromocode(true)
            }
            else -> Unit
        }
    }

    private fun initializeArguments() {
        // Null when there are no arguments or the key is absent.
        promocode = arguments?.getString(PROMOCODE_VALUE)
    }

    private fun activatePromocode() {
        // Reads the field at the moment of the tap or Done, so edits made after the prefill are
        // what get sent.
        val promocode = binding.etPromcode.text?.toString() ?: ""
        activatePromocodeViewModel.activatePromocode(promocode)
        promocodeInput = promocode
    }

    companion object {
        /**
         * Argument key for the prefilled code that initializeArguments reads.
         */
        private const val PROMOCODE_VALUE = "PROMOCODE_VALUE"
        /**
         * The first result request key. KEY_SUCCESS_SELECTED_PROMOCODE_ACTIVATED is the bundle key
         * that holds the PromocodeV2 under both request keys.
         */
        private const val KEY_SUCCESS_PROMOCODE_ACTIVATED = "KEY_SUCCESS_PROMOCODE_ACTIVATED"
        private const val ACTIVATE_PROMO = "ACTIVATE_PROMO"
        private const val KEY_SUCCESS_SELECTED_PROMOCODE_ACTIVATED = "SELECTED_PROMO"
    }
}
