/*
 * Maps a search link to a FoodActivity Intent, passing the query parameter as the QUERY extra.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri

import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.ChocoDeeplink

class SearchDeeplink(private val context: Context) : ChocoDeeplink {

    override val host: String get() = "search"

    override val parameterName: Set<String> get() = setOf("query")

    override fun parseHost(uri: Uri): Intent {
        // A missing or empty query both become an empty string, so the QUERY extra is never null.
        val search = uri.getQueryParameter("query")?.takeIf { it.isNotEmpty() }.orEmpty()
        return Intent(context, FoodActivity::class.java).putExtra("QUERY", search)
    }
}
