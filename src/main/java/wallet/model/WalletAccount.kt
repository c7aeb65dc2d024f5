/*
 * Makes a wallet account Parcelable. writeToParcel and WalletAccountCreator must handle the fields
 * in the same order: id, currency, balance, available amount, then the primary flag.
 */
package wallet.model

import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal

data class WalletAccount(
    val id: String,
    val currency: Currency,
    val balance: BigDecimal,
    val available: BigDecimal,
    val isPrimary: Boolean
) : Parcelable {
    class WalletAccountCreator : Parcelable.Creator<WalletAccount> {
        override fun createFromParcel(parcel: Parcel): WalletAccount {
            return WalletAccount(
                id = parcel.readString()!!,
                currency = Currency.CREATOR.createFromParcel(parcel),
                balance = parcel.readSerializable() as BigDecimal,
                available = parcel.readSerializable() as BigDecimal,
                isPrimary = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WalletAccount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WalletAccount> = WalletAccountCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        currency.writeToParcel(dest, flags)
        dest.writeSerializable(balance)
        dest.writeSerializable(available)
        dest.writeInt(if (isPrimary) 1 else 0)
    }
}
