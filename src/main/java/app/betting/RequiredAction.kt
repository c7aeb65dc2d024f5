/*
 * Parcelable message with optional action text and a RequiredActionReason, written to and read
 * from a Parcel as three strings in field order.
 */
package app.betting

import android.os.Parcel
import android.os.Parcelable

data class RequiredAction(
    val message: String,
    val actionText: String?,
    val reason: RequiredActionReason
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        // actionText is the only nullable field, so it is written as possibly null and read back
        // without a !! check.
        dest.writeString(actionText)
        dest.writeString(reason.name)
    }

    companion object CREATOR : Parcelable.Creator<RequiredAction> {
        /**
         * Reads fields in write order; a null message or reason fails the !!, and valueOf throws
         * when the reason name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): RequiredAction {
            return RequiredAction(
                message = parcel.readString()!!,
                actionText = parcel.readString(),
                reason = RequiredActionReason.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<RequiredAction?> {
            return arrayOfNulls(size)
        }
    }
}
