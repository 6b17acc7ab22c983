/*
 * Kinds of collection; the SerializedName annotations map the JSON strings onto these constants,
 * and type holds the same string.
 */
package kz.ixtario.chocofoodapp.domain.models.collections

import com.google.gson.annotations.SerializedName

enum class CollectionType(val type: String) {
    @SerializedName("restaurant")
    RESTAURANT("restaurant"),

    @SerializedName("food")
    FOOD("food"),

    @SerializedName("collection")
    COLLECTION("collection")
}
