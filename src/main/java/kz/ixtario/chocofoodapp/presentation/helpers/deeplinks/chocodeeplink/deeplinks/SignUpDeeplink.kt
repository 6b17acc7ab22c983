/*
 * Maps a signup link to an AuthorizationActivity Intent flagged with IS_DEEP_LINK_BONUS set to
 * true; the link declares no query parameters and none of its contents are read.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri

import kz.ixtario.chocofoodapp.presentation.activities.AuthorizationActivity
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.ChocoDeeplink

class SignUpDeeplink(private val context: Context) : ChocoDeeplink {

    override val host: String get() = "signup"

    override val parameterName: Set<String> get() = emptySet()

    override fun parseHost(uri: Uri): Intent {
        return Intent(context, AuthorizationActivity::class.java).putExtra("IS_DEEP_LINK_BONUS", true)
    }
}
