/*
 * Lists identity and profile fields, such as mother's name, nationality, monthly income,
 * occupation and marital status, and parcels each value by its constant name.
 */
package app.cards3

import android.os.Parcel
import android.os.Parcelable

enum class KycField: Parcelable {

    UNKNOWN,
    CPF,
    MOTHERS_NAME,
    NATIONALITY,
    MONTHLY_INCOME,
    PEP,
    DNI,
    OCCUPATION,
    MARITAL_STATUS,
    PHONE_NUMBER,
    SO;

    /**
     * Zero because the parcel holds only a string and no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<KycField> {
        override fun createFromParcel(parcel: Parcel): KycField {
            return valueOf(parcel.readString())
        }

        override fun newArray(size: Int): Array<out KycField?> {
            return arrayOfNulls(size)
        }
    }

}
