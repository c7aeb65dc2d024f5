/*
 * Names the place a deposit flow was entered from, and makes the constant Parcelable by writing
 * and reading its name.
 */
package com.fenretia.wallet.deposit.ui

import android.os.Parcel
import android.os.Parcelable

enum class DepositEntryPoint : Parcelable{
    AMOUNT,
    AUTO_DEPOSIT;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        Unit
    }

    class DepositEntryPointCreator: Parcelable.Creator<DepositEntryPoint> {
        override fun createFromParcel(source: Parcel): DepositEntryPoint {
            // Reads back the name written by writeToParcel; a null or unknown name throws, so
            // constant names must match between writer and reader.
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<DepositEntryPoint?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositEntryPoint> = DepositEntryPointCreator()
    }

}
