/*
 * Hosts a web login page inside a full-screen bottom sheet and turns its OAuth redirect into an
 * app sign-in. The WebView client watches each navigation, and when the page redirects to the
 * app's auth URL with a code query parameter, it hands that code and the device id to the view
 * model instead of loading the page. The view model's authorizationState then drives
 * handleAuthorization. On success it sends analytics, posts a fragment result and dismisses the
 * sheet. A blocked account opens a restoration dialog, and any other failure shows a snackbar.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.huaweiAuthorization

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.onesignal.OneSignal
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.BlockedUserException
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.FragmentHuaweiAuthorizationBinding
import kz.ixtario.chocofoodapp.domain.models.BlockUserResponse
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.presentation.account_restoration.AccountRestorationDialog
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AppsFlyerHelper
import kz.ixtario.chocofoodapp.presentation.utils.extensions.getDeviceId

/**
 * The class extends the Hilt-generated base, which extends BottomSheetDialogFragment, so the view
 * model and injection work inside a dialog fragment.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class HuaweiAuthorizationFragment : Hilt_HuaweiAuthorizationFragment() {

    /**
     * The binding is built from the view inflated in onCreateView, so it is only usable while that
     * view exists.
     */
    private val binding by viewBindingWithBinder(FragmentHuaweiAuthorizationBinding::bind)

    private val viewModel: HuaweiAuthorizationViewModel by viewModels()

    companion object {
        // The result bundle posted under this key is empty, so the key alone signals a finished
        // login.
        const val AUTHORIZATION_FINISHED = "AUTHORIZATION_FINISHED"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_huawei_authorization, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet behaviour is set here because the dialog already exists when the view is
        // created.
        configureBehaviourOfBottomSheet()
        setupWebView()

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // The observer is tied to the view lifecycle, so results arriving after the view is
        // destroyed are not delivered to a stale binding.
        viewModel.authorizationState.observeEvent(viewLifecycleOwner, ::handleAuthorization)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.authorizationWebView.settings.setSupportZoom(true)
        // Together with clearing cookies below, disabling the cache makes each opening load the
        // login page fresh instead of reusing an earlier session.
        binding.authorizationWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.authorizationWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.authorizationWebView.getSettings().setBuiltInZoomControls(false)
        binding.authorizationWebView.getSettings().setDisplayZoomControls(false)
        binding.authorizationWebView.settings.javaScriptEnabled = true
        binding.authorizationWebView.settings.domStorageEnabled = false
        binding.authorizationWebView.settings.textZoom = 100

        binding.authorizationWebView.webViewClient = HuaweiAuthorizationWebView()
        CookieManager.getInstance().removeAllCookies(null)

        with(binding.authorizationWebView) {
            // The WebView is sized to the full screen height so the page fills the expanded sheet.
            layoutParams.height = resources.displayMetrics.heightPixels
            requestLayout()
        }

        val url =
            "https://oauth.login-service.example/oauth/login?redirect_uri=https://food-app.example/auth&client_id=YOUR_CLIENT_ID&login-by-mail=false"
        binding.authorizationWebView.loadUrl(url)
    }

    private fun configureBehaviourOfBottomSheet() {
        (dialog as BottomSheetDialog).behavior.apply {
            isHideable = true
            skipCollapsed = true
            expandedOffset = 0
            // A peek height equal to the screen height, with skipCollapsed and a zero offset,
            // opens the sheet fully expanded at the top with no half-height state.
            peekHeight = resources.displayMetrics.heightPixels
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        view?.requestLayout()
    }

    private inner class HuaweiAuthorizationWebView : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val code = request?.url?.getQueryParameter("code")
            val url = request?.url?.toString()
            if (url?.contains("https://food-app.example/auth") == true && code != null) {
                // The spinner stays on until handleAuthorization hides it when the token result
                // arrives.
                binding.progressBar.setVisible(true)
                viewModel.getChocoToken(code, getDeviceId(requireContext()))
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Page callbacks can fire after the fragment's view is gone, so the binding is touched
            // only while that view exists.
            if (view != null && this@HuaweiAuthorizationFragment.view != null) {
                binding.progressBar.setVisible(true)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (view != null && this@HuaweiAuthorizationFragment.view != null) {
                // The spinner stays visible once the auth redirect page finishes, because the
                // token request started by the intercepted redirect is still running. When url is
                // null the comparison with true fails, so the spinner is hidden.
                binding.progressBar.setVisible(
                    url?.contains("https://food-app.example/auth") == true
                )
            }
        }
    }

    private fun handleAuthorization(result: Result<UserProfile>) {
        // The spinner is hidden for every result, whether it is a success or a failure.
        binding.progressBar.setVisible(false)
        when (result) {
            is Success -> {
                //AppsFlyer Event - LOGIN
                val user = result.data
                initiateAnalytics(user)

                // The result is posted before dismissing so it is delivered even though this
                // fragment is closing.
                setFragmentResult(AUTHORIZATION_FINISHED, bundleOf())
                dismiss()
            }
            is Failed -> {
                // Only a BlockedUserException carries the response needed by the restoration
                // dialog. Other exceptions show their message, or a generic error when the message
                // is null.
                when (result.exception) {
                    is BlockedUserException -> {
                        showUnfreezeDialog(result.exception.response)
                    }
                    else -> {
                        showError(result.exception.message)
                    }
                }
            }
            else -> {}
        }
    }

    private fun showUnfreezeDialog(blockUserResponse: BlockUserResponse) {
        // The dialog uses the child fragment manager, so it belongs to this sheet and is removed
        // along with it.
        AccountRestorationDialog.newInstance(blockUserResponse)
            .show(childFragmentManager, AccountRestorationDialog::class.simpleName)
    }

    private fun initiateAnalytics(user: UserProfile) {
        val context = requireContext()
        AppsFlyerHelper.sendLoginEvent(context)

        // The same userId becomes the analytics user id and, as a string, the OneSignal login id.
        AnalyticsEventsHelper.ixtaRioAmplitude.setUserId(user.userId)
        OneSignal.login(user.userId.toString())
    }

    /**
     * The snackbar is attached to the dialog's content view so it appears over the sheet rather
     * than behind it in the activity.
     */
    private fun showError(message: String?) {
        (dialog as BottomSheetDialog).findViewById<View>(android.R.id.content)?.showSnackbar(
            text = message ?: getString(R.string.something_went_wrong_error),
            gravityTop = false
        )
    }
}
