/*
 * Opens FoodActivity with the "id" query value as "COLLECTION_ID", falling back to an empty string
 * when "id" is missing or empty, so the extra is always present.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.ChocoDeeplink

class CollectionDeeplink(private val context: Context): ChocoDeeplink {
    override val host: String  = "collections"
    /**
     * Only a lone "id" parameter passes the adapter's name check.
     */
    override val parameterName = setOf("id")
    override fun parseHost(uri: Uri): Intent {
        var collectionId: String? = ""
        if (!uri.getQueryParameter("id").isNullOrEmpty())
            collectionId = uri.getQueryParameter("id")
        return Intent(context, FoodActivity::class.java).putExtra("COLLECTION_ID", collectionId)
    }
}
