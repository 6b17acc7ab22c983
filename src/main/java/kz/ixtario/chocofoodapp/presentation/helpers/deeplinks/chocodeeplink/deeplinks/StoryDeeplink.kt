/*
 * Maps a stories link to a FoodActivity Intent that carries the id query parameter as the STORY_ID
 * extra.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri

import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.ChocoDeeplink

class StoryDeeplink(private val context: Context) : ChocoDeeplink {

    override val host: String get() =  "stories"

    override val parameterName: Set<String> get() = setOf("id")

    override fun parseHost(uri: Uri): Intent {
        return Intent(context, FoodActivity::class.java).apply {
            // Unlike the search link, a missing id is put as a null STORY_ID rather than an empty
            // string.
            putExtra("STORY_ID", uri.getQueryParameter("id"))
        }
    }
}
