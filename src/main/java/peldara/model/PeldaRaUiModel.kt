/*
 * Immutable bundle of eleven strings: identity, address, phone and bank account details, made
 * Parcelable by hand so it can pass between Android components. writeToParcel and CREATOR must
 * stay in step. Both handle the properties in declaration order, one string each, so adding,
 * removing or reordering a property needs the same change in both places.
 */
package peldara.model

import android.os.Parcel
import android.os.Parcelable

data class PeldaRaUiModel(
    val id: String,
    val names: String,
    val address: String,
    val city: String,
    val province: String,
    val postalCode: String,
    val phone: String,
    val accountNumber: String,
    val institutionName: String,
    val branchTransitNumber: String,
    val institutionNumber: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(names)
        dest.writeString(address)
        dest.writeString(city)
        dest.writeString(province)
        dest.writeString(postalCode)
        dest.writeString(phone)
        dest.writeString(accountNumber)
        dest.writeString(institutionName)
        dest.writeString(branchTransitNumber)
        dest.writeString(institutionNumber)
    }

    /**
     * No special objects such as file descriptors are written, so this returns 0.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeldaRaUiModel> = object : Parcelable.Creator<PeldaRaUiModel> {
            override fun createFromParcel(source: Parcel): PeldaRaUiModel {
                // Reads the strings back in the order they were written. Each !! throws
                // NullPointerException if a slot reads back as null, so no model is built with a
                // missing field.
                return PeldaRaUiModel(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            // Required by Parcelable.Creator; every slot starts as null.
            override fun newArray(size: Int): Array<PeldaRaUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
