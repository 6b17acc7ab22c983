/*
 * Models one bill order from a JSON response, mapped by Gson through the serialized names, and
 * lets it travel between Android components as a Parcel. writeToParcel and createFromParcel must
 * walk the fields in the same order, because a Parcel stores no field names, so adding or moving a
 * property means changing both together.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BillResponseBodyOrder(
    val amount: Int?,
    val attempts: Int?,
    @SerializedName("capture_method") val captureMethod: String?,
    @SerializedName("checkout_url") val checkoutUrl: String?,
    @SerializedName("created_at") val created_at: String?,
    val currency: String?,
    @SerializedName("customer_id") val customerId: String?,
    @SerializedName("due_date") val dueDate: String?,
    @SerializedName("external_id") val externalId: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("status") val status: String?,
) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      with(parcel) {
        // A nullable Int is sent as a presence flag followed by the value: amount 500 writes 1
        // then 500, while null writes only 0, so the reader knows whether a second Int follows.
        amount?.let {
          writeInt(1)
          writeInt(it)
        } ?: run {
          writeInt(0)
        }
        attempts?.let {
          writeInt(1)
          writeInt(it)
        } ?: run {
          writeInt(0)
        }
        writeString(captureMethod)
        writeString(checkoutUrl)
        writeString(created_at)
        writeString(currency)
        writeString(customerId)
        writeString(dueDate)
        writeString(externalId)
        writeString(id)
        writeString(status)
      }
    }

    companion object CREATOR : Parcelable.Creator<BillResponseBodyOrder> {
      override fun createFromParcel(parcel: Parcel): BillResponseBodyOrder {
        with(parcel) {
          return BillResponseBodyOrder(
            if (readInt() == 0) null else readInt(),
            if (readInt() == 0) null else readInt(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
          )
        }
      }

      override fun newArray(size: Int): Array<BillResponseBodyOrder?> {
        return arrayOfNulls(size)
      }
    }
  }
