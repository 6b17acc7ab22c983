/*
 * Contract for one deep-link handler, matched by host, that builds the Intent to launch.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink

import android.content.Intent
import android.net.Uri

interface ChocoDeeplink {
    val host: String
    val parameterName: Set<String>
    fun parseHost(uri:Uri):Intent?
}
