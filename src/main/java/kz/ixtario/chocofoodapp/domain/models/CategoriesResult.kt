package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

/**
 * The restaurant categories available at a point.
 */
data class CategoriesResult(
    @SerializedName("result")
    val categoriesResult: List<CategoryWithCount> = emptyList()
)
