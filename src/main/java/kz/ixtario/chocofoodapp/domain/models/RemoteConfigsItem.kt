package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Модель обновления приложения
 */
data class RemoteConfigsItem(

    @SerializedName("mandatory_version")
    @Expose
    val verAppMandatoryAndroid: String = "",

    @SerializedName("recommended_version")
    @Expose
    val verAppRecommendedAndroid: String = "",
)
