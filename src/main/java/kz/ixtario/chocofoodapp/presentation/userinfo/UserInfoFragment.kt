package kz.ixtario.chocofoodapp.presentation.userinfo

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToPadding
import kz.ixtario.chocofoodapp.core.extensions.hideKeyboard
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.FragmentProfileUserInfoBinding
import kz.ixtario.chocofoodapp.presentation.account_deletion.AccountDeletionDialog
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable

/**
 * Name and e-mail of the signed-in user, each saved when its field's Done action is pressed; the
 * phone is shown only. The delete button starts account deletion.
 */
@AndroidEntryPoint(BaseFragment::class)
class UserInfoFragment : Hilt_UserInfoFragment(R.layout.fragment_profile_user_info) {

    private val viewModel: UserInfoViewModel by viewModels()
    private val binding by viewBindingWithBinder(FragmentProfileUserInfoBinding::bind)

    override fun initializeFragmentTag(): String = UserInfoFragment::class.java.name

    override fun initializeExperimentToolbar(title: String) {
        // The screen has its own toolbar in the layout.
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        initializeViews()
        initializeListeners()
        subscribeToObservers()
        binding.root.addSystemWindowInsetToPadding(top = true)
    }

    private fun setupToolbar() = with(binding.centeredtoolbarProfileUserInfo) {
        setTitle(getString(R.string.profile_information_text))
        navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.icon_back, R.color.choco_color31)
        setCustomTitleColor(mainActivity.applicationContext, R.color.choco_color31)
        setNavigationOnClickListener {
            binding.root.hideKeyboard()
            mainActivity.onBackPressed()
        }
    }

    private fun initializeViews() = with(binding) {
        edittextFragmentUserInfoPhone.isEnabled = false
        edittextFragmentUserInfoName.asSingleLineDone(InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
        edittextFragmentUserInfoEmailValue.asSingleLineDone(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
    }

    private fun EditText.asSingleLineDone(variation: Int) {
        inputType = InputType.TYPE_CLASS_TEXT or variation
        imeOptions = EditorInfo.IME_ACTION_DONE
    }

    private fun initializeListeners() = with(binding) {
        edittextFragmentUserInfoName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
            tilName.error = null
            viewModel.updateUsername(edittextFragmentUserInfoName.text?.toString().orEmpty())
            true
        }
        edittextFragmentUserInfoEmailValue.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
            tilEmail.error = null
            viewModel.updateEmail(edittextFragmentUserInfoEmailValue.text?.toString().orEmpty())
            true
        }
        btnDelete.setOnClickListener {
            AnalyticsEventsHelper.accountDelete(AnalyticsEventsHelper.ScreenAccountDelete.PROFILE, viewModel.getUserId())
            AccountDeletionDialog().show(childFragmentManager, AccountDeletionDialog::class.java.name)
        }
    }

    private fun subscribeToObservers() {
        viewModel.username.observe(viewLifecycleOwner) { binding.edittextFragmentUserInfoName.setText(it) }
        viewModel.email.observe(viewLifecycleOwner) { binding.edittextFragmentUserInfoEmailValue.setText(it) }
        viewModel.phone.observe(viewLifecycleOwner) { binding.edittextFragmentUserInfoPhone.setText(it) }
        viewModel.usernameError.observeEvent(viewLifecycleOwner) {
            binding.tilName.error = getString(R.string.fragment_ordering_step_one_username_incorrect)
        }
        viewModel.emailError.observeEvent(viewLifecycleOwner) {
            binding.tilEmail.error = getString(R.string.fragment_profile_email_incorrect)
        }
        viewModel.updateUsernameEvent.observeEvent(viewLifecycleOwner) {
            handleUpdate(it, R.string.fragment_profile_username_update_error)
        }
        viewModel.updateEmailEvent.observeEvent(viewLifecycleOwner) {
            handleUpdate(it, R.string.fragment_profile_email_update_error)
        }
    }

    internal fun handleUpdate(result: Result<Any>, errorText: Int) {
        binding.root.hideKeyboard()
        when (result) {
            // The profile screen listens on the activity's fragment manager and reloads the
            // profile.
            is Success -> requireActivity().supportFragmentManager
                .setFragmentResult("RESULT_CODE_PROFILE_DATA_CHANGED", bundleOf())
            is Failed -> showSnackbar(getString(errorText, result.exception.message.orEmpty()))
            else -> Unit
        }
    }
}
