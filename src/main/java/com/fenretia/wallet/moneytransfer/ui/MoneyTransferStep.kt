/*
 * Enum of transfer steps that moves through Parcels as its constant name.
 */
package com.fenretia.wallet.moneytransfer.ui

import android.os.Parcel
import android.os.Parcelable

enum class MoneyTransferStep : Parcelable {
    AMOUNT,
    SENDER,
    RECIPIENT,
    SUMMARY,
    PAYMENT,
    UNKNOWN
    ;

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoneyTransferStep> = MoneyTransferStepCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class MoneyTransferStepCreator : Parcelable.Creator<MoneyTransferStep> {
        /**
         * valueOf throws IllegalArgumentException for a name that no constant has, and !! throws
         * on a null string, so renaming a constant breaks reading any parcel written with the old
         * name.
         */
        override fun createFromParcel(parcel: Parcel): MoneyTransferStep =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<out MoneyTransferStep?> =
            arrayOfNulls<MoneyTransferStep>(size)
    }
}
