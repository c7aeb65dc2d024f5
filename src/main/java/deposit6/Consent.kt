/*
 * Carries a consent key, a message key and a checked flag through an Android Parcel; writeToParcel
 * and ConsentCreator must keep the same field order.
 */
package deposit6

import android.os.Parcel
import android.os.Parcelable

data class Consent(val consentKey: String, val messageKey: String, val checked: Boolean): Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(consentKey)
			writeString(messageKey)
			// The flag goes as an int, 1 for true and 0 for false, and reading treats any nonzero
			// value as true.
			writeInt(if (checked) 1 else 0)
		}
	}
	class ConsentCreator: Parcelable.Creator<Consent> {
		override fun createFromParcel(parcel: Parcel) = with(parcel) { Consent(readString()!!, readString()!!, readInt() != 0) }
		override fun newArray(size: Int) = arrayOfNulls<Consent>(size)
	}
	companion object {
		@JvmField val CREATOR: Parcelable.Creator<Consent> = ConsentCreator()
	}
}
