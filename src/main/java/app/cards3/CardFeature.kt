/*
 * Lists card features as a Parcelable enum: each constant is written as its name string and
 * rebuilt with valueOf, so it can travel in a Bundle or Intent.
 */
package app.cards3

import android.os.Parcel
import android.os.Parcelable

enum class CardFeature : Parcelable {
    INSTANT_ACCESS,
    PAY_TODAY,
    WITHDRAW,
    SECURITY,
    SPENDING,
    LOYALTY,
    LOCK,
    OVERSPENDING,
    BALANCE,
    CANCEL,
    CREDIT_CHECKS,
    WALLET,
    UNKNOWN;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CardFeature> {
        override fun createFromParcel(parcel: Parcel): CardFeature {
            // An unrecognised name makes valueOf throw IllegalArgumentException instead of
            // yielding UNKNOWN.
            return valueOf(parcel.readString())
        }

        override fun newArray(size: Int): Array<out CardFeature?> {
            return arrayOfNulls(size)
        }
    }
}
