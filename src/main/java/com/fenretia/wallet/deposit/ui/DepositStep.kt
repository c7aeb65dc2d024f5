/*
 * Enumerates the screens a deposit can be on, with UNKNOWN as a catch-all, and parcels each
 * constant by its name.
 */
package com.fenretia.wallet.deposit.ui

import android.os.Parcel
import android.os.Parcelable

enum class DepositStep: Parcelable {
    AMOUNT,
    DEPOSIT_DASHBOARD,
    ENTER_CVV,
    PREVIEW,
    ADDITIONAL_DETAILS,
    SELECT_INSTRUMENT,
    ADD_INSTRUMENT,
    UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        Unit
    }

    class DepositStepCreator: Parcelable.Creator<DepositStep> {
        /**
         * Reads the name written by writeToParcel; a null or unknown name throws instead of
         * mapping to UNKNOWN.
         */
        override fun createFromParcel(parcel: Parcel): DepositStep {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DepositStep?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositStep> = DepositStepCreator()
    }
}
