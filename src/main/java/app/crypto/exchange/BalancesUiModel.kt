/*
 * Pairs a trading balance with an optional list of ineligible balances and writes both to a Parcel
 * by hand. The trading balance goes first through its own writeToParcel. A 0/1 flag then marks
 * whether the list exists, followed by its size and each entry. createFromParcel reads the same
 * fields in the same order, so a change to one side must be matched on the other, or every later
 * read is misaligned.
 */
package app.crypto.exchange

import android.os.Parcel
import android.os.Parcelable

data class BalancesUiModel(
    val tradingBalance: TradingBalanceUiModel,
    val ineligibleBalances: List<IneligibleBalanceUiModel>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        tradingBalance.writeToParcel(dest, flags)
        // A null list writes only the 0 flag and is read back as null. An empty list writes 1 and
        // then size 0, so it comes back as an empty list rather than null.
        if (ineligibleBalances == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ineligibleBalances.size)
            ineligibleBalances.forEach { it.writeToParcel(dest, flags) }
        }
    }

    class Creator : Parcelable.Creator<BalancesUiModel> {

        override fun createFromParcel(parcel: Parcel): BalancesUiModel {
            val tradingBalance = TradingBalanceUiModel.CREATOR.createFromParcel(parcel)

            val ineligibleBalances: MutableList<IneligibleBalanceUiModel>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    mutableListOf<IneligibleBalanceUiModel>().apply {
                        repeat(size) {
                            add(IneligibleBalanceUiModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                }

            return BalancesUiModel(
                tradingBalance = tradingBalance,
                ineligibleBalances = ineligibleBalances
            )
        }

        override fun newArray(size: Int): Array<BalancesUiModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BalancesUiModel> = Creator()
    }
}
