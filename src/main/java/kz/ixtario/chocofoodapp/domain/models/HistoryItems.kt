package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

/**
 * One page of the order history; next and previous are the URLs of the neighbouring pages.
 */
data class HistoryItems(
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("next")
    val next: String? = null,
    @SerializedName("previous")
    val previous: String? = null,
    @SerializedName("results")
    val results: List<HistoryItem> = emptyList()
)
