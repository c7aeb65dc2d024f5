/*
 * Parcelable bundle of what one transaction details screen shows: header, detail rows, transaction
 * kind and id. The header is written inline, then a count and the rows as class-tagged
 * parcelables, then the kind's name and the id, and CREATOR reads them back in exactly that order.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable
import app.model6.TransactionKind

data class TransactionDetailsUiModel(
    val header: TransactionDetailsHeader,
    val details: List<LabeledDetailItem>,
    val type: TransactionKind = TransactionKind.UNKNOWN,
    val transactionId: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The header is written without a class tag, so the reader must call
        // TransactionDetailsHeader.CREATOR directly instead of readParcelable.
        header.writeToParcel(dest, flags)
        dest.writeInt(details.size)
        details.forEach { dest.writeParcelable(it, flags) }
        dest.writeString(type.name)
        dest.writeString(transactionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDetailsUiModel> = object : Parcelable.Creator<TransactionDetailsUiModel> {
            // Details are kept as read, without filtering out nulls.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): TransactionDetailsUiModel {
                val header = TransactionDetailsHeader.CREATOR.createFromParcel(source)
                val detailsSize = source.readInt()
                val details = mutableListOf<LabeledDetailItem?>()
                repeat(detailsSize) {
                    details.add(source.readParcelable<LabeledDetailItem>(TransactionDetailsUiModel::class.java.classLoader))
                }
                // Both strings were written non-null, the kind as its name and the id as given, so
                // these assertions hold for parcels made by writeToParcel.
                val type = TransactionKind.valueOf(source.readString()!!)
                val transactionId = source.readString()!!
                return TransactionDetailsUiModel(header, details as List<LabeledDetailItem>, type, transactionId)
            }

            override fun newArray(size: Int): Array<TransactionDetailsUiModel?> = arrayOfNulls(size)
        }
    }

}
