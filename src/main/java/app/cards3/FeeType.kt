/*
 * Parcelable enum of fee kinds: writeToParcel stores the constant name, and the CREATOR companion
 * turns it back into a constant with valueOf.
 */
package app.cards3

import android.os.Parcel
import android.os.Parcelable

enum class FeeType : Parcelable {
    CARD_APPLICATION_FEE,
    DAMAGED_CARD_REISSUE_FEE,
    LOST_CARD_REPLACEMENT_FEE,
    SHIPPING_AND_HANDLING_FEE,
    STANDARD_DELIVERY_FEE,
    UNKNOWN,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Android
     * Parcelable machinery reads.
     */
    companion object CREATOR : Parcelable.Creator<FeeType> {
        override fun createFromParcel(parcel: Parcel): FeeType {
            return FeeType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FeeType?> {
            return arrayOfNulls(size)
        }
    }
}
