/*
 * Holds a sender account's id, currency and balance text, and makes the class Parcelable by hand.
 * writeToParcel writes the fields, and CREATOR reads them back.
 */
package app.p2p.sender

import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.commons.api.model.Currency

data class AccountBalance(
    val accountId: Long,
    val currency: Currency,
    val balance: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: the long, then the currency,
     * then the balance string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(accountId)
        writeParcelable(currency, flags)
        writeString(balance)
    }

    override fun toString(): String =
        "SenderData(accountId=$accountId, currency=$currency, balance=$balance)"

    companion object CREATOR : Parcelable.Creator<AccountBalance> {
        override fun createFromParcel(parcel: Parcel): AccountBalance {
            // The !! reads throw if the parcel holds a null currency or a null balance.
            return AccountBalance(
                parcel.readLong(),
                parcel.readParcelable<Currency>(AccountBalance::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AccountBalance?> {
            return arrayOfNulls(size)
        }
    }
}
