/*
 * Lists the regulation types and parcels each one by its constant name, restored with valueOf. A
 * parcel can only be read if the written name still matches a current constant.
 */
package app.compliance

import android.os.Parcel
import android.os.Parcelable

enum class RegulationType : Parcelable {
    FCA_FINPROM,
    ITALY_VASP,
    MAIN_CRYPTO_CONSENT,
    DAC8_CARF_TAX_ID,
    UNKNOWN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<RegulationType> {
        override fun createFromParcel(parcel: Parcel): RegulationType =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<RegulationType?> = arrayOfNulls(size)
    }
}
