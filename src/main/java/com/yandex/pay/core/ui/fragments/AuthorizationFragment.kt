/*
 * Hosts the authorization step. The view model comes from the auth component, and onCreate takes
 * two result launchers from that view model. onViewCreated binds the layout, mirrors loading into
 * the progress bar and launches the auth SDK with the configured scopes on each auth request
 * event. On first creation the start option in the arguments picks either token loading or user
 * selection.
 */
package com.yandex.pay.core.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.yandex.pay.core.R
import com.yandex.pay.core.databinding.YandexpayAuthorizationFragmentBinding
import com.yandex.pay.core.di.auth.AuthComponent
import com.yandex.pay.core.di.infra.ComponentFinder
import com.yandex.pay.core.di.infra.scopedComponent
import com.yandex.pay.core.extensions.setVisible
import com.yandex.pay.core.viewmodels.AuthorizationViewModel
import com.yandex.pay.core.viewmodels.infra.ViewModelProviderFactory
import kotlin.properties.Delegates

internal class AuthorizationFragment : BaseFragment<AuthorizationViewModel>(R.layout.yandexpay_authorization_fragment) {

    /**
     * Supplies the view model instance that the factory below returns.
     */
    private val authComponent: AuthComponent by scopedComponent {
        ComponentFinder.findClassicComponent(this).authComponent()
    }

    /**
     * viewModels keeps the instance in this fragment's store, so the factory lambda runs only when
     * no instance is stored yet.
     */
    override val viewModel: AuthorizationViewModel by viewModels(
        factoryProducer = { ViewModelProviderFactory { authComponent.viewModel } }
    )

    private var binding: YandexpayAuthorizationFragmentBinding? = null

    /**
     * Throws IllegalArgumentException if read before onViewCreated or after onDestroyView.
     */
    private val requireBinding: YandexpayAuthorizationFragmentBinding
        get() = requireNotNull(binding)

    /**
     * Reading either launcher before onCreate assigns it throws IllegalStateException.
     */
    private var authSdkActivityLauncher: ActivityResultLauncher<Set<String>> by Delegates.notNull()
    private var selectUserActivityLauncher: ActivityResultLauncher<Set<String>> by Delegates.notNull()

    /**
     * Rebuilt from resources on every read, and duplicate entries collapse into one.
     */
    private val authorizationScopes: Set<String>
        get() = resources.getStringArray(R.array.yandexpay_authsdk_scopes).toSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        authSdkActivityLauncher = viewModel.authLauncher(this)
        selectUserActivityLauncher = viewModel.selectUserLauncher(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = YandexpayAuthorizationFragmentBinding.bind(view)

        viewModel.loading.observe(viewLifecycleOwner) {
            requireBinding.yandexpayProgressBar.setVisible(it)
        }
        viewModel.authRequestEvent.observe(viewLifecycleOwner) {
            authSdkActivityLauncher.launch(authorizationScopes)
        }

        // A null state means first creation. After recreation the start action is skipped, so the
        // token load or user picker is not repeated.
        if (savedInstanceState == null) {
            val startOptions = getStartOptions(arguments)
            when (startOptions) {
                StartOptions.AUTHORIZATION -> viewModel.loadToken()
                StartOptions.SELECT_USERS -> selectUserActivityLauncher.launch(authorizationScopes)
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    enum class StartOptions {
        AUTHORIZATION,
        SELECT_USERS
    }

    companion object {
        private const val EXTRA_START_OPTIONS = "start_options"

        fun newInstance(
            startOptions: StartOptions
        ) = AuthorizationFragment().apply {
            arguments = bundleOf(EXTRA_START_OPTIONS to startOptions)
        }

        /**
         * Throws if extras is null or lacks the key, because the result is cast to a non-null
         * type.
         */
        fun getStartOptions(extras: Bundle?) = extras?.getSerializable(EXTRA_START_OPTIONS) as StartOptions
    }
}
