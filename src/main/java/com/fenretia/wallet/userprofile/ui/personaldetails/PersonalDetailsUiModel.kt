/*
 * Carries the header values for the personal details screen and implements Parcelable by hand.
 * writeToParcel and the Parcel constructor must use the same order: customerId, fullName,
 * memberSince. Because of the constructor's !!, a null read throws, so each field must be written
 * as a non-null string.
 */
package com.fenretia.wallet.userprofile.ui.personaldetails

import android.os.Parcel
import android.os.Parcelable

data class PersonalDetailsUiModel(
    val customerId: String,
    val fullName: String,
    val memberSince: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeString(fullName)
        parcel.writeString(memberSince)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonalDetailsUiModel> {
            override fun createFromParcel(parcel: Parcel): PersonalDetailsUiModel =
                PersonalDetailsUiModel(parcel)

            override fun newArray(size: Int): Array<PersonalDetailsUiModel?> =
                arrayOfNulls(size)
        }
    }
}
