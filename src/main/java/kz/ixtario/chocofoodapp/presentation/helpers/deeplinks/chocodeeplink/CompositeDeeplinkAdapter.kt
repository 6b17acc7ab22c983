/*
 * Selects the handler whose host equals the URI host exactly and returns that handler's Intent.
 * URIs that fail a scheme, host or query-name check are reported to Crashlytics, but the check
 * only logs and never stops parsing.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink

import android.content.Intent
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import kz.ixtario.chocofoodapp.core.util.UriException

class CompositeDeeplinkAdapter(private val deeplinks:List<ChocoDeeplink>) {
    private val crashlytics = FirebaseCrashlytics.getInstance()
    fun processUri(uri:Uri): Intent? {
        val chocoDeeplink = uri.host?.let { getDeeplinkByHost(host = it) }
        chocoDeeplink?.let {
            checkUri(uri,it.host,it.parameterName)
        }
        return chocoDeeplink?.parseHost(uri)
    }

    class Builder{
        private var count = 0
        private val delegatesList = mutableListOf<ChocoDeeplink>()
        fun add(deeplink:ChocoDeeplink) = apply {
            delegatesList.add(deeplink)
            count+=1
        }
        fun build():CompositeDeeplinkAdapter{
            // Building with no handler added throws IllegalArgumentException.
            require(count != 0){"Register at least one deeplink"}
            return CompositeDeeplinkAdapter(deeplinks = delegatesList)
        }
    }

    private fun checkUri(usedUri:Uri,validHost:String,validParamsName: Set<String>){
        // Query names are joined with ", " and the whole string must be one member of the set. For
        // {"id","code"}, "?code=A" passes while "?id=1&code=A" gives "id, code" and is reported;
        // an empty set reports any query at all.
        if (usedUri.scheme?.lowercase(Locale.ROOT) != "chocofoodapp".lowercase(Locale.ROOT) || usedUri.host != validHost || (!usedUri.queryParameterNames.isNullOrEmpty() && !validParamsName.contains(usedUri.queryParameterNames.joinToString())) ){
            crashlytics.recordException(UriException(usedUri))
        }
    }

    private fun getDeeplinkByHost(host:String): ChocoDeeplink? {
        return deeplinks.firstOrNull { host == it.host }
    }
}
