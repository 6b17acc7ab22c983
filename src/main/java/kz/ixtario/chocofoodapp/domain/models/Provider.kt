/*
 * Describes a provider record read by Gson, with every field nullable. excludeTags and
 * excludeProviders are typed Any, so their shape is whatever Gson builds from the JSON.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

data class Provider (
    val id: Int?,
    val code: String?,
    val title: String?,
    val description: String?,
    @SerializedName("type_f")
    val typeF: String?,
    val sort: Int?,
    @SerializedName("exclude_tags")
    val excludeTags: Any?,
    @SerializedName("exclude_providers")
    val excludeProviders: Any?,
    val created: String?
)
