package com.fenretia.wallet.prepaid.ui.deposit.info

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed set of deposit info screens. Each case is a singleton object, so a parcel carries no
 * state and reading it back returns the same instance.
 */
sealed class DepositScreenType : Parcelable {

    object FirstInfo : DepositScreenType() {
        @JvmField
        val CREATOR: Parcelable.Creator<FirstInfo> = object : Parcelable.Creator<FirstInfo> {
            override fun createFromParcel(parcel: Parcel): FirstInfo {
                // Consumes the one int written by writeToParcel to keep the parcel position
                // aligned. Its value is ignored.
                parcel.readInt()
                return FirstInfo
            }

            override fun newArray(size: Int): Array<out FirstInfo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A single placeholder int. createFromParcel reads exactly one int back, so change
            // both together.
            dest.writeInt(1)
        }
    }

    object SecondInfo : DepositScreenType() {

        @JvmField
        val CREATOR: Parcelable.Creator<SecondInfo> = object : Parcelable.Creator<SecondInfo> {
            override fun createFromParcel(parcel: Parcel): SecondInfo {
                parcel.readInt()
                return SecondInfo
            }

            override fun newArray(size: Int): Array<out SecondInfo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object ThirdInfo : DepositScreenType() {

        @JvmField
        val CREATOR: Parcelable.Creator<ThirdInfo> = object : Parcelable.Creator<ThirdInfo> {
            override fun createFromParcel(parcel: Parcel): ThirdInfo {
                parcel.readInt()
                return ThirdInfo
            }

            override fun newArray(size: Int): Array<out ThirdInfo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object FourthInfo : DepositScreenType() {

        @JvmField
        val CREATOR: Parcelable.Creator<FourthInfo> = object : Parcelable.Creator<FourthInfo> {
            override fun createFromParcel(parcel: Parcel): FourthInfo {
                parcel.readInt()
                return FourthInfo
            }

            override fun newArray(size: Int): Array<out FourthInfo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
