/*
 * Wraps the webkass_response object, which Gson reads into WebKassResponse.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("webkass_response") val webkassResponse: WebKassResponse
)
