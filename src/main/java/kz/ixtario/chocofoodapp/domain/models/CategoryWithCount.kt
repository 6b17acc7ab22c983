package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

/**
 * A restaurant category of the feed with its icons; selected is the screen's choice, not the
 * server's.
 */
data class CategoryWithCount(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("active_icon")
    val activeIcon: String? = null,
    @SerializedName("inactive_icon")
    val inactiveIcon: String? = null,
    @SerializedName("count")
    val count: Int = 0,
    var selected: Boolean = false
)
