/*
 * The two request kinds, parcelled by enum name so they can be placed in an Intent or a Bundle.
 */
package com.fenretia.wallet.p2p.ui.request.amount

import android.os.Parcel
import android.os.Parcelable

enum class RequestAmountType : Parcelable {
    LINK, RECIPIENT;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestAmountType> {
            // Reads back the name that writeToParcel wrote. An unknown name makes valueOf throw.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<RequestAmountType>(size)
        }
    }
}
