/*
 * Carries a crypto withdrawal's amount state across a Parcel with hand-written serialization:
 * currencies, the current currency, limits, networks and the calculated fees. writeToParcel and
 * createFromParcel must handle fields in exactly the same order. Each nullable field except
 * currentNetwork and the disclaimer text is preceded by a 0/1 presence flag, and lists also carry
 * their size before the elements. Networks go through writeParcelable/readParcelable with this
 * class's loader. Currencies, limits and fees call their own writeToParcel and creators directly,
 * so no type information is written for them.
 */
package app.evmebex

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.crypto3.Network as Network2

data class CryptoBalanceWithdrawAmountConfiguration(
        val currencies: List<CryptoBalanceWithdrawCurrency>? = null,
        val currentCurrency: CryptoBalanceWithdrawCurrency? = null,
        val limits: CryptoBalanceWithdrawLimits? = null,
        val networks: List<Network2>? = null,
        val currentNetwork: Network2? = null,
        val feesAndReceiveAmount: CryptoBalanceWithdrawCalculatedAmountsConfiguration? = null,
        var currencyMaintenanceDisclaimerText: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 flag marks null; otherwise 1, then the count, then each element's fields inline. For
        // example, two currencies write 1, 2, and then both elements.
        if (currencies == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(currencies.size)
            currencies.forEach { it.writeToParcel(out, flags) }
        }

        if (currentCurrency == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            currentCurrency.writeToParcel(out, flags)
        }

        if (limits == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            limits.writeToParcel(out, flags)
        }

        if (networks == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(networks.size)
            networks.forEach { out.writeParcelable(it, flags) }
        }

        // currentNetwork needs no presence flag because writeParcelable itself records null or the
        // class name before the value.
        out.writeParcelable(currentNetwork, flags)

        if (feesAndReceiveAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            feesAndReceiveAmount.writeToParcel(out, flags)
        }

        // writeString encodes null on its own, so the disclaimer text also needs no flag; it is
        // written last and must be read last.
        out.writeString(currencyMaintenanceDisclaimerText)
    }

    companion object CREATOR : Parcelable.Creator<CryptoBalanceWithdrawAmountConfiguration> {
        override fun createFromParcel(parcel: Parcel): CryptoBalanceWithdrawAmountConfiguration {
            // Each read mirrors writeToParcel field by field, so any mismatch in order or flags
            // shifts every later read.
            val currencies = when(parcel.readInt()) {
                0 -> null
                else -> ArrayList<CryptoBalanceWithdrawCurrency>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<CryptoBalanceWithdrawCurrency>().createFromParcel(parcel))
                    }
                }
            }

            val currentCurrency = when(parcel.readInt()) {
                0 -> null
                else -> parcelableCreator<CryptoBalanceWithdrawCurrency>().createFromParcel(parcel)
            }

            val limits = when(parcel.readInt()) {
                0 -> null
                else -> parcelableCreator<CryptoBalanceWithdrawLimits>().createFromParcel(parcel)
            }

            // The unchecked cast narrows the list built from readParcelable results to
            // List<Network2>.
            @Suppress("UNCHECKED_CAST")
            val networks = when (parcel.readInt()) {
                0 -> null
                else -> ArrayList<Network2?>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable(CryptoBalanceWithdrawAmountConfiguration::class.java.classLoader))
                    }
                } as List<Network2>
            }

            val currentNetwork = parcel.readParcelable<Network2>(CryptoBalanceWithdrawAmountConfiguration::class.java.classLoader)

            // fees is read through the companion CREATOR, which matches the direct writeToParcel
            // call used when writing.
            val fees = when(parcel.readInt()) {
                0 -> null
                else -> CryptoBalanceWithdrawCalculatedAmountsConfiguration.CREATOR.createFromParcel(parcel)
            }

            val currencyMaintenanceDisclaimerText = parcel.readString()

            return CryptoBalanceWithdrawAmountConfiguration(
                currencies, currentCurrency, limits, networks, currentNetwork, fees, currencyMaintenanceDisclaimerText
            )
        }

        override fun newArray(size: Int): Array<out CryptoBalanceWithdrawAmountConfiguration?> = arrayOfNulls(size)
    }
}
