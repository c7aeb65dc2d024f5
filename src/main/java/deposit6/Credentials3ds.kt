/*
 * Holds an API key and an account id and parcels them as two strings, read back in the order they
 * are written.
 */
package deposit6

import android.os.Parcel
import android.os.Parcelable

data class Credentials3ds(
	val apiKey: String = "",
	val accountId: String = ""
) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(apiKey)
			writeString(accountId)
		}
	}
	
	class Credentials3dsCreator : Parcelable.Creator<Credentials3ds> {
		/**
		 * Reads apiKey, then accountId, to match writeToParcel; a null string read here throws
		 * through the !! assertion.
		 */
		override fun createFromParcel(parcel: Parcel) = with(parcel) { Credentials3ds(readString()!!, readString()!!) }
		override fun newArray(size: Int) = arrayOfNulls<Credentials3ds>(size)
	}
	
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Credentials3ds> = Credentials3dsCreator()
	}
}
