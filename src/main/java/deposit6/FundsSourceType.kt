/*
 * Lists kinds of funds source and makes the enum itself Parcelable. writeToParcel writes only the
 * constant's name, and FundsSourceTypeCreator turns that string back into the constant with
 * valueOf. @JvmField exposes CREATOR as a static field, as Android's Parcelable loading requires.
 */
package deposit6

import android.os.Parcel
import android.os.Parcelable

enum class FundsSourceType : Parcelable {
    BANK,
    CARD,
    OTHER,
    UNKNOWN;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FundsSourceType> = FundsSourceTypeCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class FundsSourceTypeCreator : Parcelable.Creator<FundsSourceType> {
        /**
         * Throws if the string is null or names no constant.
         */
        override fun createFromParcel(parcel: Parcel): FundsSourceType = FundsSourceType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<FundsSourceType?> = arrayOfNulls(size)
    }
}
