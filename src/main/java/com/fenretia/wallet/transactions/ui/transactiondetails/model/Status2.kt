/*
 * A status item that pairs a TagStatus with an optional description, with value equality and
 * parceling over both fields.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable

class Status2(
    val tagStatus: TagStatus,
    val description: String? = null
) : LabeledDetailItem(), Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Status2) return false

        if (tagStatus != other.tagStatus) return false
        if (description != other.description) return false

        return true
    }

    /**
     * 31 times the status hash plus the description hash, or 0 when the description is null.
     */
    override fun hashCode(): Int = 31 * tagStatus.hashCode() + (description?.hashCode() ?: 0)

    override fun toString(): String {
        return "Status(tagStatus=$tagStatus, description=$description)"
    }

    /**
     * The enum is stored by constant name and rebuilt with valueOf, which throws
     * IllegalArgumentException if a stored name no longer matches a constant. The description may
     * be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagStatus.name)
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<Status2> {
        override fun createFromParcel(parcel: Parcel) = Status2(
            TagStatus.valueOf(parcel.readString()!!),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Status2?> = arrayOfNulls(size)
    }
}
