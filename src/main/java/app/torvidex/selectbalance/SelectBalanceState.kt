/*
 * Holds the balance list for the selection screen and writes it to a Parcel by hand: a count, then
 * each balance's own parcel data. Creator reads these back in the same order.
 */
package app.torvidex.selectbalance

import android.os.Parcel
import android.os.Parcelable
import app.balance.BalanceTorviDex

data class SelectBalanceState(
    val balances: List<BalanceTorviDex> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(balances.size)
        for (bl in balances) {
            bl.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<SelectBalanceState> {
        override fun createFromParcel(source: Parcel): SelectBalanceState {
            val size = source.readInt()

            return SelectBalanceState(
                ArrayList<BalanceTorviDex>(size).apply {
                    for (i in 0 until size) {
                        add(BalanceTorviDex.CREATOR.createFromParcel(source))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SelectBalanceState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectBalanceState> = Creator()
    }
}
