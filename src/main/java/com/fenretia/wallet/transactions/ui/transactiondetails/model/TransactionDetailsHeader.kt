/*
 * Carries the details-screen header across a Parcel by hand: writeToParcel writes six fields in a
 * fixed order, and CREATOR reads them back in that same order. status travels as its enum name and
 * is rebuilt with valueOf, so a name the enum no longer has makes createFromParcel throw
 * IllegalArgumentException.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Header of the transaction details screen, as TransactionDetailsMapper.createHeader builds it:
 * the title is titleTemplateResId filled with titleDetails.
 */
data class TransactionDetailsHeader(
    @DrawableRes val iconResId: Int,
    val status: HeaderStatus,
    @StringRes val titleTemplateResId: Int,
    val titleDetails: String,
    val amount: String,
    val time: String
) : Parcelable {

    /**
     * Status category shown as the header badge; see ProcessingStatus.toCategory.
     */
    enum class HeaderStatus {
        PENDING,
        ERROR,
        NONE
    }

    override fun describeContents(): Int = 0

    /**
     * Write order must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(iconResId)
        dest.writeString(status.name)
        dest.writeInt(titleTemplateResId)
        dest.writeString(titleDetails)
        dest.writeString(amount)
        dest.writeString(time)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDetailsHeader> = object : Parcelable.Creator<TransactionDetailsHeader> {
            // The !! on each string read relies on every string having been written non-null,
            // which the non-null properties guarantee; a null read here throws
            // NullPointerException.
            override fun createFromParcel(source: Parcel): TransactionDetailsHeader = TransactionDetailsHeader(
                source.readInt(),
                HeaderStatus.valueOf(source.readString()!!),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )

            // The array slots start null and are filled one by one as elements are read.
            override fun newArray(size: Int): Array<TransactionDetailsHeader?> = arrayOfNulls(size)
        }
    }
}
