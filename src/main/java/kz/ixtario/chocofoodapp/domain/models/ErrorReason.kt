/*
 * Gson model of an error response in which every field may be null. cta_method is mapped onto the
 * CtaMethod enum through @SerializedName on each constant.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

data class ErrorReason(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("error_type") val errorType: String?,
    @SerializedName("error_reason") val errorReason: String?,
    @SerializedName("cta_method") val ctaMethod: CtaMethod?,
    @SerializedName("cta_text") val ctaText: String?
) {
    /**
     * value repeats each JSON string so code can read it without Gson. Gson yields null for a
     * cta_method string that matches no constant.
     */
    enum class CtaMethod(val value: String) {
        @SerializedName("support")
        SUPPORT("support"),
        @SerializedName("close_popup")
        CLOSE("close_popup"),
        @SerializedName("list_restaurant")
        LIST("list_restaurant"),
        @SerializedName("repeat_order")
        REPEAT("repeat_order")
    }
}
