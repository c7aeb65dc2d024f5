/*
 * Carries the outcome of a direct send through an Android Parcel. writeToParcel writes the fields
 * in declaration order, and createFromParcel passes positional constructor arguments that read in
 * that same order. Each nullable nested object (redirection and discount) is preceded by an int
 * flag: 0 when absent, 1 when present. Nullable strings are written directly with writeString.
 */
package app.moneytransfer.model

import android.os.Parcel
import android.os.Parcelable

data class SendDirectResult(
    val id: Long = 0,

    val fundingDepositId: String? = null,

    val status: String? = null,

    val statusDetail: String? = null,

    val redirection: Redirection2? = null,

    val sdkChallengePayload: String? = null,

    val discount: Discount? = null,

    val warningMessage: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(fundingDepositId)
        dest.writeString(status)
        dest.writeString(statusDetail)
        // When the flag is 0 nothing else is written for this field. The reader must check the
        // flag before parsing a Redirection2.
        if (redirection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            redirection.writeToParcel(dest, flags)
        }
        dest.writeString(sdkChallengePayload)
        if (discount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            discount.writeToParcel(dest, flags)
        }
        dest.writeString(warningMessage)
    }

    companion object CREATOR : Parcelable.Creator<SendDirectResult> {
        override fun createFromParcel(parcel: Parcel): SendDirectResult {
            // Kotlin evaluates the arguments left to right, so each read lines up with the
            // matching write. Reordering a parameter or a write shifts every later field.
            return SendDirectResult(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Redirection2.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Discount.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SendDirectResult?> {
            return arrayOfNulls(size)
        }
    }
}
