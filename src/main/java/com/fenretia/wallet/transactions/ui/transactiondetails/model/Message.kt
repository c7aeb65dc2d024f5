/*
 * Wraps a single text line as a LabeledDetailItem that can be parcelled, storing just that string.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable

data class Message(
    val text: String
) : LabeledDetailItem(), Parcelable {

    /**
     * The assertion only throws on a null string, which writeToParcel never writes because text is
     * non-null.
     */
    constructor(source: Parcel) : this(source.readString()!!)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message = Message(parcel)

            override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
        }
    }
}
