/*
 * Maps a web_view link to an Intent for AdvertisementPromotionsActivity, passing the decoded title
 * and url query values as the advertisement_title and advertisement_url extras.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri

import kz.ixtario.chocofoodapp.presentation.AdvertisementWebView.AdvertisementPromotionsActivity
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.ChocoDeeplink

class WebViewDeepLink(private val context: Context) : ChocoDeeplink {

    override val host: String get() = "web_view"

    override val parameterName: Set<String> get() = setOf("url")

    override fun parseHost(uri: Uri): Intent {
        // title is read even though parameterName lists only url; an absent or empty value of
        // either becomes an empty string.
        val title = uri.getQueryParameter("title")?.takeIf { it.isNotEmpty() }.orEmpty()
        val url = uri.getQueryParameter("url")?.takeIf { it.isNotEmpty() }.orEmpty()
        return Intent(context, AdvertisementPromotionsActivity::class.java)
            .putExtra("advertisement_title", title)
            .putExtra("advertisement_url", url)
    }
}
