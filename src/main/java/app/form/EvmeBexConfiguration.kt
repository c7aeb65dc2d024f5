/*
 * Holds an optional balance, fee currency and title together with a list of WithdrawBalance
 * entries, and carries them across an Android Parcel. Every property has a default, so an instance
 * can be built with no arguments. The writer and CREATOR must keep the same field order.
 */
package app.form

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class EvmeBexConfiguration(
    private val displayEligibleBalance: BigDecimal? = null,
    private val feeCurrency: String? = null,
    private val title: String? = null,
    val ineligibleBalances: List<WithdrawBalance> = emptyList()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The BigDecimal is written with Java serialization, which also accepts null.
        // createFromParcel casts the result back to BigDecimal?.
        dest.writeSerializable(displayEligibleBalance)
        dest.writeString(feeCurrency)
        dest.writeString(title)
        // The size prefix comes first, then each entry. The reader loops that many times over
        // WithdrawBalance.CREATOR, so a count of 0 yields an empty list.
        dest.writeInt(ineligibleBalances.size)
        for (entry in ineligibleBalances) {
            entry.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<EvmeBexConfiguration> {
        override fun createFromParcel(parcel: Parcel): EvmeBexConfiguration {
            val displayBalance = parcel.readSerializable() as BigDecimal?
            val feeCurrency = parcel.readString()
            val title = parcel.readString()
            val ineligibleBalancesSize = parcel.readInt()
            val ineligibleBalances =
                (0 until ineligibleBalancesSize).mapTo(mutableListOf()) { WithdrawBalance.CREATOR.createFromParcel(parcel) }

            return EvmeBexConfiguration(
                displayBalance,
                feeCurrency,
                title,
                ineligibleBalances
            )
        }

        override fun newArray(size: Int): Array<EvmeBexConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
