package com.fenretia.wallet.withdraw.ui.status

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the status of a withdraw operation in the UI layer.
 * Use this enum to indicate the current state of a withdrawal process.
 */
enum class WithdrawStatus : Parcelable {
    /**
     * Indicates that the withdrawal was completed successfully.
     */
    SUCCESS,

    /**
     * Indicates that the withdrawal is pending and awaiting completion or further action.
     */
    PENDING,

    /**
     * Indicates that the withdrawal has failed.
     */
    FAILURE,

    /**
     * Indicates that the Interac Auto Deposit is disabled.
     */
    INTERAC_AUTO_DEPOSIT_DISABLED,

    /**
     * Indicates that the user needs to complete additional details before withdrawing funds.
     */
    ADDITIONAL_DETAILS_REQUIRED,

    /**
     * Indicates that the payee details do not match.
     */
    PAYEE_DETAILS_DOES_NOT_MATCH,
    ;

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant name is written, so renaming a constant breaks reading parcels written
        // under the old name.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawStatus> = object : Parcelable.Creator<WithdrawStatus> {
            override fun createFromParcel(parcel: Parcel): WithdrawStatus {
                // valueOf throws IllegalArgumentException for an unknown name, and the !! throws
                // when the parcel holds a null string.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<WithdrawStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
