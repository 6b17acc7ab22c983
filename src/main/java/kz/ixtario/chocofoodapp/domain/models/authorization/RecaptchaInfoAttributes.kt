/*
 * Gson maps the JSON keys site_key and enabled onto the renamed properties siteToken and
 * isEnabled.
 */
package kz.ixtario.chocofoodapp.domain.models.authorization

import com.google.gson.annotations.SerializedName

data class RecaptchaInfoAttributes(
    @SerializedName("site_key") val siteToken: String,
    @SerializedName("enabled") val isEnabled: Boolean
)
