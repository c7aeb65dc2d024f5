/*
 * Parcelable status reason. It writes a presence flag, then the expiry reason's name when the
 * reason is present, then the details string, which may be null. createFromParcel reads the fields
 * back in that same order.
 */
package ixvadex

import android.os.Parcel
import android.os.Parcelable
import consent.type.ExpiryReason

data class RequestMoneyStatusReasonUiModel(
    val translationKey: ExpiryReason?,
    val details: String?
) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		translationKey?.let {
			dest.writeInt(1)
			dest.writeString(it.name)
		} ?: dest.writeInt(0)
		dest.writeString(details)
	}

	companion object CREATOR : Parcelable.Creator<RequestMoneyStatusReasonUiModel> {

		override fun createFromParcel(parcel: Parcel): RequestMoneyStatusReasonUiModel {
			var translationKey: ExpiryReason? = null
			if (parcel.readInt() != 0) {
				// Throws IllegalArgumentException if the stored name is not an ExpiryReason
				// constant.
				translationKey = ExpiryReason.valueOf(parcel.readString()!!)
			}
			return RequestMoneyStatusReasonUiModel(translationKey, parcel.readString())
		}

		override fun newArray(size: Int): Array<RequestMoneyStatusReasonUiModel?> = arrayOfNulls(size)
	}
}
