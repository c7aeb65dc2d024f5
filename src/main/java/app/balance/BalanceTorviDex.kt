/*
 * Carries an available balance, its currency and an optional id across Android parcels. The fields
 * are written and read by hand in a fixed order: the amount as a serializable, the currency as a
 * parcelable, then a presence flag. The id follows only when it is set. createFromParcel throws a
 * null-pointer exception if the amount or the currency reads back null.
 */
package app.balance

import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal

data class BalanceTorviDex(
    val availableBalance: BigDecimal,
    val currency: Currency,
    val torviDexId: Long? = null
) : Parcelable {
    class BalanceTorviDexCreator : Parcelable.Creator<BalanceTorviDex> {

        override fun createFromParcel(parcel: Parcel): BalanceTorviDex =
            BalanceTorviDex(
                availableBalance = parcel.readSerializable()!! as BigDecimal,
                currency = parcel.readParcelable<Currency>(BalanceTorviDex::class.java.classLoader)!!,
                torviDexId = if (parcel.readInt() != 0) parcel.readLong() else null
            )

        override fun newArray(size: Int): Array<BalanceTorviDex?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(availableBalance)
        dest.writeParcelable(currency, flags)
        // A nullable Long cannot be written directly, so an int of 0 or 1 says whether the id
        // follows; createFromParcel reads this flag first.
        if (torviDexId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(torviDexId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BalanceTorviDex> = BalanceTorviDexCreator()
    }
}
