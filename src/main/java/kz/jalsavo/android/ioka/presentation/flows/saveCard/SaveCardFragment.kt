/*
 * Builds the card form in code and enables saving only while the typed values look complete. The
 * values go to SaveCardViewModel, whose payState drives the spinner, the button and the outcome. A
 * success sets RESULT_OK with Succeeded and finishes the host; a failure shows its cause and
 * leaves the form open for another try. Card scans fill the number field.
 */
package kz.jalsavo.android.ioka.presentation.flows.saveCard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kz.jalsavo.android.ioka.api.FlowResult
import kz.jalsavo.android.ioka.api.Ioka
import kz.jalsavo.android.ioka.presentation.flows.common.PaymentState
import kz.jalsavo.android.ioka.util.showErrorToast
import kz.jalsavo.android.ioka.util.textChanges
import kz.jalsavo.android.ioka.util.toPx
import kz.jalsavo.android.ioka.viewBase.BaseFragment
import kz.jalsavo.android.ioka.viewBase.Scannable

/**
 * The card form: number (or a scan), expiry as MMYY and CVC. Saving succeeds or shows the
 * gateway's reason and lets the customer try again.
 */
class SaveCardFragment : BaseFragment(0), Scannable {

    /**
     * Read from the arguments that newInstance fills, so the token survives recreation; if it is
     * missing, the first use throws.
     */
    private val launcher by lazy { requireNotNull(launcher<SaveCardLauncher>()) }

    /**
     * The factory runs only when no SaveCardViewModel is held for this fragment yet, so a
     * recreated screen keeps the same model and its state.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SaveCardViewModel(launcher.customerAccessToken) as T
        })[SaveCardViewModel::class.java]
    }

    private lateinit var etCardNumber: EditText
    private lateinit var etExpiry: EditText
    private lateinit var etCvc: EditText
    private lateinit var btnSave: Button
    private lateinit var progress: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        fun field(hint: String, length: Int, type: Int) = EditText(context).apply {
            this.hint = hint
            inputType = type
            filters = arrayOf(InputFilter.LengthFilter(length))
        }
        // 19 characters fit 16 digits and three spaces, as the hint shows; only the digits are
        // sent.
        etCardNumber = field("0000 0000 0000 0000", 19, InputType.TYPE_CLASS_NUMBER)
        etExpiry = field("MMYY", 4, InputType.TYPE_CLASS_NUMBER)
        // The password variation masks the CVC as it is typed.
        etCvc = field("CVC", 4, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
        btnSave = Button(context).apply { setText(android.R.string.ok) }
        progress = ProgressBar(context).apply { visibility = View.GONE }
        val btnScan = ImageButton(context).apply {
            setImageResource(android.R.drawable.ic_menu_camera)
            setOnClickListener { startCardScanner(this@SaveCardFragment) }
        }
        val padding = 16.toPx.toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(LinearLayout(context).apply {
                addView(etCardNumber, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(btnScan)
            })
            addView(etExpiry)
            addView(etCvc)
            addView(btnSave)
            addView(progress)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saving needs at least 12 digits in the number, exactly 4 expiry characters and 3 or more
        // CVC characters. Even with valid fields, the button stays off while a save is LOADING.
        combine(etCardNumber.textChanges(), etExpiry.textChanges(), etCvc.textChanges()) { pan, expiry, cvc ->
            (pan ?: "").count { it.isDigit() } >= 12 && expiry?.length == 4 && (cvc?.length ?: 0) >= 3
        }.onEach { btnSave.isEnabled = it && viewModel.payState.value != PaymentState.LOADING }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Spaces and other non-digits are stripped from the number, while expiry and CVC go as
        // typed.
        btnSave.setOnClickListener {
            viewModel.saveCard(
                etCardNumber.text.filter { it.isDigit() }.toString(),
                etExpiry.text.toString(),
                etCvc.text.toString()
            )
        }

        // Runs on every state change: the spinner shows, and the button is off, only while
        // LOADING.
        viewModel.payState.observe(viewLifecycleOwner) { state ->
            progress.visibility = if (state == PaymentState.LOADING) View.VISIBLE else View.GONE
            btnSave.isEnabled = state != PaymentState.LOADING
            when (state) {
                is PaymentState.SUCCESS -> requireActivity().run {
                    // Replaces the cancelled result that SaveCardActivity preset, then closes the
                    // flow.
                    setResult(Activity.RESULT_OK, Intent().putExtra(Ioka.IOKA_EXTRA_RESULT_NAME, FlowResult.Succeeded))
                    finish()
                }
                is PaymentState.FAILED -> requireContext().showErrorToast(state.cause.orEmpty())
                else -> Unit
            }
        }
    }

    /**
     * A scanned number is reduced to its digits before it fills the field.
     */
    override fun onCardScanned(cardNumber: String) {
        etCardNumber.setText(cardNumber.filter { it.isDigit() })
    }

    @Deprecated("Card scanner results still arrive here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both supertypes define onActivityResult, so each is called explicitly and both see every
        // result.
        @Suppress("DEPRECATION")
        super<BaseFragment>.onActivityResult(requestCode, resultCode, data)
        super<Scannable>.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * The launcher goes into the arguments under FRAGMENT_LAUNCHER, where the launcher
         * property reads it back.
         */
        fun newInstance(launcher: SaveCardLauncher) = SaveCardFragment().apply {
            arguments = bundleOf(FRAGMENT_LAUNCHER to launcher)
        }
    }
}
