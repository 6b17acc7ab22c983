/*
 * Gson-mapped record that pairs an id with a campaign name and a campaign id.
 */
package kz.ixtario.chocofoodapp.domain.models.restaurant

import com.google.gson.annotations.SerializedName

data class UpsaleRestaurantId(
    @SerializedName("id") val id: Int,
    @SerializedName("campaign_name") val campaignName: String,
    @SerializedName("campaign_id") val campaignId: Int
)
