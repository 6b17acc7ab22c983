package kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.ChocoDeeplink

class CategoriesDeeplink(private val context: Context):ChocoDeeplink {
    override val host: String = "categories"
    /**
     * With an empty set, any query, even ?pk=3, is reported to Crashlytics by the adapter, though
     * parsing still proceeds.
     */
    override val parameterName = emptySet<String>()
    override fun parseHost(uri: Uri): Intent {
        var type: String ?= ""
        val query = uri.getQueryParameter("pk")
        if (!query.isNullOrEmpty())
            type = uri.getQueryParameter("pk")
        val intent = Intent(context, FoodActivity::class.java)
        intent.putExtra("TYPE", type)
        return intent
    }
}
