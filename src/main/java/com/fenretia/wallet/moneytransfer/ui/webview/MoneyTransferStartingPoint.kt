/*
 * Lists the three screens the money transfer activity can open on and makes them Parcelable by
 * writing each constant's name as a string and reading it back with valueOf.
 */
package com.fenretia.wallet.moneytransfer.ui.webview

import android.os.Parcel
import android.os.Parcelable

enum class MoneyTransferStartingPoint : Parcelable {
    CALCULATOR,
    TRANSACTION_HISTORY_DETAILS,
    TRANSACTION_HISTORY_LIST;

    class TransferStartingPointCreator : Parcelable.Creator<MoneyTransferStartingPoint> {
        override fun createFromParcel(parcel: Parcel) =
            parcel.readString()!!.let(MoneyTransferStartingPoint::valueOf)

        override fun newArray(size: Int) = arrayOfNulls<MoneyTransferStartingPoint>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoneyTransferStartingPoint> =
            TransferStartingPointCreator()
    }
}
