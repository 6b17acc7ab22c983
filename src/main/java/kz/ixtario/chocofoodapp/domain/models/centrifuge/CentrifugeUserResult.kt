/*
 * Gson reads the access_token JSON key into the accessToken property.
 */
package kz.ixtario.chocofoodapp.domain.models.centrifuge

import com.google.gson.annotations.SerializedName

data class CentrifugeUserResult(@SerializedName("access_token") val accessToken: String)
