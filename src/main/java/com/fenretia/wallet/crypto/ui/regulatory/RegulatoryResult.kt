/*
 * Outcome of a regulatory step as Parcelable variants: Approved carries the RegulatoryFlow that
 * was requested, and Skipped carries nothing. It follows the same scheme as RegulatoryFlow, with a
 * nested Parcelable for the data variant and a placeholder int for the singleton.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import android.os.Parcel
import android.os.Parcelable

sealed class RegulatoryResult : Parcelable {

    data class Approved(
        val requestedFlow: RegulatoryFlow
    ) : RegulatoryResult() {

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Nests the flow together with its class name, so any RegulatoryFlow variant
            // round-trips through readParcelable.
            parcel.writeParcelable(requestedFlow, flags)
        }

        /**
         * Logs under the label Success rather than the class name.
         */
        override fun toString(): String = "Success(requestedFlow=$requestedFlow)"

        companion object CREATOR : Parcelable.Creator<Approved> {

            override fun createFromParcel(parcel: Parcel): Approved =
                Approved(
                    requestedFlow = parcel.readParcelable(Approved::class.java.classLoader)!!
                )

            override fun newArray(size: Int): Array<Approved?> = arrayOfNulls(size)
        }
    }

    object Skipped : RegulatoryResult() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The object has no state; a placeholder int is written
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Skipped> = object : Parcelable.Creator<Skipped> {

            // Consumes the placeholder and returns the singleton, so identity checks on Skipped
            // still hold after unparceling.
            override fun createFromParcel(parcel: Parcel): Skipped {
                parcel.readInt()
                return Skipped
            }

            override fun newArray(size: Int): Array<Skipped?> = arrayOfNulls(size)
        }
    }
}
