/*
 * Pairs a currency with a balance amount and parcels them by hand, the currency first and then the
 * amount as a serializable. createFromParcel must read them back in that same order. It throws a
 * null-pointer exception if either value comes back null.
 */
package app.balance

import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal

data class TorviDexBalanceConfig(
    val currency: Currency,
    val balance: BigDecimal
) : Parcelable {
    class TorviDexBalanceCreator : Parcelable.Creator<TorviDexBalanceConfig> {

        override fun createFromParcel(parcel: Parcel) =
            TorviDexBalanceConfig(
                currency = parcel.readParcelable<Currency>(TorviDexBalanceConfig::class.java.classLoader)!!,
                balance = parcel.readSerializable()!! as BigDecimal
            )

        override fun newArray(size: Int): Array<TorviDexBalanceConfig?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(currency, flags)
        dest.writeSerializable(balance)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorviDexBalanceConfig> = TorviDexBalanceCreator()
    }
}
