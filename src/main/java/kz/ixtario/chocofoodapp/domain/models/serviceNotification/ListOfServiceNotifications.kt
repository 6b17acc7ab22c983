/*
 * Makes a list of service notifications plus a status string Parcelable. writeToParcel writes the
 * count, then each notification via its own writeToParcel, then the status. The Parcel constructor
 * reads them back in that same order, so both must change together.
 */
package kz.ixtario.chocofoodapp.domain.models.serviceNotification

import android.os.Parcel
import android.os.Parcelable

data class ListOfServiceNotifications(
	val result: List<ServiceNotification>,
	val status: String
) : Parcelable {
	// The list is stored as its size followed by each notification, with no per-item null marker
	constructor(parcel: Parcel) : this(
		List(parcel.readInt()) { ServiceNotification.CREATOR.createFromParcel(parcel) },
		parcel.readString()!!
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(result.size)
		for (notification in result) {
			// Writes each item's fields inline rather than through writeParcelable, matching the
			// constructor's direct createFromParcel calls.
			notification.writeToParcel(parcel, flags)
		}
		parcel.writeString(status)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ListOfServiceNotifications> {
		override fun createFromParcel(parcel: Parcel): ListOfServiceNotifications {
			return ListOfServiceNotifications(parcel)
		}

		override fun newArray(size: Int): Array<ListOfServiceNotifications?> {
			return arrayOfNulls(size)
		}
	}
}
