/*
 * Parcelable bill response that holds order data, an access token, a payment page URL and the
 * secure3d fields. isCpPaymentDataValid checks those fields, and toSecure3dData copies them into
 * the nested Parcelable.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillResponseBody(
    val order: BillResponseBodyOrder?,
    @SerializedName("order_access_token")
    val orderAccessToken: String?,
    @SerializedName("AcsUrl")
    val acsUrl: String?,
    @SerializedName("MD")
    val md: Int?,
    @SerializedName("PaReq")
    val paReq: String?,
    @SerializedName("TermUrl")
    val termUrl: String?,
    @SerializedName("rahmet_response")
    val rahmetResponse: RahmetResponse?,
    @SerializedName("payment_page_url")
    val paymentPageUrlLanraLia: String?,
) : Parcelable {

    /**
     * Returns true only when md is non-null and acsUrl, paReq and termUrl are all non-empty. For
     * example, an empty paReq returns false.
     */
    fun isCpPaymentDataValid(): Boolean {
        if (acsUrl.isNullOrEmpty()) return false

        if (md == null) return false

        if (paReq.isNullOrEmpty()) return false

        if (termUrl.isNullOrEmpty()) return false

        return true
    }

    fun toSecure3dData(): Secure3dData = Secure3dData(
        md = md,
        acsUrl = acsUrl,
        termUrl = termUrl,
        paReq = paReq
    )

    /**
     * Mutable copy of the four secure3d fields, with md kept as an Int.
     */
    @Parcelize
    data class Secure3dData(
        var md: Int? = null,
        var acsUrl: String? = null,
        var termUrl: String? = null,
        var paReq: String? = null,
    ) : Parcelable
}
