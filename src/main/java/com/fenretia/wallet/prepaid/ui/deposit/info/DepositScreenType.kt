/*
 * Shows the four deposit screen types as singletons that can travel in an Intent or Bundle. Each
 * object writes a single marker int when parcelled. On the way back, its CREATOR reads that int
 * and returns the same object instead of building a new one. Because the instance never changes,
 * callers can compare the result with == or branch on it in a when after it crosses a process or
 * activity boundary.
 */
package com.fenretia.wallet.prepaid.ui.deposit.info

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so a when over the type can be exhaustive; adding a subtype means adding its own
 * CREATOR, describeContents and writeToParcel, as each object here has.
 */
sealed class DepositScreenType : Parcelable {

    object ScheduledDeposit : DepositScreenType() {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledDeposit> = object : Parcelable.Creator<ScheduledDeposit> {
            override fun createFromParcel(parcel: Parcel): ScheduledDeposit {
                // The int is read only to consume what writeToParcel wrote, keeping the parcel
                // position aligned for later reads; the value (1) is discarded.
                parcel.readInt()
                return ScheduledDeposit
            }

            override fun newArray(size: Int): Array<out ScheduledDeposit?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A placeholder payload: the object carries no state, but the matching readInt in
            // createFromParcel expects exactly one int here.
            dest.writeInt(1)
        }
    }

    object ManualDeposit : DepositScreenType() {

        @JvmField
        val CREATOR: Parcelable.Creator<ManualDeposit> = object : Parcelable.Creator<ManualDeposit> {
            override fun createFromParcel(parcel: Parcel): ManualDeposit {
                parcel.readInt()
                return ManualDeposit
            }

            override fun newArray(size: Int): Array<out ManualDeposit?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object OtherDeposit : DepositScreenType() {

        @JvmField
        val CREATOR: Parcelable.Creator<OtherDeposit> = object : Parcelable.Creator<OtherDeposit> {
            override fun createFromParcel(parcel: Parcel): OtherDeposit {
                parcel.readInt()
                return OtherDeposit
            }

            override fun newArray(size: Int): Array<out OtherDeposit?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object TransferDeposit : DepositScreenType() {

        @JvmField
        val CREATOR: Parcelable.Creator<TransferDeposit> = object : Parcelable.Creator<TransferDeposit> {
            override fun createFromParcel(parcel: Parcel): TransferDeposit {
                parcel.readInt()
                return TransferDeposit
            }

            override fun newArray(size: Int): Array<out TransferDeposit?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
