/*
 * Marks whether a deposit flow runs as a standard flow or one that returns a result, and parcels
 * the constant by its name.
 */
package com.fenretia.wallet.deposit.ui

import android.os.Parcel
import android.os.Parcelable

enum class DepositFlowType : Parcelable {
    STANDARD,
    FOR_RESULT;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        Unit
    }

    class DepositFlowTypeCreator : Parcelable.Creator<DepositFlowType> {
        /**
         * Reads the name written by writeToParcel; a null or unrecognised name throws instead of
         * falling back to a default.
         */
        override fun createFromParcel(parcel: Parcel): DepositFlowType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<DepositFlowType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositFlowType> = DepositFlowTypeCreator()
    }
}
