/*
 * Shows a confirmation dialog for deleting the account and decides the next screen from the user's
 * active orders. Tapping delete asks AccountDeletionViewModel to fetch active orders, and the
 * result comes back through its activeOrdersState flow. With zero active orders the dialog opens
 * AccountDeletionActivity. Otherwise it logs an analytics event, closes itself and shows a second
 * dialog that leads to order history. Listeners and collection start in onViewCreated, after
 * onCreateView has set the binding they use.
 */
package kz.ixtario.chocofoodapp.presentation.account_deletion

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.DialogAccountDeletionBinding
import kz.ixtario.chocofoodapp.presentation.activities.AccountDeletionActivity
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.history.HistoryActivity

@AndroidEntryPoint(DialogFragment::class)
class AccountDeletionDialog : Hilt_AccountDeletionDialog() {

    private lateinit var binding: DialogAccountDeletionBinding
    private val viewModel: AccountDeletionViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        // The dialog window only exists once the dialog is built, so this returns early when there
        // is none. Otherwise the window is stretched to full width, because the inflated root has
        // no parent to size it.
        val window = dialog?.window ?: return
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches no longer close the dialog, so it closes only through
        // btnClose or the active-orders path.
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflater = LayoutInflater.from(context)
        // This inflates with no parent and does not attach, so the view is added later by the
        // dialog itself.
        binding = DialogAccountDeletionBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeListeners()
        observeViewModel()
    }
    

    private fun observeViewModel() {
        lifecycleScope.launch {
            // drop(1) skips the flow's current value, which starts as Loading, so nothing reacts
            // until a delete tap produces a new result. collectLatest cancels handling of an older
            // result when a newer one arrives.
            viewModel.activeOrdersState.drop(1).collectLatest {
                when (it) {
                    is Success -> {
                        // With zero active orders this dialog stays open underneath the deletion
                        // activity. For example, a count of 2 takes the else branch instead.
                        if (it.data.count == 0)
                            startActivity(AccountDeletionActivity.newIntent(requireContext()))
                        else {
                            AnalyticsEventsHelper.accountDeleteError()
                            dismiss()
                            showDialogActiveOrders()
                        }
                    }

                    is Failed -> {

                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * This is a plain Dialog rather than a DialogFragment, so it survives this fragment's
     * dismiss() and is closed only by its own button.
     */
    fun showDialogActiveOrders() {
        val dialog = Dialog(requireContext(), R.style.CustomAlertDialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_active_orders_exist)
        val btnMyOrders: Button = dialog.findViewById(R.id.btnOpenActiveOrders)
        btnMyOrders.setOnClickListener {
            AnalyticsEventsHelper.myOrdersClick()
            // It uses the dialog's own context because the fragment has just been dismissed.
            dialog.context.startActivity(HistoryActivity.newIntent(dialog.context))
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun initializeListeners() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.btnDeleteAccount.setOnClickListener {
            // The result is delivered to observeViewModel through the state flow, not returned
            // here.
            viewModel.isActiveOrdersExist()
        }
    }

    companion object {
        const val ACCOUNT_DELETION_KEY = "accountDeletionKey"
    }



}
