/*
 * For a signed-in user, opens ProfileActivity with "IS_DEEP_LINK_PROMOCODE" set and the "code"
 * query value as "PROMOCODE_VALUE", which is null when "code" is absent. Otherwise it opens
 * FoodActivity and the code is dropped.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.activities.ProfileActivity
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.ChocoDeeplink

class PromocodeDeeplink(private val context: Context, private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase):ChocoDeeplink {
    override val host: String = "promocode"
    /**
     * The adapter accepts "?id=…" or "?code=…" alone but reports "?id=1&code=A" because the names
     * join to "id, code"; "id" is never read here.
     */
    override val parameterName = setOf("id","code")

    override fun parseHost(uri: Uri): Intent {
        return if (isUserAuthorized()) Intent(context, ProfileActivity::class.java).putExtra("IS_DEEP_LINK_PROMOCODE",true).putExtra("PROMOCODE_VALUE",uri.getQueryParameter("code"))
        else Intent(context, FoodActivity::class.java)
    }

    private fun isUserAuthorized(): Boolean {
        val token = getSharedPreferenceUseCase.initiateGetSavedData("user_token")
        return token != null
    }
}
