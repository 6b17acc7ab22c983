package kz.ixtario.chocofoodapp.shell

import android.webkit.WebView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.AdvertisementWebView.AdvertisementPromotionsActivity
import kz.ixtario.chocofoodapp.presentation.AdvertisementWebView.AdvertisementWebViewFragment
import kz.ixtario.chocofoodapp.presentation.activities.FragmentContainerActivity
import kz.ixtario.chocofoodapp.presentation.views.CommonWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Web pages open full screen in the fragment container and in the advertisement screen. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    @Test
    fun fragmentContainerShowsTheWebPage() {
        // Without a fragment to show the container closes at once; it still serves as the caller.
        val host = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup().get()
        assertTrue(host.isFinishing)
        FragmentContainerActivity.start(host, CommonWebViewFragment::class.java, CommonWebViewFragment.getBundle("https://example.org/rules", "Rules"))
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single()
        assertTrue(fragment is CommonWebViewFragment)
        val webView = fragment.requireView().findViewById<WebView>(R.id.webView)
        assertEquals("https://example.org/rules", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun advertisementScreenLoadsItsUrl() {
        assertEquals("https://example.org/news", shadowOf(advertisementWebView("https://example.org/news")).lastLoadedUrl)
    }

    @Test
    fun advertisementOnAnotherDomainGetsNoToken() {
        // Only ixtario.kz and its subdomains get the user token; a page under another top-level domain loads as given.
        assertEquals("https://promo.ixtario.com/news", shadowOf(advertisementWebView("https://promo.ixtario.com/news")).lastLoadedUrl)
    }

    /** The web view of an advertisement screen opened on [url]. */
    private fun advertisementWebView(url: String): WebView {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), AdvertisementPromotionsActivity::class.java)
            .putExtra("advertisement_title", "News").putExtra("advertisement_url", url)
        val activity = Robolectric.buildActivity(AdvertisementPromotionsActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AdvertisementWebViewFragment>().single()
        return fragment.requireView().findViewById(R.id.webview_fragment_advertisement)
    }
}
