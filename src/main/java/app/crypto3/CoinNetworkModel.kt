/*
 * A cryptocurrency is paired with its network and an optional maintenance window, and the pair can
 * be sent through a Parcel. The currency is written as a nested parcelable, then the network's
 * fields, then an int presence flag followed by maintenance data if present. The creator reads
 * them back in that order, obtaining the network's creator through parcelableCreator.
 */
package app.crypto3

import kotlinx.parcelize.parcelableCreator
import app.crypto3.Network as Network2
import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.commons.api.model.Currency

data class CoinNetworkModel(
    val cryptoCurrency: Currency,
    val network: Network2,
    val maintenance: CurrencyMaintenance? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(cryptoCurrency, flags)
        // Writes the network inline with no class name, so the reader must already know its type;
        // createFromParcel uses the Network creator directly.
        network.writeToParcel(dest, flags)
        // Presence flag for the optional maintenance, followed by its data when present
        if (maintenance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            maintenance.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoinNetworkModel> = CoinNetworkModelCreator()
    }

    class CoinNetworkModelCreator : Parcelable.Creator<CoinNetworkModel> {
        override fun createFromParcel(parcel: Parcel): CoinNetworkModel {
            // The currency is restored with this class's loader; flag 0 yields null maintenance,
            // any other value reads a CurrencyMaintenance.
            return CoinNetworkModel(
                parcel.readParcelable<Currency>(CoinNetworkModel::class.java.classLoader)!!,
                parcelableCreator<Network2>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CurrencyMaintenance.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<CoinNetworkModel?> {
            return arrayOfNulls(size)
        }
    }
}
