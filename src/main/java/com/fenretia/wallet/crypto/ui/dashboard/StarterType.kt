/*
 * Lists the two starter kinds, buy and sell, and makes them Parcelable by hand.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import android.os.Parcel
import android.os.Parcelable

internal enum class StarterType : Parcelable {
    BUY_BUTTON,
    SELL_BUTTON;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant's name is written, so createFromParcel reads back exactly one string.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<StarterType> {
        override fun createFromParcel(parcel: Parcel): StarterType {
            // valueOf throws on an unknown name, and !! throws if the parcel holds no string.
            return StarterType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StarterType?> {
            return arrayOfNulls(size)
        }
    }
}
