/*
 * Parcelable launch input that carries the RegulatoryFlow to run. The flow is written as a nested
 * Parcelable and read back with this class's loader.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import android.os.Parcel
import android.os.Parcelable

data class RegulatoryActivityInput(
    val requestedFlow: RegulatoryFlow
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(requestedFlow, flags)
    }

    override fun toString(): String = "RegulatoryActivityInput(requestedFlow=$requestedFlow)"

    companion object CREATOR : Parcelable.Creator<RegulatoryActivityInput> {

        /**
         * The !! throws NullPointerException if the flow reads back as null. Reads must mirror
         * writeToParcel, which writes only the flow.
         */
        override fun createFromParcel(parcel: Parcel): RegulatoryActivityInput =
            RegulatoryActivityInput(
                requestedFlow = parcel.readParcelable(RegulatoryActivityInput::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<RegulatoryActivityInput?> = arrayOfNulls(size)
    }
}
