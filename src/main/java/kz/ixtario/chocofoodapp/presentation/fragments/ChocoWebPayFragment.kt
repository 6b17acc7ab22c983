/*
 * Shows a payment web page inside a bottom-sheet WebView and bridges it to a native sign-in flow.
 * newInstance puts the payment URL into the arguments, and onViewCreated configures the WebView.
 * It registers the fragment as the page's JavaScript interface and loads the page with query
 * parameters built from that URL and the saved locale. The page calls authorizeV2 with JSON; the
 * fragment fetches an access token, stores it, and hands off to the code step, and each failure is
 * reported back through authFailed. Because results arrive after suspension or on other threads,
 * callbacks check view or hop to the UI thread before touching the binding.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.argumentDelegate
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.showToast
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.network.fromJsonOrNull
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.FragmentChocoWebPayBinding
import kz.ixtario.chocofoodapp.domain.models.AppLocale
import kz.ixtario.chocofoodapp.domain.models.payment.ChocoAccessToken
import kz.ixtario.chocofoodapp.domain.models.payment.ChocoPaymentAuthData
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetChocoAccessTokenUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetChocoAuthCodeUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.ErrorEventsHelper
import kz.ixtario.chocofoodapp.presentation.utils.extensions.getDeviceId

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ChocoWebPayFragment : Hilt_ChocoWebPayFragment() {

    companion object {
        /**
         * The argument key PAYMENT_URL is also reused as the query parameter name when the page is
         * loaded.
         */
        fun newInstance(chocoPayUrl: String) = ChocoWebPayFragment().apply {
            arguments = bundleOf(
                PAYMENT_URL to chocoPayUrl,
            )
        }
        /**
         * Result key that backToRahmetApp posts with an empty bundle just before dismissing.
         */
        const val COMPLETION_RESULT = "choco_web_pay_completed"

        const val INTERFACE_NAME = "RahmetApp"

        const val IS_NATIVE = "is_native"
        const val PLATFORM = "platform"
        const val LANGUAGE = "language"
        const val PROJECT = "X-PROJECT"
        const val PAYMENT_URL = "paymentUrl"
    }

    @Inject lateinit var getChocoAccessTokenUseCaseSuspend: GetChocoAccessTokenUseCaseSuspend

    @Inject lateinit var getChocoAuthCodeUseCaseSuspend: GetChocoAuthCodeUseCaseSuspend

    @Inject lateinit var saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase

    @Inject lateinit var getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase

    @Inject lateinit var errorEventsHelper: ErrorEventsHelper

    private val binding by viewBindingWithBinder(FragmentChocoWebPayBinding::bind)

    private val chocoPayUrl by argumentDelegate<String>(PAYMENT_URL)

    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and Main.immediate skips
     * redispatch when the caller is already on the main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @Inject
    lateinit var gson: Gson

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RoundedDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_choco_web_pay, container, false)
    }

    /**
     * This runs before super.onStart, which shows the dialog, so the sheet already has these
     * settings when it appears.
     */
    override fun onStart() {
        configureBehaviourOfBottomSheet()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        loadChocoWebPay()
    }

    /**
     * The cast holds because a BottomSheetDialogFragment creates a BottomSheetDialog.
     */
    private fun configureBehaviourOfBottomSheet() {
        (dialog as BottomSheetDialog).behavior.also { behavior ->
            behavior.isHideable = true
            // With skipCollapsed, hiding the sheet from expanded goes straight to hidden instead
            // of stopping at the peek height.
            behavior.skipCollapsed = true
            behavior.isDraggable = true
            behavior.expandedOffset = 0
            // The peek height is a quarter of the screen, so a 2400 px screen gives 600 px.
            behavior.peekHeight = (resources.displayMetrics.heightPixels / 4)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        view?.requestLayout()
    }

    fun initializeViews() = with(binding) {
        // Registering the fragment itself makes every @JavascriptInterface method on it callable
        // from the page.
        chocoWebPayWebView.addJavascriptInterface(this@ChocoWebPayFragment, INTERFACE_NAME)

        chocoWebPayWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        chocoWebPayWebView.settings.javaScriptEnabled = true

        chocoWebPayWebView.settings.domStorageEnabled = true
        // Fixing the zoom at 100 keeps the system font scale from changing the content height the
        // page reports.
        chocoWebPayWebView.settings.textZoom = 100

        chocoWebPayWebView.settings.loadWithOverviewMode = true
        chocoWebPayWebView.settings.useWideViewPort = true

        // This starting height is a quarter of the screen, and it stays until the page reports its
        // real height through contentHeightChanged.
        chocoWebPayWebView.layoutParams.height = (chocoWebPayWebView.resources.displayMetrics.heightPixels / 4)
        chocoWebPayWebView.requestLayout()
    }

    private fun loadChocoWebPay() = with(binding) {
        // If the URL is null or empty, nothing is loaded and only a toast is shown.
        if (!chocoPayUrl.isNullOrEmpty()) {
            // The saved locale is parsed from its string form; when the result is null, the
            // language parameter falls back to "ru".
            val locale = gson.fromJsonOrNull(getSharedPreferenceUseCase.initiateGetSavedData("key_app_locale").toString(), AppLocale::class.java)
            // appendQueryParameter encodes the payment URL, so its own '?' and '&' stay inside one
            // parameter; the header map goes only with this first request.
            chocoWebPayWebView.loadUrl(
                Uri.parse("https://chocopay-web.choco.kz")
                    .buildUpon()
                    .appendQueryParameter(IS_NATIVE, true.toString())
                    .appendQueryParameter(PAYMENT_URL, chocoPayUrl)
                    .appendQueryParameter(PLATFORM, "android")
                    .appendQueryParameter(LANGUAGE, locale?.locale ?: "ru")
                    .build().toString(),
                mapOf(PROJECT to "Ixtario"),
            )
        } else showToast("ChocoPayUrl is Empty")
    }

    internal fun authFailed() = with(binding) {
        // Every failure path in the access-token step calls this, so the page can leave its
        // waiting state.
        chocoWebPayWebView.evaluateJavascript("window.RahmetWebApp.onAuthDismissed()", null)
    }

    internal fun completeAuthorization(code: String, state: String) = with(binding) {
        // gson.toJson turns each string into a quoted, escaped JavaScript literal, so a code of
        // ab"c is passed as "ab\"c" and cannot end the call early.
        chocoWebPayWebView.evaluateJavascript("window.RahmetWebApp.onAuthSuccessV2(${gson.toJson(code)}, ${gson.toJson(state)})", null)
    }

    private fun authorizeWithAccessToken(authData: ChocoPaymentAuthData) {
        coroutineScope.launch {
            val accessToken = getChocoAccessTokenUseCaseSuspend.invoke(getDeviceId(requireContext()))
            // The fragment's view may be gone by the time the suspend call returns; bailing out
            // here avoids touching the binding or calling into the WebView.
            if (view == null) return@launch
            when (accessToken) {
                is Success -> {
                    // The token is stored before the code step starts.
                    saveSharedPreferenceUseCase.initiateSaveSharedData("user_token", accessToken.data.djangoToken)
                    authorizeWithChocoCode(authData, accessToken.data)
                }
                is Failed -> {
                    errorEventsHelper.captureError("ChocoWebPay Access Token Error -> ${accessToken.exception.message}", hashMapOf(), code = 3310)
                    showSnackbar("ChocoWebPay Access Token Error -> ${accessToken.exception.message}")
                    authFailed()
                }
                else -> {
                    // Other result states carry no exception, so the whole result object goes into
                    // the message.
                    errorEventsHelper.captureError("ChocoWebPay Access Token Error -> $accessToken", hashMapOf(), code = 3310)
                    showSnackbar("ChocoWebPay Access Token Error -> $accessToken")
                    authFailed()
                }
            }
        }
    }

    private fun authorizeWithChocoCode(authData: ChocoPaymentAuthData, chocoAccessToken: ChocoAccessToken) {
        // Runs the second step with the fetched token, this fragment and the page's auth data.
        coroutineScope.launch(block = ChocoWebPayFragmentAuthorizeWithChocoCodeClosure(chocoAccessToken, this, authData))
    }

    override fun onDestroyView() {
        // The interface is removed while the WebView still exists, so the page can no longer call
        // into a fragment whose view is torn down.
        binding.chocoWebPayWebView.removeJavascriptInterface(INTERFACE_NAME)
        super.onDestroyView()
    }

    @Suppress("Unused")
    @JavascriptInterface
    fun authorizeV2(body: String) {
        // The WebView calls interface methods on a background thread, so parsing and launching on
        // the main-bound scope are moved to the UI thread.
        ThreadUtils.runOnUiThread {
            val authData = gson.fromJsonOrNull(body, ChocoPaymentAuthData::class.java)
            if (authData != null) {
                authorizeWithAccessToken(authData)
            } else {
                // A malformed body is logged together with the raw text, but the page is not told
                // through authFailed.
                showSnackbar("ChocoWebPay Parse Issue Error")
                errorEventsHelper.captureError("ChocoWebPay Parse Issue Error", hashMapOf("body" to body), code = 3310)
            }
        }
    }

    @Suppress("Unused")
    @JavascriptInterface
    fun contentHeightChanged(height: Float) {
        // When there is no view, no resize is posted.
        if (view == null) return
        ThreadUtils.runOnUiThread {
            val extraHeightForPadding = 24
            val marginForScreenEdge = 16
            val screenHeight = resources.displayMetrics.heightPixels - marginForScreenEdge
            // The page height is rounded and passed through dpToPx, then 24 px is added and the
            // result is capped at the screen height minus 16. For example, if 300.4 gives 900 px,
            // that makes 924, which is within the 2384 limit of a 2400 px screen.
            val chocoWebPayWebViewHeight = height.roundToInt().dpToPx + extraHeightForPadding
            binding.chocoWebPayWebView.layoutParams.height = if (chocoWebPayWebViewHeight <= screenHeight) chocoWebPayWebViewHeight else screenHeight
            binding.chocoWebPayWebView.requestLayout()
        }
    }

    @Suppress("Unused")
    @JavascriptInterface
    fun backToRahmetApp() {
        ThreadUtils.runOnUiThread {
            // The result is set before dismiss, so listeners get it even though the fragment then
            // goes away.
            setFragmentResult(COMPLETION_RESULT, bundleOf())
            this.dismiss()
        }
    }
}
