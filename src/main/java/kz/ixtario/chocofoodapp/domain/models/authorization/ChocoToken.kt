/*
 * Gson maps the token pair from snake_case keys, and the refresh token is nullable so it may be
 * absent.
 */
package kz.ixtario.chocofoodapp.domain.models.authorization

import com.google.gson.annotations.SerializedName

data class ChocoToken(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String?
)
