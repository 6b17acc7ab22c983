/*
 * Gson turns the JSON string "success" into SUCCESS through the annotation.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

/**
 * Outcome of requesting an SMS code for an account; an unknown value reads as null.
 */
enum class ChocoAccStatus {
    @SerializedName("success")
    SUCCESS
}
