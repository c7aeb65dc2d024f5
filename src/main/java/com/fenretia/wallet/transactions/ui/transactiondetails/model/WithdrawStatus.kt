/*
 * Detail row for a withdrawal's status tag and optional description, parcelled as the enum name
 * followed by the nullable description.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable

data class WithdrawStatus(
    val tagStatus: TagStatus,
    val description: String? = null
) : LabeledDetailItem() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tagStatus.name)
        // A null description round-trips as null.
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawStatus> = object : Parcelable.Creator<WithdrawStatus> {
            override fun createFromParcel(source: Parcel): WithdrawStatus {
                // valueOf rebuilds the TagStatus from its written name and throws
                // IllegalArgumentException if no constant matches.
                val tagStatus = TagStatus.valueOf(source.readString()!!)
                val description = source.readString()
                return WithdrawStatus(tagStatus, description)
            }

            override fun newArray(size: Int): Array<WithdrawStatus?> = arrayOfNulls(size)
        }
    }
}
