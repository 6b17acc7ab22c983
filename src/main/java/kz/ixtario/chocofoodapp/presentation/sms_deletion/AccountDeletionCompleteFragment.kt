/*
 * Shows the screen confirming that the account was deleted. The deletion-success analytics event
 * is logged when the fragment is created. The close button restarts FoodActivity as the root of a
 * fresh task, so the deletion screens are gone from back navigation. The view binding is built
 * from the fragment's view by viewBindingWithBinder.
 */
package kz.ixtario.chocofoodapp.presentation.sms_deletion

import android.content.Intent
import android.os.Bundle
import android.view.View

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentAccountDeletionCompleteBinding
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

class AccountDeletionCompleteFragment : BaseFragment(R.layout.fragment_account_deletion_complete) {

    private val binding: FragmentAccountDeletionCompleteBinding by viewBindingWithBinder {
        FragmentAccountDeletionCompleteBinding.bind(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate rather than onViewCreated, so re-creating only the view does not log
        // the event a second time.
        AnalyticsEventsHelper.accountDeleteSuccess()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener {
            // NEW_TASK with CLEAR_TASK wipes the existing task and makes FoodActivity its new
            // root. finish() then also closes the host activity.
            val intent = Intent(activity?.applicationContext, FoodActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
            activity?.finish()
        }
    }

    override fun initializeFragmentTag(): String = AccountDeletionCompleteFragment::class.java.simpleName
}
