/*
 * Sends signed-in users to ProfileActivity with the "IS_DEEP_LINK_USER_SUPPORT" flag set and
 * everyone else to FoodActivity with no extras; query parameters are ignored.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.activities.ProfileActivity
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.ChocoDeeplink

class ChatSupportDeeplink(private val context: Context,private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase):ChocoDeeplink {
    override val host: String = "user_support"
    override val parameterName = emptySet<String>()

    override fun parseHost(uri: Uri): Intent {
        return if (isUserAuthorized()) Intent(context, ProfileActivity::class.java).putExtra("IS_DEEP_LINK_USER_SUPPORT",true)
            else Intent(context, FoodActivity::class.java)
    }

    /**
     * Counts the user as signed in whenever the stored "user_token" value is non-null; its content
     * is not inspected, and it is read again on every call.
     */
    private fun isUserAuthorized(): Boolean {
        val token = getSharedPreferenceUseCase.initiateGetSavedData("user_token")
        return token != null
    }

}
