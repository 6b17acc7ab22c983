/*
 * Gson-mapped envelope for a paged list: page counters plus the item list, with alternate JSON
 * names letting one class read several response shapes.
 */
package kz.ixtario.chocofoodapp.domain

import com.google.gson.annotations.SerializedName

data class BasePagingResponse<T>(
    @SerializedName("total_count")
    var totalCount: Int,
    @SerializedName("total_page")
    var totalPage: Int,
    @SerializedName("current_page")
    var currentPage: Int,
    @SerializedName(value = "limit", alternate = ["size"])
    var limit: Int,
    @SerializedName(value = "result", alternate = ["items", "reviews"])
    var result: List<T>?
)
