package kz.ixtario.chocofoodapp.presentation.utils.analitycs

import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import kz.ixtario.chocofoodapp.AppController

/**
 * Sends events to AppsFlyer; the bundle's entries become the event values.
 */
class IxtaRioApsFlyer : IxtaRioLogger {

    override fun logEvent(event: String, params: Bundle?, customerId: Long?) {
        val values = HashMap<String, Any>()
        params?.keySet()?.forEach { key -> params.get(key)?.let { values[key] = it } }
        AppsFlyerLib.getInstance().logEvent(AppController.instance, event, values)
    }
}
