/*
 * Parcelable enum of card reissue reasons, sent through a Parcel as its constant name and rebuilt
 * by looking that name up.
 */
package app.cards3

import android.os.Parcel
import android.os.Parcelable

enum class CardReissueReason : Parcelable {
    RENEWED_EXPIRED,
    DAMAGED_REPLACEMENT,
    UNKNOWN,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CardReissueReason> {
        override fun createFromParcel(parcel: Parcel): CardReissueReason {
            // A null string fails at the non-null assertion, and a name with no matching constant
            // makes valueOf throw.
            return CardReissueReason.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CardReissueReason?> {
            return arrayOfNulls(size)
        }
    }
}
