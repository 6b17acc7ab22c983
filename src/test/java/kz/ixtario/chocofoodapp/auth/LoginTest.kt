/*
 * Drives the login flows under Robolectric against StandInServer.server. It covers the SMS sheet
 * opened by AuthTestSupport.openLoginSheet, the licence link's WebView, the HUAWEI web login and a
 * direct repository call to the push-token endpoint. The SMS tests read the code last issued for a
 * phone through lastSmsCode, so requestCode has to run first. Success is read from
 * AuthTestSupport.prefs (user_token, KEY_AUTHORIZED_PHONE_NUMBER) and from the sheet leaving its
 * fragment manager. In the HUAWEI test the test acts as the browser itself: submit posts the login
 * form, and the resulting redirect is handed to the WebView's client.
 */
package kz.ixtario.chocofoodapp.auth

import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.StandInServer
import kz.ixtario.chocofoodapp.auth.AuthTestSupport.idleUntil
import kz.ixtario.chocofoodapp.core.network.ApiServerInterceptor
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.api.ApiConstants
import kz.ixtario.chocofoodapp.data.repository.user.UserRepository
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.activities.ProfileActivity
import kz.ixtario.chocofoodapp.presentation.authorization.huaweiAuthorization.HuaweiAuthorizationFragment
import kz.ixtario.chocofoodapp.presentation.fragments.LicenceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.net.HttpURLConnection
import java.net.URL
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The main login: a guest's profile tab opens the phone sheet, the stand-in's SMS code logs in; HUAWEI devices log in on the web page. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Logging in is judged by three things: the sheet goes away, a non-empty token and the
     * normalised phone are stored, and ProfileActivity starts.
     */
    @Test
    fun guestLogsInWithTheSmsCodeAndTheProfileOpens() {
        // openLoginSheet returns a pair; only the sheet is needed here, so the first component is
        // dropped.
        val (_, sheet) = AuthTestSupport.openLoginSheet()
        // The phone is typed in its display format, but the code is issued under the normalised
        // "+77015550001" that the later assertion also expects.
        val pin = AuthTestSupport.requestCode(sheet, "(701) 555 00 01")
        // Only the PIN field's text is set and no button is clicked, so entering the code alone
        // has to be enough to submit it.
        pin.setText(StandInServer.server.lastSmsCode("+77015550001"))

        // idleUntil returns whether its condition became true; a false here means the sheet stayed
        // added.
        assertTrue(idleUntil { !sheet.isAdded })
        // The !! turns a missing token into a failure before isNotEmpty is checked.
        assertTrue(AuthTestSupport.prefs.getString("user_token", null)!!.isNotEmpty())
        assertEquals("+77015550001", AuthTestSupport.prefs.getString("KEY_AUTHORIZED_PHONE_NUMBER", null))
        // awaitStarted yields null when ProfileActivity is never started, which fails this
        // assertion.
        assertNotNull(AuthTestSupport.awaitStarted(ProfileActivity::class.java))
    }

    @Test
    fun emptyPhoneIsFlaggedAndAWrongCodeIsRefused() {
        // One sheet checks two refusals in turn: the empty phone first, then a wrong code for a
        // valid phone.
        val (food, sheet) = AuthTestSupport.openLoginSheet()
        val phone = sheet.requireView().findViewById<EditText>(R.id.edit_text_phone_number)
        sheet.requireView().findViewById<View>(R.id.button_verify_phone).performClick()
        // With the phone empty, pressing verify colours the field with choco_color3 instead of
        // sending a request.
        assertEquals(food.getColor(R.color.choco_color3), phone.currentTextColor)

        val pin = AuthTestSupport.requestCode(sheet, "(701) 555 00 02")
        // Once a valid number is accepted, the field's colour is back to primary_dark.
        assertEquals(food.getColor(R.color.primary_dark), phone.currentTextColor)
        // wrongCode gives a code for this phone that the server will not accept.
        pin.setText(AuthTestSupport.wrongCode("+77015550002"))
        // The snackbar is searched for in the dialog's own window decor, because the sheet is
        // shown in its own dialog window.
        val decor = sheet.dialog!!.window!!.decorView
        assertTrue(idleUntil {
            decor.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.isNotEmpty() == true
        })
        // A refused code leaves the sheet open and stores no token.
        assertTrue(sheet.isAdded)
        assertNull(AuthTestSupport.prefs.getString("user_token", null))
    }

    @Test
    fun licenceLinkOpensTheRulesPage() {
        val (_, sheet) = AuthTestSupport.openLoginSheet()
        val agreement = sheet.requireView().findViewById<TextView>(R.id.text_view_license_agreement)
        val text = agreement.text as Spanned
        // Calling onClick on the first ClickableSpan of the agreement text stands for a tap on the
        // link.
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(agreement)

        var licence: LicenceFragment? = null
        // licence is a var assigned inside the lambda, so each poll looks the fragment up again in
        // the sheet's child manager until its view exists.
        assertTrue(idleUntil {
            licence = AuthTestSupport.find(sheet.childFragmentManager, LicenceFragment::class.java)
            licence?.view != null
        })
        val page = licence!!.requireView().findViewById<WebView>(R.id.webview_fragment_license_agreement)
        // Only the path suffix is compared, so the base URL of the page does not matter.
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("/rules-mobile/"))
    }

    @Test
    fun huaweiDevicesLogInOnTheWebPage() {
        // With the manufacturer set to HUAWEI, the account tab is expected to open
        // HuaweiAuthorizationFragment rather than the SMS sheet.
        ShadowBuild.setManufacturer("HUAWEI")
        AuthTestSupport.giveDeviceAnId()
        // This bare read of StandInServer.server has no value that gets used; it runs its getter
        // before the activity is built.
        StandInServer.server
        val food = Robolectric.buildActivity(FoodActivity::class.java).setup().get()
        food.findViewById<View>(R.id.relativelayout_bottom_navigation_view_account).performClick()

        var sheet: HuaweiAuthorizationFragment? = null
        assertTrue(idleUntil {
            sheet = AuthTestSupport.find(food.supportFragmentManager, HuaweiAuthorizationFragment::class.java)
            sheet?.view != null
        })
        val page = sheet!!.requireView().findViewById<WebView>(R.id.authorization_web_view)
        // The WebView's last loaded URL is the login page; its redirect_uri query parameter is
        // carried into the form below.
        val login = Uri.parse(shadowOf(page).lastLoadedUrl)
        assertEquals("/oauth/login", login.path)

        // The test is the page's browser: the stand-in serves the login page by its path; the phone, then its SMS code.
        val form = "redirect_uri=${Uri.encode(login.getQueryParameter("redirect_uri"))}&login=%2B77015550920"
        // The first post sends only the phone ("%2B" is an encoded "+"), so afterwards lastSmsCode
        // has a code for it; its Location is ignored.
        submit(login.path!!, form)
        // The second post adds that code; the Location header it returns is the redirect the page
        // would follow.
        val redirect = submit(login.path!!, form + "&code=" + StandInServer.server.lastSmsCode("+77015550920"))
        // A hand-built WebResourceRequest presents the redirect as a main-frame GET redirect with
        // no gesture or headers, so it can be passed to the client directly.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(redirect)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True means the client takes over this redirect rather than letting the page load it.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, request))
        // sheet is a captured var, so the lambda needs !! to read it.
        assertTrue(idleUntil { !sheet!!.isAdded })
        assertTrue(AuthTestSupport.prefs.getString("user_token", null)!!.isNotEmpty())
    }

    @Test
    fun theOldEndpointsRefusalOfAPushTokenIsAFailure() {
        StandInServer.server
        // The Api is built directly here with ApiServerInterceptor on its OkHttp client, outside
        // the app's own wiring.
        val api = Retrofit.Builder().baseUrl(ApiConstants.BASE_URL)
            .client(OkHttpClient.Builder().addInterceptor(ApiServerInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(Api::class.java)
        // A login token the server doesn't know, as after a logout on another device.
        val result = runBlocking {
            // The old push-token call is made with a login token the server does not know; the
            // repository must wrap the refusal as Failed rather than throw.
            UserRepository(api).fcmTokenOldSuspend("Token unknown", hashMapOf("fcm_token" to "token-1", "device_id" to "stand-in-device"))
        }
        assertTrue(result is Failed)
    }

    /** Posts [form] to the stand-in's [path] as a browser would; the redirect's target, if any. */
    private fun submit(path: String, form: String): String? {
        // The path from the login URL is appended to the server's baseUrl().
        val connection = URL(StandInServer.server.baseUrl() + path).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header of the 3xx reply stays readable.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        // doOutput must be set before outputStream can be used for the POST body.
        connection.doOutput = true
        // use closes the stream once the form bytes are written, which completes the body.
        connection.outputStream.use { it.write(form.toByteArray()) }
        // Any 4xx or 5xx reply fails the test at this point.
        assertTrue(connection.responseCode < 400)
        // This is null when the reply carries no Location, which is the case for the first post.
        return connection.getHeaderField("Location")
    }
}
