/*
 * Screen modes the activity saves across recreation, parcelled by constant name, so renaming a
 * constant breaks restoring older saved state, and a null string throws.
 */
package com.fenretia.wallet.deposit.ui.success

import android.os.Parcel
import android.os.Parcelable

enum class DepositSuccessState : Parcelable {
    NORMAL,
    VERIFY_CARD,
    LEVELS,
    INCREASE_LIMITS;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<DepositSuccessState> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<DepositSuccessState?>(size)
    }
}
