package kz.ixtario.chocofoodapp.domain.models.serviceNotification

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServiceNotification(
	val id: Int,
	val title: String,
	val description: String,
	@SerializedName("background_image")
	val backgroundImage: String,
	val icon: String,
	@SerializedName("background_color")
	var backgroundColor: String = "#000000"
) : Parcelable {
	/**
	 * Reads fields in the same order writeToParcel writes them; backgroundColor is the sixth
	 * string, so a parcel restores it, falling back to the default only when none was written.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString() ?: "#000000"
	)

	/**
	 * Field order here must match the parcel constructor exactly; any reordering makes reads pick
	 * up the wrong strings.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeString(title)
		parcel.writeString(description)
		parcel.writeString(backgroundImage)
		parcel.writeString(icon)
		parcel.writeString(backgroundColor)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ServiceNotification> {
		override fun createFromParcel(parcel: Parcel): ServiceNotification {
			return ServiceNotification(parcel)
		}

		override fun newArray(size: Int): Array<ServiceNotification?> {
			return arrayOfNulls(size)
		}
	}
}
